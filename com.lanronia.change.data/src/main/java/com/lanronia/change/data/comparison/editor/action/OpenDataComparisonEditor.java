/*
 * Workbench action and new-wizard entry that opens a data comparison job in its editor. The base
 * class does the opening and calls back here for a new job and for the id of the editor to use.
 */
package com.lanronia.change.data.comparison.editor.action;

import com.lanronia.change.common.editor.action.AbstractOpenChangeJobAction;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.util.ChangeJobNameUtil;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonFactory;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.List;

import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

public class OpenDataComparisonEditor extends AbstractOpenChangeJobAction implements INewWizard, IWorkbenchWindowActionDelegate {

	public OpenDataComparisonEditor() {
		super();
	}

	public OpenDataComparisonEditor(ChangeJob job) {
		super(job);
	}

	public OpenDataComparisonEditor(ServerIdentifier sourceItem, List<ServerIdentifier> targetItems) {
		super(sourceItem, targetItems);
	}

	@Override
	protected ChangeJob createChangeJob() {

		ChangeJob job = DataComparisonFactory.eINSTANCE.createNewDataComparisonJob();
		// New jobs get a generated default name built from the data compare job type with digits
		// added.
		String defaultName = ChangeJobNameUtil.generateDefaultNameWithDigits(EnumJobType.DATA_COMPARE_LITERAL);
		job.setName(defaultName);
		return job;
	}

	@Override
	protected String getChangeJobEditorId() {
		// Id of the editor that the base class opens the job in.
		return "com.lanronia.change.data.comparisonEditor"; //$NON-NLS-1$
	}
}
