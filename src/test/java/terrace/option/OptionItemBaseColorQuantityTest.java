/*
 * Tests the colour-and-quantity option base through a small subclass that offers colours 3, 5 and
 * 7 and builds item and colour names from ids. It checks defaults, the changed flag, copying and
 * equality, refused values, and loading from records.
 */
package terrace.option;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Vector;

import nethome.doc.Document;

import org.junit.jupiter.api.Test;

class OptionItemBaseColorQuantityTest {

	static class Item extends OptionItemBaseColorQuantity {
		Item(int id) { super(id); }
		Item(Item item) { super(item); }
		public int[] getSelectableColors() { return new int[]{3, 5, 7}; }
		public OptionItem copy() { return new Item(this); }
		public void toParameter(Vector<String> parameterList, Document doc) { }
		protected String getOptionConstantsNameById(int id) { return "item" + id; }
		protected String getColorNameById(int id) { return "color" + id; }
	}

	@Test
	void itemKeepsQuantityColourAndChangedFlag() {
		Item item = new Item(12);
		assertEquals(1, item.getQuantity());
		assertEquals(3, item.getColor());
		assertTrue(item.isChanged());
		assertArrayEquals(new String[]{"color3", "color5", "color7"}, item.getSelectableColorStrings());
		assertEquals("item12", item.getName());

		item.setChanged(false);
		item.setQuantity(4);
		assertTrue(item.isChanged());
		item.setChanged(false);
		item.setColor(7);
		assertTrue(item.isChanged());
		// toString reads id, group, colour, quantity: 12, 0, 7, 4.
		assertEquals("12,0,7,4", item.toString());

		OptionItem copy = item.copy();
		assertEquals("12,0,7,4", copy.toString());
		assertTrue(((Item) copy).isChanged());
		// A copy equals its original and is marked changed; an item with another id but the same
		// colour and quantity is not equal.
		assertEquals(item, copy);
		Item other = new Item(13);
		other.setColor(7);
		other.setQuantity(4);
		assertNotEquals(item, other);
	}

	@Test
	void refusedValuesKeepOldValueAndFlag() {
		Item item = new Item(12);
		item.setChanged(false);
		// Quantity 0 and colour 4, which is not among 3, 5 and 7, are refused, and setting the
		// values already held leaves the flag clear too.
		item.setQuantity(0);
		item.setColor(4);
		item.setQuantity(1);
		item.setColor(3);
		assertEquals(1, item.getQuantity());
		assertEquals(3, item.getColor());
		assertFalse(item.isChanged());
	}

	@Test
	void loadTakesOnlyItsOwnRecord() {
		Item item = new Item(12);
		item.setGroupId(2);
		// A record for id 13 is ignored, and a non-number colour field fails without touching the
		// quantity. The accepted record sets colour from field 2 and quantity from field 5, and
		// afterwards the group reads 0, neither 2 nor the record's 9.
		assertFalse(item.load(new String[]{"13", "0", "5", "", "", "7"}));
		assertEquals("12,2,3,1", item.toString());
		assertFalse(item.load(new String[]{"12", "0", "x"}));
		assertEquals(1, item.getQuantity());
		assertTrue(item.load(new String[]{"12", "9", "5", "", "", "7"}));
		assertEquals("12,0,7,5", item.toString());
	}
}
