package com.lanronia.change.data.result.specification.api.impl;

import com.lanronia.change.data.comparable.DataComparableFactory;
import com.lanronia.change.data.comparable.IDataComparable;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Identifies a row of a table by its column values. Column values are compared through the IDataComparables
 * matching the data types of both columns.
 */
public class RowIdentifier implements Serializable {
	/**
	 * Exceptions raised while comparing column values are logged here and treated as a mismatch.
	 */
	private static final Logger LOG = Logger.getLogger(RowIdentifier.class);
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -7866554821181287905L;
	/**
	 * list of values
	 */
	private List<ColumnValue> columnValues;

	private IRowComparisonResult.ComparisonResultType resultType;
	/**
	 * uniqueId stays 0 and isUnique stays true until the setters are called.
	 */
	private int uniqueId = 0;
	private boolean isUnique = true;

	/**
	 * CTOR for RowIdentifier object; null column values are skipped.
	 * 
	 * @param resultType
	 * @param columnValue
	 * @param columnValues
	 */
	public RowIdentifier(IRowComparisonResult.ComparisonResultType resultType,
			ColumnValue columnValue, ColumnValue... columnValues) {
		this.resultType = resultType;
		this.columnValues = new LinkedList<ColumnValue>();
		if (columnValue != null) {
			this.columnValues.add(columnValue);
		}
		for (ColumnValue cv : columnValues) {
			if (cv != null) {
				this.columnValues.add(cv);
			}
		}
	}

	/**
	 * @return the uniqueId
	 */
	public int getUniqueId() {
		return uniqueId;
	}

	/**
	 * @param uniqueId
	 *            the uniqueId to set
	 */
	public void setUniqueId(int uniqueId) {
		this.uniqueId = uniqueId;
	}

	/**
	 * @return the columnValues
	 */
	public List<ColumnValue> getColumnValues() {
		// Returns the internal list itself, so changes by the caller change this identifier's
		// columns.
		return columnValues;
	}

	public IRowComparisonResult.ComparisonResultType getResultType() {
		return resultType;
	}

	/**
	 * Matches column values by position, so column order matters. Result type, uniqueId and
	 * isUnique are not compared.
	 */
	public boolean equalsColumnsFrom(RowIdentifier id) {
		if (this == id)
			return true;
		if (id == null)
			return false;
		// Identifiers with different column counts never match.
		if (this.columnValues.size() != id.getColumnValues().size()) {
			return false;
		} else {
			for (int i = 0; i < this.columnValues.size(); i++) {

				Object thisValue = null;
				ColumnValue thisColumnValue = this.columnValues.get(i);
				if (thisColumnValue != null) {
					thisValue = thisColumnValue.getColumnValue();
				}
				ColumnValue otherColumnValue = id.getColumnValues().get(i);
				Object otherValue = null;
				if (otherColumnValue != null) {
					otherValue = otherColumnValue.getColumnValue();
				}
				if (thisValue != null && otherValue != null) {
					try {
						IDataComparable comparable = DataComparableFactory
								.getDataComparable(
										thisColumnValue.getDataType(),
										otherColumnValue.getDataType());
						// A type pair that cannot be compared counts as a mismatch, even for
						// values that look equal.
						if (!comparable.canBeCompared(false)
								|| comparable.compare(thisValue, otherValue) != 0) {
							return false;
						}
					} catch (Exception e) {
						LOG.error(e.getLocalizedMessage(), e);
						// Any failure to get or run the comparable gives false rather than
						// propagating.
						return false;
					}
				} else if (thisValue != null || otherValue != null) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * @param isUnique
	 *            the isUnique to set
	 */
	public void setUnique(boolean isUnique) {
		this.isUnique = isUnique;
	}

	/**
	 * @return the isUnique
	 */
	public boolean isUnique() {
		return isUnique;
	}

}
