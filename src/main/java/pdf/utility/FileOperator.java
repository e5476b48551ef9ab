package pdf.utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * ファイル操作クラス
 *
 */
public class FileOperator {

	/**
	 * ファイルの存在チェック
	 * @param path ファイルパス
	 * @return true:ファイルが存在
	 */
	public static boolean isFileExist(String path) {
		return new File(path).isFile();
	}
	/**
	 * ファイル・ディレクトリの存在チェック
	 * @param path パス
	 * @return 0:存在 -1:存在しない
	 */
	public static int isFileDirectoryExist(String path) {
		return new File(path).exists() ? 0 : -1;
	}
	/**
	 * ファイル名と拡張子を取得
	 * @param path ファイルパス
	 * @return [ファイル名, 拡張子（ドットなし）]
	 */
	public static String[] getFileNameAndExtension(String path) {
		String name = new File(path).getName();
		int dot = name.lastIndexOf('.');
		if (dot < 0) {
			return new String[] {name, ""};
		}
		return new String[] {name.substring(0, dot), name.substring(dot + 1)};
	}
	/**
	 * テキストファイル出力
	 * @param text 出力文字列
	 * @param path ファイルパス
	 * @param append true:追記
	 * @throws Exception 制御例外
	 */
	public static void outTextFile(String text, String path, boolean append) throws Exception {
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(path, append), StandardCharsets.UTF_8)) {
			writer.write(text);
		}
	}
	/**
	 * ファイル削除
	 * @param path ファイルパス
	 * @throws Exception 制御例外
	 */
	public static void deleteFile(String path) throws Exception {
		Files.delete(new File(path).toPath());
	}

}
