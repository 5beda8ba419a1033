/*
 * Supplies the export job for a schema comparison. The job is an ExportIteratorAction that wraps
 * the wizard's export object, output type and output path as they stand when it is created.
 */
package com.lanronia.change.schema.comparison.editor.action;

import com.lanronia.change.common.ui.dialogs.export.ExportWizard;
import com.lanronia.change.export.action.ExportIteratorAction;

import org.eclipse.core.runtime.jobs.Job;

/**
 * SchemaComparisonExportWizard is the export wizard for schema comparisons.
 * 
 */
public class SchemaComparisonExportWizard extends ExportWizard {

	public SchemaComparisonExportWizard(Object exportObject) {
		super(exportObject);
	}

	@Override
	protected Job getExportAction() {
		return new ExportIteratorAction(getExportObject(), outputType, outputPath);
	}

}
