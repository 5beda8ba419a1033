package com.lanronia.change.common.jobs.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Enumerator of the ways a job version was produced: from the workbench or from the command
 * line. Each literal carries an int value, a name and a literal string, and here the name and
 * literal are equal.
 */
public enum RunType implements Enumerator
{

    WORKBENCH(0, "WORKBENCH", "WORKBENCH"), //$NON-NLS-1$ //$NON-NLS-2$

    COMMANDLINE(1, "COMMANDLINE", "COMMANDLINE"); //$NON-NLS-1$ //$NON-NLS-2$

    public static final int WORKBENCH_VALUE = 0;

    public static final int COMMANDLINE_VALUE = 1;

    private static final RunType[] VALUES_ARRAY = new RunType[] { WORKBENCH, COMMANDLINE, };

    /**
     * A public read-only list of all the '<em><b>Run Type</b></em>' enumerators.
     */
    public static final List<RunType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Run Type</b></em>' literal with the specified literal value.
     *
     * @param literal
     *            the literal.
     * @return the matching enumerator or <code>null</code>.
     */
    public static RunType get(String literal)
    {
        for (int i = 0; i < VALUES_ARRAY.length; ++i)
        {
            RunType result = VALUES_ARRAY[i];
            if (result.toString().equals(literal))
            {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Run Type</b></em>' literal with the specified name.
     *
     * @param name
     *            the name.
     * @return the matching enumerator or <code>null</code>.
     */
    public static RunType getByName(String name)
    {
        for (int i = 0; i < VALUES_ARRAY.length; ++i)
        {
            RunType result = VALUES_ARRAY[i];
            if (result.getName().equals(name))
            {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Run Type</b></em>' literal with the specified integer value.
     *
     * @param value
     *            the integer value.
     * @return the matching enumerator or <code>null</code>.
     */
    public static RunType get(int value)
    {
        switch (value)
        {
            case WORKBENCH_VALUE:
                return WORKBENCH;
            case COMMANDLINE_VALUE:
                return COMMANDLINE;
        }
        return null;
    }

    private RunType(int value, String name, String literal)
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
