package com.lanronia.change.data.mapping.sync;

import com.lanronia.change.data.mapping.server.schema.IAtomIdentifier;
import com.lanronia.change.data.mapping.specification.api.AssociableAtomContainer;
import com.lanronia.change.data.mapping.specification.api.Database;
import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.mapping.specification.api.IColumn;
import com.lanronia.change.data.mapping.specification.api.MappingSpecification;
import com.lanronia.change.data.mapping.specification.api.OwnerSlice;
import com.lanronia.change.masker.sync.algorithm.MaskingRuleType;
import com.lanronia.change.masker.sync.algorithm.mapping.IColumnMapping;
import com.lanronia.change.masker.sync.algorithm.mapping.IMappingModel;
import com.lanronia.change.masker.sync.algorithm.mapping.ITableMapping;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The tables a synchronization of a mapping moves: every mapped table that takes part in the
 * comparison, of every associated and included source container, with its mapped and included
 * columns.
 */
public class DataSyncMappingModel implements IAtomMappingModel, IMappingModel {

	private final MappingSpecification mapping;
	private final Map<AssociableAtomContainer, List<ITableMapping>> tableMappings = new LinkedHashMap<AssociableAtomContainer, List<ITableMapping>>();
	private final Map<ITableMapping, IAtom> atoms = new LinkedHashMap<ITableMapping, IAtom>();

	public DataSyncMappingModel(MappingSpecification mapping) {
		this.mapping = mapping;
	}

	/**
	 * Builds the table mappings from the mapping as it is now.
	 */
	public void init() {
		tableMappings.clear();
		atoms.clear();
		for (Database database : mapping.getSourceServer().getComponentDatabases()) {
			if (database.allowsOwnerSliceAssociations()) {
				for (OwnerSlice ownerSlice : database.getComponentOwnerSlices()) {
					add(ownerSlice);
				}
			} else {
				add(database);
			}
		}
	}

	private void add(AssociableAtomContainer container) {
		if (!container.isAssociated() || container.isExcludedFromComparison()) {
			return;
		}
		List<ITableMapping> mappings = new ArrayList<ITableMapping>();
		for (IAtom atom : container.getContainedAtoms()) {
			if (atom.isMapped() && !atom.isExcludedFromComparison() && atom.getCorrespondingAtomInMapping().isIncludedInResolution()) {
				ITableMapping tableMapping = new AtomTableMapping(atom);
				mappings.add(tableMapping);
				atoms.put(tableMapping, atom);
			}
		}
		if (!mappings.isEmpty()) {
			tableMappings.put(container, mappings);
		}
	}

	@Override
	public Collection<AssociableAtomContainer> getAtomContainers() {
		return new ArrayList<AssociableAtomContainer>(tableMappings.keySet());
	}

	@Override
	public List<ITableMapping> getTableMappings(AssociableAtomContainer container) {
		List<ITableMapping> mappings = tableMappings.get(container);
		return mappings == null ? new ArrayList<ITableMapping>() : mappings;
	}

	@Override
	public IAtom getAtom(ITableMapping tableMapping) {
		return atoms.get(tableMapping);
	}

	@Override
	public List<ITableMapping> getTableMappings() {
		return new ArrayList<ITableMapping>(atoms.keySet());
	}

	/**
	 * The mapping of a source table to its target table.
	 */
	private class AtomTableMapping implements ITableMapping {
		private final IAtom source;
		private final IAtom target;
		private final List<IColumnMapping> columns = new ArrayList<IColumnMapping>();

		AtomTableMapping(IAtom source) {
			this.source = source;
			this.target = source.getCorrespondingAtomInMapping();
			for (IColumn column : source.getColumns()) {
				if (column.isMapped() && !column.isExcludedFromComparison()) {
					columns.add(new AtomColumnMapping(column));
				}
			}
		}

		@Override
		public String getSourceOwner() {
			return source.getOwnerSlice().getOwnerName();
		}

		@Override
		public String getSourceCatalog() {
			return source.getOwnerSlice().getDatabase().getName();
		}

		@Override
		public String getSourceTable() {
			return source.getName();
		}

		@Override
		public String getTargetOwner() {
			return target.getOwnerSlice().getOwnerName();
		}

		@Override
		public String getTargetCatalog() {
			return target.getOwnerSlice().getDatabase().getName();
		}

		@Override
		public String getTargetTable() {
			return target.getName();
		}

		@Override
		public List<IColumnMapping> getColumnMapping() {
			return columns;
		}

		@Override
		public boolean hasFilter() {
			return source.hasSelectiveComparisonSqlString();
		}

		/**
		 * The synchronization's queries read the filter of every table: a table without one gives
		 * an empty filter.
		 */
		@Override
		public String getFilter() {
			return hasFilter() ? source.getSelectiveComparisonSqlString() : ""; //$NON-NLS-1$
		}

		/**
		 * The mappings of the tables this table refers to through its foreign keys: the
		 * synchronization writes them before this table and clears them after it.
		 */
		@Override
		public List<ITableMapping> getDependantMappings() {
			List<ITableMapping> referenced = new ArrayList<ITableMapping>();
			for (Map.Entry<ITableMapping, IAtom> other : atoms.entrySet()) {
				for (IAtomIdentifier identifier : source.getReferencedTables()) {
					if (identifier.identifies(other.getValue()) && !referenced.contains(other.getKey())) {
						referenced.add(other.getKey());
					}
				}
			}
			return referenced;
		}
	}

	/**
	 * The mapping of a source column to its target column.
	 */
	private static class AtomColumnMapping implements IColumnMapping {
		private final IColumn source;
		private final IColumn target;

		AtomColumnMapping(IColumn source) {
			this.source = source;
			this.target = source.getCorrespondingColumnInMapping();
		}

		@Override
		public String getSourceColumnName() {
			return source.getName();
		}

		@Override
		public Integer getSourceColumnJdbcDatatype() {
			return source.getDatatype().getJdbcDataType();
		}

		@Override
		public String getTargetColumnName() {
			return target.getName();
		}

		@Override
		public Integer getTargetColumnJdbcDatatype() {
			return target.getDatatype().getJdbcDataType();
		}

		/**
		 * The mapping page keeps a column's masking rule on the target column it is mapped to.
		 */
		@Override
		public MaskingRuleType getMaskingType() {
			MaskingRuleType rule = target.getMaskingRule();
			return rule == null ? MaskingRuleType.NONE : rule;
		}

		@Override
		public boolean isIdentityColumn() {
			return target.isIdentity();
		}
	}
}
