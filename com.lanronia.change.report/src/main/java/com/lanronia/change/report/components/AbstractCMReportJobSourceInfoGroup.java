/*
 * Turns a job source into an ordered map of label/value rows for the source and target info
 * sections. The type row comes from the first interface the source matches. Live and masked data
 * sources also get connection rows, and optional platform-specific rows are left out when they are
 * null or blank.
 */
package com.lanronia.change.report.components;

import com.lanronia.change.report.jobinfo.source.IReportArchiveVersion;
import com.lanronia.change.report.jobinfo.source.IReportDataSource;
import com.lanronia.change.report.jobinfo.source.IReportJobSource;
import com.lanronia.change.report.jobinfo.source.IReportMaskedSource;
import com.lanronia.change.report.jobinfo.source.IReportStandard;

import java.util.LinkedHashMap;

import net.sf.jasperreports.engine.design.JRDesignGroup;

public abstract class AbstractCMReportJobSourceInfoGroup extends JRDesignGroup {

	/**
	 * The source/target type.
	 */
	public enum ESourceTarget {

		SOURCE,
		TARGET
	}

	/**
	 * Create the parameter information for this source.
	 * 
	 * @param source
	 * @return
	 */
	protected LinkedHashMap<String, String> buildParameterMap(final IReportJobSource source) {
		// Insertion order is display order: name, then type, then connection rows. A repeated key
		// would keep its first position and take the later value.
		LinkedHashMap<String, String> properties = new LinkedHashMap<String, String>();

		properties.put(Messages.SOURCE_NAME_LABEL, source.getName());
		// Checks run in order and the first match wins. If a masked source is also an
		// IReportDataSource, placing the masked check first gives it the masked label rather than
		// the live one. A source that matches none of these checks gets only the name row.
		if (source instanceof IReportArchiveVersion) {
			properties.put(Messages.TYPE_LABEL, Messages.TYPE_ARCHIVE_VALUE);
			properties.put(Messages.ARCHIVE_CREATION_DATE_LABEL, ((IReportArchiveVersion) source).getArchiveCreationDate());
			properties.put(Messages.ARCHIVE_VERSION_LABEL, ((IReportArchiveVersion) source).getArchiveVersion());
		} else if (source instanceof IReportStandard) {
			properties.put(Messages.TYPE_LABEL, Messages.TYPE_STANDARD_VALUE);
		} else if (source instanceof IReportMaskedSource) {
			properties.put(Messages.TYPE_LABEL, Messages.TYPE_MASKEDDATASOURCE_VALUE);
			buildDataSourceParameterMap((IReportDataSource) source, properties);
		} else if (source instanceof IReportDataSource) {
			properties.put(Messages.TYPE_LABEL, Messages.TYPE_LIVE_VALUE);
			buildDataSourceParameterMap((IReportDataSource) source, properties);
		}

		return properties;
	}

	/**
	 * Direct connections show the host alias value under the host label with a port row, for
	 * example 50000 becoming "50000". Other connections show the same value under the alias label
	 * with no port.
	 */
	private void buildDataSourceParameterMap(IReportDataSource datasource, final LinkedHashMap<String, String> properties) {

		properties.put(Messages.PLATFORM_LABEL, datasource.getPlatform());
		if (datasource.isDirectConnection()) {
			properties.put(Messages.HOST_LABEL, datasource.getHostAlias());
			properties.put(Messages.PORT_LABEL, datasource.getPort() + "");
		} else {
			properties.put(Messages.ALIAS_LABEL, datasource.getHostAlias());
		}
		properties.put(Messages.USER_LABEL, datasource.getUser());

		// A value of "  " is skipped because of the trim, while a kept value is stored untrimmed.
		if ((datasource.getDB2Database() != null) && (datasource.getDB2Database().trim().length() > 0))
			properties.put(Messages.DB2_DATABASE_LABEL, datasource.getDB2Database());

		if ((datasource.getDB2FunctionPath() != null) && (datasource.getDB2FunctionPath().trim().length() > 0))
			properties.put(Messages.DB2_FUNCTIONPATH_LABEL, datasource.getDB2FunctionPath());

		if ((datasource.getDB2SchemaID() != null) && (datasource.getDB2SchemaID().trim().length() > 0))
			properties.put(Messages.DB2_SCHEMAID_LABEL, datasource.getDB2SchemaID());

		if ((datasource.getOracleService() != null) && (datasource.getOracleService().trim().length() > 0)) {
			// Only the SID type uses the SID label; any other type, including null, falls to the
			// service-name label.
			if (datasource.getOracleServiceType() == IReportDataSource.EOracleServiceType.SID) {
				properties.put(Messages.ORACLE_SID_LABEL, datasource.getOracleService());
			} else {
				properties.put(Messages.ORACLE_SERVICE_NAME_LABEL, datasource.getOracleService());
			}
		}

		// TCPIP maps to the TCP/IP text, any other non-null protocol maps to the named-pipes text,
		// and null adds no protocol row.
		if (datasource.getSQLServerProtocol() != null) {
			if (datasource.getSQLServerProtocol() == IReportDataSource.ESQLServerProtocol.TCPIP) {
				properties.put(Messages.SQL_SERVER_PROTOCOL_LABEL, Messages.SQL_SERVER_TCP_IP);
			} else {
				properties.put(Messages.SQL_SERVER_PROTOCOL_LABEL, Messages.SQL_SERVER_NAMED_PIPES);
			}
		}

	}

}
