package com.lanronia.change.config.jobs.explorer.provider;

import com.lanronia.change.config.jobs.ConfigComparisonJobsImageRegistry;
import com.lanronia.change.config.jobs.explorer.model.ConfigComparisonJobNode;
import com.lanronia.change.jobs.explorer.provider.ChangeComparisonJobsLabelProvider;

import org.eclipse.swt.graphics.Image;

/**
 * Only the images differ from the base label provider; node labels come from the inherited
 * behavior.
 */
public class ConfigComparisonJobsLabelProvider extends ChangeComparisonJobsLabelProvider {

    /* (non-Javadoc)
     * @see com.lanronia.change.jobs.explorer.provider.ChangeComparisonJobsLabelProvider#getComparisonNodeImage(java.lang.Object)
     */
    @Override
    protected Image getComparisonNodeImage(Object element) {
        // Configuration comparison jobs get the comparison job icon.
        if(element instanceof ConfigComparisonJobNode) {
            // The type test is on the node class, so a job node gets this icon even when its model
            // object is missing.
            return ConfigComparisonJobsImageRegistry.getImage(ConfigComparisonJobsImageRegistry.ICON_CONFIG_COMPARISON_JOB_NODE);
        }

        // Everything else gets the results icon.
        return ConfigComparisonJobsImageRegistry.getImage(ConfigComparisonJobsImageRegistry.ICON_CONFIG_COMPARISON_RESULT_NODE);
    }

    /**
     * Override the root image to tailor it to configuration compares
     *  
     */
    protected Image getRootNodeImage() {
        return ConfigComparisonJobsImageRegistry.getImage(ConfigComparisonJobsImageRegistry.ICON_ROOT_NODE);
    }

}
