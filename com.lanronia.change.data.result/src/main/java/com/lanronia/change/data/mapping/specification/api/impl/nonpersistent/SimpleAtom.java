package com.lanronia.change.data.mapping.specification.api.impl.nonpersistent;

import com.lanronia.change.data.core.basetypes.IDatatype;
import com.lanronia.change.data.mapping.server.schema.IAtomIdentifier;
import com.lanronia.change.data.mapping.specification.api.AssociableAtomContainer;
import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.mapping.specification.api.IColumn;
import com.lanronia.change.data.mapping.specification.api.IKey;
import com.lanronia.change.data.mapping.specification.api.MappingOptions;
import com.lanronia.change.data.mapping.validation.IMappingValidator;
import com.lanronia.change.data.mapping.validation.IValidationResult;
import com.lanronia.change.data.mapping.validation.ValidatorMessage;
import com.lanronia.change.data.mapping.validation.impl.ValidationResult;
import com.lanronia.change.masker.sync.algorithm.MaskingRuleType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * A table or view held in memory.
 */
public class SimpleAtom implements IAtom {

	private final SimpleOwnerSlice ownerSlice;
	private final String name;
	private final boolean view;
	private final List<SimpleColumn> columns = new ArrayList<SimpleColumn>();
	private final List<IKey> predefinedKeys = new ArrayList<IKey>();
	private final List<IAtomIdentifier> referencedTables = new ArrayList<IAtomIdentifier>();
	private SimpleAtom associate;
	private boolean mustNotBeMapped;
	private boolean excludedFromComparison;
	private IKey predefinedCurrentKey;
	private boolean customKey;
	private String selectiveComparisonSqlString;
	private List<String> createForeignKeyStatements;
	private List<String> dropForeignKeyStatements;
	private MaskingRuleType defaultMaskingRule;
	private List<ValidatorMessage> errors = new ArrayList<ValidatorMessage>();
	private List<ValidatorMessage> warnings = new ArrayList<ValidatorMessage>();

	/**
	 * Makes an atom and adds it to its owner slice.
	 */
	public SimpleAtom(SimpleOwnerSlice ownerSlice, String name, boolean view) {
		this.ownerSlice = ownerSlice;
		this.name = name;
		this.view = view;
		ownerSlice.getContainedAtoms().add(this);
	}

	/**
	 * Adds a column at the end of the atom's columns.
	 */
	public SimpleColumn addColumn(String columnName, IDatatype datatype, boolean identity, boolean riKeyConstraint) {
		SimpleColumn column = new SimpleColumn(this, columnName, datatype, identity, riKeyConstraint);
		columns.add(column);
		return column;
	}

	/**
	 * @return the column of that name, or null
	 */
	public SimpleColumn getColumn(String columnName) {
		for (SimpleColumn column : columns) {
			if (column.getName().equals(columnName)) {
				return column;
			}
		}
		return null;
	}

	/**
	 * Adds a key the data source defines. The first key added is the default comparison key.
	 */
	public void addPredefinedKey(IKey key) {
		predefinedKeys.add(key);
		if (predefinedCurrentKey == null && !customKey) {
			predefinedCurrentKey = key;
		}
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public SimpleOwnerSlice getOwnerSlice() {
		return ownerSlice;
	}

	@Override
	public boolean isView() {
		return view;
	}

	@Override
	public List<IColumn> getColumns() {
		return Collections.<IColumn>unmodifiableList(columns);
	}

	/**
	 * @return the columns of the atom, in their order in the atom
	 */
	public List<SimpleColumn> getSimpleColumns() {
		return columns;
	}

	/**
	 * The owner slice when its database allows owner slice associations, the database otherwise.
	 */
	@Override
	public AssociableAtomContainer getContainingAssociatedContainer() {
		SimpleDatabase database = ownerSlice.getDatabase();
		return database.allowsOwnerSliceAssociations() ? ownerSlice : database;
	}

	@Override
	public boolean hasContainingAssociatedContainer() {
		return getContainingAssociatedContainer().isAssociated();
	}

	@Override
	public boolean isMapped() {
		return associate != null;
	}

	@Override
	public SimpleAtom getCorrespondingAtomInMapping() {
		return associate;
	}

	/**
	 * Maps the atom to the other one (both ways) and their columns by name, then validates the
	 * mapping.
	 */
	@Override
	public IValidationResult setAssociate(IAtom atom) {
		if (atom != associate) {
			release();
			if (atom != null) {
				SimpleAtom other = (SimpleAtom) atom;
				other.release();
				associate = other;
				other.associate = this;
				mustNotBeMapped = false;
				other.mustNotBeMapped = false;
				mapColumnsAutomatically();
			}
		}
		return runValidation();
	}

	/**
	 * Maps each unmapped column to the unmapped column of the associate its name matches; the
	 * columns the user unmapped stay unmapped, and computed columns are left out when the options
	 * exclude them.
	 */
	public void mapColumnsAutomatically() {
		if (associate == null) {
			return;
		}
		MappingOptions options = ownerSlice.getServer().getSpecification().getOptions();
		boolean excludeComputed = options.isEnabled(MappingOptions.Option.EXCLUDE_COMPUTED_COLUMNS);
		for (SimpleColumn column : columns) {
			if (column.isMapped() || column.isMustNotBeMapped() || (excludeComputed && isComputed(column))) {
				continue;
			}
			for (SimpleColumn candidate : associate.columns) {
				if (!candidate.isMapped() && !candidate.isMustNotBeMapped() && !(excludeComputed && isComputed(candidate))
						&& NameMatcher.matches(column.getName(), candidate.getName(), options)) {
					column.setAssociate(candidate);
					break;
				}
			}
		}
	}

	private static boolean isComputed(IColumn column) {
		return column.getDatatype() != null && column.getDatatype().isComputed();
	}

	@Override
	public void unmap() {
		if (associate != null) {
			associate.mustNotBeMapped = true;
		}
		release();
		mustNotBeMapped = true;
	}

	/**
	 * Unmaps the atom and its columns (both ways) without keeping it from being mapped again.
	 */
	void release() {
		if (associate != null) {
			for (SimpleColumn column : columns) {
				column.release();
			}
			associate.associate = null;
			associate = null;
		}
	}

	/**
	 * @return whether the user unmapped the atom
	 */
	public boolean isMustNotBeMapped() {
		return mustNotBeMapped;
	}

	/**
	 * Keeps the atom from being mapped automatically, as a saved mapping that unmapped it says.
	 */
	public void setMustNotBeMapped(boolean mustNotBeMapped) {
		this.mustNotBeMapped = mustNotBeMapped;
	}

	@Override
	public boolean isExcludedFromComparison() {
		return excludedFromComparison;
	}

	/**
	 * Excludes the atom and the atom it is mapped to; including them needs a mapping without
	 * errors.
	 */
	@Override
	public IValidationResult setIsExcludedFromComparison(boolean excluded) {
		IValidationResult result;
		if (!excluded && associate != null) {
			result = runValidation();
			if (result.containsErrors()) {
				return result;
			}
		} else {
			result = new ValidationResult();
		}
		excludedFromComparison = excluded;
		if (associate != null) {
			associate.excludedFromComparison = excluded;
		}
		return result;
	}

	@Override
	public boolean containsColumnsForComparison() {
		for (SimpleColumn column : columns) {
			if (column.isMapped() && !column.isExcludedFromComparison()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Rows can be written to tables, not to views.
	 */
	@Override
	public boolean isIncludedInResolution() {
		return !view;
	}

	@Override
	public Collection<IKey> getAvailablePredefinedComparisonKeys() {
		return predefinedKeys;
	}

	@Override
	public IKey getCurrentComparisonKey() {
		if (!customKey && predefinedCurrentKey != null) {
			return predefinedCurrentKey;
		}
		List<IColumn> keyColumns = new ArrayList<IColumn>();
		for (SimpleColumn column : columns) {
			if (column.isMemberOfCustomCurrentComparisonKey()) {
				keyColumns.add(column);
			}
		}
		return new SimpleKey(IKey.Type.CUSTOM, null, keyColumns);
	}

	@Override
	public void setPredefinedCurrentComparisonKey(IKey key) {
		predefinedCurrentKey = key;
		customKey = key == null;
	}

	@Override
	public void useCustomComparisonKey() {
		if (customKey) {
			return;
		}
		boolean marked = false;
		for (SimpleColumn column : columns) {
			marked |= column.isMemberOfCustomCurrentComparisonKey();
		}
		if (!marked && predefinedCurrentKey != null) {
			for (IColumn column : predefinedCurrentKey.getColumns()) {
				column.setIsMemberOfCustomCurrentComparisonKey(true);
			}
		}
		customKey = true;
	}

	@Override
	public String getIdentityColumnName() {
		for (SimpleColumn column : columns) {
			if (column.isIdentity()) {
				return column.getName();
			}
		}
		return null;
	}

	@Override
	public boolean hasSelectiveComparisonSqlString() {
		return selectiveComparisonSqlString != null && selectiveComparisonSqlString.trim().length() > 0;
	}

	@Override
	public String getSelectiveComparisonSqlString() {
		return selectiveComparisonSqlString;
	}

	@Override
	public void setIndividualSelectiveComparisonSqlString(String condition) {
		this.selectiveComparisonSqlString = condition;
	}

	@Override
	public void setSharedSelectiveComparisonSqlString(String condition) {
		this.selectiveComparisonSqlString = condition;
		if (associate != null) {
			associate.selectiveComparisonSqlString = condition;
		}
	}

	@Override
	public List<IAtomIdentifier> getReferencedTables() {
		return referencedTables;
	}

	@Override
	public List<String> getCreateForeignKeyStatements() {
		return createForeignKeyStatements;
	}

	@Override
	public void setCreateForeignKeyScript(ArrayList<String> statements) {
		this.createForeignKeyStatements = statements;
	}

	@Override
	public List<String> getDropForeignKeyStatements() {
		return dropForeignKeyStatements;
	}

	@Override
	public void setDropForeignKeyScript(ArrayList<String> statements) {
		this.dropForeignKeyStatements = statements;
	}

	/**
	 * Validates each mapped column pair, keeping its messages on the column, then the atom.
	 */
	@Override
	public void validate() {
		runValidation();
	}

	/**
	 * @return the validation of the atom's own mapping
	 */
	private IValidationResult runValidation() {
		IMappingValidator validator = getMappingValidator();
		for (SimpleColumn column : columns) {
			if (column.isMapped()) {
				IValidationResult columnResult = validator.validateColumnsForMapping(column, column.getCorrespondingColumnInMapping());
				column.setMessages(columnResult.getErrorMessages(), columnResult.getWarningMessages());
			} else {
				column.setMessages(new ArrayList<ValidatorMessage>(), new ArrayList<ValidatorMessage>());
			}
		}
		if (associate == null) {
			errors = new ArrayList<ValidatorMessage>();
			warnings = new ArrayList<ValidatorMessage>();
			return new ValidationResult();
		}
		IValidationResult result = validator.validate(this);
		errors = result.getErrorMessages();
		warnings = result.getWarningMessages();
		return result;
	}

	private IMappingValidator getMappingValidator() {
		return ownerSlice.getServer().getSpecification().getMappingValidator();
	}

	@Override
	public List<ValidatorMessage> getErrors() {
		return errors;
	}

	@Override
	public List<ValidatorMessage> getWarnings() {
		return warnings;
	}

	@Override
	public MaskingRuleType getDefaultMaskingRule() {
		return defaultMaskingRule == null ? getContainingAssociatedContainer().getDefaultMaskingRule() : defaultMaskingRule;
	}

	@Override
	public void setDefaultMaskingRule(MaskingRuleType rule) {
		this.defaultMaskingRule = rule;
	}

	@Override
	public boolean isDefaultMakingRuleInherited() {
		return defaultMaskingRule == null;
	}

	@Override
	public String toString() {
		return ownerSlice.getOwnerName() + "." + name; //$NON-NLS-1$
	}
}
