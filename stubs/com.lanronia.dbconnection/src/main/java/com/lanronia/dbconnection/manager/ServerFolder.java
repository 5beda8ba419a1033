/* Stand-in for the maker's connection library (com.lanronia.dbconnection): a folder (group) of the
 * registered data sources; folders nest under the root folder of their server manager. */
package com.lanronia.dbconnection.manager;

import com.lanronia.dbconnection.ServerIdentifier;

import java.util.ArrayList;
import java.util.List;

public class ServerFolder {

	private final ServerFolder parent;
	private final String name;
	private final List<ServerFolder> subFolders = new ArrayList<ServerFolder>();
	private final List<ServerIdentifier> servers = new ArrayList<ServerIdentifier>();

	public ServerFolder(ServerFolder parent, String name) {
		this.parent = parent;
		this.name = name;
	}

	/** @return the folder that holds this one, null for the root folder */
	public ServerFolder getParent() {
		return parent;
	}

	public List<ServerFolder> getSubFolders() {
		return subFolders;
	}

	/** @return the direct sub-folder of that name, or null */
	public ServerFolder getSubFolder(String folderName) {
		for (ServerFolder folder : subFolders) {
			if (folder.name.equals(folderName)) {
				return folder;
			}
		}
		return null;
	}

	/** @return the servers registered directly in this folder */
	public List<ServerIdentifier> getServers() {
		return servers;
	}

	/** The folder's name. */
	@Override
	public String toString() {
		return name;
	}
}
