package com.lanronia.change.data.core.util;

import com.lanronia.change.data.core.basetypes.DB2ServerCoreTypes;
import com.lanronia.change.data.core.basetypes.IDatatype;
import java.sql.Types;

public final class DB2Util {

	private DB2Util(){
		
	}
	
	
	
	/**
	 * determines if the specified db2 type requires a length to be specified 
	 * @param baseDBMSTypeName the base DBMS type name
	 * @return true if a length is required, false otherwise
	 */
	public static boolean isLengthRequiredAtCast(String baseDBMSTypeName) {
		boolean retVal = false;
		// VARGRAPHIC matches in any letter case, while VARCHAR and CHARACTER must match the core
		// type name exactly. A null name throws NullPointerException.
		if (baseDBMSTypeName.equals(DB2ServerCoreTypes.VARCHAR.getTypeName())
				|| baseDBMSTypeName.equalsIgnoreCase(DB2ServerCoreTypes.VARGRAPHIC.getTypeName())
				|| baseDBMSTypeName.equals(DB2ServerCoreTypes.CHARACTER.getTypeName())) {
			retVal = true;
		}
		return retVal;
	}
	
	
	
	 /**
     * determine if the object type requires a cast statement.  For DB2 we are only concerned with User Defined Types that are
     * mapped against a java.sql.Types of DATE TIME or TIMESTAMP
     * 
     * @param objType the user defined type object
     * @return true if a cast statement is needed false otherwise
     */
    public static boolean typeValueNeedsCast(IDatatype objType) {
        boolean retVal = false;
        int jdbcType = objType.getJdbcDataType();
        // A built-in DATE, or a user-defined type over another JDBC type, gives false.
        if (objType.isUserDefined() && (jdbcType == Types.DATE || jdbcType == Types.TIME || jdbcType == Types.TIMESTAMP)) {
            retVal = true;
           
        }
        return retVal;
    }
    
    /**
     * Get the cast statement that needs to be applied to the column
     * @param preparedUpdtColName the column name as a formated String
     * @param dataTypeObject the IDatatypeObject that contains the DBMS Type
     * @return the column name wrapper with a cast statement
     */
    public static String getCastStatement(String preparedUpdtColName, IDatatype dataTypeObject) {
        String castStmt = preparedUpdtColName;
        // Only user-defined types are wrapped, whatever their JDBC type; any other type returns
        // the column name unchanged.
        if (dataTypeObject.isUserDefined()) {
            // ensures that lengths are applied where needed
            castStmt = " CAST( " + preparedUpdtColName + " AS " + dataTypeObject.getBaseTypeName();
            if (DB2Util.isLengthRequiredAtCast(dataTypeObject.getBaseTypeName())) {
                // For a VARCHAR base of length 20 on column col, the result is " CAST( col AS
                // VARCHAR(20) ) ".
                castStmt += "(" + dataTypeObject.getJdbcDataTypeLength() + ")";
                
            } 
            castStmt += " ) ";
            }
        
        return castStmt;
    }
    
    
}
