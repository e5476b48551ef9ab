/*
 * Guards against a second start by using a marker file at checkFilePath, which must be set before
 * use. checkStartup refuses startup when the marker is present and creates it when absent, and
 * doNotActive deletes it. getNumberTask counts Java processes reported by tasklist, so the caller
 * can pass that count to checkStartup to pick the message.
 */
package pdf.checker;

import java.io.InputStream;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

import pdf.utility.FileOperator;
import pdf.utility.Printer;
import pdf.utility.Utility;

/**
 * 多重起動チェッククラス
 *
 */
public class MultiStartupChecker {

	/** チェック用ファイルパス（フルパス） */
	private static String checkFilePath;

	/** エラーメッセージ(10) */
	private static final String message10
	= "本ツールを多重起動している可能性があります。\n本起動分は終了します。\n既起動分をクローズして再度起動して下さい。";

	/** エラーメッセージ(15) */
	private static final String message15
	= "前回起動のPdfJpegRotatorが正常終了してなかった可能性があります。\n一旦終了します。\n再度起動して下さい。";

	/** tasklistコマンド */
	private static final String[] taskcmd = {"cmd.exe", "/c", "tasklist /FI \"windowtitle eq PdfJpegRotator\""};

	/**
	 * 起動チェック
	 * @param shell メッセージ表示用のシェル
	 * @param numberTask 起動済タスク数
	 * @return 0：チェックOK 1：チェックNG（多重起動）
	 * @throws Exception 制御例外
	 */
	public static int checkStartup(Shell shell, int numberTask) throws Exception {

		try {
			// ファイルが存在するか判定する
			if (FileOperator.isFileDirectoryExist(checkFilePath) == 0) {
				// エラーメッセージをダイヤログに表示
				// 多重抑止エラー用MessageBoxを生成
				MessageBox	mboxMultiStartupWarning = new MessageBox(shell
						, SWT.OK | SWT.ICON_INFORMATION);
				// 起動済タスクありの場合「10」、なしの場合「15」を表示する
				if (numberTask > 0) {
					// A marker with running tasks suggests another instance; a marker with none
					// suggests an earlier run ended without removing it.
					mboxMultiStartupWarning.setMessage(message10);
				} else {
					mboxMultiStartupWarning.setMessage(message15);
				}
				mboxMultiStartupWarning.open();
				// A result of 1 tells the caller to stop.
				return 1;
			}
			// The marker is written only after the check passes, so later starts see it until
			// doNotActive runs.
			FileOperator.outTextFile("start", checkFilePath, false);
			return 0;

		} catch (Exception ex) {
			Printer.printString(null, "★多重起動チェック処理で例外が発生しました。");
			// The exception is rethrown after printing, so the caller still handles it.
			throw ex;
		}
	}
	/**
	 * チェック非活性化
	 * @throws Exception 制御例外
	 */
	public static void doNotActive() throws Exception {

		// ファイルが存在するか判定する
		if (FileOperator.isFileDirectoryExist(checkFilePath) == 0) {
			// 存在すれば削除する
			FileOperator.deleteFile(checkFilePath);
		}
	}
	/**
	 * タスク一覧からPdfJpegRotator起動タスク数を取得
	 * @return タスク数
	 * @throws Exception 制御例外
	 */
	public static int getNumberTask() throws Exception {

		// tasklist is filtered on the window title, so only processes with that title are listed.
		Process	process = Runtime.getRuntime().exec(taskcmd);
		InputStream	is = process.getInputStream();
		byte[]	bf = new byte[1024];

		int	size = 0;
		int	taskcount = 0;
		// プロセスの出力を読む
		while((size = is.read(bf)) > 0) {
			// Each chunk is decoded as Windows-31J and counted; for example, one java.exe and one
			// javaw.exe entry add 2.
			String	ss = new String(bf,0,size,"Windows-31J");
			taskcount += Utility.getNumberExistence(ss, "java.exe");
			taskcount += Utility.getNumberExistence(ss, "javaw.exe");
		}
		is.close();
		// The output is read to the end before waitFor, so the child process cannot stall on a
		// full output pipe.
		process.waitFor();
		return taskcount;
	}

	public static String getCheckFilePath() {
		return checkFilePath;
	}
	public static void setCheckFilePath(String checkFilePath) {
		MultiStartupChecker.checkFilePath = checkFilePath;
	}

}
