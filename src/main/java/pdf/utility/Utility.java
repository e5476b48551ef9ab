package pdf.utility;

/**
 * 共通処理クラス
 *
 */
public class Utility {

	/**
	 * 文字列中の検索語の出現数を取得
	 * @param text 文字列
	 * @param word 検索語
	 * @return 出現数
	 */
	public static int getNumberExistence(String text, String word) {
		int count = 0;
		for (int pos = text.indexOf(word); pos >= 0; pos = text.indexOf(word, pos + word.length())) {
			count++;
		}
		return count;
	}

}
