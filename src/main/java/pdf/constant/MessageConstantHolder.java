/*
 * Supplies fixed message text for the main window: a file-selection warning and a read-start line
 * stamped with the current local date and time.
 */
package pdf.constant;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * メッセージ定数保持クラス
 *
 */
public class MessageConstantHolder {

	/** ファイル選択警告 */
	private static final String allFilewarn = "★ファイルが選択されていないか、対象外のファイルが選択されました。";

	/**
	 * 読込開始のタイム情報
	 * @return 現在日時を含むメッセージ
	 */
	public static String getReadTimeinfo() {
		return "■読込処理 " + new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
	}
	public static String getAllFilewarn() {
		return allFilewarn;
	}

}
