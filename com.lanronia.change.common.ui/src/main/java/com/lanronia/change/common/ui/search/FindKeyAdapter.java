/*
 * Opens the find dialog on Ctrl+F. Each such press builds a new DefaultFindHandler from the
 * subclass's finder and callback, so matching starts fresh, and shows a non-modal FindDialog on
 * the active shell.
 */
package com.lanronia.change.common.ui.search;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.widgets.Display;

public abstract class FindKeyAdapter<T> extends KeyAdapter {

    public abstract FindCallback<T> getFindCallback();

    public abstract IFinder<T> getFindTarget();

    @Override
    public void keyPressed(KeyEvent e) {
        if ((char) e.keyCode == 'f' && (e.stateMask & SWT.CTRL) != 0) {
            IFindHandler<T> findHandler = new DefaultFindHandler<T>(getFindTarget(),
                    getFindCallback());
            FindDialog findDialog = new FindDialog(Display.getCurrent().getActiveShell(),
                    findHandler);
            findDialog.open();
        }
    }

}
