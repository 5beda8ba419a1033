/*
 * Specializes the overview page for archive jobs: it reports that there are no targets, and takes
 * its section headings and instruction message from the Messages bundle.
 */
package com.lanronia.change.common.editor.page;

/**
 * The archive overview page.
 */
public class ArchiveOverviewPage extends OverviewPage {

	@Override
	protected boolean hasTargets() {
		return false;
	}

	@Override
	protected String getSourceTargetSectionText() {
		return Messages.ArchiveOverviewPage_2;
	}
	
	@Override
	protected String getInfoSectionText() {
		return Messages.ArchiveOverviewPage_1;
	}

	@Override
	public String getInstructionMessage() {
		return Messages.ArchiveOverviewPage_ArchiveOverviewProgressMessage;
	}
}
