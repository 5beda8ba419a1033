/*
 * Static helpers that turn two sources into importable datasources. The first is the Windows
 * Registry server list, via a Win32ServerManager tied to the explorer's driver manager. The second
 * is the repository, whose systems and connections are loaded through the core DTO service and
 * paired by id. Only getCM4RepoOrgUnits starts the repository itself; the importers start it
 * before calling getHsqldbImportableDatasources. Driver lookup failures are logged rather than
 * thrown.
 */
package com.lanronia.change.datasources.importer.internal.hsqldb;

import com.lanronia.change.persistence.ServiceLocator;
import com.lanronia.common.datasource.core.ETExplorerManager;
import com.lanronia.common.datasource.importer.exceptions.KnownDriverNotFoundException;
import com.lanronia.common.datasource.importer.internal.ETInternalImportableDatasource;
import com.lanronia.common.datasource.importer.intf.IETImportableDatasource;
import com.lanronia.common.datasource.importer.utils.ETDatasourceImporterUtil;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.framework.ServerManagerImpl;
import com.lanronia.dbconnection.manager.framework.win32.Win32ServerManager;
import com.lanronia.ems.core.intf.bean.Connection;
import com.lanronia.ems.core.intf.bean.ConnectionDriverProperty;
import com.lanronia.ems.core.intf.bean.Device;
import com.lanronia.ems.core.intf.bean.Driver;
import com.lanronia.ems.core.intf.bean.DriverProperty;
import com.lanronia.ems.core.intf.bean.OrgUnit;
import com.lanronia.ems.core.intf.bean.Property;
import com.lanronia.ems.core.intf.bean.Software;
import com.lanronia.ems.core.intf.bean.SoftwareVersion;
import com.lanronia.ems.persistence.PersistenceManager;
import com.lanronia.repository.dto.tools.AtCP;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Service helper class.
 */
public final class CMRepoUtil {

	/** LOGGER */
	private static final Logger LOG = Logger.getLogger(CMRepoUtil.class);

	/**
	 * Private constructor.
	 */
	private CMRepoUtil() {
	}
	
	/**
	 * Get all the datasources available in the Windows Registry.
	 * 
	 * @return Collection of IETImportableDatasource
	 */
	@SuppressWarnings("rawtypes")
	public static Collection<IETImportableDatasource>
			getWin32RegistryImportableDatasources() {
		Collection<IETImportableDatasource> datasources = new ArrayList<IETImportableDatasource>();
		// Before its servers are listed, the new manager is given the JDBC driver manager held by
		// the explorer's server manager.
		Win32ServerManager manager = new Win32ServerManager();
		((ServerManagerImpl) manager).setJdbcDriverManager(ETExplorerManager
				.getInstance().getServerManager().getJdbcDriverManager());
		for (Object o : manager.getAllServers()) {
			// Entries returned by getAllServers that are not ServerIdentifier instances are
			// skipped.
			if (o instanceof ServerIdentifier) {
				ServerIdentifier sid = (ServerIdentifier) o;
				IETImportableDatasource importableDatasource =
						new ETInternalImportableDatasource(manager, sid);
				// If no known driver matches the server type, the error is logged and the
				// datasource is still added without a driver.
				try {
					importableDatasource.setDriver(ETDatasourceImporterUtil
							.getDriver(sid.getServerType()));
				} catch (KnownDriverNotFoundException e) {
					LOG.error(e.getLocalizedMessage(), e);
				}
				datasources.add(importableDatasource);
			}
		}
		return datasources;
	}
	
	/**
	 * Get the datasources built from the repository systems and their connections.
	 * 
	 * @return Collection of IETImportableDatasource
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static Collection<IETImportableDatasource>
			getHsqldbImportableDatasources() {
		Collection<CMRepositoryImportableDatasource> datasources =
				new ArrayList<CMRepositoryImportableDatasource>();
		Set<com.lanronia.ems.core.intf.bean.System> loadSystemsForConnect =
				loadCM4RepoSystemsForConnect();
		Set<Connection> loadConectionForConnect =
				loadAllCM4ConectionsForConnect();
		// Each system is paired with every connection whose connection id equals its system id. A
		// system with no match yields nothing, and a system with two matches yields two
		// datasources; the loop makes systems times connections comparisons.
		for (com.lanronia.ems.core.intf.bean.System sys : loadSystemsForConnect) {
			for (Connection connection : loadConectionForConnect) {
				if (sys.getSystemId().equals(connection.getConnectionId())) {
					datasources.add(new CMRepositoryImportableDatasource(
							sys, connection));
				}
			}
		}
		// The raw cast exposes the list under the declared element type; a cast creates no new
		// collection.
		return (Collection) datasources;
	}

	/**
	 * Return set of {@link Connection} loaded for connecting.
	 * @return set of connections
	 */
	@SuppressWarnings("rawtypes")
	public static Set<Connection> loadAllCM4ConectionsForConnect() {
		// Edge names passed unchanged to AtCP, which then goes to getAllDTOs along with the
		// related classes.
		String[] connectinNullEdges =
				new String[] { "Connection.ORGUNITCONNECTIONS",
						"Connection.SYSTEMCONNECTIONS",
						"DriverProperty.CONNECTIONDRIVERPROPERTIES",
						"Property.DRIVERPROPERTIES",
						"Driver.CONNECTIONS",
						"Driver.DRIVERSOFTWAREVERSIONS" };

		AtCP atcp = new AtCP(connectinNullEdges);
		// Connections are loaded with ConnectionDriverProperty, DriverProperty, Property and
		// Driver as related classes, because populate later walks from each connection's driver
		// properties down to their property ids.
		return ServiceLocator.getInstance().getCoreDTOService()
				.getAllDTOs(atcp, true, Connection.class, 
						new Class[] { ConnectionDriverProperty.class,
									DriverProperty.class, Property.class, 
									Driver.class });
	}

	/**
	 * Return set of systems loaded for connecting.
	 * @return set of systems
	 */
	@SuppressWarnings("rawtypes")
	public static Set<com.lanronia.ems.core.intf.bean.System>
			loadCM4RepoSystemsForConnect() {
		// Edge names for the system query, passed to AtCP as given.
		String[] connectinNullEdges =
				new String[] { "Software.SOFTWAREVERSIONS",
						"Software.PRODUCT",
						"Software.SOFTWARETYPE",
						"Software.VENDOR",
						"SoftwareVersion.SYSTEMS",
						"SoftwareVersion.DEVICES",
						"SoftwareVersion.DRIVERSOFTWAREVERSIONS",
						"SoftwareVersion.ORGUNITCONNECTIONS",
						"SoftwareVersion.SOFTWAREVERSION",
						"SoftwareVersion.SOFTWAREVERSIONS",
						"SoftwareVersion.SYSTEMS",
						"System.SYSTEM",
						"System.SYSTEMS" };

		AtCP atcp = new AtCP(connectinNullEdges);
		// Systems are loaded with SoftwareVersion, Software, OrgUnit and Device as related
		// classes; populate later reads each system's software id and device name.
		return ServiceLocator.getInstance().getCoreDTOService().getAllDTOs(atcp,
				true, com.lanronia.ems.core.intf.bean.System.class,
				new Class[] { SoftwareVersion.class, Software.class, OrgUnit.class, Device.class });
	}
	
	/**
	 * Loads all departments from the repository
	 * @return set of Orgunit
	 */
	@SuppressWarnings("unchecked")
	public static Set<OrgUnit> getCM4RepoOrgUnits() {
		// Unlike the two load methods, this one starts the repository itself, and if that fails it
		// returns a new empty set.
		boolean isLoaded = PersistenceManager.getInstance().startRepository();
		//if repo isn't loaded
		if (!isLoaded) {
			return new HashSet<OrgUnit>();
		}
		
		Set<OrgUnit> orgUnits = ServiceLocator.getInstance().getCoreDTOService().
				getAllDTOs(true, OrgUnit.class, new Class[]{});
		
		return orgUnits;
	}

}
