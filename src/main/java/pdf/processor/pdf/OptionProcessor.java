/*
 * Holds a static flag for whether a PDF read has completed, set through setPdfreadFlag.
 */
package pdf.processor.pdf;

/**
 * オプション処理クラス
 *
 */
public class OptionProcessor {

	/** PDF読込処理完了フラグ */
	private static boolean pdfreadFlag;

	public static void setPdfreadFlag(boolean pdfreadFlag) {
		OptionProcessor.pdfreadFlag = pdfreadFlag;
	}

}
