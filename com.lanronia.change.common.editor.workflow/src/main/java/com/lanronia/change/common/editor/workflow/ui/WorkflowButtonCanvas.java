package com.lanronia.change.common.editor.workflow.ui;

import com.lanronia.change.common.editor.workflow.util.WorkflowResourceDepot;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.forms.editor.IFormPage;

/** Canvas that contains the page transition symbol. */
public class WorkflowButtonCanvas extends AbstractBackdroppedCanvas implements MouseListener {

    /**
     * Used to indicate the transitional state of the button.
     * 
     */
    private enum EButtonState {
        /** No state change is in motion. */
        INACTIVE,
        /** Mouse Down. */
        PRESSED,
        /** State indicating current page is this page. */
        SELECTED
    }

    /** Current state of the button. */
    private EButtonState buttonState = EButtonState.INACTIVE;

    /**
     * Rendering cache.
     * 
     */
    private WorkflowResourceDepot resourceDepot;

    /**
     * Used to notify the workflow of state changes in the button.
     * 
     */
    private WorkflowCanvas workflowCanvas;

    private IFormPage formPage;

    private int requiredWidth = 0;

    /**
     * Constructor.
     * 
     * @param parent
     * @param resourceDepot
     * @param formPage
     */
    public WorkflowButtonCanvas(final WorkflowCanvas parent, final WorkflowResourceDepot resourceDepot,
            final IFormPage formPage) {
        // init
        super(parent);

        // Kept so that the measured title width can be reported back to the bar.
        this.workflowCanvas = parent;

        // rendering resources
        this.resourceDepot = resourceDepot;

        this.setFormPage(formPage);

        // listeners
        this.addMouseListener(this);

        // Starts unselected: blue background and a hand cursor.
        setSelected(false);
    }

    /** Updates the form page that this page represents */
    public void setFormPage(final IFormPage formPage) {
        this.formPage = formPage;
        this.setToolTipText(formPage.getTitle());

        this.redraw();
    }

    public IFormPage getFormPage() {
        return formPage;
    }

    /** Indicates that the page is currently being interacted with */
    public void setSelected(final boolean isSelected) {
        // The selected page gets the default cursor because mouseDown and mouseUp ignore clicks on
        // it.
        if (isSelected) {
            buttonState = EButtonState.SELECTED;
            this.setImage(WorkflowEditorImageRegistry.BACKGROUND_ORANGE.getImage());
            this.setCursor(null);
        }
        else {
            buttonState = EButtonState.INACTIVE;
            this.setImage(WorkflowEditorImageRegistry.BACKGROUND_BLUE.getImage());
            this.setCursor(resourceDepot.getHandCursor());
        }
    }

    /** {@inheritDoc} */
    protected void paintOverlays(final PaintEvent e) {
        // rendering resources
        Image arrow = null;
        if (buttonState == EButtonState.SELECTED) {
            arrow = WorkflowEditorImageRegistry.ARROW_ORANGE.getImage();
        }
        else {
            arrow = WorkflowEditorImageRegistry.ARROW_GREEN_NORMAL.getImage();
        }
        // The arrow sits at x = 2. The title starts at x = 21, leaving room for the arrow.
        e.gc.drawImage(arrow, 2, 9);

        if (buttonState == EButtonState.SELECTED) {
            e.gc.setForeground(resourceDepot.getSelectedFontColor());
        }
        else {
            e.gc.setForeground(resourceDepot.getFontColor());
        }
        e.gc.setFont(resourceDepot.getFont());
        e.gc.drawText(formPage.getTitle(), 21, 9, SWT.DRAW_TRANSPARENT);

        // calculate text size
        int width = 21 + e.gc.stringExtent(formPage.getTitle()).x + 5;
        // Reports only on change. Each report lays out the bar again, so reporting on every paint
        // would relayout endlessly.
        if (requiredWidth != width) {
            requiredWidth = width;

            // notify the workflow
            workflowCanvas.buttonWidthChanged(this, requiredWidth);
        }
    }

    /** {@inheritDoc} */
    public void mouseDoubleClick(MouseEvent e) {
        // noop - required by the MouseListener interface
    }

    /** {@inheritDoc} */
    public void mouseDown(MouseEvent e) {
        // the selected page ignores clicks
        if (buttonState != EButtonState.SELECTED) {
            // The inverted background shows the button as pressed until mouseUp.
            this.buttonState = EButtonState.PRESSED;
            this.setImage(WorkflowEditorImageRegistry.BACKGROUND_BLUE_INVERT.getImage());
        }
    }

    /** {@inheritDoc} */
    public void mouseUp(MouseEvent e) {
        // the selected page ignores clicks
        if (buttonState != EButtonState.SELECTED) {
            this.buttonState = EButtonState.INACTIVE;
            this.setImage(WorkflowEditorImageRegistry.BACKGROUND_BLUE.getImage());

            // The page is activated on release, not on press.
            formPage.getEditor().setActivePage(formPage.getId());
        }
    }

    /** {@inheritDoc} */
    public void dispose() {
        super.dispose();
    }

}
