/* Stand-in for the maker's connection library (com.lanronia.dbconnection): the kinds of value an
 * option holds, each with its type code. */
package com.lanronia.dbconnection.utils.options;

/**
 * Option value types.
 */
public enum EnumOptionType {
    BOOLEAN(1),
    STRING(2),
    STRINGLIST(3),
    OBJECT(4),
    INTEGER(5),
    STRINGCOLLECTION(6),
    INTEGERLIST(7);

    private final int value;

    EnumOptionType(int value) {
        this.value = value;
    }

    /** @return the type code */
    public int getValue() {
        return value;
    }

    /** The same as getValue (the project's code calls both). */
    public int getType() {
        return value;
    }

    /** @return the type with that code, or null */
    public static EnumOptionType get(int value) {
        for (EnumOptionType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
