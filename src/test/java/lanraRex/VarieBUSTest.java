/*
 * Tests VarieBUS helpers: connection settings read from a ConnectionDefault file in a folder,
 * writing, finding and deleting text files, padding strings, date and time formats, and XML
 * escaping. The test that changes the default locale and time zone restores both in finally,
 * because other tests read them.
 */
package lanraRex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VarieBUSTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	VarieBUS varie = new VarieBUS();

	@Test
	public void getPropertiesLeggeConnectionDefault() throws Exception {
		Files.write(tmp.newFile("ConnectionDefault").toPath(), "database.type=SQLITE\ndatabase.lib=ditta\n".getBytes());
		varie.getProperties(tmp.getRoot().getPath());
		assertEquals("SQLITE", varie.getDBType());
		assertEquals("ditta", varie.getDBLIB());
		// A key missing from the file reads back as null.
		assertNull(varie.getURL());
		// Reading a folder without the file clears the earlier type instead of keeping it.
		varie.getProperties(tmp.newFolder().getPath());
		assertNull(varie.getDBType());
	}

	@Test
	public void fileDiTestoScrittoTrovatoECancellato() throws Exception {
		File f = new File(tmp.getRoot(), "log.txt");
		FileOutputStream fos = varie.createFile(f.getPath());
		// Given a directory, createFile returns null instead of throwing.
		assertNull(varie.createFile(tmp.getRoot().getPath()));
		assertTrue(varie.scriviSuFile(fos, "uno") && varie.scriviSuFile(fos, "due") && varie.chiudiFileOutput(fos));
		assertEquals(Arrays.asList("uno", "due"), Files.readAllLines(f.toPath()));
		assertTrue(varie.esisteFile(f.getPath()));
		assertTrue(varie.cancellaFile(f.getPath()));
		assertFalse(varie.esisteFile(f.getPath()));
		// Deleting a file that no longer exists returns false.
		assertFalse(varie.cancellaFile(f.getPath()));
	}

	@Test
	public void fillCharEFillCharNormalize() {
		// fillChar pads on the left when the flag is true and on the right when it is false, and
		// it never shortens, as "123456" shows. fillCharNormalize keeps the leftmost characters,
		// so "ABCDEFG" at length 4 gives "ABCD".
		assertEquals("00042", varie.fillChar("42", 5, '0', true));
		assertEquals("42   ", varie.fillChar("42", 5, ' ', false));
		assertEquals("123456", varie.fillChar("123456", 5, '0', true));
		assertEquals("ABCD", varie.fillCharNormalize("ABCDEFG", 4, ' ', true));
		assertEquals("ABCD", varie.fillCharNormalize("ABCD", 4, '*', true));
		assertEquals("**AB", varie.fillCharNormalize("AB", 4, '*', true));
	}

	@Test
	public void formatiDiDataEOra() {
		assertTrue(varie.getORA8().matches("\\d\\d:\\d\\d:\\d\\d"));
		assertTrue(varie.getORA6().matches("\\d{6}"));
		assertTrue(varie.getDataYYYYMMDD().matches("20\\d{6}"));
		assertEquals("2026-12-17", varie.convertData_YYYY_MM_DD("20261217"));
		// An input of seven digits gives the all-zero date.
		assertEquals("0000-00-00", varie.convertData_YYYY_MM_DD("2026121"));
		// Expects a default time zone one hour ahead of UTC at the epoch.
		assertEquals("1970-01-01T01:00:00+01:00", varie.getISODateTime(new Date(0)));

		// an afternoon hour with a 12-hour default locale
		Locale locale = Locale.getDefault();
		TimeZone zona = TimeZone.getDefault();
		try {
			Locale.setDefault(Locale.US);
			// Picks the GMT offset that makes the local hour 14: a UTC hour of 9 gives +5. The
			// pattern also allows 15 in case the hour turns between the two reads, while a 12-hour
			// format would print 02.
			int ore = 14 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
			TimeZone.setDefault(TimeZone.getTimeZone("GMT" + (ore < 0 ? "-" : "+") + Math.abs(ore)));
			String ora = varie.getORA8();
			assertTrue(ora, ora.matches("1[45]:\\d\\d:\\d\\d"));
		} finally {
			Locale.setDefault(locale);
			TimeZone.setDefault(zona);
		}
	}

	@Test
	public void forXMLSostituisceISimboli() {
		// "<" and ">" become entities, a double quote becomes two backticks, a single quote
		// becomes one, and the degree sign becomes a space.
		assertEquals("&lt;a&gt; ``b` c ", varie.forXML("<a> \"b' c\u00b0"));
		// Acute lowercase vowels and grave capitals become the plain letter followed by a
		// backtick; the lowercase grave a and the non-breaking space pass through unchanged.
		assertEquals("a`e`i`o`u`A`E`I`O`U`\u00e0\u00a0", varie.forXML("\u00e1\u00e9\u00ed\u00f3\u00fa\u00c0\u00c8\u00cd\u00d3\u00d9\u00e0\u00a0"));
		assertEquals("", varie.forXML(""));
	}
}
