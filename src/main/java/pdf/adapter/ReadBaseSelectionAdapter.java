/*
 * Base for selection adapters that read and display pages, holding the shared widgets and dpi
 * passed in through setters. It provides the steps of a read: start clears messages,
 * displayResizedImageUsingSavedBufferedImage scales a saved JPEG into the image label, and finish
 * or except reports the outcome. The display step picks its scale from OptionHolder's read display
 * option and swaps the new image into the label, disposing the previous one so the label holds
 * only one scaled image.
 */
package pdf.adapter;

import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

import pdf.controller.DisplayPageController;
import pdf.holder.OptionHolder;
import pdf.utility.Outputter;

/**
 * 読込・表示系イベント処理の基底クラス
 *
 */
public class ReadBaseSelectionAdapter extends SelectionAdapter {

	/** メインシェル */
	protected Shell shell;
	/** PDFラジオボタン */
	protected Button radioButtonPdf;
	/** JPEGラジオボタン */
	protected Button radioButtonJpeg;
	/** 処理モードラベル */
	protected Label updateModeLabel;
	/** JPEG変換時の解像度 */
	protected int pdfdpi;
	/** 画像表示ラベル */
	protected Label imageLabel;
	/** イベントキー */
	protected String adapterKey;

	/**
	 * 処理開始（メッセージエリアのクリア）
	 * @return 0:正常
	 */
	protected int start() {
		Outputter.clearMessage();
		return 0;
	}

	/**
	 * JPEGファイルを読み取り、画像表示ラベルに合わせてリサイズして表示
	 * @param jpegFilePath JPEGファイルパス
	 * @return 0:正常 -11:読込不可
	 */
	protected int displayResizedImageUsingSavedBufferedImage(String jpegFilePath) {

		Image source;
		try {
			// A missing or undecodable file surfaces as SWTException and is reported with -11
			// instead of being thrown; other exceptions propagate.
			source = new Image(imageLabel.getDisplay(), jpegFilePath);
		} catch (SWTException ex) {
			Outputter.writeMessage("★画像ファイルを読み込めませんでした。 " + jpegFilePath);
			return -11;
		}
		Rectangle img = source.getBounds();
		Rectangle area = imageLabel.getBounds();
		double scale;
		// Option 1 fits the whole image: a 2000 x 1000 image in a 980 x 530 label gives min(0.49,
		// 0.53) = 0.49, so 980 x 490. Any other value matches short sides: with ratio 1.0 the same
		// image gets 530 / 1000 = 0.53, so 1060 x 530, wider than the label.
		if (1 == OptionHolder.getReadDisplayOption()) {
			// 画像全体が入るようにリサイズ
			scale = Math.min((double) area.width / img.width, (double) area.height / img.height);
		} else {
			// 画像短辺を表示領域の短辺に合わせ、縦横ファクターを掛ける
			scale = (double) Math.min(area.width, area.height) / Math.min(img.width, img.height)
					* OptionHolder.getCvimgratio();
		}
		// Math.max keeps both sides at least 1 px, since SWT rejects an Image of zero width or
		// height.
		int width = Math.max(1, (int) Math.round(img.width * scale));
		int height = Math.max(1, (int) Math.round(img.height * scale));
		Image resized = new Image(imageLabel.getDisplay(), width, height);
		GC gc = new GC(resized);
		// High interpolation smooths the rescale; the GC and source image hold native resources
		// and are disposed right after drawing.
		gc.setInterpolation(SWT.HIGH);
		gc.drawImage(source, 0, 0, img.width, img.height, 0, 0, width, height);
		gc.dispose();
		source.dispose();

		// 表示中の画像を破棄して置き換え
		Image previous = imageLabel.getImage();
		imageLabel.setImage(resized);
		if (previous != null) {
			previous.dispose();
		}
		return 0;
	}

	/**
	 * 終了処理
	 * @param message メッセージ
	 * @param pdfpages PDFページ数
	 */
	protected void finish(String message, int pdfpages) {
		// An empty message skips output, but the page count is still recorded; message must not be
		// null.
		if (!message.isEmpty()) {
			Outputter.writeMessage(message);
		}
		DisplayPageController.setNumberPages(pdfpages);
	}

	/**
	 * 例外処理
	 * @param ex 例外
	 */
	protected void except(Exception ex) {
		Outputter.writeMessage("★例外が発生しました。 " + ex);
		ex.printStackTrace();
	}

	public void setAdapterKey(String adapterKey) {
		this.adapterKey = adapterKey;
	}
	public void setShell(Shell shell) {
		this.shell = shell;
	}
	public void setRadioButtonPdf(Button radioButtonPdf) {
		this.radioButtonPdf = radioButtonPdf;
	}
	public void setRadioButtonJpeg(Button radioButtonJpeg) {
		this.radioButtonJpeg = radioButtonJpeg;
	}
	public void setUpdateModeLabel(Label updateModeLabel) {
		this.updateModeLabel = updateModeLabel;
	}
	public void setPdfdpi(int pdfdpi) {
		this.pdfdpi = pdfdpi;
	}
	public void setImageLabel(Label imageLabel) {
		this.imageLabel = imageLabel;
	}

}
