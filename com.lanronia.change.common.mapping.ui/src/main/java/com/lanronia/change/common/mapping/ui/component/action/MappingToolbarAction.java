/*
 * Base for toolbar actions that act on a tree viewer supplied later through setTreeViewer.
 */
package com.lanronia.change.common.mapping.ui.component.action;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.TreeViewer;

public abstract class MappingToolbarAction extends Action {

    /**
     * Null until setTreeViewer is called; subclasses check it before use.
     */
    protected TreeViewer treeViewer;

    public MappingToolbarAction(final String name, final int style) {
        super(name, style);
    }

    public void setTreeViewer(final TreeViewer treeViewer) {
        this.treeViewer = treeViewer;
    }
}
