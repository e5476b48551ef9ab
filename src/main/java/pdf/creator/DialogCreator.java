/*
 * Shows a modal password prompt over the main shell and keeps the entered text in a static field,
 * which ReadPdfProcessor passes to the PDF loader. The dialog runs its own event loop, so
 * openPasswordDialog returns only after OK, Cancel or the close box has disposed it.
 */
package pdf.creator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

import pdf.holder.FontHolder;
import pdf.holder.PropertyAndPrimaryDataHolder;

/**
 * ダイアログ生成クラス（PDFパスワード入力）
 *
 */
public class DialogCreator {

	/** PDFパスワード */
	private static String password = "";

	/**
	 * パスワード入力ダイアログ（モーダル）
	 * @return true:OK false:キャンセル
	 */
	public static boolean openPasswordDialog() {
		Display display = PropertyAndPrimaryDataHolder.getDisplay();
		Shell dialog = new Shell(PropertyAndPrimaryDataHolder.getShell(), SWT.TITLE | SWT.CLOSE | SWT.APPLICATION_MODAL);
		dialog.setText("パスワード入力");
		Label label = new Label(dialog, SWT.LEFT);
		label.setText("PDFファイルのパスワードを入力して下さい。");
		label.setBounds(10, 10, 360, 25);
		label.setFont(FontHolder.getFont());
		Text passwordText = new Text(dialog, SWT.BORDER | SWT.SINGLE | SWT.PASSWORD);
		passwordText.setBounds(10, 40, 360, 30);
		// A one-element array lets the OK lambda report the outcome, since a lambda cannot assign
		// a local variable.
		boolean[] result = {false};
		Button okButton = new Button(dialog, SWT.NULL);
		okButton.setText("OK");
		okButton.setBounds(180, 80, 90, 35);
		okButton.addListener(SWT.Selection, e -> {
			// The password is stored only on OK; Cancel or closing keeps the previous value.
			password = passwordText.getText();
			result[0] = true;
			dialog.dispose();
		});
		Button cancelButton = new Button(dialog, SWT.NULL);
		cancelButton.setText("キャンセル");
		cancelButton.setBounds(280, 80, 90, 35);
		cancelButton.addListener(SWT.Selection, e -> dialog.dispose());
		// Pressing Enter in the text field triggers OK as the default button.
		dialog.setDefaultButton(okButton);
		dialog.setSize(390, 160);
		dialog.open();
		// Blocks the caller while still dispatching events for all windows, until the dialog is
		// gone.
		while (!dialog.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		return result[0];
	}
	/**
	 * パスワード情報のクリア
	 */
	public static void clearPassword() {
		password = "";
	}

	public static String getPassword() {
		return password;
	}

}
