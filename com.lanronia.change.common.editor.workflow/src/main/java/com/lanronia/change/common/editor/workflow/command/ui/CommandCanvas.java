package com.lanronia.change.common.editor.workflow.command.ui;

import com.lanronia.change.common.editor.workflow.command.IWorkflowCommand;
import com.lanronia.change.common.editor.workflow.ui.AbstractBackdroppedCanvas;
import com.lanronia.change.common.editor.workflow.ui.WorkflowCanvas;
import com.lanronia.change.common.editor.workflow.ui.WorkflowEditorImageRegistry;
import com.lanronia.change.common.editor.workflow.util.WorkflowResourceDepot;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Canvas;

/**
 * <p>
 * The {@link CommandCanvas} is a simple {@link Canvas} which contains
 * {@link CommandButtonCanvas}s. The {@link CommandCanvas} lays each of its
 * {@link CommandButtonCanvas}s translucently over the {@link WorkflowCanvas}.
 */
public class CommandCanvas extends AbstractBackdroppedCanvas implements PaintListener {

    /** This is the final required size of all the command buttons */
    private int requiredWidth = 0;

    /**
     * <p>
     * Creates a new instance of {@link CommandCanvas} to contain the specified
     * {@link IWorkflowCommand}s. If more than one command is specified, this
     * {@link CommandCanvas} lays out the {@link CommandButtonCanvas}s in
     * horizontal fashion.
     * <p>
     * The height of this {@link Canvas} is based on the required height of the
     * {@link WorkflowCanvas}.
     * <p>
     * In addition to displaying the list of {@link IWorkflowCommand}s, this
     * creates a "filler" {@link Canvas} on the left side of the
     * {@link CommandCanvas} so that its essentially
     * pushes all the command icons to the far right end of the
     * {@link CommandCanvas}.
     * 
     * @param parent
     *            the parent {@link Canvas}
     * @param resourceDepot
     *            a depot for resources
     * @param commands
     *            the commands
     */
    public CommandCanvas(WorkflowCanvas parent, WorkflowResourceDepot resourceDepot, List<IWorkflowCommand> commands) {
        super(parent);
        setImage(WorkflowEditorImageRegistry.BACKGROUND_GRAY.getImage());

        // Modify the layout manager ...
        int columnCount = 1; // We always have at least one
        // One column for the filler plus one per command; a null list leaves only the filler.
        if (commands != null) {
            columnCount = columnCount + commands.size();
        }

        // Columns are not made equal width, so the filler can take all the slack while each button
        // keeps its own width hint.
        GridLayout gridLayout = new GridLayout(columnCount, false);
        // All spacing and margins are zero so the laid-out buttons occupy exactly requiredWidth;
        // any spacing here would not be counted in it.
        gridLayout.horizontalSpacing = 0;
        gridLayout.verticalSpacing = 0;
        gridLayout.marginBottom = 0;
        gridLayout.marginHeight = 0;
        gridLayout.marginLeft = 0;
        gridLayout.marginRight = 0;
        gridLayout.marginTop = 0;
        gridLayout.marginWidth = 0;
        setLayout(gridLayout);

        // No matter what the requested command size is, we always create a
        // filler...
        Canvas filler = new Canvas(this, SWT.NONE);
        // The filler only takes up space; drawing on it is suspended.
        filler.setRedraw(false);
        GridData fillerData = new GridData();
        // Grabbing the excess width pushes every button to the right edge.
        fillerData.grabExcessHorizontalSpace = true;
        fillerData.grabExcessVerticalSpace = false;
        fillerData.horizontalAlignment = GridData.FILL;
        fillerData.verticalAlignment = GridData.FILL;
        fillerData.horizontalIndent = 0;
        fillerData.verticalIndent = 0;
        // Filler and buttons all take the parent's required height, so the row is as tall as the
        // workflow canvas.
        fillerData.heightHint = parent.getRequiredHeight();
        // Seven pixels is the filler's width hint; it is not added to requiredWidth.
        fillerData.widthHint = 7;
        filler.setLayoutData(fillerData);

        // Requested Width is initially zero
        requiredWidth = 0;

        // Now add all the commands
        if (commands != null) {
            for (IWorkflowCommand command : commands) {
                CommandButtonCanvas button = new CommandButtonCanvas(this, resourceDepot, command);
                GridData data = new GridData();
                data.grabExcessHorizontalSpace = false;
                data.grabExcessVerticalSpace = false;
                data.horizontalAlignment = GridData.FILL;
                data.verticalAlignment = GridData.FILL;
                data.horizontalIndent = 0;
                data.verticalIndent = 0;
                data.heightHint = parent.getRequiredHeight();
                // The hint is the button image width plus 8, e.g. a 16-pixel image gives 24.
                data.widthHint = button.getRequiredWidth();
                button.setLayoutData(data);

                // Increment the requested width by the button size
                requiredWidth = requiredWidth + button.getRequiredWidth();
            }
        }
    }

    /**
     * <p>
     * Returns the total required width of all the {@link CommandButtonCanvas}s
     * which are inside this {@link CommandCanvas}.
     * 
     * @return the total required width of the {@link CommandButtonCanvas}s
     */
    public int getRequiredWidth() {
        return requiredWidth;
    }

    /**
     * <p>
     * Noop - unused
     * 
     * @see com.lanronia.change.common.editor.workflow.ui.AbstractBackdroppedCanvas#paintOverlays(org.eclipse.swt.events.PaintEvent)
     */
    protected void paintOverlays(PaintEvent e) {
        // Noop - Unused
    }

}
