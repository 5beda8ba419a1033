package com.lanronia.change.common.jobs.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Enumerator of job kinds. Each literal carries an int value, a name and a literal string, and
 * here the name and literal are equal.
 */
public enum EnumJobType implements Enumerator
{

    SCHEMA_MIGRATION_LITERAL(0, "SCHEMA_MIGRATION", "SCHEMA_MIGRATION"),

    CONFIG_ARCHIVE_LITERAL(1, "CONFIG_ARCHIVE", "CONFIG_ARCHIVE"),

    CONFIG_COMPARE_LITERAL(2, "CONFIG_COMPARE", "CONFIG_COMPARE"),

    DATA_COMPARE_LITERAL(3, "DATA_COMPARE", "DATA_COMPARE"),

    SCHEMA_COMPARE_LITERAL(4, "SCHEMA_COMPARE", "SCHEMA_COMPARE"),

    SCHEMA_ARCHIVE_LITERAL(5, "SCHEMA_ARCHIVE", "SCHEMA_ARCHIVE"),

    MASKER_EXTRACT_LITERAL(6, "MASKER_EXTRACT", "MASKER_EXTRACT"),

    PUBLISHED_DATASOURCE_LITERAL(7, "PUBLISHED_DATASOURCE", "PUBLISHED_DATASOURCE"),

    CONFIG_STANDARD_LITERAL(8, "CONFIG_STANDARD", "CONFIG_STANDARD");

    /**
     * These ints must equal the values passed to the literals above, because get(int) switches on
     * them.
     */
    public static final int SCHEMA_MIGRATION = 0;

    public static final int CONFIG_ARCHIVE = 1;

    public static final int CONFIG_COMPARE = 2;

    public static final int DATA_COMPARE = 3;

    public static final int SCHEMA_COMPARE = 4;

    public static final int SCHEMA_ARCHIVE = 5;

    public static final int MASKER_EXTRACT = 6;

    public static final int PUBLISHED_DATASOURCE = 7;

    public static final int CONFIG_STANDARD = 8;

    /**
     * A new literal must be added here as well, or VALUES, get(String) and getByName will not find
     * it.
     */
    private static final EnumJobType[] VALUES_ARRAY = new EnumJobType[] { SCHEMA_MIGRATION_LITERAL, CONFIG_ARCHIVE_LITERAL, CONFIG_COMPARE_LITERAL, DATA_COMPARE_LITERAL, SCHEMA_COMPARE_LITERAL,
            SCHEMA_ARCHIVE_LITERAL, MASKER_EXTRACT_LITERAL, PUBLISHED_DATASOURCE_LITERAL, CONFIG_STANDARD_LITERAL, };

    /**
     * A public read-only list of all the '<em><b>Enum Type</b></em>' enumerators. <!-- begin-user-doc --> <!-- end-user-doc --> <!-- begin-model-doc --> enum types used to define job types
     * <!-- end-model-doc -->
     */
    public static final List<EnumJobType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Enum Type</b></em>' literal with the specified literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param literal
     *            the literal.
     * @return the matching enumerator or <code>null</code>.
     */
    public static EnumJobType get(String literal)
    {
        for (int i = 0; i < VALUES_ARRAY.length; ++i)
        {
            EnumJobType result = VALUES_ARRAY[i];
            // Compares against toString(), which is the literal rather than the enum constant
            // name. A null argument matches nothing and gives null.
            if (result.toString().equals(literal))
            {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Enum Type</b></em>' literal with the specified name. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param name
     *            the name.
     * @return the matching enumerator or <code>null</code>.
     */
    public static EnumJobType getByName(String name)
    {
        for (int i = 0; i < VALUES_ARRAY.length; ++i)
        {
            EnumJobType result = VALUES_ARRAY[i];
            // Names equal literals for every entry, so this gives the same result as get(String)
            // for the same text.
            if (result.getName().equals(name))
            {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Enum Type</b></em>' literal with the specified integer value. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value
     *            the integer value.
     * @return the matching enumerator or <code>null</code>.
     */
    public static EnumJobType get(int value)
    {
        // Any value outside 0 to 8 falls through to null instead of throwing.
        switch (value)
        {
            case SCHEMA_MIGRATION:
                return SCHEMA_MIGRATION_LITERAL;
            case CONFIG_ARCHIVE:
                return CONFIG_ARCHIVE_LITERAL;
            case CONFIG_COMPARE:
                return CONFIG_COMPARE_LITERAL;
            case DATA_COMPARE:
                return DATA_COMPARE_LITERAL;
            case SCHEMA_COMPARE:
                return SCHEMA_COMPARE_LITERAL;
            case SCHEMA_ARCHIVE:
                return SCHEMA_ARCHIVE_LITERAL;
            case MASKER_EXTRACT:
                return MASKER_EXTRACT_LITERAL;
            case PUBLISHED_DATASOURCE:
                return PUBLISHED_DATASOURCE_LITERAL;
            case CONFIG_STANDARD:
                return CONFIG_STANDARD_LITERAL;
        }
        return null;
    }

    /**
     * Only this class can construct instances. <!-- begin-user-doc --> <!-- end-user-doc -->
     */
    private EnumJobType(int value, String name, String literal)
    {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    private final int value;

    private final String name;

    private final String literal;

    /**
     * Returns the literal value of the enumerator, which is its fixed integer value. <!-- begin-user-doc --> <!-- end-user-doc -->
     */
    @Override
    public int getValue()
    {
        return value;
    }

    /**
     * Returns the name of the enumerator. <!-- begin-user-doc --> <!-- end-user-doc -->
     */
    @Override
    public String getName()
    {
        return name;
    }

    /**
     * Returns the literal used to construct the string representation of the enumerator. <!-- begin-user-doc --> <!-- end-user-doc -->
     */
    @Override
    public String getLiteral()
    {
        return literal;
    }

    /**
     * Returns the literal used to construct the string representation of the enumerator. <!-- begin-user-doc --> <!-- end-user-doc -->
     */
    @Override
    public String toString()
    {
        return literal;
    }

}
