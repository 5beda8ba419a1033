/*
 * Maps each supported database platform to the connection layer's server type constant.
 */
package com.lanronia.change.common.licensing.edition;

import com.lanronia.dbconnection.EnumServerType;

public enum EPlatform {
	
	DB2_FOR_LUW (EnumServerType.DB2), 
	ORACLE (EnumServerType.ORACLE), 
	SQL_SERVER (EnumServerType.SQLSERVER), 
	SYBASE (EnumServerType.SYBASE);
	
	private EnumServerType type;
	
	EPlatform(EnumServerType type) {
		this.type = type;
	}
	
	public EnumServerType getServerType() {
		return this.type;
	}
}
