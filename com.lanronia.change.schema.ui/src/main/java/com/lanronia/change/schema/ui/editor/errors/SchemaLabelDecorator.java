package com.lanronia.change.schema.ui.editor.errors;

import com.lanronia.change.schema.emf.jobs.model.errors.EnumErrorType;
import com.lanronia.change.schema.ui.SchemaUIImageRegistry;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.LocalResourceManager;
import org.eclipse.jface.resource.ResourceManager;
import org.eclipse.jface.viewers.DecorationOverlayIcon;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ILabelDecorator;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;

/**
 * An abstract {@link ILabelDecorator} who's aim is to add warning and error
 * icons to any specific image.<br>
 */
public abstract class SchemaLabelDecorator implements ILabelDecorator {

    private ResourceManager resMan;

    /**
     * Returns the image to show for element; getImage gives null when there is no level to badge.
     */
    public abstract Image decorateImage(Image base, Object element);

    /**
     * Get an image from the {@link SchemaUIImageRegistry} correspond to the
     * desired error level.
     * 
     * @param error
     * @param image
     *            Image to decorate
     * @return Decorated image
     */
    protected Image getImage(EnumErrorType error, Image image) {
        SchemaUIImageRegistry key = null;
        // No level means no badge: null is returned, not the undecorated base image.
        if (error == null) {
            return null;
        } else if (error == EnumErrorType.WARNING) {
            key = SchemaUIImageRegistry.ICON_WARNING_BADGE;
        } else if (error == EnumErrorType.ERROR) {
            key = SchemaUIImageRegistry.ICON_ERROR_BADGE;
        } else if (error == EnumErrorType.INFO) {
            // INFO shares the warning badge; any other level leaves key null and yields null.
            key = SchemaUIImageRegistry.ICON_WARNING_BADGE;
        }
        if (key != null) {
            ImageDescriptor desc = ImageDescriptor
                    .createFromImage(SchemaUIImageRegistry.getImage(key));
            // The badge is overlaid at the bottom-right corner of the given image, which is not
            // altered.
            DecorationOverlayIcon decoration = new DecorationOverlayIcon(image,
                    desc, IDecoration.BOTTOM_RIGHT);

            // Resources come from the workbench display, so a running workbench is required on
            // the first call.
            if (resMan == null) {
                resMan = new LocalResourceManager(JFaceResources.getResources(PlatformUI.getWorkbench().getDisplay()));
            }
            return resMan.createImage(decoration);

        } else {
            return null;
        }
    }
    
    
    @Override
    public String decorateText(String text, Object element) {
        return text;
    }

    @Override
    public void dispose() {
        if (resMan != null) {
            resMan.dispose();
            resMan = null;
        }

    }

    @Override
    public boolean isLabelProperty(Object element, String property) {
        // True makes viewers refresh the decoration whenever any property of any element changes.
        return true;
    }

    @Override
    public void addListener(ILabelProviderListener listener) {
        // ignore

    }

    @Override
    public void removeListener(ILabelProviderListener listener) {
        // ignore

    }

    
    
}
