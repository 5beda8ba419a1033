/*
 * Looks up comparators through DataComparableFactory, either by a pair of JDBC type codes or by a
 * pair of IDatatype objects, and runs the returned comparators on sample values. The type() helper
 * builds an IDatatype whose name and base type name are the same string, so that string and the
 * JDBC code are all the factory gets to choose a variant. A null result marks a pair the factory
 * does not support, and a repeated lookup checks that answers are cached.
 */
package com.lanronia.change.data.comparable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.data.core.basetypes.IDatatype;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.Test;

/**
 * Choosing the comparator for a pair of column types: by JDBC codes, and by column types whose
 * vendor base type names pick the time-zone, datetime2 and SQL Server object type variants.
 */
public class DataComparableFactoryTest {

    /**
     * Both getName and getBaseTypeName return the given string; the length is null and the type is
     * neither user-defined nor computed.
     */
    private static IDatatype type(final int jdbc, final String baseTypeName) {
        return new IDatatype() {
            public String getName() {
                return baseTypeName;
            }

            public String getBaseTypeName() {
                return baseTypeName;
            }

            public int getJdbcDataType() {
                return jdbc;
            }

            public Integer getJdbcDataTypeLength() {
                return null;
            }

            public boolean isUserDefined() {
                return false;
            }

            public boolean isComputed() {
                return false;
            }
        };
    }

    @Test
    public void comparesValuesOfTwoColumnsThroughTheComparatorForTheirTypes() throws Exception {
        IDataComparable<Integer, BigDecimal> intDecimal = DataComparableFactory.getDataComparable(Types.INTEGER,
                Types.DECIMAL);
        // INTEGER against DECIMAL compares by value and ignores scale: 5 equals 5.00 and is below
        // 5.01.
        assertEquals(0, intDecimal.compare(5, new BigDecimal("5.00")));
        assertTrue(intDecimal.compare(5, new BigDecimal("5.01")) < 0);

        IDataComparable<BigDecimal, Integer> decimalInt = DataComparableFactory.getDataComparable(Types.NUMERIC,
                Types.SMALLINT);
        // The reversed pair takes the decimal on the left, and 5.01 comes out above 5.
        assertTrue(decimalInt.compare(new BigDecimal("5.01"), 5) > 0);

        // Two different text codes still get a comparator, and equal strings compare as 0.
        IDataComparable<String, String> text = DataComparableFactory.getDataComparable(Types.CHAR, Types.LONGVARCHAR);
        assertEquals(0, text.compare("abc", "abc"));
    }

    @Test
    public void pairsWithoutAComparatorAndUnknownCodesGiveNull() {
        // DATE against TIMESTAMP and BLOB against VARBINARY have no comparator.
        assertNull(DataComparableFactory.getDataComparable(Types.DATE, Types.TIMESTAMP));
        assertNull(DataComparableFactory.getDataComparable(Types.BLOB, Types.VARBINARY));
        // A null second code, or codes the table does not list, give null instead of throwing.
        assertNull(DataComparableFactory.getDataComparable(Types.INTEGER, (Integer) null));
        assertNull(DataComparableFactory.getDataComparable(Types.INTEGER, 12345));
        assertNull(DataComparableFactory.getDataComparable(-101, Types.TIMESTAMP));
        // A null IDatatype on either side gives null as well.
        assertNull(DataComparableFactory.getDataComparable((IDatatype) null, type(Types.INTEGER, "int")));
        // a cached pair answers the same comparator again
        assertSame(DataComparableFactory.getDataComparable(Types.BIGINT, Types.VARCHAR),
                DataComparableFactory.getDataComparable(Types.BIGINT, Types.VARCHAR));
    }

    @Test
    public void sqlServerObjectTypesCompareOnlyWithObjectTypes() {
        // All four share the VARBINARY code, so only the base type name tells them apart.
        IDatatype hierarchyid = type(Types.VARBINARY, "hierarchyid");
        IDatatype varbinary = type(Types.VARBINARY, "varbinary");
        IDatatype geography = type(Types.VARBINARY, "geography");
        IDatatype geometry = type(Types.VARBINARY, "GEOMETRY");

        // hierarchyid pairs only with itself, while geography and the uppercase GEOMETRY pair with
        // each other; a plain varbinary on either side gives null even though the JDBC codes
        // match.
        assertNotNull(DataComparableFactory.getDataComparable(hierarchyid, hierarchyid));
        assertNull(DataComparableFactory.getDataComparable(hierarchyid, varbinary));
        assertNull(DataComparableFactory.getDataComparable(varbinary, hierarchyid));
        assertNotNull(DataComparableFactory.getDataComparable(geography, geometry));
        assertNull(DataComparableFactory.getDataComparable(geometry, varbinary));
        assertNull(DataComparableFactory.getDataComparable(hierarchyid, geometry));
    }

    @Test
    public void timestampVariantsAreChosenByBaseTypeName() throws Exception {
        IDatatype datetime = type(Types.TIMESTAMP, "datetime");
        IDatatype datetime2 = type(Types.TIMESTAMP, "datetime2");
        IDatatype offset = type(Types.TIMESTAMP, "datetimeoffset");
        // The two timestamps differ only in the last nanosecond digit, so the orderings below
        // depend on full nanosecond precision.
        Timestamp t = Timestamp.valueOf("2020-01-02 03:04:05.123456789");
        Timestamp later = Timestamp.valueOf("2020-01-02 03:04:05.123456790");

        // datetime2 values come wrapped in DataTime; nanoseconds count
        IDataComparable<DataTime<Timestamp>, DataTime<Timestamp>> both2 = DataComparableFactory
                .getDataComparable(datetime2, datetime2);
        assertTrue(both2.compare(new DataTime<Timestamp>(t, ""), new DataTime<Timestamp>(later, "")) < 0);
        IDataComparable<DataTime<Timestamp>, Timestamp> left2 = DataComparableFactory.getDataComparable(datetime2,
                datetime);
        // A datetime2 against a plain datetime has the DataTime on the left only, and the same
        // instant compares equal.
        assertEquals(0, left2.compare(new DataTime<Timestamp>(t, ""), t));
        IDataComparable<Timestamp, DataTime<Timestamp>> right2 = DataComparableFactory.getDataComparable(datetime,
                datetime2);
        // In the other order the DataTime is on the right, and the later plain value is above it.
        assertTrue(right2.compare(later, new DataTime<Timestamp>(t, "")) > 0);

        // two time-zone values are equal when they name the same instant
        Calendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis(t.getTime());
        Calendar tokyo = new GregorianCalendar(TimeZone.getTimeZone("Asia/Tokyo"));
        tokyo.setTimeInMillis(t.getTime());
        IDataComparable<DataTime<Calendar>, DataTime<Calendar>> tz = DataComparableFactory.getDataComparable(offset,
                offset);
        assertEquals(0, tz.compare(new DataTime<Calendar>(utc, ""), new DataTime<Calendar>(tokyo, "")));

        // a time-zone column against one without a zone has no comparator
        assertNull(DataComparableFactory.getDataComparable(offset, datetime));
        assertNull(DataComparableFactory.getDataComparable(datetime, offset));
        // a plain pair falls through to the code table
        assertNotNull(DataComparableFactory.getDataComparable(datetime, datetime));
    }
}
