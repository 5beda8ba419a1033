package com.lanronia.change.dt.emf.model.shared.dt;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum EnumCDCReader implements Enumerator {
	DBNAME(0, "DBNAME", "DBNAME"), 
	CHUNKSIZE(1, "CHUNKSIZE", "CHUNKSIZE"), 
	PASSWORD(2, "PASSWORD", "PASSWORD"), 
	CDC_AGENT(3, "CDC_AGENT", "CDC_AGENT"), 
	CDC_START_POINT(4, "CDC_START_POINT", "CDC_START_POINT"), 
	DATASOURCE(5, "DATASOURCE", "DATASOURCE"), 
	USER(6, "USER", "USER"), 
	DRIVER(7, "DRIVER", "DRIVER"), 
	INSERT_COLUMN_ROWIDS(8, "INSERT_COLUMN_ROWIDS", "INSERT_COLUMN_ROWIDS"), 
	URL(9, "URL", "URL"), 
	INITIAL_COPY(10, "INITIAL_COPY", "INITIAL_COPY"), 
	TABLENAME(11, "TABLENAME", "TABLENAME"), 
	OWNER(12, "OWNER", "OWNER");
	
	public static final int DBNAME_VALUE = 0;
	public static final int CHUNKSIZE_VALUE = 1;
	public static final int PASSWORD_VALUE = 2;
	public static final int CDC_AGENT_VALUE = 3;
	public static final int CDC_START_POINT_VALUE = 4;
	public static final int DATASOURCE_VALUE = 5;
	public static final int USER_VALUE = 6;
	public static final int DRIVER_VALUE = 7;
	public static final int INSERT_COLUMN_ROWIDS_VALUE = 8;
	public static final int URL_VALUE = 9;
	public static final int INITIAL_COPY_VALUE = 10;
	public static final int TABLENAME_VALUE = 11;
	public static final int OWNER_VALUE = 12;
	
	/**
	 * An array of all the '<em><b>CDC Reader</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private static final EnumCDCReader[] VALUES_ARRAY = new EnumCDCReader[] {
			DBNAME,
			CHUNKSIZE,
			PASSWORD,
			CDC_AGENT,
			CDC_START_POINT,
			DATASOURCE,
			USER,
			DRIVER,
			INSERT_COLUMN_ROWIDS,
			URL,
			INITIAL_COPY,
			TABLENAME,
			OWNER
	};

	public static final List<EnumCDCReader> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
	
	/**
	 * Returns the '<em><b>CDC Reader</b></em>' with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static EnumCDCReader get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumCDCReader result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}
	
	/**
	 * Returns the '<em><b>CDC Reader</b></em>' with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static EnumCDCReader getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumCDCReader result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}
	
	/**
	 * Returns the '<em><b>CDC Reader</b></em>' with the specified value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static EnumCDCReader get(int value) {
		switch (value) {
			case DBNAME_VALUE: return DBNAME;
			case CHUNKSIZE_VALUE: return CHUNKSIZE;
			case PASSWORD_VALUE: return PASSWORD;
			case CDC_AGENT_VALUE: return CDC_AGENT;
			case CDC_START_POINT_VALUE: return CDC_START_POINT;
			case DATASOURCE_VALUE: return DATASOURCE;
			case USER_VALUE: return USER;
			case DRIVER_VALUE: return DRIVER;
			case INSERT_COLUMN_ROWIDS_VALUE: return INSERT_COLUMN_ROWIDS;
			case URL_VALUE: return URL;
			case INITIAL_COPY_VALUE: return INITIAL_COPY;
			case TABLENAME_VALUE: return TABLENAME;
			case OWNER_VALUE: return OWNER;
		}
		return null;
	}
	
	/**
	 * The value
	 * @generated
	 * @ordered
	 */
	private final int value;
	
	/**
	 * The name
	 * @generated
	 * @ordered
	 */
	private final String name;
	
	/**
	 * The literal value
	 * @generated
	 * @ordered
	 */
	private final String literal;
	
	/**
	 * Only this class can construct instances
	 * 
	 */
	private EnumCDCReader(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}
	
	/**
	 * Returns the integer value of the enumerator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getValue() {
  	return value;
	}

	/**
	 * Returns the name of the enumerator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getLiteral() {
		return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		return literal;
	}
}
