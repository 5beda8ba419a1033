package com.lanronia.change.masker.jobs.action;

import com.lanronia.change.common.editor.action.AbstractOpenChangeJobAction;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.util.ChangeJobNameUtil;
import com.lanronia.change.masker.emf.job.model.dataset.DatasetFactory;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.List;

/**
 * Opens a data set job in the data set editor, from either an existing job or a source and its
 * targets.
 */
public class OpenNewDataSetAction extends AbstractOpenChangeJobAction {
	public OpenNewDataSetAction() {
	}

	public OpenNewDataSetAction(ChangeJob changeJob) {
		super(changeJob);
	}

	public OpenNewDataSetAction(ServerIdentifier sourceItem,
			List<ServerIdentifier> targetItems) {
		super(sourceItem, targetItems);
	}

	/**
	 * Create a new data set ChangeJob
	 */
	@Override
	protected ChangeJob createChangeJob() {
		return createDataSetJob();
	}

	private ChangeJob createDataSetJob() {
		
		//Initialize with the correct job type
		ChangeJob datasetJob = DatasetFactory.eINSTANCE.createNewDataSetJob();

		// The default name for the job
		String defaultjobName = ChangeJobNameUtil
				.generateDefaultNameWithDigits(Messages.DataSetJobName);

		// Set the name of the job
		datasetJob.setName(defaultjobName);

		return datasetJob;
	}

	/**
	 * Get the id of the editor that will be used to open the job
	 */
	@Override
	protected String getChangeJobEditorId() {
		// This id has to match the id the data set editor is registered under, or the job cannot
		// be opened in it.
		return "com.lanronia.change.masker.datasetEditor"; //$NON-NLS-1$
	}

}
