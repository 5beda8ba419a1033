/*
 * Describes the columns of the invalid schema archive versions table as enum constants, one per
 * column, in column order. Each constant turns a row, which must be a SchemaArchiveVersion, into a
 * value, and getString turns that value into text. The descriptor maps between constants, their
 * display names and their indexes through the enum's values and ordinals.
 */
package com.lanronia.change.schema.comparison.editor.action.utils;

import com.lanronia.change.common.editor.page.history.wizard.IInvalidArchiveVersionColumn;
import com.lanronia.change.common.editor.page.history.wizard.IInvalidArchiveVersionColumnDescriptor;
import com.lanronia.change.common.editor.page.history.wizard.InvalidArchiveVersionColumnType;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;

/**
 * The columns of the table of invalid schema archive versions: the archive job, the version and
 * its file.
 */
public class InvalidSchemaArchiveVersionColumnDescriptor implements IInvalidArchiveVersionColumnDescriptor {

	/** The columns, in their order. */
	enum Column implements IInvalidArchiveVersionColumn {
		JOB(Messages.InvalidSchemaArchiveVersionColumn_LabelJob) {
			public Object getValue(Object input) {
				return ((SchemaArchiveVersion) input).getParentJob().getName();
			}
		},
		VERSION(Messages.InvalidSchemaArchiveVersionColumn_LabelVersion) {
			public Object getValue(Object input) {
				return SchemaArchiveUtils.getArchiveJobVersionDisplayName((SchemaArchiveVersion) input);
			}
		},
		FILE(Messages.InvalidSchemaArchiveVersionColumn_LabelFile) {
			public Object getValue(Object input) {
				String file = ChangeEMFUtil.getFileName(((SchemaArchiveVersion) input).getChangeJobResultDetail());
				// A message stands in when the result detail gives no file name, so the cell is
				// never blank.
				return file == null ? Messages.InvalidSchemaArchiveVersionColumn_FileNotAvailableValue : file;
			}
		};

		private final String name;

		private Column(String name) {
			this.name = name;
		}

		String getName() {
			return name;
		}

		public String getString(Object input) {
			Object value = getValue(input);
			// A null value shows as an empty string.
			return value == null ? "" : value.toString(); //$NON-NLS-1$
		}

		public InvalidArchiveVersionColumnType getType() {
			return InvalidArchiveVersionColumnType.STRING;
		}
	}

	public String[] getColumns() {
		Column[] columns = Column.values();
		String[] names = new String[columns.length];
		for (int i = 0; i < columns.length; i++) {
			names[i] = columns[i].getName();
		}
		return names;
	}

	public IInvalidArchiveVersionColumn getColumn(int index) {
		// An index outside 0 to 2 answers null instead of throwing.
		return index >= 0 && index < Column.values().length ? Column.values()[index] : null;
	}

	/**
	 * Matches the display name exactly; an unknown name answers null.
	 */
	public IInvalidArchiveVersionColumn getColumn(String columnName) {
		for (Column column : Column.values()) {
			if (column.getName().equals(columnName)) {
				return column;
			}
		}
		return null;
	}

	public int getColumnIndex(IInvalidArchiveVersionColumn column) {
		// A column that is not one of these constants gives -1.
		return column instanceof Column ? ((Column) column).ordinal() : -1;
	}

	/**
	 * Rows are sorted by job name by default.
	 */
	public IInvalidArchiveVersionColumn getDefaultSortColumn() {
		return Column.JOB;
	}
}
