package com.lanronia.change.data.jobs.explorer.provider;

import com.lanronia.change.data.jobs.explorer.model.DataComparisonJobsExplorerModel;
import com.lanronia.change.jobs.explorer.model.IChangeComparisonJobsExplorerModel;
import com.lanronia.change.jobs.explorer.provider.ChangeComparisonJobsContentProvider;

/**
 * This class provides the contents of a ComparisonJobsExplorer.  That is, it provides 
 * all the data jobs and folders in the model to the explorer. It makes use of the 
 * TreeNodes within the model to do this.  In this case, the TreeNodes really represent
 * the data comparison jobs that would be returned to the tree viewer.
 * 
 */
public class DataComparisonJobsContentProvider extends ChangeComparisonJobsContentProvider
{

    /**
     * Constructor
     */
    public DataComparisonJobsContentProvider()
    {
        // Uses the shared singleton model, so every provider built this way observes the same
        // model.
        this(DataComparisonJobsExplorerModel.getInstance());
    }
    
    /**
     * Constructor
     * 
     * @param model the model for this provider 
     */
    public DataComparisonJobsContentProvider(IChangeComparisonJobsExplorerModel model)
    {
        super();
        // The model must be non-null because addModelListener is called on it. Registering makes
        // model changes reach this provider.
        this.model = model;
        this.model.addModelListener(this);
    }

}
