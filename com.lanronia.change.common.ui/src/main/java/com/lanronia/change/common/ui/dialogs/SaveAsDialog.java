/*
 * Input dialog for choosing a save-as name, prefilled with the old name and checked by the shared
 * SaveAsNameInputValidator.
 */
package com.lanronia.change.common.ui.dialogs;

import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Overrides the {@link InputDialog} with specific requirements for save as
 * functionality.
 * 
 */
public class SaveAsDialog extends InputDialog {

    public SaveAsDialog(Shell parentShell, String oldName, String typeName,
    		String project) {
       // A null extension makes the validator skip the existing-file check and rely only on the
       // name rules.
       this (parentShell, oldName, typeName, project, null);
    }

    public SaveAsDialog(Shell parentShell, String oldName, String type,
            String project, String fileExtension) {
        super(parentShell, Messages.SaveAsDialog_Title,
                Messages.SaveAsDialog_Text, oldName,
                SaveAsNameInputValidator.INSTANCE);
        // The shared validator keeps these values until another dialog sets them.
        SaveAsNameInputValidator.INSTANCE.setType(type);
        SaveAsNameInputValidator.INSTANCE.setProject(project);
        SaveAsNameInputValidator.INSTANCE.setExtension(fileExtension);
    }
}
