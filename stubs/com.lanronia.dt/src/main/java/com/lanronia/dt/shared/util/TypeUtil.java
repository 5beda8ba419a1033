/* Stand-in for the maker's transformation engine shared library (com.lanronia.dt): what the
 * JDBC types (java.sql.Types) of columns allow. */
package com.lanronia.dt.shared.util;

import java.lang.reflect.Field;
import java.sql.Types;

public final class TypeUtil {

    /** Size of a binary field, in bytes. */
    public static final int BINARY_FIELD_SIZE = 8000;

    private TypeUtil() {
    }

    /** @return the java.sql.Types code of the type name (VARCHAR gives 12); OTHER for unknown names */
    public static int getSqlType(String typeName) {
        if (typeName != null) {
            try {
                Field field = Types.class.getField(typeName.trim().toUpperCase());
                return field.getInt(null);
            } catch (ReflectiveOperationException e) {
                // not a type name
            }
        }
        return Types.OTHER;
    }

    public static boolean isStringCompatible(int type) {
        switch (type) {
        case Types.CHAR:
        case Types.VARCHAR:
        case Types.LONGVARCHAR:
        case Types.NCHAR:
        case Types.NVARCHAR:
        case Types.LONGNVARCHAR:
        case Types.CLOB:
            return true;
        default:
            return false;
        }
    }

    /** @return whether a column of the type has a size (length or precision) */
    public static boolean canSpecifySize(int type) {
        switch (type) {
        case Types.BINARY:
        case Types.VARBINARY:
        case Types.DECIMAL:
        case Types.NUMERIC:
            return true;
        default:
            return isStringCompatible(type);
        }
    }

    public static boolean canSpecifyScale(int type) {
        return type == Types.DECIMAL || type == Types.NUMERIC;
    }

    /** @return whether values of the type are read with a format (dates and times) */
    public static boolean canSpecifyFormat(int type) {
        return type == Types.DATE || type == Types.TIME || type == Types.TIMESTAMP;
    }

    /** @return the size a column of the type gets: the old one where it fits, else the type's default */
    public static int getDefaultColSize(int type, int oldSize) {
        switch (type) {
        case Types.BINARY:
        case Types.VARBINARY:
            return oldSize > 0 && oldSize <= BINARY_FIELD_SIZE ? oldSize : BINARY_FIELD_SIZE;
        case Types.DECIMAL:
        case Types.NUMERIC:
            return oldSize > 0 && oldSize <= 38 ? oldSize : 18;
        default:
            return oldSize > 0 ? oldSize : 255;
        }
    }
}
