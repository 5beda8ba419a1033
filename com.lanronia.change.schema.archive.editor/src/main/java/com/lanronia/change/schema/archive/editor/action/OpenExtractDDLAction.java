package com.lanronia.change.schema.archive.editor.action;

import com.lanronia.change.common.ui.actions.OpenExportWizardAction;
import com.lanronia.change.common.ui.dialogs.export.BaseSchemaArchiveResultWizard;
import com.lanronia.change.schema.archive.ddlextraction.ExtractDDLScriptsJobInfo;
import com.lanronia.change.schema.archive.editor.extract.ExtractDDLArchiveWizard;

/**
 * Action to open dialog to export extracted ddls to a zip file.
 */
public class OpenExtractDDLAction extends OpenExportWizardAction
{

	/**
	 * Constructor.
	 * 
	 * @param schemaArchiveJobInfo The extract ddl job's information that is used to retrieve the extracted scripts .
	 */
	public  OpenExtractDDLAction (ExtractDDLScriptsJobInfo schemaArchiveJobInfo)
	{
		super(schemaArchiveJobInfo); 
		setText(Messages.OpenDDLsAction_ExtractDDLScripts);
	}

	@Override
	protected BaseSchemaArchiveResultWizard createBaseWizard(final Object objectToExport)
	{
		// Pairs with isBaseWizard returning true. This action overrides only createBaseWizard and
		// does not override createWizard.
		return new ExtractDDLArchiveWizard(objectToExport);
	}

	/**
	 * {@inheritDoc}
	 */
	protected int getPageHeight()
	{
		// Page size hint: 50 high. Together with getPageWidth this gives a 100 by 50 page.
		return 50;
	}

	/**
	 * {@inheritDoc}
	 */
	protected int getPageWidth()
	{
		return 100;
	}

	/**
	 * {@inheritDoc}
	 */
	protected boolean isBaseWizard()
	{
		// Marks this action as using the base wizard built by createBaseWizard above.
		return true;
	}
}
