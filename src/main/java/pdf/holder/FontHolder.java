/*
 * Holds the two fonts created in main, the common UI font and the text-update font; nothing here
 * disposes them.
 */
package pdf.holder;

import org.eclipse.swt.graphics.Font;

/**
 * フォント保持クラス
 *
 */
public class FontHolder {

	/** 画面共通フォント */
	private static Font font;
	/** テキスト更新画面フォント */
	private static Font textUpdateFont;

	public static Font getFont() {
		return font;
	}
	public static void setFont(Font font) {
		FontHolder.font = font;
	}
	public static Font getTextUpdateFont() {
		return textUpdateFont;
	}
	public static void setTextUpdateFont(Font textUpdateFont) {
		FontHolder.textUpdateFont = textUpdateFont;
	}

}
