/*
 * Adapts one repository system and one of its connections into an importable datasource. The
 * constructor stores both and calls populate. Populate picks a server type from the system's
 * software id and looks up a driver for it. It then fills the server option list: values from the
 * system, the connection, and each connection driver property keyed by property id. The datasource
 * name is read from and written to the DatasourceName option rather than a field.
 */
package com.lanronia.change.datasources.importer.internal.hsqldb;

import com.lanronia.common.datasource.importer.exceptions.KnownDriverNotFoundException;
import com.lanronia.common.datasource.importer.external.ETExternalImportableDatasource;
import com.lanronia.common.datasource.importer.utils.ETDatasourceImporterUtil;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.manager.ServerOption;
import com.lanronia.ems.core.intf.bean.Connection;
import com.lanronia.ems.core.intf.bean.ConnectionDriverProperty;

import org.apache.log4j.Logger;

/**
 * Class that implements the importable datasource object interface.
 */
public class CMRepositoryImportableDatasource extends ETExternalImportableDatasource {

	/** LOGGER */
	private static final Logger LOG = Logger.getLogger(CMRepositoryImportableDatasource.class);
	/** com.lanronia.ems.core.intf.bean.System */
	private com.lanronia.ems.core.intf.bean.System system;
	/** com.lanronia.ems.core.intf.bean.Connection */
	private Connection connection;

	/**
	 * Creates a datasource from the given system and connection.
	 * @param system repository system
	 * @param connection connection of the system */
	public CMRepositoryImportableDatasource(
			com.lanronia.ems.core.intf.bean.System system, Connection connection) {
		this.system = system;
		this.connection = connection;
		// Both fields must be assigned before populate runs, since populate reads them.
		populate();
	}
	
	/**
	 * Populate current object.
	 */
	public void populate() {
		// setName writes to the DatasourceName option and does nothing if that option is absent.
		setName(system.getName());
		// The software id selects the server type. For example, id 10 gives ORACLE, and ids 47 and
		// 48 both give OS390; any other id leaves the server type unchanged.
		Integer softwareVersion = system.getSoftwareVersion().getSoftware().getSoftwareId();
		// map the software id to a server type
		switch (softwareVersion) {
		case 4: setServerType(EnumServerType.SQLSERVER); break;
		case 10: setServerType(EnumServerType.ORACLE); break;
		case 11: setServerType(EnumServerType.SYBASE); break;
		case 12: setServerType(EnumServerType.DB2); break;
		case 47:
		case 48: setServerType(EnumServerType.OS390); break;
		default: break;
		}
		
		//set JDBC driver
		try {
			// The driver lookup uses the server type chosen above. On failure it is logged and
			// population continues without a driver.
			setDriver(
					ETDatasourceImporterUtil.getDriver(getServerType()));
		} catch (KnownDriverNotFoundException e) {
			LOG.error(e.getLocalizedMessage(), e);
		}
		//set server type
		getServerOptionList().setCustomOption("DBMSType", getServerType().getClassName());
		// The licence flag and the auto-connect flag are stored as given, without conversion.
		getServerOptionList().setCustomOption("ActState", system.getIsLicensed());
		getServerOptionList().setCustomOption("AutoConnect", connection.getIsAutoConnect());
		//set db computer name
		getServerOptionList().setCustomOption("DBMSComputerName",
				system.getDevice().getName());
		// A null port is stored as an empty string, and port 5000 becomes "5000".
		Integer portNo = system.getPortNumber();
		getServerOptionList().setCustomOption("DBMSComputerPort",
				portNo == null ? "" : portNo.toString());
		//set extra properties
		for (ConnectionDriverProperty p : connection.getConnectionDriverProperties()) {
			//-6 - service name
			switch (getPropertyValue(p)) {
			// Each connection driver property is dispatched on its property id, and unknown ids
			// are ignored. Most values are stored through String.valueOf, so a null value becomes
			// the text "null".
			case -1://driver class
				getServerOptionList().setCustomOption("JDBCDriverClass",
						String.valueOf(p.getValue())); break;
			case -3://UserId
				getServerOptionList().setCustomOption("DefaultUserId",
						String.valueOf(p.getValue())); break;
			case -5:
				getServerOptionList().setCustomOption("OracleInstanceName",
						String.valueOf(p.getValue())); break;
			case -6: getServerOptionList().setCustomOption("DBMSServerServiceName",
						String.valueOf(p.getValue())); break;
			case -7:
				getServerOptionList().setCustomOption("DefaultAuthenticationMode",
						String.valueOf(p.getValue())); break;
			case -8:
				getServerOptionList().setCustomOption("Default Schema",
						String.valueOf(p.getValue())); break;
			case -9:
				getServerOptionList().setCustomOption("DefaultFunctionPath",
						String.valueOf(p.getValue())); break;
			case -10:
				getServerOptionList().setCustomOption("PipeName",
						String.valueOf(p.getValue())); break;
			case -11:
				getServerOptionList().setCustomOption("DefaultDatabase",
						String.valueOf(p.getValue())); break;
			// Id -12 stores a Boolean rather than text.
			case -12: getServerOptionList().setCustomOption(
					"IsServiceName", Boolean.parseBoolean(p.getValue())); break;
			case -13:
				// Id -13 stores an integer: "true" in any letter case gives 1, and anything else,
				// including null, gives 0.
				boolean val = Boolean.parseBoolean(p.getValue());
				getServerOptionList().setCustomOption("TrustedConnection",
						val ? 1 : 0); break;
			case -14:
				getServerOptionList().setCustomOption("ServerAlias",
						String.valueOf(p.getValue())); break;
			default: break;
			}
		}
		// This check runs after the loop, so for DB2 the device name replaces any ServerAlias set
		// by id -14.
		if (getServerType() == EnumServerType.DB2) {
			getServerOptionList().setCustomOption(
					"ServerAlias", system.getDevice().getName());
		}
	}
	
	/**
	 * Get int identificator of {@link ConnectionDriverProperty}.
	 * @param p ConnectionDriverProperty
	 * @return int id
	 */
	private int getPropertyValue(ConnectionDriverProperty p) {
		// Follows the driver property to its property and returns that property id, which selects
		// the case in populate.
		return p.getDriverProperty().getProperty().getPropertyId();
	}
	
	@Override
	public String getName() {
		// Reads the DatasourceName option's value and casts it to String; populate stores the
		// system name there through setName.
		return (String) getServerOptionList().getServerOption("DatasourceName").getValue();
	}

	@Override
	public void setName(String name) {
		ServerOption nameOption = getServerOptionList().getServerOption("DatasourceName");
		if (nameOption != null) {
			nameOption.setValue(name);
		}
	}

	/**
	 * @return the system
	 */
	public com.lanronia.ems.core.intf.bean.System getSystem() {
		return system;
	}

	/**
	 * @return the connection
	 */
	public Connection getConnection() {
		return connection;
	}
	
}
