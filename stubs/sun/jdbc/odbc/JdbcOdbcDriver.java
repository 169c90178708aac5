/*
 * Stand-in for sun.jdbc.odbc.JdbcOdbcDriver, the JDBC-ODBC bridge that GetConnectionBUS loads
 * for the ACCESS type and that left the JDK with Java 8. Loading it registers it with
 * DriverManager; it accepts jdbc:odbc:<path of the Access file> and hands on to UCanAccess as
 * jdbc:ucanaccess://<path>, with the same user and password, which does the real work.
 */
package sun.jdbc.odbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class JdbcOdbcDriver implements Driver {
	private final String prefisso, destinazione;

	static {
		try {
			DriverManager.registerDriver(new JdbcOdbcDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public JdbcOdbcDriver() {
		this("jdbc:odbc:", "jdbc:ucanaccess://");
	}

	/** A driver that accepts the URLs starting with prefisso and hands them on with destinazione in its place. */
	protected JdbcOdbcDriver(String prefisso, String destinazione) {
		this.prefisso = prefisso;
		this.destinazione = destinazione;
	}

	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) return null;
		return DriverManager.getConnection(destinazione + url.substring(prefisso.length()), info);
	}

	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(prefisso);
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion() {
		return 1;
	}

	public int getMinorVersion() {
		return 0;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
