/* Stand-in for the maker's database object library (com.lanronia.dbobject): reads the objects of one
 * type from a data source's server over JDBC (DatabaseMetaData): catalogs, schemas, tables, views,
 * sequences, functions and procedures. Only the filters' conditions decide which objects count; the
 * property values this stand-in does not read count as unknown. */
package com.lanronia.dbobject.facilities.objectpopulation;

import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.ETRuntimeException;
import com.lanronia.dbconnection.utils.Observer;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.EnumPopulationType;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.properties.EnumTranslatorProperties;
import com.lanronia.dbobject.translator.Translator;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class DBPopulation {

	private static final Logger LOG = Logger.getLogger(DBPopulation.class);

	private final ServerIdentifier server;
	private final EnumObjectType type;
	private final List<Observer> errorObservers = new ArrayList<Observer>();
	private final List<ObjectIdentifier> objects = new ArrayList<ObjectIdentifier>();
	private EnumOrderingType orderingType = EnumOrderingType.NONE;
	private ETRuntimeException error;

	DBPopulation(ServerIdentifier server, EnumObjectType type) {
		this.server = server;
		this.type = type;
	}

	/** @param orderingType the order the objects are kept in */
	public void setOrderingType(EnumOrderingType orderingType) {
		this.orderingType = orderingType;
	}

	/** @param observers told of each error the population meets */
	public void addErrorObservers(Collection<? extends Observer> observers) {
		if (observers != null) {
			errorObservers.addAll(observers);
		}
	}

	/** @param translator the translator of the properties to read; this stand-in reads identifiers only */
	public void setTranslator(Translator translator) {
	}

	/**
	 * Reads the objects of the population's type that pass every filter. An error is told to the
	 * error observers and raised again by {@link #getObjectCount()}.
	 */
	public void populate(Collection<Filter> filters, EnumPopulationType populationType) {
		objects.clear();
		error = null;
		try {
			DatabaseMetaData metaData = server.getConnection().getMetaData();
			for (ObjectIdentifier object : read(metaData)) {
				if (accepts(filters, object)) {
					objects.add(object);
				}
			}
			order();
		} catch (SQLException e) {
			fail(e.getLocalizedMessage(), e);
		} catch (ETRuntimeException e) {
			fail(e.getLocalizedMessage(), e);
		}
	}

	/** @return the number of objects read */
	public int getObjectCount() {
		if (error != null) {
			throw error;
		}
		return objects.size();
	}

	private boolean accepts(Collection<Filter> filters, ObjectIdentifier object) {
		Map<EnumTranslatorProperties, String> properties = Collections.emptyMap();
		for (Filter filter : filters) {
			if (!filter.accepts(type, object, properties)) {
				return false;
			}
		}
		return true;
	}

	private List<ObjectIdentifier> read(DatabaseMetaData metaData) throws SQLException {
		List<ObjectIdentifier> read = new ArrayList<ObjectIdentifier>();
		switch (type) {
		case CATALOG:
		case DATABASE:
			try (ResultSet rs = metaData.getCatalogs()) {
				while (rs.next()) {
					read.add(identifier(null, null, rs.getString("TABLE_CAT"))); //$NON-NLS-1$
				}
			}
			break;
		case SCHEMA:
			try (ResultSet rs = metaData.getSchemas()) {
				while (rs.next()) {
					read.add(identifier(rs.getString("TABLE_CATALOG"), null, rs.getString("TABLE_SCHEM"))); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
			break;
		case TABLE:
		case VIEW:
		case SEQUENCE:
			try (ResultSet rs = metaData.getTables(null, null, "%", new String[] { type.name() })) { //$NON-NLS-1$
				while (rs.next()) {
					read.add(identifier(rs.getString("TABLE_CAT"), rs.getString("TABLE_SCHEM"), rs.getString("TABLE_NAME"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
			}
			break;
		case FUNCTION:
			try (ResultSet rs = metaData.getFunctions(null, null, "%")) { //$NON-NLS-1$
				while (rs.next()) {
					read.add(identifier(rs.getString("FUNCTION_CAT"), rs.getString("FUNCTION_SCHEM"), rs.getString("FUNCTION_NAME"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
			}
			break;
		case PROCEDURE:
			try (ResultSet rs = metaData.getProcedures(null, null, "%")) { //$NON-NLS-1$
				while (rs.next()) {
					read.add(identifier(rs.getString("PROCEDURE_CAT"), rs.getString("PROCEDURE_SCHEM"), rs.getString("PROCEDURE_NAME"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
			}
			break;
		default:
			fail("Objects of type " + type + " are not read by this stand-in", null); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return read;
	}

	private ObjectIdentifier identifier(String catalog, String schema, String name) {
		ObjectIdentifier identifier = GenericFactory.eINSTANCE.createObjectIdentifier();
		identifier.setType_(type);
		identifier.setCatalog(catalog);
		identifier.setSchema(schema);
		identifier.setName(name);
		return identifier;
	}

	private void order() {
		if (orderingType != EnumOrderingType.NONE) {
			final boolean ignoreCase = orderingType == EnumOrderingType.INDEPENDENT_TOLOWER;
			objects.sort((a, b) -> ignoreCase ? a.getName().compareToIgnoreCase(b.getName())
					: a.getName().compareTo(b.getName()));
		}
	}

	private void fail(String message, Exception cause) {
		LOG.error(message, cause);
		error = new ETRuntimeException(message, cause);
		for (Observer observer : errorObservers) {
			observer.observe(message, cause);
		}
	}
}
