/*
 * Forwards a text-update button press to TextUpdator with the name set on this adapter; exceptions
 * go to the message area and stderr instead of reaching SWT.
 */
package pdf.textupdate.adapter;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

import pdf.textupdate.processor.TextUpdator;
import pdf.utility.Outputter;

/**
 * テキスト更新画面のボタン押下イベント処理
 *
 */
public class TextUpdateButtonSelectionAdapter extends SelectionAdapter {

	/** ボタン名 */
	private String buttonName;

	public void widgetSelected(SelectionEvent e) {
		try {
			TextUpdator.execute(buttonName);
		} catch (Exception ex) {
			Outputter.writeMessage("★テキスト更新で例外が発生しました。 " + ex);
			ex.printStackTrace();
		}
	}

	public void setButtonName(String buttonName) {
		this.buttonName = buttonName;
	}

}
