/*
 * Reports, as one delimited string, the names of users in master that have a sysprotects entry of
 * type 205 on the object named xp_cmdshell.
 */
package com.lanronia.change.config.sources.custom.properties;

import java.util.List;

public class XPCmdShellUsers extends CustomSQLServerConfigProperty { 
    public static final String NAME = "Xp_cmdshell Users"; //$NON-NLS-1$
    
    /**
     * The like pattern has no wildcards, so it matches only the object name xp_cmdshell.
     */
    private static final String QUERY_XP_CMDSHELL_USERS = 
        "select u.name "
        + "from master..sysobjects o, master..sysusers u, master..sysprotects p "
        + "where o.id = p.id and p.uid = u.uid and p.protecttype = 205 and o.name like 'xp_cmdshell'"; //$NON-NLS-1$
    
    @Override
    public Object getDefaultValue() {
        return "";//no users or not found //$NON-NLS-1$
    }

    @Override
    public String getPropertyName() {
        return NAME;
    }

    @Override
    public String getValue() throws Exception {
    	List<String> users = executeQuery(QUERY_XP_CMDSHELL_USERS, String.class, false, 1);
        return toDelimitedString(users);
    }   
}
