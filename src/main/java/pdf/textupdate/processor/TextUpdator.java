/*
 * Dispatches text-update buttons by comparing the pressed name with fixed entries of
 * TextboxUpdateDialog's name array. Opening the textbox editor saves the current text and message
 * boxes as the update pair, and the editor's buttons copy text between that pair and the boxes
 * then held in stextbox and mtextbox. The saved pair is put back into those fields when the editor
 * call returns.
 */
package pdf.textupdate.processor;

import org.eclipse.swt.custom.StyledText;

import pdf.textupdate.subwindow.TextboxUpdateDialog;

/**
 * テキスト更新処理クラス
 *
 */
public class TextUpdator {

	/** 処理対象のテキストボックス */
	private static StyledText stextbox;
	/** 処理対象のメッセージボックス */
	private static StyledText mtextbox;
	/** テキスト更新画面のテキストボックス・メッセージボックス（テキストボックス更新画面の表示中に保持） */
	private static StyledText updateStextbox;
	private static StyledText updateMtextbox;

	/**
	 * ボタン押下の処理
	 * @param buttonName ボタン名
	 * @throws Exception 制御例外
	 */
	public static void execute(String buttonName) throws Exception {
		String[] buttonNameArray = TextboxUpdateDialog.getButtonNameArray();
		// [テキストボックス]：テキストボックス更新画面を表示し、閉じたら更新画面のボックスに戻す
		if (buttonNameArray[42].equals(buttonName)) {
			// The current boxes are saved so that the finally block can restore them even if the
			// editor throws.
			updateStextbox = stextbox;
			updateMtextbox = mtextbox;
			try {
				TextboxUpdateDialog.execute();
			} finally {
				stextbox = updateStextbox;
				mtextbox = updateMtextbox;
			}
		}
		// [確定]：編集したテキストを更新画面に反映して閉じる
		else if (buttonNameArray[40].equals(buttonName)) {
			// Copies the edited text into the saved outer box; updateStextbox is set only by the
			// textbox branch, so that branch must have run first.
			updateStextbox.setText(stextbox.getText());
			updateMtextbox.setText("テキストボックスの編集内容を反映しました。");
			TextboxUpdateDialog.getTextboxUpdateShell().dispose();
		}
		// [前設定]：更新画面のテキスト（編集前）に戻す
		else if (buttonNameArray[43].equals(buttonName)) {
			// Reverses the copy, reloading the editor box from the outer box's text.
			stextbox.setText(updateStextbox.getText());
			mtextbox.setText("編集前のテキストに戻しました。");
		}
		// [キャンセル]：反映せずに閉じる
		else if (buttonNameArray[41].equals(buttonName)) {
			TextboxUpdateDialog.getTextboxUpdateShell().dispose();
		}
	}

	public static StyledText getStext() {
		return stextbox;
	}
	public static void setStextbox(StyledText stextbox) {
		TextUpdator.stextbox = stextbox;
	}
	public static void setMtextbox(StyledText mtextbox) {
		TextUpdator.mtextbox = mtextbox;
	}

}
