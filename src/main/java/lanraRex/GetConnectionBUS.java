/*
 * Opens a JDBC connection for one of seven database kinds, chosen by an exact, case-sensitive
 * match of aTipoDB: "ORACLE", "AS400", "SQLITE", "ACCESS", "DB2", "MYSQL" or "SQLSERVER". Each
 * branch builds a URL from the host and library, loads the driver class by name and calls
 * DriverManager. A successful connection is stored in the conn field and returned. On any
 * exception the stack trace is printed and null comes back, as it does for an unknown type.
 */
package lanraRex;

import java.sql.Connection;
import java.sql.DriverManager;

public class GetConnectionBUS {
	/**
	 * Holds the last connection opened; a failed call leaves the previous value in place.
	 */
	Connection conn;	
	public Connection getConnessione(String aIndirizzoIP, String aLibSoc,String aUten,String aPsw, String aPthSQLite, String aTipoDB) {
		
		// aTipoDB is compared with equals, so a null type throws before any branch runs.
		String aURLDB="";
		
		// ORACLE
		if (aTipoDB.equals("ORACLE")) {
		// Port 1521 is fixed, so host "db1" and library "ORCL" give
		// jdbc:oracle:thin:@db1:1521:ORCL. User and password are trimmed, so a null one throws
		// inside the try and is caught like a connection failure.
		try {
			aURLDB = "jdbc:oracle:thin:@"+aIndirizzoIP+":1521:"+aLibSoc;
			Class.forName("oracle.jdbc.driver.OracleDriver");
			conn = DriverManager.getConnection(aURLDB.trim(), aUten.trim(),aPsw.trim());
			
				return conn;
			} catch (Exception e) {
			e.printStackTrace();
		}
		}// fine oracle
		
		// AS400
		if (aTipoDB.equals("AS400")) {
			try {
			aURLDB = "jdbc:as400://"
					+aIndirizzoIP+";libraries="+aLibSoc+";sort=table;sort table=/QSYS/QASCII";
			Class.forName("com.ibm.as400.access.AS400JDBCDriver");
			conn = DriverManager.getConnection(aURLDB.trim(), aUten.trim(),aPsw.trim());
				return conn;
			} catch (Exception e) {
			e.printStackTrace();
		}
		} // fine as400

		
		if (aTipoDB.equals("SQLITE")) {
			// A path without a trailing slash gains one: path "dati" with library "soc" gives
			// jdbc:sqlite:dati/soc.db, and an empty path becomes "/".
			if (! aPthSQLite.trim().endsWith("/")) {
				aPthSQLite = aPthSQLite.trim()+"/";
			}
			try {
			Class.forName("org.sqlite.JDBC").newInstance();

			aURLDB = "jdbc:sqlite:" +aPthSQLite +aLibSoc+".db"; 

			// This branch opens the connection without aUten or aPsw.
			conn = DriverManager.getConnection(aURLDB);

			return conn;
			} catch (Exception e) {
			e.printStackTrace();
		}
		} // fine sqlite

		
		if (aTipoDB.equals("ACCESS")) {
			try {
			aURLDB = "jdbc:odbc:"+aLibSoc;
			Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
			conn = DriverManager.getConnection(aURLDB.trim(), aUten.trim(),aPsw.trim());
				return conn;
			} catch (Exception e) {
			e.printStackTrace();
		}
		} // fine access 
		
		if (aTipoDB.equals("DB2")) {
			try {
			aURLDB = "jdbc:db2:"+aIndirizzoIP+";libraries="+aLibSoc;
			Class.forName("com.ibm.db2.jdbc.app.DB2Driver");
			conn = DriverManager.getConnection(aURLDB.trim(), aUten.trim(),aPsw.trim());
				return conn;
			} catch (Exception e) {
			e.printStackTrace();
		}
		} // fine db2 
		
		if (aTipoDB.equals("MYSQL")) {
			try {
			aURLDB = "jdbc:mysql://"+aIndirizzoIP+"/"+aLibSoc;
			Class.forName("com.mm.mysql.Driver");
			conn = DriverManager.getConnection(aURLDB.trim(), aUten.trim(),aPsw.trim());
				return conn;
			} catch (Exception e) {
			e.printStackTrace();
		}
		} // fine mysql 

		
		if (aTipoDB.equals("SQLSERVER")) {
			try {
			aURLDB = "jdbc:sqlserver://"+aIndirizzoIP+";databaseName="+aLibSoc;
			Class.forName("com.microsoft.sqlserver.jdbc.SQLServerDriver");

			conn = DriverManager.getConnection(aURLDB.trim(), aUten.trim(),aPsw.trim());
				return conn;
			} catch (Exception e) {
			e.printStackTrace();
			// Returning null here ends the method at once; the other branches fall through to the
			// final return null with the same result.
			return null;
		}
		}	// fine sqlserver
		
		return null;
	} // fine getConnessione

}
