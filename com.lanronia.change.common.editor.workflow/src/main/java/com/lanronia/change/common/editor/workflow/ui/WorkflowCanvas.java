/*
 * Draws the workflow bar above the editor's pages. In NORMAL mode it shows one button per form
 * page, each followed by a 1-pixel divider; in SMALL mode it shows a read-only combo instead. In
 * both modes a CommandCanvas sits at the right end. setPages listens for title changes on each
 * page, and updateView disposes every child and rebuilds the bar for the current mode. Buttons
 * report their painted width through buttonWidthChanged, calculateNormalWidth sums the children's
 * width hints, and checkMode compares that sum with the bar width to switch modes on resize.
 * Clicking a button or picking a combo entry activates the matching page in the editor.
 */
package com.lanronia.change.common.editor.workflow.ui;

import com.lanronia.change.common.editor.workflow.WorkflowFormEditor;
import com.lanronia.change.common.editor.workflow.command.ui.CommandCanvas;
import com.lanronia.change.common.editor.workflow.util.WorkflowResourceDepot;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IPropertyListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.forms.editor.IFormPage;

public class WorkflowCanvas extends AbstractBackdroppedCanvas implements ControlListener,
        SelectionListener, IPropertyListener {
    /**
     * SMALL shows the combo; NORMAL shows the button row.
     */
    private enum EMode {
        SMALL, NORMAL
    };

    /** photoshopped constant height. */
    private static final int HEIGHT = 34;

    /* the rendering cache. */
    private WorkflowResourceDepot resourceDepot = null;

    /**
     * Stays null until setPages or updateView sets it. Combo entries are added in this order, so
     * widgetSelected maps a combo index straight back into this list.
     */
    private List<IFormPage> pages = null;

    private EMode mode = EMode.NORMAL;

    /**
     * Sum of the children's width hints, measured only in NORMAL mode. The value is kept while
     * SMALL so checkMode can tell when the row fits again.
     */
    private int normalModeWidth = 0;
    
    /** Truncated version. */
    private Combo combo = null;
    
    /** Editor. */
    private WorkflowFormEditor workflowFormEditor; 

    /**
     * Constructor.
     * 
     * @param workflowFormEditor
     */
    public WorkflowCanvas(final Composite parent, final WorkflowFormEditor workflowFormEditor) {
        // init
        super(parent);

        // updateView asks the editor for its selected page and its workflow commands on every
        // rebuild.
        this.workflowFormEditor = workflowFormEditor;
        // rendering helper
        this.resourceDepot = new WorkflowResourceDepot(this);

        // initial state
        this.setImage(WorkflowEditorImageRegistry.BACKGROUND_BLUE.getImage());

        // listeners
        this.addControlListener(this);
    }

    public EMode getMode() {
        return mode;
    }

    /**
     * Rebuilds only on a real change, so the repeated checkMode calls on resize cost nothing while
     * the mode stays the same.
     */
    public void setMode(final EMode mode) {
        if (mode != this.mode) {
            this.mode = mode;
            updateView();
        }
    }

    public void setSelectedPage(final IFormPage page) {
        // walk through to find the button that corresponds to the edited page.
        for (final Control c : getChildren()) {
            // Only buttons are examined; dividers, the combo and the command canvas are skipped.
            // Matching is by page id, and page must not be null.
            if (c instanceof WorkflowButtonCanvas) {
                WorkflowButtonCanvas b = (WorkflowButtonCanvas) c;
                b.setSelected(b.getFormPage().getId().equals(page.getId()));
            }
        }

        // truncated tab layout
        if (combo != null && !combo.isDisposed()) {
            // Selects by the page's editor index, which lines up with the combo entries only when
            // pages is in editor order.
            combo.select(page.getIndex());
        }
    }

    /**
     * @param formpages
     *            pages to render the selectable buttons
     */
    public void setPages(final List<IFormPage> formpages) {
        // detach old listeners
        if (pages != null) {
            // Detaching from the old pages stops their title changes from rebuilding this bar.
            for (IFormPage page : pages) {
                page.removePropertyListener(this);
            }
        }

        // remember
        this.pages = formpages;

        // new listeners
        for (final IFormPage page : formpages) {
            // A title change on any of these pages reaches propertyChanged and rebuilds the bar.
            page.addPropertyListener(this);
        }

        // render in normal mode
        this.mode = EMode.NORMAL;
        // Mode is forced to NORMAL so the buttons are built and can be measured; checkMode may
        // then fall back to SMALL. Until a button paints, its widthHint is SWT.DEFAULT (-1), so
        // this first sum is low and is corrected through buttonWidthChanged.
        updateView();
        calculateNormalWidth();
        checkMode();
    }

    private void updateView() {
        // clean up
        if (combo != null) {
            // The listener is removed here because the combo itself is disposed in the loop below
            // along with every other child.
            combo.removeSelectionListener(this);
            combo = null;
        }
        // Every child is disposed, including the command canvas, so widgets and layout data are
        // rebuilt from scratch on each call.
        for (final Control c : this.getChildren()) {
            c.dispose();
        }
        //protect the pages.
        if (pages == null) {
            // With an empty list the grid has a single column, holding only the command canvas.
            pages = new ArrayList<IFormPage>();
        }

        // create a new layout

        GridLayout gridLayout = new GridLayout(pages.size() * 2 + 1, false);
        // The grid has pages.size()*2+1 columns: one per button, one per divider and one for the
        // command canvas. For example, 3 pages give 7 columns. Zero spacing and margins make the
        // children fill the bar edge to edge.
        gridLayout.horizontalSpacing = 0;
        gridLayout.verticalSpacing = 0;
        gridLayout.marginBottom = 0;
        gridLayout.marginHeight = 0;
        gridLayout.marginLeft = 0;
        gridLayout.marginRight = 0;
        gridLayout.marginTop = 0;
        gridLayout.marginWidth = 0;
        this.setLayout(gridLayout);
        // Replaces the blue background set in the constructor.
        this.setImage(WorkflowEditorImageRegistry.BACKGROUND_GRAY.getImage());

        // build widgets
        if (mode == EMode.NORMAL) {
            for (final IFormPage page : pages) {
                // create the button
                WorkflowButtonCanvas button = new WorkflowButtonCanvas(this, this.resourceDepot,
                        page);

                // layout constraints
                GridData gridData = new GridData();
                gridData.grabExcessHorizontalSpace = false;
                gridData.grabExcessVerticalSpace = false;
                gridData.horizontalAlignment = SWT.FILL;
                gridData.verticalAlignment = SWT.FILL;
                gridData.horizontalIndent = 0;
                gridData.verticalIndent = 0;
                // Every child gets the same fixed bar height.
                gridData.heightHint = this.getRequiredHeight();
                button.setLayoutData(gridData);

                // A divider follows each button, including the last, which separates it from the
                // command canvas.
                addDivider();
            }
        }
        else {
            combo = new Combo(this, SWT.DROP_DOWN | SWT.READ_ONLY);
            
            for (final IFormPage page : pages) {
                // Titles are added in pages order, which widgetSelected depends on.
                combo.add(page.getTitle());
            }
            
            GridData gridData = new GridData();
            gridData.grabExcessHorizontalSpace = true;
            gridData.grabExcessVerticalSpace = false;
            gridData.horizontalAlignment = SWT.FILL;
            gridData.verticalAlignment = GridData.CENTER;
            gridData.horizontalIndent = 6;
            gridData.verticalIndent = 0;
            gridData.heightHint = this.getRequiredHeight();
            combo.setLayoutData(gridData);

            combo.addSelectionListener(this);
        }

        // select the editor's current page
        if (workflowFormEditor.getSelectedPage() != null && workflowFormEditor.getSelectedPage() instanceof IFormPage) {
        	// New buttons start unselected, so the editor's current page is highlighted again
        	// after each rebuild.
        	setSelectedPage((IFormPage) workflowFormEditor.getSelectedPage());
        }
        
    	// add command canvas
        CommandCanvas commandCanvas = new CommandCanvas(this, resourceDepot, workflowFormEditor.getWorkflowCommands());
        // The command canvas is created last, so it is the final child that getCommandCanvas looks
        // for. Its widthHint is its required width, which adds it to normalModeWidth.
        GridData gridData = new GridData();
        gridData.grabExcessHorizontalSpace = true;
        gridData.grabExcessVerticalSpace = false;
        // END alignment in a grabbing column pushes the command canvas to the right edge.
        gridData.horizontalAlignment = GridData.END;
        gridData.verticalAlignment = SWT.FILL;
        gridData.horizontalIndent = 0;
        gridData.verticalIndent = 0;
        gridData.heightHint = this.getRequiredHeight();
        gridData.widthHint = commandCanvas.getRequiredWidth();
        commandCanvas.setLayoutData(gridData);
        
        // Lays out and paints the rebuilt children at once instead of waiting for the next resize.
        super.layout();
        super.update();
        super.redraw();
    }

    /**
     * Draws a 1-pixel wide, vertical bar between buttons.
     */
    private void addDivider() {
        // create the button
        DividerCanvas divider = new DividerCanvas(this, this.resourceDepot);

        // layout constraints
        GridData gridData = new GridData();
        gridData.grabExcessHorizontalSpace = false;
        gridData.grabExcessVerticalSpace = false;
        gridData.horizontalAlignment = SWT.FILL;
        gridData.verticalAlignment = SWT.FILL;
        gridData.horizontalIndent = 0;
        gridData.verticalIndent = 0;
        gridData.heightHint = this.getRequiredHeight();
        // Each divider adds 1 pixel to normalModeWidth.
        gridData.widthHint = 1;
        divider.setLayoutData(gridData);
    }

    /** @return the fixed height of the workflow bar */
    public int getRequiredHeight() {
        return HEIGHT;
    }

    /** {@inheritDoc} */
    protected void paintOverlays(final PaintEvent e) {
        // noop
    }

    // ------------------------------------------
    // Overrides
    // ------------------------------------------

    /** {@inheritDoc} */
    public void dispose() {
        // Listeners are removed before disposal so later title changes do not reach a disposed
        // bar; the depot made for this canvas releases its resources too.
        if (pages != null) {
            for (IFormPage page : pages) {
                page.removePropertyListener(this);
            }
        }
        this.resourceDepot.disposeResources();
        super.dispose();
    }

    /** {@inheritDoc} */
    public void controlMoved(final ControlEvent e) {
        // A move also triggers the width check, the same as a resize.
        calculateNormalWidth();
        checkMode();
    }

    /** {@inheritDoc} */
    public void controlResized(final ControlEvent e) {
        calculateNormalWidth();
        checkMode();
    }

    /**
     * The cast relies on updateView giving every button a GridData. The bar is measured again, as
     * the width a button reports counts toward the NORMAL width; the mode is checked after the
     * button's paint, since a mode change disposes the button.
     */
    void buttonWidthChanged(final WorkflowButtonCanvas button, final int width) {
        ((GridData) button.getLayoutData()).widthHint = width;

        // Layout first applies the new widthHint, then the bar is measured again.
        this.layout();
        calculateNormalWidth();
        getDisplay().asyncExec(new Runnable() {
            public void run() {
                // By the time the deferred task runs, the bar may already have been disposed.
                if (!isDisposed()) {
                    checkMode();
                }
            }
        });
    }

    /** {@inheritDoc} */
    public void propertyChanged(final Object source, final int propId) {
        // Only title changes matter, because buttons and combo entries show titles. After the
        // rebuild, each new button reports its width again when it paints.
        if (propId == IWorkbenchPart.PROP_TITLE) {
            updateView();
            calculateNormalWidth();
            checkMode();
        }
    }

    private void calculateNormalWidth() {
        // Skipped in SMALL mode, where the children are the combo and the command canvas. For
        // example, buttons 80 and 100 wide, two dividers and a 120-pixel command canvas give
        // 80+1+100+1+120 = 302.
        if (mode == EMode.NORMAL) {
            normalModeWidth = 0;
            for (Control c : getChildren()) {
                // The cast relies on updateView giving every child a GridData.
                normalModeWidth += ((GridData) c.getLayoutData()).widthHint;
            }
        }
    }

    private void checkMode() {
        // With normalModeWidth 302, a bar 300 wide switches to SMALL, and widening it to 302
        // switches back to NORMAL.
        if (this.getSize().x < this.normalModeWidth && mode == EMode.NORMAL) {
            setMode(EMode.SMALL);
        }
        else if (this.getSize().x >= this.normalModeWidth && mode == EMode.SMALL) {
            setMode(EMode.NORMAL);
        }

        // After the switch above, SMALL is forced whenever the command canvas got less than its
        // required width, even if the summed width fits.
        CommandCanvas c = getCommandCanvas ();
        // if small combo and command row don't fit, then truncate the whole layout.
        if (c != null && c.getSize().x < c.getRequiredWidth()) {
            setMode (EMode.SMALL);
        }
    }
    
    private CommandCanvas getCommandCanvas () {
        // Returns the last child if it is a CommandCanvas, and null when there are no children or
        // the last one is something else.
        return getChildren().length > 0 ? 
            (getChildren()[getChildren().length - 1] instanceof CommandCanvas ? 
                    (CommandCanvas) getChildren()[getChildren().length - 1] : null) : null;
    }

    /**
     * {@inheritDoc}
     */
    public void widgetDefaultSelected(SelectionEvent e) {
    }

    /**
     * {@inheritDoc}
     */
    public void widgetSelected(SelectionEvent e) {
        // The combo index is read back through pages because the entries were added in that order.
        IFormPage page = pages.get(((Combo) e.getSource()).getSelectionIndex());
        workflowFormEditor.setActivePage(page.getId());
    }
}
