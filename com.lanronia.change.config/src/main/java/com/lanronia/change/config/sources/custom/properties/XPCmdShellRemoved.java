/*
 * Reports whether master holds no object named xp_cmdshell, by running a count query and mapping a
 * zero count to true.
 */
package com.lanronia.change.config.sources.custom.properties;

import java.util.List;

public class XPCmdShellRemoved extends CustomSQLServerConfigProperty { 
    public static final String NAME = "Xp_cmdshell Procedure Removed"; //$NON-NLS-1$
    
    /**
     * Counts the objects named xp_cmdshell in master.
     */
    private static final String QUERY_XP_CMDSHELL_REMOVED = 
        "select count(o.name) from master..sysobjects o where o.name = 'xp_cmdshell'"; //$NON-NLS-1$
    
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
    	List<Integer> elems = executeQuery(QUERY_XP_CMDSHELL_REMOVED, Integer.class, false, 1);
    	
    	if(!elems.isEmpty()){
        	// A count of 0 gives true; any other count, such as 1, gives false.
        	return Integer.valueOf(0).equals(elems.iterator().next());
    	}
        // If no row comes back, the state is unknown, so null is returned rather than the default
        // of true.
        return null;
    }   
}
