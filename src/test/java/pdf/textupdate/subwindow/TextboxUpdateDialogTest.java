/*
 * Runs the text-update window and, from timers, opens its textbox dialog with [テキストボックス]. [前設定]
 * restores the window's text, [キャンセル] leaves the window unchanged and [確定] copies the edited text
 * back. Each inner timer is scheduled before press(42), because that press blocks until the
 * textbox dialog closes.
 */
package pdf.textupdate.subwindow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.junit.jupiter.api.Test;

import pdf.SwtTestHelper;
import pdf.textupdate.processor.TextUpdator;

class TextboxUpdateDialogTest {

	/**
	 * Buttons are found through the shared name array and map: 40 確定, 41 キャンセル, 42 テキストボックス, 43
	 * 前設定.
	 */
	private static void press(int index) {
		TextboxUpdateDialog.getButtonMap().get(TextboxUpdateDialog.getButtonNameArray()[index])
				.notifyListeners(SWT.Selection, new Event());
	}

	@Test
	void textboxDialogConfirmsRestoresAndCancels() throws Exception {
		Display display = SwtTestHelper.setUpMainShell();
		display.timerExec(500, () -> {
			StyledText windowText = TextUpdator.getStext();
			windowText.setText("line1\nline2");

			// [前設定] brings back the window's text, [キャンセル] leaves the window unchanged
			display.timerExec(300, () -> {
				StyledText dialogText = TextUpdator.getStext();
				assertEquals("line1\nline2", dialogText.getText());
				dialogText.setText("edited");
				press(43);
				assertEquals("line1\nline2", dialogText.getText());
				dialogText.setText("edited");
				press(41);
			});
			press(42);
			assertTrue(TextboxUpdateDialog.getTextboxUpdateShell().isDisposed());
			assertEquals("line1\nline2", windowText.getText());

			// [確定] puts the edited text into the window
			display.timerExec(300, () -> {
				TextUpdator.getStext().setText("edited");
				press(40);
			});
			press(42);
			assertEquals("edited", windowText.getText());
			// After the dialog closes, TextUpdator points at the window's text box again.
			assertEquals(windowText, TextUpdator.getStext());
			// Disposing the window ends TextUpdateDialog.execute's event loop so the test can
			// return.
			TextboxUpdateDialog.getUpdateShell().dispose();
		});
		TextUpdateDialog.execute();
	}

}
