package com.lanronia.change.data.comparison.editor.callback;

import com.lanronia.change.data.comparison.algorithm.hash.HashUploadingDetails;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog with the options to perform the uploading of the hash scripts
 * into the system.  
 * 
 */
public class HashUploadingDialog extends AbstractHashUploadingDialog {
    /**
     * The upload details go straight to the base dialog. This class keeps no state of its own.
     */
    public HashUploadingDialog(Shell parentShell, HashUploadingDetails sourceUploadingDetails, HashUploadingDetails targetUploadingDetails) {
        super(parentShell, sourceUploadingDetails, targetUploadingDetails);
    }

    /**
     * Shows only the base area. Unlike the SQL Server dialog, there is no database selector.
     */
    @Override
    protected Control createCustomArea(Composite parent) {
        return super.createCustomArea(parent);
    }
}
