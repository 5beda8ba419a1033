package com.lanronia.change.jobs.actions;

import com.lanronia.change.common.jobs.util.ConfigLicenseManager;
import com.lanronia.change.common.ui.jobs.ChangeJobAction;
import com.lanronia.change.jobs.explorer.model.ChangeJobsGroupExplorerNode;
import com.lanronia.change.jobs.explorer.model.ChangeJobsNodeType;
import com.lanronia.change.jobs.explorer.model.IChangeJobsExplorerNode;

/**
 *			Opens a job node or a job result node.
 */
public class JobNodeActionProviderResultOpener {


	/**
	 * Calls closer together than this are dropped. For example, after a call at t=1000, a call at
	 * 1050 is ignored, while one at 1100 proceeds because 1100 - 1000 = 100 is not below 100.
	 */
	private static final int MIN_WAIT_MS = 100;

	// used to protect from repeated opens in quick succession
	private static Long lastExecuted = null;
	
	/***
	 * 	Open the job or result, unless not licensed or already invoked shortly before.
	 * 
	 * @param node : the job or job result node
	 * @param openAction : action used to open a job node
	 */
	public void openResult(IChangeJobsExplorerNode node, ChangeJobAction openAction) {

		if (lastExecuted != null && (System.currentTimeMillis() - lastExecuted < MIN_WAIT_MS)) {
			return;
		}

		if (node.getType() == ChangeJobsNodeType.CHANGE_JOBS_NODE && openAction != null) {
			String groupIdentifier = ((ChangeJobsGroupExplorerNode) node.getParent()).getJobIdentifier();
			if (ConfigLicenseManager.isJobLicensed(groupIdentifier)) {
				openAction.run();
			}
		// child node - result from executing the job
		} else if (node.getType() == ChangeJobsNodeType.CHANGE_JOBS_RESULT_NODE) {
			ChangeJobAction openResultAction = JobNodeActionProvider.createOpenResultAction(node);
			if (openResultAction != null && ConfigLicenseManager.isJobLicensed(openResultAction.getJobIdentifier())) {
				openResultAction.run();
			}
		}

		// Recorded even when nothing opened, such as an unlicensed job or another node type. The
		// field is static, so every opener shares the same window.
		lastExecuted = System.currentTimeMillis();
		
	}
}
