/*
 * Launches ExplorerTest and FileTest through Handset on a storage folder whose private area is
 * filled before each test, then checks the last printed screen and the files on disk. Each explore
 * call is a new launch that starts at the area's root, so steps such as entering docs are replayed
 * in every call. File changes persist between calls within one test.
 */
package telrivo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The explorer starts on a private area that holds the folder docs, with b.txt in it, and the
 * file a.txt.
 */
class ExplorerAndFileTest
{
	/**
	 * The notice expected when an editing command is pressed outside list view; its text wraps
	 * across two screen lines.
	 */
	static final String NOTICE = "리스트보기 상태에서 수행 가능합니다.   \n리스트";

	@TempDir
	Path storage;

	Path area;

	@BeforeEach
	void files() throws Exception
	{
		area = Files.createDirectories(storage.resolve("private"));
		Files.createDirectories(area.resolve("docs"));
		Files.writeString(area.resolve("docs/b.txt"), "bee");
		// This file is 14 bytes; with b.txt's 3 bytes they make the 17 that infoShowsTheFreeBytes
		// subtracts.
		Files.writeString(area.resolve("a.txt"), "hello explorer");
	}

	String explore(String... lines) throws Exception
	{
		return Handset.screen(Handset.run(storage, "ExplorerTest", lines));
	}

	@Test
	void browseListsTheFolderAndMovesTheSelection() throws Exception
	{
		String screen = explore();
		assertTrue(screen.contains("command: [폴더만들기] [파일만들기] [지우기] [이름바꾸기] [선 택] [상 위] [정보보기] [리스트보기]"), screen);
		// Entries are sorted by name, a.txt before docs, and the first entry holds the bar.
		assertTrue(screen.contains("> [file.png]  a.txt  \n[dir.png]  docs\n"), screen);
		screen = explore("key 6", "key 90");
		assertTrue(screen.contains("[file.png]  a.txt\n> [dir.png]  docs  \n"), screen);
		assertTrue(((ExplorerTest)Handset.jlet).card.scroll.SelectPressed().isActive);
	}

	@Test
	void makeFolderCreatesIt() throws Exception
	{
		String screen = explore("press 폴더만들기", "type 0 music", "press 디렉토리만들기");
		assertTrue(Files.isDirectory(area.resolve("music")));
		assertTrue(screen.contains("[dir.png]  docs\n[dir.png]  music\n"), screen);
	}

	@Test
	void makeFileWritesTheText() throws Exception
	{
		String screen = explore("press 파일만들기", "type 0 c.txt", "type 1 see", "press 파일만들기");
		assertEquals("see", Files.readString(area.resolve("c.txt")));
		assertTrue(screen.contains("[file.png]  c.txt\n[dir.png]  docs"), screen);
	}

	@Test
	void deleteShowsTheRefreshedRootOrAnError() throws Exception
	{
		String screen = explore("press 지우기");
		assertFalse(Files.exists(area.resolve("a.txt")));
		assertTrue(screen.contains("> [dir.png]  docs  \n"), screen);
		// With a.txt gone, docs is selected; deleting it fails while it still holds b.txt, and an
		// error is shown.
		screen = explore("press 지우기");
		assertTrue(screen.contains("오류가 발생하였습니다."), screen);
		assertTrue(Files.exists(area.resolve("docs/b.txt")));
		// Entering docs and deleting b.txt shows the root again; after list view, the now empty
		// docs can be deleted.
		explore("press 선 택", "press 지우기", "press 리스트보기", "press 지우기");
		assertFalse(Files.exists(area.resolve("docs")));
	}

	@Test
	void renameStartsWithTheSelectedName() throws Exception
	{
		String screen = explore("press 이름바꾸기");
		assertTrue(screen.contains("field 0: a.txt\n"), screen);
		// Field 1 takes the new name, while field 0 shows the old one, as checked above.
		screen = explore("press 이름바꾸기", "type 1 c.txt", "press 이름바꾸기");
		assertEquals("hello explorer", Files.readString(area.resolve("c.txt")));
		assertTrue(screen.contains("> [file.png]  c.txt  \n[dir.png]  docs"), screen);
	}

	@Test
	void selectEntersAFolderOrShowsAFile() throws Exception
	{
		String file = explore("press 선 택");
		// Selecting a file shows its text below the command bar in place of the list.
		assertTrue(file.contains("MOBILE-EXPLORER ==\ncommand: [폴더만들기] [파일만들기] [지우기] [이름바꾸기] [선 택] [상 위] [정보보기] [리스트보기]\nhello explorer  \n"), file);
		String docs = explore("key 6", "press 선 택");
		assertTrue(docs.contains("\n> [file.png]  b.txt  \n"), docs);
		Files.writeString(area.resolve("a.txt"), "x".repeat(501));
		String screen = explore("press 선 택");
		// A 501-byte file shows its length in a notice rather than its content.
		assertTrue(screen.contains("파일의 길이가 501 입니다. 파일이 생성  \n된"), screen);
	}

	@Test
	void upperLeavesAFileViewOrAFolder() throws Exception
	{
		assertTrue(explore("press 선 택", "press 상 위").contains("> [file.png]  a.txt  \n[dir.png]  docs\n"));
		// From a file view and from inside docs alike, the upper command leads back to the root
		// list.
		assertTrue(explore("key 6", "press 선 택", "press 상 위").contains("> [file.png]  a.txt  \n[dir.png]  docs\n"));
	}

	@Test
	void aFolderInAFolderIsEnteredLeftUpwardAndRenamedIn() throws Exception
	{
		Files.createDirectories(area.resolve("docs/sub"));
		Files.writeString(area.resolve("docs/sub/d.txt"), "dee");
		assertTrue(explore("key 6", "press 선 택").contains("> [file.png]  b.txt  \n[dir.png]  sub\n"));
		assertTrue(explore("key 6", "press 선 택", "key 6", "press 선 택").contains("> [file.png]  d.txt  \n"));
		String screen = explore("key 6", "press 선 택", "key 6", "press 선 택", "press 상 위");
		assertTrue(screen.contains("> [file.png]  b.txt  \n[dir.png]  sub\n"), screen);
		// Renaming inside docs keeps the file in docs, so the new path is docs/c.txt.
		explore("key 6", "press 선 택", "press 이름바꾸기", "type 1 c.txt", "press 이름바꾸기");
		assertEquals("bee", Files.readString(area.resolve("docs/c.txt")));
	}

	@Test
	void infoShowsTheFreeBytes() throws Exception
	{
		String screen = explore("press 정보보기");
		// The capacity of 1048576 bytes less a.txt (14) and b.txt (3).
		assertTrue(screen.contains("파일 영역 " + (1024 * 1024 - 17) + " 만큼 사용가능 합니  \n다"), screen);
	}

	@Test
	void editingOutsideTheListShowsANoticeUntilListView() throws Exception
	{
		for(String command : new String[] { "폴더만들기", "파일만들기", "지우기", "이름바꾸기" })
		{
			String screen = explore("press 정보보기", "press " + command);
			assertTrue(screen.contains(NOTICE), command + screen);
		}
		// Selecting the shown file a second time returns to the list.
		assertTrue(explore("press 선 택", "press 선 택").contains("> [file.png]  a.txt  \n"));
		String screen = explore("press 정보보기", "press 폴더만들기", "press 리스트보기", "press 폴더만들기");
		assertTrue(screen.contains("디렉토리이름\nfield 0: \n"), screen);
	}

	@Test
	void fileTestSavesIntoTheChosenAreaAtHalfTheOldSize() throws Exception
	{
		// Choice 1 writes hello to shared. The second save there writes WORLD at half the old
		// size, 5 / 2 = 2, which gives he plus WORLD. Choices 2 and 0 start new files in system
		// and private, where half of 0 is 0.
		Handset.run(storage, "FileTest", "type 0 memo.txt", "type 1 hello", "choose 1", "press 파일저장",
			"type 1 WORLD", "press 파일저장", "choose 2", "press 파일저장", "choose 0", "press 파일저장");
		assertEquals("heWORLD", Files.readString(storage.resolve("shared/memo.txt")));
		assertEquals("WORLD", Files.readString(storage.resolve("system/memo.txt")));
		assertEquals("WORLD", Files.readString(area.resolve("memo.txt")));
	}
}
