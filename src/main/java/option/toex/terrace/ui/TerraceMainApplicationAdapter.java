/*
 * Lets a TerraceApplet serve as a MainApplicationCore by forwarding only inquiry and openDocument
 * to it; every other method throws UnsupportedOperationException, so callers may use only those
 * two.
 */
package option.toex.terrace.ui;

import com.kt.io.FileSystem2;

import java.awt.Container;

import nethome.doc.LayerManager;
import nethome.doc.Project;
import nethome.geom.GeomPerser;
import nethome.ui.MainApplicationCore;
import nethome.ui.gui.WindowSystemClient;

public class TerraceMainApplicationAdapter implements MainApplicationCore {
	/**
	 * Set once by the constructor and used without a null check, so a null applet fails on the
	 * first forwarded call.
	 */
	private TerraceApplet applet;

	public TerraceMainApplicationAdapter(TerraceApplet applet) {
		this.applet = applet;
	}

	@Override
	public boolean callScript(String functionName, String[] param) {
		// Unsupported members throw rather than return a default, so a caller that needs them
		// fails at once instead of getting null.
		throw new UnsupportedOperationException();
	}

	@Override
	public LayerManager createLayerManager(Project doc, String layername) {
		throw new UnsupportedOperationException();
	}

	@Override
	public WindowSystemClient createNewProject() {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getApplicationParameter(String name) {
		throw new UnsupportedOperationException();
	}

	@Override
	public FileSystem2 getFileSystem() {
		throw new UnsupportedOperationException();
	}

	@Override
	public GeomPerser getGeomPerser() {
		throw new UnsupportedOperationException();
	}

	@Override
	public Container getImageObserver() {
		throw new UnsupportedOperationException();
	}

	@Override
	public FileSystem2 getResourceFileSystem(String name, String[] param) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Object getScriptObject(String functionName, String[] param) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Object inquiry(String request, Object param) {
		// inquiry is answered by the applet's request method, with name and parameter passed
		// unchanged and the result returned as is.
		return applet.request(request, param);
	}

	@Override
	public void openDocument(String path) {
		applet.openDocument(path);
	}

	@Override
	public void setFileSystem(FileSystem2 fileSystem2) {
		throw new UnsupportedOperationException();
	}
}
