package netscape.javascript;

import java.applet.Applet;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the browser's JavaScript bridge, which cannot be had here. One window per applet;
 * the host's part defines page functions on it with setMember, and call runs them. An unknown
 * name throws, as a missing page function does in the browser. Runs only with
 * --limit-modules java.se,jdk.httpserver, so that the JDK's jdk.jsobject does not hide it.
 */
public class JSObject {
	/**
	 * A page function.
	 */
	public interface Function {
		Object call(Object[] args);
	}

	private static final Map<Applet, JSObject> windows = new WeakHashMap<Applet, JSObject>();
	private final Map<String, Object> members = new HashMap<String, Object>();

	public static synchronized JSObject getWindow(Applet applet) {
		JSObject window = windows.get(applet);
		if (window == null) {
			window = new JSObject();
			windows.put(applet, window);
		}
		return window;
	}

	public synchronized void setMember(String name, Object value) {
		members.put(name, value);
	}

	public Object call(String name, Object[] args) {
		Object f;
		synchronized (this) {
			f = members.get(name);
		}
		if (!(f instanceof Function)) {
			throw new RuntimeException(name + " is not a function");
		}
		return ((Function) f).call(args);
	}
}
