/*
 * Opens a modal OK message box on the main shell, choosing the icon from a one-letter kind; any
 * kind other than "w" or "e", null included, gives the information icon.
 */
package pdf.creator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;

import pdf.holder.PropertyAndPrimaryDataHolder;

/**
 * メッセージボックス生成クラス
 *
 */
public class MessageBoxCreator {

	/**
	 * メッセージボックスを生成して表示
	 * @param kind 種別（i:情報 w:警告 e:エラー）
	 * @param message メッセージ
	 */
	public static void createAndOpen(String kind, String message) {
		int icon = SWT.ICON_INFORMATION;
		if ("w".equals(kind)) {
			icon = SWT.ICON_WARNING;
		} else if ("e".equals(kind)) {
			icon = SWT.ICON_ERROR;
		}
		MessageBox mbox = new MessageBox(PropertyAndPrimaryDataHolder.getShell(), icon | SWT.OK);
		mbox.setMessage(message);
		mbox.open();
	}

}
