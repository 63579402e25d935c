/*
 * Sends one named request to the server: the argument is serialized with Java object streams and
 * posted to the code base plus directory plus name, and the serialized reply is read back.
 */
package startup;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * サーバーへリクエストを送る
**/
public class RequestAdapter {
	protected String mDir;

	public RequestAdapter(String dir) {
		mDir = dir;
	}

	/**
	 * 引数を直列化して POST し、直列化された応答を読む
	 * @param name リクエスト名
	 * @param param 引数
	 * @param codeBase コードベース
	 * @return 応答、失敗した時は null
	**/
	public Object doRequest(String name, Object param, URL codeBase) {
		try {
			URLConnection con = new URL(codeBase, mDir + name).openConnection();
			con.setDoOutput(true);
			con.setRequestProperty("Content-Type", "application/octet-stream");
			ObjectOutputStream out = new ObjectOutputStream(con.getOutputStream());
			out.writeObject(param);
			out.close();
			ObjectInputStream in = new ObjectInputStream(con.getInputStream());
			try {
				return in.readObject();
			} finally {
				in.close();
			}
		} catch (Exception e) {
			System.out.println(e);
			return null;
		}
	}
}
