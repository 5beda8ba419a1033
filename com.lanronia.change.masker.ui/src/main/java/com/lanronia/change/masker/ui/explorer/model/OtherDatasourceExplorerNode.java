package com.lanronia.change.masker.ui.explorer.model;

import com.lanronia.change.dt.emf.model.shared.dt.masker.OtherDataSource;

/**
 * Tree node wrapping one other data source; a null source is accepted and shows an empty name.
 */
public class OtherDatasourceExplorerNode extends AbstractMaskerGroupNode
{
	/** the other data source shown by this node */
    private OtherDataSource model = null;
    /** ctor */
    public OtherDatasourceExplorerNode(OtherDataSource ds) {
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
