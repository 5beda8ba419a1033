/*
 * Holds one column of an in-memory atom and its two-way mapping to a column on the other side. The
 * column also records whether the user unmapped it, whether it is excluded from comparison (shared
 * with its associate) and whether it is marked for the atom's custom key. Its masking rule falls
 * back to the atom's default when unset. Validation runs at atom level, which writes each column's
 * messages back through setMessages.
 */
package com.lanronia.change.data.mapping.specification.api.impl.nonpersistent;

import com.lanronia.change.data.core.basetypes.IDatatype;
import com.lanronia.change.data.mapping.specification.api.IColumn;
import com.lanronia.change.data.mapping.validation.IValidationResult;
import com.lanronia.change.data.mapping.validation.ValidatorMessage;
import com.lanronia.change.data.mapping.validation.impl.ValidationResult;
import com.lanronia.change.masker.sync.algorithm.MaskingRuleType;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

/**
 * A column of an atom held in memory.
 */
public class SimpleColumn implements IColumn {

	private final SimpleAtom atom;
	private final String name;
	private final IDatatype datatype;
	private final boolean identity;
	private final boolean riKeyConstraint;
	/**
	 * Always kept symmetric: when set, the other column's associate points back here.
	 */
	private SimpleColumn associate;
	/**
	 * Set by unmap and cleared by setAssociate; the atom's automatic column mapping skips columns
	 * with this flag.
	 */
	private boolean mustNotBeMapped;
	private boolean excludedFromComparison;
	private boolean memberOfCustomKey;
	/**
	 * Null means the rule is inherited from the atom.
	 */
	private MaskingRuleType maskingRule;
	private List<ValidatorMessage> errors = new ArrayList<ValidatorMessage>();
	private List<ValidatorMessage> warnings = new ArrayList<ValidatorMessage>();

	SimpleColumn(SimpleAtom atom, String name, IDatatype datatype, boolean identity, boolean riKeyConstraint) {
		this.atom = atom;
		this.name = name;
		this.datatype = datatype;
		this.identity = identity;
		this.riKeyConstraint = riKeyConstraint;
	}

	/**
	 * Large objects and structured values cannot be sorted by the data sources, so rows cannot be
	 * ordered by such a column.
	 * 
	 * @return whether the rows can be ordered by the column
	 */
	public static boolean dataTypeSupportedInOrderByClause(IColumn column) {
		// A column with no datatype cannot be checked, so it is treated as unsortable.
		if (column == null || column.getDatatype() == null) {
			return false;
		}
		// A VARCHAR column reaches the default branch and is sortable; a BLOB column returns
		// false.
		switch (column.getDatatype().getJdbcDataType()) {
		case Types.BLOB:
		case Types.CLOB:
		case Types.NCLOB:
		case Types.LONGVARBINARY:
		case Types.STRUCT:
		case Types.ARRAY:
		case Types.JAVA_OBJECT:
		case Types.SQLXML:
		case Types.DISTINCT:
		case Types.REF:
		case Types.DATALINK:
		case Types.OTHER:
			return false;
		default:
			return true;
		}
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public SimpleAtom getContainingAtom() {
		return atom;
	}

	@Override
	public IDatatype getDatatype() {
		return datatype;
	}

	@Override
	public boolean isIdentity() {
		return identity;
	}

	@Override
	public boolean isRIKeyConstraint() {
		return riKeyConstraint;
	}

	@Override
	public boolean isMapped() {
		return associate != null;
	}

	@Override
	public SimpleColumn getCorrespondingColumnInMapping() {
		return associate;
	}

	@Override
	public void setAssociate(IColumn column) {
		// Passing the current associate, including null when unmapped, changes nothing, not even
		// the must-not-be-mapped flags.
		if (column == associate) {
			return;
		}
		// Both sides release first, so neither former partner is left pointing at a column that
		// has moved on.
		release();
		if (column != null) {
			SimpleColumn other = (SimpleColumn) column;
			other.release();
			associate = other;
			other.associate = this;
			mustNotBeMapped = false;
			other.mustNotBeMapped = false;
		}
	}

	@Override
	public void unmap() {
		// The partner is flagged before release(), because release() clears the associate
		// reference.
		if (associate != null) {
			associate.mustNotBeMapped = true;
		}
		release();
		mustNotBeMapped = true;
	}

	/**
	 * Unmaps the column (both ways) without keeping it from being mapped again.
	 */
	void release() {
		if (associate != null) {
			associate.associate = null;
			associate = null;
		}
	}

	/**
	 * @return whether the user unmapped the column
	 */
	public boolean isMustNotBeMapped() {
		return mustNotBeMapped;
	}

	void setMustNotBeMapped(boolean mustNotBeMapped) {
		this.mustNotBeMapped = mustNotBeMapped;
	}

	@Override
	public boolean isExcludedFromComparison() {
		return excludedFromComparison;
	}

	/**
	 * A column of the key the rows are matched by cannot be excluded.
	 */
	@Override
	public IValidationResult setIsExcludedFromComparison(boolean excluded) {
		ValidationResult result = new ValidationResult();
		// Only exclusion is checked: a key column is refused with an error and the flag stays
		// unchanged, while inclusion always succeeds.
		if (excluded && isMemberOfCurrentComparisonKey()) {
			result.addError(new ValidatorMessage(Messages.bind(Messages.SimpleColumn_KeyColumnExcluded, name),
					SimpleColumn.class.getName(), true));
			return result;
		}
		excludedFromComparison = excluded;
		// Exclusion is mirrored so both sides of the mapped pair agree.
		if (associate != null) {
			associate.excludedFromComparison = excluded;
		}
		return result;
	}

	@Override
	public boolean isMemberOfCurrentComparisonKey() {
		// The current key is rebuilt on each call, so the answer follows any change of key or
		// custom marks at once.
		return atom.getCurrentComparisonKey().getColumns().contains(this);
	}

	@Override
	public void setIsMemberOfCustomCurrentComparisonKey(boolean member) {
		// The mark matters only while the atom uses a custom key.
		this.memberOfCustomKey = member;
	}

	/**
	 * @return whether the column is marked as a member of the custom key of its atom
	 */
	public boolean isMemberOfCustomCurrentComparisonKey() {
		return memberOfCustomKey;
	}

	@Override
	public void validate() {
		// The atom revalidates every one of its columns, not only this one.
		atom.validate();
	}

	@Override
	public List<ValidatorMessage> getErrors() {
		return errors;
	}

	@Override
	public List<ValidatorMessage> getWarnings() {
		return warnings;
	}

	void setMessages(List<ValidatorMessage> errors, List<ValidatorMessage> warnings) {
		this.errors = errors;
		this.warnings = warnings;
	}

	@Override
	public MaskingRuleType getMaskingRule() {
		// An unset rule falls back to the atom's rule, which in turn may fall back to its
		// containing container's default.
		return maskingRule == null ? atom.getDefaultMaskingRule() : maskingRule;
	}

	@Override
	public void setMaskingRule(MaskingRuleType rule) {
		this.maskingRule = rule;
	}

	@Override
	public boolean isMaskingRuleInherited() {
		return maskingRule == null;
	}

	@Override
	public String toString() {
		return name;
	}
}
