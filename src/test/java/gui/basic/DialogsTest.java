/*
 * Drives OptionDialog and KProgressBar on real windows. A modal dialog is shown from a helper
 * thread and ended by an event run on the AWT event thread, and then its close state is read. The
 * progress bar is watched through its label text while it is shown, hidden and shown again.
 */
package gui.basic;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import org.junit.jupiter.api.Test;

class DialogsTest {

	/** Shows the modal dialog from another thread, ends it on the event thread, and waits. */
	private static void showAndEnd(OptionDialog dialog, Runnable end) throws Exception {
		// showDialog blocks until the dialog ends, so it runs on its own thread; the loop polls
		// for up to about 5 s (500 × 10 ms) until the window is up.
		Thread shower = new Thread(dialog::showDialog);
		shower.start();
		for (int i = 0; i < 500 && !dialog.isShowing(); i++) Thread.sleep(10);
		assertTrue(dialog.isShowing());
		// invokeAndWait runs the ending action on the event thread and waits for it; join then
		// gives showDialog 5 s to return.
		EventQueue.invokeAndWait(end);
		shower.join(5000);
		assertFalse(shower.isAlive(), "showDialog still blocks");
		assertFalse(dialog.isShowing());
	}

	private static void click(Button button) {
		// dispatchEvent hands the action straight to the button's listeners, as a real click
		// would.
		button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel()));
	}

	@Test
	void buttonEndsDialogAndTellsWhich() throws Exception {
		// The last array gives custom button labels; the button at IDX_NO must carry "no".
		OptionDialog dialog = new OptionDialog(null, new String[]{"一行目", "二行目"}, "title",
				OptionDialog.BUTTON_YES | OptionDialog.BUTTON_NO | OptionDialog.BUTTON_CANCEL,
				OptionDialog.ICON_INFO, new String[]{"ok", "select", "close", "cancel", "yes", "no"});
		assertEquals("no", dialog.mButtons[OptionDialog.IDX_NO].getLabel());
		showAndEnd(dialog, () -> click(dialog.mButtons[OptionDialog.IDX_NO]));
		assertEquals(OptionDialog.CLOSE_NO, dialog.getCloseState());

		OptionDialog ok = new OptionDialog(null, "message", "title", OptionDialog.BUTTON_OK, OptionDialog.ICON_ERROR);
		showAndEnd(ok, () -> click(ok.mButtons[OptionDialog.IDX_OK]));
		assertEquals(OptionDialog.CLOSE_OK, ok.getCloseState());
	}

	@Test
	void enterAndClosingTheWindowEndDialogAsCancel() throws Exception {
		// Enter ends even an OK-only dialog as CLOSE_CANCEL, and closing the window does the same
		// for a dialog without buttons.
		OptionDialog dialog = new OptionDialog(null, "message", "title", OptionDialog.BUTTON_OK);
		showAndEnd(dialog, () -> dialog.dispatchEvent(new KeyEvent(dialog, KeyEvent.KEY_PRESSED,
				System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n')));
		assertEquals(OptionDialog.CLOSE_CANCEL, dialog.getCloseState());

		OptionDialog closing = new OptionDialog(null, "message", "title", OptionDialog.BUTTON_NONE,
				OptionDialog.ICON_WARNING);
		showAndEnd(closing, () -> closing.dispatchEvent(new WindowEvent(closing, WindowEvent.WINDOW_CLOSING)));
		assertEquals(OptionDialog.CLOSE_CANCEL, closing.getCloseState());
	}

	private static Label findLabel(Container c) {
		for (Component child : c.getComponents()) {
			// Returns the first Label in component order, searching inside each container child
			// before moving on to the next; null if there is none.
			Label label = child instanceof Container ? findLabel((Container) child) : null;
			if (child instanceof Label) return (Label) child;
			if (label != null) return label;
		}
		return null;
	}

	@Test
	void progressBarFillsWhileShownAndStopsWhenHidden() throws Exception {
		KProgressBar bar = new KProgressBar(null, "title", 3, 10);
		Label label = findLabel(bar);
		// Before it is shown, the label already holds all three marks.
		assertEquals("■■■", label.getText());
		bar.setVisible(true);
		// seen[n] records that a label of n marks was observed; polling every 2 ms for up to 500
		// rounds waits until 1, 2 and 3 have all appeared.
		boolean[] seen = new boolean[4];
		for (int i = 0; i < 500 && !(seen[1] && seen[2] && seen[3]); i++) {
			seen[label.getText().length()] = true;
			Thread.sleep(2);
		}
		assertTrue(seen[1] && seen[2] && seen[3], "the bar did not fill step by step");
		bar.setVisible(false);
		for (int i = 0; i < 50; i++) {
			// hidden at once: the thread must stop even when it had not yet begun to run
			bar.setVisible(true);
			bar.setVisible(false);
		}
		bar.setVisible(true);
		for (int i = 0; i < 500 && label.getText().length() < 3; i++) Thread.sleep(2);
		assertEquals("■■■", label.getText(), "shown again, the bar keeps its full length");
		bar.setVisible(false);
		// The text is read 50 ms after hiding and again 100 ms later; any change means the filling
		// thread still runs.
		Thread.sleep(50);
		String stopped = label.getText();
		Thread.sleep(100);
		assertEquals(stopped, label.getText());
		bar.dispose();
	}
}
