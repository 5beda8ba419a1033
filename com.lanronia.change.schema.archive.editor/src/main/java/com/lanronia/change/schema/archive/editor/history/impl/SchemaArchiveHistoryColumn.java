/*
 * Each constant is a history column whose title comes from Messages and whose getValue reads one
 * property of a SchemaArchiveVersion by casting the row object. Columns are STRING unless a
 * constant overrides getType, and getString turns the value into text, with null becoming an empty
 * string.
 */
package com.lanronia.change.schema.archive.editor.history.impl;

import com.lanronia.change.common.editor.page.history.ChangeHistoryColumnType;
import com.lanronia.change.common.editor.page.history.IChangeHistoryColumn;
import com.lanronia.change.common.jobs.model.RunType;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;

import java.text.DateFormat;
import java.util.Date;

/**
 * The columns of the schema archive history: one row per stored version.
 */
public enum SchemaArchiveHistoryColumn implements IChangeHistoryColumn {

	/** An icon warning that the version's file is missing. */
	STATUS(Messages.SchemaArchiveHistoryColumn_Status) {
		@Override
		public ChangeHistoryColumnType getType() {
			return ChangeHistoryColumnType.ICON;
		}

		// The cell text is empty; the warning icon for a missing file comes from the label
		// provider.
		public Object getValue(Object o) {
			return ""; //$NON-NLS-1$
		}
	},

	VERSION(Messages.SchemaArchiveHistoryColumn_Version) {
		public Object getValue(Object o) {
			return SchemaArchiveUtils.getArchiveJobVersionDisplayName((SchemaArchiveVersion) o);
		}
	},

	DATE(Messages.SchemaArchiveHistoryColumn_Date) {
		@Override
		public ChangeHistoryColumnType getType() {
			return ChangeHistoryColumnType.DATE;
		}

		public Object getValue(Object o) {
			return ((SchemaArchiveVersion) o).getRunDate();
		}

		@Override
		public String getString(Object o) {
			Date date = ((SchemaArchiveVersion) o).getRunDate();
			// A missing run date shows as an empty string, otherwise the default locale's
			// date-time format is used, while getValue keeps the Date itself for the DATE type.
			return date == null ? "" : DateFormat.getDateTimeInstance().format(date); //$NON-NLS-1$
		}
	},

	RUN_BY(Messages.SchemaArchiveHistoryColumn_RunBy) {
		public Object getValue(Object o) {
			RunType runType = ((SchemaArchiveVersion) o).getRunType();
			// A null run type counts as workbench, so only a non-null type other than WORKBENCH
			// shows as command line.
			return runType == null || runType == RunType.WORKBENCH ? Messages.SchemaArchiveHistoryColumn_Workbench
					: Messages.SchemaArchiveHistoryColumn_CommandLine;
		}
	},

	HOSTNAME(Messages.SchemaArchiveHistoryColumn_HostName) {
		public Object getValue(Object o) {
			return ((SchemaArchiveVersion) o).getHostName();
		}
	},

	FILE(Messages.SchemaArchiveHistoryColumn_File) {
		public Object getValue(Object o) {
			String fileName;
			try {
				fileName = ChangeEMFUtil.getFileName(((SchemaArchiveVersion) o).getChangeJobResultDetail());
			} catch (Exception e) {
				fileName = null;
			}
			return fileName == null ? Messages.SchemaArchiveHistoryColumn_FileNotAvailable : fileName;
		}
	};

	private final String name;

	private SchemaArchiveHistoryColumn(String name) {
		this.name = name;
	}

	/** @return the title of the column */
	public String getName() {
		return name;
	}

	public ChangeHistoryColumnType getType() {
		return ChangeHistoryColumnType.STRING;
	}

	public String getString(Object o) {
		Object value = getValue(o);
		return value == null ? "" : value.toString(); //$NON-NLS-1$
	}
}
