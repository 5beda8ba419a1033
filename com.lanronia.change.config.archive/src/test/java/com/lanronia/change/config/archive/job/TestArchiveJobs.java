package com.lanronia.change.config.archive.job;

import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigArchiveFactory;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.archive.util.ArchiveUtils;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementsFactory;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerOptionList;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.TreeMap;
import java.util.Map;
import java.util.UUID;

/**
 * Archive jobs on data sources of this machine's PostgreSQL server (system properties
 * backend.pg.url, backend.db.user, backend.db.password; by default database, user and password
 * "backend" on localhost), registered with the program's data source manager.
 */
final class TestArchiveJobs {

	static final String URL = System.getProperty("backend.pg.url", "jdbc:postgresql://localhost:5432/backend");
	static final String USER = System.getProperty("backend.db.user", "backend");
	static final String PASSWORD = System.getProperty("backend.db.password", "backend");
	static final String SOURCE = "com.lanronia.change.config.archive.tests.timeouts";

	private TestArchiveJobs() {
	}

	/** @return the unique id of a new data source connecting with that URL */
	static String register(String url) throws Exception {
		ServerOptionList options = new ServerOptionList();
		options.setCustomOption("JDBCDriverClass", "org.postgresql.Driver");
		options.setCustomOption("URL", url);
		options.setCustomOption("UserName", USER);
		options.setCustomOption("Password", PASSWORD);
		String uid = UUID.randomUUID().toString();
		ETDatasourceManager.getInstance().getServerManager()
				.addServer(new ServerIdentifier(uid, "PG " + uid, EnumServerType.JDBC, options), null);
		return uid;
	}

	/** @return an archive job of the data source, archiving every property */
	static ConfigurationArchiveJob job(String name, String uid) {
		ConfigurationArchiveJob job = ConfigArchiveFactory.eINSTANCE.createConfigurationArchiveJob();
		job.setName(name);
		job.setProject("Config");
		if (uid != null) {
			ChangeJobDatasourceItem item = ChangeJobFactory.eINSTANCE.createChangeJobDatasourceItem();
			item.setUniqueIdentifier(uid);
			job.setSourceItem(item);
		}
		RefinementTemplate template = RefinementsFactory.eINSTANCE.createRefinementTemplate();
		template.setIsInclusive(false);
		job.setRefinementTemplate(template);
		return job;
	}

	/** @return the archived values of the version, by property */
	static Map<String, String> values(ConfigurationArchiveJobVersion version) {
		Map<String, String> values = new TreeMap<String, String>();
		for (ArchiveConfigurationProperty property : ArchiveUtils.getConfigurationPropertyArchive(version).getArchiveProperties()) {
			values.put(property.getPropertyIdentifier(), property.getValue());
		}
		return values;
	}

	/** @return the setting as a connection with that URL sees it */
	static String setting(String url, String name) throws Exception {
		try (Connection connection = DriverManager.getConnection(url, USER, PASSWORD);
				PreparedStatement statement = connection.prepareStatement("SELECT setting FROM pg_settings WHERE name = ?")) {
			statement.setString(1, name);
			try (ResultSet rows = statement.executeQuery()) {
				rows.next();
				return rows.getString(1);
			}
		}
	}
}
