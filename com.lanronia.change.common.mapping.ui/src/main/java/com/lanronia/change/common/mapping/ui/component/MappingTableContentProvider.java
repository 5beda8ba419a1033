package com.lanronia.change.common.mapping.ui.component;

import com.lanronia.change.common.mapping.model.IMappableData;
import com.lanronia.change.common.mapping.model.IMappingNode;

import java.util.Collection;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content provider for the table part of the mapping page showing the source
 * nodes and their mapping values in separate columns.
 * 
 */
public class MappingTableContentProvider implements ITreeContentProvider {

    public MappingTableContentProvider() {
        super();
    }

    /**
     * gets an array of the children for the specified element.
     */
    @Override
    public Object[] getChildren(Object parent) {
        // Casts without a check, so every element except the viewer input must be an IMappingNode.
        IMappingNode<?> node = (IMappingNode<?>) parent;
        return node.getChildren().toArray();
    }

    /**
     * gets the parent of the element or null if it has none.
     */
    @Override
    public Object getParent(Object child) {
        IMappingNode<?> node = (IMappingNode<?>) child;
        return node.getParent();
    }

    /**
     * checks whether the Object has children.
     */
    @Override
    public boolean hasChildren(Object parent) {
        // Unlike the other methods, this one checks the type, so any other object simply has no
        // children.
        if (parent instanceof IMappingNode) {
            IMappingNode<?> item = (IMappingNode<?>) parent;
            return item.hasChildren();
        }
        return false;
    }

    /**
     * gets the elements contained in the tab's table viewer.
     */
    @Override
    public Object[] getElements(Object parent) {
        // The input must be a MappingCompositeModel whose input is already set. The rows are the
        // children of the source node, so the source node itself is not shown.
        MappingCompositeModel model = (MappingCompositeModel) parent;

        IMappableData<?> mappableData = model.getInput().getMappableData();
        Collection<?> children = mappableData.getSource().getChildren();
        // Returns an IMappingNode array sized exactly to the children.
        return children.toArray(new IMappingNode[children.size()]);
    }

    /**
     * Nothing to release, since no state is held.
     */
    @Override
    public void dispose() {}

    @Override
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}

}
