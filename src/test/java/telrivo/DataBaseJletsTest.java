/*
 * Runs the database Jlets as separate launches on one storage folder for each test, so records
 * inserted by DBInsertTest are read, filtered and updated by later launches. DBInsertTest inserts
 * 15 records per launch, record i being the digits 0 to i run together.
 */
package telrivo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The database Jlets run one after another on one storage folder, as on a handset.
 */
class DataBaseJletsTest
{
	@TempDir
	Path storage;

	String run(String jlet) throws Exception
	{
		return Handset.run(storage, jlet);
	}

	@Test
	void createMakesTheThreeDatabases() throws Exception
	{
		assertTrue(run("DBCreateTest").startsWith("access level =1\n"));
		String out = run("DBListTest");
		assertTrue(out.contains("p_id is Exist...\n4\ns_id is Exist...\n4\nt_id is Exist..."), out);
	}

	@Test
	void insertCountsOnAcrossLaunches() throws Exception
	{
		String out = run("DBInsertTest");
		assertTrue(out.startsWith("0 is inserted... Total Count =1\n01 is inserted... Total Count =2\n"), out);
		assertTrue(out.contains("01234567891011121314 is inserted... Total Count =15\n"), out);
		// The database file outlives the first launch, so the second launch's first insert is the
		// sixteenth record.
		assertTrue(run("DBInsertTest").startsWith("0 is inserted... Total Count =16\n"));
	}

	@Test
	void listNamesEveryDatabaseOnce() throws Exception
	{
		run("DBInsertTest");
		assertTrue(run("DBListTest").startsWith("1\n2\n3\n4\ndb1 is Exist...\n4\ndb2 is Exist...\n4\ndb3 is Exist...\n4\ndb4 is Exist...\n4\np_id is Exist...\n---- screen"));
	}

	@Test
	void selectPrintsEveryRecordCutAtTheRecordSize() throws Exception
	{
		run("DBInsertTest");
		String out = run("DBSelectTest");
		assertTrue(out.contains("\n0:0\n1:01\n2:012\n3:0123\n"), out);
		// Records 9 and 10 print alike because 012345678910 is cut to its first 10 bytes.
		assertTrue(out.contains("\n9:0123456789\n10:0123456789\n"), out);
		assertTrue(out.contains("\n14:0123456789\n---- screen"), out);
	}

	@Test
	void filterListsMatchesInReverseOrder() throws Exception
	{
		run("DBInsertTest");
		String[] lines = run("DBFilterTest").replaceAll("MYFILTER=.*\n", "").split("\n");
		assertEquals(13, lines.length);
		// IDs 3 to 14 contain 123 and match. In reverse order, the six records equal to 0123456789
		// come first, in ID order, then 8 down to 3 at index 11.
		assertEquals("record ID =9, record = 0123456789", lines[0]);
		assertEquals("record ID =14, record = 0123456789", lines[5]);
		assertEquals("record ID =8, record = 012345678", lines[6]);
		assertEquals("record ID =3, record = 0123", lines[11]);
	}

	@Test
	void updateRewritesTheRecord0123() throws Exception
	{
		run("DBInsertTest");
		assertTrue(run("DBUpdateTest").contains("\n0123 has changed to ABC... : RECORDID is 3\n"));
		assertTrue(run("DBSelectTest").contains("\n2:012\n3:ABC\n4:01234\n"));
		// ABC contains no 123, so record 3 drops out of the filter.
		assertFalse(run("DBFilterTest").contains("record ID =3,"));
	}
}
