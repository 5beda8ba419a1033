package com.lanronia.change.common.mapping.ui.component.action;

import com.lanronia.change.common.mapping.ui.CommonMappingImageRegistry;

import org.eclipse.jface.action.IAction;

public class ExpandAction extends MappingToolbarAction {

    /**
     * Toolbar push button that expands the whole mapping tree.
     */
    public ExpandAction() {
        super(Messages.ExpandAction_Name, IAction.AS_PUSH_BUTTON);
        setToolTipText(Messages.ExpandAction_Tooltip);
        setImageDescriptor(CommonMappingImageRegistry.getImageDescriptor(CommonMappingImageRegistry.ICON_EXPAND));
    }

    public void run() {
        // Does nothing until setTreeViewer has been called.
        if (treeViewer != null) {
            treeViewer.expandAll();
        }
    }
}
