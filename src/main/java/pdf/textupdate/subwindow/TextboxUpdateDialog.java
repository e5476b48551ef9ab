/*
 * Builds and runs a sub-window for editing text: a scrollable editor preloaded with the text held
 * by TextUpdator, three buttons (confirm, previous setting, cancel) each wired to its own
 * TextUpdateButtonSelectionAdapter, and a one-line message field. All state is static and must be
 * supplied through the setters before execute() runs, including the display, the parent update
 * shell, the size and location arrays, the button metrics, the button name array and the button
 * map. execute() places widgets at absolute coordinates, hands both text boxes to TextUpdator,
 * then pumps the display's event loop, so it returns only once the window is disposed.
 */
package pdf.textupdate.subwindow;

import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

import pdf.creator.ShellCreator;
import pdf.holder.FontHolder;
import pdf.textupdate.adapter.TextUpdateButtonSelectionAdapter;
import pdf.textupdate.processor.TextUpdator;

public class TextboxUpdateDialog {
	//ダイアログ
	private static TextUpdateButtonSelectionAdapter okAdapter;
	private static TextUpdateButtonSelectionAdapter settingAdapter;
	private static TextUpdateButtonSelectionAdapter cancelAdapter;
	private static Display display;
	private static Shell pageShell;
	private static Shell updateShell;
	private static Shell textboxUpdateShell;
	private static int[] textboxUpdateShellSize;
    private static int[] textboxUpdateShellLocation;
	private static StyledText stext;
	private static StyledText mtext;
	private static int btnWidth;
	private static int btnHeight;
	private static int txtHeight;
	private static String[] buttonNameArray;
	private static Map<String, Button> buttonMap;

	
	/**
	 * Preconditions: display, updateShell, textboxUpdateShellSize, textboxUpdateShellLocation and
	 * a mutable buttonMap must be set, and buttonNameArray must hold at least 44 entries because
	 * indexes 40, 41 and 43 are read.
	 */
	public static void execute() throws Exception {
		ShellCreator sc = new ShellCreator();
		ShellCreator.setShell(updateShell);
		textboxUpdateShell = sc.createSubshell("textboxupdate");
		//表示などの座標
		int posxinit = 10;
		int posyinit = 10;
		int posx = posxinit;
		int posy = posyinit;
		//StyledTextの生成
        stext = new StyledText(textboxUpdateShell,SWT.H_SCROLL| SWT.V_SCROLL 
        		| SWT.BORDER| SWT.MULTI| SWT.READ_ONLY);
        // Turning editing on after creation overrides the READ_ONLY style flag, so the user can
        // change the text.
        stext.setEditable(true);
        // setBounds below fixes the real position; this GridData only has an effect if the shell
        // uses a GridLayout.
        GridData gridData1 = new GridData();
        gridData1.horizontalAlignment = SWT.FILL;
        gridData1.verticalAlignment = SWT.FILL;
        gridData1.grabExcessHorizontalSpace = true;
        gridData1.grabExcessVerticalSpace = true;
        gridData1.horizontalSpan = 3;
		stext.setLayoutData(gridData1);
        stext.setWordWrap(true);
        stext.setJustify(true);
        // The editor takes the shell height left after the button row, the message row and 70
        // pixels of spacing; e.g. shell 600x500, btnHeight 30, txtHeight 25 gives height 375 and
        // width 565, and the button row then starts at y = 10 + 375 + 10 = 395.
        int stextHeight = textboxUpdateShellSize[1]
		 - btnHeight - txtHeight - 70;
        stext.setBounds(posx, posy, textboxUpdateShellSize[0] -35, stextHeight);
        stext.setFont(FontHolder.getTextUpdateFont());
        stext.setText(TextUpdator.getStext().getText());
        posy = posy + stextHeight + 10;
		//OKボタン
        Button okButton = new Button(textboxUpdateShell, SWT.NONE);
        okButton.setText("確定");
        okAdapter = new TextUpdateButtonSelectionAdapter();
        okButton.addSelectionListener(okAdapter);
        // The same name string tags the adapter and keys the button in buttonMap, so both refer to
        // one entry.
        okAdapter.setButtonName(buttonNameArray[40]);
        okButton.setBounds(posx, posy,btnWidth, btnHeight);
        okButton.setFont(FontHolder.getTextUpdateFont());
        buttonMap.put(buttonNameArray[40], okButton);
        // Buttons run left to right with 10 pixel gaps; with btnWidth 80 they sit at x = 10, 100
        // and 190.
        posx = posx + btnWidth + 10;
		//前設定ボタン
        Button settingButton = new Button(textboxUpdateShell, SWT.NONE);
        settingButton.setText("前設定");
        settingAdapter = new TextUpdateButtonSelectionAdapter();
        settingButton.addSelectionListener(settingAdapter);
        settingAdapter.setButtonName(buttonNameArray[43]);
        settingButton.setBounds(posx, posy,btnWidth, btnHeight);
        settingButton.setFont(FontHolder.getTextUpdateFont());
        buttonMap.put(buttonNameArray[43], settingButton);
        posx = posx + btnWidth + 10;
		//キャンセルボタン
        Button cancelButton = new Button(textboxUpdateShell, SWT.NONE);
        cancelButton.setText("キャンセル");
        cancelAdapter = new TextUpdateButtonSelectionAdapter();
        cancelButton.addSelectionListener(cancelAdapter);
        cancelAdapter.setButtonName(buttonNameArray[41]);
        cancelButton.setBounds(posx, posy,btnWidth, btnHeight);
        cancelButton.setFont(FontHolder.getTextUpdateFont());
        buttonMap.put(buttonNameArray[41], cancelButton);
        // The message row returns to the left margin, 5 pixels under the buttons; in the example
        // above y = 395 + 30 + 5 = 430.
        posx = posxinit;
        posy = posy + btnHeight + 5;
        //メッセージ
		mtext = new StyledText(textboxUpdateShell,SWT.BORDER|SWT.SINGLE);
        mtext.setText("");
        GridData gridData2 = new GridData();
        gridData2.horizontalAlignment = SWT.FILL;
        gridData2.grabExcessHorizontalSpace = true;
        gridData2.horizontalSpan = 3;
        mtext.setLayoutData(gridData2);
        mtext.setBounds(posx, posy, textboxUpdateShellSize[0] -35, txtHeight);
        //メッセージの設定
        mtext.setFont(FontHolder.getTextUpdateFont());
        //テキストボックスの設定
		TextUpdator.setStextbox(stext);
		TextUpdator.setMtextbox(mtext);
        //サイズの設定
	    textboxUpdateShell.setSize(textboxUpdateShellSize[0], textboxUpdateShellSize[1]);
	    //位置の設定
	    textboxUpdateShell.setLocation(textboxUpdateShellLocation[0] + 100,
	    		textboxUpdateShellLocation[1] + 50);
        //シェルのオープン
        textboxUpdateShell.open();
        // This nested loop blocks execute() until the shell is disposed; when readAndDispatch has
        // no pending event the thread sleeps until one arrives.
        while(!textboxUpdateShell.isDisposed()) {
            if (!display.readAndDispatch()) {
                display.sleep();                
            }
            if(textboxUpdateShell.isDisposed()) {
            	break;
            }
        }
		
		
	}

	public static Display getDisplay() {
		return display;
	}

	/**
	 * This is the display whose event loop execute() pumps.
	 */
	public static void setDisplay(Display display) {
		TextboxUpdateDialog.display = display;
	}

	public static Shell getPageShell() {
		return pageShell;
	}

	public static void setPageShell(Shell pageShell) {
		TextboxUpdateDialog.pageShell = pageShell;
	}

	public static Shell getUpdateShell() {
		return updateShell;
	}

	/**
	 * This shell is registered with ShellCreator as the context for creating the sub-window.
	 */
	public static void setUpdateShell(Shell updateShell) {
		TextboxUpdateDialog.updateShell = updateShell;
	}


	public static int getBtnWidth() {
		return btnWidth;
	}

	public static void setBtnWidth(int btnWidth) {
		TextboxUpdateDialog.btnWidth = btnWidth;
	}

	public static int getBtnHeight() {
		return btnHeight;
	}

	public static void setBtnHeight(int btnHeight) {
		TextboxUpdateDialog.btnHeight = btnHeight;
	}
	public static int getTxtHeight() {
		return txtHeight;
	}

	public static void setTxtHeight(int txtHeight) {
		TextboxUpdateDialog.txtHeight = txtHeight;
	}

	public static String[] getButtonNameArray() {
		return buttonNameArray;
	}

	/**
	 * The array is stored by reference and read at indexes 40, 41 and 43 for the button names.
	 */
	public static void setButtonNameArray(String[] buttonNameArray) {
		TextboxUpdateDialog.buttonNameArray = buttonNameArray;
	}

	public static Map<String, Button> getButtonMap() {
		return buttonMap;
	}

	/**
	 * The map is stored by reference, so the caller sees the three buttons execute() adds to it.
	 */
	public static void setButtonMap(Map<String, Button> buttonMap) {
		TextboxUpdateDialog.buttonMap = buttonMap;
	}

	public static Shell getTextboxUpdateShell() {
		return textboxUpdateShell;
	}

	/**
	 * execute() overwrites this field with the newly created shell on each call.
	 */
	public static void setTextboxUpdateShell(Shell textboxUpdateShell) {
		TextboxUpdateDialog.textboxUpdateShell = textboxUpdateShell;
	}

	public static int[] getTextboxUpdateShellSize() {
		return textboxUpdateShellSize;
	}

	/**
	 * The array is read as {width, height} for the shell size and widget widths.
	 */
	public static void setTextboxUpdateShellSize(int[] textboxUpdateShellSize) {
		TextboxUpdateDialog.textboxUpdateShellSize = textboxUpdateShellSize;
	}

	public static int[] getTextboxUpdateShellLocation() {
		return textboxUpdateShellLocation;
	}

	/**
	 * The array is read as {x, y} before the offsets are added.
	 */
	public static void setTextboxUpdateShellLocation(int[] textboxUpdateShellLocation) {
		TextboxUpdateDialog.textboxUpdateShellLocation = textboxUpdateShellLocation;
	}

}
