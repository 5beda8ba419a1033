package com.lanronia.change.masker.datasources.model;

import com.lanronia.change.masker.datasources.DatasourcesImageRegistry;

import org.eclipse.swt.graphics.Image;

/**
 * This class forms the root flat file tree node.
 *  
 *
 */
public class FlatFileDatasourcesTreeObject extends AbstractTreeNode
{

	/**
	 *  Constructor.
	 */
	public FlatFileDatasourcesTreeObject() {
		super();
	}
    
	/**
	 * Constructor
	 * @param userObject
	 * 		  Object describing this node.
	 */
    public FlatFileDatasourcesTreeObject(Object userObject)
    {
        // The empty user object set by super() is replaced here. A null argument makes toString
        // and getDisplayText return "".
        super();
        setUserObject(userObject);
    }
    
    /**
     * Every instance shows the same flat file datasources icon.
     */
    public Image getImage()
    {
        return DatasourcesImageRegistry.
        getImage(DatasourcesImageRegistry.ICON_FF_DATASOURCES);
    }
}
