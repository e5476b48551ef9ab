/*
 * Builds the text-update sub-shell, a multi-line text box, a [テキストボックス] button and a one-line
 * message box, then runs its event loop until that shell is disposed. Before the window opens, the
 * two text widgets go to TextUpdator and the display, both shells, the button names, the button
 * map and the sizes go to TextboxUpdateDialog's static setters. That shared state is what the
 * [テキストボックス] button and the textbox dialog it opens work with, so it must all be set before the
 * shell is shown. The caller stays blocked in execute until the window closes.
 */
package pdf.textupdate.subwindow;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

import pdf.creator.ShellCreator;
import pdf.holder.FontHolder;
import pdf.holder.PropertyAndPrimaryDataHolder;
import pdf.textupdate.adapter.TextUpdateButtonSelectionAdapter;
import pdf.textupdate.processor.TextUpdator;

/**
 * テキスト更新画面（[テキストボックス]でテキストボックス更新画面を開く）
 *
 */
public class TextUpdateDialog {

	/**
	 * Width and height, then x and y, in pixels; the same arrays size this shell and are handed to
	 * TextboxUpdateDialog for its own shell.
	 */
	private static int[] textUpdateShellSize = {600, 500};
	private static int[] textUpdateShellLocation = {150, 80};

	/**
	 * テキスト更新画面を実行します。
	 */
	public static void execute() throws Exception {
		Display display = PropertyAndPrimaryDataHolder.getDisplay();
		Shell pageShell = PropertyAndPrimaryDataHolder.getShell();
		// The page shell is registered on ShellCreator before the next line creates the sub-shell
		// from a new ShellCreator.
		ShellCreator.setShell(pageShell);
		Shell updateShell = new ShellCreator().createSubshell("textupdate");
		//ボタン名（40:確定 41:キャンセル 42:テキストボックス 43:前設定）
		String[] buttonNameArray = new String[44];
		// Fills names "button0" to "button43" so indexes 40 to 43 have names; only index 42 gets a
		// button here, and the whole array goes to TextboxUpdateDialog.
		for (int i = 0; i < buttonNameArray.length; i++) {
			buttonNameArray[i] = "button" + i;
		}
		Map<String, Button> buttonMap = new HashMap<String, Button>();
		//テキストボックス
		StyledText stext = new StyledText(updateShell, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.MULTI);
		// Spans all three grid columns and takes the spare width and height, so the text box grows
		// with the shell.
		stext.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
		stext.setFont(FontHolder.getTextUpdateFont());
		//[テキストボックス]ボタン
		Button textboxButton = new Button(updateShell, SWT.NONE);
		textboxButton.setText("テキストボックス");
		textboxButton.setFont(FontHolder.getTextUpdateFont());
		TextUpdateButtonSelectionAdapter textboxAdapter = new TextUpdateButtonSelectionAdapter();
		// The adapter is told the name "button42" so it can tell which button fired.
		textboxAdapter.setButtonName(buttonNameArray[42]);
		textboxButton.addSelectionListener(textboxAdapter);
		buttonMap.put(buttonNameArray[42], textboxButton);
		//メッセージ
		StyledText mtext = new StyledText(updateShell, SWT.BORDER | SWT.SINGLE);
		mtext.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));
		mtext.setFont(FontHolder.getTextUpdateFont());
		// TextUpdator holds both widgets statically; while the textbox dialog is open its getStext
		// returns that dialog's text box, and this one again once it closes.
		TextUpdator.setStextbox(stext);
		TextUpdator.setMtextbox(mtext);
		//テキストボックス更新画面の設定
		TextboxUpdateDialog.setDisplay(display);
		TextboxUpdateDialog.setPageShell(pageShell);
		TextboxUpdateDialog.setUpdateShell(updateShell);
		TextboxUpdateDialog.setButtonNameArray(buttonNameArray);
		TextboxUpdateDialog.setButtonMap(buttonMap);
		TextboxUpdateDialog.setTextboxUpdateShellSize(textUpdateShellSize);
		TextboxUpdateDialog.setTextboxUpdateShellLocation(textUpdateShellLocation);
		// Button size 100 by 30 and text-line height 25, in pixels, for the textbox dialog's
		// layout.
		TextboxUpdateDialog.setBtnWidth(100);
		TextboxUpdateDialog.setBtnHeight(30);
		TextboxUpdateDialog.setTxtHeight(25);
		//画面を表示
		updateShell.setSize(textUpdateShellSize[0], textUpdateShellSize[1]);
		updateShell.setLocation(textUpdateShellLocation[0], textUpdateShellLocation[1]);
		updateShell.open();
		// Pumps SWT events until the shell is disposed; sleeping when no event is pending keeps
		// the loop from spinning.
		while (!updateShell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
	}

}
