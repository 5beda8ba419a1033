package com.lanronia.change.systemwizard.dialogs;

import com.lanronia.change.ui.views.systemexplorer.IconImageCache;
import com.lanronia.change.ui.views.systemexplorer.SystemExplorerLabelProvider;
import com.lanronia.dbconnection.ServerIdentifier;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider methods to display the Datasources in the selection dialog.
 */
public class DatasourceSelectionLabelProvider extends SystemExplorerLabelProvider {
    private Image datasourceImage;

    @Override
    public Image getImage(Object element) {
            // Every node gets the same icon, looked up by ServerIdentifier's class name; one Image is
            // created from it and reused until disposal. Without a descriptor the superclass icon is used.
            if (element instanceof DatasourceNode) {
                ImageDescriptor descr = IconImageCache.getImageDescriptor(ServerIdentifier.class
                        .getName());
                if (descr != null) {
                    if (datasourceImage == null) {
                        datasourceImage = descr.createImage();
                    }
                    return datasourceImage;
                }
            }
        return super.getImage(element);
    }

    @Override
    public String getText(Object element) {
        // Shows the server alias; other elements fall through to the superclass.
        if (element instanceof DatasourceNode) {
            ServerIdentifier server = ((DatasourceNode) element).getChild();
            return server.getAlias();
        }

        return super.getText(element);
    }

    @Override
    public void dispose() {
        if (datasourceImage != null) {
            datasourceImage.dispose();
            datasourceImage = null;
        }
        super.dispose();
    }

}
