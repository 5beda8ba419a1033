/* Stand-in for the maker's data source library (com.lanronia.common): a server manager holding the
 * data sources defined in exported definition files. Each "*.dsd" file of the directory is a data
 * source store in the format of ServerManagerImpl; the servers of all of them are held here, in
 * memory, in the folders they are defined in. */
package com.lanronia.common.datasource.importer.internal.xml;

import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.DuplicateNameException;
import com.lanronia.dbconnection.manager.framework.ServerManagerImpl;
import com.lanronia.dbconnection.manager.framework.emf.EmfDataSourceURIProvider;

import java.io.File;

import org.apache.log4j.Logger;

public class ETXMLEmfServerManager extends ServerManagerImpl {

	private static final Logger LOG = Logger.getLogger(ETXMLEmfServerManager.class);

	/**
	 * @param os the operating system the definitions are read on
	 * @param uriProvider where the definitions are
	 */
	public ETXMLEmfServerManager(String os, EmfDataSourceURIProvider uriProvider) {
		super(null);
		File[] files = new File(uriProvider.getURI().toFileString()).listFiles((dir, name) -> name.endsWith(".dsd")); //$NON-NLS-1$
		if (files == null) {
			return;
		}
		for (File file : files) {
			ServerManagerImpl definitions = new ServerManagerImpl(file);
			for (Object server : definitions.getAllServers()) {
				try {
					addServer((ServerIdentifier) server,
							copyFolderPath(definitions.getServerFolder((ServerIdentifier) server)));
				} catch (DuplicateNameException e) {
					LOG.warn("A data source of that name was read already: " + e.getMessage()); //$NON-NLS-1$
				}
			}
		}
	}
}
