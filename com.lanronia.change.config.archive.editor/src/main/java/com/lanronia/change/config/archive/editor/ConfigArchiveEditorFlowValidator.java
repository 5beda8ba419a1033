/*
 * Checks that the change job has a valid name and a source item whenever the editor switches
 * between two known pages. Moving onto the common overview page is not checked. The result is a
 * list of messages, which is empty when the job passes.
 */
package com.lanronia.change.config.archive.editor;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.IChangeEditorFlowValidator;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.ui.dialogs.NameInputValidator;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.ui.forms.editor.IFormPage;

public class ConfigArchiveEditorFlowValidator implements IChangeEditorFlowValidator
{
    @Override
    public List<String> validate(ChangeEditor editor, IFormPage oldPage, IFormPage newPage)
    {
        List<String> errors = new ArrayList<String>();
        // Page changes with a null old or new page, such as the first page shown, are always let
        // through.
        if (oldPage != null && newPage != null
                && !newPage.getId().equals("com.lanronia.change.common.editor.OverviewPage")) //$NON-NLS-1$
        {
            ChangeJob changeJob = editor.getChangeJob();
            if (changeJob != null)
            {
                String newName = changeJob.getName();
                // A job not yet stored in an EMF resource has no URI, so null is passed and the
                // name is checked without one.
                String uri = (changeJob.eResource() == null) ? null : changeJob.eResource().getURI().toString();
                String message = NameInputValidator.isValid(newName, changeJob.getJobType().getName(), changeJob.getProject(),
                        uri);
                if (message != null)
                {
                    errors.add(message);
                }
            }
            // A missing job is reported in the same way as a missing source item.
            ChangeJobItem<?> source = (changeJob == null) ? null : changeJob.getSourceItem();
            if (source == null)
            {
                errors.add(Messages.ConfigArchiveEditorFlowValidator_SourceValidationErrorLabel);
            }
        }
        return errors;
    }

}
