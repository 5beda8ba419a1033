package com.lanronia.change.config.jobs.explorer.provider;

import com.lanronia.change.config.jobs.explorer.model.ConfigComparisonJobsExplorerModel;
import com.lanronia.change.jobs.explorer.model.IChangeComparisonJobsExplorerModel;
import com.lanronia.change.jobs.explorer.provider.ChangeComparisonJobsContentProvider;

/**
 * Config change jobs content provider implementation
 *
 */
public class ConfigComparisonJobsContentProvider extends ChangeComparisonJobsContentProvider {

    /**
     * Used to denote the populate job family
     */
    public static final String POPULATE_JOB_FAMILY = Messages.ConfigComparisonJobsContentProvider_POPULATION_FAMILY_NAME;

    /**
     * Default constructor
     */
    public ConfigComparisonJobsContentProvider() {
        // Binds to the shared explorer model instance.
        this(ConfigComparisonJobsExplorerModel.getInstance());
    }

    /**
     * Constructor that specifies the config compare job model
     * 
     * @param model the model
     */
    public ConfigComparisonJobsContentProvider(IChangeComparisonJobsExplorerModel model) {
        super();
        this.model = model;
        // Registers this provider as a model listener so model changes reach it. The model must be
        // assigned first and must not be null.
        this.model.addModelListener(this);
    }
}
