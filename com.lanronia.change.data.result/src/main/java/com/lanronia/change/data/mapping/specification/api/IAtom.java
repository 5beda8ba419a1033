package com.lanronia.change.data.mapping.specification.api;

import com.lanronia.change.data.mapping.server.schema.IAtomIdentifier;
import com.lanronia.change.data.mapping.validation.IValidationResult;
import com.lanronia.change.data.mapping.validation.ValidatorMessage;
import com.lanronia.change.masker.sync.algorithm.MaskingRuleType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A table or view of a data source, as the mapping sees it: its columns and keys, the atom of
 * the other side it is mapped to, the key its rows are matched by, the condition that filters its
 * rows, and the errors and warnings the validation of its mapping found.
 */
public interface IAtom {

	String getName();

	/**
	 * @return the owner slice (schema) the atom belongs to
	 */
	OwnerSlice getOwnerSlice();

	/**
	 * @return whether the atom is a view
	 */
	boolean isView();

	/**
	 * @return the columns of the atom, in their order in the atom
	 */
	List<IColumn> getColumns();

	/**
	 * @return the container (database or owner slice) whose association maps the atom
	 */
	AssociableAtomContainer getContainingAssociatedContainer();

	boolean hasContainingAssociatedContainer();

	boolean isMapped();

	/**
	 * @return the atom of the other side the atom is mapped to, or null
	 */
	IAtom getCorrespondingAtomInMapping();

	/**
	 * Maps the atom to one of the other side (both ways) and maps their columns by name; null
	 * unmaps it.
	 * 
	 * @return the validation of the new mapping
	 */
	IValidationResult setAssociate(IAtom atom);

	/**
	 * Unmaps the atom (both ways) and keeps it from being mapped again automatically.
	 */
	void unmap();

	boolean isExcludedFromComparison();

	/**
	 * Excludes the atom from the comparison, or includes it when its mapping is valid.
	 * 
	 * @return the validation of the change; with errors the atom stays excluded
	 */
	IValidationResult setIsExcludedFromComparison(boolean excluded);

	/**
	 * @return whether some mapped column of the atom takes part in the comparison
	 */
	boolean containsColumnsForComparison();

	/**
	 * @return whether rows may be written to the atom when the data is synchronized
	 */
	boolean isIncludedInResolution();

	/**
	 * @return the keys the data source defines for the atom
	 */
	Collection<IKey> getAvailablePredefinedComparisonKeys();

	/**
	 * @return the key the rows of the atom are matched by: the chosen predefined key, or the
	 *         custom key of the marked columns
	 */
	IKey getCurrentComparisonKey();

	void setPredefinedCurrentComparisonKey(IKey key);

	/**
	 * Matches the rows by the custom key of the marked columns; when none is marked yet, the
	 * columns of the current key are marked.
	 */
	void useCustomComparisonKey();

	/**
	 * @return the name of the identity (auto increment) column of the atom, or null
	 */
	String getIdentityColumnName();

	boolean hasSelectiveComparisonSqlString();

	/**
	 * @return the condition that selects the compared rows of the atom, or null
	 */
	String getSelectiveComparisonSqlString();

	/**
	 * Sets the condition that selects the compared rows of this atom only.
	 */
	void setIndividualSelectiveComparisonSqlString(String condition);

	/**
	 * Sets the condition that selects the compared rows of this atom and of the atom it is mapped
	 * to.
	 */
	void setSharedSelectiveComparisonSqlString(String condition);

	/**
	 * @return the atoms of the same data source that this atom refers to through its foreign keys
	 */
	Collection<IAtomIdentifier> getReferencedTables();

	/**
	 * @return the statements that create the foreign keys of the atom, or null until read
	 */
	List<String> getCreateForeignKeyStatements();

	void setCreateForeignKeyScript(ArrayList<String> statements);

	/**
	 * @return the statements that drop the foreign keys of the atom, or null until read
	 */
	List<String> getDropForeignKeyStatements();

	void setDropForeignKeyScript(ArrayList<String> statements);

	/**
	 * Validates the mapping of the atom and its columns, keeping the errors and warnings found.
	 */
	void validate();

	List<ValidatorMessage> getErrors();

	List<ValidatorMessage> getWarnings();

	/**
	 * @return the masking rule of the atom: its own, or the one of its container when it
	 *         inherits
	 */
	MaskingRuleType getDefaultMaskingRule();

	void setDefaultMaskingRule(MaskingRuleType rule);

	/**
	 * @return whether the atom inherits the masking rule of its container
	 */
	boolean isDefaultMakingRuleInherited();
}
