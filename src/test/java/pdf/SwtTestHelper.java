package pdf;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;

import pdf.holder.PropertyAndPrimaryDataHolder;

/**
 * SWT test support: the display and main shell as the start sets them, and a user's answers.
 */
public class SwtTestHelper {

	public static Display setUpMainShell() {
		Display display = Display.getDefault();
		PropertyAndPrimaryDataHolder.setDisplay(display);
		if (PropertyAndPrimaryDataHolder.getShell() == null) {
			Shell shell = new Shell(display);
			shell.setText("PdfJpegRotator");
			PropertyAndPrimaryDataHolder.setShell(shell);
		}
		return display;
	}

	/** Presses Return, as a user answering a message box does, once the box is open. */
	public static void pressReturnLater(Display display) {
		display.timerExec(800, () -> {
			Event event = new Event();
			event.type = SWT.KeyDown;
			event.character = SWT.CR;
			event.keyCode = SWT.CR;
			display.post(event);
			event.type = SWT.KeyUp;
			display.post(event);
		});
	}

	/** Presses the button with the given label in the shell. */
	public static void press(Shell shell, String label) {
		for (Control control : shell.getChildren()) {
			if (control instanceof Button && label.equals(((Button) control).getText())) {
				control.notifyListeners(SWT.Selection, new Event());
				return;
			}
		}
		throw new AssertionError("no button " + label);
	}

}
