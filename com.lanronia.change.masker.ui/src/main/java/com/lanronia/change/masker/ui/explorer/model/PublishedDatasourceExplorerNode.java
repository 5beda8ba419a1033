package com.lanronia.change.masker.ui.explorer.model;

import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;

/**
 * Tree node wrapping one published data source under the Masked Data Sources folder; the content
 * provider sets its project after construction.
 */
public class PublishedDatasourceExplorerNode extends AbstractMaskerGroupNode
{
	/** the published data source shown by this node */
    private PublishedDataSource model = null;
    /** ctor */
    public PublishedDatasourceExplorerNode(PublishedDataSource ds) {
        model = ds;
    }
    /**
     * @return the name of the data source, or an empty string if there is none
     */
    public String getName()
    {
        if (model != null)
        	return model.getName();
        return "";
    }
    /**
     * @return the published data source
     */
    public PublishedDataSource getPublishedDatasource(){
    	// Same object as getModelObject, but typed.
    	return model;
    }
    /**
     * @return the inner model object
     */
    @Override
    public Object getModelObject()
    {
    	return model;
    }
}
