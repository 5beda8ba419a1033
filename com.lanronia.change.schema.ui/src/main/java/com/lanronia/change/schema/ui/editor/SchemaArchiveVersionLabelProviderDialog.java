/*
 * Supplies the text and icon for archive version nodes in a viewer. The text is the node's name.
 * The icon is a shared archive image loaded once from the plug-in bundle, replaced by a warning
 * badge when a non-negative version fails the consistency check. Elements that are not
 * ArchiveVersionNode get no image and empty text.
 */
package com.lanronia.change.schema.ui.editor;

import com.lanronia.change.common.editor.viewercontribution.internal.ArchiveVersionNode;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.comparison.util.SchemaConsistencyUtil;
import com.lanronia.change.schema.ui.Activator;
import com.lanronia.change.schema.ui.SchemaUIImageRegistry;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.apache.log4j.Logger;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 *         This is the class that provides the labels
 *         and images for displaying archive versions.
 */
public class SchemaArchiveVersionLabelProviderDialog extends LabelProvider {

    /**
     * Static, so every instance shares one registry, which the first constructor call creates and
     * fills.
     */
    private static ImageRegistry imgCache = null;
    private static final String ARCHIVE_VERSION = "archive_version";
    private static final String ARCHIVE_VERSION_IMAGE_PATH = "/icons/schema_archive.gif";

    private static final Logger LOG = Logger.getLogger(SchemaArchiveVersionLabelProviderDialog.class);

    /**
     * Default constructor
     */
    public SchemaArchiveVersionLabelProviderDialog() {
        this.initImages();
    }

    private SchemaConsistencyUtil validator = new SchemaConsistencyUtil();

    private void initImages() {
        if (imgCache == null) {
            // The registry is assigned before the image loads, so if loading fails, later
            // instances do not retry and valid versions get a null image.
            imgCache = new ImageRegistry();
            URL url = Activator.getDefault().getBundle().getEntry(ARCHIVE_VERSION_IMAGE_PATH);
            // try-with-resources closes the bundle entry stream whether or not decoding succeeds.
            try (InputStream in = url.openStream()) {
                imgCache.put(ARCHIVE_VERSION, new Image(null, in));
            } catch (IOException e) {
                LOG.error(e.getLocalizedMessage(), e);
            }
        }
    }

    @Override
    public Image getImage(Object element) {
        if (element instanceof ArchiveVersionNode) {
            ArchiveVersionNode node = (ArchiveVersionNode) element;
            // The node's model object must be a SchemaArchiveVersion, or the cast throws.
            SchemaArchiveVersion theVersion = (SchemaArchiveVersion) node.getModelObject();
            // A negative number skips validation, so version -1 gets the plain archive icon while
            // version 0 or above is checked.
            if (theVersion.getVersionNumber().intValue() >= 0
                    && !validator.isSchemaArchiveVersionValid(node.getModelObject())) {
                return SchemaUIImageRegistry.getImage(SchemaUIImageRegistry.ICON_WARNING_BADGE);
            }
            return imgCache.get(ARCHIVE_VERSION);
        } else {
            return null;
        }
    }

    @Override
    public String getText(Object element) {
        if (element instanceof ArchiveVersionNode) {
            ArchiveVersionNode node = (ArchiveVersionNode) element;
            return node.getName();
        } else {
            return "";
        }
    }

}
