/*
 * Supplies the icon for archive result nodes in the comparison jobs explorer, looked up in the
 * shared image registry by a fixed key.
 */
package com.lanronia.change.config.jobs.explorer.model.population;

import com.lanronia.change.common.ui.jobs.IChangeJobResult;
import com.lanronia.change.common.ui.jobs.IResultImageProvider;
import com.lanronia.change.config.jobs.ConfigComparisonJobsImageRegistry;

import org.eclipse.swt.graphics.Image;

/**
 * ConfigArchiveResultImageProvider provides the image for
 * archive result nodes.
 */
public class ConfigArchiveResultImageProvider implements IResultImageProvider {

    @Override
    public Image getResultIcon(IChangeJobResult result) {
        // The result argument is not read, so every archive result gets this same icon.
        return ConfigComparisonJobsImageRegistry.getImage(ConfigComparisonJobsImageRegistry.ICON_ARCHIVE_RESULT_NODE);
    }

}
