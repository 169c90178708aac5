/*
 * Builds the invoice-data XML for one send ("progressivo invio") from JDBC tables and manages the
 * send records behind it: listing sends, drawing new numbers, storing protocols and annulling.
 * creaFile fills a DatiFatturaType header, then calls getDTE, getDTR or getANN to load the body,
 * and marshals the tree with JAXB, optionally validated against the bundled XSD. On failure it
 * writes a diagnostic text file instead. One connection, three statements and their result sets
 * are kept in fields. The helper readers take their data from the current row of rst, rstTipoDoc
 * or rstDett, so each must run while its cursor is on the intended row. Failures are gathered in
 * isError and gesMsg, which getMsg returns.
 */
package lanraRex;

import it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2.ANNType;
import it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2.AltriDatiIdentificativiNoCAPType;
import it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2.AltriDatiIdentificativiNoSedeType;
import it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2.CedentePrestatoreDTEType;
import it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2.CedentePrestatoreDTRType;
import it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2.CessionarioCommittenteDTEType;
import it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2.CessionarioCommittenteDTRType;
import it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2.DTEType;
import it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2.DTRType;
import it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2.DatiFatturaBodyDTEType;
import it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2.DatiFatturaBodyDTRType;
import it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2.DatiFatturaHeaderType;
import it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2.DatiFatturaType;
import it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2.DatiGeneraliDTRType;
import it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2.DatiGeneraliType;
import it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2.DatiIVAType;
import it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2.DatiRiepilogoType;
import it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2.DeducibileType;
import it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2.DichiaranteType;
import it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2.IdFiscaleITIvaType;
import it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2.IdFiscaleITType;
import it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2.IdFiscaleType;
import it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2.IdentificativiFiscaliITType;
import it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2.IdentificativiFiscaliNoIVAType;
import it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2.IdentificativiFiscaliType;
import it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2.IndirizzoNoCAPType;
import it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2.IndirizzoType;
import it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2.NaturaType;
import it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2.NazioneITType;
import it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2.RappresentanteFiscaleITType;
import it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2.RappresentanteFiscaleType;
import it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2.RettificaType;
import it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2.TipoDocumentoType;
import it.gov.agenziaentrate.ivaservizi.docs.xsd.fatture.v2.VersioneType;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;
import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventHandler;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

public class DatiFatturaBUS {	
	/**
	 * Created lazily by initConn on first use and kept for the object's lifetime.
	 */
	GetConnectionBUS getConnectionBUS;	
	Connection conn = null; 
	/**
	 * Three statements, because JDBC lets only one open ResultSet per Statement and the readers
	 * nest. authStat drives the outer queries and updates, authStatTipoDoc runs the per-header
	 * TFF3100F/TFF0700F queries, and authStatDett runs the innermost TFF2200F and soggetto
	 * lookups.
	 */
	Statement authStat, authStatTipoDoc, authStatDett;
	/**
	 * Cursors of authStat, authStatTipoDoc and authStatDett in that order; the private helper
	 * readers take their values from whichever row these are currently on.
	 */
	ResultSet rst, rstTipoDoc, rstDett;   
	/**
	 * Passed unchanged to getConnessione. fTipoDB also picks SQL variants: "SQLITE" changes date
	 * reading, decimal padding, the D-prefix filter and the substring function, and "ORACLE" also
	 * uses substr.
	 */
	String fIndirizzoIP, fLibSoc, fUtente, fPsw, fTipoDB, fPathSQLite;
	/**
	 * Last status or error text: creaFile always overwrites it with an outcome message, while the
	 * readers store exception text here.
	 */
	private String gesMsg = "";
	/**
	 * Reset at the start of creaFile; set by getDTE, getDTR or getDatiRiepilogoType when reading
	 * fails, and checked by creaFile to skip marshalling.
	 */
	boolean isError=false;
	VarieBUS varieBUS = new VarieBUS ();
	DatiFatturaType datiFatturaType;
	String[][] allProgrInvio=null;
	/**
	 * Filled by the validation handler through getStringErrorEvent with a readable identifier of
	 * the failing element, put before the exception text in the diagnostic file, then cleared.
	 */
	String errorDiag = ""; 

	/**
	 * Only stores the connection parameters; no connection is opened until a method calls
	 * initConn.
	 */
	public DatiFatturaBUS(String aIndirizzoIP, String aLibSoc, String aUtente, String aPsw, String aPathSQLite, String aTipoDB) {
		fIndirizzoIP=aIndirizzoIP;
		fLibSoc=aLibSoc;
		fUtente=aUtente;
		fPsw=aPsw;
		fTipoDB=aTipoDB;
		fPathSQLite=aPathSQLite;
	}

	/**
	 * A connection already open is used again, and authStat is recreated on every call. Errors are
	 * only printed and leave the statements unset.
	 */
	private void initConn() {  
		try{ 
			if(getConnectionBUS==null)
				getConnectionBUS = new GetConnectionBUS();  
			if(conn==null) conn = getConnectionBUS.getConnessione(fIndirizzoIP, fLibSoc, fUtente, fPsw, fPathSQLite, fTipoDB); 
			if(conn!=null) authStat = conn.createStatement();   
			// Unlike authStat, these two are created only while null, so they survive between
			// calls until closeConn clears them.
			if(authStatDett==null) authStatDett = conn.createStatement();  
			if(authStatTipoDoc==null) authStatTipoDoc = conn.createStatement();  
		}catch (Exception e) { 
			e.printStackTrace(); }
	}

	public void closeConn(){
		try{ 
			// Result sets are closed before their statements and those before the connection; each
			// field is nulled so the next initConn opens everything again. An exception from any
			// close skips the remaining ones and is only printed.
			if(rst!=null) { rst.close(); rst=null;} 
			if(rstDett!=null) { rstDett.close(); rstDett=null;} 
			if(rstTipoDoc!=null) { rstTipoDoc.close(); rstTipoDoc=null;}	
			if(authStat!=null) { authStat.close(); authStat=null;} 
			if(authStatDett!=null) { authStatDett.close(); authStatDett=null;} 
			if(authStatTipoDoc!=null) { authStatTipoDoc.close(); authStatTipoDoc=null;}	
			if(conn!=null) { conn.close(); conn=null;}			 
		}catch (Exception e) { 
			e.printStackTrace(); }
	}

	/* raddoppia gli apici per l'uso dentro stringhe SQL */
	private String sqlStr(String aVal) {
		// A null stays null. An example: O'Neil becomes O''Neil, so the value stays one literal
		// when wrapped in single quotes.
		return aVal == null ? null : aVal.replace("'", "''");
	}

	public String[][] getProgrInvio(String aProgrInvio, String fCodiceDich, String fCodCaricaDich, String fSoggetto, boolean isCheckAll) {
		// Passes an empty protocol, so only headers whose P1_PROTOCOLLO is empty are listed and no
		// new numbers are drawn.
		return getProgrInvio(aProgrInvio, fCodiceDich, fCodCaricaDich, fSoggetto, "", isCheckAll); 
	}


	/**
	 * Returns one row of six strings per matching header: progressivo, dichiarante codice fiscale,
	 * carica, tipo invio, soggetto and error text. Empty arguments are filled from the database.
	 * It returns null when nothing matches, and on any exception it returns a single row whose
	 * column 5 holds the exception text.
	 */
	public String[][] getProgrInvio(String aProgrInvio, String fCodiceDich, String fCodCaricaDich, String fSoggetto, String aProtocollo, boolean isCheckAll) {
		String aKey="";
		// An empty aProgrInvio adds no key condition, so every header that passes the other
		// filters is listed.
		if(!aProgrInvio.trim().equals(""))
			aKey = "P1_KEYPRGINVIO='" + sqlStr(aProgrInvio) + "' and "; 

		String[][] outputArr;
		boolean isAnn=false;
		// An empty protocol selects headers not yet protocolled. A given protocol selects the send
		// to annul and sets isAnn, so each listed row gets a freshly drawn progressivo.
		if(aProtocollo.trim().equals(""))  
			aProtocollo = "P1_PROTOCOLLO = '' "; 
		else{
			isAnn=true;
			aProtocollo = "P1_PROTOCOLLO = '" + sqlStr(aProtocollo) + "' ";}

		try{
			initConn();
			int numRighe=0;
			// On non-SQLite databases keys starting with D are filtered in SQL; on SQLite they are
			// skipped by the check in the loop instead.
			String notLike="P1_KEYPRGINVIO not like 'D%' and ";
			if(fTipoDB.equals("SQLITE")) notLike="";
			// aProtocollo always ends with a space, which is what keeps "order by" separated when
			// the second query appends it.
			String aWhere = "WHERE " + aKey + notLike + "P1_TIPOINVIO <> 'ANN' and " + aProtocollo; 
			String query = "SELECT count(*) FROM TFF0100F " + aWhere;			
			rst = authStat.executeQuery(query);
			// The count is read as text and parsed, which works for whatever numeric column type
			// the driver returns.
			if(rst.next()) numRighe = Integer.parseInt(rst.getString(1));
			if(numRighe==0) { closeConn(); return null; }

			// The array is sized from the count query, so the loop below must not write more than
			// numRighe rows.
			outputArr = new String[numRighe][6];

			// Row 0 is pre-filled from the arguments and then overwritten by the first fetched
			// row; it only stays as is if the loop stores nothing.
			outputArr[0][0] = aProgrInvio;
			outputArr[0][1] = fCodiceDich;
			outputArr[0][2] = fCodCaricaDich;
			outputArr[0][3] = "";
			outputArr[0][4] = fSoggetto;
			outputArr[0][5] = "";


			query = "SELECT  P1_KEYPRGINVIO, P1_CODFISCDICH , P1_CODCARICADICH ,P1_TIPOINVIO FROM TFF0100F " + aWhere + "order by P1_KEYPRGINVIO asc";			 
			rst = authStat.executeQuery(query);
			int contatore=0; 				

			while(rst.next()){ 
				// Same D-prefix exclusion as in SQL; needed for SQLite, where the WHERE clause
				// omits it.
				if(rst.getString("P1_KEYPRGINVIO").trim().startsWith("D")) continue;
				
				outputArr[contatore][0]=rst.getString(1).trim(); // progressivo invio

				// codice fiscale se è vuoto
				if(fCodiceDich.trim().equals("")) outputArr[contatore][1] = rst.getString(2).trim();
				else outputArr[contatore][1] = fCodiceDich;

				// codice carica se è vuoto
				if(fCodCaricaDich.trim().equals("")) outputArr[contatore][2] = rst.getString(3).trim();
				else outputArr[contatore][2] = fCodCaricaDich;
				outputArr[contatore][3] = rst.getString(4).trim(); // tipo fattura 

				// codice soggetto se è vuoto
				if(fSoggetto.trim().equals("") && !outputArr[contatore][0].trim().equals("")){
					// Uses authStatDett so that rst, still being iterated, is not replaced; the
					// soggetto is the P2_FISCIVACOD of the first TFF0200F row for that send.
					rstDett = authStatDett.executeQuery(getTFF0200F(outputArr[contatore][0]));
					if(rstDett.next()) outputArr[contatore][4] = rstDett.getString("P2_FISCIVACOD").trim();
				}
				// nuovo progressivo invio per l'annullamento
				if(isAnn && !outputArr[contatore][0].trim().equals(""))
					outputArr[contatore][0] = getNewProgrInvio(aProgrInvio);

				// Stops once numRighe rows are stored, so the index never passes the array size
				// even if the second query returns more rows than were counted.
				if(contatore==numRighe-1) break;
				contatore++; 
			} 
			closeConn();
		}catch(Exception e) { 
			e.printStackTrace();
			// The fallback row keeps the requested progressivo and soggetto so the caller can
			// still show which send failed.
			outputArr = new String[1][6];
			outputArr[0][0] = aProgrInvio;
			outputArr[0][1] = "";
			outputArr[0][2] = "";
			outputArr[0][3] = ""; 
			outputArr[0][4] = fSoggetto;
			outputArr[0][5] = e.toString();
			closeConn();
		}
		return outputArr;
	}

	/**
	 * Returns the live rst cursor, so the caller must read it before any other method of this
	 * object reuses authStat or calls closeConn. The left join adds the TFF0700F send that shares
	 * a non-empty protocol (the annulment row), and DISTINCT drops duplicates the join can
	 * produce. On error it returns null with the text in gesMsg.
	 */
	public ResultSet getTFF0100F() {
		try {
			initConn();
			String query = "select DISTINCT P1_KEYPRGINVIO,P1_TIPOINVIO,P1_PROTOCOLLO,P1_ERRINT, P7_KEYPRGINVIO from TFF0100F left join TFF0700F on (P1_PROTOCOLLO = P7_PROTOCOLLO and P7_PROTOCOLLO<>'') order by P1_KEYPRGINVIO DESC";
			rst = authStat.executeQuery(query);
		}
		catch (Exception e) { 
			e.printStackTrace();
			gesMsg = e.toString();
			closeConn();
			rst=null;
		}
		return rst;
	}

	/**
	 * Draws the next number: reads PJNINV, adds one, left-pads to ten digits, writes it back and
	 * returns the padded value. An example: "0000000041" parses to 41, becomes 42 and is stored
	 * and returned as "0000000042". The update has no WHERE, so the table is treated as a single
	 * counter row.
	 */
	private String getNewProgrInvio(String oldProgrInvio){
		String newProgrInvio=oldProgrInvio, _PJNINV="";
		try {
			initConn();
			// A result set of its own, because getProgrInvio is still reading rst.
			ResultSet rstNum=authStat.executeQuery("select PJNINV from TFNUM00F");	 
			if(rstNum.next()){ 
				newProgrInvio = "" + (Integer.parseInt(rstNum.getString("PJNINV").trim()) + 1); 
				_PJNINV=newProgrInvio;
				// Adds one zero per missing digit: a two-digit value runs x from 2 to 9 and gains
				// eight zeros; values of ten or more digits are left as they are.
				for(int x=_PJNINV.length(); x<10; x++) 
					_PJNINV = "0" + _PJNINV; 
				authStat.executeUpdate("update TFNUM00F set PJNINV ='" + _PJNINV + "' ");
				newProgrInvio=_PJNINV;
			} 
			rstNum.close();
		}catch(Exception e) { throw new RuntimeException(e); }
		// If TFNUM00F has no row, the old progressivo is returned unchanged. A failure reaches the
		// catch of getProgrInvio.
		return newProgrInvio;
	}

	/**
	 * Stores the protocol only on a header with this key whose P1_ERRINT is empty, so annulled
	 * sends are not touched. Returns an empty string on success, a message when no row matched, or
	 * the exception text.
	 */
	public String setProtocollo(String aProgrInvio, String aProtocollo){ 
		String aMsg="";
		try{
			initConn();
			int count = authStat.executeUpdate("Update TFF0100F set P1_PROTOCOLLO = '" + sqlStr(aProtocollo) + "' " +
					"WHERE " + 
					"P1_KEYPRGINVIO = '"+sqlStr(aProgrInvio)+"' and P1_ERRINT='' " ); 
			if(count==0) aMsg="Aggiornamento Fallito!";
			closeConn();
		}catch(Exception e) { e.printStackTrace(); aMsg=e.toString(); closeConn(); }		
		return aMsg;
	}



	/**
	 * Returns an empty string when the send may be annulled. Otherwise it returns a message for a
	 * missing key/protocol pair, an already annulled send, or a send that is itself an annulment.
	 * Because the ANN test runs last, its message wins when both apply.
	 */
	public String checkProtocollo(String aProgrInvio, String aProtocollo){
		String aMsg="", aP1_ERRINT="", aP1_TIPOINVIO="";
		int count = 0;
		try{
			initConn();
			// Grouping lets count(*) sit beside the two columns; only the first group is read.
			rst=authStat.executeQuery("SELECT count(*),P1_ERRINT,P1_TIPOINVIO FROM TFF0100F WHERE P1_KEYPRGINVIO='" + sqlStr(aProgrInvio)+ "' and " + "P1_PROTOCOLLO = '" + sqlStr(aProtocollo) + "' " + "group by P1_ERRINT,P1_TIPOINVIO" ); 
			if(rst.next()) 
			{ 
				count=Integer.parseInt(rst.getString(1).trim()); 
				aP1_ERRINT=rst.getString("P1_ERRINT").trim();
				aP1_TIPOINVIO=rst.getString("P1_TIPOINVIO").trim();
			}
			if(count==0) aMsg="Progressivo/Protocollo Inesistente!";
			else{
				if(!aP1_ERRINT.trim().equals(""))
					aMsg="Progressivo/Protocollo già Annullato!"; 
				if(aP1_TIPOINVIO.trim().equals("ANN"))
					aMsg="Impossibile Annullare un Annullativo!";
			}
			closeConn();
		}catch(Exception e) { 
			e.printStackTrace(); 
			aMsg=e.toString(); closeConn(); }			
		return aMsg; 
	}

	/**
	 * Annuls a send. It flags the old header with 'A' and, unless isDelete is set, writes a new
	 * ANN header and a TFF0700F row carrying the old protocol. It then deletes the old detail rows
	 * except those flagged 'M', and on non-SQLite databases re-keys those 'M' rows. Returns an
	 * empty string on success or a message.
	 */
	public String setAnnullamento(String aProgrInvioOld, String aProtocollo, String aProgrInvioNew, boolean isDelete){ 
		String aMsg="";
		int count = 0;
		try{
			initConn(); 

			//UPDATE HEADER: mette 'A' a P1_ERRINT		
			count = authStat.executeUpdate("Update TFF0100F set P1_ERRINT = 'A'" +
					"WHERE " +
					"P1_KEYPRGINVIO='" + sqlStr(aProgrInvioOld) + "' and " + "P1_PROTOCOLLO = '" + sqlStr(aProtocollo) + "' "  ); 

			// When nothing was flagged, no insert or delete is done.
			if(count==0) aMsg="Progressivo/Protocollo Inesistente!";
			else{
				//insert nuovo PROGR INVIO in TFF0100F 
				if(!isDelete) 
					count = authStat.executeUpdate("insert into TFF0100F values " +
							"('" + sqlStr(aProgrInvioNew) + "'," + 
							"'','','ANN','','','','','','','','','','')");	


				//insert nuovo PROGR INVIO in TFF0700F
				if(count>0){	
					if(!isDelete){ 
						// Today's date formatted as four-digit year, month and day joined by
						// dashes, stored in two columns of the new row.
						String dd = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
						// Positional insert of twenty-two values. The old protocol goes into
						// P7_PROTOCOLLO, which is what the join in getTFF0100F uses to link the
						// annulled header to this annulment row.
						count = authStat.executeUpdate("insert into TFF0700F values " +
								"('" + sqlStr(aProgrInvioNew) + "'," + 
								"'','',0,'','','" + dd + "','','', 0," +
								" 0,'','', 0,'','','',"+	 
								"'" + dd + "', 0,'','"+sqlStr(aProtocollo)+"',0)"); 
					}
					//delete ALL	
					authStat.executeUpdate("delete from TFF0200F where P2_KEYPRGINVIO='" + sqlStr(aProgrInvioOld) + "' ");  
					authStat.executeUpdate("delete from TFF0300F where P3_KEYPRGINVIO='" + sqlStr(aProgrInvioOld) + "' "); 
					authStat.executeUpdate("delete from TFF0400F where P4_KEYPRGINVIO='" + sqlStr(aProgrInvioOld) + "' and P4_ERRINT<>'M' "); 
					authStat.executeUpdate("delete from TFF0700F where P7_KEYPRGINVIO='" + sqlStr(aProgrInvioOld) + "' and P7_ERRINT<>'M' "); 
					authStat.executeUpdate("delete from TFF2200F where PL_KEYPRGINVIO='" + sqlStr(aProgrInvioOld) + "' and PL_ERRINT<>'M' "); 
					authStat.executeUpdate("delete from TFF3100F where PH_KEYPRGINVIO='" + sqlStr(aProgrInvioOld) + "' and PH_ERRINT<>'M' ");
					//UPDATE dei record con ERRINT 'M' (non su SQLITE)
					if(!fTipoDB.equals("SQLITE")){
						// The old header still exists (it is only flagged 'A'), so its tipo invio
						// can be read here to build the new key of the 'M' rows.
						String aTipoInvio="select P1_TIPOINVIO from TFF0100F where P1_KEYPRGINVIO='" + sqlStr(aProgrInvioOld) + "' ";
						rst=authStat.executeQuery(aTipoInvio); 
						if(rst.next()) 
							aTipoInvio=rst.getString("P1_TIPOINVIO").trim(); 
						authStat.executeUpdate(getUpdateStr_M("TFF0400F", "P4", aProgrInvioOld, aTipoInvio));
						authStat.executeUpdate(getUpdateStr_M("TFF0700F", "P7", aProgrInvioOld, aTipoInvio));
						authStat.executeUpdate(getUpdateStr_M("TFF2200F", "PL", aProgrInvioOld, aTipoInvio));
						authStat.executeUpdate(getUpdateStr_M("TFF3100F", "PH", aProgrInvioOld, aTipoInvio));
					}

				}
				if(count==0) aMsg="Errata Scrittura Progressivo per Annullamento!";
			}
			closeConn();
		}catch(Exception e) { 			
			e.printStackTrace();
			aMsg=e.toString(); closeConn(); }			      

		return aMsg;
	}

	/**
	 * Builds the UPDATE that moves rows flagged 'M' off the annulled send. It cuts KEYHEADERFATT
	 * to its first 17 characters and sets KEYPRGINVIO to the tipo followed by 0000001. An example
	 * with TFF0400F, P4 and DTE: P4_KEYPRGINVIO becomes 'DTE0000001' for the 'M' rows of the old
	 * progressivo.
	 */
	private String getUpdateStr_M(String aTab, String aPref, String aProgrInvioOld, String aTipoInvio){
		String sub=" substring";
		// SQLite and Oracle name the function substr; other databases get substring.
		if(fTipoDB.trim().equalsIgnoreCase("SQLITE") || fTipoDB.trim().equalsIgnoreCase("ORACLE")) sub=" substr";
		return "Update " + aTab + " set " + aPref + "_KEYHEADERFATT = " + sub + "(" + aPref + "_KEYHEADERFATT,1,17), " + aPref + "_KEYPRGINVIO = '" + sqlStr(aTipoInvio) + "0000001' " +
		"where  " + aPref + "_ERRINT = 'M' and " + aPref + "_KEYPRGINVIO = '" + sqlStr(aProgrInvioOld) + "'";
	}

	public boolean creaFile(String aProgrInvio, String aCodFiscDich, String aCodCaricaDich, String aTipoInvio, String aPathOutput, boolean isSoloExcel){
		// Shortcut for a normal DTE or DTR send: empty protocol and no annulment.
		return  creaFile( aProgrInvio,  aCodFiscDich,  aCodCaricaDich,  aTipoInvio,  aPathOutput, "", false, isSoloExcel);
	}


	/**
	 * Builds and writes one send and returns true on success. The body is chosen
	 * case-insensitively by aTipoInvio: DTE, DTR or ANN (ANN uses aProtocollo); any other value
	 * leaves the body empty. gesMsg receives the outcome text. On failure any output file is
	 * deleted and a diagnostic file is written next to it.
	 */
	public boolean creaFile(String aProgrInvio, String aCodFiscDich, String aCodCaricaDich, String aTipoInvio, String aPathOutput, String aProtocollo, boolean isAnnullamento, boolean isSoloExcel){
		boolean vRc=true; 
		isError=false;
		datiFatturaType = new DatiFatturaType();

		DatiFatturaHeaderType datiFatturaHeaderType = new DatiFatturaHeaderType();
		DichiaranteType dichiaranteType = new DichiaranteType();
		// The dichiarante block is added only when a codice fiscale is given.
		if(!aCodFiscDich.trim().equals("")){
			dichiaranteType.setCodiceFiscale(aCodFiscDich); 
			// The carica must be numeric; this parse is outside any try, so a bad value throws to
			// the caller.
			dichiaranteType.setCarica(Integer.parseInt(aCodCaricaDich));  
			datiFatturaHeaderType.setDichiarante(dichiaranteType);
		}
		datiFatturaHeaderType.setProgressivoInvio(aProgrInvio);
		datiFatturaType.setDatiFatturaHeader(datiFatturaHeaderType);
		datiFatturaType.setVersione(VersioneType.DAT_10);

		if(aTipoInvio.equalsIgnoreCase("DTE"))  datiFatturaType.setDTE(getDTE(aProgrInvio)); 
		if(aTipoInvio.equalsIgnoreCase("DTR"))  datiFatturaType.setDTR(getDTR(aProgrInvio)); 
		if(aTipoInvio.equalsIgnoreCase("ANN"))  datiFatturaType.setANN(getANN(aProtocollo));

		String aNomeFile="DatiFattura_v2.0.xsd";
		// Classpath resource path of the schema, used only when validation is on.
		String aFileXSD = "/xml-resources/jaxb/LANRAREX/" + aNomeFile;

		//crea il file XML
		File fileOut = new File(aPathOutput);

		// file di diagnostica nella stessa cartella
		String dir = fileOut.getParent();
		// The diagnostic file sits in the output file's folder and carries the progressivo in its
		// name.
		File fileDiag = new File(dir + File.separator + "Diagnostica_" + aProgrInvio + ".txt");
		// Reading failed before marshalling, so aFileXSD is reused to carry the error text into
		// the diagnostic file and no XML is written.
		if(isError){ 
			aFileXSD = gesMsg;  
			gesMsg = "Procedura Terminata con errori!\r\nControllare il file di Diagnostica.";
			vRc=false;
		} else { 	
			try { 
				JAXBContext jaxbContext = JAXBContext.newInstance(DatiFatturaType.class);
				Marshaller jaxbMarshaller = jaxbContext.createMarshaller(); 
				jaxbMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE); 				

				boolean isDIAG = false;  
				// isSoloExcel skips schema validation, so the XML is written without checks
				// against the XSD.
				if(!isSoloExcel){ 
					SchemaFactory sf = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI); 
					URL xsdUrl = this.getClass().getResource(aFileXSD);
					Schema schema = sf.newSchema(xsdUrl);

					jaxbMarshaller.setSchema(schema);

					jaxbMarshaller.setEventHandler(new ValidationEventHandler() {  
						@Override
						public boolean handleEvent(ValidationEvent event){
							// The event is printed and turned into a readable identifier in
							// errorDiag.
							System.out.println(event); 
							getStringErrorEvent(event); 
							// false fa fallire la validazione e quindi il marshalling
							return false;
						}});
				}
				// Wrapping in a JAXBElement gives the marshaller the root element name and
				// namespace for DatiFattura.
				QName qName = new QName("http://ivaservizi.agenziaentrate.gov.it/docs/xsd/fatture/v2.0", "DatiFattura"); 
				JAXBElement<DatiFatturaType> root = new JAXBElement<DatiFatturaType>(qName, DatiFatturaType.class, datiFatturaType); 
				jaxbMarshaller.marshal(root, fileOut);				
			} catch (Exception e) {
				e.printStackTrace();   
				// The identifier captured by the validation handler comes first, then the
				// exception that stopped marshalling.
				aFileXSD = errorDiag + "\r\n" + e.toString();
				gesMsg = "Procedura Terminata con errori!\r\nControllare il file di Diagnostica.";
				errorDiag="";
				vRc=false;
			}
		} 
		// On failure any partial XML is removed, and the file holds a DIAGNOSTICA: line, a CRLF
		// and the error text.
		if(!vRc){
			try { 
				if(fileOut.exists()) fileOut.delete();
				FileWriter fw = new FileWriter(fileDiag);
				fw.write("DIAGNOSTICA:");
				fw.write("\r\n");
				fw.write(aFileXSD); 				
				fw.flush();
				fw.close();
			} catch (IOException i) {
				i.printStackTrace();
				gesMsg = "Impossibile creare il file di Diagnostica!"; 
			}
		} else gesMsg = "Procedura Terminata Correttamente!";
		return vRc;
	}




	/****************************************************** GET DTE ***********************************************************/
	private DTEType getDTE(String aProgrInvio){
		DTEType dTEType = new DTEType();

		CedentePrestatoreDTEType cedentePrestatoreDTEType = new CedentePrestatoreDTEType();
		RettificaType rettificaType = new RettificaType();
		try {
			initConn(); 
			rst=authStat.executeQuery(getTFF0200F(aProgrInvio)); 
			AltriDatiIdentificativiNoSedeType altriDatiIden = new AltriDatiIdentificativiNoSedeType(); 
			IdentificativiFiscaliITType identificativiFiscaliITType;

			// Only the first TFF0200F row is used; with no row the cedente stays without
			// identifiers.
			if(rst.next()) {	
				IdFiscaleITType idFiscaleITType = new IdFiscaleITType();  
				// The cedente's fiscal country is always IT.
				idFiscaleITType.setIdPaese(NazioneITType.IT);				
				if(!isEmpty(rst.getString("P2_FISCIVACOD"))) idFiscaleITType.setIdCodice(rst.getString("P2_FISCIVACOD").trim());
				identificativiFiscaliITType = new IdentificativiFiscaliITType();            
				identificativiFiscaliITType.setIdFiscaleIVA(idFiscaleITType);  
				if(!isEmpty(rst.getString("P2_CODFISCALE"))) identificativiFiscaliITType.setCodiceFiscale(rst.getString("P2_CODFISCALE").trim());
				cedentePrestatoreDTEType.setIdentificativiFiscali(identificativiFiscaliITType);
				// getAltriDatiIden reads the current rst row, so it must run before rst is
				// reassigned to the TFF0300F query.
				altriDatiIden = getAltriDatiIden(altriDatiIden);
				cedentePrestatoreDTEType.setAltriDatiIdentificativi(altriDatiIden);
			}//TFF0200F 
			dTEType.setCedentePrestatoreDTE(cedentePrestatoreDTEType);


			rst=authStat.executeQuery(getTFF0300F(aProgrInvio));
			if(rst.next()) { 
				// The representative is attached only if at least one of its fields is non-empty,
				// and its VAT id only if a code is present.
				boolean isPresent0=false;	
				RappresentanteFiscaleITType rapprFiscaleITType = new RappresentanteFiscaleITType();
				IdFiscaleITIvaType idFiscaleITIvaType = new IdFiscaleITIvaType();  
				idFiscaleITIvaType.setIdPaese(NazioneITType.IT);				
				if(!isEmpty(rst.getString("P3_FISCIVACODICE"))) {isPresent0=true; idFiscaleITIvaType.setIdCodice(rst.getString("P3_FISCIVACODICE").trim());}
				if(isPresent0) rapprFiscaleITType.setIdFiscaleIVA(idFiscaleITIvaType);
				if(!isEmpty(rst.getString("P3_ANADENOMI"))) {isPresent0=true; rapprFiscaleITType.setDenominazione(forXML(rst.getString("P3_ANADENOMI").trim()));}
				if(!isEmpty(rst.getString("P3_ANANOME"))) {isPresent0=true; rapprFiscaleITType.setNome(forXML(rst.getString("P3_ANANOME").trim()));}
				if(!isEmpty(rst.getString("P3_ANACOGNOME"))) {isPresent0=true; rapprFiscaleITType.setCognome(forXML(rst.getString("P3_ANACOGNOME").trim()));}
				// Added to altriDatiIden, the object handed to the cedente above when TFF0200F had
				// a row.
				if(isPresent0) altriDatiIden.setRappresentanteFiscale(rapprFiscaleITType);
			}

			IndirizzoNoCAPType indirizzoNoCAPType;
			IdentificativiFiscaliNoIVAType identificativiFiscaliNoIVAType;
			CessionarioCommittenteDTEType cessionarioCommittenteDTEType;
			AltriDatiIdentificativiNoCAPType altriDatiNOCAP;
			String _KEYHEADERFATT = "", _KEYBODYFATT="";
			 
			rst=authStat.executeQuery(getTFF0400F(aProgrInvio));
			while(rst.next()) {  
				identificativiFiscaliNoIVAType = new IdentificativiFiscaliNoIVAType();
				cessionarioCommittenteDTEType = new CessionarioCommittenteDTEType(); 
				altriDatiNOCAP = new AltriDatiIdentificativiNoCAPType(); 

				// Column 1 is P4_KEYHEADERFATT, the first column of getTFF0400F; it keys the
				// TFF3100F, TFF0700F and TFF2200F lookups for this cessionario.
				_KEYHEADERFATT=rst.getString(1);

				// The fiscal id is created only when a VAT code exists; its country falls back to
				// P4_SEDENAZ when P4_FISCIVAPAESE is empty.
				IdFiscaleType idFiscaleType = getIdFiscaleType(rst.getString("P4_FISCIVAPAESE"), rst.getString("P4_FISCIVACOD"), rst.getString("P4_SEDENAZ") );			
				if(idFiscaleType!=null) identificativiFiscaliNoIVAType.setIdFiscaleIVA(idFiscaleType); 

				if(!isEmpty(rst.getString("P4_CODFISC"))){
					identificativiFiscaliNoIVAType.setCodiceFiscale(rst.getString("P4_CODFISC").trim());
				}
				cessionarioCommittenteDTEType.setIdentificativiFiscali(identificativiFiscaliNoIVAType);

				if(!isEmpty(rst.getString("P4_ANADENOM"))) { altriDatiNOCAP.setDenominazione(forXML(rst.getString("P4_ANADENOM").trim()));}
				if(!isEmpty(rst.getString("P4_ANANOME"))) { altriDatiNOCAP.setNome(forXML(rst.getString("P4_ANANOME").trim()));}
				if(!isEmpty(rst.getString("P4_ANACOGNOME"))) { altriDatiNOCAP.setCognome(forXML(rst.getString("P4_ANACOGNOME").trim()));}

				// Indirizzo and comune always get a value, this placeholder when the column is
				// empty; the other address parts are set only when present.
				String aDatoAss="Dato assente";
				indirizzoNoCAPType = new IndirizzoNoCAPType();
				if(!isEmpty(rst.getString("P4_SEDEIND")))
					indirizzoNoCAPType.setIndirizzo(forXML(rst.getString("P4_SEDEIND").trim()));
				else
					indirizzoNoCAPType.setIndirizzo(aDatoAss); 

				if(!isEmpty(rst.getString("P4_SEDENRCIVICO"))) indirizzoNoCAPType.setNumeroCivico(forXML(rst.getString("P4_SEDENRCIVICO").trim()));
				if(!isEmpty(rst.getString("P4_SEDECAP"))) indirizzoNoCAPType.setCAP(rst.getString("P4_SEDECAP").trim());
				if(!isEmpty(rst.getString("P4_SEDECOMUNE")))
					indirizzoNoCAPType.setComune(forXML(rst.getString("P4_SEDECOMUNE").trim()));
				else
					indirizzoNoCAPType.setComune(aDatoAss); 
				if(!isEmpty(rst.getString("P4_SEDEPROV"))) indirizzoNoCAPType.setProvincia(rst.getString("P4_SEDEPROV").trim());
				if(!isEmpty(rst.getString("P4_SEDENAZ"))) indirizzoNoCAPType.setNazione(rst.getString("P4_SEDENAZ").trim());
				altriDatiNOCAP.setSede(indirizzoNoCAPType);

				// Runs on authStatTipoDoc so rst, the TFF0400F loop, stays open; only the first
				// TFF3100F row is used, and the helpers below read that row.
				rstTipoDoc=authStatTipoDoc.executeQuery(getTFF3100F(aProgrInvio, _KEYHEADERFATT));      
				if(rstTipoDoc.next()){
					boolean isPresent = false;
					//IndirizzoType
					IndirizzoType indirizzoType = getIndirizzoType();
					if(indirizzoType!=null) altriDatiNOCAP.setStabileOrganizzazione(indirizzoType);

					//RappresentanteFiscaleType
					RappresentanteFiscaleType rapprFiscaleType = new RappresentanteFiscaleType();					
					IdFiscaleType idFiscaleIvaType = getIdFiscaleIvaType();
					if(idFiscaleIvaType!=null) rapprFiscaleType.setIdFiscaleIVA(idFiscaleIvaType);

					if(!isEmpty(rstTipoDoc.getString("PH_ANADENOMI"))) {isPresent=true; rapprFiscaleType.setDenominazione(forXML(rstTipoDoc.getString("PH_ANADENOMI").trim()));}
					if(!isEmpty(rstTipoDoc.getString("PH_ANANOME"))) {isPresent=true; rapprFiscaleType.setNome(forXML(rstTipoDoc.getString("PH_ANANOME").trim()));}
					if(!isEmpty(rstTipoDoc.getString("PH_ANACOGNOME"))) {isPresent=true; rapprFiscaleType.setCognome(forXML(rstTipoDoc.getString("PH_ANACOGNOME").trim()));}					
					if(isPresent) altriDatiNOCAP.setRappresentanteFiscale(rapprFiscaleType);

				}

				cessionarioCommittenteDTEType.setAltriDatiIdentificativi(altriDatiNOCAP);
				_KEYBODYFATT="";
				// rstTipoDoc is reused for TFF0700F because the TFF3100F row has already been
				// fully read.
				rstTipoDoc=authStatTipoDoc.executeQuery(getTFF0700F(aProgrInvio, _KEYHEADERFATT));   

				// Reset for each cessionario, so only the TFF0700F rows of this header can supply
				// the rettifica values.
				String retIdFile="";
				int retIdPosiz=0;
				String _P7_DD = ""; 
				
				while(rstTipoDoc.next()){
					DatiFatturaBodyDTEType bodyDTEType = new DatiFatturaBodyDTEType();

					DatiGeneraliType datiGeneraliType = new DatiGeneraliType();
					// A code not defined by the enum makes fromValue throw, which ends in the
					// catch and marks the send failed.
					TipoDocumentoType tipoDocumentoType = TipoDocumentoType.fromValue(rstTipoDoc.getString("P7_TIPODOC").trim());
					datiGeneraliType.setTipoDocumento(tipoDocumentoType);
					
					_P7_DD = rstTipoDoc.getString("P7_DATA");
					// SQLite returns the date as text, passed straight to the XML parser. Other
					// databases return a java.sql.Date, which is formatted as year-month-day
					// first.
					if(!isEmpty(_P7_DD))
						if(fTipoDB.equals("SQLITE")) 
							datiGeneraliType.setData(stringToXMLGregorianCalendar(_P7_DD));	
						else	
							datiGeneraliType.setData(stringToXMLGregorianCalendar(rstTipoDoc.getDate("P7_DATA")));   
					
					if(!isEmpty(rstTipoDoc.getString("P7_NUMERO")))  datiGeneraliType.setNumero(rstTipoDoc.getString("P7_NUMERO").trim());
					bodyDTEType.setDatiGenerali(datiGeneraliType);
					_KEYBODYFATT=rstTipoDoc.getString("P7_KEYBODYFATT");

					if(!isEmpty(rstTipoDoc.getString("P7_PROTOCOLLO")))  retIdFile=rstTipoDoc.getString("P7_PROTOCOLLO").trim();
					// The position is parsed only when it is neither empty nor "0"; a later body
					// row with a value overwrites an earlier one.
					if(!isEmptyNum(rstTipoDoc.getString("P7_POSIZIONE")))  retIdPosiz=Integer.parseInt(rstTipoDoc.getString("P7_POSIZIONE").trim());

					// Runs on the third statement, nested inside the rstTipoDoc loop; each
					// TFF2200F row becomes one summary built from rstDett's current row.
					rstDett=authStatDett.executeQuery(getTFF2200F(aProgrInvio, _KEYHEADERFATT, _KEYBODYFATT)); 
					while(rstDett.next()){
						bodyDTEType.getDatiRiepilogo().add(getDatiRiepilogoType(new DatiRiepilogoType()));
					}
					cessionarioCommittenteDTEType.getDatiFatturaBodyDTE().add(bodyDTEType);
				}						
				dTEType.getCessionarioCommittenteDTE().add(cessionarioCommittenteDTEType); 
				if(!isEmpty(retIdFile)) rettificaType.setIdFile(retIdFile);
				// The int is turned back into text so isEmptyNum can test for "0". A Rettifica is
				// attached only for a nonzero position, so an IdFile without a position is not
				// sent. With several header rows, the last nonzero position wins.
				if(!isEmptyNum(""+retIdPosiz)){ 

					rettificaType.setPosizione(retIdPosiz);
					dTEType.setRettifica(rettificaType);
				}
			}
			closeConn();
		} 
		catch(Exception e) { 
			e.printStackTrace();
			// Any failure marks the whole send as failed and closes the connection. The partly built
			// DTE is still returned.
			isError=true;
			gesMsg = e.toString();
			closeConn();
		}
		return dTEType;
	}

	/********************************************** verifica se qualcosa non va con la validazione xml *******************************************************/
	private void getStringErrorEvent(ValidationEvent event){
		if(event.getLocator().getObject().toString().contains("AltriDatiIdentificativiNoCAPType")){
			AltriDatiIdentificativiNoCAPType objAltriDatiIdentificativiNoCAPType = (AltriDatiIdentificativiNoCAPType) event.getLocator().getObject();  
			errorDiag=objAltriDatiIdentificativiNoCAPType.getDenominazione();
			if(errorDiag==null || errorDiag.trim().equals("")){
				// When there is no denominazione, name and surname are joined with no separator.
				errorDiag = objAltriDatiIdentificativiNoCAPType.getNome() +  objAltriDatiIdentificativiNoCAPType.getCognome();
			}
			if(!errorDiag.trim().equals("")) errorDiag = "IDENTIFICATIVO: " + errorDiag; 
		}
		// For a fiscal id, an identifier is recorded only when the country is missing.
		if(event.getLocator().getObject().toString().contains("IdFiscaleType")){
			IdFiscaleType objIdFiscaleType = (IdFiscaleType) event.getLocator().getObject();  
			if(objIdFiscaleType.getIdPaese()==null || objIdFiscaleType.getIdPaese().trim().equals(""))
				errorDiag = "CODICE IDENTIFICATIVO FISCALE: " + objIdFiscaleType.getIdCodice(); 
		}
		if(event.getLocator().getObject().toString().contains("IdentificativiFiscaliType")){
			IdentificativiFiscaliType objIdentificativiFiscaliType = (IdentificativiFiscaliType) event.getLocator().getObject();  
			// The codice fiscale is preferred; the VAT code is the fallback.
			if(objIdentificativiFiscaliType.getCodiceFiscale()!=null){
				errorDiag = "CODICE FISCALE: " + objIdentificativiFiscaliType.getCodiceFiscale(); 
			}else
				if(objIdentificativiFiscaliType.getIdFiscaleIVA().getIdCodice()!=null)
					errorDiag = "CODICE: " + objIdentificativiFiscaliType.getIdFiscaleIVA().getIdCodice(); 
		}
		if(event.getLocator().getObject().toString().contains("AltriDatiIdentificativiNoSedeType")){
			AltriDatiIdentificativiNoSedeType objAltriDatiIdentificativiNoSedeType = (AltriDatiIdentificativiNoSedeType) event.getLocator().getObject();  
			errorDiag=objAltriDatiIdentificativiNoSedeType.getDenominazione();
			if(errorDiag==null || errorDiag.trim().equals("")){
				errorDiag = objAltriDatiIdentificativiNoSedeType.getNome() +  objAltriDatiIdentificativiNoSedeType.getCognome();
			}
			if(!errorDiag.trim().equals("")) errorDiag = "IDENTIFICATIVO: " + errorDiag; 
		}
		if(event.getLocator().getObject().toString().contains("CessionarioCommittenteDTE")){
			CessionarioCommittenteDTEType objCessionarioCommittenteDTE = (CessionarioCommittenteDTEType) event.getLocator().getObject();  
			String campo="";
			// For a cessionario the VAT code is preferred and the codice fiscale used only when no
			// VAT id exists; campo stays empty when neither is set.
			if(objCessionarioCommittenteDTE.getIdentificativiFiscali().getIdFiscaleIVA()!=null){
				if(objCessionarioCommittenteDTE.getIdentificativiFiscali().getIdFiscaleIVA().getIdCodice()!=null) 
					campo=objCessionarioCommittenteDTE.getIdentificativiFiscali().getIdFiscaleIVA().getIdCodice();
			}else{
				if(objCessionarioCommittenteDTE.getIdentificativiFiscali().getCodiceFiscale()!=null) 
					campo=objCessionarioCommittenteDTE.getIdentificativiFiscali().getCodiceFiscale();
			}
			errorDiag="Identificativo Fiscale: " + campo; 
		}		

		// Same rule as for the cessionario, applied to a DTR cedente.
		if(event.getLocator().getObject().toString().contains("CedentePrestatoreDTR")){
			CedentePrestatoreDTRType objCedentePrestatoreDTRType = (CedentePrestatoreDTRType) event.getLocator().getObject();  
			String campo="";
			if(objCedentePrestatoreDTRType.getIdentificativiFiscali().getIdFiscaleIVA()!=null){
				if(objCedentePrestatoreDTRType.getIdentificativiFiscali().getIdFiscaleIVA().getIdCodice()!=null) 
					campo=objCedentePrestatoreDTRType.getIdentificativiFiscali().getIdFiscaleIVA().getIdCodice();
			}else{
				if(objCedentePrestatoreDTRType.getIdentificativiFiscali().getCodiceFiscale()!=null) 
					campo=objCedentePrestatoreDTRType.getIdentificativiFiscali().getCodiceFiscale();
			}
			errorDiag="Identificativo Fiscale: " + campo; 
		}

	}
	
	/**
	 * Blank after trimming counts as empty; a null argument throws NullPointerException, so the
	 * columns passed here must not be SQL NULL.
	 */
	private boolean isEmpty(String aVal) {
		return aVal.trim().equals("");
	}
	
	private boolean isEmptyNum(String aVal) {
		// Also treats "0" as empty, for numeric columns such as CAP and position; "0.00" is not
		// treated as empty.
		return isEmpty(aVal) || aVal.trim().equals("0");
	}

	private XMLGregorianCalendar stringToXMLGregorianCalendar(String date) throws ParseException, DatatypeConfigurationException {
		// The text must already be an XML lexical date, such as the year-month-day form SQLite
		// returns.
		return DatatypeFactory.newInstance().newXMLGregorianCalendar(date); 
	}
	
	private XMLGregorianCalendar stringToXMLGregorianCalendar(Date date) throws ParseException, DatatypeConfigurationException {
		// Formatting drops the time part, so the XML date carries only year, month and day.
		return DatatypeFactory.newInstance().newXMLGregorianCalendar(new SimpleDateFormat("yyyy-MM-dd").format(date)); 
	}
	
	/****************************************************** GET DTR ***********************************************************/
	private DTRType getDTR(String aProgrInvio){
		DTRType dTRType = new DTRType();

		CedentePrestatoreDTRType cedentePrestatoreDTRType = new CedentePrestatoreDTRType();
		CessionarioCommittenteDTRType cessionarioCommittenteDTRType = new CessionarioCommittenteDTRType();
		RettificaType rettificaType = new RettificaType();		
		try {
			initConn(); 
			rst=authStat.executeQuery(getTFF0200F(aProgrInvio)); 
			AltriDatiIdentificativiNoSedeType altriDatiIden = new AltriDatiIdentificativiNoSedeType();  
			IdentificativiFiscaliITType identificativiFiscaliITType = new IdentificativiFiscaliITType();   

			if(rst.next()) {				
				IdFiscaleITType idFiscaleITType = new IdFiscaleITType();  
				idFiscaleITType.setIdPaese(NazioneITType.IT);				
				if(!isEmpty(rst.getString("P2_FISCIVACOD"))) idFiscaleITType.setIdCodice(rst.getString("P2_FISCIVACOD").trim());
				identificativiFiscaliITType = new IdentificativiFiscaliITType(); 
				identificativiFiscaliITType.setIdFiscaleIVA(idFiscaleITType);  
				if(!isEmpty(rst.getString("P2_CODFISCALE"))) identificativiFiscaliITType.setCodiceFiscale(rst.getString("P2_CODFISCALE").trim());
				cessionarioCommittenteDTRType.setIdentificativiFiscali(identificativiFiscaliITType);
				 
				altriDatiIden=getAltriDatiIden(altriDatiIden);
				cessionarioCommittenteDTRType.setAltriDatiIdentificativi(altriDatiIden);
			}//TFF0200F 
			dTRType.setCessionarioCommittenteDTR(cessionarioCommittenteDTRType);


			rst=authStat.executeQuery(getTFF0300F(aProgrInvio));
			if(rst.next()) { 
				boolean isPresent0=false;
				RappresentanteFiscaleITType rapprFiscaleITType = new RappresentanteFiscaleITType();
				IdFiscaleITIvaType idFiscaleITIvaType = new IdFiscaleITIvaType();  
				idFiscaleITIvaType.setIdPaese(NazioneITType.IT);				
				if(!isEmpty(rst.getString("P3_FISCIVACODICE"))) {isPresent0=true; idFiscaleITIvaType.setIdCodice(rst.getString("P3_FISCIVACODICE").trim());}
				if(isPresent0) rapprFiscaleITType.setIdFiscaleIVA(idFiscaleITIvaType);
				if(!isEmpty(rst.getString("P3_ANADENOMI"))) {isPresent0=true; rapprFiscaleITType.setDenominazione(forXML(rst.getString("P3_ANADENOMI").trim()));}
				if(!isEmpty(rst.getString("P3_ANANOME"))) {isPresent0=true; rapprFiscaleITType.setNome(forXML(rst.getString("P3_ANANOME").trim()));}
				if(!isEmpty(rst.getString("P3_ANACOGNOME"))) {isPresent0=true; rapprFiscaleITType.setCognome(forXML(rst.getString("P3_ANACOGNOME").trim()));}
				if(isPresent0) altriDatiIden.setRappresentanteFiscale(rapprFiscaleITType);
			}

			IndirizzoNoCAPType indirizzoNoCAPType;
			IdentificativiFiscaliType identificativiFiscaliType;
			AltriDatiIdentificativiNoCAPType altriDatiNOCAP;
			String _KEYHEADERFATT = "", _KEYBODYFATT="";

			rst=authStat.executeQuery(getTFF0400F(aProgrInvio));
			while(rst.next()) {  
				identificativiFiscaliType = new IdentificativiFiscaliType();
				// A fresh cedente per header row; each one is added to the DTR list at the end of
				// its iteration.
				cedentePrestatoreDTRType = new CedentePrestatoreDTRType(); 
				altriDatiNOCAP = new AltriDatiIdentificativiNoCAPType(); 

				_KEYHEADERFATT=rst.getString(1);

				IdFiscaleType idFiscaleType = getIdFiscaleType(rst.getString("P4_FISCIVAPAESE"), rst.getString("P4_FISCIVACOD"), rst.getString("P4_SEDENAZ") );			
				if(idFiscaleType!=null) identificativiFiscaliType.setIdFiscaleIVA(idFiscaleType); 

				if(!isEmpty(rst.getString("P4_CODFISC"))){
					identificativiFiscaliType.setCodiceFiscale(rst.getString("P4_CODFISC").trim());
				}

				cedentePrestatoreDTRType.setIdentificativiFiscali(identificativiFiscaliType);

				if(!isEmpty(rst.getString("P4_ANADENOM"))) { altriDatiNOCAP.setDenominazione(forXML(rst.getString("P4_ANADENOM").trim()));}
				if(!isEmpty(rst.getString("P4_ANANOME"))) { altriDatiNOCAP.setNome(forXML(rst.getString("P4_ANANOME").trim()));}
				if(!isEmpty(rst.getString("P4_ANACOGNOME"))) { altriDatiNOCAP.setCognome(forXML(rst.getString("P4_ANACOGNOME").trim()));}

				String aDatoAss="Dato assente";
				indirizzoNoCAPType = new IndirizzoNoCAPType();
				if(!isEmpty(rst.getString("P4_SEDEIND")))
					indirizzoNoCAPType.setIndirizzo(forXML(rst.getString("P4_SEDEIND").trim()));
				else
					indirizzoNoCAPType.setIndirizzo(aDatoAss); 

				if(!isEmpty(rst.getString("P4_SEDENRCIVICO"))) indirizzoNoCAPType.setNumeroCivico(forXML(rst.getString("P4_SEDENRCIVICO").trim()));
				if(!isEmpty(rst.getString("P4_SEDECAP"))) indirizzoNoCAPType.setCAP(rst.getString("P4_SEDECAP").trim());
				if(!isEmpty(rst.getString("P4_SEDECOMUNE")))
					indirizzoNoCAPType.setComune(forXML(rst.getString("P4_SEDECOMUNE").trim()));
				else
					indirizzoNoCAPType.setComune(aDatoAss); 
				if(!isEmpty(rst.getString("P4_SEDEPROV"))) indirizzoNoCAPType.setProvincia(rst.getString("P4_SEDEPROV").trim());
				if(!isEmpty(rst.getString("P4_SEDENAZ"))) indirizzoNoCAPType.setNazione(rst.getString("P4_SEDENAZ").trim());
				altriDatiNOCAP.setSede(indirizzoNoCAPType);


				rstTipoDoc=authStatTipoDoc.executeQuery(getTFF3100F(aProgrInvio, _KEYHEADERFATT));    
				if(rstTipoDoc.next()){
					boolean isPresent = false;
					//IndirizzoType
					IndirizzoType indirizzoType = getIndirizzoType();
					if(indirizzoType!=null) altriDatiNOCAP.setStabileOrganizzazione(indirizzoType);
					//RappresentanteFiscaleType
					RappresentanteFiscaleType rapprFiscaleType = new RappresentanteFiscaleType();					
					IdFiscaleType idFiscaleIvaType = getIdFiscaleIvaType();
					if(idFiscaleIvaType!=null) rapprFiscaleType.setIdFiscaleIVA(idFiscaleIvaType);

					if(!isEmpty(rstTipoDoc.getString("PH_ANADENOMI"))) {isPresent=true; rapprFiscaleType.setDenominazione(forXML(rstTipoDoc.getString("PH_ANADENOMI").trim()));}
					if(!isEmpty(rstTipoDoc.getString("PH_ANANOME"))) {isPresent=true; rapprFiscaleType.setNome(forXML(rstTipoDoc.getString("PH_ANANOME").trim()));}
					if(!isEmpty(rstTipoDoc.getString("PH_ANACOGNOME"))) {isPresent=true; rapprFiscaleType.setCognome(forXML(rstTipoDoc.getString("PH_ANACOGNOME").trim()));}					
					if(isPresent) altriDatiNOCAP.setRappresentanteFiscale(rapprFiscaleType);

				}

				cedentePrestatoreDTRType.setAltriDatiIdentificativi(altriDatiNOCAP);
				_KEYBODYFATT="";
				rstTipoDoc=authStatTipoDoc.executeQuery(getTFF0700F(aProgrInvio, _KEYHEADERFATT));   

				String retIdFile="";
				int retIdPosiz=0;
				String _P7_DD = ""; 
				
				while(rstTipoDoc.next()){
					DatiFatturaBodyDTRType bodyDTRType = new DatiFatturaBodyDTRType();

					DatiGeneraliDTRType datiGeneraliDTRType = new DatiGeneraliDTRType();
					TipoDocumentoType tipoDocumentoType = TipoDocumentoType.fromValue(rstTipoDoc.getString("P7_TIPODOC").trim());
					datiGeneraliDTRType.setTipoDocumento(tipoDocumentoType);
					
					_P7_DD = rstTipoDoc.getString("P7_DATA");
					if(!isEmpty(_P7_DD))
						if(fTipoDB.equals("SQLITE")) 
							datiGeneraliDTRType.setData(stringToXMLGregorianCalendar(_P7_DD));	
						else	
							datiGeneraliDTRType.setData(stringToXMLGregorianCalendar(rstTipoDoc.getDate("P7_DATA")));   
					
					if(!isEmpty(rstTipoDoc.getString("P7_NUMERO")))  datiGeneraliDTRType.setNumero(rstTipoDoc.getString("P7_NUMERO").trim());
					
					// DataRegistrazione follows the same SQLite-text versus Date split as Data.
					_P7_DD = rstTipoDoc.getString("P7_DATAREG");
					if(!isEmpty(_P7_DD))
						if(fTipoDB.equals("SQLITE"))
							datiGeneraliDTRType.setDataRegistrazione(stringToXMLGregorianCalendar(_P7_DD));	 
						else
							datiGeneraliDTRType.setDataRegistrazione(stringToXMLGregorianCalendar(rstTipoDoc.getDate("P7_DATAREG")));

					bodyDTRType.setDatiGenerali(datiGeneraliDTRType);
					_KEYBODYFATT=rstTipoDoc.getString("P7_KEYBODYFATT");

					if(!isEmpty(rstTipoDoc.getString("P7_PROTOCOLLO")))  retIdFile=rstTipoDoc.getString("P7_PROTOCOLLO").trim();
					if(!isEmptyNum(rstTipoDoc.getString("P7_POSIZIONE")))  retIdPosiz=Integer.parseInt(rstTipoDoc.getString("P7_POSIZIONE").trim());

					rstDett=authStatDett.executeQuery(getTFF2200F(aProgrInvio, _KEYHEADERFATT, _KEYBODYFATT)); 
					while(rstDett.next()){
						bodyDTRType.getDatiRiepilogo().add(getDatiRiepilogoType(new DatiRiepilogoType()));
					}
					cedentePrestatoreDTRType.getDatiFatturaBodyDTR().add(bodyDTRType);
				}						
				dTRType.getCedentePrestatoreDTR().add(cedentePrestatoreDTRType); 
				if(!isEmpty(retIdFile)) rettificaType.setIdFile(retIdFile);
				if(!isEmptyNum(""+retIdPosiz)){ 

					rettificaType.setPosizione(retIdPosiz);
					dTRType.setRettifica(rettificaType);
				}
			}
			closeConn();
		} 
		catch(Exception e) { 
			e.printStackTrace();
			isError=true;
			gesMsg = e.toString();
			closeConn();
		}
		return dTRType;
	}

	/* ritorna IdFiscaleType oppure null se non ci sono valori*/
	private IdFiscaleType getIdFiscaleIvaType(){
		IdFiscaleType idFiscaleIvaType = null;
		try{  
			if(!isEmpty(rstTipoDoc.getString("PH_FISCIVAPAESE")) || !isEmpty(rstTipoDoc.getString("PH_FISCIVACODICE"))){ 
				idFiscaleIvaType = new IdFiscaleType(); 

				if(!isEmpty(rstTipoDoc.getString("PH_FISCIVAPAESE"))) idFiscaleIvaType.setIdPaese(rstTipoDoc.getString("PH_FISCIVAPAESE").trim()); 

				if(!isEmpty(rstTipoDoc.getString("PH_FISCIVACODICE")))  idFiscaleIvaType.setIdCodice(rstTipoDoc.getString("PH_FISCIVACODICE").trim()); 

			}
		}catch(Exception e){}
		return idFiscaleIvaType;
	}

	/* ritorna IdFiscaleType oppure null se non ci sono valori*/
	private IdFiscaleType  getIdFiscaleType(String _P4_FISCIVAPAESE, String _P4_FISCIVACOD, String _P2_SEDENAZ){
		IdFiscaleType idFiscaleType = null;
		 				
		if(!isEmpty(_P4_FISCIVACOD)){ 
			idFiscaleType = new IdFiscaleType(); 
			idFiscaleType.setIdCodice(_P4_FISCIVACOD.trim());
			
			if(!isEmpty(_P4_FISCIVAPAESE)){ 
				idFiscaleType.setIdPaese(_P4_FISCIVAPAESE.trim());
			} else 
				idFiscaleType.setIdPaese(_P2_SEDENAZ.trim());		 

		}
		return idFiscaleType;
	}
	
	/* completa altriDatiIden con i dati del record corrente di rst (TFF0200F) */
	private AltriDatiIdentificativiNoSedeType getAltriDatiIden(AltriDatiIdentificativiNoSedeType altriDatiIden){
		try{
			if(!isEmpty(rst.getString("P2_ANADENOMIN"))) { altriDatiIden.setDenominazione(forXML(rst.getString("P2_ANADENOMIN").trim()));}
			if(!isEmpty(rst.getString("P2_ANANOME"))) { altriDatiIden.setNome(forXML(rst.getString("P2_ANANOME").trim()));}
			if(!isEmpty(rst.getString("P2_ANACOGNOME"))) { altriDatiIden.setCognome(forXML(rst.getString("P2_ANACOGNOME").trim()));}
			IndirizzoType indirizzoType = new IndirizzoType();
			if(!isEmpty(rst.getString("P2_SEDEIND"))) indirizzoType.setIndirizzo(forXML(rst.getString("P2_SEDEIND").trim()));
			if(!isEmpty(rst.getString("P2_SEDENRCIVICO"))) indirizzoType.setNumeroCivico(forXML(rst.getString("P2_SEDENRCIVICO").trim()));
			if(!isEmptyNum(rst.getString("P2_SEDECAP"))) indirizzoType.setCAP(rst.getString("P2_SEDECAP").trim());
			if(!isEmpty(rst.getString("P2_SEDECOMUNE"))) indirizzoType.setComune(forXML(rst.getString("P2_SEDECOMUNE").trim()));
			if(!isEmpty(rst.getString("P2_SEDEPROV"))) indirizzoType.setProvincia(rst.getString("P2_SEDEPROV").trim());
			if(!isEmpty(rst.getString("P2_SEDENAZ"))) indirizzoType.setNazione(rst.getString("P2_SEDENAZ").trim()); 
			altriDatiIden.setSede(indirizzoType);

			boolean isPresent = false;
			indirizzoType = new IndirizzoType();
			if(!isEmpty(rst.getString("P2_STABORGIND"))) {isPresent=true; indirizzoType.setIndirizzo(forXML(rst.getString("P2_STABORGIND").trim()));}
			if(!isEmpty(rst.getString("P2_STABORGNRCIVICO"))) {isPresent=true; indirizzoType.setNumeroCivico(forXML(rst.getString("P2_STABORGNRCIVICO").trim()));}
			if(!isEmptyNum(rst.getString("P2_STABORGCAP"))) {isPresent=true; indirizzoType.setCAP(rst.getString("P2_STABORGCAP").trim());}
			if(!isEmpty(rst.getString("P2_STABORGCOMUNE"))) {isPresent=true; indirizzoType.setComune(forXML(rst.getString("P2_STABORGCOMUNE").trim()));}
			if(!isEmpty(rst.getString("P2_STABORGPROV"))) {isPresent=true; indirizzoType.setProvincia(rst.getString("P2_STABORGPROV").trim());}
			if(!isEmpty(rst.getString("P2_STABORGNAZ"))) {isPresent=true; indirizzoType.setNazione(rst.getString("P2_STABORGNAZ").trim());}
			if(isPresent) altriDatiIden.setStabileOrganizzazione(indirizzoType); 

		}catch (Exception e) {	
			e.printStackTrace();	
		} 
		return altriDatiIden;
	}
	
	/* usato per sqlite */
	private String getValore (String aValore){
		if(fTipoDB.equals("SQLITE")){
			if(aValore.indexOf(".")<=0) aValore += ".00"; 
			String test = aValore.substring(aValore.indexOf(".")+1, aValore.length());
			if(test.length()==1) aValore += "0";
		}
		return aValore;
	}
		
	/* completa datiRiepilogoType con i dati del record corrente di rstDett; un errore segna l'invio come fallito */
	private DatiRiepilogoType getDatiRiepilogoType(DatiRiepilogoType datiRiepilogoType){
		try{
			datiRiepilogoType.setImponibileImporto(new BigDecimal(getValore(rstDett.getString("PL_IMPONIBILE").trim())));
			DatiIVAType datiIVAType = new DatiIVAType();			
			if(new BigDecimal(rstDett.getString("PL_IMPOSTA").trim()).compareTo(BigDecimal.ZERO)!=0) datiIVAType.setImposta(new BigDecimal(getValore(rstDett.getString("PL_IMPOSTA").trim()))); 
			if(new BigDecimal(rstDett.getString("PL_ALIQUOTAIVA").trim()).compareTo(BigDecimal.ZERO)!=0) datiIVAType.setAliquota(new BigDecimal(getValore(rstDett.getString("PL_ALIQUOTAIVA").trim())));
			datiRiepilogoType.setDatiIVA(datiIVAType);
			if(!isEmpty(rstDett.getString("PL_NATURA"))) datiRiepilogoType.setNatura(NaturaType.fromValue(rstDett.getString("PL_NATURA").trim()));
			
			if(new BigDecimal(rstDett.getString("PL_DETRAIBILE").trim()).compareTo(BigDecimal.ZERO)!=0)
				datiRiepilogoType.setDetraibile(new BigDecimal(getValore(rstDett.getString("PL_DETRAIBILE"))));
			if(!isEmpty(rstDett.getString("PL_DEDUCIBILE"))) datiRiepilogoType.setDeducibile(DeducibileType.fromValue(rstDett.getString("PL_DEDUCIBILE").trim()));

		}catch (Exception e) {	e.printStackTrace(); isError=true; gesMsg = e.toString();	} 
		return datiRiepilogoType;
	}

	/* ritorna IndirizzoType oppure null se non ci sono valori*/
	private IndirizzoType getIndirizzoType(){
		IndirizzoType indirizzoType = null;
		try{ 
			if(!isEmpty(rstTipoDoc.getString("PH_STABORGIND")) || !isEmpty(rstTipoDoc.getString("PH_STABORGNRCIVICO")) || !isEmpty(rstTipoDoc.getString("PH_STABORGCAP")) || !isEmpty(rstTipoDoc.getString("PH_STABORGCOMUNE")) || !isEmpty(rstTipoDoc.getString("PH_STABORGPROV")) || !isEmpty(rstTipoDoc.getString("PH_STABORGNAZ"))){
				 indirizzoType = new IndirizzoType(); 
				if(!isEmpty(rstTipoDoc.getString("PH_STABORGIND"))) indirizzoType.setIndirizzo(forXML(rstTipoDoc.getString("PH_STABORGIND").trim()));

				if(!isEmpty(rstTipoDoc.getString("PH_STABORGNRCIVICO"))) indirizzoType.setNumeroCivico(forXML(rstTipoDoc.getString("PH_STABORGNRCIVICO").trim()));

				if(!isEmpty(rstTipoDoc.getString("PH_STABORGCAP"))) indirizzoType.setCAP(rstTipoDoc.getString("PH_STABORGCAP").trim());

				if(!isEmpty(rstTipoDoc.getString("PH_STABORGCOMUNE"))) indirizzoType.setComune(forXML(rstTipoDoc.getString("PH_STABORGCOMUNE").trim()));

				if(!isEmpty(rstTipoDoc.getString("PH_STABORGPROV"))) indirizzoType.setProvincia(rstTipoDoc.getString("PH_STABORGPROV").trim());

				if(!isEmpty(rstTipoDoc.getString("PH_STABORGNAZ"))) indirizzoType.setNazione(rstTipoDoc.getString("PH_STABORGNAZ").trim());

			}
		}catch (Exception e) {	e.printStackTrace();	} 
		return indirizzoType;
	}

	/* ritorna ANNType  */
	private ANNType getANN(String aProtocollo){
		// An annulment body carries only the protocol of the send being cancelled.
		ANNType aNNType = new ANNType();		
		aNNType.setIdFile(aProtocollo);  
		return aNNType;
	}	
	
	public String getMsg (){ return gesMsg; }
	/**
	 * Delegates to VarieBUS.forXML; applied to every free-text name and address field before it
	 * goes into the XML.
	 */
	public String forXML (String s){ return varieBUS.forXML(s); }
	
	private String getTFF0200F(String aProgrInvio){
		// Column names are read by name in getAltriDatiIden and the builders, so aliases or
		// renames here must match them.
		return "SELECT P2_FISCIVACOD, P2_CODFISCALE, P2_ANADENOMIN, P2_ANANOME,    P2_ANACOGNOME, P2_SEDEIND,    P2_SEDENRCIVICO,P2_SEDECAP,P2_SEDECOMUNE,P2_SEDEPROV,P2_SEDENAZ,P2_STABORGIND,    P2_STABORGNRCIVICO,P2_STABORGCAP,P2_STABORGCOMUNE,P2_STABORGPROV,P2_STABORGNAZ FROM TFF0200F WHERE P2_KEYPRGINVIO = '"+sqlStr(aProgrInvio)+"'";
	}

	private String getTFF0300F(String aProgrInvio){
		return "SELECT P3_FISCIVACODICE, P3_ANADENOMI,  P3_ANANOME,    P3_ANACOGNOME  FROM TFF0300F WHERE P3_KEYPRGINVIO = '"+sqlStr(aProgrInvio)+"'";
	}

	private String getTFF0400F(String aProgrInvio){
		// P4_KEYHEADERFATT must stay first: getDTE and getDTR read it by index 1.
		return "SELECT P4_KEYHEADERFATT, P4_FISCIVAPAESE,  P4_FISCIVACOD,    P4_CODFISC, P4_ANADENOM,P4_ANANOME,P4_ANACOGNOME,P4_SEDEIND,P4_SEDENRCIVICO,P4_SEDECAP, P4_SEDECOMUNE,P4_SEDEPROV, P4_SEDENAZ  FROM TFF0400F WHERE P4_KEYPRGINVIO = '"+sqlStr(aProgrInvio)+"'";
	}

	private String getTFF3100F(String aProgrInvio, String _KEYHEADERFATT){
		// Keyed by send and header, so each cessionario or cedente reads only its own extra data.
		return "SELECT PH_STABORGIND,PH_STABORGNRCIVICO,PH_STABORGCAP, PH_STABORGCOMUNE,PH_STABORGPROV, PH_STABORGNAZ,  PH_FISCIVAPAESE, PH_FISCIVACODICE, PH_ANADENOMI,  PH_ANANOME,    PH_ANACOGNOME  FROM TFF3100F WHERE PH_KEYPRGINVIO = '"+sqlStr(aProgrInvio)+"' and PH_KEYHEADERFATT='"+sqlStr(_KEYHEADERFATT)+"'";
	}

	private String getTFF0700F(String aProgrInvio, String _KEYHEADERFATT){
		// Rows of one header, each becoming one invoice body; P7_KEYBODYFATT keys the TFF2200F
		// summaries.
		return "SELECT P7_TIPODOC,P7_DATA,P7_NUMERO, P7_KEYBODYFATT, P7_PROTOCOLLO, P7_POSIZIONE, P7_DATAREG FROM TFF0700F WHERE P7_KEYPRGINVIO = '"+sqlStr(aProgrInvio)+"' and P7_KEYHEADERFATT='"+sqlStr(_KEYHEADERFATT)+"'";
	}

	private String getTFF2200F(String aProgrInvio, String _KEYHEADERFATT, String _KEYBODYFATT){
		// Matches all three keys, so summaries attach to exactly one body of one header of one
		// send.
		return "SELECT PL_IMPONIBILE,PL_IMPOSTA,PL_ALIQUOTAIVA, PL_NATURA, PL_DETRAIBILE, PL_DEDUCIBILE FROM TFF2200F WHERE PL_KEYPRGINVIO = '"+sqlStr(aProgrInvio)+"' and " +
				"PL_KEYHEADERFATT='"+sqlStr(_KEYHEADERFATT)+"' and " +
				"PL_KEYBODYFATT='"+sqlStr(_KEYBODYFATT)+"'";
	}	

}
