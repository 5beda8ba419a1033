package com.lanronia.change.schema.archive.editor.action;

import com.lanronia.change.common.editor.action.AbstractOpenChangeJobAction;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.util.ChangeJobNameUtil;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveFactory;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;
import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.List;

/**
 * Open the Schema archive job editor
 */
public class OpenSchemaArchiveEditorAction extends AbstractOpenChangeJobAction
{
	/**
	 * Default constructor.
	 */
	public OpenSchemaArchiveEditorAction()
	{
		super();
	}

	/**
	 * Constructor designed only to be used by dynamic actions.
	 * 
	 * @param changeJob The ChangeJob to be opened in the editor.
	 */
	public OpenSchemaArchiveEditorAction(final ChangeJob changeJob)
	{
		// The given job is kept by the superclass, unlike the default constructor, which leaves
		// job creation to createChangeJob.
		super(changeJob);
	}

	/**
	 * Constructor.
	 * 
	 * @param sourceItem the source item
	 * @param targetItems the target item
	 */
	public OpenSchemaArchiveEditorAction(final ServerIdentifier sourceItem, final List<ServerIdentifier> targetItems)
	{
		super(sourceItem, targetItems);
	}

	@Override
	protected ChangeJob createChangeJob()
	{
		SchemaArchiveJob job = SchemaArchiveFactory.eINSTANCE.createSchemaArchiveJob();
		// The new job gets a default name with digits for the schema archive job type.
		job.setName(ChangeJobNameUtil.generateDefaultNameWithDigits(EnumJobType.SCHEMA_ARCHIVE_LITERAL));
		// Dynamic archive versions are added before the job is returned, so the editor opens with
		// them already present.
		SchemaArchiveUtils.addDynamicArchiveVersions(job);
		return job;
	}

	@Override
	protected String getChangeJobEditorId()
	{
		// Must equal the id under which the archive editor is registered, or the editor cannot be
		// opened.
		return "com.lanronia.change.schema.archiveEditor"; //$NON-NLS-1$
	}

}
