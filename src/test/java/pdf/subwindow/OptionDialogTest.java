/*
 * Drives OptionDialog from a display timer, since execute blocks in its event loop until [完了]
 * closes it. The test checks the default radios, applying choices with [設定], the size index each
 * save choice gives, the warning on a non-numeric field, saving with [プロパティ] and closing with
 * [完了]. It then reads the property file written in the working directory and deletes it.
 */
package pdf.subwindow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

import pdf.SwtTestHelper;
import pdf.holder.OptionHolder;

class OptionDialogTest {

	/** Selects the radio at index in a group, as a user's click does. */
	private static void choose(Button[] group, int index) {
		// Sets only the selection state, without firing listeners, since [設定] reads the radios'
		// current selections.
		for (int i = 0; i < group.length; i++) {
			group[i].setSelection(i == index);
		}
	}

	@Test
	void dialogSetsSavesAndClosesOptions() throws Exception {
		Display display = SwtTestHelper.setUpMainShell();
		File propertyFile = new File("PdfJpegRotator.properties");
		display.timerExec(500, () -> {
			Shell shell = OptionDialog.getOptionShell();
			List<Button[]> radio = OptionHolder.getOptionRadioButtonList();
			// the defaults are shown
			assertTrue(radio.get(0)[0].getSelection());
			assertTrue(radio.get(1)[0].getSelection());
			assertEquals("1.0", OptionHolder.getCvratioText().getText());

			choose(radio.get(0), 1);
			// Save choice index 3 gives PDF save option 2 and size index 3; indexes 2 and 1 below
			// give 0 and -1.
			choose(radio.get(1), 3);
			choose(radio.get(7), 1);
			OptionHolder.getCvratioText().setText("1.5");
			OptionHolder.getPagenoText().setText("3");
			OptionHolder.getScdoptText().setText("30");
			SwtTestHelper.press(shell, "設定");
			// Radio index 1 in the first group is stored as option value 2.
			assertEquals(2, OptionHolder.getReadDisplayOption());
			assertEquals(2, OptionHolder.getPdfSaveOption());
			assertEquals(3, OptionHolder.getOutputPdfSizeIndex());
			assertEquals(1, OptionHolder.getJpegSaveOption());
			assertEquals(2, OptionHolder.getDisplayTextSaveOption());
			assertEquals(1.5f, OptionHolder.getCvimgratio());
			assertEquals(30, OptionHolder.getSecondOptionMax());

			// the second and third save choices give the size index -1 and 0
			choose(radio.get(1), 2);
			SwtTestHelper.press(shell, "設定");
			assertEquals(0, OptionHolder.getOutputPdfSizeIndex());
			choose(radio.get(1), 1);
			SwtTestHelper.press(shell, "設定");
			assertEquals(-1, OptionHolder.getOutputPdfSizeIndex());

			// a field that is not a number: a warning, and nothing changes
			choose(radio.get(0), 0);
			OptionHolder.getCvratioText().setText("abc");
			// Return is scheduled first because the warning box blocks the press until closed.
			SwtTestHelper.pressReturnLater(display);
			SwtTestHelper.press(shell, "設定");
			// The earlier values stay: the radio now at index 0 was not applied, so the option is
			// still 2.
			assertEquals(2, OptionHolder.getReadDisplayOption());
			assertEquals(1.5f, OptionHolder.getCvimgratio());

			// A valid number is restored before saving; the file then shows readDisplayOption=1,
			// the radio's current choice, rather than the applied 2.
			OptionHolder.getCvratioText().setText("1.5");
			SwtTestHelper.press(shell, "プロパティ");
			SwtTestHelper.press(shell, "完了");
		});
		try {
			OptionDialog.execute();
			String saved = Files.readString(propertyFile.toPath());
			assertTrue(saved.contains("readDisplayOption=1"), saved);
			assertTrue(saved.contains("cvimgratio=1.5"), saved);
			assertTrue(saved.contains("outputPdfSizeIndex=-1"), saved);
		} finally {
			// Deleted even on failure so the file does not remain in the working directory.
			propertyFile.delete();
		}
	}

}
