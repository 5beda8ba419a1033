package com.lanronia.change.data.comparison.action;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResult;

import java.io.File;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;

/**
 * Deletes results of data comparison jobs: each result leaves its job (which remembers it as
 * deleted) and the file of its detail is deleted.
 */
public class DeleteDataResultAction extends Action {

	private static final Logger LOG = Logger.getLogger(DeleteDataResultAction.class);

	private final DataChangeJobResult[] results;

	public DeleteDataResultAction(DataChangeJobResult[] results) {
		this.results = results;
	}

	/**
	 * Null entries are skipped.
	 */
	@Override
	public void run() {
		for (DataChangeJobResult result : results) {
			deleteResult(result);
		}
	}

	private void deleteResult(DataChangeJobResult result) {
		if (result == null) {
			return;
		}
		// the file name is read before the result leaves its job and resource
		String fileName = result.getChangeJobResultDetail() == null ? null
				: ChangeEMFUtil.getFileName(result.getChangeJobResultDetail());
		ChangeJob job = result.getParentJob();
		if (job != null) {
			Object deletedId = job.generateDeletedResultIdentity(result);
			if (!job.getDeletedResultsIdentities().contains(deletedId)) {
				job.getDeletedResultsIdentities().add(deletedId);
			}
			job.getResults().remove(result);
		}
		if (fileName != null) {
			File file = new File(fileName);
			if (file.exists() && !file.delete()) {
				LOG.error("Cannot delete " + file); //$NON-NLS-1$
			}
		}
	}
}
