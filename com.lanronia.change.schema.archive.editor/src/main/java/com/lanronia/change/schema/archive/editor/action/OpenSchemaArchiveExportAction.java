package com.lanronia.change.schema.archive.editor.action;

import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.ui.actions.OpenExportWizardAction;
import com.lanronia.change.common.ui.dialogs.export.ExportWizard;
import com.lanronia.change.schema.archive.editor.export.SchemaArchiveExportWizard;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;

/**
 * Action to open dialog to export schema results.
 */
public class OpenSchemaArchiveExportAction extends OpenExportWizardAction
{
	/**
	 * Constructor.
	 * @param changeJobResult The schema archive result.
	 */
	public OpenSchemaArchiveExportAction(final ChangeJobResult<?> changeJobResult)
	{
		// The result is cast without a check, so anything other than a SchemaArchiveVersion throws
		// ClassCastException here.
		this((SchemaArchiveVersion) changeJobResult);
	}

	/**
	 * Constructor.
	 * @param archiveVersion The schema archive result.
	 */
	public OpenSchemaArchiveExportAction(final SchemaArchiveVersion archiveVersion)
	{
		super(archiveVersion);
	}

	@Override
	protected ExportWizard createWizard(final Object objectToExport)
	{
		// A new wizard is created on every call, wrapping whatever object the caller supplies.
		SchemaArchiveExportWizard schemaArchiveExportWizard = new SchemaArchiveExportWizard(objectToExport);
		return schemaArchiveExportWizard;
	}
}
