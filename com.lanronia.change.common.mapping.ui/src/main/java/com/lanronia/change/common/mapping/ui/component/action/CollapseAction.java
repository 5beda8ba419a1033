package com.lanronia.change.common.mapping.ui.component.action;

import com.lanronia.change.common.mapping.ui.CommonMappingImageRegistry;

import org.eclipse.jface.action.IAction;

public class CollapseAction extends MappingToolbarAction {

    /**
     * Toolbar push button that collapses the whole mapping tree.
     */
    public CollapseAction() {
        super(Messages.CollapseAction_Name, IAction.AS_PUSH_BUTTON);
        setToolTipText(Messages.CollapseAction_Tooltip);
        setImageDescriptor(CommonMappingImageRegistry.getImageDescriptor(CommonMappingImageRegistry.ICON_COLLAPSE));
    }

    public void run() {
        // Does nothing until setTreeViewer has been called.
        if (treeViewer != null) {
            treeViewer.collapseAll();
        }
    }
}
