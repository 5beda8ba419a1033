package com.lanronia.change.common.ui.jobs;

/**
 * Purpose: <p>Provides the set of possible actions that can be taken with a
 * change job. These actions can be applied to projects, jobs or job results as
 * necessary.</p>
 */
public enum ChangeJobActionType {
	OPEN,
	OPEN_RESULT,
	DELETE,
	RUN,
	NEW,
	RENAME,
	VIEWREPORT,
	/**
	 * ChangeJobActionProvider.init never registers REPORT, so asking it for this type yields null.
	 */
	REPORT
}
