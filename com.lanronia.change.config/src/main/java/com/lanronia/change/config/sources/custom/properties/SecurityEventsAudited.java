/*
 * Returns true only when two checks pass. The security traces (those whose events overlap
 * SECURITY_EVENTS) must together cover every listed event, and none of them may appear among the
 * traces whose options lack bit 4.
 */
package com.lanronia.change.config.sources.custom.properties;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SecurityEventsAudited extends CustomSQLServerConfigProperty {
	public static final String NAME = "security events audited"; //$NON-NLS-1$

	/**
	 * Property 1 holds the trace options: value 6 has 6 & 4 = 4 and is excluded, while value 2
	 * gives 0 and is listed.
	 */
	private static final String QUERY_TRACE_NO_SHUTDOWN_ON_ERROR = "select traceid from " + //$NON-NLS-1$
			"::fn_trace_getinfo('0') where property=1 and " + //$NON-NLS-1$
			" (cast(value as int) &4) != 4"; //$NON-NLS-1$

	public Object getDefaultValue() {
		return Boolean.TRUE;
	}

	public String getPropertyName() {
		return NAME;
	}

	public Boolean getValue() throws Exception {
		Map<Integer, List<Integer>> customTraces = getCustomSecurityTraces();

		// Because of &&, the options query runs only when every event is covered; with no security
		// traces the event set is empty, so the result is false.
		if (areAllRequiredEventsAudited(customTraces)
				&& isDatabaseShutDownOnAuditError(customTraces)) {
			return true;
		}
		return false;
	}

	private boolean areAllRequiredEventsAudited(
			Map<Integer, List<Integer>> traces) {
		Set<Integer> auditedEvents = new HashSet<Integer>();
		for (List<Integer> events : traces.values()) {
			auditedEvents.addAll(events);
		}
		// Coverage is pooled across traces, so trace 1 with event 14 and trace 2 with the other 17
		// events still passes.
		return auditedEvents.containsAll(SECURITY_EVENTS);
	}

	private boolean isDatabaseShutDownOnAuditError(
			Map<Integer, List<Integer>> customTraces) throws Exception {
		boolean isShutDownOnError = true;
		List<Integer> tracesWithNoShutDown = getTracesWithoutDatabaseShutdownOnError();
		for (Integer traceWithNoShutDown : tracesWithNoShutDown) {
			// The loop continues after a match, but one match is enough to make the result false.
			if (customTraces.containsKey(traceWithNoShutDown)) {
				isShutDownOnError = false;
			}
		}
		return isShutDownOnError;
	}

	private List<Integer> getTracesWithoutDatabaseShutdownOnError()
			throws Exception {
		List<Integer> traceIds = executeQuery(
				QUERY_TRACE_NO_SHUTDOWN_ON_ERROR, Integer.class, false, 1);
		return traceIds;
	}
}
