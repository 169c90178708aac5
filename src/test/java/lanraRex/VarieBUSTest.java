package lanraRex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;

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
		assertNull(varie.getURL());
		varie.getProperties(tmp.newFolder().getPath());
		assertNull(varie.getDBType());
	}

	@Test
	public void fileDiTestoScrittoTrovatoECancellato() throws Exception {
		File f = new File(tmp.getRoot(), "log.txt");
		FileOutputStream fos = varie.createFile(f.getPath());
		assertTrue(varie.scriviSuFile(fos, "uno") && varie.scriviSuFile(fos, "due") && varie.chiudiFileOutput(fos));
		assertEquals(Arrays.asList("uno", "due"), Files.readAllLines(f.toPath()));
		assertTrue(varie.esisteFile(f.getPath()));
		assertTrue(varie.cancellaFile(f.getPath()));
		assertFalse(varie.esisteFile(f.getPath()));
		assertFalse(varie.cancellaFile(f.getPath()));
	}

	@Test
	public void fillCharEFillCharNormalize() {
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
		assertEquals("0000-00-00", varie.convertData_YYYY_MM_DD("2026121"));
		assertEquals("1970-01-01T00:00:00+01:00", varie.getISODateTime(new Date(0)));
	}

	@Test
	public void forXMLSostituisceISimboli() {
		assertEquals("&lt;a&gt; ``b` c ", varie.forXML("<a> \"b' c\u00a7"));
		assertEquals("a`e`i`o`u`A`E`I`O`U`", varie.forXML("\u00a0\u0082\u00a1\u00a2\u00a3\u00b7\u00d4\u00d6\u00e0\u00eb"));
		assertEquals("", varie.forXML(""));
	}
}
