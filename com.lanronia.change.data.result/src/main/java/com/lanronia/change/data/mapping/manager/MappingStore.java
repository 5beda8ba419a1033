/*
 * Converts between the in-memory mapping and the DatabaseMapping, TableMapping and ColumnMapping
 * objects a job saves. capture writes one DatabaseMapping per owner slice for a database that
 * allows owner slice associations, and otherwise one per database with null owner names, holding
 * the tables of all its slices. applyContainers reads that shape back. applyAtoms then maps each
 * slice's atoms and finds their targets through the container associations that applyContainers
 * set, so it must run after it. Anything the saved mappings do not name is left to automatic
 * mapping.
 */
package com.lanronia.change.data.mapping.manager;

import com.lanronia.change.data.emf.jobs.model.comparison.mapping.ColumnMapping;
import com.lanronia.change.data.emf.jobs.model.comparison.mapping.DatabaseMapping;
import com.lanronia.change.data.emf.jobs.model.comparison.mapping.MappingFactory;
import com.lanronia.change.data.emf.jobs.model.comparison.mapping.TableMapping;
import com.lanronia.change.data.mapping.specification.api.IColumn;
import com.lanronia.change.data.mapping.specification.api.IKey;
import com.lanronia.change.data.mapping.specification.api.impl.nonpersistent.SimpleAtom;
import com.lanronia.change.data.mapping.specification.api.impl.nonpersistent.SimpleAtomContainer;
import com.lanronia.change.data.mapping.specification.api.impl.nonpersistent.SimpleColumn;
import com.lanronia.change.data.mapping.specification.api.impl.nonpersistent.SimpleDatabase;
import com.lanronia.change.data.mapping.specification.api.impl.nonpersistent.SimpleMappingSpecification;
import com.lanronia.change.data.mapping.specification.api.impl.nonpersistent.SimpleOwnerSlice;
import com.lanronia.change.masker.sync.algorithm.MaskingRuleType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Turns a mapping held in memory into the database, table and column mappings a job saves, and
 * applies saved ones to a mapping.
 */
final class MappingStore {

	private MappingStore() {
	}

	/**
	 * @param previous the mappings saved before; the table mappings of containers whose atoms
	 *            were not read are taken from them
	 * @return the saved form of the mapping
	 */
	static List<DatabaseMapping> capture(SimpleMappingSpecification mapping, Collection<DatabaseMapping> previous) {
		List<DatabaseMapping> captured = new ArrayList<DatabaseMapping>();
		for (SimpleDatabase database : mapping.getSourceServer().getComponentDatabases()) {
			// Example: a database "sales" with slices "dbo" and "hr" that allows owner slice
			// associations gives two DatabaseMappings, with source owners "dbo" and "hr". Their
			// target names come from each slice's own associate, or stay null when it has none.
			if (database.allowsOwnerSliceAssociations()) {
				for (SimpleOwnerSlice ownerSlice : database.getSimpleOwnerSlices()) {
					SimpleOwnerSlice target = (SimpleOwnerSlice) ownerSlice.getAssociate();
					DatabaseMapping databaseMapping = newDatabaseMapping(ownerSlice, database.getName(), ownerSlice.getOwnerName(),
							target == null ? null : target.getDatabase().getName(), target == null ? null : target.getOwnerName());
					addTables(databaseMapping, ownerSlice, previous);
					captured.add(databaseMapping);
				}
			} else {
				SimpleDatabase target = database.getAssociate();
				// The owner names stay null, and applyContainers reads that null as a
				// database-level association.
				DatabaseMapping databaseMapping = newDatabaseMapping(database, database.getName(), null,
						target == null ? null : target.getName(), null);
				for (SimpleOwnerSlice ownerSlice : database.getSimpleOwnerSlices()) {
					addTables(databaseMapping, ownerSlice, previous);
				}
				captured.add(databaseMapping);
			}
		}
		return captured;
	}

	private static DatabaseMapping newDatabaseMapping(SimpleAtomContainer container, String sourceDatabase, String sourceOwner,
			String targetDatabase, String targetOwner) {
		DatabaseMapping databaseMapping = MappingFactory.eINSTANCE.createDatabaseMapping();
		databaseMapping.setSourceDatabaseName(sourceDatabase);
		databaseMapping.setSourceOwnerName(sourceOwner);
		databaseMapping.setTargetDatabaseName(targetDatabase);
		databaseMapping.setTargetOwnerName(targetOwner);
		// isCompare is the inverse of the container's exclusion, and the masking rule is stored by
		// its enum constant name so that rule() can read it back.
		databaseMapping.setIsCompare(!container.isExcludedFromComparison());
		databaseMapping.setDefaultMaskingRule(container.getDefaultMaskingRule().name());
		return databaseMapping;
	}

	/**
	 * Adds the table mappings of the owner slice's atoms; for a slice whose atoms were not read,
	 * the table mappings saved before for its owner are kept.
	 */
	private static void addTables(DatabaseMapping databaseMapping, SimpleOwnerSlice ownerSlice, Collection<DatabaseMapping> previous) {
		// A slice whose contents were never inspected has no atoms to describe. The table mappings
		// saved before for the same database and owner are copied instead, so a save does not drop
		// them.
		if (!ownerSlice.contentsHaveBeenInspected()) {
			for (DatabaseMapping old : previous) {
				// String.valueOf lets a saved mapping with a null source database name be compared
				// without a NullPointerException.
				if (!String.valueOf(old.getSourceDatabaseName()).equals(databaseMapping.getSourceDatabaseName())) {
					continue;
				}
				for (TableMapping table : old.getTableMappings()) {
					if (ownerSlice.getOwnerName().equals(table.getSourceOwnerName())) {
						databaseMapping.getTableMappings().add(EcoreUtil.copy(table));
					}
				}
			}
			return;
		}
		for (SimpleAtom atom : ownerSlice.getContainedAtoms()) {
			SimpleAtom target = atom.getCorrespondingAtomInMapping();
			// An unmapped atom that is not marked must-not-be-mapped keeps its earlier saved table
			// mapping, if one matches its database, owner and table name. An atom that has a
			// target, or that is marked, is always written afresh.
			TableMapping saved = target == null && !atom.isMustNotBeMapped() ? find(previous, databaseMapping, atom) : null;
			if (saved != null) {
				// the target of the saved mapping may not be read yet
				databaseMapping.getTableMappings().add(EcoreUtil.copy(saved));
				continue;
			}
			TableMapping table = MappingFactory.eINSTANCE.createTableMapping();
			table.setSourceOwnerName(atom.getOwnerSlice().getOwnerName());
			table.setSourceTableName(atom.getName());
			// Without a target, the target owner and table stay unset, and applyTable reads that
			// as an unmapped table.
			if (target != null) {
				table.setTargetOwnerName(target.getOwnerSlice().getOwnerName());
				table.setTargetTableName(target.getName());
				table.setTargetFilterCriterion(target.getSelectiveComparisonSqlString());
			}
			table.setIsCompare(!atom.isExcludedFromComparison());
			table.setMustNotBeMapped(atom.isMustNotBeMapped());
			table.setSourceFilterCriterion(atom.getSelectiveComparisonSqlString());
			IKey key = atom.getCurrentComparisonKey();
			// Only a predefined key is saved by name. A custom key is saved as the isComparisonKey
			// flag on each member column, and the column loop tests the same key, so only one of
			// the two forms is ever written.
			table.setComparisonKeyName(key.isPredefined() ? key.getPredefinedName() : null);
			// A null default rule in the saved table therefore means inherited, and applyTable
			// then leaves the atom's rule alone.
			if (!atom.isDefaultMakingRuleInherited()) {
				table.setDefaultMaskingRule(atom.getDefaultMaskingRule().name());
			}
			for (SimpleColumn column : atom.getSimpleColumns()) {
				ColumnMapping columnMapping = MappingFactory.eINSTANCE.createColumnMapping();
				columnMapping.setSourceColumnName(column.getName());
				if (column.getCorrespondingColumnInMapping() != null) {
					columnMapping.setTargetColumnName(column.getCorrespondingColumnInMapping().getName());
				}
				columnMapping.setIsCompare(!column.isExcludedFromComparison());
				columnMapping.setIsComparisonKey(!key.isPredefined() && column.isMemberOfCustomCurrentComparisonKey());
				columnMapping.setMustNotBeMapped(column.isMustNotBeMapped());
				// the mapping page keeps a column's masking rule on the target column it is mapped to
				SimpleColumn maskedColumn = column.getCorrespondingColumnInMapping();
				// Only a rule set on the target column itself is saved; applyTable puts it back
				// once the column association is restored.
				if (maskedColumn != null && !maskedColumn.isMaskingRuleInherited()) {
					columnMapping.setMaskingRule(maskedColumn.getMaskingRule().name());
				}
				table.getColumnMappings().add(columnMapping);
			}
			databaseMapping.getTableMappings().add(table);
		}
	}

	private static TableMapping find(Collection<DatabaseMapping> previous, DatabaseMapping databaseMapping, SimpleAtom atom) {
		for (DatabaseMapping old : previous) {
			if (!String.valueOf(old.getSourceDatabaseName()).equals(databaseMapping.getSourceDatabaseName())) {
				continue;
			}
			for (TableMapping table : old.getTableMappings()) {
				if (atom.getOwnerSlice().getOwnerName().equals(table.getSourceOwnerName()) && atom.getName().equals(table.getSourceTableName())) {
					return table;
				}
			}
		}
		return null;
	}

	/**
	 * Applies the saved associations of databases and owner slices to the mapping; databases the
	 * saved mappings do not name are associated automatically by name.
	 */
	static void applyContainers(SimpleMappingSpecification mapping, Collection<DatabaseMapping> saved) {
		// This collects every source database that a saved mapping names, even one whose target is
		// missing, so that it is kept out of automatic association below.
		List<SimpleDatabase> named = new ArrayList<SimpleDatabase>();
		for (DatabaseMapping databaseMapping : saved) {
			SimpleDatabase source = mapping.getSourceServer().getDatabase(databaseMapping.getSourceDatabaseName());
			if (source == null) {
				continue;
			}
			named.add(source);
			SimpleDatabase target = databaseMapping.getTargetDatabaseName() == null ? null
					: mapping.getTargetServer().getDatabase(databaseMapping.getTargetDatabaseName());
			// A null source owner name marks a database-level mapping. Otherwise the entry belongs
			// to one owner slice, and the source database is switched to owner slice associations.
			if (databaseMapping.getSourceOwnerName() == null) {
				source.setAllowsOwnerSliceAssociations(false);
				source.setAssociate(target);
				source.setIsExcludedFromComparison(!databaseMapping.isIsCompare());
				source.setDefaultMaskingRule(rule(databaseMapping.getDefaultMaskingRule()));
			} else {
				source.setAllowsOwnerSliceAssociations(true);
				SimpleOwnerSlice sourceSlice = source.getOrCreateOwnerSlice(databaseMapping.getSourceOwnerName());
				// The slice is associated only when the target database exists and a target owner
				// name was saved. The target database is switched to slice associations too, so
				// both sides map by slice.
				if (target != null && databaseMapping.getTargetOwnerName() != null) {
					target.setAllowsOwnerSliceAssociations(true);
					sourceSlice.setAssociate(target.getOrCreateOwnerSlice(databaseMapping.getTargetOwnerName()));
				}
				sourceSlice.setIsExcludedFromComparison(!databaseMapping.isIsCompare());
				sourceSlice.setDefaultMaskingRule(rule(databaseMapping.getDefaultMaskingRule()));
			}
		}
		for (SimpleDatabase database : mapping.getSourceServer().getComponentDatabases()) {
			if (!named.contains(database)) {
				database.associateAutomatically();
			}
		}
	}

	/**
	 * Applies the saved table and column mappings to the atoms of the source owner slice; atoms
	 * the saved mappings do not name are mapped automatically by name.
	 */
	static void applyAtoms(SimpleOwnerSlice ownerSlice, Collection<DatabaseMapping> saved) {
		SimpleDatabase database = ownerSlice.getDatabase();
		for (DatabaseMapping databaseMapping : saved) {
			// Only this database's entries are read, and only the table mappings for this slice's
			// owner. A saved table with no atom of that name is skipped.
			if (!database.getName().equals(databaseMapping.getSourceDatabaseName())) {
				continue;
			}
			for (TableMapping table : databaseMapping.getTableMappings()) {
				if (ownerSlice.getOwnerName().equals(table.getSourceOwnerName())) {
					SimpleAtom atom = ownerSlice.getAtom(table.getSourceTableName());
					if (atom != null) {
						applyTable(atom, table);
					}
				}
			}
		}
		// Automatic mapping runs after the saved tables are applied: on the slice when the
		// database maps by slice, and on the whole database otherwise.
		SimpleAtomContainer container = database.allowsOwnerSliceAssociations() ? ownerSlice : database;
		container.mapAtomsAutomatically();
	}

	private static void applyTable(SimpleAtom atom, TableMapping table) {
		// A saved table without a target table name restores an unmapped atom and its
		// must-not-be-mapped flag; nothing else of the saved table is applied.
		if (table.getTargetTableName() == null) {
			atom.setAssociate(null);
			atom.setMustNotBeMapped(table.isMustNotBeMapped());
			return;
		}
		// If no target atom is found, the atom is left as it is, and automatic mapping may still
		// map it.
		SimpleAtomContainer targetContainer = (SimpleAtomContainer) atom.getContainingAssociatedContainer().getAssociate();
		SimpleAtom target = findTarget(targetContainer, table.getTargetOwnerName(), table.getTargetTableName());
		if (target == null) {
			return;
		}
		atom.setAssociate(target);
		for (ColumnMapping columnMapping : table.getColumnMappings()) {
			SimpleColumn column = atom.getColumn(columnMapping.getSourceColumnName());
			if (column == null) {
				continue;
			}
			// A column saved without a target is unmapped when it was marked must-not-be-mapped,
			// and otherwise only loses its association.
			if (columnMapping.getTargetColumnName() == null) {
				if (columnMapping.isMustNotBeMapped()) {
					column.unmap();
				} else {
					column.setAssociate(null);
				}
			} else {
				SimpleColumn targetColumn = target.getColumn(columnMapping.getTargetColumnName());
				if (targetColumn != null) {
					column.setAssociate(targetColumn);
				}
			}
			column.setIsMemberOfCustomCurrentComparisonKey(columnMapping.isIsComparisonKey());
			if (columnMapping.getMaskingRule() != null && column.getCorrespondingColumnInMapping() != null) {
				column.getCorrespondingColumnInMapping().setMaskingRule(rule(columnMapping.getMaskingRule()));
			}
		}
		if (table.getComparisonKeyName() != null) {
			// Every predefined key with the saved name is set in turn, so among duplicate names
			// the last one wins. A name that matches no key leaves the current key unchanged.
			for (IKey key : atom.getAvailablePredefinedComparisonKeys()) {
				if (table.getComparisonKeyName().equals(key.getPredefinedName())) {
					atom.setPredefinedCurrentComparisonKey(key);
				}
			}
		} else {
			for (IColumn column : atom.getColumns()) {
				if (((SimpleColumn) column).isMemberOfCustomCurrentComparisonKey()) {
					atom.useCustomComparisonKey();
					break;
				}
			}
		}
		// Exclusions are applied in a second pass, after the comparison key is chosen, and only to
		// mapped columns. A saved isCompare of true never clears an existing exclusion.
		for (ColumnMapping columnMapping : table.getColumnMappings()) {
			SimpleColumn column = atom.getColumn(columnMapping.getSourceColumnName());
			if (column != null && column.isMapped() && !columnMapping.isIsCompare()) {
				column.setIsExcludedFromComparison(true);
			}
		}
		atom.setIndividualSelectiveComparisonSqlString(table.getSourceFilterCriterion());
		target.setIndividualSelectiveComparisonSqlString(table.getTargetFilterCriterion());
		if (table.getDefaultMaskingRule() != null) {
			atom.setDefaultMaskingRule(rule(table.getDefaultMaskingRule()));
		}
		// This only excludes: a table saved as compared keeps any exclusion the atom already has.
		if (!table.isIsCompare()) {
			atom.setIsExcludedFromComparison(true);
		}
	}

	/**
	 * Returns the first atom with the given name, and a null owner name matches any owner. A null
	 * container, as when the source container has no associate, gives null.
	 */
	private static SimpleAtom findTarget(SimpleAtomContainer container, String ownerName, String atomName) {
		if (container == null) {
			return null;
		}
		for (SimpleAtom candidate : container.getContainedAtoms()) {
			if (candidate.getName().equals(atomName)
					&& (ownerName == null || ownerName.equals(candidate.getOwnerSlice().getOwnerName()))) {
				return candidate;
			}
		}
		return null;
	}

	/**
	 * A null name, or a name that no constant has, gives NONE rather than an exception.
	 */
	private static MaskingRuleType rule(String name) {
		if (name == null) {
			return MaskingRuleType.NONE;
		}
		try {
			return MaskingRuleType.valueOf(name);
		} catch (IllegalArgumentException e) {
			return MaskingRuleType.NONE;
		}
	}
}
