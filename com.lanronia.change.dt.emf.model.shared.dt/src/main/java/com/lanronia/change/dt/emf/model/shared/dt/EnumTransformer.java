/*
 * Enumerates 27 transformer kinds as EMF enumerator constants, each holding an int value, a name
 * equal to its identifier, and a mixed-case literal used as its string form. Lookups by literal
 * and by name scan VALUES_ARRAY in order, while lookup by integer switches over the _VALUE
 * constants. All three lookups return null on no match, and the constructor arguments, _VALUE
 * constants, array and switch must be edited together.
 */
package com.lanronia.change.dt.emf.model.shared.dt;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Values run from 0 to 26 with no gaps, so each constant's value equals its ordinal; inserting a
 * constant mid-list without renumbering the rest would break that.
 */
public enum EnumTransformer implements Enumerator {
	
	/**
	 * Arguments are the integer value, the name and the literal, in that order; toString returns
	 * only the literal.
	 */
	BULKTRANSFORMER(0, "BULKTRANSFORMER", "BulkTransformer"),
	CDCREADERTRANSFORMER(1, "CDCREADERTRANSFORMER", "CDCReaderTransformer"),
	COLUMNMAPTRANSFORMER(2, "COLUMNMAPTRANSFORMER", "ColumnMapTransformer"),
	COLUMNSPLITTERTRANSFORMER(3, "COLUMNSPLITTERTRANSFORMER", "ColumnSplitterTransformer"),
	DUPELIMINATIONTRANSFORMER(4, "DUPELIMINATIONTRANSFORMER", "DupEliminationTransformer"),
	DUPLICATETRANSFORMER(5, "DUPLICATETRANSFORMER", "DuplicateTransformer"),
	FIRSTLOGICTRANSFORMER(6, "FIRSTLOGICTRANSFORMER", "FirstLogicTransformer"),
	FLATFILETRANSFORMER(7, "FLATFILETRANSFORMER", "FlatFileTransformer"),
	GROUPBYTRANSFORMER(8, "GROUPBYTRANSFORMER", "GroupbyTransformer"),
	JCATRANSFORMER(9, "JCATRANSFORMER", "JCATransformer"),
	JDBCTRANSFORMER(10, "JDBCTRANSFORMER", "JDBCTransformer"),
	JMSTRANSFORMER(11, "JMSTRANSFORMER", "JMSTransformer"),
	JOINTRANSFORMER(12, "JOINTRANSFORMER", "JoinTransformer"),
	NMSSQLBULKTRANSFORMER(13, "NMSSQLBULKTRANSFORMER", "NMSSQLBulkTransformer"),
	PIVOTTRANSFORMER(14, "PIVOTTRANSFORMER", "PivotTransformer"),
	ROUTERTRANSFORMER(15, "ROUTERTRANSFORMER", "RouterTransformer"),
	ROWSPLITTERTRANSFORMER(16, "ROWSPLITTERTRANSFORMER", "RowSplitterTransformer"),
	SORTTRANSFORMER(17, "SORTTRANSFORMER", "SortTransformer"),
	/**
	 * These two literals are the same strings used by two EnumTDF constants, but the enums are
	 * separate types, so equal literals do not make their constants equal.
	 */
	TASKSEGMENTDATA(18, "TASKSEGMENTDATA", "TaskSegmentData"),
	TASKSEGMENTINSTANCE(19, "TASKSEGMENTINSTANCE", "TaskSegmentInstance"),
	TEMPTABLETRANSFORMER(20, "TEMPTABLETRANSFORMER", "TempTableTransformer"),
	TRILLIUMTRANSFORMER(21, "TRILLIUMTRANSFORMER", "TrilliumTransformer"),
	UNIONTRANSFORMER(22, "UNIONTRANSFORMER", "UnionTransformer"),
	UPDATEDELETETRANSFORMER(23, "UPDATEDELETETRANSFORMER", "UpdateDeleteTransformer"),
	XMLTRANSFORMER(24, "XMLTRANSFORMER", "XMLTransformer"),
	TSCONNECTOR(25, "TSCONNECTOR", "TSConnector"),
	NULLTRANSFORMER(26, "NULLTRANSFORMER", "NullTransformer");

	/**
	 * get(int) uses these as switch case labels, so each must stay a compile-time constant equal
	 * to its constant's first constructor argument.
	 */
	public static final int BULKTRANSFORMER_VALUE = 0;
	public static final int CDCREADERTRANSFORMER_VALUE = 1;
	public static final int COLUMNMAPTRANSFORMER_VALUE = 2;
	public static final int COLUMNSPLITTERTRANSFORMER_VALUE = 3;
	public static final int DUPELIMINATIONTRANSFORMER_VALUE = 4;
	public static final int DUPLICATETRANSFORMER_VALUE = 5;
	public static final int FIRSTLOGICTRANSFORMER_VALUE = 6;
	public static final int FLATFILETRANSFORMER_VALUE = 7;
	public static final int GROUPBYTRANSFORMER_VALUE = 8;
	public static final int JCATRANSFORMER_VALUE = 9;
	public static final int JDBCTRANSFORMER_VALUE = 10;
	public static final int JMSTRANSFORMER_VALUE = 11;
	public static final int JOINTRANSFORMER_VALUE = 12;
	public static final int NMSSQLBULKTRANSFORMER_VALUE = 13;
	public static final int PIVOTTRANSFORMER_VALUE = 14;
	public static final int ROUTERTRANSFORMER_VALUE = 15;
	public static final int ROWSPLITTERTRANSFORMER_VALUE = 16;
	public static final int SORTTRANSFORMER_VALUE = 17;
	public static final int TASKSEGMENTDATA_VALUE = 18;
	public static final int TASKSEGMENTINSTANCE_VALUE = 19;
	public static final int TEMPTABLETRANSFORMER_VALUE = 20;
	public static final int TRILLIUMTRANSFORMER_VALUE = 21;
	public static final int UNIONTRANSFORMER_VALUE = 22;
	public static final int UPDATEDELETETRANSFORMER_VALUE = 23;
	public static final int XMLTRANSFORMER_VALUE = 24;
	public static final int TSCONNECTOR_VALUE = 25;
	public static final int NULLTRANSFORMER_VALUE = 26;
	/**
	 * Kept in declaration order; the string lookups return the first match in this order, and
	 * VALUES exposes the same order read-only.
	 */
	private static final EnumTransformer[] VALUES_ARRAY =
		new EnumTransformer[] {
			BULKTRANSFORMER,
			CDCREADERTRANSFORMER,
			COLUMNMAPTRANSFORMER,
			COLUMNSPLITTERTRANSFORMER,
			DUPELIMINATIONTRANSFORMER,
			DUPLICATETRANSFORMER,
			FIRSTLOGICTRANSFORMER,
			FLATFILETRANSFORMER,
			GROUPBYTRANSFORMER,
			JCATRANSFORMER,
			JDBCTRANSFORMER,
			JMSTRANSFORMER,
			JOINTRANSFORMER,
			NMSSQLBULKTRANSFORMER,
			PIVOTTRANSFORMER,
			ROUTERTRANSFORMER,
			ROWSPLITTERTRANSFORMER,
			SORTTRANSFORMER,
			TASKSEGMENTDATA,
			TASKSEGMENTINSTANCE,
			TEMPTABLETRANSFORMER,
			TRILLIUMTRANSFORMER,
			UNIONTRANSFORMER,
			UPDATEDELETETRANSFORMER,
			XMLTRANSFORMER,
			TSCONNECTOR,
			NULLTRANSFORMER,
		};
	/**
	 * A public read-only list of all the '<em><b>Transformer</b></em>' enumerators.
	 */
	public static final List<EnumTransformer> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
	/**
	 * Returns the '<em><b>Transformer</b></em>' literal with the specified literal value.
	 */
	public static EnumTransformer get(String literal) {
		// Scans all 27 entries and compares against toString, which yields the literal, so the
		// match is exact and case-sensitive: get("JDBCTransformer") returns JDBCTRANSFORMER, but
		// get("JdbcTransformer") and get("JDBCTRANSFORMER") return null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumTransformer result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// A null argument also ends here, since no literal is null.
		return null;
	}
	/**
	 * Returns the '<em><b>Transformer</b></em>' literal with the specified name.
	 */
	public static EnumTransformer getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumTransformer result = VALUES_ARRAY[i];
			// Matches the name rather than the literal, so getByName("JDBCTRANSFORMER") succeeds
			// where get(String) with the same text fails.
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}
	/**
	 * Returns the '<em><b>Transformer</b></em>' literal with the specified integer value.
	 */
	public static EnumTransformer get(int value) {
		// Only 0 through 26 have case labels; any other value, including negatives, falls through
		// to the null return.
		switch (value) {
			case BULKTRANSFORMER_VALUE: return BULKTRANSFORMER;
			case CDCREADERTRANSFORMER_VALUE: return CDCREADERTRANSFORMER;
			case COLUMNMAPTRANSFORMER_VALUE: return COLUMNMAPTRANSFORMER;
			case COLUMNSPLITTERTRANSFORMER_VALUE: return COLUMNSPLITTERTRANSFORMER;
			case DUPELIMINATIONTRANSFORMER_VALUE: return DUPELIMINATIONTRANSFORMER;
			case DUPLICATETRANSFORMER_VALUE: return DUPLICATETRANSFORMER;
			case FIRSTLOGICTRANSFORMER_VALUE: return FIRSTLOGICTRANSFORMER;
			case FLATFILETRANSFORMER_VALUE: return FLATFILETRANSFORMER;
			case GROUPBYTRANSFORMER_VALUE: return GROUPBYTRANSFORMER;
			case JCATRANSFORMER_VALUE: return JCATRANSFORMER;
			case JDBCTRANSFORMER_VALUE: return JDBCTRANSFORMER;
			case JMSTRANSFORMER_VALUE: return JMSTRANSFORMER;
			case JOINTRANSFORMER_VALUE: return JOINTRANSFORMER;
			case NMSSQLBULKTRANSFORMER_VALUE: return NMSSQLBULKTRANSFORMER;
			case PIVOTTRANSFORMER_VALUE: return PIVOTTRANSFORMER;
			case ROUTERTRANSFORMER_VALUE: return ROUTERTRANSFORMER;
			case ROWSPLITTERTRANSFORMER_VALUE: return ROWSPLITTERTRANSFORMER;
			case SORTTRANSFORMER_VALUE: return SORTTRANSFORMER;
			case TASKSEGMENTDATA_VALUE: return TASKSEGMENTDATA;
			case TASKSEGMENTINSTANCE_VALUE: return TASKSEGMENTINSTANCE;
			case TEMPTABLETRANSFORMER_VALUE: return TEMPTABLETRANSFORMER;
			case TRILLIUMTRANSFORMER_VALUE: return TRILLIUMTRANSFORMER;
			case UNIONTRANSFORMER_VALUE: return UNIONTRANSFORMER;
			case UPDATEDELETETRANSFORMER_VALUE: return UPDATEDELETETRANSFORMER;
			case XMLTRANSFORMER_VALUE: return XMLTRANSFORMER;
			case TSCONNECTOR_VALUE: return TSCONNECTOR;
			case NULLTRANSFORMER_VALUE: return NULLTRANSFORMER;
		}
		return null;
	}
	/**
	 * Final fields, set once by the constructor and exposed through the three Enumerator getters.
	 */
	private final int value;
	private final String name;
	private final String literal;
	/**
	 * Only this class can construct instances.
	 */
	private EnumTransformer(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}
	public int getValue() {
	  return value;
	}
	public String getName() {
	  return name;
	}
	public String getLiteral() {
	  return literal;
	}
	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 */
	@Override
	public String toString() {
		// Returning the literal ties string conversion to get(String): for any constant c,
		// get(c.toString()) returns c, because no two literals in this enum are equal.
		return literal;
	}
	
} //EnumTransformer
