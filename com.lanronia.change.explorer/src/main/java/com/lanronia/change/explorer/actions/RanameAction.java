package com.lanronia.change.explorer.actions;

import com.lanronia.change.common.ui.jobs.ChangeJobRenameAction;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.explorer.ktable.ChangeExplorerTableModel;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * Renames the selected ChangeJob in the Change Explorer
 */
public class RanameAction extends ChangeJobRenameAction implements ISelectionChangedListener {

    private final ChangeExplorerTableModel model;
    private IChangeJob jobToRename = null;

    /**
     * @param model
     *            the model of the change explorer
     */
    public RanameAction(final ChangeExplorerTableModel model) {
        super();
        Assert.isNotNull(model);
        this.model = model;
        // The label is set here because the superclass constructor is called without one.
        setText(Messages.RenameAction_ActionName);
        this.model.addSelectionChangedListener(this);
    }

    /**
     * Runs the action to rename the selected ChangeJob in the Change Explorer
     */
    @Override
    public void run() {
        // jobToRename is also checked because enablement only changes on Integer selections.
        if (isEnabled() == false || jobToRename == null) {
            return;
        }
        super.run();
    }

    /**
     * Fires after the selection is changed on the viewer and verifies that the action should be
     * enabled or disabled
     * 
     * @param event
     *            the selection event
     */
    @Override
    public void selectionChanged(final SelectionChangedEvent event) {
        // Only selections whose first element is an Integer refresh enablement; other selections
        // keep the previous state.
        if (event.getSelection() != null && event.getSelection() instanceof IStructuredSelection && ((IStructuredSelection) event
                .getSelection()).getFirstElement() instanceof Integer) {
            refreshEnablement();
        }
    }

    /**
     * Verifies the enable state of this action; enables it when a change job row is selected
     */
    private void refreshEnablement() {
        // A group row or a negative current row clears the job and disables renaming.
        if (model.getCurrentRow() >= 0 && model.isGroupRow(model.getCurrentRow()) == false) {
            IChangeJob item = model.getItem(model.getCurrentRow());
            if (item != null) {
                jobToRename = item;
            }
        } else {
            jobToRename = null;
        }
        super.setEnabled(jobToRename != null);
    }

    @Override
    public IChangeJob getChangeJob() {
        // This returns the job found by the last refresh, or null when no job row is selected.
        return jobToRename;
    }

}
