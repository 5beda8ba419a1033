/*
 * Deletes selected comparison results from their parent jobs and removes each result's detail file
 * from disk. For each result it records the identity in the job's deleted-identities list, drops
 * the result from the job's results, and clears it as the current result if it was.
 */
package com.lanronia.change.config.comparison.editor.action;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;

import java.io.File;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;

public class DeleteConfigComparisonResultsAction extends Action {

private ChangeEditor editor;
/**
 * The array must be non-null; null entries inside it are skipped.
 */
private ComparisonResult[] results;
private static Logger log = Logger.getLogger(DeleteConfigComparisonResultsAction.class);

public DeleteConfigComparisonResultsAction(ChangeEditor editor, ComparisonResult[] results){
	this.editor = editor;
	this.results = results;
}

public void run(){
	for (int i = 0; i < results.length; i++) {
		deleteResult(results[i]);
	}	
}

private void deleteResult(ComparisonResult result){
	if (result == null)
		return;
	ConfigComparisonJob job = (ConfigComparisonJob) result.getParentJob();
	// update deleted results identities list
	Object resultDeleteId = job.generateDeletedResultIdentity(result);
	if (!job.getDeletedResultsIdentities().contains(resultDeleteId))
		job.getDeletedResultsIdentities().add(resultDeleteId);
	// delete the selected result
	if (job.getResults().contains(result))
		job.getResults().remove(result);
	// Compared by reference: the job's current result is cleared only when it is this exact
	// object.
	if (job.getCurrentComparisonResult() == result) {
		job.setCurrentComparisonResult(null);
	}
	
	// delete the file
	String fileName = ChangeEMFUtil.getFileName(result.getChangeJobResultDetail());
	// A result with no detail file name is finished once the model changes are made.
	if(fileName == null) {
		return;
	}
	File file = new File (fileName);
	if (file.exists()) {
		try {
			// Errors are logged, not rethrown, so the remaining results in the loop are still
			// deleted.
			file.delete();
		} catch (Exception e) {
			log.error(e.getLocalizedMessage(), e);
		}
	}	
}
}
