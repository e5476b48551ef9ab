package pdf.utility;

import org.eclipse.swt.widgets.Text;

/**
 * メッセージ出力クラス
 *
 */
public class Outputter {

	/** メイン画面のメッセージテキスト */
	private static Text messageText;

	/**
	 * メッセージをメイン画面に出力
	 * @param message メッセージ
	 */
	public static void writeMessage(String message) {
		Printer.printString(messageText, message);
	}
	/**
	 * メッセージのクリア
	 */
	public static void clearMessage() {
		messageText.setText("");
	}
	/**
	 * 開始処理結果チェック（-10未満は警告を出力）
	 * @param result 処理結果
	 * @param kind 処理種別
	 * @return 処理結果
	 */
	public static int checkStartPage(int result, String kind) {
		if (result < -10) {
			writeMessage("★" + kind + "の開始処理でエラーが発生しました。(" + result + ")");
		}
		return result;
	}

	public static void setMessageText(Text messageText) {
		Outputter.messageText = messageText;
	}

}
