/*
 * Builds error messages for data comparison jobs. It registers under the data-compare job type
 * name and titles each error with the job's name. When the current child is a job result or a
 * result detail, it adds a content-missing line after the parent's messages.
 */
package com.lanronia.change.data.comparison.editor.utils;

import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.ChangeJobResultDetail;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.ui.errorchecking.AbstractJobErrorHandler;

/**
 * Error Handler for Data Comparison Jobs.
 */
public class DataComparisonErrorHandler extends AbstractJobErrorHandler {

	public DataComparisonErrorHandler() {
	}

	public String getHandlerId() {
		return EnumJobType.DATA_COMPARE_LITERAL.getName();
	}

	public String getErrorHeader() {
		String name = (changeJob).getName();
		// Messages.bind puts the job name into the header template's placeholder.
		String message = Messages.bind(Messages.DataComparisonErrorHeader, name);
		return message;
	}

	@Override
	protected void createErrorMessage() {
		super.createErrorMessage();
		
		if (eCurrentChild instanceof ChangeJobResult) {
			addErrorString(Messages.DataComparisonResultsContentMissing);
		} else if (eCurrentChild instanceof ChangeJobResultDetail) {
			addErrorString(Messages.DataComparisonResultsContentMissing);
		}		
	}
}
