/*
 * Stand-in for com.mm.mysql.Driver, the old MySQL driver class that GetConnectionBUS loads and
 * that no package registry serves. It hands on to MySQL Connector/J: loading this class loads
 * com.mysql.jdbc.Driver, which registers itself with DriverManager and does the real work.
 */
package com.mm.mysql;

import java.sql.SQLException;

public class Driver extends com.mysql.jdbc.Driver {

	public Driver() throws SQLException {
		super();
	}

}
