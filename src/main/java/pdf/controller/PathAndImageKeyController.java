/*
 * Derives where page JPEGs are written and read: a fixed folder under the system temp directory,
 * joined with the PDF's base name and a page number. createPdfNewFilePath must run before
 * getJpegFilePath, or the path starts with "null".
 */
package pdf.controller;

import java.io.File;

import pdf.utility.FileOperator;

/**
 * パス・イメージキー制御クラス
 *
 */
public class PathAndImageKeyController {

	/** 作業フォルダ */
	private static final String workDirectory = new File(System.getProperty("java.io.tmpdir"), "PdfJpegRotator").getPath();
	/** 処理対象PDFファイルパス */
	private static String pdfFilePath;
	/** ページJPEGファイルパスの先頭部（作業フォルダ＋PDFファイル名） */
	private static String jpegFilePathPrefix;
	/** JPEGファイル選択ダイアログのフォルダ */
	private static String jpegDialogPath;

	/**
	 * PDFファイル名からページJPEGファイルの名称を生成
	 * @param pdfPath PDFファイルパス
	 */
	public static void createPdfNewFilePath(String pdfPath) {
		// Called on every new PDF; mkdirs leaves an existing folder as is and its result is
		// ignored.
		new File(workDirectory).mkdirs();
		String pdfName = FileOperator.getFileNameAndExtension(pdfPath)[0];
		jpegFilePathPrefix = new File(workDirectory, pdfName).getPath();
	}
	/**
	 * ページJPEGファイルパスを取得
	 * @param pageno ページ番号（1～）
	 * @return JPEGファイルパス
	 */
	public static String getJpegFilePath(int pageno) {
		// Example: prefix /tmp/PdfJpegRotator/report and page 3 give
		// /tmp/PdfJpegRotator/report_3.jpg; pages count from 1, matching ReadPdfProcessor's i + 1.
		return jpegFilePathPrefix + "_" + pageno + ".jpg";
	}
	/**
	 * 1ページ目のJPEGファイルパスを取得
	 * @return JPEGファイルパス
	 */
	public static String getJpegTempKey() {
		return getJpegFilePath(1);
	}
	/**
	 * JPEGファイル選択ダイアログのフォルダを設定
	 * @param jpegPath 選択したJPEGファイル（nullの場合はPDFページの作業フォルダ）
	 */
	public static void createJpegNewDialogPath(String jpegPath) {
		if (jpegPath == null) {
			jpegDialogPath = workDirectory;
		} else {
			// getParent returns null for a bare file name without a folder, and that null becomes
			// the dialog path.
			jpegDialogPath = new File(jpegPath).getParent();
		}
	}

	public static String getPdfFilePath() {
		return pdfFilePath;
	}
	public static void setPdfFilePath(String pdfFilePath) {
		PathAndImageKeyController.pdfFilePath = pdfFilePath;
	}
	public static String getJpegDialogPath() {
		return jpegDialogPath;
	}

}
