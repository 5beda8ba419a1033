/* Stand-in for the maker's connection library (com.lanronia.dbconnection): a server manager that
 * keeps its folders and servers (with their settings) in a small XML properties file, saved on
 * every change and read back when it is created. Without a file it keeps them in memory only. */
package com.lanronia.dbconnection.manager.framework;

import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.DuplicateNameException;
import com.lanronia.dbconnection.manager.JdbcDriverManager;
import com.lanronia.dbconnection.manager.ServerFolder;
import com.lanronia.dbconnection.manager.ServerManager;
import com.lanronia.dbconnection.manager.ServerOption;
import com.lanronia.dbconnection.manager.ServerOptionList;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

public class ServerManagerImpl implements ServerManager {

	private static final Logger LOG = Logger.getLogger(ServerManagerImpl.class);

	/** Name of the root folder. */
	public static final String ROOT_FOLDER_NAME = "Datasources"; //$NON-NLS-1$

	private final File store;
	private final ServerFolder rootFolder = new ServerFolder(null, ROOT_FOLDER_NAME);
	private final Map<ServerIdentifier, ServerFolder> servers = new LinkedHashMap<ServerIdentifier, ServerFolder>();
	private JdbcDriverManager jdbcDriverManager = new JdbcDriverManager();

	/**
	 * @param store the file that keeps the registered servers; null keeps them in memory only
	 */
	public ServerManagerImpl(File store) {
		this.store = store;
		if (store != null && store.isFile()) {
			load();
		}
	}

	public ServerFolder getRootFolder() {
		return rootFolder;
	}

	public JdbcDriverManager getJdbcDriverManager() {
		return jdbcDriverManager;
	}

	public void setJdbcDriverManager(JdbcDriverManager jdbcDriverManager) {
		this.jdbcDriverManager = jdbcDriverManager;
	}

	@SuppressWarnings("rawtypes")
	public synchronized Collection getAllServers() {
		return new ArrayList<ServerIdentifier>(servers.keySet());
	}

	public synchronized ServerIdentifier getServer(String name) {
		for (ServerIdentifier server : servers.keySet()) {
			if (server.getName().equals(name)) {
				return server;
			}
		}
		return null;
	}

	public synchronized ServerFolder getServerFolder(ServerIdentifier server) {
		return servers.get(server);
	}

	public synchronized ServerFolder createServerFolder(ServerFolder parent, String name)
			throws DuplicateNameException {
		if (parent.getSubFolder(name) != null) {
			throw new DuplicateNameException(name);
		}
		ServerFolder folder = new ServerFolder(parent, name);
		parent.getSubFolders().add(folder);
		save();
		return folder;
	}

	public synchronized void addServer(ServerIdentifier server, ServerFolder folder) throws DuplicateNameException {
		if (getServer(server.getName()) != null) {
			throw new DuplicateNameException(server.getName());
		}
		ServerFolder target = folder == null ? rootFolder : folder;
		target.getServers().add(server);
		servers.put(server, target);
		save();
	}

	public String getServerDisplayText(ServerIdentifier server) {
		return server.getName();
	}

	public void exportDatasource(ServerIdentifier server, String location, ServerManager source) {
		if (server == null) {
			LOG.warn("No data source to export to " + location); //$NON-NLS-1$
			return;
		}
		ServerManagerImpl export = new ServerManagerImpl(new File(location, server.getUniqueIdentifier() + ".dsd")); //$NON-NLS-1$
		try {
			export.addServer(server, export.copyFolderPath(source.getServerFolder(server)));
		} catch (DuplicateNameException e) {
			LOG.warn("The data source is exported already: " + e.getMessage()); //$NON-NLS-1$
		}
	}

	/**
	 * @return the folder of this manager with the same path of names (below the root) as folder of
	 *         another manager, created where missing; the root folder for null or another root
	 */
	public ServerFolder copyFolderPath(ServerFolder folder) throws DuplicateNameException {
		if (folder == null || folder.getParent() == null) {
			return rootFolder;
		}
		ServerFolder parent = copyFolderPath(folder.getParent());
		ServerFolder copy = parent.getSubFolder(folder.toString());
		return copy != null ? copy : createServerFolder(parent, folder.toString());
	}

	public void makeServerConnection(ServerIdentifier server) {
		server.connect();
	}

	/*
	 * File layout: folder.<i>.name / folder.<i>.parent (index of the parent folder, absent under the
	 * root); server.<j>.uid / name / type / folder; server.<j>.option.<k>.name / value / type.
	 */
	private void save() {
		if (store == null) {
			return;
		}
		Properties p = new Properties();
		Map<ServerFolder, Integer> index = new LinkedHashMap<ServerFolder, Integer>();
		saveFolders(p, rootFolder, index);
		int j = 0;
		for (Map.Entry<ServerIdentifier, ServerFolder> entry : servers.entrySet()) {
			ServerIdentifier server = entry.getKey();
			String key = "server." + j++ + "."; //$NON-NLS-1$ //$NON-NLS-2$
			p.setProperty(key + "uid", server.getUniqueIdentifier()); //$NON-NLS-1$
			p.setProperty(key + "name", server.getName()); //$NON-NLS-1$
			p.setProperty(key + "type", server.getServerType().name()); //$NON-NLS-1$
			Integer folder = index.get(entry.getValue());
			if (folder != null) {
				p.setProperty(key + "folder", folder.toString()); //$NON-NLS-1$
			}
			int k = 0;
			for (ServerOption option : server.getServerOptionList().getServerOptions()) {
				String optionKey = key + "option." + k++ + "."; //$NON-NLS-1$ //$NON-NLS-2$
				p.setProperty(optionKey + "name", option.getName()); //$NON-NLS-1$
				Object value = option.getValue();
				if (value != null) {
					p.setProperty(optionKey + "value", value.toString()); //$NON-NLS-1$
					p.setProperty(optionKey + "type", value instanceof Boolean || value instanceof Integer //$NON-NLS-1$
							? value.getClass().getSimpleName() : "String"); //$NON-NLS-1$
				}
			}
		}
		store.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(store)) {
			p.storeToXML(out, "Registered data sources"); //$NON-NLS-1$
		} catch (IOException e) {
			LOG.error("Cannot save the data sources to " + store, e); //$NON-NLS-1$
		}
	}

	private void saveFolders(Properties p, ServerFolder parent, Map<ServerFolder, Integer> index) {
		for (ServerFolder folder : parent.getSubFolders()) {
			int i = index.size();
			index.put(folder, i);
			p.setProperty("folder." + i + ".name", folder.toString()); //$NON-NLS-1$ //$NON-NLS-2$
			if (parent != rootFolder) {
				p.setProperty("folder." + i + ".parent", index.get(parent).toString()); //$NON-NLS-1$ //$NON-NLS-2$
			}
			saveFolders(p, folder, index);
		}
	}

	private void load() {
		Properties p = new Properties();
		try (InputStream in = new FileInputStream(store)) {
			p.loadFromXML(in);
		} catch (IOException e) {
			LOG.error("Cannot read the data sources from " + store, e); //$NON-NLS-1$
			return;
		}
		List<ServerFolder> folders = new ArrayList<ServerFolder>();
		for (int i = 0; p.getProperty("folder." + i + ".name") != null; i++) { //$NON-NLS-1$ //$NON-NLS-2$
			String parent = p.getProperty("folder." + i + ".parent"); //$NON-NLS-1$ //$NON-NLS-2$
			ServerFolder folder = new ServerFolder(parent == null ? rootFolder
					: folders.get(Integer.parseInt(parent)), p.getProperty("folder." + i + ".name")); //$NON-NLS-1$ //$NON-NLS-2$
			folder.getParent().getSubFolders().add(folder);
			folders.add(folder);
		}
		for (int j = 0; p.getProperty("server." + j + ".name") != null; j++) { //$NON-NLS-1$ //$NON-NLS-2$
			String key = "server." + j + "."; //$NON-NLS-1$ //$NON-NLS-2$
			ServerOptionList options = new ServerOptionList();
			for (int k = 0; p.getProperty(key + "option." + k + ".name") != null; k++) { //$NON-NLS-1$ //$NON-NLS-2$
				String optionKey = key + "option." + k + "."; //$NON-NLS-1$ //$NON-NLS-2$
				String value = p.getProperty(optionKey + "value"); //$NON-NLS-1$
				String type = p.getProperty(optionKey + "type"); //$NON-NLS-1$
				options.setCustomOption(p.getProperty(optionKey + "name"), value == null ? null //$NON-NLS-1$
						: "Boolean".equals(type) ? (Object) Boolean.valueOf(value) //$NON-NLS-1$
						: "Integer".equals(type) ? (Object) Integer.valueOf(value) : value); //$NON-NLS-1$
			}
			ServerIdentifier server = new ServerIdentifier(p.getProperty(key + "uid"), //$NON-NLS-1$
					p.getProperty(key + "name"), EnumServerType.valueOf(p.getProperty(key + "type")), options); //$NON-NLS-1$ //$NON-NLS-2$
			String folderIndex = p.getProperty(key + "folder"); //$NON-NLS-1$
			ServerFolder folder = folderIndex == null ? rootFolder : folders.get(Integer.parseInt(folderIndex));
			folder.getServers().add(server);
			servers.put(server, folder);
		}
	}
}
