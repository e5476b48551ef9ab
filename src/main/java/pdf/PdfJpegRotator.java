/*
 * Builds and runs the main window: it creates the SWT display, loads stored properties and the two
 * shared fonts, and consults MultiStartupChecker before building any controls, stopping early when
 * that check returns 1. Controls sit at absolute pixel positions, placed left to right along one
 * row by advancing posx, with the image label and message area below. The widgets are handed to
 * static holders (Outputter, DisplayPageController) and to a ReadButtonSelectionAdapter that
 * receives the radio buttons, labels, page-update button and dpi. The event loop then runs until
 * the shell is disposed, after which doNotActive is called and the display disposed.
 */
package pdf;

import java.io.File;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

import pdf.adapter.ReadButtonSelectionAdapter;
import pdf.checker.MultiStartupChecker;
import pdf.controller.DisplayPageController;
import pdf.holder.FontHolder;
import pdf.holder.PropertyAndPrimaryDataHolder;
import pdf.subwindow.OptionDialog;
import pdf.textupdate.subwindow.TextUpdateDialog;
import pdf.utility.Outputter;

/**
 * PdfJpegRotator メイン画面
 *
 */
public class PdfJpegRotator {

	/**
	 * Fixed pixel sizes for the layout below; the image and message areas are shellWidth - 20
	 * wide, leaving a 10 px margin on each side (980 px for 1000).
	 */
	private static int shellWidth = 1000;
	private static int shellHeight = 760;
	private static int btnWidth = 90;
	private static int btnHeight = 35;
	private static int txtHeight = 30;

	public static void main(String[] args) throws Exception {

		//ディスプレイ・プロパティ・フォント
		Display display = new Display();
		PropertyAndPrimaryDataHolder.setDisplay(display);
		// Properties must be loaded before OptionHolder or DisplayPageController is first touched,
		// because their static fields read getIntProperty once at class initialization; loading
		// later would leave the code defaults in place.
		PropertyAndPrimaryDataHolder.loadProperties();
		FontHolder.setFont(new Font(display, "Sans", 9, SWT.NORMAL));
		FontHolder.setTextUpdateFont(new Font(display, "Monospace", 11, SWT.NORMAL));

		//多重起動チェック（起動済タスク数はメイン画面の生成前に取得）
		MultiStartupChecker.setCheckFilePath(new File(System.getProperty("java.io.tmpdir"), "PdfJpegRotator.chk").getPath());
		// numberTask is taken before the shell exists and reused below: when checkStartup returns
		// 1 and numberTask is 0, doNotActive is called before exiting.
		int numberTask = MultiStartupChecker.getNumberTask();
		Shell shell = new Shell(display);
		shell.setText("PdfJpegRotator");
		PropertyAndPrimaryDataHolder.setShell(shell);
		// A result of 1 aborts startup: the display is disposed and main returns without building
		// the rest of the window or entering the event loop.
		if (MultiStartupChecker.checkStartup(shell, numberTask) == 1) {
			// 前回が正常終了していない場合、次回起動できるようにチェックファイルを削除
			if (numberTask == 0) {
				MultiStartupChecker.doNotActive();
			}
			display.dispose();
			return;
		}
		// With a null layout every control needs explicit setBounds, and nothing moves or resizes
		// when the shell changes size.
		shell.setLayout(null);

		//PDF・JPEGラジオボタン
		int posx = 10;
		int posy = 10;
		// PDF is selected at start; both radios share the shell as parent, so SWT keeps them
		// mutually exclusive.
		Button radioButtonPdf = new Button(shell, SWT.RADIO);
		radioButtonPdf.setText("PDF");
		radioButtonPdf.setBounds(posx, posy, 70, btnHeight);
		radioButtonPdf.setSelection(true);
		posx = posx + 75;
		Button radioButtonJpeg = new Button(shell, SWT.RADIO);
		radioButtonJpeg.setText("JPEG");
		radioButtonJpeg.setBounds(posx, posy, 70, btnHeight);
		posx = posx + 80;
		//[読込]ボタン
		Button buttonRead = new Button(shell, SWT.NULL);
		buttonRead.setText("読込");
		buttonRead.setBounds(posx, posy, btnWidth, btnHeight);
		posx = posx + btnWidth + 20;
		//ページ番号テキスト・表示ページラベル・ページ数ラベル
		Text pagenoText = new Text(shell, SWT.BORDER | SWT.SINGLE);
		pagenoText.setBounds(posx, posy, 60, txtHeight);
		posx = posx + 70;
		Label pagenoLabel = new Label(shell, SWT.RIGHT);
		pagenoLabel.setBounds(posx, posy + 5, 40, txtHeight);
		posx = posx + 40;
		Label numpageLabel = new Label(shell, SWT.LEFT);
		numpageLabel.setBounds(posx, posy + 5, 60, txtHeight);
		posx = posx + 70;
		//[更新]ボタン
		Button buttonPageUpdate = new Button(shell, SWT.NULL);
		buttonPageUpdate.setText("更新");
		buttonPageUpdate.setBounds(posx, posy, btnWidth, btnHeight);
		// Starts disabled; the read adapter receives this button through setButtonPageUpdate.
		buttonPageUpdate.setEnabled(false);
		posx = posx + btnWidth + 20;
		//処理モードラベル
		Label updateModeLabel = new Label(shell, SWT.CENTER | SWT.BORDER);
		updateModeLabel.setBounds(posx, posy + 5, 30, 25);
		posx = posx + 50;
		//[T更新]ボタン
		Button buttonTextUpdate = new Button(shell, SWT.NULL);
		buttonTextUpdate.setText("T更新");
		buttonTextUpdate.setBounds(posx, posy, btnWidth, btnHeight);
		// Dialog exceptions only go to stderr via printStackTrace and do not appear in the message
		// area.
		buttonTextUpdate.addListener(SWT.Selection, e -> {
			try {
				TextUpdateDialog.execute();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		});
		posx = posx + btnWidth + 20;
		//[オプション]ボタン
		Button buttonOption = new Button(shell, SWT.NULL);
		buttonOption.setText("オプション");
		buttonOption.setBounds(posx, posy, btnWidth + 10, btnHeight);
		buttonOption.addListener(SWT.Selection, e -> {
			try {
				OptionDialog.execute();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		});
		//画像表示ラベル・メッセージ
		Label imageLabel = new Label(shell, SWT.BORDER);
		// The image area spans y = 55 to 585 and the message area y = 595 to 715, both inside the
		// 760 px shell height.
		imageLabel.setBounds(10, 55, shellWidth - 20, 530);
		Text messageText = new Text(shell, SWT.BORDER | SWT.MULTI | SWT.READ_ONLY | SWT.V_SCROLL | SWT.WRAP);
		messageText.setBounds(10, 595, shellWidth - 20, 120);
		// Applies the common font to every control created so far; a control added to the shell
		// after this loop keeps the platform font.
		for (Control control : shell.getChildren()) {
			control.setFont(FontHolder.getFont());
		}
		// DisplayPageController's widget fields stay null until these setters run, so page-number
		// calls must come after this point.
		Outputter.setMessageText(messageText);
		DisplayPageController.setPagenoText(pagenoText);
		DisplayPageController.setPagenoLabel(pagenoLabel);

		//[読込]ボタンのイベント処理
		ReadButtonSelectionAdapter readAdapter = new ReadButtonSelectionAdapter();
		readAdapter.setShell(shell);
		readAdapter.setRadioButtonPdf(radioButtonPdf);
		readAdapter.setRadioButtonJpeg(radioButtonJpeg);
		readAdapter.setUpdateModeLabel(updateModeLabel);
		// Defaults to 150 when pdfdpi is absent; a non-numeric value makes getIntProperty throw
		// NumberFormatException, which ends main.
		readAdapter.setPdfdpi(PropertyAndPrimaryDataHolder.getIntProperty("pdfdpi", 150));
		readAdapter.setImageLabel(imageLabel);
		readAdapter.setNumpageLabel(numpageLabel);
		readAdapter.setButtonPageUpdate(buttonPageUpdate);
		buttonRead.addSelectionListener(readAdapter);

		shell.setSize(shellWidth, shellHeight);
		shell.open();
		// Dispatches pending events and sleeps when there are none, until the shell is closed.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		//正常終了時はチェックファイルを削除
		MultiStartupChecker.doNotActive();
		display.dispose();
	}

}
