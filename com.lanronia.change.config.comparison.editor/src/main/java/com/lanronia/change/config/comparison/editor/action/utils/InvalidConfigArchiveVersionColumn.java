/*
 * Defines the three columns of the table that lists invalid configuration archive versions, in the
 * declaration order JOB, VERSION, FILE, which the column descriptor uses as the column index. Each
 * constant turns a row object into cell text: its getString simply returns getValue, it reports a
 * STRING type, and it takes its header text from Messages.
 */
package com.lanronia.change.config.comparison.editor.action.utils;

import com.lanronia.change.common.editor.page.history.wizard.IInvalidArchiveVersionColumn;
import com.lanronia.change.common.editor.page.history.wizard.InvalidArchiveVersionColumnType;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;

public enum InvalidConfigArchiveVersionColumn implements IInvalidArchiveVersionColumn {
	
	JOB{

		@Override
		public String getString(Object input) {
			return getValue(input);
		}

		@Override
		public InvalidArchiveVersionColumnType getType() {
			return InvalidArchiveVersionColumnType.STRING;
		}

		@Override
		public String getValue(Object input) {
			// Throws ClassCastException for any input that is not a ChangeJobResult; the cell
			// shows the name of the job that owns the result.
			ChangeJobResult result = (ChangeJobResult)input;
			return result.getParentJob().getName();
		}

		@Override
		public String getName() {
			return Messages.InvalidConfigArchiveVersionColumn_LabelJob;
		}
		
	},
	
	VERSION{

		@Override
		public String getString(Object input) {
			return getValue(input);
		}

		@Override
		public InvalidArchiveVersionColumnType getType() {
			return InvalidArchiveVersionColumnType.STRING;
		}

		@Override
		public String getValue(Object input) {
			ConfigurationArchiveJobVersion version = (ConfigurationArchiveJobVersion)input;
			// The version number is inserted into the localized VersionValue pattern through NLS
			// binding.
			return Messages.bind(Messages.InvalidConfigArchiveVersionColumn_VersionValue, version.getVersionNumber());
		}

		@Override
		public String getName() {
			return Messages.InvalidConfigArchiveVersionColumn_LabelVersion;
		}
		
	},
	
	FILE{

		@Override
		public String getString(Object input) {
			return getValue(input);
		}

		@Override
		public InvalidArchiveVersionColumnType getType() {
			return InvalidArchiveVersionColumnType.STRING;
		}

		@Override
		public String getValue(Object input) {
			ConfigurationArchiveJobVersion version = (ConfigurationArchiveJobVersion)input;
			String result = ChangeEMFUtil.getFileName(version.getChangeJobResultDetail());
			// When no file name can be derived from the result detail, the localized not-available
			// text is shown, so the cell never holds null.
			if (result == null) {
				result = Messages.InvalidConfigArchiveVersionColumn_FileNotAvailableValue;
			}
			return result;
		}

		@Override
		public String getName() {
			return Messages.InvalidConfigArchiveVersionColumn_LabelFile;
		}
		
	};
	
	/**
	 * Each constant supplies its own header label, and the descriptor looks columns up by matching
	 * this exact text.
	 */
	public abstract String getName();
		
}
