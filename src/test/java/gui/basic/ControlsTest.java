/*
 * Checks the basic AWT controls by painting each one into an off-screen ARGB image and reading
 * single pixels, and by feeding mouse events straight to dispatchEvent. Each test changes the
 * enabled state or the input, repaints and compares colours, so the pixel positions depend on the
 * sizes set before painting.
 */
package gui.basic;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class ControlsTest {

	/**
	 * Calls paint directly on an image's Graphics, so no window is needed; pixels the component
	 * leaves alone stay fully transparent (0).
	 */
	static BufferedImage paint(Component c, int w, int h) {
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics g = img.getGraphics();
		c.paint(g);
		g.dispose();
		return img;
	}

	/**
	 * An opaque w×h image of one colour, used for button faces and icons.
	 */
	static BufferedImage image(Color color, int w, int h) {
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics g = img.getGraphics();
		g.setColor(color);
		g.fillRect(0, 0, w, h);
		g.dispose();
		return img;
	}

	/**
	 * Matches exact ARGB values only, so half-transparent or anti-aliased shades of the colour do
	 * not count.
	 */
	static boolean has(BufferedImage img, Color color) {
		for (int x = 0; x < img.getWidth(); x++)
			for (int y = 0; y < img.getHeight(); y++)
				if (img.getRGB(x, y) == color.getRGB()) return true;
		return false;
	}

	static void mouse(Component c, int id, int x, int y) {
		// Uses click count 1, no modifiers and BUTTON1; dispatchEvent runs the component's
		// listeners on this thread before returning.
		c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0, x, y, 1, false, MouseEvent.BUTTON1));
	}

	@Test
	void disabledBoxGreysTitleAndBorderAndDisablesChildren() {
		Box box = new Box("タイトル", new Font("Dialog", Font.PLAIN, 12));
		Button child = new Button("child");
		box.add(child);
		box.setSize(100, 60);
		// Pixel (2, 40) must be black while the box is enabled and DEF_DISABLED_COLOR while it is
		// disabled, and disabling the box must also disable its child button.
		assertEquals(Color.black.getRGB(), paint(box, 100, 60).getRGB(2, 40));
		box.setEnabled(false);
		assertFalse(child.isEnabled());
		assertEquals(Box.DEF_DISABLED_COLOR.getRGB(), paint(box, 100, 60).getRGB(2, 40));
		assertEquals(Box.DEF_DISABLED_COLOR, box.getTitleColor());
		box.setEnabled(true);
		assertTrue(child.isEnabled());
	}

	@Test
	void graphicsButtonFiresOnReleaseInsideAndShowsFocusWhileHovered() {
		// The red image is the normal face and the blue one is drawn while the pointer is over the
		// button, as the checks after ENTERED and EXITED show.
		GraphicsButton button = new GraphicsButton("b", image(Color.red, 10, 10), image(Color.blue, 10, 10));
		button.setSize(button.getPreferredSize());
		int[] fired = new int[1];
		button.addActionListener((ActionEvent e) -> fired[0]++);

		mouse(button, MouseEvent.MOUSE_ENTERED, 5, 5);
		assertEquals(Color.blue.getRGB(), paint(button, 10, 10).getRGB(5, 5));
		// An action fires only for a press followed by a release inside the 10×10 bounds.
		mouse(button, MouseEvent.MOUSE_PRESSED, 5, 5);
		mouse(button, MouseEvent.MOUSE_RELEASED, 5, 5);
		assertEquals(1, fired[0]);

		// released outside: nothing fires
		mouse(button, MouseEvent.MOUSE_PRESSED, 5, 5);
		mouse(button, MouseEvent.MOUSE_RELEASED, 50, 5);
		assertEquals(1, fired[0]);
		mouse(button, MouseEvent.MOUSE_EXITED, 50, 5);
		assertEquals(Color.red.getRGB(), paint(button, 10, 10).getRGB(5, 5));

		// While disabled, no input fires and the face is drawn about half transparent: alpha 128,
		// give or take 1.
		button.setEnabled(false);
		mouse(button, MouseEvent.MOUSE_ENTERED, 5, 5);
		mouse(button, MouseEvent.MOUSE_PRESSED, 5, 5);
		mouse(button, MouseEvent.MOUSE_RELEASED, 5, 5);
		assertEquals(1, fired[0]);
		assertEquals(128, paint(button, 10, 10).getRGB(5, 5) >>> 24, 1);
	}

	@Test
	void borderButtonShiftsItsFaceWhilePressed() {
		GraphicsBorderButton button = new GraphicsBorderButton("b", image(Color.red, 10, 10));
		// Expected width 24: face 10, plus 2 × (2 + 3) for border and gap, plus 3 + 1.
		assertEquals(10 + 2 * (2 + 3) + 3 + 1, button.getPreferredSize().width);
		button.setSize(button.getPreferredSize());
		BufferedImage normal = paint(button, 30, 30);
		assertEquals(Color.red.getRGB(), normal.getRGB(5, 4));
		assertEquals(new Color(189, 190, 189).getRGB(), normal.getRGB(0, 0));
		// the shadow's last pixel: it starts at 3 and is as large as the face, 10 + 2 × (border + gap)
		assertEquals(Color.gray.getRGB(), normal.getRGB(3 + 20 - 1, 3 + 18 - 1));

		// While pressed, the face moves one pixel right and down: (6, 5) now holds the red that
		// (5, 4) held, and (5, 4) turns white.
		mouse(button, MouseEvent.MOUSE_PRESSED, 5, 5);
		BufferedImage pressed = paint(button, 30, 30);
		assertEquals(Color.white.getRGB(), pressed.getRGB(5, 4));
		assertEquals(Color.red.getRGB(), pressed.getRGB(6, 5));
		mouse(button, MouseEvent.MOUSE_RELEASED, 5, 5);
		assertEquals(Color.red.getRGB(), paint(button, 30, 30).getRGB(5, 4));
	}

	@Test
	void imageIconPaintsHalfTransparentCopyWhileDisabled() {
		BufferedImage img = image(Color.green, 4, 4);
		// The fully transparent corner checks that the disabled copy keeps alpha 0 where the
		// source has it.
		img.setRGB(0, 0, 0);
		ImageIcon icon = new ImageIcon(img);
		assertEquals(4, icon.getPreferredSize().width);
		assertEquals(Color.green.getRGB(), paint(icon, 4, 4).getRGB(1, 1));
		// When disabled, the icon keeps its green RGB, but its alpha drops to about 128.
		icon.setEnabled(false);
		BufferedImage disabled = paint(icon, 4, 4);
		assertEquals(128, disabled.getRGB(1, 1) >>> 24, 1);
		assertEquals(Color.green.getRGB() & 0xffffff, disabled.getRGB(1, 1) & 0xffffff);
		assertEquals(0, disabled.getRGB(0, 0) >>> 24, "a transparent pixel stays transparent");
		icon.setEnabled(true);
		assertEquals(Color.green.getRGB(), paint(icon, 4, 4).getRGB(1, 1));
		// Disabling after setImage checks that the half-transparent copy is rebuilt from the new
		// image.
		icon.setImage(image(Color.blue, 4, 4));
		icon.setEnabled(false);
		assertEquals(Color.blue.getRGB() & 0xffffff, paint(icon, 4, 4).getRGB(1, 1) & 0xffffff,
				"the disabled copy follows a new image");
		assertThrows(IllegalArgumentException.class, () -> new DissolveFilter(256));
	}

	@Test
	void labelPaintsInItsColourGreyWhileDisabledAndKeepsColumnsWidth() {
		LabelComponent label = new LabelComponent("WWW");
		label.setFont(new Font("Dialog", Font.BOLD, 20));
		label.setColor(Color.red);
		label.setInsets(new Insets(2, 3, 2, 3));
		label.setSize(80, 40);
		// has is used instead of a fixed pixel because where the glyphs land depends on the font.
		assertTrue(has(paint(label, 80, 40), Color.red));
		label.setEnabled(false);
		// After two disables and one enable the label must still paint red, so the saved colour
		// must not be overwritten by the grey (192, 192, 192).
		label.setEnabled(false); // a second disable must not save the grey as its colour
		BufferedImage grey = paint(label, 80, 40);
		assertFalse(has(grey, Color.red));
		assertTrue(has(grey, new Color(192, 192, 192)));
		label.setEnabled(true);
		assertTrue(has(paint(label, 80, 40), Color.red));
		label.setText(null);
		assertFalse(has(paint(label, 80, 40), Color.red), "null clears the text");

		Frame frame = new Frame();
		LabelComponent columns = new LabelComponent(10, LabelComponent.LEFT);
		columns.setText("a");
		columns.setInsets(new Insets(0, 4, 0, 6));
		frame.add(columns);
		// addNotify makes the frame displayable so getGraphics returns a Graphics that can measure
		// the font.
		frame.addNotify();
		Graphics g = columns.getGraphics();
		// Expected width: columns times the width of a full-width "あ" in DEF_FONT, plus both
		// insets, that is 10 × cell + 4 + 6.
		int cell = g.getFontMetrics(LabelComponent.DEF_FONT).stringWidth("あ");
		g.dispose();
		assertEquals(10 * cell + 4 + 6, columns.getPreferredSize().width);
		frame.dispose();
	}

	@Test
	void separaterDrawsGreyThenWhiteLine() {
		Separater horizontal = new Separater(Separater.HORIZONTAL);
		horizontal.setSize(20, 10);
		BufferedImage h = paint(horizontal, 20, 10);
		// In a component 10 high, the grey line is row 4 and the white one row 5, one above the
		// other; the preferred height covers just those 2 rows.
		assertEquals(Color.gray.getRGB(), h.getRGB(10, 4));
		assertEquals(Color.white.getRGB(), h.getRGB(10, 5));
		assertEquals(2, horizontal.getPreferredSize().height);

		Separater vertical = new Separater(Separater.VERTICAL);
		vertical.setSize(10, 20);
		BufferedImage v = paint(vertical, 10, 20);
		// Vertically, the same pair becomes columns 4 and 5 of a component 10 wide.
		assertEquals(Color.gray.getRGB(), v.getRGB(4, 10));
		assertEquals(Color.white.getRGB(), v.getRGB(5, 10));
	}
}
