package com.lanronia.change.masker.ui.explorer.model;

import com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionList;

/**
 * Tree node wrapping one selection list under the Selection Lists folder; a null list is accepted
 * and shows an empty name.
 */
public class SelectionListExplorerNode extends AbstractMaskerGroupNode
{
	/** the selection list shown by this node */
    private SelectionList model = null;
    /** ctor */
    public SelectionListExplorerNode(SelectionList ds) {
        model = ds;
    }
    /**
     * @return the name of the selection list, or an empty string if there is none
     */
    public String getName()
    {
        if (model != null)
        	return model.getName();
        return "";
    }
    /**
     * @return the selection list
     */
    public SelectionList getSelectionList(){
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
