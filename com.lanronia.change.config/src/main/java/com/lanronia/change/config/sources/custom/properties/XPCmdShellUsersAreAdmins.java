/*
 * Tells whether only sysadmin logins hold the xp_cmdshell permission: a single count query returns
 * how many such users in master are not sysadmins, and a count of zero means true.
 */
package com.lanronia.change.config.sources.custom.properties;

import java.util.List;

public class XPCmdShellUsersAreAdmins extends CustomSQLServerConfigProperty { 
    public static final String NAME = "Xp_cmdshell Users Are SysAdmins Only"; //$NON-NLS-1$
    
    /**
     * The subquery lists logins whose xstatus contains every bit of the sysadmin role number taken
     * from spt_values; any other user with the entry adds to the count.
     */
    private static final String QUERY_XP_CMDSHELL_USERS_NOT_ADMINS = 
        "select count( u.name ) "
        + "from master..sysobjects o, master..sysusers u, master..sysprotects p "
        + "where o.id = p.id and p.uid = u.uid and p.protecttype = 205 and o.name like 'xp_cmdshell' "
        + "and u.name not in ( select lgn.name "
        + "from master.dbo.spt_values spv, master.dbo.sysxlogins lgn "
        + "where spv.name = 'sysadmin' and spv.low = 0 and spv.type = 'SRV' and lgn.srvid IS NULL and spv.number & lgn.xstatus = spv.number )"; //$NON-NLS-1$
    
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
    	List<Integer> elems = executeQuery(QUERY_XP_CMDSHELL_USERS_NOT_ADMINS, Integer.class, false, 1);
    	// An empty result gives null rather than a boolean, so callers see no value.
    	if(!elems.isEmpty()){
        	return Integer.valueOf(0).equals(elems.iterator().next());
    	}
        return null;
    }   
}
