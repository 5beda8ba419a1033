package com.lanronia.change.data.mapping.specification.api;

import com.lanronia.change.data.core.basetypes.IDatatype;
import com.lanronia.change.data.mapping.validation.IValidationResult;
import com.lanronia.change.data.mapping.validation.ValidatorMessage;
import com.lanronia.change.masker.sync.algorithm.MaskingRuleType;

import java.util.List;

/**
 * A column of an atom, as the mapping sees it: its data type, the column of the other side it is
 * mapped to, its part in the comparison key and its masking rule.
 */
public interface IColumn {

	String getName();

	IAtom getContainingAtom();

	IDatatype getDatatype();

	/**
	 * @return whether the data source generates the values of the column (identity, auto
	 *         increment)
	 */
	boolean isIdentity();

	/**
	 * @return whether the column belongs to a foreign key of its atom
	 */
	boolean isRIKeyConstraint();

	boolean isMapped();

	/**
	 * @return the column of the other side the column is mapped to, or null
	 */
	IColumn getCorrespondingColumnInMapping();

	/**
	 * Maps the column to one of the other side (both ways); null unmaps it.
	 */
	void setAssociate(IColumn column);

	/**
	 * Unmaps the column (both ways) and keeps it from being mapped again automatically.
	 */
	void unmap();

	boolean isExcludedFromComparison();

	/**
	 * @return the validation of the change; with errors the column stays as it was
	 */
	IValidationResult setIsExcludedFromComparison(boolean excluded);

	/**
	 * @return whether the column belongs to the key the rows of its atom are matched by
	 */
	boolean isMemberOfCurrentComparisonKey();

	/**
	 * Marks the column as a member of the custom comparison key of its atom, or unmarks it.
	 */
	void setIsMemberOfCustomCurrentComparisonKey(boolean member);

	/**
	 * Validates the mapping of the column, keeping the errors and warnings found.
	 */
	void validate();

	List<ValidatorMessage> getErrors();

	List<ValidatorMessage> getWarnings();

	/**
	 * @return the masking rule of the column: its own, or the one of its atom when it inherits
	 */
	MaskingRuleType getMaskingRule();

	void setMaskingRule(MaskingRuleType rule);

	boolean isMaskingRuleInherited();
}
