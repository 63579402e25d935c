/*
 * Implements MainApplicationCore on a browser applet: server requests go through a network adapter
 * resolved against the applet's code base, documents open in a new browser window, and script
 * calls use JSObject found by reflection. init fetches the library resources as one serialized
 * file system and stores it; getFileSystem returns null until init or setFileSystem stores one, or
 * if the fetch failed. Painting, project and layer creation, the geometry parser and the image
 * observer throw UnsupportedOperationException.
 */
package option.toex.terrace.ui;

import com.kt.io.AbstFile;
import com.kt.io.FileSystem2;
import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;
import com.kt.util.xml.XMLWriter;

import d.d_2;

import java.applet.Applet;
import java.awt.Container;
import java.awt.Graphics;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;

import nethome.NethomeResource;
import nethome.doc.LayerManager;
import nethome.doc.Project;
import nethome.geom.GeomPerser;
import nethome.ui.MainApplicationCore;
import nethome.ui.gui.WindowSystemClient;

import startup.OptionSelector;
import startup.RequestAdapter;

/**
 * Title: NethomePlayer <br>
 * 定義継承クラス <br>
**/

public class TerraceMainApplicationAdapter2 implements MainApplicationCore {
	/**
	 * アプレット
	**/
    protected Applet mApplet = null;
	/**
	 * 実データ
	**/
	protected FileSystem2 mFileSystem = null;
  /**
   * コンストラクタ
   * @param applet アプレット
  **/
	public TerraceMainApplicationAdapter2(Applet applet) {
		mApplet = applet;
	}
  /**
   * 初期化
  **/
	public void init(){
		//	ライブラリをセットアップ
        if(d_2.d)d_2.printTime("リソースデータ取得 開始");
		FileSystem2 fs = getResourceFileSystem(NethomeResource.LIB_DIR,NethomeResource.LIB_TYPES);
        if(d_2.d)d_2.printTime("リソースデータ取得 終了");
		setFileSystem(fs);
	}
  /**
   * サーバーへ問い合わせる
   * @param request リクエスト名
   * @param param 引数
   * @return 結果
  **/
	public Object inquiry(String request, Object param) {
		// Passes the request straight to sendMessage, so the reply is whatever the network adapter
		// returns.
		return sendMessage(request,param);
	}
	/**
	 * 実データを設定
	 * @param fs ファイルシステム
	**/
	public void setFileSystem(FileSystem2 fs) {
		mFileSystem = fs;
	}
	/**
	 * 実データを参照
	 * @return ファイルシステム
	**/
	public FileSystem2 getFileSystem() {
		return mFileSystem;
	}
	/**
	 * 部品の更新
	 * @param g グラフィックス
	**/
	public void paint(Graphics g){
		// paint delegates to update, so it ends in the same exception.
		update(g);
	}
	/**
	 * 部品の更新
	 * @param g グラフィックス
	**/
	public void update(Graphics g){
		throw(new UnsupportedOperationException());
	}
  /**
   * イメージオブザーバを参照
   * @return 結果
  **/
	public Container getImageObserver() {
		throw(new UnsupportedOperationException());
	}
  /**
   * ライブラリをセットアップ
   * @param libdir ライブラリディレクトリ
   * @param libtypes ライブラリ種別
  **/
	public FileSystem2 getResourceFileSystem(String libdir, String[] libtypes) {
		String request = "nethome.servlet.NethomeLibrary";
		ObjectFolder req = new ObjectFolder("command");
		req.addChild(new ObjectNode("libdir",libdir),false);
		if(libtypes != null){
			// Types are joined with commas, e.g. {"a","b"} gives "a,b"; with null libtypes the
			// filters node is left out.
			StringBuffer sb = new StringBuffer();
			for(int i=0;i<libtypes.length;i++){
				if(i>0)sb.append(",");
				sb.append(libtypes[i]);
			}
			req.addChild(new ObjectNode("filters",sb.toString()));
		}
		req.addChild(new ObjectNode("subdir","*"),false);
		req.addChild(new ObjectNode("cachefile","1"),false);

		AbstFile af = new AbstFile();
		// The command tree is written as XML into an in-memory buffer, and its bytes become the
		// request parameter.
		af.openNewFileToBuffer("");
		XMLWriter.write(req,"", new PrintStream(af.getOutpuStreamToBuffer()));
		af.closeNewFileToBuffer();
		Object resp = sendMessage(request,af.getData());
		// Only a byte[] reply is unpacked into a new FileSystem2; any other reply, or none, gives
		// null.
		if(resp != null && resp instanceof byte[]){
			FileSystem2 fs = new FileSystem2();
			fs.setTransData((byte[])resp);
			return fs;
		} else {
			return null;
		}
	}
  /**
   * メッセージを送信
  **/
	protected Object sendMessage(String request,Object param) {
		OptionSelector.setDir("");
		// A new adapter is created on each call, and the request is resolved against the applet's
		// code base.
		RequestAdapter adapter = OptionSelector.createNetworkAdapter();
		return adapter.doRequest(request,param, mApplet.getCodeBase());
	}

	@Override
	public void openDocument(String path) {
		try {
			// A relative path is resolved against the code base and opened in a new window; errors
			// such as a malformed URL are printed and dropped.
			URL url = new URL(mApplet.getCodeBase(),path);
			mApplet.getAppletContext().showDocument(url, "_blank");
		} catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public boolean callScript(String functionName, String[] param) {
		try {
			Class jo = Class.forName("netscape.javascript.JSObject");
			if(jo == null)
				return false;
			// Calls the static JSObject.getWindow with the applet, then call on the result with
			// the function name and param as arguments; any reflection or script error is printed
			// and gives false.
			Object obj = jo.getMethod("getWindow", new Class[]{Applet.class}).invoke(null, new Object[]{mApplet});
			Method method = jo.getMethod("call", new Class[]{String.class,Object[].class});
			method.invoke(obj, new Object[]{functionName, param});
			return true;
		}catch(Exception e){
			System.out.println(e);
			return false;
		}
	}

	@Override
	public Object getScriptObject(String functionName, String[] param) {
		try {
			Class jo = Class.forName("netscape.javascript.JSObject");
			if(jo == null)
				return null;
			Object obj = jo.getMethod("getWindow", new Class[]{Applet.class}).invoke(null, new Object[]{mApplet});
			Method method = jo.getMethod("call", new Class[]{String.class,Object[].class});
			// Same reflective call as callScript, but returns the script's result, or null on any
			// error.
			return method.invoke(obj, new Object[]{functionName, param});
		}catch(Exception e){
			System.out.println(e);
			return null;
		}
	}

	@Override
	public WindowSystemClient createNewProject() {
		throw new UnsupportedOperationException();
	}

	@Override
	public LayerManager createLayerManager(Project doc, String layername) {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getApplicationParameter(String name) {
		// Reads the applet's parameter, which is null when the page does not define it.
		return mApplet.getParameter(name);
	}

	@Override
	public GeomPerser getGeomPerser() {
		throw new UnsupportedOperationException();
	}
}
