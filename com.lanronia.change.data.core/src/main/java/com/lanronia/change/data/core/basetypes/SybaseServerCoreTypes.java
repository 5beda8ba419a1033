/*
 * Lists Sybase column types, each with a maximum length, a long-type flag, a text flag, a type
 * name and a java.sql.Types code. A static map, filled once when the class loads, finds a constant
 * by its exact type name. accept hands a constant to a caller-supplied visitor. Each constant is a
 * single shared instance, so the setters change values that every user of that constant sees.
 * Calling setTypeName after load leaves the map keyed by the old name.
 */
package com.lanronia.change.data.core.basetypes;

import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

/**
 * Core types for the database server vendor Sybase.
 */
public enum SybaseServerCoreTypes {
	/**
	 * A maxLength of -1 is used on every entry without a recorded limit; only the fixed and
	 * variable character and binary types carry one, 8000 or 4000.
	 */
	TINYINT(-1, false, false, "TINYINT", Types.TINYINT),                   // TINYINT is unsigned 0 to 255
	SMALLINT(-1, false, false, "SMALLINT", Types.SMALLINT),
	INT(-1, false, false, "INT", Types.INTEGER),
	BIGINT(-1, false, false, "BIGINT", Types.BIGINT),                	
	BIT(-1, false, false, "BIT", Types.BIT),
	NUMERIC(-1, false, false, "NUMERIC", Types.NUMERIC),
	DECIMAL(-1, false, false, "DECIMAL", Types.DECIMAL),
	/**
	 * SMALLMONEY and MONEY both report Types.DECIMAL, so getJdbcType cannot tell them from
	 * DECIMAL; getTypeName can.
	 */
	SMALLMONEY(-1, false, false, "SMALLMONEY", Types.DECIMAL),
	MONEY(-1, false, false, "MONEY", Types.DECIMAL),
	FLOAT(-1, false, false, "FLOAT", Types.DOUBLE),	
	DOUBLEPRECISION(-1, false, false, "DOUBLE PRECISION", Types.DOUBLE),	
	REAL(-1, false, false, "REAL", Types.REAL),					
	SMALLDATETIME(-1, false, false, "SMALLDATETIME", Types.TIMESTAMP),
	DATETIME(-1, false, false, "DATETIME", Types.TIMESTAMP),	
	/**
	 * DATE and TIME report Types.TIMESTAMP, like the datetime types, rather than Types.DATE or
	 * Types.TIME.
	 */
	DATE(-1, false, false, "DATE", Types.TIMESTAMP),	
	TIME(-1, false, false, "TIME", Types.TIMESTAMP),	
	TIMESTAMP(-1, false, false, "TIMESTAMP", Types.TIMESTAMP),	
	CHAR(8000, false, true, "CHAR", Types.CHAR),										
	VARCHAR(8000, false, true, "VARCHAR", Types.VARCHAR),	
	UNICHAR(4000, false, true, "UNICHAR", Types.CHAR),				
	UNIVARCHAR(4000, false, true, "UNIVARCHAR", Types.VARCHAR),					
	NCHAR(4000, false, true, "NCHAR", Types.CHAR),				
	NVARCHAR(4000, false, true, "NVARCHAR", Types.VARCHAR),					
	SYSNAME(-1, false, true, "SYSNAME", Types.VARCHAR),
	/**
	 * TEXT, UNITEXT and IMAGE are the only constants with longType set to true.
	 */
	TEXT(-1, true, true, "TEXT", Types.LONGVARCHAR),	
	UNITEXT(-1, true, true, "UNITEXT", Types.LONGVARCHAR),												
	BINARY(8000, false, false, "BINARY", Types.BINARY),
	VARBINARY(8000, false, false, "VARBINARY", Types.VARBINARY),
	IMAGE(-1, true, false, "IMAGE", Types.LONGVARBINARY);																		
	
	public interface IVisitor<T>{
		public T visit(SybaseServerCoreTypes type);
	}
	
	private String typeName;
	private int maxLength;
	private boolean longType;
	private Boolean isText;
	private int jdbcType;  // a java.sql.Types value
	
	/**
	 * Keys are the typeName strings, so DOUBLEPRECISION is stored under "DOUBLE PRECISION", with
	 * the space.
	 */
	private static Map<String, SybaseServerCoreTypes> typeNameMap = new HashMap<String, SybaseServerCoreTypes>();
	static {
		for(SybaseServerCoreTypes type: values()){
			typeNameMap.put(type.getTypeName(), type);
		}
	}
	
	/**
	 * Exact, case-sensitive lookup: "INT" finds INT, but "int" or "DOUBLEPRECISION" gives null, as
	 * does any unknown name.
	 */
	public static SybaseServerCoreTypes getTypeFromTypeName(String typeName){
		return typeNameMap.get(typeName);
	}
	
	/**
	 * A null typeName falls back to toString(), the constant's own name; every constant here
	 * passes a non-null name.
	 */
	SybaseServerCoreTypes(int maxLength, boolean longType, Boolean isText, String typeName, int jdbcType){
		this.maxLength = maxLength;
		this.longType = longType;
		this.isText = isText;
		this.jdbcType = jdbcType;
		if(typeName == null){
			this.typeName = this.toString();
		} else {
			this.typeName = typeName;
		}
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
		this.typeName = typeName;
	}
	
	public <T> T accept(IVisitor<T> visitor){
		return visitor.visit(this);
	}
	
}
