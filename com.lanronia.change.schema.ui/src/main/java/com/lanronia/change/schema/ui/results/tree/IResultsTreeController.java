package com.lanronia.change.schema.ui.results.tree;

import com.lanronia.change.common.ui.viewers.ChangeCheckedTreeViewer;
import com.lanronia.change.schema.emf.jobs.model.results.AbstractResultNode;

import java.util.Collection;

import org.eclipse.jface.action.IMenuListener;

/**
 * Common API for the tree of the comparison/refinements viewer.
 *
 */
public interface IResultsTreeController {

    /**
     * Setter for the tree viewer associated with the given controller.
     * 
     * @param treeViewer the tree viewer associated wit the controller
     */
    void setTreeViewer(ChangeCheckedTreeViewer treeViewer);

    /**
     * Get a listener to enable drop down menu in the tree of the
     * refinements/comparison viewer.
     * 
     * @param menuText  the text that will appear inside the drop down menu
     * @param menuId the unique id of the associated menu
     * @return a {@link IMenuListener} instance that will populate the menu on the tree;
     * if no menu is to be added on the tree part, this method will return null
     */
    IMenuListener createMenuListener(String menuText, String menuId);

    /**
     * Ensures that the associated table will be properly updated as update in the tree happen.
     * 
     * @param checkedNodes a collection of nodes that need to be updated
     */
    void notifyTableCheckstateChanged(Collection<AbstractResultNode<?>> checkedNodes);

}
