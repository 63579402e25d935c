package startup;

/**
 * サーバーへの接続を選ぶ
**/
public class OptionSelector {
	/**
	 * コードベースからのリクエストのディレクトリ
	**/
	protected static String sDir = "";

	/**
	 * @param dir ディレクトリ（"" はコードベースそのもの）
	**/
	public static void setDir(String dir) {
		sDir = dir;
	}

	/**
	 * @return 設定されたディレクトリへ送るアダプタ
	**/
	public static RequestAdapter createNetworkAdapter() {
		return new RequestAdapter(sDir);
	}
}
