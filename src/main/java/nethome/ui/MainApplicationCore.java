/*
 * Lists the calls an application makes on its host: script calls, server inquiries, opening pages,
 * application parameters, the shared library file system, and factories for layer managers,
 * projects and the geometry parser.
 */
package nethome.ui;

import com.kt.io.FileSystem2;

import java.awt.Container;

import nethome.doc.LayerManager;
import nethome.doc.Project;
import nethome.geom.GeomPerser;
import nethome.ui.gui.WindowSystemClient;

/**
 * アプリケーションが部品を呼び出す窓口
**/
public interface MainApplicationCore {
	/**
	 * In the tested adapter this gives false, and getScriptObject gives null, when the page
	 * function is undefined.
	 */
	public boolean callScript(String functionName, String[] param);
	public LayerManager createLayerManager(Project doc, String layername);
	public WindowSystemClient createNewProject();
	public String getApplicationParameter(String name);
	public FileSystem2 getFileSystem();
	public GeomPerser getGeomPerser();
	public Container getImageObserver();
	public FileSystem2 getResourceFileSystem(String name, String[] param);
	public Object getScriptObject(String functionName, String[] param);
	public Object inquiry(String request, Object param);
	public void openDocument(String path);
	public void setFileSystem(FileSystem2 fileSystem2);
}
