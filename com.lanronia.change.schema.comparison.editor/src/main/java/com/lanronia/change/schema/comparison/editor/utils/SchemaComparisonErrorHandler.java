/*
 * Builds the header and message text for errors in schema comparison jobs. The base class supplies
 * the state used here: the job, the current child, its parent and the parent's feature.
 * createErrorMessage keeps the base class's text and then appends one message chosen by the
 * child's type.
 */
package com.lanronia.change.schema.comparison.editor.utils;

import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.ChangeJobResultDetail;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.ui.errorchecking.AbstractJobErrorHandler;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonVersion;

public class SchemaComparisonErrorHandler extends AbstractJobErrorHandler {

	public String getHandlerId() {
		return EnumJobType.SCHEMA_COMPARE_LITERAL.getName();
	}

	public String getErrorHeader() {
		String str = changeJob.getName();
		// The job name fills the header's first placeholder.
		String sMsg = Messages.bind(Messages.SchemaComparisonErrorHeader, str);
		return sMsg;
	}

	@Override
	protected void createErrorMessage() {
		// The base text comes first, and the type-specific message is appended after it.
		super.createErrorMessage();
		if (eCurrentChild instanceof SchemaArchiveVersion) {
			// feature 2 is the source version of the comparison job
			if (eCurrentParentFeature.getFeatureID() == 2) {
				addErrorString(Messages.SourceArchiveVersionMissing);
			} else {
				addErrorString(Messages.TargetArchiveVersionMissing);
			}
		} else if (eCurrentChild instanceof SchemaComparisonVersion ||
				eCurrentChild instanceof ChangeJobResult) {
			addErrorString(Messages.SchemaComparisonResultsContentMissing);
		} else if (eCurrentChild instanceof ChangeJobResultDetail) {
			// For a detail child, only an archive-version or comparison-version parent adds a
			// message. Any other parent adds nothing.
			if (eCurrentParent instanceof SchemaArchiveVersion) {
				SchemaArchiveVersion archiveVersion = (SchemaArchiveVersion) eCurrentParent;
				Integer number = archiveVersion.getVersionNumber();
				// The version number is turned into text by the inherited getVersionString before
				// it is bound into the message.
				String numberStr = getVersionString(number);
				String sMsg = Messages.bind(Messages.SchemaArchiveVersionContentMissing, numberStr);
				addErrorString(sMsg);
			} else if (eCurrentParent instanceof SchemaComparisonVersion) {
				addErrorString(Messages.SchemaComparisonResultsContentMissing);
			}
		}
	}
}
