/*
 * Checks that TerraceMainApplicationAdapter passes inquiry to the applet's request and
 * openDocument to the applet's openDocument, in call order, and that getFileSystem throws
 * UnsupportedOperationException.
 */
package option.toex.terrace.ui;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import nethome.ui.MainApplicationCore;

import org.junit.jupiter.api.Test;

class TerraceMainApplicationAdapterTest {

	@Test
	void inquiryAndOpenDocumentGoToTheAppletTheRestIsUnsupported() {
		final List<String> calls = new ArrayList<String>();
		// The anonymous applet records each call as text and answers every request with "reply".
		MainApplicationCore core = new TerraceMainApplicationAdapter(new TerraceApplet() {
			public Object request(String name, Object param) {
				calls.add(name + " " + param);
				return "reply";
			}
			public void openDocument(String path) {
				calls.add("open " + path);
			}
		});
		assertEquals("reply", core.inquiry("ask", "p"));
		core.openDocument("a.html");
		assertEquals("[ask p, open a.html]", calls.toString());
		assertThrows(UnsupportedOperationException.class, () -> core.getFileSystem());
	}
}
