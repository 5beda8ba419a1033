/*
 * Manages a borderless, always-on-top shell holding a list of suggestions, sized to the width of a
 * given text field and 150 pixels high. Callers fill the list with setItems, move the selection
 * with the up and down methods, read the chosen entry with getCurrentSelection and finish with
 * close. The class neither opens nor positions the shell.
 */
package com.lanronia.change.notifications.email.impl;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;

public class QuickTypeDialog {

    private Shell shell;
    private List hitList;
    
    public QuickTypeDialog(StyledText field) {
        assert(field != null && !field.isDisposed());
        shell = new Shell(Display.getDefault().getActiveShell(), 
                SWT.ON_TOP | SWT.BORDER);
        GridLayout layout = new GridLayout();
        layout.marginHeight = 0;
        layout.marginWidth = 0;
        shell.setLayout(layout);
        shell.setSize(field.getSize().x, 150);
        
        hitList = new List(shell, SWT.MULTI | SWT.V_SCROLL);
        hitList.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    }
    
    public Shell getShell() {
        // Returns null once the dialog is closed or disposed, so callers can test whether the
        // popup still exists.
        return shell == null || shell.isDisposed() ? null : shell;
    }
    
    public void setItems(java.util.List<String> items) {
        if (hitList == null || hitList.isDisposed())
            return;
        // A null or empty list clears the entries; otherwise the first entry is selected, so a
        // filled list always has a selection.
        if (items == null || items.isEmpty()) {
            hitList.setItems(new String[0]);
        } else {
            hitList.setItems(items.toArray(new String[items.size()]));
            hitList.setSelection(0);
        }
    }
    
    public void moveSelectionUp() {
        if (hitList == null || hitList.isDisposed() || hitList.getItemCount() <= 0)
            return;
        int index = hitList.getSelectionIndex();
        // Stops at the first entry; with no selection, where the index is -1, it does nothing.
        if (index > 0) {
            hitList.setSelection(index - 1);
        }
    }
    
 public void moveSelectionDown() {
     if (hitList == null || hitList.isDisposed() || hitList.getItemCount() <= 0)
         return;
     int index = hitList.getSelectionIndex();
     // With no selection, moving down selects the first entry; at the last entry it stays there.
     if (index < 0) {
         hitList.setSelection(0);
     } else if (index < hitList.getItemCount() - 1) {
         hitList.setSelection(index + 1);
     }
}
    
    public String getCurrentSelection() {
        String current = null;
        if (hitList != null && !hitList.isDisposed()) {
            // The list allows multiple selection, so null comes back unless exactly one entry is
            // selected.
            if (hitList.getSelectionCount() == 1)
                current = hitList.getSelection()[0];
        }
        return current;
    }
    
    public void close() {
        if (shell != null && !shell.isDisposed()){
            shell.close();
            // Cleared so getShell and later close calls treat the dialog as gone.
            shell = null;
        }
    }
}
