/*
 * Gets comparators from DataComparableFactory by pairs of JDBC codes and checks three operations.
 * compare orders a source value against a target value. canBeResolved says whether a source value
 * fits the target column, given a length or precision, or null where none is passed. formatValue
 * converts a value to the target type or throws UnresolvableException. The tests cover floating
 * point against decimals, numbers against booleans and text, resolution into narrower types, text
 * and large objects, and dates and times.
 */
package com.lanronia.change.data.comparable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lanronia.change.data.comparable.comparator.UnresolvableException;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;

import javax.sql.rowset.serial.SerialBlob;
import javax.sql.rowset.serial.SerialClob;

import org.junit.Test;

/**
 * The comparison and resolution rules of the comparators, reached as the comparison reaches them:
 * through the factory, by the JDBC codes of the two columns.
 */
public class ValueComparisonRulesTest {

    /**
     * A and B are inferred from the assignment target, so each test declares the value types it
     * expects for that code pair.
     */
    private static <A, B> IDataComparable<A, B> get(int a, int b) {
        return DataComparableFactory.getDataComparable(a, b);
    }

    @Test
    public void floatsCompareThroughTheirShortDecimalForm() throws Exception {
        IDataComparable<Double, Float> doubleFloat = get(Types.DOUBLE, Types.REAL);
        // 0.1 as a double and 0.1f differ in binary, but both print as 0.1, so they compare equal;
        // the same form makes 0.1f equal to 0.10.
        assertEquals(0, doubleFloat.compare(0.1d, 0.1f));
        IDataComparable<Float, Double> floatDouble = get(Types.FLOAT, Types.DOUBLE);
        assertEquals(0, floatDouble.compare(0.1f, 0.1d));
        IDataComparable<Float, BigDecimal> floatDecimal = get(Types.REAL, Types.DECIMAL);
        assertEquals(0, floatDecimal.compare(0.1f, new BigDecimal("0.10")));
        // NaN and infinities have no decimal: NaN is above every number, infinities by sign
        assertTrue(floatDecimal.compare(Float.NaN, new BigDecimal("1E+40")) > 0);
        assertTrue(floatDecimal.compare(Float.NEGATIVE_INFINITY, BigDecimal.ZERO) < 0);
        IDataComparable<BigDecimal, Double> decimalDouble = get(Types.NUMERIC, Types.DOUBLE);
        // Positive infinity on the double side is above any decimal, here one.
        assertTrue(decimalDouble.compare(BigDecimal.ONE, Double.POSITIVE_INFINITY) < 0);
    }

    @Test
    public void numbersAgainstBooleansAndTextFollowTheirRules() throws Exception {
        IDataComparable<Integer, Boolean> intBool = get(Types.TINYINT, Types.BIT);
        // Booleans count as 1 and 0 against numbers: 1 equals true, 5 is above it, and false is
        // below 1.
        assertEquals(0, intBool.compare(1, true));
        assertTrue(intBool.compare(5, true) > 0);
        IDataComparable<Boolean, Long> boolLong = get(Types.BOOLEAN, Types.BIGINT);
        assertTrue(boolLong.compare(false, 1L) < 0);
        // numbers against text compare as text, in both directions
        IDataComparable<Integer, String> intText = get(Types.INTEGER, Types.VARCHAR);
        // As text 10 sorts before 9 because its first character 1 precedes 9; the reversed pair
        // gives the mirror result.
        assertTrue(intText.compare(10, "9") < 0);
        IDataComparable<String, Integer> textInt = get(Types.VARCHAR, Types.INTEGER);
        assertTrue(textInt.compare("9", 10) > 0);
        IDataComparable<String, Boolean> textBool = get(Types.CHAR, Types.BIT);
        // The boolean true counts as the text 1 here.
        assertEquals(0, textBool.compare("1", true));
    }

    @Test
    public void valuesResolveOnlyWhereTheTargetTypeHoldsThem() throws Exception {
        IDataComparable<BigDecimal, BigDecimal> decimal = get(Types.DECIMAL, Types.NUMERIC);
        // -123.45 has five digits and fits precision 5, the sign not counting; 123.456 needs six
        // digits and does not fit.
        assertTrue(decimal.canBeResolved(new BigDecimal("-123.45"), 5));
        assertFalse(decimal.canBeResolved(new BigDecimal("123.456"), 5));

        IDataComparable<Double, Integer> doubleInt = get(Types.DOUBLE, Types.INTEGER);
        // Conversion to an integer truncates toward zero, so -3.7 becomes -3. 3e9 is above
        // Integer.MAX_VALUE (2147483647) and NaN has no integer value, so neither resolves.
        assertTrue(doubleInt.canBeResolved(-3.7d, null));
        assertEquals(Integer.valueOf(-3), doubleInt.formatValue(-3.7d));
        assertFalse(doubleInt.canBeResolved(3e9d, null));
        assertFalse(doubleInt.canBeResolved(Double.NaN, null));

        IDataComparable<Double, BigDecimal> doubleDecimal = get(Types.DOUBLE, Types.DECIMAL);
        // NaN does not fit a decimal even at precision 38.
        assertFalse(doubleDecimal.canBeResolved(Double.NaN, 38));
        // 0.1d becomes exactly 0.1 rather than its long binary expansion, so the conversion goes
        // through the short decimal form.
        assertEquals(new BigDecimal("0.1"), doubleDecimal.formatValue(0.1d));

        IDataComparable<String, Long> textLong = get(Types.VARCHAR, Types.BIGINT);
        // Text resolves to a long only when it parses as a whole number: -42 does, 4x does not.
        assertTrue(textLong.canBeResolved("-42", null));
        assertFalse(textLong.canBeResolved("4x", null));
        IDataComparable<Long, String> longText = get(Types.BIGINT, Types.CHAR);
        // -42 written as text takes three characters including the sign, so length 2 fails and
        // length 3 fits.
        assertFalse(longText.canBeResolved(-42L, 2));
        assertTrue(longText.canBeResolved(-42L, 3));
    }

    @Test
    public void booleansResolveFromZeroAndOneOnly() throws Exception {
        IDataComparable<BigDecimal, Boolean> decimalBool = get(Types.DECIMAL, Types.BOOLEAN);
        // 1.00 resolves because its value is exactly one despite the trailing zeros; 0.0 becomes
        // false, and 2 does not resolve.
        assertTrue(decimalBool.canBeResolved(new BigDecimal("1.00"), null));
        assertEquals(Boolean.FALSE, decimalBool.formatValue(new BigDecimal("0.0")));
        assertFalse(decimalBool.canBeResolved(new BigDecimal("2"), null));
        // ten with its trailing zero stripped has a negative scale
        assertFalse(decimalBool.canBeResolved(new BigDecimal("1E+1"), null));
        IDataComparable<String, Boolean> textBool = get(Types.VARCHAR, Types.BIT);
        // The text true is not accepted, while the text 1 becomes TRUE.
        assertFalse(textBool.canBeResolved("true", null));
        assertEquals(Boolean.TRUE, textBool.formatValue("1"));
        IDataComparable<Float, Boolean> floatBool = get(Types.REAL, Types.BIT);
        try {
            // 0.5 is neither 0 nor 1, so formatValue throws; fail() runs only if it returns.
            floatBool.formatValue(0.5f);
            fail("0.5 is no boolean");
        } catch (UnresolvableException expected) {
            // the only outcome for values other than 0 and 1
        }
        // a boolean is written into text as "1" or "0", which fits a column of length 1
        IDataComparable<Boolean, String> boolText = get(Types.BIT, Types.CHAR);
        assertEquals("1", boolText.formatValue(true));
        // false is written as 0, a single character, so length 1 holds it and length 0 does not.
        assertTrue(boolText.canBeResolved(false, 1));
        assertFalse(boolText.canBeResolved(false, 0));
    }

    @Test
    public void textAndLargeObjectsOrderByLengthBeforeContent() throws Exception {
        IDataComparable<String, String> text = get(Types.VARCHAR, Types.VARCHAR);
        // With equal lengths the content decides, and uppercase B (code 66) is below lowercase a
        // (97); abcd is four characters and does not fit length 3.
        assertTrue(text.compare("B", "a") < 0);
        assertFalse(text.canBeResolved("abcd", 3));

        IDataComparable<Clob, Clob> clobs = get(Types.CLOB, Types.CLOB);
        // Length decides first: zz is shorter than aaa, so it is lower even though its letters are
        // higher. With equal lengths, abd is above abc by its last character. Two empty CLOBs are
        // equal.
        assertTrue(clobs.compare(new SerialClob("zz".toCharArray()), new SerialClob("aaa".toCharArray())) < 0);
        assertTrue(clobs.compare(new SerialClob("abd".toCharArray()), new SerialClob("abc".toCharArray())) > 0);
        assertEquals(0, clobs.compare(new SerialClob(new char[0]), new SerialClob(new char[0])));

        IDataComparable<String, Clob> textClob = get(Types.VARCHAR, Types.CLOB);
        // Text and a CLOB with the same characters compare equal across the two types, and a CLOB
        // with a later last character is above the text.
        assertEquals(0, textClob.compare("same", new SerialClob("same".toCharArray())));
        IDataComparable<Clob, String> clobText = get(Types.CLOB, Types.CHAR);
        assertTrue(clobText.compare(new SerialClob("samf".toCharArray()), "same") > 0);
        assertFalse(clobText.canBeResolved(new SerialClob("x".toCharArray()), 10));

        IDataComparable<byte[], byte[]> bytes = get(Types.BINARY, Types.VARBINARY);
        // Byte arrays follow the same rule, so two bytes are below three whatever their values.
        // Equal lengths compare bytes as signed, putting -1 below 1. An array of three bytes does
        // not fit length 2.
        assertTrue(bytes.compare(new byte[] { 9, 9 }, new byte[] { 0, 0, 0 }) < 0);
        assertTrue(bytes.compare(new byte[] { -1 }, new byte[] { 1 }) < 0);
        assertFalse(bytes.canBeResolved(new byte[3], 2));

        IDataComparable<Blob, Blob> blobs = get(Types.BLOB, Types.BLOB);
        // BLOBs of equal length compare by content: {1, 3} is above {1, 2}.
        assertEquals(0, blobs.compare(new SerialBlob(new byte[] { 1, 2 }), new SerialBlob(new byte[] { 1, 2 })));
        assertTrue(blobs.compare(new SerialBlob(new byte[] { 1, 3 }), new SerialBlob(new byte[] { 1, 2 })) > 0);
    }

    @Test
    public void datesAndTimesCompareAtTheirOwnPrecision() throws Exception {
        IDataComparable<Date, Date> dates = get(Types.DATE, Types.DATE);
        assertTrue(dates.compare(Date.valueOf("2020-01-01"), Date.valueOf("2020-01-02")) < 0);

        IDataComparable<Timestamp, Timestamp> stamps = get(Types.TIMESTAMP, Types.TIMESTAMP);
        // The timestamps differ by one nanosecond and still order, so TIMESTAMP pairs keep
        // nanosecond precision.
        Timestamp a = Timestamp.valueOf("2020-01-01 00:00:00.000000001");
        Timestamp b = Timestamp.valueOf("2020-01-01 00:00:00.000000002");
        assertTrue(stamps.compare(a, b) < 0);

        // TIME pairs come wrapped in DataTime
        IDataComparable<DataTime<Time>, DataTime<Time>> times = get(Types.TIME, Types.TIME);
        // The wrapped times are equal although their text forms 10:00 and 10:00:00.0 differ, so
        // the comparison goes by the Time values.
        assertEquals(0, times.compare(new DataTime<Time>(Time.valueOf("10:00:00"), "10:00"),
                new DataTime<Time>(Time.valueOf("10:00:00"), "10:00:00.0")));

    }
}
