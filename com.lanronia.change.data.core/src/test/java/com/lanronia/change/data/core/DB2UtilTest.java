/*
 * Checks, through a stubbed column type, how DB2Util rewrites a column reference into a CAST to
 * its base type and which values need a cast. The first test covers the SQL text. The second test
 * covers the yes-or-no decision.
 */
package com.lanronia.change.data.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.data.core.basetypes.IDatatype;
import com.lanronia.change.data.core.util.DB2Util;

import java.sql.Types;

import org.junit.Test;

/**
 * Casting DB2 user-defined types to their base type in generated SQL.
 */
public class DB2UtilTest {

    /**
     * Builds a stub IDatatype. Its name is "MYTYPE" for a user-defined type and the base name
     * otherwise, and it never reports a computed column. The tests can therefore vary only the
     * JDBC code, base name, length and user-defined flag.
     */
    private static IDatatype type(final int jdbc, final String base, final Integer length, final boolean udt) {
        return new IDatatype() {
            public String getName() {
                return udt ? "MYTYPE" : base;
            }

            public String getBaseTypeName() {
                return base;
            }

            public int getJdbcDataType() {
                return jdbc;
            }

            public Integer getJdbcDataTypeLength() {
                return length;
            }

            public boolean isUserDefined() {
                return udt;
            }

            public boolean isComputed() {
                return false;
            }
        };
    }

    /**
     * Expected results: user-defined VARCHAR 20 gives " CAST( col AS VARCHAR(20) ) ", and the base
     * name keeps the case it was given (vargraphic). INTEGER is cast without its length 4. A
     * built-in type leaves "col" unchanged.
     */
    @Test
    public void userDefinedTypesAreCastToTheirBaseTypeWithLengthWhereNeeded() {
        assertEquals(" CAST( col AS VARCHAR(20) ) ",
                DB2Util.getCastStatement("col", type(Types.VARCHAR, "VARCHAR", 20, true)));
        assertEquals(" CAST( col AS vargraphic(8) ) ",
                DB2Util.getCastStatement("col", type(Types.VARCHAR, "vargraphic", 8, true)));
        assertEquals(" CAST( col AS INTEGER ) ",
                DB2Util.getCastStatement("col", type(Types.INTEGER, "INTEGER", 4, true)));
        assertEquals("col", DB2Util.getCastStatement("col", type(Types.VARCHAR, "VARCHAR", 20, false)));
    }

    /**
     * User-defined TIMESTAMP and TIME need a cast. A built-in DATE does not, and neither does a
     * user-defined VARCHAR, so both the flag and a date or time type are required.
     */
    @Test
    public void onlyUserDefinedDateAndTimeValuesNeedACast() {
        assertTrue(DB2Util.typeValueNeedsCast(type(Types.TIMESTAMP, "TIMESTAMP", null, true)));
        assertTrue(DB2Util.typeValueNeedsCast(type(Types.TIME, "TIME", null, true)));
        assertFalse(DB2Util.typeValueNeedsCast(type(Types.DATE, "DATE", null, false)));
        assertFalse(DB2Util.typeValueNeedsCast(type(Types.VARCHAR, "VARCHAR", 10, true)));
    }
}
