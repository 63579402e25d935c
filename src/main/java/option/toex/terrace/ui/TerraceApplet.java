/*
 * Host callbacks: a named request with a parameter, and opening a document.
 */
package option.toex.terrace.ui;

public interface TerraceApplet {
	public Object request(String name, Object param);
	public void openDocument(String path);
}
