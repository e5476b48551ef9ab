package pdf.utility;

import org.eclipse.swt.widgets.Text;

/**
 * 出力クラス
 *
 */
public class Printer {

	/**
	 * 文字列をテキストに1行追加（テキストがnullの場合はコンソールに出力）
	 * @param text 出力先テキスト
	 * @param message 文字列
	 */
	public static void printString(Text text, String message) {
		if (text == null) {
			System.out.println(message);
			return;
		}
		text.append(message + "\n");
	}

}
