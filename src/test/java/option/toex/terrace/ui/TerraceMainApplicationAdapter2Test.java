/*
 * Runs TerraceMainApplicationAdapter2 against a local HTTP library server serving the
 * stubs/library folder. Its applet's stub supplies the code base and parameters, and its script
 * window holds a "twice" function. The tests cover fetching the library at init, init with nothing
 * listening, raw inquiries, opening pages, script calls and parameters.
 */
package option.toex.terrace.ui;

import static org.junit.jupiter.api.Assertions.*;

import browser.Browser;

import com.kt.io.FileSystem2;

import com.sun.net.httpserver.HttpServer;

import java.applet.Applet;
import java.io.File;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import nethome.servlet.NethomeLibrary;
import netscape.javascript.JSObject;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TerraceMainApplicationAdapter2Test {
	/**
	 * A path relative to the working directory; the tests read files under its lib folder.
	 */
	static final File LIBRARY = new File("stubs/library");
	static HttpServer server;
	static URL codeBase;

	@BeforeAll
	static void startServer() throws Exception {
		// Port 0 takes a free port. The server matches only the end of the request path, so the
		// /app/ prefix is accepted.
		server = NethomeLibrary.start(0, LIBRARY);
		codeBase = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/app/");
	}

	@AfterAll
	static void stopServer() {
		server.stop(0);
	}

	/**
	 * Static so that the openDocument test can read what the most recently built adapter asked to
	 * show.
	 */
	static Browser browser;

	static TerraceMainApplicationAdapter2 adapter(URL codeBase, Map<String, String> params) {
		browser = new Browser(codeBase, params);
		Applet applet = new Applet();
		applet.setStub(browser);
		// twice returns its first argument written twice, so "ab" gives "abab".
		JSObject.getWindow(applet).setMember("twice", new JSObject.Function() {
			public Object call(Object[] args) {
				return args[0] + "" + args[0];
			}
		});
		return new TerraceMainApplicationAdapter2(applet);
	}

	@Test
	void initBringsTheLibraryFilesOfItsTypes() throws Exception {
		TerraceMainApplicationAdapter2 adapter = adapter(codeBase, Collections.<String, String>emptyMap());
		adapter.init();
		FileSystem2 fs = adapter.getFileSystem();
		// Entries are named relative to lib, so lib/parts.xml arrives as parts.xml, and
		// colors/colors.xml shows that subfolders are included; readme.txt must be left out
		// because its type is not among the library's types.
		assertArrayEquals(Files.readAllBytes(new File(LIBRARY, "lib/parts.xml").toPath()), fs.getFile("parts.xml"));
		assertNotNull(fs.getFile("colors/colors.xml"));
		assertNull(fs.getFile("readme.txt"));
	}

	@Test
	void initWithoutServerLeavesNoFileSystem() throws Exception {
		// Binding port 0 and closing it again gives a port where nothing listens, so the
		// connection is refused.
		ServerSocket socket = new ServerSocket(0);
		socket.close();
		TerraceMainApplicationAdapter2 adapter = adapter(new URL("http://127.0.0.1:" + socket.getLocalPort() + "/"),
				Collections.<String, String>emptyMap());
		adapter.init();
		assertNull(adapter.getFileSystem());
	}

	@Test
	void inquiryReturnsTheServersReplyAndNullForAnUnknownRequest() {
		TerraceMainApplicationAdapter2 adapter = adapter(codeBase, Collections.<String, String>emptyMap());
		// The command is the XML that the server parses, with libdir lib and filter .txt. With no
		// subdir element, only lib's own files are packed, so the zip reply holds just readme.txt.
		Object reply = adapter.inquiry(NethomeLibrary.NAME,
				"<command><libdir>lib</libdir><filters>.txt</filters></command>".getBytes());
		FileSystem2 fs = new FileSystem2();
		fs.setTransData((byte[]) reply);
		assertArrayEquals(new String[]{"readme.txt"}, fs.getFileNames());
		// The server answers an unknown request name with 404, and inquiry must then give null.
		assertNull(adapter.inquiry("nethome.servlet.Unknown", "p"));
	}

	@Test
	void openDocumentShowsThePageInANewWindow() {
		adapter(codeBase, Collections.<String, String>emptyMap()).openDocument("help/a.html");
		// The page is resolved against the code base and shown with target _blank.
		assertEquals("[" + codeBase + "help/a.html _blank]", browser.shown.toString());
	}

	@Test
	void scriptCallsRunPageFunctionsAndFailForUndefinedOnes() {
		TerraceMainApplicationAdapter2 adapter = adapter(codeBase, Collections.<String, String>emptyMap());
		assertTrue(adapter.callScript("twice", new String[]{"ab"}));
		assertEquals("abab", adapter.getScriptObject("twice", new String[]{"ab"}));
		assertFalse(adapter.callScript("undefined", new String[0]));
		assertNull(adapter.getScriptObject("undefined", new String[0]));
	}

	@Test
	void applicationParameterIsNullWhenAbsent() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("user", "u1");
		TerraceMainApplicationAdapter2 adapter = adapter(codeBase, params);
		assertEquals("u1", adapter.getApplicationParameter("user"));
		assertNull(adapter.getApplicationParameter("absent"));
	}
}
