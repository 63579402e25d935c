package browser;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the browser that hosts the applet, which cannot be had here: its code base is the
 * URL it is given, its parameters come from a map, and showDocument prints and keeps what it was
 * asked to show. Everything else is empty.
 */
public class Browser implements AppletStub, AppletContext {
	private final URL codeBase;
	private final Map<String, String> parameters;
	/** "url target" for each showDocument call, in order. */
	public final List<String> shown = new ArrayList<String>();

	public Browser(URL codeBase, Map<String, String> parameters) {
		this.codeBase = codeBase;
		this.parameters = parameters;
	}

	public boolean isActive() { return true; }
	public URL getDocumentBase() { return codeBase; }
	public URL getCodeBase() { return codeBase; }
	public String getParameter(String name) { return parameters.get(name); }
	public AppletContext getAppletContext() { return this; }
	public void appletResize(int width, int height) { }

	public AudioClip getAudioClip(URL url) { return null; }
	public Image getImage(URL url) { return null; }
	public Applet getApplet(String name) { return null; }
	public Enumeration<Applet> getApplets() { return null; }
	public void showDocument(URL url) { showDocument(url, "_self"); }

	public void showDocument(URL url, String target) {
		System.out.println("showDocument " + url + " " + target);
		shown.add(url + " " + target);
	}

	public void showStatus(String status) { }
	public void setStream(String key, InputStream stream) { }
	public InputStream getStream(String key) { return null; }
	public Iterator<String> getStreamKeys() { return null; }
}
