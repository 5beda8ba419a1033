/*
 * Input dialog that asks for a new name, prefilled with the old one and checked by the shared
 * NameInputValidator.
 */
package com.lanronia.change.common.ui.dialogs;

import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Overrides the {@link InputDialog} with specific requirements for renaming
 * an object.
 * 
 */
public class RenameDialog extends InputDialog {

    public RenameDialog(final Shell parentShell, final String oldName,
            final String typeName, final String project, final String uri) {
        super(parentShell, Messages.RenameDialog_Title,
                Messages.RenameDialog_Text, oldName, NameInputValidator.INSTANCE);
        // These setters change the shared validator, so a dialog built later replaces these
        // values. The URI lets the renamed item be skipped in the uniqueness check.
        NameInputValidator.INSTANCE.setTypeName(typeName);
        NameInputValidator.INSTANCE.setProject(project);
        NameInputValidator.INSTANCE.setURI(uri);
    }

}
