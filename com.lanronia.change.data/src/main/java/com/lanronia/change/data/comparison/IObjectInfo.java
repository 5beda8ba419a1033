package com.lanronia.change.data.comparison;

import java.sql.SQLException;

/**
 * An object that a data comparison needs on a server and that the server lacks.
 */
public interface IObjectInfo {

	/**
	 * @return the line that tells the user what is missing where
	 */
	String getMessage();

	/**
	 * Creates the object on its server.
	 */
	void create() throws SQLException;
}
