/*
 * Stand-in for com.ibm.db2.jdbc.app.DB2Driver, the native JDBC driver of an IBM i system that
 * GetConnectionBUS loads for the DB2 type and that no package registry serves. Loading it
 * registers it with DriverManager; it accepts jdbc:db2:<system>;<properties> and hands on to the
 * IBM Toolbox for Java driver (jt400) as jdbc:as400://<system>;<properties>, with the same user
 * and password, which reaches the same database over the network. The hand-on itself is the
 * one of the JDBC-ODBC bridge stand-in.
 */
package com.ibm.db2.jdbc.app;

import java.sql.DriverManager;
import java.sql.SQLException;

import sun.jdbc.odbc.JdbcOdbcDriver;

public class DB2Driver extends JdbcOdbcDriver {

	static {
		try {
			DriverManager.registerDriver(new DB2Driver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public DB2Driver() {
		super("jdbc:db2:", "jdbc:as400://");
	}
}
