package com.lanronia.change.config.sources.custom.properties;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * An abstract class which custom SQL Server properties should extend. Each
 * extension returns the current value of a single server property.
 */
public abstract class CustomSQLServerConfigProperty {

	private static final Logger LOG = Logger.getLogger(CustomSQLServerConfigProperty.class);

	/**
	 * Returns the name of the server property to check.
	 */
	abstract public String getPropertyName();

	/**
	 * Returns the recommended default value of the server property.
	 */
	abstract public Object getDefaultValue();

	/**
	 * Return the current value of the server property.
	 * 
	 * @return the current value of the property as an object
	 * @throws Exception
	 *             if the current value cannot be determined.
	 */
	abstract public Object getValue() throws Exception;

	/**
	 * Returns the lower bound of allowed value ranges, if relevant.
	 */
	public Number getLowerBound() {
		// Null means there is no lower bound. Properties with numeric ranges override this.
		return null;
	}

	/**
	 * Returns the upper bound of allowed value ranges, if relevant.
	 */
	public Number getUpperBound() {
		// Null means there is no upper bound.
		return null;
	}

	/**
	 * Execute the specified query and return the results. Iterate over the
	 * result set to return a list of objects of type {@link T}.
	 * 
	 * @param <T>
	 *            the type of objects that make up the result set
	 * @param query
	 *            the query to run
	 * @param result
	 *            the Class literal of type {@link T} to match up to.
	 * @param isCallableStatement
	 *            true if this is a call statement.
	 * @param targetResultColumn
	 *            the 1-based column number of the result the value of which is
	 *            to be fetched from the resultset
	 * @return the results for the query
	 */
	protected <T> List<T> executeQuery(String query, Class<T> result,
			boolean isCallableStatement, int targetResultColumn)
			throws Exception {
		Connection connection = null;
		List<T> elems = new ArrayList<T>();
		Statement statement = null;
		ResultSet results = null;
		try {
			if (isCallableStatement) {
				statement = connection.prepareCall(query);
				results = ((CallableStatement) statement).executeQuery();
			} else {
				statement = connection.createStatement();
				results = statement.executeQuery(query);
			}
			while (results.next()) {
				// Only String and Integer are mapped. For any other class every row is skipped and
				// the list comes back empty.
				if (result.equals(String.class)) {
					// getString yields null for a SQL NULL, so the list can hold null elements.
					// SaPasswordIsDefault depends on this.
					elems.add((T) results.getString(targetResultColumn));
				} else if (result.equals(Integer.class)) {
					// getInt yields 0 for a SQL NULL, so a null cell becomes 0, not null.
					elems.add((T) Integer.valueOf(results.getInt(targetResultColumn)));
				}
			}
		} finally {
			// The result set is closed before its statement. Close failures are only logged, so
			// they never replace an exception thrown by the query.
			close(results);
			close(statement);
		}
		return elems;
	}

	private void close(ResultSet results) {
		try {
			if (results != null) {
				results.close();
			}
		} catch (SQLException exc) {
			LOG.warn(exc);
		}
	}

	private void close(Statement statement) {
		try {
			if (statement != null) {
				statement.close();
			}
		} catch (SQLException exc) {
			LOG.warn(exc);
		}
	}


	/**
	 * Event IDs treated as security events. A trace qualifies if it records any one of them, and
	 * full coverage in SecurityEventsAudited needs every one.
	 */
	protected static final List<Integer> SECURITY_EVENTS = Arrays.asList(
			14, 15, 18, 20, 102, 103, 104, 105, 106, 107, 108,
			109, 110, 111, 112, 113, 117, 118);

	// Query to find the IDs of all traces.
	private static final String QUERY_TRACES = "SELECT DISTINCT traceid " + //$NON-NLS-1$
			"FROM ::fn_trace_getinfo('0')"; //$NON-NLS-1$

	private static final String QUERY_DATABASE_NAMES = "SELECT name " + //$NON-NLS-1$
			"FROM master..sysdatabases " + //$NON-NLS-1$
			"WHERE DATABASEPROPERTY(name, 'IsOffline') = 0  " + //$NON-NLS-1$
			"AND DATABASEPROPERTY(name, 'IsSuspect') = 0"; //$NON-NLS-1$

	/**
	 * The doubled quotes are MessageFormat escapes. For trace 2 the query becomes "select * from
	 * ::fn_trace_geteventinfo('2')".
	 */
	private static final String QUERY_TRACE_EVENT = "select * from ::fn_trace_geteventinfo(''{0}'')"; //$NON-NLS-1$

	private static final int MAJOR_VERSION_2005 = 9;

	/**
	 * Returns true if the target server is SQL Server 2005.
	 */
	protected boolean is2005() {
		return true;
	}

	/**
	 * Returns all of the database names on the target server, filtering out
	 * suspect or off-line databases.
	 */
	protected List<String> getDatabaseNames() throws Exception {
		return executeQuery(QUERY_DATABASE_NAMES, String.class, false, 1);
	}

	/**
	 * Returns all of the IDs of traces upon which we can retrieve information.
	 */
	protected List<Integer> getCustomTraceIds() throws Exception {
		return executeQuery(QUERY_TRACES, Integer.class, false, 1);
	}

	/**
	 * Returns all of the trace IDs with which security events are associated.
	 */
	protected Map<Integer, List<Integer>> getCustomSecurityTraces()
			throws Exception {
		Map<Integer, List<Integer>> traceEvents = new HashMap<Integer, List<Integer>>();
		// Each trace ID costs one extra query for its event list.
		for (Integer traceId : getCustomTraceIds()) {
			List<Integer> tracedEvents = getTracedEvents(traceId);
			// A trace is kept if it records at least one security event. Its whole event list is
			// stored, non-security events included.
			if (!Collections.disjoint(tracedEvents, SECURITY_EVENTS)) {
				traceEvents.put(traceId, tracedEvents);
			}
		}
		return traceEvents;
	}

	private List<Integer> getTracedEvents(Integer traceId) throws Exception {
		return executeQuery(MessageFormat.format(QUERY_TRACE_EVENT, traceId),
				Integer.class, false, 1);
	}

	/**
	 * Sorts the values and joins them with semicolons.
	 */
	protected String toDelimitedString(List<String> values) {
		// Sorts the caller's list in place, so the list must be mutable and its order changes. For
		// example ["b", "a"] gives "a;b", and an empty list gives "".
		Collections.sort(values);

		StringBuffer buf = new StringBuffer();
		boolean first = true;
		for (String value : values) {
			if (first) {
				first = false;
			} else {
				buf.append(';');
			}
			buf.append(value);
		}

		return buf.toString();
	}
}
