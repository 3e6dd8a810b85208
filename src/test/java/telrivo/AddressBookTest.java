/*
 * Runs the AddressBook Jlet through Handset and checks its printed screens, and tests
 * AddressBookData, DataComparatorReverseString and MyFilter directly. Each test gets a new storage
 * folder, and a later launch in the same test reads the entries that an earlier launch stored.
 */
package telrivo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AddressBookTest
{
	@TempDir
	Path storage;

	/**
	 * Lines that fill form fields 0 to 3 and press the add command, after which the list is shown.
	 */
	static String[] add(String name, String phone, String addr, String email)
	{
		return new String[] { "type 0 " + name, "type 1 " + phone, "type 2 " + addr, "type 3 " + email, "press DB에 추가" };
	}

	/**
	 * Both adds and the extra lines in then run in one launch; key 91 brings the empty form back
	 * for Lee.
	 */
	String addKimAndLee(String... then) throws Exception
	{
		List<String> lines = new ArrayList<String>(List.of(add("Kim", "010-1111", "Seoul", "kim@mail.com")));
		lines.add("key 91");
		lines.addAll(List.of(add("Lee", "010-2222", "Busan", "lee@mail.com")));
		lines.addAll(List.of(then));
		return Handset.run(storage, "AddressBook", lines.toArray(new String[0]));
	}

	@Test
	void addStoresTheEntryAndShowsTheList() throws Exception
	{
		String screen = Handset.screen(Handset.run(storage, "AddressBook", add("Kim", "010-1111", "Seoul", "kim@mail.com")));
		assertTrue(screen.contains("전화번호부\n> Kim"), screen);
		// Hangul takes more than a byte a character, and is cut to whole characters
		List<String> lines = new ArrayList<String>(List.of(add("남궁민수", "010-3333", "서울시 강남구", "nam@mail.com")));
		lines.add("key 8");
		screen = Handset.screen(Handset.run(storage, "AddressBook", lines.toArray(new String[0])));
		// The name field is 10 bytes wide, so 남궁민수 keeps only its first three characters.
		assertTrue(screen.contains("field 0: 남궁민\n전화번호\nfield 1: 010-3333\n주소\nfield 2: 서울시 강남구\n이메일\nfield 3: nam@mail.com"), screen);
	}

	@Test
	void listShowsStoredNamesInReverseOrderAfterARestart() throws Exception
	{
		addKimAndLee();
		String screen = Handset.screen(Handset.run(storage, "AddressBook", "press 리스트로이동"));
		// In the new launch the list comes from the stored records; Lee, added second, is listed
		// first and holds the bar.
		assertTrue(screen.contains("전화번호부\n> Lee  \nKim\n"), screen);
	}

	@Test
	void selectViewsTheSelectedEntryNotTheRowIndex() throws Exception
	{
		// Row 0 holds Lee, whose record ID is 1, so viewing record 0 by row index would show Kim
		// instead.
		String out = addKimAndLee("key 8");
		assertTrue(Handset.screen(out).contains("field 0: Lee\n전화번호\nfield 1: 010-2222\n주소\nfield 2: Busan\n이메일\nfield 3: lee@mail.com"), out);
		// In a new launch the second row holds Kim, record 0.
		out = Handset.run(storage, "AddressBook", "press 리스트로이동", "key 6", "key 8");
		assertTrue(Handset.screen(out).contains("field 0: Kim\n전화번호\nfield 1: 010-1111"), out);
		assertTrue(Handset.screen(out).contains("command: [리스트로이동]"), out);
		assertTrue(Handset.screen(Handset.run(storage, "AddressBook", "press 리스트로이동", "key 8", "press 리스트로이동")).contains("> Lee"));
	}

	@Test
	void softKeyInTheListShowsTheEmptyForm() throws Exception
	{
		// select on an empty list has nothing to view, and leaves the list in use
		String screen = Handset.screen(Handset.run(storage, "AddressBook", "press 리스트로이동", "key 8", "key 91"));
		assertTrue(screen.contains("command: [DB에 추가]"), screen);
		screen = Handset.screen(addKimAndLee("key 92"));
		assertTrue(screen.contains("field 0: \n"), screen);
		assertTrue(screen.contains("command: [DB에 추가]"), screen);
		assertFalse(screen.contains("전화번호부"), screen);
	}

	@Test
	void recordIsFixedWidthPaddedCutAndTrimmed()
	{
		byte[] record = new AddressBookData("Kim", "010-1111", "Seoul", "kim@mail.com").toByte();
		assertEquals(100, record.length);
		// The name is padded to 10 bytes (Kim plus 7 spaces) and the phone to 11 (8 plus 3); the
		// address starts at byte 21 and the email at byte 70.
		assertEquals("Kim       010-1111   Seoul", new String(record, 0, 26));
		assertEquals("kim@mail.com", new String(record, 70, 12));
		record = new AddressBookData("Christopher", "010-1111-2222", "Seoul", "kim@mail.com").toByte();
		AddressBookData read = new AddressBookData(record);
		// Christopher (11 bytes) is cut to 10 and 010-1111-2222 (13 bytes) to 11; reading the
		// record back trims the padding.
		assertEquals("Christophe", read.name);
		assertEquals("010-1111-22", read.phone);
		assertEquals("Seoul", read.addr);
		assertEquals("kim@mail.com", read.email);
	}

	@Test
	void reverseComparatorSwapsTheOrder()
	{
		DataComparatorReverseString comparator = new DataComparatorReverseString();
		// DataComparatorString gives 1 for Kim before Lee; the reverse gives 2, so sortRecord
		// places Lee first.
		assertEquals(2, comparator.compare("Kim".getBytes(), "Lee".getBytes()));
		assertEquals(1, comparator.compare("Lee".getBytes(), "Kim".getBytes()));
		assertEquals(0, comparator.compare("Kim".getBytes(), "Kim".getBytes()));
	}

	@Test
	void filterAcceptsAllWithoutAStringAndOnlyMatchesWithOne()
	{
		assertTrue(new MyFilter(null).filter("012".getBytes()));
		assertTrue(new MyFilter("123").filter("0123".getBytes()));
		assertFalse(new MyFilter("123").filter("012".getBytes()));
		assertFalse(new MyFilter("123").filter(new byte[] { '0', 0, '1', '2', '3' }));
	}
}
