/*
 * Extends the string set so that, when the identifiers are turned into strings, each stored data
 * source unique identifier is replaced by an alias. The known data sources are tried first. If
 * none matches, the data source definitions exported under dsdLocation are read and searched for a
 * server with that unique identifier. Identifiers that resolve nowhere are left out of the result.
 */
package com.lanronia.change.common.jobs.importable;

import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.common.datasource.core.ETExplorerManager;
import com.lanronia.common.datasource.importer.internal.xml.ETXMLDatasourceImporter;
import com.lanronia.common.datasource.importer.internal.xml.ETXMLDatasourceImporterURIProvider;
import com.lanronia.common.datasource.importer.internal.xml.ETXMLDatasourceImporterWizard;
import com.lanronia.common.datasource.importer.internal.xml.ETXMLEmfServerManager;
import com.lanronia.common.datasource.importer.intf.IETDatasourceImporter;
import com.lanronia.common.datasource.importer.intf.IETImportableDatasource;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.JdbcDriverManager;
import com.lanronia.dbconnection.manager.ServerManager;
import com.lanronia.dbconnection.manager.framework.ServerManagerImpl;
import com.lanronia.dbconnection.manager.framework.emf.EmfDataSourceURIProvider;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import org.eclipse.core.runtime.Platform;

/**
 * Holds unique identifiers of data sources and resolves them to data source
 * aliases, either from the known data sources or from the exported data
 * source definitions.
 */
public class DataSourceImportableIdentifier extends HashSetImportableIdentifier {

	private static final long serialVersionUID = 3908571010710396867L;
	/**
	 * Directory holding the exported data source definitions; it is searched only when a lookup
	 * among the known data sources fails.
	 */
	private String dsdLocation;
	
	public DataSourceImportableIdentifier(String dsdLocation) {
		this.dsdLocation = dsdLocation;
	}
	
	/**
	 * Collects into a new HashSet, so two identifiers that resolve to the same alias yield one
	 * entry, and the set itself is left unchanged.
	 */
	@Override
	public Collection<String> identifierToString() {
		Collection<String> pdis = new HashSet<String>();
		Iterator<String> iter = super.identifierToString().iterator();
		while (iter.hasNext()) {
			ServerIdentifier srvID = getServerIdentifier(iter.next());
			if (srvID != null) {
				pdis.add(srvID.getAlias());
			}
		}
		return pdis;
	}
	
	private ServerIdentifier getServerIdentifier(String alias) {
		ServerIdentifier srvID = ETDatasourceManager.getInstance().getServerIdentifier(alias);
		return srvID == null
			? discoverDataSource(alias)
			: srvID;
	}

	/**
	 * Builds a fresh XML-backed server manager over dsdLocation on every call and gives it the
	 * JDBC driver manager of the explorer's server manager. It then walks the discovered data
	 * sources and returns a new identifier for the first one whose unique identifier equals the
	 * argument; that identifier carries only the data source's name as its alias. It returns null
	 * if there is no match.
	 */
	private ServerIdentifier discoverDataSource(String alias) {
		EmfDataSourceURIProvider uriProvider = new ETXMLDatasourceImporterURIProvider(dsdLocation,
				ETXMLDatasourceImporterWizard.DatasourceResource.Directory);
		ServerManager sm = new ETXMLEmfServerManager(Platform.getOS(), uriProvider);
		JdbcDriverManager jdm = ETExplorerManager.getInstance().getServerManager().getJdbcDriverManager();
		((ServerManagerImpl) sm).setJdbcDriverManager(jdm);
		IETDatasourceImporter dsi = new ETXMLDatasourceImporter(sm);
		for (IETImportableDatasource element : dsi.getDiscovered()) {
			String piUID = getUniqueIdentifier(sm, element.getName());
			if (piUID != null && piUID.equals(alias)) {
				ServerIdentifier srvID = new ServerIdentifier();
				srvID.setAlias(element.getName());
				return srvID;
			}
		}
		return null;
	}
	
	/**
	 * Returns null when the manager knows no server by that name, which the caller treats as no
	 * match.
	 */
	private String getUniqueIdentifier(ServerManager sm, String name) {
		String uiID = null;
		ServerIdentifier srvID = sm.getServer(name);
		if (srvID != null) {
			uiID = srvID.getUniqueIdentifier();
		}
		return uiID;
	}
}
