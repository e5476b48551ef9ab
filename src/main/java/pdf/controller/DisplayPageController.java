/*
 * Keeps the main window's page-number widgets and page counts in static fields, which main sets
 * once and other code then uses to show or clear the page number.
 */
package pdf.controller;

import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

import pdf.holder.PropertyAndPrimaryDataHolder;

/**
 * 表示ページ制御クラス
 *
 */
public class DisplayPageController {

	/** PDF最大ページ数 */
	private static int pagenoMax = PropertyAndPrimaryDataHolder.getIntProperty("pagenoMax", 100);
	/** ページ番号テキスト */
	private static Text pagenoText;
	/** 表示ページラベル */
	private static Label pagenoLabel;
	/** 総ページ数 */
	private static int numberPages;

	/**
	 * 表示ページ番号をラベルに設定
	 * @param pageno ページ番号
	 */
	public static void setDisplayPagenoToLabel(int pageno) {
		// Writes the number as decimal text; setPagenoLabel must have run first, or pagenoLabel is
		// null.
		pagenoLabel.setText(String.valueOf(pageno));
	}
	public static void clearPagenoText() {
		pagenoText.setText("");
	}
	public static void clearPagenoLabel() {
		pagenoLabel.setText("");
	}

	/**
	 * Read once at class initialization from the pagenoMax property, default 100, so later
	 * property changes are not seen.
	 */
	public static int getPagenoMax() {
		return pagenoMax;
	}
	public static void setPagenoText(Text pagenoText) {
		DisplayPageController.pagenoText = pagenoText;
	}
	public static void setPagenoLabel(Label pagenoLabel) {
		DisplayPageController.pagenoLabel = pagenoLabel;
	}
	public static void setNumberPages(int numberPages) {
		DisplayPageController.numberPages = numberPages;
	}

}
