package com.lanronia.change.notifications.email.preference;

import com.lanronia.change.notifications.email.api.IEmailContact;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Column texts of the contacts table: the address in the first column, the alias in the second.
 */
class ContactsLabelProvider implements ITableLabelProvider {

    private static final int ADDRESS_COLUMN = 0;

    private static final int ALIAS_COLUMN = 1;

    @Override
    public Image getColumnImage(Object element, int columnIndex) {
        return null;
    }

    @Override
    public String getColumnText(Object element, int columnIndex) {
        if (!(element instanceof IEmailContact)) {
            return null;
        }
        switch (columnIndex) {
        case ADDRESS_COLUMN:
            return ((IEmailContact) element).getAddress();
        case ALIAS_COLUMN:
            return ((IEmailContact) element).getAlias();
        default:
            return null;
        }
    }

    @Override
    public boolean isLabelProperty(Object element, String property) {
        return true;
    }

    @Override
    public void addListener(ILabelProviderListener listener) {
        // labels never change on their own
    }

    @Override
    public void removeListener(ILabelProviderListener listener) {
        // labels never change on their own
    }

    @Override
    public void dispose() {
        // nothing to dispose
    }
}
