/*
 * Opens an SWT open-file dialog over the given shell, filtered to PDF or JPEG names with an
 * all-files choice, and returns the chosen full path, or null on cancel. PDF selection gives no
 * start folder, while JPEG selection starts in the folder PathAndImageKeyController reports.
 */
package pdf.utility;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

import pdf.controller.PathAndImageKeyController;

/**
 * ファイル選択ダイアログ
 *
 */
public class FileDialogOpener {

	private Shell shell;

	public FileDialogOpener(Shell shell) {
		this.shell = shell;
	}

	/**
	 * PDFファイル選択
	 * @return 選択ファイルのフルパス（キャンセル時はnull）
	 */
	public String getPdfFilePath() {
		return open(new String[] {"*.pdf;*.PDF", "*.*"}, null);
	}
	/**
	 * JPEGファイル選択（前回のフォルダから開く）
	 * @return 選択ファイルのフルパス（キャンセル時はnull）
	 */
	public String getJpegFilePath() {
		return open(new String[] {"*.jpg;*.jpeg;*.JPG;*.JPEG", "*.*"}, PathAndImageKeyController.getJpegDialogPath());
	}

	private String open(String[] extensions, String filterPath) {
		FileDialog dialog = new FileDialog(shell, SWT.OPEN);
		dialog.setFilterExtensions(extensions);
		dialog.setFilterPath(filterPath);
		return dialog.open();
	}

}
