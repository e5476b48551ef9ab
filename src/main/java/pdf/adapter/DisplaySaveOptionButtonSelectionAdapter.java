/*
 * Handles the three option-window buttons, told apart by the buttonName string set before the
 * adapter is registered. "finish" disposes the option shell; any other name first copies the
 * dialog's widgets into OptionHolder and, for "prop" only, also writes them to the properties
 * file. setOption parses the three text fields before touching any option, so nothing in
 * OptionHolder changes when one of them is not numeric. The radio groups are read by position from
 * OptionHolder's list, so their order must match the dialog that builds them.
 */
package pdf.adapter;

import java.util.List;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

import pdf.creator.MessageBoxCreator;
import pdf.holder.OptionHolder;
import pdf.holder.PropertyAndPrimaryDataHolder;
import pdf.utility.Outputter;

/**
 * オプション設定画面の[プロパティ][設定][完了]ボタン押下イベント処理
 *
 */
public class DisplaySaveOptionButtonSelectionAdapter extends SelectionAdapter {

	/** ボタン名（prop/setting/finish） */
	private String buttonName;
	private Display display;
	/**
	 * The window that "finish" disposes; setOptionShell must have run before that button is
	 * pressed.
	 */
	private Shell optionShell;

	/**
	 * ボタン(押下)イベント
	 *
	 */
	public void widgetSelected(SelectionEvent e) {
		// Exceptions, for example from writing the properties file, go to the message area and
		// stderr; options already copied into OptionHolder stay in effect.
		try {
			// 完了：オプション画面を閉じる
			if ("finish".equals(buttonName)) {
				optionShell.dispose();
				return;
			}
			// A negative result means a warning box was shown and nothing was stored, so no
			// success message is written.
			if (this.setOption() < 0) {
				return;
			}
			// Any name other than "finish" and "prop" only updates the in-memory options.
			if ("prop".equals(buttonName)) {
				this.saveProperties();
				Outputter.writeMessage("オプションを設定し、プロパティファイルに保存しました。");
			} else {
				Outputter.writeMessage("オプションを設定しました。");
			}
		} catch (Exception ex) {
			Outputter.writeMessage("★オプション設定で例外が発生しました。 " + ex);
			ex.printStackTrace();
		}
	}

	/**
	 * 画面の選択・入力値をオプションに設定
	 * @return 0:正常 -1:数値でない入力あり（設定しない）
	 */
	private int setOption() {
		float cvimgratio;
		int pageno;
		int scdopt;
		try {
			// All three fields are parsed before any option is set; trim tolerates surrounding
			// spaces, and Float.parseFloat also accepts forms such as "1e0" or "NaN".
			cvimgratio = Float.parseFloat(OptionHolder.getCvratioText().getText().trim());
			pageno = Integer.parseInt(OptionHolder.getPagenoText().getText().trim());
			scdopt = Integer.parseInt(OptionHolder.getScdoptText().getText().trim());
		} catch (NumberFormatException ex) {
			MessageBoxCreator.createAndOpen("w", "縦横ファクター・指定ページ番号・切替角度には数値を設定して下さい。");
			return -1;
		}
		// ラジオボタンの並び：表示, 保存, 画像, 90度, 更新JPEG, 更新テキスト, 表示JPEG, 表示テキスト
		List<Button[]> radioList = OptionHolder.getOptionRadioButtonList();
		// getTwoChoice maps the group's first radio to 1 and anything else to 2.
		OptionHolder.setReadDisplayOption(getTwoChoice(radioList.get(0)));
		// 保存オプション（1番目：1、2～4番目：2と出力PDFサイズ -1／0／指定ページ番号）
		Button[] saveRadio = radioList.get(1);
		if (saveRadio[0].getSelection()) {
			OptionHolder.setPdfSaveOption(1);
		} else {
			OptionHolder.setPdfSaveOption(2);
			if (saveRadio[1].getSelection()) {
				OptionHolder.setOutputPdfSizeIndex(-1);
			} else if (saveRadio[2].getSelection()) {
				OptionHolder.setOutputPdfSizeIndex(0);
			} else if (saveRadio[3].getSelection()) {
				OptionHolder.setOutputPdfSizeIndex(pageno);
			}
		}
		OptionHolder.setJpegSaveOption(getTwoChoice(radioList.get(2)));
		OptionHolder.setRotation90Option(getTwoChoice(radioList.get(3)));
		OptionHolder.setUpdatedJpegSaveOption(getTwoChoice(radioList.get(4)));
		OptionHolder.setUpdatedTextSaveOption(getTwoChoice(radioList.get(5)));
		OptionHolder.setDisplayJpegSaveOption(getTwoChoice(radioList.get(6)));
		OptionHolder.setDisplayTextSaveOption(getTwoChoice(radioList.get(7)));
		// The ratio and switch angle are stored exactly as parsed; cvimgratio later multiplies the
		// short-side scale in ReadBaseSelectionAdapter.
		OptionHolder.setCvimgratio(cvimgratio);
		OptionHolder.setSecondOptionMax(scdopt);
		return 0;
	}
	/**
	 * 2択ラジオボタンの選択値
	 * @param radio ラジオボタン
	 * @return 1:1番目 2:2番目
	 */
	private int getTwoChoice(Button[] radio) {
		// Only the first button is inspected, so a group with no selection at all also yields 2.
		return radio[0].getSelection() ? 1 : 2;
	}
	/**
	 * オプションをプロパティファイルに保存
	 * @throws Exception 制御例外
	 */
	private void saveProperties() throws Exception {
		// Values go through String.valueOf, so the float ratio is stored as text such as "1.0",
		// which OptionHolder parses back with Float.parseFloat on its next class load.
		PropertyAndPrimaryDataHolder.setProperty("readDisplayOption", OptionHolder.getReadDisplayOption());
		PropertyAndPrimaryDataHolder.setProperty("pdfSaveOption", OptionHolder.getPdfSaveOption());
		PropertyAndPrimaryDataHolder.setProperty("outputPdfSizeIndex", OptionHolder.getOutputPdfSizeIndex());
		PropertyAndPrimaryDataHolder.setProperty("jpegSaveOption", OptionHolder.getJpegSaveOption());
		PropertyAndPrimaryDataHolder.setProperty("cvimgratio", OptionHolder.getCvimgratio());
		PropertyAndPrimaryDataHolder.setProperty("secondOptionMax", OptionHolder.getSecondOptionMax());
		PropertyAndPrimaryDataHolder.setProperty("rotation90Option", OptionHolder.getRotation90Option());
		PropertyAndPrimaryDataHolder.setProperty("updatedJpegSaveOption", OptionHolder.getUpdatedJpegSaveOption());
		PropertyAndPrimaryDataHolder.setProperty("updatedTextSaveOption", OptionHolder.getUpdatedTextSaveOption());
		PropertyAndPrimaryDataHolder.setProperty("displayJpegSaveOption", OptionHolder.getDisplayJpegSaveOption());
		PropertyAndPrimaryDataHolder.setProperty("displayTextSaveOption", OptionHolder.getDisplayTextSaveOption());
		// The same Properties object that was loaded is written, so keys not set here but read
		// from the file, such as pdfdpi, are kept.
		PropertyAndPrimaryDataHolder.saveProperties();
	}

	public void setButtonName(String buttonName) {
		this.buttonName = buttonName;
	}
	public void setDisplay(Display display) {
		this.display = display;
	}
	public void setOptionShell(Shell optionShell) {
		this.optionShell = optionShell;
	}

}
