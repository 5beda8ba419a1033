package com.lanronia.change.data.mapping.server.schema.specpopulation;

import com.lanronia.change.data.mapping.server.schema.AtomIdentifier;
import com.lanronia.change.data.mapping.server.schema.AtomSchema;
import com.lanronia.change.data.mapping.server.schema.ColumnSchema;
import com.lanronia.change.data.mapping.server.schema.DatabaseSchema;
import com.lanronia.change.data.mapping.server.schema.KeySchema;
import com.lanronia.change.data.mapping.server.schema.OwnerSliceSchema;
import com.lanronia.change.data.mapping.specification.api.IColumn;
import com.lanronia.change.data.mapping.specification.api.impl.nonpersistent.SimpleAtom;
import com.lanronia.change.data.mapping.specification.api.impl.nonpersistent.SimpleColumn;
import com.lanronia.change.data.mapping.specification.api.impl.nonpersistent.SimpleDatabase;
import com.lanronia.change.data.mapping.specification.api.impl.nonpersistent.SimpleKey;
import com.lanronia.change.data.mapping.specification.api.impl.nonpersistent.SimpleOwnerSlice;
import com.lanronia.change.data.mapping.specification.api.impl.persistent.PopulationStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Brings what was read of a database into the database of a mapping.
 */
public final class SchemaDatabasePopulator {

	private SchemaDatabasePopulator() {
	}

	/**
	 * @return the step that adds the owners the schema holds to the database, with the atoms of
	 *         those whose atoms were read; owner slices the database already has keep their atoms
	 */
	public static PopulationStep getPopulationStep(final SimpleDatabase database, final DatabaseSchema schema) {
		return new PopulationStep() {
			@Override
			public void populate() {
				for (OwnerSliceSchema ownerSchema : schema.getOwnerSlices()) {
					boolean known = database.getOwnerSlice(ownerSchema.getName()) != null;
					SimpleOwnerSlice ownerSlice = database.getOrCreateOwnerSlice(ownerSchema.getName());
					if (!known && ownerSchema.getInspectedTime() != null) {
						getPopulationStep(ownerSlice, ownerSchema).populate();
					}
				}
			}
		};
	}

	/**
	 * @return the step that replaces the atoms of the owner slice by those the schema holds and
	 *         sets the time they were read
	 */
	public static PopulationStep getPopulationStep(final SimpleOwnerSlice ownerSlice, final OwnerSliceSchema schema) {
		return new PopulationStep() {
			@Override
			public void populate() {
				for (SimpleAtom atom : new ArrayList<SimpleAtom>(ownerSlice.getContainedAtoms())) {
					atom.setAssociate(null);
				}
				ownerSlice.getContainedAtoms().clear();
				for (AtomSchema atomSchema : schema.getAtoms()) {
					SimpleAtom atom = new SimpleAtom(ownerSlice, atomSchema.getName(), atomSchema.isView());
					for (ColumnSchema column : atomSchema.getColumns()) {
						atom.addColumn(column.getName(), column.getDatatype(), column.isIdentity(), column.isForeignKeyMember());
					}
					for (KeySchema keySchema : atomSchema.getKeys()) {
						List<IColumn> columns = new ArrayList<IColumn>();
						for (String columnName : keySchema.getColumnNames()) {
							SimpleColumn column = atom.getColumn(columnName);
							if (column != null) {
								columns.add(column);
							}
						}
						atom.addPredefinedKey(new SimpleKey(keySchema.getType(), keySchema.getName(), columns));
					}
					for (AtomIdentifier referenced : atomSchema.getReferencedTables()) {
						atom.getReferencedTables().add(referenced);
					}
				}
				ownerSlice.setLastInspectedTime(schema.getInspectedTime());
			}
		};
	}
}
