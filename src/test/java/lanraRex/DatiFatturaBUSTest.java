/*
 * Runs DatiFatturaBUS against a SQLite file that each test builds in its own temporary folder from
 * the CREATE statements of TFF.sql. The folder is seeded with one counter row. Small helpers write
 * the rows of a send: the header in TFF0100F, the subject in TFF0200F and TFF0300F, and, per other
 * party, rows in TFF0400F, TFF3100F, TFF0700F and TFF2200F. The tests then drive creaFile,
 * getProgrInvio, setProtocollo, checkProtocollo, setAnnullamento and getTFF0100F, and they check
 * return values, messages, XML text and the rows left behind. creaDatabase must create the tables
 * before the BUS is built on the same folder with library "ditta" and type SQLITE.
 */
package lanraRex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * DatiFatturaBUS on a SQLite database made from src/main/sql/TFF.sql, opened as a caller opens it.
 */
public class DatiFatturaBUSTest {
	/**
	 * This value goes into the second column of every header row and is passed to each creaFile
	 * call; getProgrInvio hands it back as column 1 of each row.
	 */
	static final String CF = "RSSMRA80A01H501U";

	/**
	 * Gives each test a fresh directory that is deleted afterwards, so databases, XML files and
	 * diagnostics never carry over between tests.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	String dir;
	Connection db;
	DatiFatturaBUS bus;

	@Before
	public void creaDatabase() throws Exception {
		dir = tmp.getRoot().getPath();
		// The file name ditta.db matches the library name "ditta" given to the BUS;
		// getConnessioneSQLite shows that this pair of folder and library opens this file.
		db = DriverManager.getConnection("jdbc:sqlite:" + dir + "/ditta.db");
		creaTabelle(db);
		// Seeds the send-number counter; annullamentoDallElencoAlFileANN expects the next number
		// handed out to be 0000000042, one above this.
		row("TFNUM00F", "0000000041");
		bus = new DatiFatturaBUS("", "ditta", "", "", dir, "SQLITE");
	}

	static void creaTabelle(Connection c) throws Exception {
		// Splits the script on every ';' and runs only pieces that contain CREATE, so blank
		// trailing pieces and any other statements are skipped; the script therefore must not put
		// ';' inside a CREATE statement.
		for (String ddl : new String(Files.readAllBytes(Paths.get("src/main/sql/TFF.sql"))).split(";"))
			if (ddl.contains("CREATE")) c.createStatement().execute(ddl);
	}

	@After
	public void chiudiDatabase() throws Exception {
		db.close();
	}

	PreparedStatement prepara(String sql, Object... v) throws Exception {
		PreparedStatement ps = db.prepareStatement(sql);
		// JDBC parameters are numbered from 1, so v[0] binds to the first '?'.
		for (int i = 0; i < v.length; i++) ps.setObject(i + 1, v[i]);
		return ps;
	}

	void row(String table, Object... v) throws Exception {
		// Builds one placeholder per value, so three values give "values (?,?,?)"; v must list
		// every column of the table in order, and an empty v makes repeat(-1) throw
		// IllegalArgumentException.
		prepara("insert into " + table + " values (?" + ",?".repeat(v.length - 1) + ")", v).executeUpdate();
	}

	/* first column of the first row, null when there is none */
	String uno(String sql, Object... v) throws Exception {
		try (ResultSet rs = prepara(sql, v).executeQuery()) {
			return rs.next() ? rs.getString(1) : null;
		}
	}

	/**
	 * A header with errint "A" is how these tests mark a send that has already been annulled, as
	 * checkProtocollo and setProtocollo show.
	 */
	void invio(String key, String tipo, String protocollo, String errint) throws Exception {
		row("TFF0100F", key, CF, "1", tipo, protocollo, errint, "", "", "", "", "", "", "", "");
	}

	/* the send's cedente (DTE) or cessionario (DTR), with its rappresentante fiscale */
	void soggetto(String key) throws Exception {
		// The eleven-digit value in the second column is what getProgrInvio reports as column 4 of
		// a pending send.
		row("TFF0200F", key, "01234567890", "01234567890", "Rossi Srl", "", "", "Via Roma", "1", "00100", "Roma", "RM", "IT", "", "", "", "", "", "");
		row("TFF0300F", key, "05555555555", "Fisco Srl", "", "");
	}

	/* another party with a document of two summary lines, all flagged errint */
	void parte(String key, String hdr, String paese, String piva, String nazione, String tipoDoc, String errint) throws Exception {
		// The last column is the flag that setAnnullamento checks: rows flagged "M" survive an
		// annulment. An empty paese tests a party without a country code.
		row("TFF0400F", key, hdr, paese, piva, "", "Cliente " + hdr, "", "", "", "", "", "", "", nazione, errint);
		row("TFF3100F", key, hdr, "", "", "", "", "", "", "", "", "Rappr " + hdr, "", "", errint);
		// The second date written here appears as DataRegistrazione in DTR files only; the number
		// "N"+hdr lets a test find each party's document.
		row("TFF0700F", key, hdr, "1", 0, tipoDoc, "", "2026-01-15", "N" + hdr, "", 0, 0, "", "", 0, "", "", "", "2026-01-20", 0, errint, "", 0);
		// The two summary lines are 100 taxed at 22 with 22 of tax, and 50.5 untaxed with Natura
		// N4; the DTE test expects them printed with two decimals, as 100.00, 22.00 and 50.50.
		row("TFF2200F", key, hdr, "1", 100, 22, 22, 0, "", "", errint);
		row("TFF2200F", key, hdr, "1", 50.5, 0, 0, 0, "N4", "", errint);
	}

	/* creaFile as a caller runs it; the file must also validate against the XSD on its own */
	String crea(String key, String tipo, String protocollo) throws Exception {
		File out = new File(dir, "DatiFattura_" + key + ".xml");
		// The flag after the protocol is true exactly when a protocol is given, as it is for an
		// ANN file.
		assertTrue(bus.creaFile(key, CF, "1", tipo, out.getPath(), protocollo, !protocollo.isEmpty(), false));
		assertEquals("Procedura Terminata Correttamente!", bus.getMsg());
		// validate throws on any mismatch with the schema on the classpath, so a file that the BUS
		// accepts but the schema rejects still fails the test.
		SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI)
				.newSchema(getClass().getResource("/xml-resources/jaxb/LANRAREX/DatiFattura_v2.0.xsd"))
				.newValidator().validate(new StreamSource(out));
		return new String(Files.readAllBytes(out.toPath()));
	}

	void invioConDueParti(String key, String tipo) throws Exception {
		invio(key, tipo, "", "");
		soggetto(key);
		parte(key, "00000000010000000001", "IT", "09876543210", "IT", "TD01", "");
		// This party has no IdPaese but does have nation FR; creaFileDTE shows it is written with
		// IdPaese FR and Indirizzo "Dato assente".
		parte(key, "00000000010000000002", "", "12345678901", "FR", "TD04", "");
	}

	@Test
	public void creaFileDTE() throws Exception {
		invioConDueParti("0000000001", "DTE");
		String xml = crea("0000000001", "DTE", "");
		for (String s : new String[] { "<CedentePrestatoreDTE>", "Rossi Srl", "Fisco Srl", "Cliente 00000000010000000001",
				"Cliente 00000000010000000002", "<IdPaese>FR</IdPaese>", "<Indirizzo>Dato assente</Indirizzo>",
				"Rappr 00000000010000000002", "<TipoDocumento>TD01</TipoDocumento>", "<TipoDocumento>TD04</TipoDocumento>",
				"<Data>2026-01-15</Data>", "<Numero>N00000000010000000002</Numero>", "<ImponibileImporto>100.00</ImponibileImporto>",
				"<Imposta>22.00</Imposta>", "<Aliquota>22.00</Aliquota>", "<ImponibileImporto>50.50</ImponibileImporto>",
				"<Natura>N4</Natura>" })
			assertTrue(s, xml.contains(s));
		// Counts the occurrences of a tag as the number of pieces minus one, so two tags give
		// three pieces.
		assertEquals(2, xml.split("<CessionarioCommittenteDTE>").length - 1);
		// DTE files carry no registration date, while the DTR test below expects one per party.
		assertFalse(xml.contains("DataRegistrazione"));
	}

	@Test
	public void creaFileDTR() throws Exception {
		invioConDueParti("0000000001", "DTR");
		String xml = crea("0000000001", "DTR", "");
		assertTrue(xml.contains("<CessionarioCommittenteDTR>") && xml.contains("Rossi Srl"));
		assertEquals(2, xml.split("<CedentePrestatoreDTR>").length - 1);
		// One DataRegistrazione per party, so both parties carry their date.
		assertEquals(2, xml.split("<DataRegistrazione>2026-01-20</DataRegistrazione>").length - 1);
		assertTrue(xml.contains("<Imposta>22.00</Imposta>"));
	}

	void invioSenzaPaese(String key) throws Exception {
		invio(key, "DTE", "", "");
		soggetto(key);
		parte(key, "00000000030000000001", "", "11111111111", "", "TD01", "");
	}

	@Test
	public void creaFileConErroriScriveLaDiagnostica() throws Exception {
		// Three sends share the database: 0000000003 has a party without a country, 0000000004 has
		// the code TD99 and no subject, and 0000000001 is complete.
		invioSenzaPaese("0000000003");
		invio("0000000004", "DTE", "", "");
		parte("0000000004", "00000000040000000001", "IT", "09876543210", "IT", "TD99", "");
		invioConDueParti("0000000001", "DTE");
		File out = new File(dir, "DF3.xml");
		// On failure creaFile returns false, writes no XML file and writes Diagnostica_<key>.txt
		// next to it, naming the party's tax id.
		assertFalse(bus.creaFile("0000000003", CF, "1", "DTE", out.getPath(), false));
		assertEquals("Procedura Terminata con errori!\r\nControllare il file di Diagnostica.", bus.getMsg());
		assertFalse(out.exists());
		String diag = new String(Files.readAllBytes(Paths.get(dir, "Diagnostica_0000000003.txt")));
		assertTrue(diag, diag.contains("CODICE IDENTIFICATIVO FISCALE: 11111111111"));

		// a document type that is not in the format fails while the send is read
		assertFalse(bus.creaFile("0000000004", CF, "1", "DTE", new File(dir, "DF4.xml").getPath(), false));
		// TD99 is not among the TipoDocumentoType constants.
		assertTrue(new String(Files.readAllBytes(Paths.get(dir, "Diagnostica_0000000004.txt"))).contains("TD99"));

		// a good send after the failed ones still succeeds
		crea("0000000001", "DTE", "");
	}

	@Test
	public void creaFileSoloExcelNonValida() throws Exception {
		invioSenzaPaese("0000000003");
		File out = new File(dir, "DF3.xml");
		// With the last argument true, the same send that fails in the test above is written
		// anyway, with the party's IdCodice.
		assertTrue(bus.creaFile("0000000003", CF, "1", "DTE", out.getPath(), true));
		assertTrue(new String(Files.readAllBytes(out.toPath())).contains("<IdCodice>11111111111</IdCodice>"));
	}

	@Test
	public void getProgrInvioElencaGliInviiInAttesa() throws Exception {
		// With no headers in the table, the result is null, not an empty array.
		assertNull(bus.getProgrInvio("", "", "", "", false));
		invio("0000000003", "DTR", "", "");
		invio("0000000002", "DTE", "", "");
		soggetto("0000000002");
		invio("0000000001", "DTE", "99", "");
		invio("0000000004", "ANN", "", "");
		invio("D000000005", "DTE", "", "");
		// Only 0000000002 and 0000000003 come back, in ascending key order. The headers with
		// protocol 99 or type ANN, and the one whose key starts with D, are left out. The rows
		// after index 1 have a null key.
		String[][] r = bus.getProgrInvio("", "", "", "", false);
		assertEquals("[0000000002, " + CF + ", 1, DTE, 01234567890, ]", Arrays.toString(r[0]));
		assertEquals("0000000003", r[1][0]);
		assertEquals("DTR", r[1][3]);
		for (int i = 2; i < r.length; i++) assertNull(r[i][0]);

		// Given a key, the single row takes the tax code, the "2" and the last value from the
		// arguments, but it takes the type DTE from the database.
		r = bus.getProgrInvio("0000000002", "XXIFSH52D48V046C", "2", "SOGG", false);
		assertEquals(1, r.length);
		assertEquals("[0000000002, XXIFSH52D48V046C, 2, DTE, SOGG, ]", Arrays.toString(r[0]));
	}

	@Test
	public void annullamentoDallElencoAlFileANN() throws Exception {
		invioConDueParti("0000000001", "DTE");
		String key = bus.getProgrInvio("", "", "", "", false)[0][0];
		assertEquals("", bus.setProtocollo(key, "12345"));
		assertEquals("", bus.checkProtocollo(key, "12345"));
		// This overload, which has a protocol, hands out the counter plus one, here 41 + 1 = 42,
		// and stores the new value back in TFNUM00F.
		String nuovo = bus.getProgrInvio(key, "", "", "", "12345", false)[0][0];
		assertEquals("0000000042", nuovo);
		assertEquals("0000000042", uno("select PJNINV from TFNUM00F"));
		// Links the original send to the new number; the ANN file then carries the original
		// protocol as IdFile.
		assertEquals("", bus.setAnnullamento(key, "12345", nuovo, false));
		String xml = crea(nuovo, "ANN", "12345");
		// Matches the writer's exact layout: "\n" line ends with four and eight spaces of
		// indentation.
		assertTrue(xml.contains("<ANN>\n        <IdFile>12345</IdFile>\n    </ANN>"));
		assertFalse(xml.contains("<DTE>") || xml.contains("<DTR>"));
	}

	@Test
	public void getTFF0100FDalPiuRecenteConLAnnullativo() throws Exception {
		invio("0000000001", "DTE", "P1", "");
		invio("0000000002", "DTR", "", "");
		bus.setAnnullamento("0000000001", "P1", "0000000003", false);
		ResultSet rs = bus.getTFF0100F();
		String righe = "";
		while (rs.next())
			righe += rs.getString(1) + rs.getString(2) + rs.getString(3) + rs.getString(4) + rs.getString(5) + ";";
		// All rows are read before closeConn is called on the BUS.
		bus.closeConn();
		// Rows come newest key first. In row 0000000001 the last three columns are its protocol,
		// the A flag and the key of its annulling send.
		assertEquals("0000000003ANNnull;0000000002DTRnull;0000000001DTEP1A0000000003;", righe);
	}

	@Test
	public void setProtocollo() throws Exception {
		invio("0000000001", "DTE", "", "");
		// A send already flagged "A" and a key with no header both give the same failure message.
		invio("0000000002", "DTE", "", "A");
		assertEquals("", bus.setProtocollo("0000000001", "P1"));
		assertEquals("P1", uno("select P1_PROTOCOLLO from TFF0100F where P1_KEYPRGINVIO=?", "0000000001"));
		assertEquals("Aggiornamento Fallito!", bus.setProtocollo("0000000002", "P2"));
		assertEquals("Aggiornamento Fallito!", bus.setProtocollo("0000000009", "P9"));
		// a database without the tables is an error, not a success
		assertTrue(new DatiFatturaBUS("", "vuota", "", "", dir, "SQLITE").setProtocollo("0000000001", "P1").contains("TFF0100F"));
	}

	@Test
	public void checkProtocollo() throws Exception {
		invio("0000000001", "DTE", "P1", "");
		invio("0000000002", "DTE", "P2", "A");
		invio("0000000003", "ANN", "P3", "A");
		assertEquals("", bus.checkProtocollo("0000000001", "P1"));
		assertEquals("Progressivo/Protocollo Inesistente!", bus.checkProtocollo("0000000001", "P2"));
		assertEquals("Progressivo/Protocollo già Annullato!", bus.checkProtocollo("0000000002", "P2"));
		// Key 0000000003 is both an ANN and flagged "A", yet the ANN message wins, so the type is
		// checked before the annulled flag.
		assertEquals("Impossibile Annullare un Annullativo!", bus.checkProtocollo("0000000003", "P3"));
	}

	int righe(String table, String pref, String key) throws Exception {
		// pref is the table's column prefix, so "P4" counts rows by P4_KEYPRGINVIO.
		return Integer.parseInt(uno("select count(*) from " + table + " where " + pref + "_KEYPRGINVIO=?", key));
	}

	@Test
	public void setAnnullamento() throws Exception {
		invio("0000000001", "DTE", "P1", "");
		soggetto("0000000001");
		parte("0000000001", "00000000010000000001", "IT", "09876543210", "IT", "TD01", "");
		// This second party is flagged "M", so its rows must survive the annulment.
		parte("0000000001", "00000000010000000002", "IT", "09876543211", "IT", "TD01", "M");
		assertEquals("Progressivo/Protocollo Inesistente!", bus.setAnnullamento("0000000001", "P9", "0000000042", false));
		// With the last argument false, the call flags the original "A", creates an ANN header
		// under the new key, and copies the protocol into that key's TFF0700F row. It deletes the
		// subject rows and every party row that is not flagged "M". The two summary lines left are
		// those of the kept party.
		assertEquals("", bus.setAnnullamento("0000000001", "P1", "0000000042", false));
		assertEquals("A", uno("select P1_ERRINT from TFF0100F where P1_KEYPRGINVIO=?", "0000000001"));
		assertEquals("ANN", uno("select P1_TIPOINVIO from TFF0100F where P1_KEYPRGINVIO=?", "0000000042"));
		assertEquals("P1", uno("select P7_PROTOCOLLO from TFF0700F where P7_KEYPRGINVIO=?", "0000000042"));
		assertEquals(0, righe("TFF0200F", "P2", "0000000001") + righe("TFF0300F", "P3", "0000000001"));
		// only the rows flagged M stay
		assertEquals(1, righe("TFF0400F", "P4", "0000000001"));
		assertEquals(1, righe("TFF3100F", "PH", "0000000001"));
		assertEquals(1, righe("TFF0700F", "P7", "0000000001"));
		assertEquals(2, righe("TFF2200F", "PL", "0000000001"));

		invio("0000000002", "DTE", "P2", "");
		soggetto("0000000002");
		// With the last argument true, the original is still flagged "A" and its subject is
		// deleted, but no ANN header or document row is created under the new key.
		assertEquals("", bus.setAnnullamento("0000000002", "P2", "0000000043", true));
		assertEquals(0, righe("TFF0200F", "P2", "0000000002") + righe("TFF0100F", "P1", "0000000043") + righe("TFF0700F", "P7", "0000000043"));
		assertEquals("A", uno("select P1_ERRINT from TFF0100F where P1_KEYPRGINVIO=?", "0000000002"));
	}

	@Test
	public void getConnessioneSQLite() throws Exception {
		GetConnectionBUS g = new GetConnectionBUS();
		// The folder works with or without a trailing slash.
		for (String path : new String[] { dir, dir + "/" }) {
			Connection c = g.getConnessione("", "ditta", "", "", path, "SQLITE");
			ResultSet rs = c.createStatement().executeQuery("select PJNINV from TFNUM00F");
			assertTrue(rs.next());
			assertEquals("0000000041", rs.getString(1));
			c.close();
		}
		// The type is matched case-sensitively: "sqlite" gives null, not a connection.
		assertNull(g.getConnessione("", "ditta", "", "", dir, "sqlite"));
	}

	@Test
	public void getConnessioneAccess() throws Exception {
		String file = dir + "/ditta.accdb";
		// UCanAccess creates a new Access file here, and the tables come from the same script as
		// for SQLite.
		try (Connection c = DriverManager.getConnection("jdbc:ucanaccess://" + file + ";newdatabaseversion=V2010", "", "")) {
			creaTabelle(c);
			PreparedStatement ps = c.prepareStatement("insert into TFNUM00F values (?)");
			ps.setString(1, "0000000041");
			ps.executeUpdate();
		}
		// For ACCESS the second argument is the full file path and the folder argument is empty,
		// unlike SQLite, where the library and folder are separate.
		Connection c = new GetConnectionBUS().getConnessione("", file, "", "", "", "ACCESS");
		ResultSet rs = c.createStatement().executeQuery("select PJNINV from TFNUM00F");
		assertTrue(rs.next());
		assertEquals("0000000041", rs.getString(1));
		c.close();
	}
}
