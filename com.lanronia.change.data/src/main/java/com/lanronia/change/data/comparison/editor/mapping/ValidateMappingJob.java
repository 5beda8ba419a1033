package com.lanronia.change.data.comparison.editor.mapping;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.data.comparison.editor.DataComparisonEditorPlugin;
import com.lanronia.change.data.comparison.editor.internal.mapping.action.AbstractMappingPageAction;
import com.lanronia.change.data.mapping.manager.IMappingManager;
import com.lanronia.change.data.mapping.validation.IMappingSpecificationValidator;
import com.lanronia.change.data.mapping.validation.IValidationResult;
import com.lanronia.change.data.mapping.validation.MappingValidatorFactory;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Display;

/**
 * A validate mapping job.
 * 
 */
public class ValidateMappingJob extends AbstractMappingPageAction {
    /**
     * The name of the preference that remembers if the user turned off the
     * dialog shown when the data mapping is changed by validation
     */
    private String dontShowProp;

    /**
     * The message shown to the user.
     */
    private String dialogMessage;

    /**
     * This identifier is passed to the superclass as the action's ID.
     */
    private static final String UNIQUE_ID = "ValidatemappingAction"; //$NON-NLS-1$

    /**
     * Constructs a new action.
     * 
     * @param manager
     *            the mapping manager
     * @param familyID
     *            the job family ID
     * @param busyID
     *            the busy ID
     * @param changeJob
     *            the change job that needs its edit mode updated.
     * @param dontShowProp
     *            the preference name to indicate that the dialog should not be shown
     * @param dialogMessage
     *            the message shown to the user
     */
    public ValidateMappingJob(IMappingManager manager, Object familyID, long busyID,
            ChangeJob changeJob, String dialogMessage, String dontShowProp) {
        super(UNIQUE_ID, manager, familyID, busyID, changeJob);
        this.dialogMessage = dialogMessage;
        this.dontShowProp = dontShowProp;
    }

    @Override
    protected IStatus performInternal(IProgressMonitor monitor) {
        // Editing is off while the mapping is validated. It is turned back on only after any
        // dialog has closed, because syncExec blocks until the runnable returns.
        changeJob.setCanEdit(false);

        // Call the mapping specification validator API

        IMappingSpecificationValidator specVal = MappingValidatorFactory
                .createMappingSpecificationValidator();
        IValidationResult result = specVal.makeValid(mappingManager.getModel().getMapping());

        // The dialog is considered only when the result is both not mappable and contains errors.
        if (!result.isMappable() && result.containsErrors()) {
            Runnable runnable = new Runnable() {
                public void run() {
                    // Without a preference name the dialog is shown every time. With one, it is
                    // skipped once the user has ticked the toggle, and that choice is saved to the
                    // plugin preferences right away.
                    if (dontShowProp == null) {
                        MessageDialog.openInformation(Display.getDefault().getActiveShell(),
                                Messages.DataMappingPage_MappingUpdatedTitle, dialogMessage);
                    } else {
                        IPreferenceStore store = DataComparisonEditorPlugin.getDefault()
                                .getPreferenceStore();
                        boolean dontShow = store.getBoolean(dontShowProp);
                        if (!dontShow) {
                            MessageDialogWithToggle dialog = MessageDialogWithToggle.openInformation(
                                    Display.getDefault().getActiveShell(),
                                    Messages.DataMappingPage_MappingUpdatedTitle,
                                    dialogMessage,
                                    Messages.DataMappingPage_DontShowAgain,
                                    false,
                                    null,
                                    null);

                            if (dialog.getToggleState()) {
                                store.setValue(dontShowProp, true);
                                DataComparisonEditorPlugin.getDefault()
                                        .savePluginPreferences();
                            }
                        }
                    }
                }

            };

            // SWT dialogs must be opened on the display thread. syncExec waits for the runnable,
            // so the job continues only after the dialog closes.
            Display.getDefault().syncExec(runnable);
        }

        changeJob.setCanEdit(true);
        return Status.OK_STATUS;
    }
}
