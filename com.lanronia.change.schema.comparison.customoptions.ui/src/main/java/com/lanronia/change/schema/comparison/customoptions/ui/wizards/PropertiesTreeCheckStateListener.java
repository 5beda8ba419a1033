/*
 * Keeps the properties tree in a tri-state form. Checking or unchecking an item gives its whole
 * subtree the same state. Then each ancestor, up to the top, becomes fully checked, grayed-checked
 * or unchecked according to its children. notifyCheckStateChanged runs the same steps for changes
 * made in code.
 */
package com.lanronia.change.schema.comparison.customoptions.ui.wizards;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;

public class PropertiesTreeCheckStateListener implements ICheckStateListener {
    private CheckboxTreeViewer viewer;

    public PropertiesTreeCheckStateListener(CheckboxTreeViewer viewer) {
        this.viewer = viewer;
    }

    public void checkStateChanged(CheckStateChangedEvent event) {
        if (!(event.getElement() instanceof PropertyTreeItem)) {
            return;
        }
        notifyCheckStateChanged((PropertyTreeItem) event.getElement(), event.getChecked());
    }

    public void notifyCheckStateChanged(PropertyTreeItem element, boolean checked) {
        if (null == element) {
            return;
        }

        // The item's own state is set before handleParent runs, because handleParent reads the
        // children's states.
        viewer.setGrayChecked(element, false);
        viewer.setChecked(element, checked);
        viewer.setSubtreeChecked(element, checked);
        handleParent(element.getParent(), checked);
        // handleChildren then clears the gray flag from descendants that are still grayed.
        handleChildren(element.getChildren(), checked);
    }

    private void handleParent(PropertyTreeItem parent, boolean checked) {
        if(checked) {
            // Parent should be grayed checked while any of it's children is  checked
            while (null != parent) {
                // Each ancestor is first grayed-checked, then promoted to fully checked if every
                // child is checked and not grayed. For example, with child A checked and child B
                // just checked, the parent becomes fully checked, and its own parent is judged
                // with the parent no longer grayed.
                viewer.setGrayChecked(parent, true);
                if(allNodesSelected(parent.getChildren())) {
                    viewer.setGrayChecked(parent, false);
                    viewer.setChecked(parent, true);
                }
                parent = parent.getParent();
            }
        } else {
            // Affect parent only if all nodes are unselected
            while (null != parent) {
                final Object[] children = parent.getChildren();
                // A grayed child still counts as checked, so a parent is cleared only when none of
                // its children has a check. Otherwise the parent is grayed unless every child is
                // fully checked.
                if(allNodesDeselected(children)) {
                    viewer.setGrayChecked(parent, false);
                    viewer.setChecked(parent, false);
                } else {
                    if(!allNodesSelected(children)) {
                        viewer.setGrayChecked(parent, true);
                    }
                }
                parent = parent.getParent();                
            }
        }
    }

    private void handleChildren(Object[] children, boolean checked) {
        for (Object child : children) {
            // Recursion follows only grayed children; the descendants of a child that is not
            // grayed keep their state.
            if (viewer.getGrayed(child)) {
                viewer.setGrayChecked(child, false);
                viewer.setChecked(child, checked);
                if (((PropertyTreeItem) child).getChildren().length > 0) {
                    handleChildren(((PropertyTreeItem) child).getChildren(), checked);
                }
            }
        }
    }
    
    private boolean allNodesSelected(Object[] children)
    {
        // An empty array yields true, as it also does in allNodesDeselected.
        for (Object object : children) {
            if(!viewer.getChecked(object) || viewer.getGrayed(object)) {
                return false;
            }
        }
        return true;

    }
    
    private boolean allNodesDeselected(Object[] children)
    {
        for (Object object : children) {
            if(viewer.getChecked(object)) {
                return false;
            }
        }
        return true;

    }
}
