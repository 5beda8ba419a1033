/*
 * Returns false when any trace that records a security event has property 5 equal to 0. Otherwise
 * it returns true, including when no security traces exist.
 */
package com.lanronia.change.config.sources.custom.properties;

import java.util.List;
import java.util.Map;

public class SecurityEventsTraceEnabled extends
		CustomSQLServerConfigProperty {
	public static final String NAME = "security events trace enabled"; //$NON-NLS-1$

	private static final String QUERY_TRACE_HALTED = "select traceid from " + //$NON-NLS-1$
			"::fn_trace_getinfo('0') where property=5 and value=0 "; //$NON-NLS-1$

	public Object getDefaultValue() {
		return Boolean.TRUE;
	}

	public String getPropertyName() {
		return NAME;
	}

	public Boolean getValue() throws Exception {
		boolean securityTraceEnabled = true;
		// Both queries always run; traces listed here that record no security event do not change
		// the result, since only keys of the security trace map are checked.
		List<Integer> traces = executeQuery(QUERY_TRACE_HALTED,
				Integer.class, false, 1);
		Map<Integer, List<Integer>> securityTraces = getCustomSecurityTraces();

		for (Integer trace : traces) {
			if (securityTraces.containsKey(trace)) {
				securityTraceEnabled = false;
				break;
			}
		}
		return securityTraceEnabled;
	}
}
