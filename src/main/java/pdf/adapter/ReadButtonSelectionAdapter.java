/*
 * Handles the Read button by loading either a PDF or a JPEG, according to the selected radio
 * button. It shows a resized image and updates the mode label, the page-count label and the
 * page-update button. widgetSelected runs the steps in order and stops at the first helper result
 * below -10; -11 means a missing file and -12 a wrong extension. A shared processing status is
 * checked first, set before the work and cleared in finally. prevSelectedPdfFilepath persists
 * between clicks, so the stored password is cleared only when a different PDF is chosen.
 */
package pdf.adapter;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Label;

import pdf.constant.MessageConstantHolder;
import pdf.controller.DisplayPageController;
import pdf.controller.PathAndImageKeyController;
import pdf.creator.DialogCreator;
import pdf.creator.MessageBoxCreator;
import pdf.holder.AdapterProcessingStatusHolder;
import pdf.holder.OptionHolder;
import pdf.processor.pdf.OptionProcessor;
import pdf.processor.pdf.ReadPdfProcessor;
import pdf.utility.FileDialogOpener;
import pdf.utility.FileOperator;
import pdf.utility.Outputter;

/**
 * [読込]ボタン押下イベント処理
 *
 */
public class ReadButtonSelectionAdapter extends ReadBaseSelectionAdapter {

	/** ページ数ラベル */
	private Label numpageLabel;
	/** ページ画像[更新]ボタン */
	private Button buttonPageUpdate;
	/** 前回PDFファイルパス */
	private String prevSelectedPdfFilepath;

	/**
	 * [読込]ボタン(押下)イベント 
	 *
	 */
	public void widgetSelected(SelectionEvent e) {

		setAdapterKey("read");
		// 処理ステータスチェック
		if (AdapterProcessingStatusHolder.checkProcessing() < 0) {
			// Returning here, before setStartStatus and outside the try, leaves the shared status
			// untouched.
			return;
		}
		AdapterProcessingStatusHolder.setStartStatus("read");

		// Every return inside this try, including each early abort, still passes through finally,
		// so the status is always cleared.
		try {
			// 処理開始
			int	sresult = this.start();
			if (Outputter.checkStartPage(sresult, "process") < -10) {
				return;
			}

			// Stays -1 in the JPEG branch, so a JPEG read always takes the single-page path below.
			int	pdfpages = -1;
			// PDFファイルを処理するの場合
			if (radioButtonPdf.getSelection()) {
				// 選択ファイル
				String[] selectionResult = new String[2];
				// On success this fills selectionResult with {path, extension}; -11 or -12 aborts
				// the read.
				int	selresult = this.selectFile(selectionResult);
				if (selresult < -10) {
					return;
				}

				// PDFファイル読み取り、JPEGイメージに変換処理
				pdfpages = this.readPdfAndCreateJpegBufferedImage(selectionResult[0], selectionResult[1]);
				if (pdfpages < -10) {
					return;
				}
				// 最大ページ超えの場合の処理
				if (DisplayPageController.getPagenoMax() < pdfpages) {
					// The limit is checked only after the PDF has been read and the page label
					// set; exceeding it returns without calling finish or setting the flags.
					StringBuilder msb = new StringBuilder();
					msb.append("★PDF最大ページ数を超過しました。分割して処理して下さい。 ");
					msb.append(DisplayPageController.getPagenoMax());
					Outputter.writeMessage(msb.toString());
					return;
				}
				// リサイズ後JPEGイメージを表示
				int	presult = this.displayResizedImageUsingSavedBufferedImage(PathAndImageKeyController.getJpegTempKey());
				if (presult < -10) {
					return;
				}
				// 処理モードラベルを更新
				// ※複数ページの場合は「T」を、また単一ページの場合は「D」をセット
				if (1 < pdfpages) {
					// For example, 3 pages gives "T" and 1 page gives "D".
					updateModeLabel.setText("T");
				} else {
					updateModeLabel.setText("D");
				}
			}
			// JPEGイメージファイルを処理する場合
			else if (radioButtonJpeg.getSelection()) {
				int	presult = this.readJpegAndDisplayResizedImage();
				if (presult < -10) {
					return;
				}
				// 処理モードラベルを「T」更新
				updateModeLabel.setText("T");
			}

			// 終了処理
			if (1 < pdfpages) {
				// For a multi-page PDF, an info dialog is shown and the user is asked to choose a
				// page; the page count is still passed to finish.
				StringBuilder msb = new StringBuilder();
				msb.append("読込処理が終了しました。\n");
				msb.append("・回転処理をする場合はページ番号を設定して下さい。\n");
				msb.append("・補正用角度調整データを読み込む場合は「更新」押下をして下さい。\n");
				msb.append("・テキスト更新を行う場合は「T更新」を押下をして下さい。");
				MessageBoxCreator.createAndOpen("i", msb.toString());
				//表示ページ制御クラスへセット
				finish(" ページ画像の表示はページ番号を設定し「表示」ボタンを押下して下さい。", pdfpages);
			} else {
				// 表示ページは1ページとする
				if (radioButtonPdf.getSelection()) {
					// This applies only to PDF; after a JPEG read no page number is set.
					DisplayPageController.setDisplayPagenoToLabel(1);
				}
				//表示ページ制御クラスへセット
				finish("", pdfpages);
			}

			// PDF読込処理完了フラグをON
			OptionProcessor.setPdfreadFlag(true);
			// 解析警告制御用フラグON
			OptionHolder.setWarningFlag(true);

		} catch (Exception ex) {
			// except deals with the failure, and the finally block still clears the status.
			except(ex);
			return;
		} finally {
			// 処理ステータスOFF
			AdapterProcessingStatusHolder.setFinishStatus();
		}

	}

	/**
	 * ファイル選択
	 * @param selectionResult 選択結果[ファイルパス, 拡張子]
	 * @return 0:正常
	 * @throws Exception 制御例外
	 */
	protected int selectFile(String[] selectionResult) throws Exception {

		// タイム情報
		Outputter.writeMessage(MessageConstantHolder.getReadTimeinfo());

		// ファイル選択ダイアログ
		String selectedPdfFilepath = new FileDialogOpener(shell).getPdfFilePath();

		// 存在チェック
		if (selectedPdfFilepath == null || !FileOperator.isFileExist(selectedPdfFilepath) ) {
			// A cancelled dialog (null) or a path that does not exist is rejected with -11.
			Outputter.writeMessage(MessageConstantHolder.getAllFilewarn());
			return -11;
		}

		// 拡張子チェック
		String	extName = FileOperator.getFileNameAndExtension(selectedPdfFilepath)[1];
		// The comparison is case-insensitive, so "pdf" and "Pdf" pass; any other extension gives
		// -12.
		if (!"PDF".equals(extName.toUpperCase())) {
			Outputter.writeMessage(MessageConstantHolder.getAllFilewarn());
			return -12;
		}

		// The caller's array carries the results back because the return value is only the status
		// code.
		selectionResult[0] = selectedPdfFilepath;
		selectionResult[1] = extName;
		return 0;
	}

	/**
	 * PDFファイルを読み取り、JPEGイメージに変換
	 * @param selectedPdfFilepath 選択ファイルのフルパス
	 * @param extName 拡張子
	 * @return 読取PDFページ数（マイナスはエラー）
	 * @throws Exception 制御例外
	 */
	protected int readPdfAndCreateJpegBufferedImage(String selectedPdfFilepath, String extName) throws Exception {

		// 過去表示ページ番号のクリア
		DisplayPageController.clearPagenoText();
		DisplayPageController.clearPagenoLabel();

		// 前回と異なるPDFファイルの処理の場合
		if (prevSelectedPdfFilepath != null && !prevSelectedPdfFilepath.equals(selectedPdfFilepath)) {
			// パスワード情報のクリア
			DialogCreator.clearPassword();
		}
		// This is recorded after the comparison, so the first read (previous path null) keeps any
		// stored password.
		prevSelectedPdfFilepath = selectedPdfFilepath;

		// 選択したPDFファイルを処理対象にセット
		PathAndImageKeyController.setPdfFilePath(selectedPdfFilepath);
		// 関連する名称／パスを生成
		PathAndImageKeyController.createPdfNewFilePath(selectedPdfFilepath);

		// PDFファイル解析オブジェクト生成
		ReadPdfProcessor po = new ReadPdfProcessor(pdfdpi);
		// PDFファイル読み取り、JPEGイメージに変換
		int	numberPages = po.readPdfAndCreateJpegBufferedImage();
		// 選択JPEGファイル
		PathAndImageKeyController.createJpegNewDialogPath(null);

		// 総ページ数をラベルに設定
		if (-1 < numberPages) {
			// A negative page count skips the label update and is returned to the caller
			// unchanged.
			this.setNumberPages(numberPages);
		}
		return numberPages;
	}
	/**
	 * 総ページ数をラベルに設定
	 * @param numberPages 総ページ
	 */
	protected void setNumberPages(int numberPages) {

		// For example, 5 pages shows "/5" and enables the button; 0 or 1 page disables it.
		numpageLabel.setText(new StringBuilder("/").append(String.valueOf(numberPages)).toString());
		if (1 >= numberPages) {
			// [ページ更新]ボタンを無効に設定
			buttonPageUpdate.setEnabled(false);
		} else {
			// [ページ更新]ボタンを有効に設定
			buttonPageUpdate.setEnabled(true);
		}
	}

	/**
	 * JPEGイメージファイルを読み取り、リサイズ後のイメージを表示
	 * @return 0:正常
	 * @throws Exception 制御例外
	 */
	protected int readJpegAndDisplayResizedImage() throws Exception {

		// 選択ファイルのフルパス
		String selectedJpegFilepath = new FileDialogOpener(shell).getJpegFilePath();
		// This uses the same -11/-12 codes as selectFile, so widgetSelected can apply one abort
		// threshold.
		if (selectedJpegFilepath == null || !FileOperator.isFileExist(selectedJpegFilepath) ) {
			Outputter.writeMessage(MessageConstantHolder.getAllFilewarn());
			return -11;
		}

		// 拡張子チェック
		String	extName = FileOperator.getFileNameAndExtension(selectedJpegFilepath)[1];
		// Both "jpg" and "jpeg" are accepted in any letter case; anything else gives -12.
		if (!"JPG".equals(extName.toUpperCase())
				&& !"JPEG".equals(extName.toUpperCase())) {
			Outputter.writeMessage(MessageConstantHolder.getAllFilewarn());
			return -12;
		}

		// 表示
		int	dresult = this.displayResizedImageUsingSavedBufferedImage(selectedJpegFilepath);
		// A display failure is passed on unchanged, and the JPEG path is then not recorded.
		if (dresult < -10) {
			return dresult;
		}

		// 選択JPEGファイル
		PathAndImageKeyController.createJpegNewDialogPath(selectedJpegFilepath);
		return 0;
	}

	public Label getNumpageLabel() {
		return numpageLabel;
	}
	public void setNumpageLabel(Label numpageLabel) {
		this.numpageLabel = numpageLabel;
	}
	public Button getButtonPageUpdate() {
		return buttonPageUpdate;
	}
	public void setButtonPageUpdate(Button buttonPageUpdate) {
		this.buttonPageUpdate = buttonPageUpdate;
	}

}
