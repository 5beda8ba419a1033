/*
 * Export wizard that supplies the shared ExportWizard flow with its background job: an
 * ExportIteratorAction built from the exported object and the output type and path fields
 * inherited from the base class.
 */
package com.lanronia.change.schema.archive.editor.export;

import com.lanronia.change.common.ui.dialogs.export.ExportWizard;
import com.lanronia.change.export.action.ExportIteratorAction;

import org.eclipse.core.runtime.jobs.Job;

public class SchemaArchiveExportWizard extends ExportWizard {

	/**
	 * @param exportObject
	 *            - the model object being exported.
	 */
	public SchemaArchiveExportWizard(Object exportObject) {
		super(exportObject);
	}

	/**
	 * @return a new ExportIteratorAction.
	 */
	protected Job getExportAction() {
		return new ExportIteratorAction(getExportObject(), outputType, outputPath);
	}

}
