package com.lanronia.change.schema.archive.editor;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.IChangeEditorFlowValidator;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.ui.forms.editor.IFormPage;

/**
 *
 * Defines the flow control options of the multipage schema archive editor
 */
public class SchemaArchiveEditorFlowValidator implements IChangeEditorFlowValidator
{
    /**
     * This method checks to make sure that the change job has a source item set
     * 
     * @see com.lanronia.change.common.editor.IChangeEditorFlowValidator#validate(com.lanronia.change.common.editor.ChangeEditor, org.eclipse.ui.forms.editor.IFormPage, org.eclipse.ui.forms.editor.IFormPage)
     */
    public List<String> validate(ChangeEditor editor, IFormPage oldPage, IFormPage newPage)
    {

        // Always returns a list, empty when the page change may proceed, never null.
        final List<String> errors = new ArrayList<String>();

        // Make sure the newPage is not the overview page of the editor
        if( oldPage != null && newPage != null && (!newPage.getId().equals("com.lanronia.change.common.editor.OverviewPage")))
        {
            // Only a move between two non-null pages that does not land on the overview page is
            // checked. A missing change job also passes without errors.
            ChangeJob changeJob = editor.getChangeJob();
            if( changeJob != null )
            {
                ChangeJobItem<?> source = changeJob.getSourceItem();

                // Verify that the source item is set
                if( source == null )
                {
                    errors.add(Messages.SchemaArchiveEditorFlowValidator_0);
                }
            }
        }
        return errors;
    }
}
