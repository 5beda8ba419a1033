package com.lanronia.change.notifications.email.preference;

import com.lanronia.change.notifications.email.manager.EmailContactManager;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Rows of the contacts table: the contacts of {@link EmailContactManager}, whatever the input.
 */
class ContactsContentProvider implements IStructuredContentProvider {

    @Override
    public Object[] getElements(Object inputElement) {
        return EmailContactManager.getInstance().getContacts().toArray();
    }

    @Override
    public void dispose() {
        // nothing to dispose
    }

    @Override
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        // the contacts are always read from the manager
    }
}
