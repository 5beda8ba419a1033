/*
 * Labels ServerIdentifier rows by alias, falling back to the name, with the server type's name in
 * brackets when one is set; any other element gets LabelProvider's default text.
 */
package com.lanronia.change.common.ui.licensing.datasources;

import com.lanronia.dbconnection.ServerIdentifier;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Shows a data source by its name and platform, e.g. "sales (PostgreSQL)".
 */
public class DatasourceLicenseLabelProvider extends LabelProvider {

    @Override
    public String getText(Object element) {
        if (element instanceof ServerIdentifier) {
            ServerIdentifier datasource = (ServerIdentifier) element;
            // With alias "prod", name "sales" and no server type, the text is just "prod".
            String name = datasource.getAlias() != null ? datasource.getAlias() : datasource.getName();
            if (datasource.getServerType() != null) {
                return name + " (" + datasource.getServerType().getName() + ")"; //$NON-NLS-1$ //$NON-NLS-2$
            }
            return name;
        }
        return super.getText(element);
    }
}
