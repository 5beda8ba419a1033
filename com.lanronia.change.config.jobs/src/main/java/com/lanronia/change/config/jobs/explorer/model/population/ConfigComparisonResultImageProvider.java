/*
 * Supplies the icon for configuration comparison result nodes, looked up in the shared image
 * registry by a fixed key.
 */
package com.lanronia.change.config.jobs.explorer.model.population;

import com.lanronia.change.common.ui.jobs.IChangeJobResult;
import com.lanronia.change.common.ui.jobs.IResultImageProvider;
import com.lanronia.change.config.jobs.ConfigComparisonJobsImageRegistry;

import org.eclipse.swt.graphics.Image;

/**
 * ConfigComparisonResultImageProvider provides the image for
 * configuration comparison result nodes.
 */
public class ConfigComparisonResultImageProvider implements IResultImageProvider {

    @Override
    public Image getResultIcon(IChangeJobResult result) {
        // The result argument is not read, so every result gets this one icon.
        return ConfigComparisonJobsImageRegistry.getImage(ConfigComparisonJobsImageRegistry.ICON_CONFIG_COMPARISON_RESULT_NODE);
    }

}
