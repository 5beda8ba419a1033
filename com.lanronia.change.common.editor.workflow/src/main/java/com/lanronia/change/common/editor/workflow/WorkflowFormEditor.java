/*
 * A form editor that stacks a workflow canvas and a progress canvas above the area where its pages
 * are shown, and keeps both canvases in step with the editor's pages. Adding a page counts pages
 * that are not IWorkflowProgressPage and registers the editor as a listener on those that are;
 * each add or remove refreshes the workflow canvas's page list. Page changes and progress-page
 * notifications pass the progress canvas the active page, its index and whether previous and next
 * apply. The canvas is hidden when the page offers neither instruction nor progress. The progress
 * canvas's callback moves the active page or opens a finish dialog.
 */
package com.lanronia.change.common.editor.workflow;

import com.lanronia.change.common.editor.workflow.command.IWorkflowCommand;
import com.lanronia.change.common.editor.workflow.dialog.ProgressFinishDialog;
import com.lanronia.change.common.editor.workflow.progress.ui.ProgressCanvas;
import com.lanronia.change.common.editor.workflow.ui.WorkflowCanvas;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.jface.dialogs.IPageChangedListener;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.IFormPage;

public abstract class WorkflowFormEditor extends FormEditor implements WorkflowProgressPageListener {

    /**
     * Set only in createPageContainer, so it is null until then; the page-changed listener
     * dereferences it without a check.
     */
    private WorkflowCanvas workflowCanvas = null;
    private ProgressCanvas progressCanvas = null;
    /**
     * Incremented for each added page that is not an IWorkflowProgressPage; zero enables
     * supportsPageProgress and notifyProgressPageUpdate.
     */
    private int unsupportedProgressPageCount = 0;

    /**
     * Created on the first finish and reused after that.
     */
    private ProgressFinishDialog dialog;

    public WorkflowFormEditor() {
        // This listener drives all workflow and progress canvas updates on page selection.
        addPageChangedListener(new WorkflowFormPageChangedListener());
    }

    /**
     * Indicates whether or not New Page Progress is supported based on the pages that are added via
     * {@link #addPage(IFormPage)} or {@link #addPage(int, IFormPage)}.
     */
    protected boolean supportsPageProgress() {
        // True only while every page added so far implements IWorkflowProgressPage.
        if (unsupportedProgressPageCount == 0) {
            return true;
        }

        return false;
    }

    @Override
    protected final Composite createPageContainer(Composite parent) {
        // The three children are created in row order: workflow canvas, progress canvas, then the
        // content composite that holds the pages.
        Composite pageContainer = super.createPageContainer(parent);
        workflowCanvas = new WorkflowCanvas(pageContainer, this);
        progressCanvas = new ProgressCanvas(pageContainer, new WorkflowProgressCallback());

        Composite contentComposite = new Composite(pageContainer, SWT.NONE);

        // One column with no margins or spacing, so the three rows sit flush against each other.
        GridLayout gridLayout = new GridLayout(1, true);
        gridLayout.horizontalSpacing = 0;
        gridLayout.verticalSpacing = 0;
        gridLayout.marginBottom = 0;
        gridLayout.marginHeight = 0;
        gridLayout.marginLeft = 0;
        gridLayout.marginRight = 0;
        gridLayout.marginTop = 0;
        gridLayout.marginWidth = 0;

        pageContainer.setLayout(gridLayout);

        GridData workflowGridData = new GridData();
        workflowGridData.grabExcessHorizontalSpace = true;
        workflowGridData.grabExcessVerticalSpace = false;
        workflowGridData.horizontalAlignment = GridData.FILL;
        workflowGridData.verticalAlignment = GridData.FILL;
        workflowGridData.horizontalIndent = 0;
        workflowGridData.verticalIndent = 0;
        // Fixed to the height the workflow canvas reports and never grows vertically.
        workflowGridData.heightHint = workflowCanvas.getRequiredHeight();
        workflowCanvas.setLayoutData(workflowGridData);

        GridData progressGridData = new GridData();
        progressGridData.grabExcessHorizontalSpace = true;
        progressGridData.grabExcessVerticalSpace = false;
        progressGridData.horizontalAlignment = GridData.FILL;
        progressGridData.verticalAlignment = GridData.FILL;
        progressGridData.horizontalIndent = 0;
        progressGridData.verticalIndent = 0;
        // No height hint is set here; updateProgressCanvasVisible later sets it to 0 or
        // SWT.DEFAULT.
        progressCanvas.setLayoutData(progressGridData);

        GridData contentGridData = new GridData();
        contentGridData.grabExcessHorizontalSpace = true;
        // Only the content row grabs extra vertical space, so pages fill whatever the two canvases
        // leave.
        contentGridData.grabExcessVerticalSpace = true;
        contentGridData.horizontalAlignment = GridData.FILL;
        contentGridData.verticalAlignment = GridData.FILL;
        contentGridData.horizontalIndent = 0;
        contentGridData.verticalIndent = 0;
        contentComposite.setLayoutData(contentGridData);

        // Returning the content composite makes FormEditor place its pages below the two canvases.
        return contentComposite;
    }

    private void updateWorkflow() {
        // Keeps only IFormPage entries, in page order, skipping anything else such as null slots.
        List<IFormPage> formpages = new LinkedList<IFormPage>();
        for (Object o : pages) {
            if (o instanceof IFormPage) {
                formpages.add((IFormPage) o);
            }
        }
        workflowCanvas.setPages(formpages);
    }

    private void updateSupportsPageProgress(IFormPage page) {
        // Progress pages get this editor as listener, so their updates reach
        // notifyProgressPageUpdate.
        if (!(page instanceof IWorkflowProgressPage)) {
            unsupportedProgressPageCount++;
        } else {
            ((IWorkflowProgressPage) page).addListener(this);
        }
    }

    @Override
    public int addPage(IFormPage page) throws PartInitException {
        // The super call runs first so the new page is already in pages when updateWorkflow reads
        // it.
        int result = super.addPage(page);

        updateSupportsPageProgress(page);
        updateWorkflow();

        return result;
    }

    @Override
    public void addPage(int index, IFormPage page) throws PartInitException {
        super.addPage(index, page);

        updateSupportsPageProgress(page);
        updateWorkflow();
    }

    @Override
    public void removePage(int pageIndex) {
        super.removePage(pageIndex);
        // Rebuilds the workflow canvas's list from the remaining pages.
        updateWorkflow();
    }

    /**
     * Return the workflow commands for the editor.
     */
    public abstract List<IWorkflowCommand> getWorkflowCommands();

    /**
     * On each selection of an IFormPage, marks it in the workflow canvas and, if it is in pages,
     * refreshes the progress canvas.
     */
    private class WorkflowFormPageChangedListener implements IPageChangedListener {
        @Override
        public void pageChanged(PageChangedEvent event) {
            if (event.getSelectedPage() instanceof IFormPage) {
                IFormPage page = (IFormPage) event.getSelectedPage();
                workflowCanvas.setSelectedPage(page);

                int index = pages.indexOf(page);
                // indexOf gives -1 when the page is not in the list, and then the progress canvas
                // is left alone.
                if (index > -1) {
                    // update the ProgressCanvas
                    if (progressCanvas != null && !progressCanvas.isDisposed()) {
                        IWorkflowProgressPage pp = null;

                        if (page instanceof IWorkflowProgressPage) {
                            // Same object as page, since both come from event.getSelectedPage().
                            pp = (IWorkflowProgressPage) event.getSelectedPage();
                        }

                        // Null slots after the selected page are not counted toward the size.
                        // Example: 4 slots with the last one null give size 3, so index 2 gets no
                        // next.
                        int size = pages.size();
                        for (Object p : pages.subList(index + 1, pages.size())) {
                            if (p == null) {
                                size--;
                            }
                        }

                        updateProgressCanvasVisible(pp);
                        // Previous applies past index 0 and next below size - 1; with 3 pages,
                        // index 0 gives (false, true) and index 2 gives (true, false).
                        progressCanvas.setPage(pp, index, (index > 0), (index < size - 1));
                    }

                }
            }
        }
    }

    @Override
    public void dispose() {
        if (workflowCanvas != null) {
            workflowCanvas.dispose();
        }

        super.dispose();
    }

    private void updateProgressCanvasVisible(IWorkflowProgressPage activePage) {
        // A null page, meaning the active page is not a progress page, always hides the canvas.
        boolean show = activePage != null && (activePage.supportsInstruction() || activePage.supportsProgress()) ? true : false;

        GridData data = (GridData) progressCanvas.getLayoutData();
        // A height hint of 0 collapses the row and SWT.DEFAULT restores the canvas's preferred
        // height; the parent layout call applies the change.
        data.heightHint = show ? SWT.DEFAULT : 0;
        progressCanvas.getParent().layout();
    }

    @Override
    public void notifyProgressPageUpdate() {
        // Does nothing while any added page lacks progress support.
        if (unsupportedProgressPageCount == 0) {
            if (pages != null) {
                IFormPage ac = getActivePageInstance();
                // update ProgressCanvas
                final IWorkflowProgressPage activePage = ac instanceof IWorkflowProgressPage ? (IWorkflowProgressPage) ac : null;
                final int index = pages.indexOf(ac);
                // syncExec runs the update on the UI thread and blocks the caller until it
                // finishes, so progress pages may notify from other threads.
                Display.getDefault().syncExec(new Runnable() {

                    @Override
                    public void run() {
                        updateProgressCanvasVisible(activePage);
                        // Uses the full pages size; with 3 pages, index 1 gives both previous and
                        // next.
                        progressCanvas.setPage(activePage, index, (index > 0), (index < pages.size() - 1));
                    }

                });
            }
        }
    }

    private void performFinish() {
        if (progressCanvas != null && !progressCanvas.isDisposed()) {
            // Finds the canvas's bottom-right corner in display coordinates, e.g. origin (100, 50)
            // and size 400x30 give (500, 80).
            Point p = progressCanvas.toDisplay(new Point(0, 0));
            int x = p.x + progressCanvas.getBounds().width;
            int y = p.y + progressCanvas.getBounds().height;

            if (dialog == null) {
                dialog = new ProgressFinishDialog(this);
            }

            // Right-aligns the dialog to that corner: with a dialog width of 200 it opens at (300,
            // 80).
            dialog.open(new Point(x - dialog.getWidth(), y));
        }
    }

    private class WorkflowProgressCallback implements IWorkflowProgressCallback {

        @Override
        public void next() {
            int currentIndex = getActivePage();
            // Moves one page forward from the active index, e.g. 1 to 2.
            setActivePage(currentIndex + 1);
        }

        @Override
        public void previous() {
            int currentIndex = getActivePage();
            // Moves one page back from the active index, e.g. 2 to 1.
            setActivePage(currentIndex - 1);
        }

        @Override
        public void finish() {
            performFinish();
        }

    }

}
