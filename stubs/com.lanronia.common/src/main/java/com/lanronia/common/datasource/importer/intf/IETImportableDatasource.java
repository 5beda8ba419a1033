/* Stand-in for the maker's data source library (com.lanronia.common): a data source that can be
 * imported (registered) into the program's data sources. */
package com.lanronia.common.datasource.importer.intf;

import com.lanronia.dbconnection.JdbcDriver;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerFolder;

public interface IETImportableDatasource {

	String getName();

	void setName(String name);

	void setDriver(JdbcDriver driver);

	/** @return the folder the data source is (or will be) registered in */
	ServerFolder getServerFolder();

	void setServerFolder(ServerFolder folder);

	/** @return a new server, under a new unique id, with this data source's name and settings */
	ServerIdentifier createServerIdentifier();
}
