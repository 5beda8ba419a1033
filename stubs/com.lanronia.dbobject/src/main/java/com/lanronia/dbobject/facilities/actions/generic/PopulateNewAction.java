/* Stand-in for the maker's database object library (com.lanronia.dbobject): the action reading the
 * objects of one type from a server. This stand-in reads the configuration parameters of a server
 * (system configurations) over the data source's JDBC connection, from the settings table of the
 * database product the connection reaches (PostgreSQL's pg_settings, MariaDB's
 * information_schema.SYSTEM_VARIABLES); it reads no other object type and no other product. The
 * option "PopulateNewType" says how much of each object is read: its name only (IDENTIFIERS, the
 * default) or its values too (ATTRIBUTES). */
package com.lanronia.dbobject.facilities.actions.generic;

import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.ETRuntimeException;
import com.lanronia.dbconnection.utils.options.framework.OptionSetBase;
import com.lanronia.dbobject.facilities.actions.ActionResult;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.EnumPopulationType;
import com.lanronia.dbobject.generic.FactoryObjectRoot;
import com.lanronia.dbobject.generic.ObjectRoot;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class PopulateNewAction {

	private static final Logger LOG = Logger.getLogger(PopulateNewAction.class);

	private static final String POPULATE_NEW_TYPE = "PopulateNewType"; //$NON-NLS-1$

	/** Name, configured value, value in effect, minimum and maximum of each parameter. */
	private static final String POSTGRESQL_SETTINGS = "SELECT name, reset_val, setting, min_val, max_val FROM pg_settings ORDER BY name"; //$NON-NLS-1$
	private static final String MARIADB_VARIABLES = "SELECT LOWER(VARIABLE_NAME), GLOBAL_VALUE, SESSION_VALUE, NUMERIC_MIN_VALUE, NUMERIC_MAX_VALUE " //$NON-NLS-1$
			+ "FROM information_schema.SYSTEM_VARIABLES ORDER BY VARIABLE_NAME"; //$NON-NLS-1$

	private static final String[] FEATURES = { "value", "run", "minimum", "maximum" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	private final ServerIdentifier serverId;
	private final EnumObjectType type;
	private final OptionSetBase optionSet = new OptionSetBase();

	public PopulateNewAction(ServerIdentifier serverId, EnumObjectType type) {
		this.serverId = serverId;
		this.type = type;
	}

	public OptionSetBase getOptionSet() {
		return optionSet;
	}

	/**
	 * @return the objects read, or an unsuccessful result without output when the type or the
	 *         server's product is not one this stand-in reads or the server cannot be read
	 */
	public ActionResult execute() {
		if (type != EnumObjectType.SYSTEMCONFIGURATION) {
			return new ActionResult(false, null);
		}
		boolean attributes = optionSet.getOption(POPULATE_NEW_TYPE) == EnumPopulationType.ATTRIBUTES;
		List<ObjectRoot> objects = new ArrayList<ObjectRoot>();
		try {
			Connection connection = serverId.getConnection();
			String product = connection.getMetaData().getDatabaseProductName();
			String query = "PostgreSQL".equals(product) ? POSTGRESQL_SETTINGS //$NON-NLS-1$
					: "MariaDB".equals(product) || "MySQL".equals(product) ? MARIADB_VARIABLES : null; //$NON-NLS-1$ //$NON-NLS-2$
			if (query == null) {
				LOG.error("No system configuration known for " + product); //$NON-NLS-1$
				return new ActionResult(false, null);
			}
			try (Statement statement = connection.createStatement(); ResultSet rows = statement.executeQuery(query)) {
				while (rows.next()) {
					ObjectRoot object = FactoryObjectRoot.create(type, rows.getString(1), null);
					for (int i = 0; attributes && i < FEATURES.length; i++) {
						object.eSet(object.eClass().getEStructuralFeature(FEATURES[i]), rows.getString(i + 2));
					}
					objects.add(object);
				}
			}
		} catch (SQLException | ETRuntimeException e) {
			LOG.error(e.getLocalizedMessage(), e);
			return new ActionResult(false, null);
		}
		return new ActionResult(true, objects);
	}
}
