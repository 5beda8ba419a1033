/*
 * Picks the IDataComparable that compares a value of one column type with a value of another,
 * given either two JDBC type codes or two IDatatype descriptors. Both entry points end in
 * findDataComparable, a nested switch on the first and then the second JDBC code that returns a
 * getDefault() comparator for each supported pair and null for every other pair. The Integer entry
 * point caches its results in a 32-by-32 table, using intMap to turn JDBC codes into small row and
 * column numbers. The IDatatype entry point skips that cache and first applies rules based on base
 * type names: timestamp pairs involving time zone or datetime2 types get dedicated comparators,
 * and hierarchyid, geography and geometry types are matched only within their own group. Either
 * entry point swallows any exception and returns null instead.
 */
package com.lanronia.change.data.comparable;

import com.lanronia.change.data.comparable.comparator.BigDecimalBigDecimalDataComparator;
import com.lanronia.change.data.comparable.comparator.BigDecimalBooleanDataComparator;
import com.lanronia.change.data.comparable.comparator.BigDecimalStringDataComparator;
import com.lanronia.change.data.comparable.comparator.BlobBlobDataComparator;
import com.lanronia.change.data.comparable.comparator.BooleanBooleanDataComparator;
import com.lanronia.change.data.comparable.comparator.ByteArrayByteArrayDataComparator;
import com.lanronia.change.data.comparable.comparator.CalendarCalendarDataComparator;
import com.lanronia.change.data.comparable.comparator.CalendarTimestampDataComparator;
import com.lanronia.change.data.comparable.comparator.ClobClobDataComparator;
import com.lanronia.change.data.comparable.comparator.DataTimeCalendarTimestampDataComparator;
import com.lanronia.change.data.comparable.comparator.DataTimeDataTimeComparator;
import com.lanronia.change.data.comparable.comparator.DataTimeTimestampDataComparator;
import com.lanronia.change.data.comparable.comparator.DateDateDataComparator;
import com.lanronia.change.data.comparable.comparator.DoubleBigDecimalDataComparator;
import com.lanronia.change.data.comparable.comparator.DoubleBooleanDataComparator;
import com.lanronia.change.data.comparable.comparator.DoubleDoubleDataComparator;
import com.lanronia.change.data.comparable.comparator.DoubleFloatDataComparator;
import com.lanronia.change.data.comparable.comparator.DoubleStringDataComparator;
import com.lanronia.change.data.comparable.comparator.FloatBigDecimalDataComparator;
import com.lanronia.change.data.comparable.comparator.FloatBooleanDataComparator;
import com.lanronia.change.data.comparable.comparator.FloatFloatDataComparator;
import com.lanronia.change.data.comparable.comparator.FloatStringDataComparator;
import com.lanronia.change.data.comparable.comparator.IntegerBigDecimalDataComparator;
import com.lanronia.change.data.comparable.comparator.IntegerBooleanDataComparator;
import com.lanronia.change.data.comparable.comparator.IntegerDoubleDataComparator;
import com.lanronia.change.data.comparable.comparator.IntegerFloatDataComparator;
import com.lanronia.change.data.comparable.comparator.IntegerIntegerDataComparator;
import com.lanronia.change.data.comparable.comparator.IntegerLongDataComparator;
import com.lanronia.change.data.comparable.comparator.IntegerStringDataComparator;
import com.lanronia.change.data.comparable.comparator.LongBigDecimalDataComparator;
import com.lanronia.change.data.comparable.comparator.LongBooleanDataComparator;
import com.lanronia.change.data.comparable.comparator.LongDoubleDataComparator;
import com.lanronia.change.data.comparable.comparator.LongFloatDataComparator;
import com.lanronia.change.data.comparable.comparator.LongLongDataComparator;
import com.lanronia.change.data.comparable.comparator.LongStringDataComparator;
import com.lanronia.change.data.comparable.comparator.StringBooleanDataComparator;
import com.lanronia.change.data.comparable.comparator.StringClobDataComparator;
import com.lanronia.change.data.comparable.comparator.StringStringDataComparator;
import com.lanronia.change.data.comparable.comparator.TimeTimeDataComparator;
import com.lanronia.change.data.comparable.comparator.TimestampCalendarDataComparator;
import com.lanronia.change.data.comparable.comparator.TimestampDataTimeCalendarDataComparator;
import com.lanronia.change.data.comparable.comparator.TimestampDataTimeDataComparator;
import com.lanronia.change.data.comparable.comparator.TimestampTimestampDataComparator;
import com.lanronia.change.data.core.basetypes.IDatatype;
import com.lanronia.change.data.core.basetypes.OracleCoreTypes;
import com.lanronia.change.data.core.basetypes.SQLServerCoreTypes;
import com.lanronia.change.data.core.basetypes.SqlServerutil;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Holds only static state and static methods; the private constructor keeps it from being
 * instantiated.
 */
public final class DataComparableFactory
{
	/**
	 * Cache of comparators found by the JDBC-code lookup, addressed as [intMap value of A][intMap
	 * value of B]. Mapped values run from 1 to 31, so row and column 0 stay unused. A cell is
	 * filled on its first lookup, and a pair with no comparator stores null, so that pair is
	 * searched again on every call.
	 */
	private static IDataComparable<?, ?>[][]		comparableArray			= new IDataComparable<?, ?>[32][32];

	/**
	 * Types.BIT is -7, the lowest code mapped, so BIT lands at slot 0; SQLXML at 2009 lands at
	 * slot 2016, the last slot of the 2017-entry table.
	 */
	private static final int						SHIFT					= 7;

	// JDBC type codes are shifted by SHIFT so that negative codes give non-negative indices
	private static Integer[]						intMap					= new Integer[2017];

	/**
	 * JDBC code for SQL XML values, used as a case label next to the java.sql.Types constants.
	 */
	public static final int							SQLXML					= 2009;

	/**
	 * Lower-cased base type names of the time-zone-aware timestamp types; the IDatatype lookup
	 * tests lower-cased base type names against it.
	 */
	private static final Collection<String>			TIMEZONE_DATA_TYPES		= new ArrayList<String>(2);
	static
	{
		// Each listed JDBC code gets a distinct number from 1 to 31 that serves as a cache row or
		// column. A code not listed leaves a null slot, and unboxing that null into an int in the
		// Integer lookup throws, which its catch turns into null.
		intMap[Types.BIT + SHIFT] = 1;
		intMap[Types.TINYINT + SHIFT] = 2;
		intMap[Types.SMALLINT + SHIFT] = 3;
		intMap[Types.INTEGER + SHIFT] = 4;
		intMap[Types.BIGINT + SHIFT] = 5;
		intMap[Types.FLOAT + SHIFT] = 6;
		intMap[Types.REAL + SHIFT] = 7;
		intMap[Types.DOUBLE + SHIFT] = 8;
		intMap[Types.NUMERIC + SHIFT] = 9;
		intMap[Types.DECIMAL + SHIFT] = 10;
		intMap[Types.CHAR + SHIFT] = 11;
		intMap[Types.VARCHAR + SHIFT] = 12;
		intMap[Types.LONGVARCHAR + SHIFT] = 13;
		intMap[Types.DATE + SHIFT] = 14;
		intMap[Types.TIME + SHIFT] = 15;
		intMap[Types.TIMESTAMP + SHIFT] = 16;
		intMap[Types.BINARY + SHIFT] = 17;
		intMap[Types.VARBINARY + SHIFT] = 18;
		intMap[Types.LONGVARBINARY + SHIFT] = 19;
		intMap[Types.NULL + SHIFT] = 20;
		intMap[Types.OTHER + SHIFT] = 21;
		intMap[Types.JAVA_OBJECT + SHIFT] = 22;
		intMap[Types.DISTINCT + SHIFT] = 23;
		intMap[Types.STRUCT + SHIFT] = 24;
		intMap[Types.ARRAY + SHIFT] = 25;
		intMap[Types.BLOB + SHIFT] = 26;
		intMap[Types.CLOB + SHIFT] = 27;
		intMap[Types.REF + SHIFT] = 28;
		intMap[Types.DATALINK + SHIFT] = 29;
		intMap[Types.BOOLEAN + SHIFT] = 30;
		intMap[SQLXML + SHIFT] = 31;

		// Names are stored lower-cased so that a lookup which lower-cases the base type name
		// matches regardless of the name's case.
		DataComparableFactory.TIMEZONE_DATA_TYPES.add(SQLServerCoreTypes.DATETIMEOFFSET.getTypeName().toLowerCase());
		DataComparableFactory.TIMEZONE_DATA_TYPES.add(OracleCoreTypes.TIMESTAMPWITHTIMEZONE.getTypeName().toLowerCase());
	}

	private DataComparableFactory()
	{
	}

	/**
	 * Looks up the comparator for two JDBC codes, consulting the cache before findDataComparable.
	 * For example, INTEGER (4) and VARCHAR (12) read slots 11 and 19, whose values 4 and 12 select
	 * comparableArray[4][12]. On the first call that cell is empty, findDataComparable returns
	 * IntegerStringDataComparator, and the cell keeps it for later calls. The cast to <A, B> is
	 * unchecked, so callers must choose type arguments that match the codes.
	 */
	@SuppressWarnings("unchecked")
	public static <A, B> IDataComparable<A, B> getDataComparable(Integer jdbcDataTypeA, Integer jdbcDataTypeB)
	{
		try
		{
			// Null codes give null without touching the cache.
			if ((jdbcDataTypeA == null) || (jdbcDataTypeB == null))
			{
				return null;
			}
			// A code below -7 falls outside the table, and an unmapped code reads a null Integer.
			// Both throw here and end in the catch, so codes such as -101 return null from this
			// method.
			int indexA = DataComparableFactory.intMap[jdbcDataTypeA + DataComparableFactory.SHIFT];
			int indexB = DataComparableFactory.intMap[jdbcDataTypeB + DataComparableFactory.SHIFT];

			IDataComparable<?, ?> result = DataComparableFactory.comparableArray[indexA][indexB];

			// Only a null cell starts a search, so a pair with no comparator is searched again on
			// each call.
			if (result == null)
			{
				result = DataComparableFactory.findDataComparable(jdbcDataTypeA, jdbcDataTypeB);
				DataComparableFactory.comparableArray[indexA][indexB] = result;
			}
			return (IDataComparable<A, B>) result;
		}
		catch (Exception e)
		{
			// Any failure in the lookup, including the index and unboxing failures above, is
			// reported as null.
			return null;
		}
	}

	/**
	 * Looks up the comparator for two column descriptors, using their JDBC codes and base type
	 * names. Pairs in the timestamp family are settled first by the time zone and datetime2 rules
	 * below. Pairs that pass the hierarchyid and spatial checks go to findDataComparable by JDBC
	 * code alone, without the cache.
	 */
	@SuppressWarnings("unchecked")
	public static <A, B> IDataComparable<A, B> getDataComparable(IDatatype dataTypeA, IDatatype dataTypeB)
	{
		try
		{
			if ((dataTypeA == null) || (dataTypeB == null))
			{
				return null;
			}
			int jdbcDataTypeA = dataTypeA.getJdbcDataType();
			int jdbcDataTypeB = dataTypeB.getJdbcDataType();
			// The timestamp rules lower-case the base type names, so a null name there throws and
			// the catch returns null. The hierarchyid and spatial checks use equalsIgnoreCase,
			// which treats a null name as no match.
			String baseTypeNameA = dataTypeA.getBaseTypeName();
			String baseTypeNameB = dataTypeB.getBaseTypeName();
			// -101 is the Oracle timestamp with time zone type code
			if (jdbcDataTypeA == Types.TIMESTAMP || jdbcDataTypeA == -101)
			{
				// The rules run in order and the first match wins. A time zone type on side A
				// against a -101 code on side B gets a new DataTimeCalendarTimestampDataComparator
				// before anything else is checked.
				if (DataComparableFactory.TIMEZONE_DATA_TYPES.contains(baseTypeNameA.toLowerCase()) && jdbcDataTypeB == -101)
				{
					IDataComparable<A, B> comparator = (IDataComparable<A, B>) new DataTimeCalendarTimestampDataComparator();
					return comparator;
				}
				else if (jdbcDataTypeA == -101 && jdbcDataTypeB == Types.TIMESTAMP)
				{
					// A -101 code against a TIMESTAMP whose base type name is a time zone type
					// takes the reversed comparator. When B's name is not a time zone type,
					// control falls through to the checks below.
					if (DataComparableFactory.TIMEZONE_DATA_TYPES.contains(baseTypeNameB.toLowerCase()))
					{
						IDataComparable<A, B> comparator = (IDataComparable<A, B>) TimestampDataTimeCalendarDataComparator.getDefault();
						return comparator;
					}
				}

				// The remaining rules apply only when both sides are TIMESTAMP or -101. If B has
				// any other code, the hierarchyid and spatial checks follow and findDataComparable
				// decides.
				if (jdbcDataTypeB == Types.TIMESTAMP || jdbcDataTypeB == -101)
				{
					// Two time zone types are compared through DataTimeDataTimeComparator wrapping
					// the Calendar-to-Calendar comparator.
					if (DataComparableFactory.TIMEZONE_DATA_TYPES.contains(baseTypeNameA.toLowerCase())
					        && DataComparableFactory.TIMEZONE_DATA_TYPES.contains(baseTypeNameB.toLowerCase()))
					{
						IDataComparable<A, B> comparator = (IDataComparable<A, B>) new DataTimeDataTimeComparator(CalendarCalendarDataComparator.getDefault());
						return comparator;
					}
					// With datetime2 on side A, a datetime2 on side B wraps the
					// Timestamp-to-Timestamp comparator, and a time zone type on side B wraps the
					// Timestamp-to-Calendar comparator. Any other timestamp on side B takes
					// DataTimeTimestampDataComparator.
					if (SqlServerutil.isDateTime2(dataTypeA))
					{
						IDataComparable<A, B> comparator;
						if (SqlServerutil.isDateTime2(dataTypeB))
						{
							comparator = (IDataComparable<A, B>) new DataTimeDataTimeComparator(TimestampTimestampDataComparator.getDefault());
							return comparator;
						}
						if (DataComparableFactory.TIMEZONE_DATA_TYPES.contains(baseTypeNameB.toLowerCase()))
						{
							comparator = (IDataComparable<A, B>) new DataTimeDataTimeComparator(TimestampCalendarDataComparator.getDefault());
							return comparator;
						}
						comparator = (IDataComparable<A, B>) DataTimeTimestampDataComparator.getDefault();
						return comparator;
					}
					else
						if (SqlServerutil.isDateTime2(dataTypeB))
						{
							// With datetime2 only on side B, a time zone type on side A wraps the
							// Calendar-to-Timestamp comparator; otherwise
							// TimestampDataTimeDataComparator is used.
							IDataComparable<A, B> comparator;
							if (DataComparableFactory.TIMEZONE_DATA_TYPES.contains(baseTypeNameA.toLowerCase()))
							{
								comparator = (IDataComparable<A, B>) new DataTimeDataTimeComparator(CalendarTimestampDataComparator.getDefault());
								return comparator;
							}
							comparator = (IDataComparable<A, B>) TimestampDataTimeDataComparator.getDefault();
							return comparator;
						}
						else
						{
							// With no datetime2 on either side, a time zone type paired with a
							// type that is not one has no comparator. For example, a time zone
							// type on side A with code TIMESTAMP against a plain TIMESTAMP on side
							// B returns null here.
							if (DataComparableFactory.TIMEZONE_DATA_TYPES.contains(baseTypeNameA.toLowerCase())
							        || DataComparableFactory.TIMEZONE_DATA_TYPES.contains(baseTypeNameB.toLowerCase()))
							{
								return null;
							}
						}
				}
			}

			// hierarchyid SQL server data types should be compared only to each other
			{
				// Exactly one hierarchyid side returns null. Two hierarchyid sides, or none, go on
				// to the lookup by JDBC code.
				String type = SQLServerCoreTypes.HIERARCHYID.getTypeName();
				if (type.equalsIgnoreCase(baseTypeNameA) ^ type.equalsIgnoreCase(baseTypeNameB))
					return null;
			}

			// Compare geography and geometry data types with the same type
			{
				String typeA = SQLServerCoreTypes.GEOGRAPHY.getTypeName();
				String typeB = SQLServerCoreTypes.GEOMETRY.getTypeName();
				// Geography and geometry count as one group. Geography against geometry therefore
				// passes this check, while either of them against a non-spatial type returns null.
				boolean geographyA = typeA.equalsIgnoreCase(baseTypeNameA) | typeB.equalsIgnoreCase(baseTypeNameA);
				boolean geographyB = typeA.equalsIgnoreCase(baseTypeNameB) | typeB.equalsIgnoreCase(baseTypeNameB);
				if (geographyA ^ geographyB)
					return null;
			}

			// Reached for every pair not settled above. Two TIMESTAMP columns that are neither
			// datetime2 nor a time zone type arrive here and get TimestampTimestampDataComparator.
			return DataComparableFactory.findDataComparable(jdbcDataTypeA, jdbcDataTypeB);
		}
		catch (Exception e)
		{
			// Failures in the rules above, such as a null base type name in the timestamp checks,
			// give null.
			return null;
		}
	}

	/**
	 * Maps a pair of JDBC codes to a comparator by switching on A and then on B; each switch
	 * unboxes its Integer code. For the scalar types, the order of the pair picks the comparator's
	 * direction. Each direction uses the class named for A's Java type followed by B's, either as
	 * a top-level class or nested inside the class with the reversed name. For example, BIT then
	 * INTEGER gives IntegerBooleanDataComparator.BooleanIntegerDataComparator, and INTEGER then
	 * BIT gives IntegerBooleanDataComparator.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static <A, B> IDataComparable<A, B> findDataComparable(Integer jdbcDataTypeA, Integer jdbcDataTypeB)
	{
		switch (jdbcDataTypeA)
		{
			// BIT and BOOLEAN share the boolean comparators on either side.
			case Types.BIT:
			case Types.BOOLEAN:
			{
				switch (jdbcDataTypeB)
				{
					case Types.BIT:
					case Types.BOOLEAN:
					{
						return (IDataComparable<A, B>) BooleanBooleanDataComparator.getDefault();
					}
					case Types.TINYINT:
					case Types.INTEGER:
					case Types.SMALLINT:
					{
						return (IDataComparable<A, B>) IntegerBooleanDataComparator.BooleanIntegerDataComparator.getDefault();
					}
					case Types.BIGINT:
					{
						return (IDataComparable<A, B>) LongBooleanDataComparator.BooleanLongDataComparator.getDefault();
					}
					case Types.LONGVARCHAR:
					case Types.VARCHAR:
					case Types.CHAR:
					{
						return (IDataComparable<A, B>) StringBooleanDataComparator.BooleanStringDataComparator.getDefault();
					}
					case Types.NUMERIC:
					case Types.DECIMAL:
					{
						return (IDataComparable<A, B>) BigDecimalBooleanDataComparator.BooleanBigDecimalDataComparator.getDefault();
					}
					case Types.REAL:
					case Types.FLOAT:
					{
						return (IDataComparable<A, B>) FloatBooleanDataComparator.BooleanFloatDataComparator.getDefault();
					}
					case Types.DOUBLE:
					{
						return (IDataComparable<A, B>) DoubleBooleanDataComparator.BooleanDoubleDataComparator.getDefault();
					}
				}

				return null;
			}

			// TINYINT, SMALLINT and INTEGER all use the Integer comparators, while BIGINT pairs
			// use the Long ones.
			case Types.TINYINT:
			case Types.INTEGER:
			case Types.SMALLINT:
			{
				switch (jdbcDataTypeB)
				{
					case Types.BIT:
					case Types.BOOLEAN:
					{
						return (IDataComparable<A, B>) IntegerBooleanDataComparator.getDefault();
					}
					case Types.TINYINT:
					case Types.INTEGER:
					case Types.SMALLINT:
					{
						return (IDataComparable<A, B>) IntegerIntegerDataComparator.getDefault();
					}
					case Types.BIGINT:
					{
						return (IDataComparable<A, B>) IntegerLongDataComparator.getDefault();
					}
					case Types.LONGVARCHAR:
					case Types.VARCHAR:
					case Types.CHAR:
					{
						return (IDataComparable<A, B>) IntegerStringDataComparator.getDefault();
					}
					case Types.NUMERIC:
					case Types.DECIMAL:
					{
						return (IDataComparable<A, B>) IntegerBigDecimalDataComparator.getDefault();
					}
					case Types.REAL:
					case Types.FLOAT:
					{
						return (IDataComparable<A, B>) IntegerFloatDataComparator.getDefault();
					}
					case Types.DOUBLE:
					{
						return (IDataComparable<A, B>) IntegerDoubleDataComparator.getDefault();
					}
				}

				return null;
			}

			case Types.BIGINT:
			{
				switch (jdbcDataTypeB)
				{
					case Types.BIT:
					case Types.BOOLEAN:
					{
						return (IDataComparable<A, B>) LongBooleanDataComparator.getDefault();
					}
					case Types.TINYINT:
					case Types.INTEGER:
					case Types.SMALLINT:
					{
						return (IDataComparable<A, B>) IntegerLongDataComparator.LongIntegerDataComparator.getDefault();
					}
					case Types.BIGINT:
					{
						return (IDataComparable<A, B>) LongLongDataComparator.getDefault();
					}
					case Types.LONGVARCHAR:
					case Types.VARCHAR:
					case Types.CHAR:
					{
						return (IDataComparable<A, B>) LongStringDataComparator.getDefault();
					}
					case Types.NUMERIC:
					case Types.DECIMAL:
					{
						return (IDataComparable<A, B>) LongBigDecimalDataComparator.getDefault();
					}
					case Types.REAL:
					case Types.FLOAT:
					{
						return (IDataComparable<A, B>) LongFloatDataComparator.getDefault();
					}
					case Types.DOUBLE:
					{
						return (IDataComparable<A, B>) LongDoubleDataComparator.getDefault();
					}
				}

				return null;
			}

			// FLOAT and REAL both use the Float comparators; only DOUBLE uses the Double ones.
			case Types.FLOAT:
			case Types.REAL:
			{
				switch (jdbcDataTypeB)
				{
					case Types.BIT:
					case Types.BOOLEAN:
					{
						return (IDataComparable<A, B>) FloatBooleanDataComparator.getDefault();
					}
					case Types.TINYINT:
					case Types.INTEGER:
					case Types.SMALLINT:
					{
						return (IDataComparable<A, B>) IntegerFloatDataComparator.FloatIntegerDataComparator.getDefault();
					}
					case Types.BIGINT:
					{
						return (IDataComparable<A, B>) LongFloatDataComparator.FloatLongDataComparator.getDefault();
					}
					case Types.LONGVARCHAR:
					case Types.VARCHAR:
					case Types.CHAR:
					{
						return (IDataComparable<A, B>) FloatStringDataComparator.getDefault();
					}
					case Types.NUMERIC:
					case Types.DECIMAL:
					{
						return (IDataComparable<A, B>) FloatBigDecimalDataComparator.getDefault();
					}
					case Types.REAL:
					case Types.FLOAT:
					{
						return (IDataComparable<A, B>) FloatFloatDataComparator.getDefault();
					}
					case Types.DOUBLE:
					{
						return (IDataComparable<A, B>) DoubleFloatDataComparator.FloatDoubleDataComparator.getDefault();
					}
				}

				return null;
			}

			case Types.DOUBLE:
			{
				switch (jdbcDataTypeB)
				{
					case Types.BIT:
					case Types.BOOLEAN:
					{
						return (IDataComparable<A, B>) DoubleBooleanDataComparator.getDefault();
					}
					case Types.TINYINT:
					case Types.INTEGER:
					case Types.SMALLINT:
					{
						return (IDataComparable<A, B>) IntegerDoubleDataComparator.DoubleIntegerDataComparator.getDefault();
					}
					case Types.BIGINT:
					{
						return (IDataComparable<A, B>) LongDoubleDataComparator.DoubleLongDataComparator.getDefault();
					}
					case Types.LONGVARCHAR:
					case Types.VARCHAR:
					case Types.CHAR:
					{
						return (IDataComparable<A, B>) DoubleStringDataComparator.getDefault();
					}
					case Types.NUMERIC:
					case Types.DECIMAL:
					{
						return (IDataComparable<A, B>) DoubleBigDecimalDataComparator.getDefault();
					}
					case Types.REAL:
					case Types.FLOAT:
					{
						return (IDataComparable<A, B>) DoubleFloatDataComparator.getDefault();
					}
					case Types.DOUBLE:
					{
						return (IDataComparable<A, B>) DoubleDoubleDataComparator.getDefault();
					}
				}

				return null;
			}

			// NUMERIC and DECIMAL share the BigDecimal comparators.
			case Types.NUMERIC:
			case Types.DECIMAL:
			{
				switch (jdbcDataTypeB)
				{
					case Types.BIT:
					case Types.BOOLEAN:
					{
						return (IDataComparable<A, B>) BigDecimalBooleanDataComparator.getDefault();
					}
					case Types.TINYINT:
					case Types.INTEGER:
					case Types.SMALLINT:
					{
						return (IDataComparable<A, B>) IntegerBigDecimalDataComparator.BigDecimalIntegerDataComparator.getDefault();
					}
					case Types.BIGINT:
					{
						return (IDataComparable<A, B>) LongBigDecimalDataComparator.BigDecimalLongDataComparator.getDefault();
					}
					case Types.LONGVARCHAR:
					case Types.VARCHAR:
					case Types.CHAR:
					{
						return (IDataComparable<A, B>) BigDecimalStringDataComparator.getDefault();
					}
					case Types.NUMERIC:
					case Types.DECIMAL:
					{
						return (IDataComparable<A, B>) BigDecimalBigDecimalDataComparator.getDefault();
					}
					case Types.REAL:
					case Types.FLOAT:
					{
						return (IDataComparable<A, B>) FloatBigDecimalDataComparator.BigDecimalFloatDataComparator.getDefault();
					}
					case Types.DOUBLE:
					{
						return (IDataComparable<A, B>) DoubleBigDecimalDataComparator.BigDecimalDoubleDataComparator.getDefault();
					}
				}

				return null;
			}

			// Character types also compare with SQLXML and with CLOB, and an SQLXML value on side
			// B is handled as another string.
			case Types.LONGVARCHAR:
			case Types.VARCHAR:
			case Types.CHAR:
			{
				switch (jdbcDataTypeB)
				{
					case Types.BIT:
					case Types.BOOLEAN:
					{
						return (IDataComparable<A, B>) StringBooleanDataComparator.getDefault();
					}
					case Types.TINYINT:
					case Types.INTEGER:
					case Types.SMALLINT:
					{
						return (IDataComparable<A, B>) IntegerStringDataComparator.StringIntegerDataComparator.getDefault();
					}
					case Types.BIGINT:
					{
						return (IDataComparable<A, B>) LongStringDataComparator.StringLongDataComparator.getDefault();
					}
					case Types.LONGVARCHAR:
					case Types.VARCHAR:
					case Types.CHAR:
					case SQLXML:
					{
						return (IDataComparable<A, B>) StringStringDataComparator.getDefault();
					}
					case Types.NUMERIC:
					case Types.DECIMAL:
					{
						return (IDataComparable<A, B>) BigDecimalStringDataComparator.StringBigDecimalDataComparator.getDefault();
					}
					case Types.REAL:
					case Types.FLOAT:
					{
						return (IDataComparable<A, B>) FloatStringDataComparator.StringFloatDataComparator.getDefault();
					}
					case Types.DOUBLE:
					{
						return (IDataComparable<A, B>) DoubleStringDataComparator.StringDoubleDataComparator.getDefault();
					}
					case Types.CLOB:
					{
						return (IDataComparable<A, B>) StringClobDataComparator.getDefault();
					}
				}

				return null;
			}

			// CLOB matches only CLOB and the string-like codes, including SQLXML; it has no
			// comparator for any numeric type.
			case Types.CLOB:
			{
				switch (jdbcDataTypeB)
				{
					case Types.CLOB:
					{
						return (IDataComparable<A, B>) ClobClobDataComparator.getDefault();
					}
					case Types.LONGVARCHAR:
					case Types.VARCHAR:
					case Types.CHAR:
					case SQLXML:
					{
						return (IDataComparable<A, B>) StringClobDataComparator.ClobStringDataComparator.getDefault();
					}
				}

				return null;
			}

			// SQLXML takes the same comparators as a character type, but only against character,
			// SQLXML and CLOB codes.
			case SQLXML:
			{
				switch (jdbcDataTypeB)
				{
					case Types.LONGVARCHAR:
					case Types.VARCHAR:
					case Types.CHAR:
					case SQLXML:
					{
						return (IDataComparable<A, B>) StringStringDataComparator.getDefault();
					}
					case Types.CLOB:
					{
						return (IDataComparable<A, B>) StringClobDataComparator.getDefault();
					}
				}

				return null;
			}

			// STRUCT matches only STRUCT and is compared with the same comparator used for CLOB
			// pairs.
			case Types.STRUCT:
			{
				switch (jdbcDataTypeB)
				{
					case Types.STRUCT:
					{
						return (IDataComparable<A, B>) ClobClobDataComparator.getDefault();
					}
				}

				return null;
			}

			// BLOB matches only BLOB. The BINARY, VARBINARY and LONGVARBINARY group below is
			// separate, and its members share the byte-array comparator.
			case Types.BLOB:
			{
				switch (jdbcDataTypeB)
				{
					case Types.BLOB:
					{
						return (IDataComparable<A, B>) BlobBlobDataComparator.getDefault();
					}
				}

				return null;
			}

			case Types.BINARY:
			case Types.VARBINARY:
			case Types.LONGVARBINARY:
			{
				switch (jdbcDataTypeB)
				{
					case Types.BINARY:
					case Types.VARBINARY:
					case Types.LONGVARBINARY:
					{
						return (IDataComparable<A, B>) ByteArrayByteArrayDataComparator.getDefault();
					}

				}

				return null;
			}

			// DATE matches only DATE, so DATE against TIMESTAMP or TIME returns null.
			case Types.DATE:
			{
				switch (jdbcDataTypeB)
				{
					case Types.DATE:
					{
						return (IDataComparable<A, B>) DateDateDataComparator.getDefault();
					}

				}

				return null;
			}

			// TIMESTAMP and the codes -101 and -189 can be paired with one another, and every such
			// pair takes the Timestamp comparator. The IDatatype lookup settles some time zone and
			// datetime2 pairs before they reach this point.
			case Types.TIMESTAMP:
			case -101:
			case -189:
			{
				switch (jdbcDataTypeB)
				{
					case Types.TIMESTAMP:
					case -101:
					case -189:
					{
						return (IDataComparable<A, B>) TimestampTimestampDataComparator.getDefault();
					}
				}

				return null;
			}

			// TIME and code -190 are paired only with each other.
			case Types.TIME:
			case -190:
			{
				switch (jdbcDataTypeB)
				{
					case -190:
					case Types.TIME:
					{
						// A new DataTimeDataTimeComparator wraps the Time comparator on each call,
						// so callers do not share this wrapper.
						IDataComparable comparator = TimeTimeDataComparator.getDefault();
						DataTimeDataTimeComparator dataTimeComparator = new DataTimeDataTimeComparator(comparator);
						return (IDataComparable<A, B>) dataTimeComparator;
					}
				}

				return null;
			}

		}
		// Reached when side A has a code with no case, such as NULL, OTHER or ARRAY.
		return null;
	}
}
