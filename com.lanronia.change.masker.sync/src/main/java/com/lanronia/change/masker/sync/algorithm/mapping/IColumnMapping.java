/*
 * Pairs a source column with a target column by name and JDBC type code, and gives the masking
 * rule to apply and whether the column is an identity column.
 */
package com.lanronia.change.masker.sync.algorithm.mapping;

import com.lanronia.change.masker.sync.algorithm.MaskingRuleType;

public interface IColumnMapping {

	public abstract String getSourceColumnName();

	public abstract Integer getSourceColumnJdbcDatatype();

	public abstract String getTargetColumnName();

	public abstract Integer getTargetColumnJdbcDatatype();

	public abstract MaskingRuleType getMaskingType();

	public abstract boolean isIdentityColumn();
}
