package com.lanronia.change.common.jobs.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Enumerator of the kinds of job option files that are indexed beside the jobs. Its literal is
 * the type under which such a file is indexed. Each literal carries an int value, a name and a
 * literal string, and here the name and literal are equal.
 */
public enum EnumJobOptionType implements Enumerator
{

    SCHEMA_COMPARE_OPTION(0, "SCHEMA_COMPARE_OPTION", "SCHEMA_COMPARE_OPTION"); //$NON-NLS-1$ //$NON-NLS-2$

    public static final int SCHEMA_COMPARE_OPTION_VALUE = 0;

    private static final EnumJobOptionType[] VALUES_ARRAY = new EnumJobOptionType[] { SCHEMA_COMPARE_OPTION, };

    /**
     * A public read-only list of all the '<em><b>Job Option Type</b></em>' enumerators.
     */
    public static final List<EnumJobOptionType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Job Option Type</b></em>' literal with the specified literal value.
     *
     * @param literal
     *            the literal.
     * @return the matching enumerator or <code>null</code>.
     */
    public static EnumJobOptionType get(String literal)
    {
        for (int i = 0; i < VALUES_ARRAY.length; ++i)
        {
            EnumJobOptionType result = VALUES_ARRAY[i];
            if (result.toString().equals(literal))
            {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Job Option Type</b></em>' literal with the specified name.
     *
     * @param name
     *            the name.
     * @return the matching enumerator or <code>null</code>.
     */
    public static EnumJobOptionType getByName(String name)
    {
        for (int i = 0; i < VALUES_ARRAY.length; ++i)
        {
            EnumJobOptionType result = VALUES_ARRAY[i];
            if (result.getName().equals(name))
            {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Job Option Type</b></em>' literal with the specified integer value.
     *
     * @param value
     *            the integer value.
     * @return the matching enumerator or <code>null</code>.
     */
    public static EnumJobOptionType get(int value)
    {
        switch (value)
        {
            case SCHEMA_COMPARE_OPTION_VALUE:
                return SCHEMA_COMPARE_OPTION;
        }
        return null;
    }

    private EnumJobOptionType(int value, String name, String literal)
    {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    private final int value;

    private final String name;

    private final String literal;

    @Override
    public int getValue()
    {
        return value;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public String getLiteral()
    {
        return literal;
    }

    /**
     * Returns the literal, which is also what job files store.
     */
    @Override
    public String toString()
    {
        return literal;
    }

}
