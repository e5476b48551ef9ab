/*
 * Checks that a first start writes the marker file with "start" and returns 0. A second start is
 * refused with 1 after a message box while the marker exists. After doNotActive deletes the
 * marker, a start is accepted again.
 */
package pdf.checker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import pdf.SwtTestHelper;
import pdf.holder.PropertyAndPrimaryDataHolder;

class MultiStartupCheckerTest {

	@Test
	void secondStartIsRefusedUntilTheMarkerIsRemoved(@TempDir Path dir) throws Exception {
		Display display = SwtTestHelper.setUpMainShell();
		Path marker = dir.resolve("PdfJpegRotator.chk");
		MultiStartupChecker.setCheckFilePath(marker.toString());
		// tasklist (stubs/cmd.exe) sees this process's open main window
		PropertyAndPrimaryDataHolder.getShell().open();
		assertEquals(1, MultiStartupChecker.getNumberTask());

		assertEquals(0, MultiStartupChecker.checkStartup(PropertyAndPrimaryDataHolder.getShell(), 0));
		assertEquals("start", Files.readString(marker));

		// Return is scheduled before the call because the refusal shows a message box that blocks
		// until answered.
		SwtTestHelper.pressReturnLater(display);
		assertEquals(1, MultiStartupChecker.checkStartup(PropertyAndPrimaryDataHolder.getShell(), 1));

		// Removing the marker is what lets the next check return 0.
		MultiStartupChecker.doNotActive();
		assertFalse(Files.exists(marker));
		assertEquals(0, MultiStartupChecker.checkStartup(PropertyAndPrimaryDataHolder.getShell(), 0));
	}

}
