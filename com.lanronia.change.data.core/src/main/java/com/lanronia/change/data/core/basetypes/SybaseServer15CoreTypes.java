package com.lanronia.change.data.core.basetypes;

import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

/**
 * Core types for the database server vendor Sybase version 15.
 */
public enum SybaseServer15CoreTypes {
	/**
	 * TINYINT is unsigned 0 to 255
	 */
	TINYINT(-1, false, false, "TINYINT", java.sql.Types.TINYINT),
	
	/**
	 * SMALLINT 
	 */
	SMALLINT(-1, false, false, "SMALLINT", java.sql.Types.SMALLINT),
	
	/**
	 * INT
	 */
	INT(-1, false, false, "INT", java.sql.Types.INTEGER),
	
	/**
	 * BIGINT 
	 */
	BIGINT(-1, false, false, "BIGINT", java.sql.Types.BIGINT),
	
	/**
	 * BIT
	 */
	BIT(-1, false, false, "BIT", java.sql.Types.BIT),
	
	/**
	 * NUMERIC
	 */
	NUMERIC(-1, false, false, "NUMERIC", java.sql.Types.NUMERIC),
	
	/**
	 * DECIMAL
	 */
	DECIMAL(-1, false, false, "DECIMAL", java.sql.Types.DECIMAL),
	
	/**
	 * SMALLMONEY
	 */
	SMALLMONEY(-1, false, false, "SMALLMONEY", java.sql.Types.DECIMAL),
	
	/**
	 * MONEY
	 */
	MONEY(-1, false, false, "MONEY", java.sql.Types.DECIMAL),
	
	/**
	 * FLOAT
	 */
	FLOAT(-1, false, false, "FLOAT", java.sql.Types.DOUBLE),	

	/**
	 * DOUBLE PRECISION
	 */
	DOUBLEPRECISION(-1, false, false, "DOUBLE PRECISION", java.sql.Types.DOUBLE),	

	/**
	 * REAL
	 */
	REAL(-1, false, false, "REAL", java.sql.Types.REAL),	
	
	/**
	 * SMALLDATETIME
	 */
	SMALLDATETIME(-1, false, false, "SMALLDATETIME", java.sql.Types.TIMESTAMP),
	
	/**
	 * DATETIME
	 */
	DATETIME(-1, false, false, "DATETIME", java.sql.Types.TIMESTAMP),	
	
	/**
	 * BIGDATETIME
	 */
	BIGDATETIME(-1, false, false, "BIGDATETIME", -189),

	/**
	 * DATE
	 */
	DATE(-1, false, false, "DATE", java.sql.Types.TIMESTAMP),	
	
	/**
	 * TIME
	 */
	TIME(-1, false, false, "TIME", java.sql.Types.TIMESTAMP),	
	
	/**
	 * BIGTIME
	 */
	BIGTIME(-1, false, false, "BIGTIME", -190),

	/**
	 * TIMESTAMP
	 */
	TIMESTAMP(-1, false, false, "TIMESTAMP", Types.TIMESTAMP),	
	
	/**
	 * CHAR
	 */
	CHAR(8000, false, true, "CHAR", java.sql.Types.CHAR),	

	/**
	 * VARCHAR
	 */
	VARCHAR(8000, false, true, "VARCHAR", java.sql.Types.VARCHAR),

	/**
	 * LONGSYSNAME
	 */
	LONGSYSNAME(-1, true, true, "LONGSYSNAME", java.sql.Types.VARCHAR),

	/**
	 * UNICHAR
	 */
	UNICHAR(4000, false, true, "UNICHAR", java.sql.Types.CHAR),	

	/**
	 * UNIVARCHAR
	 */
	UNIVARCHAR(4000, false, true, "UNIVARCHAR", java.sql.Types.VARCHAR),
	
	/**
	 * NCHAR
	 */
	NCHAR(4000, false, true, "NCHAR", java.sql.Types.CHAR),	

	/**
	 * NVARCHAR
	 */
	NVARCHAR(4000, false, true, "NVARCHAR", java.sql.Types.VARCHAR),
	
	/**
	 * SYSNAME
	 */
	SYSNAME(-1, false, true, "SYSNAME", Types.VARCHAR),

	/**
	 * TEXT
	 */
	TEXT(-1, true, true, "TEXT", Types.LONGVARCHAR),	
	
	/**
	 * UNITEXT
	 */
	UNITEXT(-1, true, true, "UNITEXT", Types.LONGVARCHAR),
	
	/**
	 * BINARY 
	 */
	BINARY(8000, false, false, "BINARY", Types.BINARY),
	
	/**
	 * VARBINARY
	 */
	VARBINARY(8000, false, false, "VARBINARY", Types.VARBINARY),
	
	/**
	 * IMAGE
	 */
	IMAGE(-1, true, false, "IMAGE", Types.LONGVARBINARY),

	/**
	 *	UNSIGNEDBIGINT 
	 */
	UNSIGNEDBIGINT(-1, false, false, "UNSIGNED BIGINT", Types.BIGINT, "UBIGINT"),
	
	/**
	 *	UNSIGNEDINT 
	 */
	UNSIGNEDINT(-1, false, false, "UNSIGNED INT", Types.INTEGER, "UINT"),
	
	/**
	 *	UNSIGNEDSMALLINT 
	 */
	UNSIGNEDSMALLINT(-1, false, false, "UNSIGNED SMALLINT", Types.SMALLINT, "USMALLINT");
	
	/**
	 * The major version of Sybase these types apply to.
	 */
	public static final int SYBASE_MAJOR_VERSION = 15;
	
	/**
	 * Lets callers branch on a constant without a switch; accept passes the constant itself to
	 * visit.
	 */
	public interface IVisitor<T>{
		public T visit(SybaseServer15CoreTypes type);
	}
	
	private String typeName;
	/**
	 * -1 for every type without a length limit here; 8000 for CHAR, VARCHAR, BINARY and VARBINARY,
	 * and 4000 for the UNI and N types.
	 */
	private int maxLength;
	private boolean longType;
	private Boolean isText;
	/**
	 * BIGDATETIME and BIGTIME carry the raw codes -189 and -190 here rather than a Types constant.
	 */
	private int jdbcType;  // a java.sql.Types value
	private String shortName;
	
	/**
	 * Filled in the static block because an enum constructor cannot touch a static field of its
	 * own enum.
	 */
	private static Map<String, SybaseServer15CoreTypes> typeNameMap = new HashMap<String, SybaseServer15CoreTypes>();
	static {
		for(SybaseServer15CoreTypes type: values()){
			// Keys are the type names as they stand at class load. If two constants shared a name,
			// the later one would win; every name here is distinct.
			typeNameMap.put(type.getTypeName(), type);
		}
	}
	
	/**
	 * Exact, case-sensitive match on the full name, so "UNSIGNED BIGINT" is found but "UBIGINT" is
	 * not. Returns null for an unknown name or null.
	 */
	public static SybaseServer15CoreTypes getTypeFromTypeName(String typeName){
		return typeNameMap.get(typeName);
	}
	
	/**
	 * A null typeName falls back to the constant name, and shortName starts as the same text.
	 */
	SybaseServer15CoreTypes(int maxLength, boolean longType, Boolean isText, String typeName, int jdbcType){
		this.maxLength = maxLength;
		this.longType = longType;
		this.isText = isText;
		this.jdbcType = jdbcType;
		if(typeName == null){
			this.typeName = this.toString();
		} else {
			this.typeName = typeName;
		}
		this.shortName = this.typeName;
	}
	
	SybaseServer15CoreTypes(int maxLength, boolean longType, Boolean isText, String typeName, int jdbcType, String shortName){
		// Runs the five-argument constructor first, then replaces shortName; UNSIGNEDINT ends with
		// typeName "UNSIGNED INT" and shortName "UINT".
		this(maxLength, longType, isText, typeName, jdbcType);
		this.shortName = shortName;
	}

	/**
	 * @return the isText
	 */
	public Boolean getIsText() {
		return isText;
	}

	/**
	 * @param isText the isText to set
	 */
	public void setIsText(Boolean isText) {
		// Constants are single shared instances, so every setter changes the value seen by all
		// users.
		this.isText = isText;
	}

	/**
	 * @return the jdbcType
	 */
	public int getJdbcType() {
		return jdbcType;
	}

	/**
	 * @param jdbcType the jdbcType to set
	 */
	public void setJdbcType(int jdbcType) {
		this.jdbcType = jdbcType;
	}

	/**
	 * @return the longType
	 */
	public boolean isLongType() {
		return longType;
	}

	/**
	 * @param longType the longType to set
	 */
	public void setLongType(boolean longType) {
		this.longType = longType;
	}

	/**
	 * @return the maxLength
	 */
	public int getMaxLength() {
		return maxLength;
	}

	/**
	 * @param maxLength the maxLength to set
	 */
	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	/**
	 * @return the typeName
	 */
	public String getTypeName() {
		return typeName;
	}

	/**
	 * @param typeName the typeName to set
	 */
	public void setTypeName(String typeName) {
		// Does not re-key typeNameMap or change shortName, so lookup by the new name returns null.
		this.typeName = typeName;
	}
	
	public <T> T accept(IVisitor<T> visitor){
		return visitor.visit(this);
	}
	
	/**
	 * Same as getTypeName except for the three unsigned types.
	 */
	public String getShortName(){
		return shortName;
	}
	
}
