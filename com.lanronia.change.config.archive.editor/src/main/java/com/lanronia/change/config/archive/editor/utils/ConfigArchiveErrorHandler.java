/*
 * Ties configuration archive jobs into the shared job error handler. It reports the archive job
 * type as its id, builds a header from the job name, and adds one message chosen by the type of
 * the current child element. That message comes after the base class's own messages.
 */
package com.lanronia.change.config.archive.editor.utils;

import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.ChangeJobResultDetail;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.ui.errorchecking.AbstractJobErrorHandler;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate;

/**
 * Error handler for configuration archive jobs.
 *
 */
public class ConfigArchiveErrorHandler extends AbstractJobErrorHandler {

	@Override
	public String getHandlerId() {
		return EnumJobType.CONFIG_ARCHIVE_LITERAL.getName();
	}
	

	@Override
	public String getErrorHeader() {
		String name = changeJob.getName();
		String message = Messages.bind(Messages.ConfigArchiveErrorHeader, name);
		return message;
	}
	
	@Override
	protected void createErrorMessage() {
		super.createErrorMessage();
		
		// The checks run in order, so a child gets only the message of the first branch it
		// matches. A child of none of these types gets nothing extra.
		if( eCurrentChild instanceof ChangeJobResult ) {
			addErrorString(Messages.ConfigArchiveVersionMissing);
		} else if( eCurrentChild instanceof ChangeJobResultDetail ) {
			// A result detail gets a message only when its parent is an archive job version.
			// Otherwise nothing is added.
			if( eCurrentParent instanceof ConfigurationArchiveJobVersion ) {
				ConfigurationArchiveJobVersion version = (ConfigurationArchiveJobVersion)eCurrentParent;
				String versionNumber = getVersionString(version.getVersionNumber());
				String message = Messages.bind(Messages.ConfigArchiveVersionContentMissing, versionNumber);
				addErrorString(message);
			}
		} else if( eCurrentChild instanceof RefinementTemplate ) { 
			addErrorString(Messages.ConfigArchiveRefinementTemplateMissing);
		}
	}
}
