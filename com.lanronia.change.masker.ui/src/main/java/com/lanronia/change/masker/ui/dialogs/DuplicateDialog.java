package com.lanronia.change.masker.ui.dialogs;

import com.lanronia.change.common.ui.dialogs.NameInputValidator;

import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Extends the InputDialog to use a name validator
 */
public class DuplicateDialog extends InputDialog {

	/**
	 * Constructor
	 * 
	 * @param parentShell
	 * @param oldName
	 * @param typeName
	 */
	public DuplicateDialog(Shell parentShell, String oldName, String typeName) {
		super(parentShell, Messages.DuplicateDialog_Title,
				Messages.DuplicateDialog_Text, oldName,
				NameInputValidator.INSTANCE);
		// INSTANCE is shared, so this type name also applies to every other user of the validator.
		// The most recently constructed dialog decides it.
		NameInputValidator.INSTANCE.setTypeName(typeName);
	}

}
