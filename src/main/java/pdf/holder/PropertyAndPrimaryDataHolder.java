/*
 * Central static store for the loaded Properties and for the main Display and Shell that dialogs
 * and message boxes attach to. The properties file path is relative, so it resolves against the
 * process's current working directory.
 */
package pdf.holder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * プロパティ・主要データ保持クラス
 *
 */
public class PropertyAndPrimaryDataHolder {

	/** プロパティファイル（作業フォルダ） */
	private static final String propertyFilePath = "PdfJpegRotator.properties";
	/** プロパティ */
	private static Properties properties = new Properties();
	/** ディスプレイ */
	private static Display display;
	/** メインシェル */
	private static Shell shell;

	/**
	 * プロパティファイルが存在すれば読み込む（なければコードの初期値のまま）
	 * @throws Exception 制御例外
	 */
	public static void loadProperties() throws Exception {
		// A missing file is not an error: properties stays empty and every lookup returns its
		// default; loading again overwrites keys present in the file.
		if (new File(propertyFilePath).exists()) {
			try (InputStream is = new FileInputStream(propertyFilePath)) {
				properties.load(is);
			}
		}
	}
	/**
	 * プロパティをファイルに保存
	 * @throws Exception 制御例外
	 */
	public static void saveProperties() throws Exception {
		// store rewrites the whole file with every current entry, preceded by the comment line and
		// a timestamp line.
		try (OutputStream os = new FileOutputStream(propertyFilePath)) {
			properties.store(os, "PdfJpegRotator");
		}
	}

	public static String getProperty(String key, String defaultValue) {
		return properties.getProperty(key, defaultValue);
	}
	public static int getIntProperty(String key, int defaultValue) {
		// Example: an absent key with default 150 parses "150"; a stored "abc" throws
		// NumberFormatException.
		return Integer.parseInt(properties.getProperty(key, String.valueOf(defaultValue)));
	}
	public static void setProperty(String key, Object value) {
		// String.valueOf turns a null value into the text "null".
		properties.setProperty(key, String.valueOf(value));
	}

	public static Display getDisplay() {
		return display;
	}
	public static void setDisplay(Display display) {
		PropertyAndPrimaryDataHolder.display = display;
	}
	public static Shell getShell() {
		return shell;
	}
	public static void setShell(Shell shell) {
		PropertyAndPrimaryDataHolder.shell = shell;
	}

}
