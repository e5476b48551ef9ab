/*
 * Holds the options as static fields, each read once from the properties when the class is first
 * used, together with the option dialog's widgets so the save adapter can read them back. Because
 * those initializers run at class load, loadProperties must have run first, or the code defaults
 * stay until restart. The setters store any value given; the save adapter sets the two-choice
 * options to 1 or 2 depending on the first radio of each group.
 */
package pdf.holder;

import java.util.List;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Text;

/**
 * オプション保持クラス
 * ※初期値はプロパティファイルの値（なければコードの値）
 *
 */
public class OptionHolder {

	/** 読込表示オプション（1:画像全体 2:画像短辺） */
	private static int readDisplayOption = PropertyAndPrimaryDataHolder.getIntProperty("readDisplayOption", 1);
	/** PDF保存オプション */
	private static int pdfSaveOption = PropertyAndPrimaryDataHolder.getIntProperty("pdfSaveOption", 1);
	/** 出力PDFサイズ（-1:元ページ 0:調整なし 1以上:指定ページ番号） */
	private static int outputPdfSizeIndex = PropertyAndPrimaryDataHolder.getIntProperty("outputPdfSizeIndex", -1);
	/** 画像表示・保存オプション */
	private static int jpegSaveOption = PropertyAndPrimaryDataHolder.getIntProperty("jpegSaveOption", 1);
	/** 縦横ファクター */
	private static float cvimgratio = Float.parseFloat(PropertyAndPrimaryDataHolder.getProperty("cvimgratio", "1.0"));
	/** 切替角度 */
	private static int secondOptionMax = PropertyAndPrimaryDataHolder.getIntProperty("secondOptionMax", 45);
	/** 90度倍数回転保存オプション */
	private static int rotation90Option = PropertyAndPrimaryDataHolder.getIntProperty("rotation90Option", 1);
	/** PDF更新時JPEG出力オプション */
	private static int updatedJpegSaveOption = PropertyAndPrimaryDataHolder.getIntProperty("updatedJpegSaveOption", 1);
	/** テキスト更新完了時テキスト出力オプション */
	private static int updatedTextSaveOption = PropertyAndPrimaryDataHolder.getIntProperty("updatedTextSaveOption", 1);
	/** PDF表示時JPEG出力オプション */
	private static int displayJpegSaveOption = PropertyAndPrimaryDataHolder.getIntProperty("displayJpegSaveOption", 1);
	/** テキスト表示・更新時テキスト出力オプション */
	private static int displayTextSaveOption = PropertyAndPrimaryDataHolder.getIntProperty("displayTextSaveOption", 1);
	/** 解析警告制御用フラグ */
	private static boolean warningFlag;

	/** オプション画面のボタン・ラジオボタン・テキスト */
	private static Button[] optionButtonArray;
	/**
	 * Read by position in DisplaySaveOptionButtonSelectionAdapter: group 1 needs four buttons and
	 * every other group at least one, or the read fails with ArrayIndexOutOfBoundsException.
	 */
	private static List<Button[]> optionRadioButtonList;
	/**
	 * The ratio, target page and switch angle fields, parsed only when the set or property button
	 * is pressed.
	 */
	private static Text cvratioText;
	private static Text pagenoText;
	private static Text scdoptText;

	/**
	 * ReadBaseSelectionAdapter treats only 1 as whole-image fit; any other value takes the
	 * short-side path with cvimgratio.
	 */
	public static int getReadDisplayOption() {
		return readDisplayOption;
	}
	public static void setReadDisplayOption(int readDisplayOption) {
		OptionHolder.readDisplayOption = readDisplayOption;
	}
	public static int getPdfSaveOption() {
		return pdfSaveOption;
	}
	/**
	 * With 2 the save adapter also sets outputPdfSizeIndex from the save group; with 1 the index
	 * keeps its previous value.
	 */
	public static void setPdfSaveOption(int pdfSaveOption) {
		OptionHolder.pdfSaveOption = pdfSaveOption;
	}
	public static int getOutputPdfSizeIndex() {
		return outputPdfSizeIndex;
	}
	/**
	 * Takes the typed page number as given: entering 0 with the fourth radio yields 0, the same as
	 * the third radio.
	 */
	public static void setOutputPdfSizeIndex(int outputPdfSizeIndex) {
		OptionHolder.outputPdfSizeIndex = outputPdfSizeIndex;
	}
	public static int getJpegSaveOption() {
		return jpegSaveOption;
	}
	public static void setJpegSaveOption(int jpegSaveOption) {
		OptionHolder.jpegSaveOption = jpegSaveOption;
	}
	/**
	 * The initial value comes from Float.parseFloat of the cvimgratio property; a non-numeric
	 * value there fails class initialization with ExceptionInInitializerError, as does a
	 * non-integer in any of the int properties.
	 */
	public static float getCvimgratio() {
		return cvimgratio;
	}
	/**
	 * Multiplies the short-side scale: with 1.5, a 1000 px short side in a 530 px label gives 0.53
	 * x 1.5 = 0.795.
	 */
	public static void setCvimgratio(float cvimgratio) {
		OptionHolder.cvimgratio = cvimgratio;
	}
	public static int getSecondOptionMax() {
		return secondOptionMax;
	}
	public static void setSecondOptionMax(int secondOptionMax) {
		OptionHolder.secondOptionMax = secondOptionMax;
	}
	public static int getRotation90Option() {
		return rotation90Option;
	}
	/**
	 * Like the other two-choice options, 1 means the group's first radio was chosen and 2 any
	 * other.
	 */
	public static void setRotation90Option(int rotation90Option) {
		OptionHolder.rotation90Option = rotation90Option;
	}
	public static int getUpdatedJpegSaveOption() {
		return updatedJpegSaveOption;
	}
	public static void setUpdatedJpegSaveOption(int updatedJpegSaveOption) {
		OptionHolder.updatedJpegSaveOption = updatedJpegSaveOption;
	}
	public static int getUpdatedTextSaveOption() {
		return updatedTextSaveOption;
	}
	public static void setUpdatedTextSaveOption(int updatedTextSaveOption) {
		OptionHolder.updatedTextSaveOption = updatedTextSaveOption;
	}
	public static int getDisplayJpegSaveOption() {
		return displayJpegSaveOption;
	}
	public static void setDisplayJpegSaveOption(int displayJpegSaveOption) {
		OptionHolder.displayJpegSaveOption = displayJpegSaveOption;
	}
	public static int getDisplayTextSaveOption() {
		return displayTextSaveOption;
	}
	public static void setDisplayTextSaveOption(int displayTextSaveOption) {
		OptionHolder.displayTextSaveOption = displayTextSaveOption;
	}
	public static void setWarningFlag(boolean warningFlag) {
		OptionHolder.warningFlag = warningFlag;
	}
	public static void setOptionButtonArray(Button[] optionButtonArray) {
		OptionHolder.optionButtonArray = optionButtonArray;
	}
	/**
	 * Returns the list itself, so callers see the live Button arrays of the open dialog.
	 */
	public static List<Button[]> getOptionRadioButtonList() {
		return optionRadioButtonList;
	}
	public static void setOptionRadioButtonList(List<Button[]> optionRadioButtonList) {
		OptionHolder.optionRadioButtonList = optionRadioButtonList;
	}
	public static Text getCvratioText() {
		return cvratioText;
	}
	public static void setCvratioText(Text cvratioText) {
		OptionHolder.cvratioText = cvratioText;
	}
	public static Text getPagenoText() {
		return pagenoText;
	}
	public static void setPagenoText(Text pagenoText) {
		OptionHolder.pagenoText = pagenoText;
	}
	public static Text getScdoptText() {
		return scdoptText;
	}
	public static void setScdoptText(Text scdoptText) {
		OptionHolder.scdoptText = scdoptText;
	}

}
