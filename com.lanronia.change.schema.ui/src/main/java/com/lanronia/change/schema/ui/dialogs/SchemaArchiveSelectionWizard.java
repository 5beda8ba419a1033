/*
 * Shows a two-pane chooser: the upper list holds schema archive jobs, and the lower list holds
 * versions of the job picked above. The constructor only sets the localized title, message and
 * list labels from Messages. When the lower list is needed, getFoldedElements reads the current
 * upper selection, walks that job's results, and keeps the versions that
 * SchemaArchiveUtils.isCreateAndUseNewVersion does not flag.
 */
package com.lanronia.change.schema.ui.dialogs;

import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.TwoPaneElementSelector;

/**
 * Dialog to select a SchemaArchiveVersion
 */
public class SchemaArchiveSelectionWizard extends TwoPaneElementSelector {

    /**
     * Construct a wizard using the given parent, elementRenderer, and qualifierRenderer
     * 
     * @param parent - Shell
     * @param elementRenderer - ILabelProvider
     * @param qualifierRenderer - ILabelProvider
     */
    public SchemaArchiveSelectionWizard(Shell parent, ILabelProvider elementRenderer,
            ILabelProvider qualifierRenderer) {
        super(parent, elementRenderer, qualifierRenderer);
        this.setTitle(Messages.SchemaArchiveSelectionWizard_SelectSchemaArchiveJobVersion);
        this.setMessage(Messages.SchemaArchiveSelectionWizard_SelectAnSchemaArchiveJobVersion);
        this.setUpperListLabel(Messages.SchemaArchiveSelectionWizard_SchemaArchiveJob);
        this.setLowerListLabel(Messages.SchemaArchiveSelectionWizard_Version);

    }

    @Override
    public Object[] getFoldedElements(int index) {
        List<ChangeJobResult<?>> ret = new ArrayList<ChangeJobResult<?>>();
        // Only the first selected element is used; anything that is not a SchemaArchiveJob gives
        // an empty lower list.
        Object element = getSelectedElements()[0];
        if (element instanceof SchemaArchiveJob) {
            SchemaArchiveJob archiveJob = (SchemaArchiveJob) element;
            EList<ChangeJobResult<?>> results = archiveJob.getResults();
            for (ChangeJobResult<?> result : results) {
                // Every result of a schema archive job is treated as a SchemaArchiveVersion here.
                SchemaArchiveVersion version = (SchemaArchiveVersion) result;
                // Versions for which the check is true are left out, so a job with three results,
                // one of them flagged, shows two versions.
                if (!SchemaArchiveUtils.isCreateAndUseNewVersion(version)) {
                    ret.add(version);
                }
            }
        }
        return ret.toArray();
    }

    @Override
    public void setElements(Object[] content) {
        // Passes the content unchanged to the superclass.
        super.setElements(content);
    }
}
