package com.lanronia.change.common.editor.workflow.ui;

import com.lanronia.change.common.editor.workflow.util.WorkflowResourceDepot;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;

/** Used to display a vertical line that divides the workflow page labels in the toolbar. */
public class DividerCanvas extends Canvas {

    /**
     * Constructor.
     * 
     * @param parent
     * @param resourceDepot
     */
    public DividerCanvas(final Composite parent, final WorkflowResourceDepot resourceDepot) {
        // init
        super(parent, SWT.NONE);

        // default background to the color
        this.setBackground(resourceDepot.getDividerColor());
    }
}
