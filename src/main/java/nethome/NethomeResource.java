package nethome;

/**
 * サーバー上のリソース
**/
public class NethomeResource {
	/**
	 * ライブラリのディレクトリ
	**/
	public static final String LIB_DIR = "lib";
	/**
	 * ライブラリを構成するファイルの種別
	**/
	public static final String[] LIB_TYPES = {".xml", ".gif"};
}
