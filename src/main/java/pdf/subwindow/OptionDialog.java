/*
 * Builds and runs a modal option window. It reads each current setting from OptionHolder, lays out
 * eight radio-button groups, three value fields and three command buttons at absolute pixel
 * positions, and preselects each group from the stored value. The widgets are then handed back to
 * OptionHolder so that code outside this method can read them. execute blocks in its own event
 * loop until the shell is disposed, so the caller resumes only after the window closes. The
 * display and shell are kept in static fields shared with the accessors, so only the most recent
 * dialog is tracked.
 */
package pdf.subwindow;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

import pdf.adapter.DisplaySaveOptionButtonSelectionAdapter;
import pdf.creator.ShellCreator;
import pdf.holder.FontHolder;
import pdf.holder.OptionHolder;
import pdf.holder.PropertyAndPrimaryDataHolder;

/**
 * Has only static members; every call works through the shared static display and shell
 * references.
 */
public final class OptionDialog {

	/**
	 * Replaced on each execute call with the display from PropertyAndPrimaryDataHolder, or through
	 * setDisplay.
	 */
	private static Display display;
	/**
	 * Replaced by a new modal shell on each execute call; the event loop at the end runs until
	 * this shell is disposed.
	 */
	private static Shell optionShell;
	/**
	 * Screen position x=120, y=20, applied just before the shell opens.
	 */
	private static int[] optionShellLocation = {120,20};
	/**
	 * Group widths derive from this width: 770 minus the 420 offset gives 350 px columns.
	 */
	private static int optionShellWidth = 770;
	private static int optionShellHeight = 600;
	/**
	 * Size of the three command buttons at the bottom.
	 */
	private static int btnWidth = 90;
	/**
	 * Also drives the layout: each radio row steps down btnHeight-5 = 30 px, and a two-row group
	 * is btnHeight*2+20 = 90 px tall.
	 */
	private static int btnHeight = 35;
	/**
	 * Size of the three value text fields and, mostly, of their labels.
	 */
	private static int txtWidth = 70;
	private static int txtHeight = 30;

	/**
	 * オプション設定サブウインドウを実行します。(プロパティ選択可)
	 */
	public static void execute()throws Exception{
		// Passes 0, so the Property and Setting buttons stay enabled; only a value of 1 disables
		// them.
		execute(0);
	}

	/**
	 * オプション設定サブウインドウを実行します。
	 * 
	 * @param propoption プロパティ・設定ボタンの選択可否（１＝選択不可）
	 */
	public static void execute(int propoption)throws Exception{

		//ディスプレイを取得
		display = PropertyAndPrimaryDataHolder.getDisplay();
		//オプション設定画面の指定
		optionShell = new Shell(display,SWT.TITLE | SWT.CLOSE | SWT.MIN | SWT.APPLICATION_MODAL);
		//閉じるボタン動作指定
		ShellCreator.setCloseDialog(optionShell);
		//オプション画面にグラフィカルでアウトを適用しない
		optionShell.setLayout(null);
		//オプションサブ画面のウインドタイトルを設定
		optionShell.setText("オプション設定画面");
		//各項目の位置初期値
		int posxinit = 10;
		// posyinit also seeds the first radio row inside every group, because child bounds are
		// relative to the group.
		int posyinit = 10;
		//各項目の位置情報
		int posx = posxinit;
		int posy = posyinit;
		//各項目のバー位置調整のオフセット
		int goffset = 420;
		// With width 770 the groups are 350 px wide and the radio buttons inside them 320 px
		// (770-450).
		int ioffset = goffset+30;
		//グループオプション項目を定義
		Group grpone = new Group(optionShell, SWT.NULL);
		grpone.setText("読込表示オプション（設定：縦横ファクター）");
		// A vertical FillLayout stacks the group's radio buttons top to bottom, each filling the
		// group's width.
		grpone.setLayout(new FillLayout(SWT.VERTICAL));
		// The first group sits at (10,10) and is 90 px tall, so the next group starts at y =
		// 10+70+25 = 105.
		grpone.setBounds(posx,posy,(optionShellWidth-goffset),btnHeight*2+20);
		//縦横比・横縦比互換オプション
		int btnpos = posyinit+10;
		Button displayOptionOneButton = new Button(grpone,SWT.RADIO);
		displayOptionOneButton.setText("画像全体が入るようにリサイズ");
		displayOptionOneButton.setBounds(posx,btnpos,(optionShellWidth-ioffset),btnHeight);
		displayOptionOneButton.setFont(FontHolder.getFont());
		// Each following row starts 30 px lower, so a 35 px button overlaps the previous one by 5
		// px.
		btnpos = btnpos + btnHeight - 5;
		Button displayOptionTwoButton = new Button(grpone,SWT.RADIO);
		displayOptionTwoButton.setText("画像短辺に合わせてリサイズ(値設定)");
		displayOptionTwoButton.setBounds(posx,btnpos,(optionShellWidth-ioffset),btnHeight);
		displayOptionTwoButton.setFont(FontHolder.getFont());
		//ラジオボタンの初期設定
		int displayOption = OptionHolder.getReadDisplayOption();
		// Any stored value other than 1 selects the second button, so this group always starts
		// with one selection.
		if(1 == displayOption){
			displayOptionOneButton.setSelection(true);
		}else{
			displayOptionTwoButton.setSelection(true);
		}
		//次のコントロール領域の指定（グループオプション３の先頭を指定）
		posy = posy + btnHeight*2 + 25;
		//グループオプション３（保存オプション先頭）
		int gwidth = optionShellWidth-goffset;
		Group grpthree = new Group(optionShell, SWT.NULL);
		grpthree.setText("回転後のPDF保存オプション（設定：指定ページ番号）");
		grpthree.setLayout(new FillLayout(SWT.VERTICAL));
		// Four rows need 35*4+10 = 150 px. The next group therefore starts at y = 105+140+25 =
		// 270.
		grpthree.setBounds(posx,posy,gwidth,btnHeight*4+10);
		//回転後のPDF調整オプション
		btnpos = posyinit+10;
		// 350-30 = 320 px, the same width as the buttons in the other groups.
		int bwidth = gwidth-30;
		Button saveOptionOneButton = new Button(grpthree,SWT.RADIO);
		saveOptionOneButton.setText("縮小してページ全体を表示できるように調整");
		saveOptionOneButton.setBounds(posx,btnpos,bwidth,btnHeight);
		saveOptionOneButton.setFont(FontHolder.getFont());
		btnpos = btnpos + btnHeight - 5;
		Button saveOptionTwoButton = new Button(grpthree,SWT.RADIO);
		saveOptionTwoButton.setText("元ページサイズに調整");
		saveOptionTwoButton.setBounds(posx,btnpos,bwidth,btnHeight);
		saveOptionTwoButton.setFont(FontHolder.getFont());
		btnpos = btnpos + btnHeight - 5;
		Button saveOptionThreeButton = new Button(grpthree,SWT.RADIO);
		saveOptionThreeButton.setText("サイズ調整なし");
		saveOptionThreeButton.setBounds(posx,btnpos,bwidth,btnHeight);
		saveOptionThreeButton.setFont(FontHolder.getFont());
		btnpos = btnpos + btnHeight - 5;
		Button saveOptionFourButton = new Button(grpthree,SWT.RADIO);
		saveOptionFourButton.setText("指定ページサイズに調整(値設定)");
		saveOptionFourButton.setBounds(posx,btnpos,bwidth,btnHeight);
		saveOptionFourButton.setFont(FontHolder.getFont());
		//保存オプション指定エリアのラジオボタン初期設定
		int pdfSaveOption = OptionHolder.getPdfSaveOption();
		// A stored value of 1 selects the first button; any other value lets the page-size index
		// choose among the remaining three.
		if(1 == pdfSaveOption){
			saveOptionOneButton.setSelection(true);
		}else{
			int outPdfIndex = OptionHolder.getOutputPdfSizeIndex();
			// An index of -1 means the original page size and 0 means no size adjustment.
			if(-1 == outPdfIndex){
				saveOptionTwoButton.setSelection(true);
			}else if(0 == outPdfIndex){
				saveOptionThreeButton.setSelection(true);
			}else if(0 < outPdfIndex){
				// A positive index is a page number. An index below -1 matches no branch and
				// leaves all four buttons unselected.
				saveOptionFourButton.setSelection(true);
			}
		}
		//次のコントロール領域の指定（グループオプション２の先頭を指定）
		posy = posy + btnHeight*4 + 25;
		//グループオプション２
		Group grptwo = new Group(optionShell, SWT.NULL);
		grptwo.setText("回転後の画像表示・保存オプション（設定：切替角度）");
		grptwo.setLayout(new FillLayout(SWT.VERTICAL));
		// Placed at y=270 and 90 px tall, ending at 360.
		grptwo.setBounds(posx,posy,(optionShellWidth-goffset),btnHeight*2+20);
		//画像読込調整オプション
		btnpos = posyinit+10;
		Button imageOptionOneButton = new Button(grptwo,SWT.RADIO);
		imageOptionOneButton.setText("縮小して画像全体を表示できるよう調整");
		imageOptionOneButton.setBounds(posx,btnpos,(optionShellWidth-ioffset),btnHeight);
		imageOptionOneButton.setFont(FontHolder.getFont());
		btnpos = btnpos + btnHeight - 5;
		Button imageOptionTwoButton = new Button(grptwo,SWT.RADIO);
		imageOptionTwoButton.setText("表示空き領域が発生しないよう調整(値設定)");
		imageOptionTwoButton.setBounds(posx,btnpos,(optionShellWidth-ioffset),btnHeight);
		imageOptionTwoButton.setFont(FontHolder.getFont());
		//画像読込調整ラジオボタンの初期設定
		int jpegSaveOption = OptionHolder.getJpegSaveOption();
		// As with the other two-choice groups, only 1 selects the first button; anything else
		// selects the second.
		if(1 == jpegSaveOption){
			imageOptionOneButton.setSelection(true);
		}else{
			imageOptionTwoButton.setSelection(true);
		}
		//オプション設定テキストの位置（ｘ軸）初期化
		int pposx = posxinit;
		//オプション設定テキストの位置（ｙ軸）初期化
		int pposy = posy + btnHeight*2 + 135;
		//縦横ファクター設定テキスト
		Label cvratioLabel = new Label(optionShell,SWT.LEFT);
		// The field row sits at y = 270+70+135 = 475, below group five, which spans 370 to 460.
		cvratioLabel.setBounds(pposx,pposy,txtWidth+30,txtHeight);
		cvratioLabel.setText("縦横ファクター");
		cvratioLabel.setFont(FontHolder.getFont());
		// The x positions run label 10, field 115, label 205, field 285, label 375, field 445, so
		// the last field ends at 515.
		pposx = pposx + txtWidth+35;
		Text cvratioText = new Text(optionShell,SWT.BORDER|SWT.BOTTOM|SWT.SINGLE);
		cvratioText.setBounds(pposx,pposy,txtWidth,txtHeight);
		cvratioText.setFont(FontHolder.getFont());
		float cvratio = OptionHolder.getCvimgratio();
		// String.valueOf on a float always shows a decimal point, for example 1.0 for a factor of
		// 1.
		cvratioText.setText(String.valueOf(cvratio));
		pposx = pposx + txtWidth + 20;
		Label pagenoLabel = new Label(optionShell,SWT.LEFT);
		pagenoLabel.setBounds(pposx,pposy,txtWidth,txtHeight);
		pagenoLabel.setText("指定ページ番号");
		pagenoLabel.setFont(FontHolder.getFont());
		pposx = pposx + txtWidth+10;
		Text pagenoText = new Text(optionShell,SWT.BORDER|SWT.BOTTOM|SWT.SINGLE);
		pagenoText.setBounds(pposx,pposy,txtWidth,txtHeight);
		pagenoText.setFont(FontHolder.getFont());
		// Reads the same index that chose the save radio button, so the field shows -1 or 0 when
		// no page number is set.
		int curPageno = OptionHolder.getOutputPdfSizeIndex();
		pagenoText.setText(String.valueOf(curPageno));
		pposx = pposx + txtWidth + 20;
		Label soptLabel = new Label(optionShell,SWT.LEFT);
		soptLabel.setBounds(pposx,pposy,txtWidth,txtHeight);
		soptLabel.setText("切替角度");
		soptLabel.setFont(FontHolder.getFont());
		pposx = pposx + txtWidth;
		Text scdoptText = new Text(optionShell,SWT.BORDER|SWT.BOTTOM|SWT.SINGLE);
		scdoptText.setBounds(pposx,pposy,txtWidth,txtHeight);
		scdoptText.setFont(FontHolder.getFont());
		// Shown as a whole number because the stored value is an int.
		int scdopt = OptionHolder.getSecondOptionMax();
		scdoptText.setText(String.valueOf(scdopt));
		//グループ５制御
		posx = posxinit;
		// Group five starts at y = 270+70+30 = 370.
		posy = posy + btnHeight*2 + 30;
		Group grpfive = new Group(optionShell, SWT.NULL);
		grpfive.setText("90度倍数の回転角度での保存オプション");
		grpfive.setLayout( new FillLayout( SWT.VERTICAL ) );
		grpfive.setBounds(posx,posy,(optionShellWidth-goffset),btnHeight*2+20);
		//９０度回転倍数のページの場合オプション
		btnpos = posyinit+10;
		Button ninetyRotationOptionOneButton = new Button(grpfive,SWT.RADIO);
		ninetyRotationOptionOneButton.setText("ページ(用紙)は回転せず保存");
		ninetyRotationOptionOneButton.setBounds(posx,btnpos,(optionShellWidth-ioffset),btnHeight);
		ninetyRotationOptionOneButton.setFont(FontHolder.getFont());
		btnpos = btnpos + btnHeight - 5;
		Button ninetyRotationOptionTwoButton = new Button(grpfive,SWT.RADIO);
		ninetyRotationOptionTwoButton.setText("ページ(用紙)も一緒に回転させて保存");
		ninetyRotationOptionTwoButton.setBounds(posx,btnpos,(optionShellWidth-ioffset),btnHeight);
		ninetyRotationOptionTwoButton.setFont(FontHolder.getFont());
		//９０度回転倍数のページの場合オプションの初期設定
		int rotation90Option = OptionHolder.getRotation90Option();
		// 1 selects saving without rotating the page; any other value selects rotating the page
		// too.
		if(1 == rotation90Option){
			ninetyRotationOptionOneButton.setSelection(true);
		}else{
			ninetyRotationOptionTwoButton.setSelection(true);
		}
		//コントロールパネル２の位置指定
		int c2posx = posxinit + (optionShellWidth-goffset)+20;
		int c2posy = posyinit;
		//グループ６制御
		Group grpsix = new Group(optionShell, SWT.NULL);
		grpsix.setText("PDF更新時画像(JPEG)出力オプション");
		grpsix.setLayout( new FillLayout( SWT.VERTICAL ) );
		grpsix.setBounds(c2posx,c2posy,(optionShellWidth-goffset),btnHeight*2+20);
		//PDF更新時出力JPEGオプション
		btnpos = posyinit+10;
		Button updateJpegSaveOptionOneButton = new Button(grpsix,SWT.RADIO);
		updateJpegSaveOptionOneButton.setText("出力しない");
		// posx was reset to 10 above, and it is relative to this group, not to the shell.
		updateJpegSaveOptionOneButton.setBounds(posx,btnpos,(optionShellWidth-ioffset),btnHeight);
		updateJpegSaveOptionOneButton.setFont(FontHolder.getFont());
		btnpos = btnpos + btnHeight - 5;
		Button updateJpegSaveOptionTwoButton = new Button(grpsix,SWT.RADIO);
		updateJpegSaveOptionTwoButton.setText("更新操作時に毎回出力");
		updateJpegSaveOptionTwoButton.setBounds(posx,btnpos,(optionShellWidth-ioffset),btnHeight);
		updateJpegSaveOptionTwoButton.setFont(FontHolder.getFont());
		//初期設定
		int curRadioSelection = OptionHolder.getUpdatedJpegSaveOption();
		// 1 means no JPEG output on PDF update; any other value means output on every update.
		if(1 == curRadioSelection){
			updateJpegSaveOptionOneButton.setSelection(true);
		}else{
			updateJpegSaveOptionTwoButton.setSelection(true);
		}
		//次のコントロール領域の指定（オプション７の先頭を指定）
		c2posy = c2posy + btnHeight*2 + 30;		
		//グループ７制御
		Group grpseven = new Group(optionShell, SWT.NULL);
		grpseven.setText("テキスト更新完了時テキスト出力オプション");
		grpseven.setLayout( new FillLayout( SWT.VERTICAL ) );
		// Each right-column group is 100 px below the previous one, giving y = 10, 110, 210 and
		// 310 for groups six to nine.
		grpseven.setBounds(c2posx,c2posy,(optionShellWidth-goffset),btnHeight*2+20);
		//テキスト更新完了時出力テキストオプション
		btnpos = posyinit+10;
		Button updateTextSaveOptionOneButton = new Button(grpseven,SWT.RADIO);
		updateTextSaveOptionOneButton.setText("出力しない");
		updateTextSaveOptionOneButton.setBounds(posx,btnpos,(optionShellWidth-ioffset),btnHeight);
		updateTextSaveOptionOneButton.setFont(FontHolder.getFont());
		btnpos = btnpos + btnHeight - 5;
		Button updateTextSaveOptionTwoButton = new Button(grpseven,SWT.RADIO);
		updateTextSaveOptionTwoButton.setText("更新完了時に毎回出力");
		updateTextSaveOptionTwoButton.setBounds(posx,btnpos,(optionShellWidth-ioffset),btnHeight);
		updateTextSaveOptionTwoButton.setFont(FontHolder.getFont());
		//初期設定
		curRadioSelection = OptionHolder.getUpdatedTextSaveOption();
		if(1 == curRadioSelection){
			updateTextSaveOptionOneButton.setSelection(true);
		}else{
			updateTextSaveOptionTwoButton.setSelection(true);
		}		
		//次のコントロール領域の指定（オプション８の先頭を指定）
		c2posy = c2posy + btnHeight*2 + 30;		
		//グループ８制御
		Group grpeight = new Group(optionShell, SWT.NULL);
		grpeight.setText("PDF表示時画像(JPEG)出力オプション");
		grpeight.setLayout( new FillLayout( SWT.VERTICAL ) );
		grpeight.setBounds(c2posx,c2posy,(optionShellWidth-goffset),btnHeight*2+20);
		//PDF表示時出力JPEGオプション
		btnpos = posyinit+10;
		Button displayJpegSaveOptionOneButton = new Button(grpeight,SWT.RADIO);
		displayJpegSaveOptionOneButton.setText("出力しない");
		displayJpegSaveOptionOneButton.setBounds(posx,btnpos,(optionShellWidth-ioffset),btnHeight);
		displayJpegSaveOptionOneButton.setFont(FontHolder.getFont());
		btnpos = btnpos + btnHeight - 5;
		Button displayJpegSaveOptionTwoButton = new Button(grpeight,SWT.RADIO);
		displayJpegSaveOptionTwoButton.setText("表示操作時に毎回出力");
		displayJpegSaveOptionTwoButton.setBounds(posx,btnpos,(optionShellWidth-ioffset),btnHeight);
		displayJpegSaveOptionTwoButton.setFont(FontHolder.getFont());
		//初期設定
		curRadioSelection = OptionHolder.getDisplayJpegSaveOption();
		if(1 == curRadioSelection){
			displayJpegSaveOptionOneButton.setSelection(true);
		}else{
			displayJpegSaveOptionTwoButton.setSelection(true);
		}
		//次のコントロール領域の指定（オプション９の先頭を指定）
		c2posy = c2posy + btnHeight*2 + 30;		
		//グループ９制御
		Group grpnine = new Group(optionShell, SWT.NULL);
		grpnine.setText("テキスト表示・更新操作時テキスト出力オプション");
		grpnine.setLayout( new FillLayout( SWT.VERTICAL ) );
		grpnine.setBounds(c2posx,c2posy,(optionShellWidth-goffset),btnHeight*2+20);
		//PDF表示更新時出力ＴＥＸＴオプション
		btnpos = posyinit+10;
		Button displayTextSaveOptionOneButton = new Button(grpnine,SWT.RADIO);
		displayTextSaveOptionOneButton.setText("出力しない");
		displayTextSaveOptionOneButton.setBounds(posx,btnpos,(optionShellWidth-ioffset),btnHeight);
		displayTextSaveOptionOneButton.setFont(FontHolder.getFont());
		btnpos = btnpos + btnHeight - 5;
		Button displayTextSaveOptionTwoButton = new Button(grpnine,SWT.RADIO);
		displayTextSaveOptionTwoButton.setText("表示・更新操作時に毎回出力");
		displayTextSaveOptionTwoButton.setBounds(posx,btnpos,(optionShellWidth-ioffset),btnHeight);
		displayTextSaveOptionTwoButton.setFont(FontHolder.getFont());
		//初期設定
		curRadioSelection = OptionHolder.getDisplayTextSaveOption();
		if(1 == curRadioSelection){
			displayTextSaveOptionOneButton.setSelection(true);
		}else{
			displayTextSaveOptionTwoButton.setSelection(true);
		}

		
		//ボタンの制御位置指定
		posx = posxinit;
		// Command buttons go at y = 370+70+75 = 515, below the field row.
		posy = posy + btnHeight*2 + 75;
		//プロパティボタン
		Button buttonProp = new Button(optionShell, SWT.NULL);
		buttonProp.setText("プロパティ");
		// Each command button gets its own adapter instance. The adapter is told which button it
		// serves and receives the display and this shell.
		DisplaySaveOptionButtonSelectionAdapter bsaProp = new DisplaySaveOptionButtonSelectionAdapter();
		buttonProp.addSelectionListener(bsaProp);
		buttonProp.setBounds(posx,posy,btnWidth,btnHeight);
		buttonProp.setFont(FontHolder.getFont());
		// Setting the name after the listener is attached still works, because no selection event
		// can arrive before the shell opens.
		bsaProp.setButtonName("prop");
		bsaProp.setDisplay(display);
		bsaProp.setOptionShell(optionShell);
		// With propoption 1 only Property and Setting are disabled; Finish stays enabled, so the
		// dialog can always be left through it.
		if(1 == propoption){//プロパティ選択不可時
			buttonProp.setEnabled(false);
		}
		//位置
		posx = posx + btnWidth + 10;
		//読込・表示・保存オプション設定ボタン
		Button buttonSetting = new Button(optionShell,SWT.NULL);
		buttonSetting.setText("設定");
		// Configured in the same way as the Property adapter, with the name "setting".
		DisplaySaveOptionButtonSelectionAdapter bsaSetting = new DisplaySaveOptionButtonSelectionAdapter();
		buttonSetting.addSelectionListener(bsaSetting);
		buttonSetting.setBounds(posx,posy,btnWidth,btnHeight);
		buttonSetting.setFont(FontHolder.getFont());
		bsaSetting.setButtonName("setting");
		bsaSetting.setDisplay(display);
		bsaSetting.setOptionShell(optionShell);
		if(1 == propoption){//プロパティ選択不可時
			buttonSetting.setEnabled(false);
		}
		//位置
		posx = posx + btnWidth + 10;
		//完了ボタン 
		Button buttonFinish = new Button(optionShell,SWT.NULL);
		buttonFinish.setText("完了");
		// Finish is never disabled, whatever propoption is.
		DisplaySaveOptionButtonSelectionAdapter bsaFinish = new DisplaySaveOptionButtonSelectionAdapter();
		buttonFinish.addSelectionListener(bsaFinish);
		buttonFinish.setBounds(posx,posy,btnWidth,btnHeight);
		buttonFinish.setFont(FontHolder.getFont());
		bsaFinish.setButtonName("finish");
		bsaFinish.setDisplay(display);
		bsaFinish.setOptionShell(optionShell);
		
		//ボタンの複数配列作成
		Button[] optionButton = new Button[3];
		optionButton[0] = buttonProp;
		optionButton[1] = buttonSetting;
		//完了ボタン用（３）
		optionButton[2] = buttonFinish;
		//ボタン配列の設定
		OptionHolder.setOptionButtonArray(optionButton);

		//ラジオボタンの複数配列作成
		List<Button[]> optionRadioButtonList = new ArrayList<Button[]>();
		// The list holds eight arrays in the order display, save, image, ninety-degree, update
		// JPEG, update text, display JPEG and display text. In each array, index 0 is the button
		// selected when the stored value is 1.
		Button[] displayRadioButton = new Button[2];
		displayRadioButton[0] = displayOptionOneButton;
		displayRadioButton[1] = displayOptionTwoButton;
		optionRadioButtonList.add(displayRadioButton);
		// The four entries follow the initial-selection rule: fit page, original size (-1), no
		// adjustment (0), specified page (positive).
		Button[] saveRadioButton = new Button[4];
		saveRadioButton[0] = saveOptionOneButton;
		saveRadioButton[1] = saveOptionTwoButton;
		saveRadioButton[2] = saveOptionThreeButton;
		saveRadioButton[3] = saveOptionFourButton;
		optionRadioButtonList.add(saveRadioButton);
		Button[] imageRadioButton = new Button[2];
		imageRadioButton[0] = imageOptionOneButton;
		imageRadioButton[1] = imageOptionTwoButton;
		optionRadioButtonList.add(imageRadioButton);
		Button[] ninetyRadioButton = new Button[2];
		ninetyRadioButton[0] = ninetyRotationOptionOneButton;
		ninetyRadioButton[1] = ninetyRotationOptionTwoButton;
		optionRadioButtonList.add(ninetyRadioButton);
		Button[] updateJpegSaveRadioButton = new Button[2];
		updateJpegSaveRadioButton[0] = updateJpegSaveOptionOneButton;
		updateJpegSaveRadioButton[1] = updateJpegSaveOptionTwoButton;
		optionRadioButtonList.add(updateJpegSaveRadioButton);
		Button[] updateTextSaveRadioButton = new Button[2];
		updateTextSaveRadioButton[0] = updateTextSaveOptionOneButton;
		updateTextSaveRadioButton[1] = updateTextSaveOptionTwoButton;
		optionRadioButtonList.add(updateTextSaveRadioButton);
		Button[] displayJpegSaveRadioButton = new Button[2];
		displayJpegSaveRadioButton[0] = displayJpegSaveOptionOneButton;
		displayJpegSaveRadioButton[1] = displayJpegSaveOptionTwoButton;
		optionRadioButtonList.add(displayJpegSaveRadioButton);
		Button[] displayTextSaveRadioButton = new Button[2];
		displayTextSaveRadioButton[0] = displayTextSaveOptionOneButton;
		displayTextSaveRadioButton[1] = displayTextSaveOptionTwoButton;
		optionRadioButtonList.add(displayTextSaveRadioButton);
		
		//ラジオボタン配列の設定
		OptionHolder.setOptionRadioButtonList(optionRadioButtonList);
		
		//テキストエリアを格納
		OptionHolder.setCvratioText(cvratioText);
		// The three value fields are stored so that code outside this method can read what the
		// user typed.
		OptionHolder.setPagenoText(pagenoText);
		OptionHolder.setScdoptText(scdoptText);
		
		//オプション画面のサイズ指定
		optionShell.setSize(optionShellWidth,optionShellHeight);
		//オプション画面の位置指定
		optionShell.setLocation(optionShellLocation[0],optionShellLocation[1]);
		//オプション画面を表示
		optionShell.open();
		
		//オプション画面制御
		while(!optionShell.isDisposed()){
			// readAndDispatch returns false when no event is pending, and sleep then waits for the
			// next one instead of spinning. The loop and execute end once the shell is disposed.
			if(!display.readAndDispatch()){
				display.sleep();
			}
		}

	}

	/**
	 * Returns the display captured by the last execute call or set through setDisplay; it is null
	 * before either.
	 */
	public static Display getDisplay() {
		return display;
	}

	public static void setDisplay(Display display) {
		OptionDialog.display = display;
	}

	/**
	 * Returns the most recent dialog shell, which may already be disposed after execute has
	 * returned.
	 */
	public static Shell getOptionShell() {
		return optionShell;
	}

	/**
	 * Replaces the static reference only; a later execute call overwrites it with a new shell.
	 */
	public static void setOptionShell(Shell optionShell) {
		OptionDialog.optionShell = optionShell;
	}

}
