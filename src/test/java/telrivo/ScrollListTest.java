/*
 * Checks ScrollList directly, without a launch: how selection and paging move through a list, how
 * getItemArray wraps text to a width, and how the marquee thread rotates a long selected title.
 * The marquee test records m_marquedStr each time the constructor's callback runs.
 */
package telrivo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class ScrollListTest
{
	static ScrollList list(int count)
	{
		ListItem[] items = new ListItem[count];
		for(int i = 0; i < count; i++) items[i] = new ListItem(null, null, "item" + i, i + "", true);
		// 100 pixels hold 5 rows of 17
		ScrollList scroll = new ScrollList(() -> { }, 0, 0, 100, 100, items);
		scroll.setSelectionMode(true);
		return scroll;
	}

	@Test
	void selectionMovesThePageWhenItLeavesIt()
	{
		ScrollList scroll = list(20);
		for(int i = 0; i < 4; i++) scroll.moveDown();
		assertEquals(4, scroll.currentIndex());
		assertEquals(0, scroll.m_startXItem);
		// The fifth move puts the selection below the 5 visible rows, so the page starts one row
		// lower.
		scroll.moveDown();
		assertEquals(5, scroll.currentIndex());
		assertEquals(1, scroll.m_startXItem);
		for(int i = 0; i < 30; i++) scroll.moveDown();
		// Moves stop at the last item, 19, with the page starting at 19 - 4 = 15.
		assertEquals(19, scroll.currentIndex());
		assertEquals(15, scroll.m_startXItem);
		assertEquals("item19", scroll.SelectPressed().title);
		for(int i = 0; i < 5; i++) scroll.moveUp();
		assertEquals(14, scroll.currentIndex());
		// Moving up from 19 to 14 passes the page top, which then follows the selection to 14.
		assertEquals(14, scroll.m_startXItem);
		for(int i = 0; i < 30; i++) scroll.moveUp();
		assertEquals(0, scroll.currentIndex());
		assertEquals(0, scroll.m_startXItem);
	}

	@Test
	void withoutSelectionTheViewScrollsButNotPastAShortList()
	{
		ScrollList scroll = list(20);
		scroll.setSelectionMode(false);
		scroll.moveDown();
		assertEquals(1, scroll.m_startXItem);
		assertEquals(0, scroll.currentIndex());
		scroll = list(3);
		scroll.setSelectionMode(false);
		scroll.moveDown();
		// All three rows fit in the 5 visible, so there is nothing to scroll.
		assertEquals(0, scroll.m_startXItem);
	}

	@Test
	void itemArrayWrapsTextToTheWidth()
	{
		// 6 pixels a Latin character: 15 fit within the width less 5
		ListItem[] rows = ScrollList.getItemArray("abcdefghijklmnopqrstuvwxyz0123456789", 100, null);
		// The 95 pixels hold 15 characters of 6 pixels each, so 36 characters give rows of 15, 15
		// and 6.
		assertEquals(3, rows.length);
		assertEquals("abcdefghijklmno", rows[0].title);
		// Only the first row carries a command.
		assertEquals("abcdefghijklmno", rows[0].command);
		assertEquals("pqrstuvwxyz0123", rows[1].title);
		assertNull(rows[1].command);
		assertEquals("456789", rows[2].title);
		assertEquals(1, ScrollList.getItemArray("short", 100, null).length);
		// 450 / 15 = 30 rows.
		assertEquals(30, ScrollList.getItemArray("x".repeat(450), 100, null).length);
	}

	@Test
	void marqueeRotatesALongSelectedTitleUntilAKey() throws Exception
	{
		java.util.Vector<String> drawn = new java.util.Vector<String>();
		ListItem[] items = { new ListItem(null, null, "a title too long for a 100 pixel row", "0", true) };
		ScrollList[] scroll = { null };
		// The array holder lets the callback refer to the list before the constructor returns.
		scroll[0] = new ScrollList(() -> drawn.add(scroll[0].m_marquedStr), 0, 0, 100, 100, items);
		scroll[0].startMarque();
		// Waits up to 100 × 100 ms for the first frame.
		for(int i = 0; i < 100 && drawn.isEmpty(); i++) Thread.sleep(100);
		scroll[0].stopMarque();
		scroll[0].moveLeft();
		scroll[0].marquer.join(5000);
		// The first frame moves the title one character left, with two spaces before the wrapped
		// a; after the key, the full title is drawn again.
		assertEquals(" title too long for a 100 pixel row  a", drawn.get(0));
		assertEquals("a title too long for a 100 pixel row", drawn.lastElement());
	}
}
