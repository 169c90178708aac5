/*
 * Shared helpers for the program: the current time and date as fixed-width strings, file helpers
 * that pass FileOutputStream objects back and forth, padding to fixed lengths, lookups in a
 * configuration Properties set, and rewriting text for XML. The configuration lives in the static
 * wProp, which is shared by all instances. getProperties must run before any of the getters, which
 * otherwise dereference null. Writing a file follows the order createFile, then scriviSuFile any
 * number of times, then chiudiFileOutput on the same stream.
 */
package lanraRex;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.CharacterIterator;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.text.StringCharacterIterator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Properties;
import java.util.TimeZone;

public class VarieBUS {
	String APICE = "\"";
	/**
	 * Overwritten by every createFile call, so it refers only to the most recent stream.
	 */
	FileOutputStream wFOS = null;
	static Properties wProp;

    /**
     * Time in the Italian 24-hour time format, forced to hh:mm:ss. Dots become colons, a
     * single-digit hour gets a leading zero ("9:05:07" becomes "09:05:07"), and anything past 8
     * characters is cut off.
     */
    public String getORA8(){ 
	   GregorianCalendar gc = new GregorianCalendar();
	   Date dt = gc.getTime(); 
	   DateFormat df = DateFormat.getTimeInstance(DateFormat.MEDIUM, Locale.ITALY); 
	   String ORA = df.format(dt);
	   ORA = ORA.replace('.', ':');
	   if (ORA.indexOf(":") < 2) {
		   ORA = "0"+ORA;
	   }
	   
	   if (ORA.length() >8) {
		   ORA = ORA.substring(0, 8);
	   }
	   
	   return ORA; //hh:mm:ss
    }
    
    public String getORA6(){ 
 	   // Relies on getORA8 giving hh:mm:ss: "09:05:07" keeps characters 0-1, 3-4 and 6 onward,
 	   // giving "090507".
 	   String ORA = getORA8();
 	   ORA = ORA.substring(0,2)+ORA.substring(3,5)+ORA.substring(6);

	   return ORA; //hhmmss
    }

    /**
     * Input is YYYYMMDD. A value whose trimmed length is not 8 yields 0000-00-00, and an
     * 8-character value is split 4-2-2 with dashes without checking that it holds digits.
     */
    public String convertData_YYYY_MM_DD(String aData) {
    	// DATA INPUT YYYYMMDD
    	
    	if (aData.trim().length() != 8)
    		return "0000-00-00";
    	
    	return aData.substring(0, 4)+"-"+aData.substring(4,6)+"-"+aData.substring(6,8);
    	
    }
    public String getDataYYYYMMDD() {
    	Date wToday = new Date(); 
    	// Uses the default time zone, like getORA8, not the fixed +01:00 of getISODateTime.
    	SimpleDateFormat df  = new SimpleDateFormat("yyyyMMdd");
    	return df.format(wToday);
    }
    
    public String convQuantity(String aQta) {
    	return aQta;
    }
    
    public  String getISODateTime (Date date) {
    	// The zone is fixed at +01:00, so z prints "GMT+01:00" and the hour fields are in that
    	// zone. Dropping "GMT" leaves the offset "+01:00".
    	SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz");

    	df.setTimeZone(TimeZone.getTimeZone("GMT+01:00"));

    	return df.format(date).replaceAll("GMT", "");
    } // fine ISODateTime

    public String normalizzaNomeFile(String aFileName) {
    	// Both separators become spaces, so "a/b\c" becomes "a b c" and the name no longer holds
    	// either kind of path separator.
    	return aFileName.replace('/',' ').replace('\\',' ');
    }// fine normalizzaNomeFile
    
    public FileOutputStream createFile(String aFileName) {
		try {
			// Opening creates or truncates the file. The caller owns the stream and must close it
			// through chiudiFileOutput.
			wFOS = new FileOutputStream (aFileName);
			return wFOS;
		} catch (Exception e) {
			e.printStackTrace();
			wFOS = null;
		}
		
		// On failure the field has been cleared, so null is returned.
		return wFOS; 
		
    }// fine creaFile
    
    public boolean chiudiFileOutput(FileOutputStream aFOS) {
    	
    	try {
			// A null stream throws NullPointerException, which is caught, so the method returns
			// false.
			aFOS.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
    }

	public boolean scriviSuFile(FileOutputStream aFOS, String aStr) {

		Properties wP = System.getProperties();
		// Each call writes one line ended by the platform separator, encoded with the default
		// charset of getBytes. Nothing is flushed or closed here.
		aStr += wP.getProperty("line.separator");
		try {
			aFOS.write(aStr.getBytes());
		} catch (Exception IOe) {
			// errore
			IOe.printStackTrace();
			return false;
		}

		return true;
	} // fine scriviSuFile

	public boolean esisteFile(String aStr) {
		boolean wRtn = false;
		
		File file = new File(aStr);
		// exists is also true for a directory of that name.
		if (file.exists()) {
			wRtn = true;
		}
		
		return wRtn;		
	} // fine esisteFile

	public boolean cancellaFile(String aStr) {  // path + nome file completo
		
			File f = new File(aStr);

			// Returns false when nothing was deleted, for example when the file is absent or is a
			// non-empty directory.
			return f.delete();

	} // fine cancellaFile

    public String fillChar(String strIn, int maxLen, char fillChar,boolean onLeft) {
         
       // Adds one character per pass until the length reaches maxLen: ("7", 3, '0', true) gives
       // "007", and with onLeft false it gives "700". A string already at or past maxLen comes
       // back unchanged and is never cut.
       for (int i = strIn.length(); i < maxLen; i++) {
             if (onLeft) {
                  strIn = fillChar + strIn;
             }
             else {
                  strIn = strIn + fillChar;
             }
       }
	   return strIn;
       
    }// fine fillChar

    
    public String fillCharNormalize(String strIn,int maxLen, char fillChar, boolean onLeft) {
    	
        if (strIn.length() > maxLen) {
        	// Truncation keeps the leftmost characters whatever onLeft says: ("ABCDE", 3) gives
        	// "ABC".
        	return strIn.substring(0,maxLen);
        }
        
         	if (strIn.length() == maxLen) { 
      		return strIn;
       	}	
        
        return fillChar(strIn, maxLen, fillChar, onLeft);
        
    }// fine fillCharNormalize
    
    public String getURL() {
    	// Each getter returns null when its key is absent from the loaded file.
    	return wProp.getProperty("database.url");
    }// fine getURL

    public String getUTEN() {
    	return wProp.getProperty("database.user");
    }// fine getUTEN

    public String getPSW() {
    	return wProp.getProperty("database.password");
    }// fine getPSW

    public String getDBNAME() {
    	return wProp.getProperty("database.name");
    }// fine getDBNAME

    public String getDBType() {
    	return wProp.getProperty("database.type");
    }// fine getDBType

    public String getClassForName() {
    	return wProp.getProperty("classForName");
    }

    public String getDBLIB() {
    	return wProp.getProperty("database.lib");
    }// fine getDBLIB
    
    public String getFilePathSEPABON() {
    	return wProp.getProperty("path.SEPA.BON");
    }// fine getFilePathSEPABON
    
    public String getFilePathSEPABONLog() {
    	return wProp.getProperty("path.SEPA.BON.log");
    }// fine getFilePathSEPABONLog

    public String getFilePathSEPARID() {
    	return wProp.getProperty("path.SEPA.RID");
    }// fine getFilePathSEPARID

    public String getFilePathSEPARIDLog() {
    	return wProp.getProperty("path.SEPA.RID.log");
    }// fine getFilePathSEPARIDLog


	public void getProperties(String wDirName) {

		// dal path del config
		String wFileName = "ConnectionDefault";
		// A fresh Properties replaces the shared one on every call, so keys from an earlier load
		// are lost even if this file is missing or unreadable.
		wProp = new Properties();
		File wFileProperties = new File(wDirName,wFileName);

		// controllo esistenza file delle proprieta'
		if (wFileProperties.exists()) {
			try (FileInputStream fis = new FileInputStream(wFileProperties)) {
				// A read error after loading has started may leave some keys set; the error is
				// only printed.
				wProp.load(fis);
			} 
			catch (Exception e) {
			e.printStackTrace();
			}
		} 
		else {
			System.out.println("File di configurazione: " + wFileName
					+ " nella directory " + wDirName + " non trovato");
		}

	}// getProperties
    

    /**
     * Rewrites text one character at a time. < and > become entities, the double quote becomes two
     * backticks and the apostrophe one backtick, and ten accented vowels become the base letter
     * followed by a backtick. The degree sign and the ordinal indicator become spaces. For
     * example, "Caffé <n°1>" becomes "Caffe` &lt;n 1&gt;". All other characters are copied as they
     * are, including accented ones not listed, such as è.
     */
    public String forXML(String aText){
    	final StringBuilder result = new StringBuilder();
     	final StringCharacterIterator iterator = new StringCharacterIterator(aText);
     	// On an empty text, current already returns DONE, so the loop never runs and "" is
     	// returned.
     	char character =  iterator.current();
     	String apice = "`";
     	
     	// converte caratteri speciali, apici e accentate
     	while (character != CharacterIterator.DONE ){
     		if (character == '<') {
     			result.append("&lt;");
     		}
     		else 
     			if (character == '>') {
     			result.append("&gt;");
     		}
     		else 
     			if (character == '\"') {
     			result.append(apice+apice);
     		}
     		else // simboli sostituiti da spazio
     			if (character == '\u00ba' || character == '\u00b0') {
     			result.append(" ");
     		}
     		else 
     			if (character == '\'') {
     			result.append(apice);
     		}
     		else  // accentate
     			if (character == '\u00e1') {
     			result.append("a"+apice);
     		}
     		else  // accentate  
     			if (character == '\u00e9') {
     			result.append("e"+apice);
     		}
     		else  // accentate 
     			if (character == '\u00ed') {
     			result.append("i"+apice);
     		}
     		else  // accentate 
     			if (character == '\u00f3') {
     			result.append("o"+apice);
     		}
     		else  // accentate
     			if (character == '\u00fa') {
     			result.append("u"+apice);
     		}
     		else  // accentate maiuscole  
     			if (character == '\u00c0') {
     			result.append("A"+apice);
     		}
     		else  // accentate
     			if (character == '\u00c8') {
     			result.append("E"+apice);
     		}
     		else  // accentate 
     			if (character == '\u00cd') {
     			result.append("I"+apice);
     		}
     		else  // accentate 
     			if (character == '\u00d3') {
     			result.append("O"+apice);
     		}
     		else  // accentate 
     			if (character == '\u00d9') {
     			result.append("U"+apice);
     		}
     		else {
     			result.append(character);
     		}
     		character = iterator.next();
     	}
     	
     	return result.toString();
    }

}
