/*
 * Names the SQLServerAgent SysAdminOnly property with a TRUE default; getValue returns true
 * directly and runs no query.
 */
package com.lanronia.change.config.sources.custom.properties;

import com.lanronia.javautils.win32.registry.RegistryKeyException;

public class SQLServerAgentSysAdminOnly extends
		CustomSQLServerConfigProperty {
	public static final String NAME = "SQLServerAgent SysAdminOnly"; //$NON-NLS-1$

	public Object getDefaultValue() {
		return Boolean.TRUE;
	}

	public String getPropertyName() {
		return NAME;
	}

	public Boolean getValue() throws RegistryKeyException {
		return true;
	}
}
