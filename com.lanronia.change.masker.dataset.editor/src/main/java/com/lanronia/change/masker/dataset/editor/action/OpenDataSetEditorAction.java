/*
 * Opens the dataset editor on a newly created dataset job, and serves as a new-wizard entry.
 * createChangeJob builds the job from the dataset factory and names it with a generated default
 * for the masker extract job type, and getChangeJobEditorId picks the editor that opens it.
 */
package com.lanronia.change.masker.dataset.editor.action;

import com.lanronia.change.common.editor.action.AbstractOpenChangeJobAction;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.util.ChangeJobNameUtil;
import com.lanronia.change.masker.emf.job.model.dataset.DatasetFactory;

import org.eclipse.ui.INewWizard;

public class OpenDataSetEditorAction extends AbstractOpenChangeJobAction implements INewWizard {


	@Override
	protected String getChangeJobEditorId() {
		return "com.lanronia.change.masker.datasetEditor";
	}

	@Override
	protected ChangeJob createChangeJob() {
		ChangeJob job = DatasetFactory.eINSTANCE.createNewDataSetJob();
		// Fill in the default name
		String defaultName = ChangeJobNameUtil.generateDefaultNameWithDigits(EnumJobType.MASKER_EXTRACT_LITERAL);
		job.setName(defaultName);
		
		return job;
	}
}
