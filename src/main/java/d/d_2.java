package d;

import java.util.Date;

/**
 * デバッグ出力
**/
public class d_2 {
	/**
	 * デバッグ出力の切り替え
	**/
	public static boolean d = false;

	/**
	 * 時刻を付けてメッセージを出力
	 * @param msg メッセージ
	**/
	public static void printTime(String msg) {
		System.out.println(new Date() + " " + msg);
	}
}
