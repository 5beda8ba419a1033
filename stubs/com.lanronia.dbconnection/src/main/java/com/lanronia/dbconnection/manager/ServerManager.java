/* Stand-in for the maker's connection library (com.lanronia.dbconnection): the registry of data
 * sources - the servers and the folders they are grouped in. */
package com.lanronia.dbconnection.manager;

import com.lanronia.dbconnection.ServerIdentifier;

import java.util.Collection;

public interface ServerManager {

	/** @return the folder every other folder and server hangs under */
	ServerFolder getRootFolder();

	/** @return the JDBC drivers known to this manager */
	JdbcDriverManager getJdbcDriverManager();

	/** @return every registered server ({@link ServerIdentifier}s) */
	@SuppressWarnings("rawtypes")
	Collection getAllServers();

	/** @return the registered server of that name, or null */
	ServerIdentifier getServer(String name);

	/** @return the folder the server is registered in, or null when it is not registered here */
	ServerFolder getServerFolder(ServerIdentifier server);

	/**
	 * Creates a folder under parent.
	 * @throws DuplicateNameException when parent already holds a folder of that name
	 */
	ServerFolder createServerFolder(ServerFolder parent, String name) throws DuplicateNameException;

	/**
	 * Registers a server in folder (the root folder when null) and keeps it.
	 * @throws DuplicateNameException when a server of that name is registered already
	 */
	void addServer(ServerIdentifier server, ServerFolder folder) throws DuplicateNameException;

	/** @return the text the data source explorer shows for the server: its name */
	String getServerDisplayText(ServerIdentifier server);

	/**
	 * Writes the server, with the folders it is registered in under source, into the directory
	 * location as a data source definition file (&lt;unique id&gt;.dsd, in the format of
	 * ServerManagerImpl's store, which ETXMLEmfServerManager reads back).
	 */
	void exportDatasource(ServerIdentifier server, String location, ServerManager source);

	/**
	 * Connects the server unless it is connected.
	 * @throws com.lanronia.dbconnection.utils.ETRuntimeException when it cannot be connected
	 */
	void makeServerConnection(ServerIdentifier server);
}
