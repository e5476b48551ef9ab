/*
 * Creates child windows of a statically held parent shell and can add a yes/no confirmation to
 * closing a dialog.
 */
package pdf.creator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

/**
 * シェル生成クラス
 *
 */
public class ShellCreator {

	/** 親シェル */
	private static Shell shell;

	/**
	 * サブシェルを生成（3列のグリッドレイアウト）
	 * @param kind 種別（タイトル）
	 * @return サブシェル
	 */
	public Shell createSubshell(String kind) {
		// If setShell has not run, the parent is null and SWT creates a top-level shell.
		Shell subshell = new Shell(shell, SWT.TITLE | SWT.CLOSE | SWT.MIN | SWT.RESIZE);
		subshell.setText(kind);
		subshell.setLayout(new GridLayout(3, false));
		return subshell;
	}
	/**
	 * 閉じるボタン押下時に確認し、「はい」の場合のみ閉じる
	 * @param dialogShell 対象シェル
	 */
	public static void setCloseDialog(Shell dialogShell) {
		dialogShell.addListener(SWT.Close, event -> {
			MessageBox mbox = new MessageBox(dialogShell, SWT.ICON_QUESTION | SWT.YES | SWT.NO);
			mbox.setMessage("画面を閉じますか？");
			// Setting doit to false vetoes SWT.Close, so the shell closes only on a Yes answer.
			event.doit = (mbox.open() == SWT.YES);
		});
	}

	public static void setShell(Shell shell) {
		ShellCreator.shell = shell;
	}

}
