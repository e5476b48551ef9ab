/*
 * Tests ReadButtonSelectionAdapter against the main shell and its widgets, wired in setUp as the
 * start wires them. A PDF is turned into one JPEG file per page, with the page-count label and
 * update button set from the count. An encrypted PDF asks for a password again after a wrong one
 * and stops when the dialog is cancelled. A JPEG is scaled to the image area by the read-display
 * option. Dialogs are answered from display timers, because each read blocks until its dialog
 * closes.
 */
package pdf.adapter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import pdf.SwtTestHelper;
import pdf.controller.DisplayPageController;
import pdf.controller.PathAndImageKeyController;
import pdf.creator.DialogCreator;
import pdf.holder.OptionHolder;
import pdf.holder.PropertyAndPrimaryDataHolder;

class ReadButtonSelectionAdapterTest {

	/**
	 * JUnit gives each test a fresh temporary folder for the PDFs and JPEGs it writes.
	 */
	@TempDir
	Path dir;
	Display display;
	ReadButtonSelectionAdapter adapter;
	Label numpageLabel;
	Button buttonPageUpdate;
	Label imageLabel;

	@BeforeEach
	void setUp() {
		display = SwtTestHelper.setUpMainShell();
		Shell shell = PropertyAndPrimaryDataHolder.getShell();
		// the main window's widgets, as the start hands them to the adapter
		adapter = new ReadButtonSelectionAdapter();
		adapter.setShell(shell);
		numpageLabel = new Label(shell, SWT.NONE);
		adapter.setNumpageLabel(numpageLabel);
		buttonPageUpdate = new Button(shell, SWT.NULL);
		adapter.setButtonPageUpdate(buttonPageUpdate);
		imageLabel = new Label(shell, SWT.NONE);
		// The 400 by 300 area that the resize expectations below are computed from.
		imageLabel.setBounds(0, 0, 400, 300);
		adapter.setImageLabel(imageLabel);
		adapter.setPdfdpi(72);
		DisplayPageController.setPagenoText(new Text(shell, SWT.BORDER));
		DisplayPageController.setPagenoLabel(new Label(shell, SWT.NONE));
		// OptionHolder is static, so each test starts from option 1 whatever the last test left
		// behind.
		OptionHolder.setReadDisplayOption(1);
	}

	/**
	 * Writes a PDF of blank pages, encrypted with the policy when one is given, and returns its
	 * path.
	 */
	private String createPdf(String name, int pages, StandardProtectionPolicy policy) throws Exception {
		File file = dir.resolve(name).toFile();
		try (PDDocument document = new PDDocument()) {
			for (int i = 0; i < pages; i++) {
				document.addPage(new PDPage());
			}
			if (policy != null) {
				document.protect(policy);
			}
			document.save(file);
		}
		return file.getPath();
	}

	/** Answers the password dialog once it is open: OK with the password, or cancel with null. */
	private void answerPasswordLater(String password, Runnable next) {
		// Checks every 500 ms for a shell titled パスワード入力 and reschedules itself until one exists.
		// next runs before the answer, so a follow-up answer is already waiting when the dialog
		// reopens.
		display.timerExec(500, () -> {
			for (Shell shell : display.getShells()) {
				if (!shell.isDisposed() && "パスワード入力".equals(shell.getText())) {
					if (next != null) {
						next.run();
					}
					if (password == null) {
						SwtTestHelper.press(shell, "キャンセル");
					} else {
						((Text) shell.getChildren()[1]).setText(password);
						SwtTestHelper.press(shell, "OK");
					}
					return;
				}
			}
			answerPasswordLater(password, next);
		});
	}

	@Test
	void pdfPagesBecomeJpegFilesAndTheFirstIsShown() throws Exception {
		String pdf = createPdf("three.pdf", 3, null);
		// Returns the page count; "/3" and an enabled update button follow, and each page has its
		// own JPEG file.
		assertEquals(3, adapter.readPdfAndCreateJpegBufferedImage(pdf, "pdf"));
		assertEquals("/3", numpageLabel.getText());
		assertTrue(buttonPageUpdate.getEnabled());
		for (int page = 1; page <= 3; page++) {
			assertTrue(new File(PathAndImageKeyController.getJpegFilePath(page)).isFile());
		}
		assertEquals(0, adapter.displayResizedImageUsingSavedBufferedImage(PathAndImageKeyController.getJpegTempKey()));
		assertTrue(imageLabel.getImage() != null);

		// With a single page the update button is disabled.
		assertEquals(1, adapter.readPdfAndCreateJpegBufferedImage(createPdf("one.pdf", 1, null), "pdf"));
		assertEquals("/1", numpageLabel.getText());
		assertFalse(buttonPageUpdate.getEnabled());

		Path notPdf = Files.writeString(dir.resolve("text.pdf"), "not a pdf");
		// A file that is not a PDF yields -12 and leaves the label at "/1" from the previous read.
		assertEquals(-12, adapter.readPdfAndCreateJpegBufferedImage(notPdf.toString(), "pdf"));
		assertEquals("/1", numpageLabel.getText());
	}

	@Test
	void passwordIsAskedAgainWhenWrongAndCancelStopsTheRead() throws Exception {
		StandardProtectionPolicy policy = new StandardProtectionPolicy("owner", "user", new AccessPermission());
		String pdf = createPdf("locked.pdf", 2, policy);
		DialogCreator.clearPassword();
		// the wrong password first, then the right one from the dialog that opens again
		answerPasswordLater("wrong", () -> answerPasswordLater("user", null));
		assertEquals(2, adapter.readPdfAndCreateJpegBufferedImage(pdf, "pdf"));
		// DialogCreator keeps the password that opened the file.
		assertEquals("user", DialogCreator.getPassword());

		DialogCreator.clearPassword();
		answerPasswordLater(null, null);
		// Cancelling the dialog ends the read with -11.
		assertEquals(-11, adapter.readPdfAndCreateJpegBufferedImage(pdf, "pdf"));
	}

	@Test
	void jpegIsResizedByTheReadDisplayOption() throws Exception {
		File jpeg = dir.resolve("wide.jpg").toFile();
		ImageIO.write(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);

		// 1: the whole image fits the 400x300 area
		assertEquals(0, adapter.displayResizedImageUsingSavedBufferedImage(jpeg.getPath()));
		// Option 1 fits the whole image: 400/200 = 2 and 300/100 = 3, the smaller factor 2 wins,
		// so 200x100 becomes 400x200.
		assertEquals(new Rectangle(0, 0, 400, 200), imageLabel.getImage().getBounds());

		// 2: the short side (100) fits the area's short side (300), times the factor 1.5
		OptionHolder.setReadDisplayOption(2);
		OptionHolder.setCvimgratio(1.5f);
		assertEquals(0, adapter.displayResizedImageUsingSavedBufferedImage(jpeg.getPath()));
		// Option 2: the short side 100 is scaled to 300, a factor of 3, times 1.5 gives 4.5, so
		// 900x450.
		assertEquals(new Rectangle(0, 0, 900, 450), imageLabel.getImage().getBounds());
		// Restored because the ratio is static and would leak into other tests.
		OptionHolder.setCvimgratio(1.0f);

		Path broken = Files.writeString(dir.resolve("broken.jpg"), "not a jpeg");
		// An unreadable JPEG gives a result below -10.
		assertTrue(adapter.displayResizedImageUsingSavedBufferedImage(broken.toString()) < -10);
	}

}
