/*
 * Opens the current PDF with the stored password, asking again through the password dialog for as
 * long as the password is rejected, then renders every page at the configured dpi to RGB JPEGs
 * named by page number. The result is the page count or a negative code, and the document is
 * closed after rendering.
 */
package pdf.processor.pdf;

import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;

import pdf.controller.PathAndImageKeyController;
import pdf.creator.DialogCreator;
import pdf.utility.Outputter;

/**
 * PDFファイル読込処理クラス
 *
 */
public class ReadPdfProcessor {

	/** JPEG変換時の解像度 */
	private int pdfdpi;

	public ReadPdfProcessor(int pdfdpi) {
		this.pdfdpi = pdfdpi;
	}

	/**
	 * PDFファイルを読み取り、全ページをJPEGファイルに変換
	 * @return ページ数（-11:パスワード入力キャンセル -12:読込不可）
	 * @throws Exception 制御例外
	 */
	public int readPdfAndCreateJpegBufferedImage() throws Exception {

		File pdfFile = new File(PathAndImageKeyController.getPdfFilePath());
		PDDocument loaded = null;
		// パスワードが違う場合は入力し直す
		while (loaded == null) {
			try {
				// The first attempt uses whatever password is held, possibly empty; after a
				// rejection, the dialog stores a new one and the loop retries.
				loaded = Loader.loadPDF(pdfFile, DialogCreator.getPassword());
			} catch (InvalidPasswordException ex) {
				if (!DialogCreator.openPasswordDialog()) {
					Outputter.writeMessage("★パスワードが入力されなかったため、読込を中止しました。");
					return -11;
				}
			} catch (IOException ex) {
				// Other read failures end with -12; only a password error is retried.
				Outputter.writeMessage("★PDFファイルを読み込めませんでした。 " + ex.getMessage());
				return -12;
			}
		}
		try (PDDocument document = loaded) {
			PDFRenderer renderer = new PDFRenderer(document);
			int numberPages = document.getNumberOfPages();
			for (int i = 0; i < numberPages; i++) {
				// The renderer counts pages from 0 and file names from 1; at 150 dpi an A4 page of
				// 595 x 842 pt renders to about 1240 x 1754 px.
				ImageIO.write(renderer.renderImageWithDPI(i, pdfdpi, ImageType.RGB), "jpg",
						new File(PathAndImageKeyController.getJpegFilePath(i + 1)));
			}
			return numberPages;
		}
	}

}
