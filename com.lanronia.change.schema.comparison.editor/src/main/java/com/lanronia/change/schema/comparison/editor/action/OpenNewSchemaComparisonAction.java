package com.lanronia.change.schema.comparison.editor.action;

import com.lanronia.change.common.editor.ChangeFileEditorInput;
import com.lanronia.change.common.editor.action.AbstractOpenChangeJobAction;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.util.ChangeJobNameUtil;
import com.lanronia.change.common.licensing.CMLicenseManager;
import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.change.schema.comparison.editor.utils.SchemaComparisonUtil;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonFactory;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

/**
 * Creates, opens and licence-checks schema comparison jobs in the schema compare editor.
 */
@SuppressWarnings("restriction")
public class OpenNewSchemaComparisonAction extends AbstractOpenChangeJobAction {

	/**
	 * Default constructor used for "Create new"
	 */
	public OpenNewSchemaComparisonAction() {
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param job
	 *            -the change job that editor was opened
	 */
	public OpenNewSchemaComparisonAction(ChangeJob job) {
		super(job);
	}

	/**
	 * Constructor for opening results
	 * 
	 * @param job
	 *            - the ChangeJob
	 * @param versionFile
	 *            - the file that is associated with job
	 */
	public OpenNewSchemaComparisonAction(ChangeJob job, IFile versionFile) {
		super(job, versionFile);
	}

	/**
	 * Constructor for one to many comparison
	 * 
	 * @param source - ServerIdentifier for source model
	 * @param targets - List<ServerIdentifier> for target models
	 */
	public OpenNewSchemaComparisonAction(ServerIdentifier source, List<ServerIdentifier> targets) {
		super(source, targets);
	}

	/**
	 * Each new job gets a generated default name built from the schema-compare job type, with
	 * digits added by the name utility.
	 */
	@Override
	protected ChangeJob createChangeJob() {
		SchemaComparisonJob job = SchemaComparisonFactory.eINSTANCE.createSchemaComparisonJob();
		job.setName(ChangeJobNameUtil.generateDefaultNameWithDigits(EnumJobType.SCHEMA_COMPARE_LITERAL));
		return job;
	}

	@Override
	protected String getChangeJobEditorId() {
		return "com.lanronia.change.schema.compareEditor";
	}
	
	/**
	 * Returns false, after showing the licence message, only for a job whose type value is 4, that
	 * is cross-platform, when the edition lacks cross-platform comparison. All other jobs pass.
	 */
	public boolean isFeatureAvailable(ChangeFileEditorInput input) 
	{
		ChangeJob job = input.getJob();
		EnumJobType jobType = job.getJobType();
		
		if (jobType.getValue() == 4 && SchemaComparisonUtil.isCrossPlatformJob(job))
		{
			if (!EditionManager.isAllowed(EFeature.CROSS_PLATFORM_COMPARISON))
			{
				showNoLicenseMessage();
				return false;
			}
		}
		
		return true;
	}
	
	
	/**
	 * Show a message dialog when user does not have a license for the compare
	 * job type.
	 */
	public void showNoLicenseMessage() 
	{
		// Needs an active workbench window for its shell, so this must be called on the UI thread.
		MessageDialog.openInformation
		(
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
			com.lanronia.change.common.jobs.util.Messages.NoLicenseDialogTitle,
			com.lanronia.change.common.jobs.util.Messages.bind
			(
				com.lanronia.change.common.jobs.util.Messages.NoLicenseDialogMessage, 
				new Object[] 
				{ 
					CMLicenseManager.get().getEdition().getDisplayName()
				}
			)
		);
	}

}
