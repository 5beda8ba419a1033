/*
 * EMF enumeration of the four mapping options. Each option carries an integer value, a name and a
 * display literal. The integer keys a specification's options map, and the name keys the plugin
 * preferences. The lookups by literal, by name and by value scan the fixed array or switch on the
 * value, and each returns null when nothing matches. SHOW_USERS is the only option whose
 * applicability depends on the server.
 */
package com.lanronia.change.common.mapping.emf.model;

import com.lanronia.change.common.mapping.Activator;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum MappingOption implements Enumerator {
    IGNORE_CASE(0, "IGNORE_CASE", "Ignore case"), IGNORE_SPACE(1, "IGNORE_SPACE", "Ignore space"), IGNORE_UNDERSCORE(2, "IGNORE_UNDERSCORE", "Ignore underscore"), SHOW_USERS(3,
			"SHOW_USERS",
			"Show Users");

    /**
     * These values equal the constants' declaration order and become map keys through getKey.
     */
    public static final int IGNORE_CASE_VALUE = 0;
    public static final int IGNORE_SPACE_VALUE = 1;
    public static final int IGNORE_UNDERSCORE_VALUE = 2;
    public static final int SHOW_USERS_VALUE = 3;

    private static final MappingOption[] VALUES_ARRAY = new MappingOption[]{
            IGNORE_CASE,
            IGNORE_SPACE,
            IGNORE_UNDERSCORE,
            SHOW_USERS,
	};

    public static final List<MappingOption> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Matches on toString, which returns the display literal, not the name: "Ignore case" yields
     * IGNORE_CASE, while "IGNORE_CASE" yields null.
     */
    public static MappingOption get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            MappingOption result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Matches the upper-case name. A null argument returns null rather than throwing, because
     * equals is called on the constant's own name.
     */
    public static MappingOption getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            MappingOption result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    public static MappingOption get(int value) {
		switch (value) {
		case IGNORE_CASE_VALUE:
			return IGNORE_CASE;
		case IGNORE_SPACE_VALUE:
			return IGNORE_SPACE;
		case IGNORE_UNDERSCORE_VALUE:
			return IGNORE_UNDERSCORE;
		case SHOW_USERS_VALUE:
			return SHOW_USERS;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;
	
	private MappingOption(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}
	
	public int getValue() {
	  return value;
	}

	/**
	 * Boxed form of value, used as the key in MappingSpecification options maps.
	 */
	public Integer getKey() {
        return value;
	}

	public String getName() {
	  return name;
	}

	public String getLiteral() {
	  return literal;
	}

    /**
     * Reads the boolean preference stored under this option's name. createNewMappingSpecification
     * checks Activator.getDefault() for null before calling this.
     */
    public boolean isPreferencesSelected() {
        return Activator.getDefault().getPluginPreferences().getBoolean(name);
    }

	
	@Override
	public String toString() {
		return literal;
	}

    /**
     * Every option except SHOW_USERS applies to any server. SHOW_USERS applies when the datasource
     * manager does not know the server id, or when the server's type is Oracle.
     */
    public boolean isApplicable(String serverId) {
        if (SHOW_USERS_VALUE != getValue()) {
            return true;
        }

        ServerIdentifier server = ETDatasourceManager.getInstance().getServerIdentifier(serverId);
        return (null == server) ? true : EnumServerType.ORACLE.equals(server.getServerType());
	}
}
