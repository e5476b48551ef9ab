/*
 * Acts as one global busy flag for event handlers: a key set by setStartStatus makes
 * checkProcessing report -1 until setFinishStatus clears it, so callers must clear it on every
 * exit path.
 */
package pdf.holder;

import pdf.utility.Outputter;

/**
 * イベント処理ステータス保持クラス
 *
 */
public class AdapterProcessingStatusHolder {

	/** 処理中のイベントキー（null：処理中なし） */
	private static String processingKey;

	/**
	 * 処理ステータスチェック
	 * @return 0:処理可能 -1:他の処理が実行中
	 */
	public static int checkProcessing() {
		if (processingKey != null) {
			Outputter.writeMessage("★他の処理(" + processingKey + ")が実行中です。終了後に再度実行して下さい。");
			return -1;
		}
		return 0;
	}
	public static void setStartStatus(String key) {
		processingKey = key;
	}
	public static void setFinishStatus() {
		processingKey = null;
	}

}
