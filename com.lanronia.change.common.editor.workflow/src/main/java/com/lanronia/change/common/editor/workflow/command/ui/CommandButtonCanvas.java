package com.lanronia.change.common.editor.workflow.command.ui;

import com.lanronia.change.common.editor.workflow.command.IWorkflowCommand;
import com.lanronia.change.common.editor.workflow.command.IWorkflowCommandListener;
import com.lanronia.change.common.editor.workflow.ui.AbstractBackdroppedCanvas;
import com.lanronia.change.common.editor.workflow.ui.WorkflowEditorImageRegistry;
import com.lanronia.change.common.editor.workflow.util.WorkflowResourceDepot;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

/**
 * <p>
 * A {@link CommandButtonCanvas} is a small Canvas which is displays the small
 * image associated with an {@link IWorkflowCommand}.
 */
class CommandButtonCanvas extends AbstractBackdroppedCanvas implements MouseListener, MouseTrackListener,
        IWorkflowCommandListener {

    /** Denotes the current state of the button */
    private enum EButtonState {
        /**
         * HOVER and PRESSED are entered only while the command is enabled; stateChanged always
         * drops back to INACTIVE.
         */
        INACTIVE, PRESSED, HOVER
    }

    /** The current state of the button {@link EButtonState#INACTIVE} is default */
    private EButtonState buttonState = EButtonState.INACTIVE;

    /** The command this button is tied for */
    private IWorkflowCommand command = null;

    /** A depot to resources */
    private WorkflowResourceDepot resourceDepot = null;

    /**
     * <p>
     * Creates a new instance of the button for the specified
     * {@link IWorkflowCommand}
     * 
     * @param parent
     *            the parent
     * @param command
     *            the command for which this is a button
     */
    public CommandButtonCanvas(Composite parent, WorkflowResourceDepot resourceDepot, IWorkflowCommand command) {
        super(parent);
        this.resourceDepot = resourceDepot;
        this.command = command;

        // The tooltip is read here once and again on each stateChanged, so a command that changes
        // its tooltip must notify its listeners.
        setToolTipText(command.getTooltip());
        setImage(WorkflowEditorImageRegistry.BACKGROUND_GRAY.getImage());

        addMouseListener(this);
        addMouseTrackListener(this);
        setCursor(resourceDepot.getHandCursor());

        // This registration is undone in dispose; until then the command holds a reference to this
        // canvas.
        command.addWorkflowCommandListener(this);
    }

    /**
     * <p>
     * Returns the required display width of the command button. This method
     * looks at left and right margin sizes of the button overlay image to
     * determine the required minimum size.
     * 
     * @return the required display width of the command button
     */
    public int getRequiredWidth() {
        // NOTE: The 8 here specifies 4 pixels on the left and 4 pixels on the
        // right side from the image
        return command.getNormalImage().getBounds().width + 8;
    }

    /**
     * <p>
     * Draws the command button on the {@link Canvas}
     */
    @Override
    public void paintOverlays(PaintEvent e) {
        // Temp variable to hold image which we are going to draw
        Image image = null;
        // A disabled command always shows its disabled image whatever buttonState holds, so a
        // state left over from before disabling is never drawn.
        if (command.isEnabled()) {
            if (buttonState == EButtonState.HOVER) {
                // This is the case when user is just moving over the image
                image = command.getHoverImage();
            } else if (buttonState == EButtonState.PRESSED) {
                // This is the case when the user has pressed the button
                image = command.getPressedImage();
            } else {
                // This is the case when the user has just sitting on the button
                // without even passing over the button
                image = command.getNormalImage();
            }
        } else {
            // This is the state when the command is disabled
            image = command.getDisabledImage();
        }

        // Get the appropriate dimensions to display the image in the canvas
        int x = (this.getSize().x - image.getBounds().width) / 2;
        // Centres the image with integer division: a 24x24 canvas and a 16x16 image give x = y =
        // 4. An odd leftover puts the extra pixel on the right or bottom; an image larger than the
        // canvas gives a negative offset and is clipped on both sides.
        int y = (this.getSize().y - image.getBounds().height) / 2;

        // Draw the image in the set position
        e.gc.drawImage(image, x, y);
    }

    /***************************************************************************
     * Mouse Listener Methods
     */

    /**
     * <p>
     * Noop - unused
     * 
     * @see org.eclipse.swt.events.MouseListener#mouseDoubleClick(org.eclipse.swt.events.MouseEvent)
     */
    @Override
    public void mouseDoubleClick(MouseEvent e) {
        // NOOP - unused
    }

    /**
     * <p>
     * Handles setting the display of the button when the user clicks on the
     * button. Sets the display state to {@link EButtonState#PRESSED}
     * 
     * @param e
     *            the {@link MouseEvent} which occurred
     * 
     * @see org.eclipse.swt.events.MouseListener#mouseDown(org.eclipse.swt.events.MouseEvent)
     */
    @Override
    public void mouseDown(MouseEvent e) {
        // A disabled command ignores presses; its state stays as it was.
        if (command.isEnabled()) {
            buttonState = EButtonState.PRESSED;
            redraw();
        }
    }

    /**
     * <p>
     * Handles setting the display of the button when the user releases the mouse
     * click after clicking on the button.
     * 
     * @param e
     *            the {@link MouseEvent} which occurred
     * 
     * @see org.eclipse.swt.events.MouseListener#mouseUp(org.eclipse.swt.events.MouseEvent)
     */
    @Override
    public void mouseUp(MouseEvent e) {
        if (command.isEnabled()) {
            // The pointer is still over the button after release, so it returns to HOVER rather
            // than INACTIVE.
            buttonState = EButtonState.HOVER;
            redraw();
            // run comes after the state change, so a stateChanged raised during run resets the
            // state to INACTIVE, and that wins over HOVER.
            command.run();
        }
    }

    /**
     * <p>
     * Handles setting the state of the button on mouse enter. Sets the state
     * of the button display to {@link EButtonState#HOVER}
     * 
     * @see org.eclipse.swt.events.MouseTrackListener#mouseEnter(org.eclipse.swt.events.MouseEvent)
     */
    @Override
    public void mouseEnter(MouseEvent e) {
        // Do not do anything if the command is disabled
        if (command.isEnabled()) {
            buttonState = EButtonState.HOVER;
            redraw();
        }
    }

    /**
     * <p>
     * Handles setting the state of the button on mouse exit. Sets the state
     * of the button display to {@link EButtonState#INACTIVE}
     * 
     * @see org.eclipse.swt.events.MouseTrackListener#mouseExit(org.eclipse.swt.events.MouseEvent)
     */
    @Override
    public void mouseExit(MouseEvent e) {
        // Do not do anything if the command is disabled
        if (command.isEnabled()) {
            // When disabled the state is left unchanged; painting ignores it and the next
            // stateChanged resets it.
            buttonState = EButtonState.INACTIVE;
            redraw();
        }
    }

    /**
     * <p>
     * Noop - unused
     * 
     * @see org.eclipse.swt.events.MouseTrackListener#mouseHover(org.eclipse.swt.events.MouseEvent)
     */
    @Override
    public void mouseHover(MouseEvent e) {
        // NOOP - unused
    }

    /**
     * <p>
     * Called when the canvas is being disposed. In addition to disposing of the
     * normal things, this method removes itself as a listener to the command it
     * is tied to.
     * 
     * @see org.eclipse.swt.widgets.Widget#dispose()
     */
    @Override
    public void dispose() {
        super.dispose();
        // Removed after super.dispose; a stateChanged arriving in between is ignored by its
        // isDisposed check.
        command.removeWorkflowCommandListener(this);
    }

    /***************************************************************************
     * IWorkflowCommandListener Methods
     */

    /**
     * <p>
     * Called by command when its state has changed and this listener needs to
     * take the appropriate action.
     * 
     * @see com.lanronia.change.common.editor.workflow.command.IWorkflowCommandListener#stateChanged(com.lanronia.change.common.editor.workflow.command.IWorkflowCommand)
     */
    @Override
    public void stateChanged(IWorkflowCommand command) {
        // The command can outlive this canvas, so callbacks after disposal must not touch the
        // widget.
        if (!isDisposed()) {
            // Resets any HOVER or PRESSED state so a re-enabled button starts from its normal
            // image.
            buttonState = EButtonState.INACTIVE;
            setToolTipText(command.getTooltip());
            if (command.isEnabled()) {
                setCursor(resourceDepot.getHandCursor());
            } else {
                // A null cursor returns the canvas to the default cursor, so a disabled button no
                // longer looks clickable.
                setCursor(null);
            }
            redraw();
        }
    }

}
