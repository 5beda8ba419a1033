/*
 * Decides whether every custom security trace writes its file with rollover: it fetches the ids of
 * traces whose option value lacks the 2 bit, and reports false as soon as one of them is a key of
 * the security trace map, otherwise true.
 */
package com.lanronia.change.config.sources.custom.properties;

import java.util.List;
import java.util.Map;

public class SecurityEventsTraceRolloverEnabled extends CustomSQLServerConfigProperty { 
    public static final String NAME = "trace file rollover enabled"; //$NON-NLS-1$
    
    private static final String QUERY_TRACE_FILE_NO_ROLOVER = 
        "select traceid from ::fn_trace_getinfo('0') where property=1 and (cast(value as int) &2) != 2 "; //$NON-NLS-1$
    
    @Override
    public Object getDefaultValue() {
        return Boolean.TRUE;
    }

    @Override
    public String getPropertyName() {
        return NAME;
    }

    @Override
    public Boolean getValue() throws Exception {
    	boolean roloverEnabled = true;
    	
    	List<Integer> traces = executeQuery(QUERY_TRACE_FILE_NO_ROLOVER, Integer.class, false, 1);
    	Map<Integer, List<Integer>> securityTraces = getCustomSecurityTraces();

    	for(Integer trace : traces)
    	{
    		// Traces without rollover that are not security traces are ignored, and an empty query
    		// result leaves the answer true.
    		if (securityTraces.containsKey(trace))
    		{
    			roloverEnabled = false;
    			break;
    		}
    	}
        
    	return roloverEnabled;
    }   
}
