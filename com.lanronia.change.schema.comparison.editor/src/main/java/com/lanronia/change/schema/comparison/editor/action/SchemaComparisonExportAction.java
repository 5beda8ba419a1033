package com.lanronia.change.schema.comparison.editor.action;

import com.lanronia.change.common.ui.actions.OpenExportWizardAction;
import com.lanronia.change.common.ui.dialogs.export.ExportWizard;

/**
 * Open an export wizard for a SchemaComparison.
 */
public class SchemaComparisonExportAction extends OpenExportWizardAction {
    /**
     * Constructor.
     * 
     * @param objectToExport the object to export
     */
    public SchemaComparisonExportAction(Object objectToExport) {
        super(objectToExport);
    }
    
    @Override
    protected ExportWizard createWizard(Object objectToExport) {
        // Overriding this factory makes the export use SchemaComparisonExportWizard and its
        // iterator export job.
        return new SchemaComparisonExportWizard(objectToExport);
    }
}
