package com.lanronia.change.masker.ui.explorer.model;

import com.lanronia.change.dt.emf.model.shared.dt.IDataSource;

/**
 * Tree node wrapping one flat file data source under the Flat File Sources folder; a null source
 * gives an empty name.
 */
public class FlatFileExplorerNode extends AbstractMaskerGroupNode
{
	/** the flat file data source shown by this node */
    private IDataSource model = null;
    /** ctor */
    public FlatFileExplorerNode(IDataSource ds) {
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
     * @return the inner model object
     */
    @Override
    public Object getModelObject()
    {
    	return model;
    }
}
