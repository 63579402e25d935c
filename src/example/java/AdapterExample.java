/*
 * Builds an applet whose stub serves the code base from args[0] and a single "user" parameter,
 * puts a "greet" function on the applet's script window, and hands the applet to
 * TerraceMainApplicationAdapter2. After init it lists the fetched library files, reads the
 * parameter back, opens a help page, calls greet, and shows the results in an OK dialog.
 */
import browser.Browser;

import com.kt.io.FileSystem2;

import gui.basic.OptionDialog;

import java.applet.Applet;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import netscape.javascript.JSObject;
import option.toex.terrace.ui.TerraceMainApplicationAdapter2;

/**
 * The host's part, and no more: an applet on the browser stand-in, handed to
 * TerraceMainApplicationAdapter2. args: the code base, e.g. http://127.0.0.1:8080/
 */
public class AdapterExample {
	public static void main(String[] args) throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("user", "example");
		Browser browser = new Browser(new URL(args[0]), params);
		Applet applet = new Applet();
		applet.setStub(browser);
		// The window function answers "hello, " plus its first argument, so greet called with
		// {"example"} gives "hello, example".
		JSObject.getWindow(applet).setMember("greet", new JSObject.Function() {
			public Object call(Object[] a) {
				return "hello, " + a[0];
			}
		});

		TerraceMainApplicationAdapter2 adapter = new TerraceMainApplicationAdapter2(applet);
		adapter.init();
		FileSystem2 fs = adapter.getFileSystem();
		// The file system is null when init could not reach the library.
		if (fs == null) {
			System.out.println("no library from " + args[0]);
		} else {
			for (String name : fs.getFileNames()) {
				System.out.println(name + " (" + fs.getFile(name).length + " bytes)");
			}
		}
		String user = adapter.getApplicationParameter("user");
		adapter.openDocument("help/index.html");
		Object reply = adapter.getScriptObject("greet", new String[]{user});
		System.out.println("greet: " + reply);

		OptionDialog dialog = new OptionDialog(null, new String[]{
				"library: " + (fs == null ? "none" : fs.getFileNames().length + " files"),
				"greet: " + reply}, "AdapterExample", OptionDialog.BUTTON_OK, OptionDialog.ICON_INFO);
		dialog.showDialog();
		System.out.println("closed: " + dialog.getCloseState());
		// Exiting ends the AWT threads that the dialog started, which would otherwise keep the
		// process running.
		System.exit(0);
	}
}
