/*
 * Reports the members of the sysadmin server role by calling sp_helpsrvrolemember and joining the
 * returned names with toDelimitedString; the default value is an empty string.
 */
package com.lanronia.change.config.sources.custom.properties;

import java.util.List;

public class SysadminUsers extends CustomSQLServerConfigProperty { 
    public static final String NAME = "SYSADMIN users"; //$NON-NLS-1$
        
    private static final String QUERY_SYSADMIN_MEMBERS_CALL = 
        "{call sp_helpsrvrolemember 'sysadmin'}";  //$NON-NLS-1$
    
    @Override
    public Object getDefaultValue() {
        return ""; //$NON-NLS-1$
    }

    @Override
    public String getPropertyName() {
        return NAME;
    }

    @Override
    public String getValue() throws Exception {
        // The call escape runs the stored procedure with the role name as its only argument.
        List<String> users = executeQuery(QUERY_SYSADMIN_MEMBERS_CALL, String.class, true, 2);
        return toDelimitedString(users);
    }   
}
