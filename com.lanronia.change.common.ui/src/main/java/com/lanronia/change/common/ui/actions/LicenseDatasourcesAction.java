/*
 * Menu action whose label comes from the actions message bundle. Running it wraps the licence
 * manager's datasource licence manager in a datasource licence model and opens the licence
 * management dialog on that model.
 */
package com.lanronia.change.common.ui.actions;

import com.lanronia.change.common.licensing.CMLicenseManager;
import com.lanronia.change.common.ui.licensing.datasources.DatasourceLicenseManagementDialog;
import com.lanronia.change.common.ui.licensing.datasources.model.EAPDatasourceLicenseModel;
import com.lanronia.change.common.ui.licensing.datasources.model.IDatasourceLicenseModel;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.PlatformUI;

public class LicenseDatasourcesAction extends Action {

    public LicenseDatasourcesAction() {
        super(Messages.LicenseDatasourcesAction_LicenseDatasourcesActionName);
    }

    @Override
    public void run() {
        IDatasourceLicenseModel model = new EAPDatasourceLicenseModel(CMLicenseManager.get().getDatasourceLicenseManager());
        
        // getActiveWorkbenchWindow returns null off the UI thread, so run must be called from the
        // UI thread.
        DatasourceLicenseManagementDialog dialog = new DatasourceLicenseManagementDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), model);
        dialog.open();

    }

}
