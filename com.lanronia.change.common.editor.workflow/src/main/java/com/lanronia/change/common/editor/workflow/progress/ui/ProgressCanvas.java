/*
 * Shows a one-row strip with a status icon, an instruction text and Back/Next hyperlinks, and
 * turns link clicks into calls on the progress callback. The constructor builds the widgets once,
 * and init ends by showing no page, so the strip starts empty with both links hidden. Each later
 * setPage call refreshes the icon, text and link state for the given page and stores that page.
 * linkActivated reads the stored page to choose between finish and next, so setPage has to be
 * called whenever the active page changes.
 */
package com.lanronia.change.common.editor.workflow.progress.ui;

import com.lanronia.change.common.editor.workflow.IWorkflowProgressCallback;
import com.lanronia.change.common.editor.workflow.IWorkflowProgressPage;
import com.lanronia.change.common.editor.workflow.ui.WorkflowEditorImageRegistry;
import com.lanronia.change.common.editor.workflow.util.WorkflowResourceDepot;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;
import org.eclipse.ui.forms.widgets.ImageHyperlink;

public class ProgressCanvas extends Composite implements IHyperlinkListener {
    /* the resource depot. */
    private final static WorkflowResourceDepot DEPOT = new WorkflowResourceDepot();

    /**
     * Callback for controlling the root progress mediator.
     * @see IWorkflowProgressCallback
     */
    private IWorkflowProgressCallback progressCallback;

    /**
     * Label that indicates the overall status of the page in the progress wizard.
     * 
     */
    private Label statusImageLabel;

    /**
     * Label that presents the instructions to the user.
     * 
     */
    private Label instructionLabel;

    /**
     * Hyperlink for going back to the previous page.
     * 
     */
    private ImageHyperlink backLink;

    /** Hyperlink for going forward to the next page, or to finish. */
    private ImageHyperlink nextLink;

    /**
     * The container for the progress for setting the instructions and navigation areas.
     * 
     */
    private Composite body;

    /**
     * Current page occupying the inner page.
     * 
     */
    private IWorkflowProgressPage currentPage;

    /**
     * Constructor.
     * 
     * @param parent
     * @param progressCallback
     */
    public ProgressCanvas(Composite parent, IWorkflowProgressCallback progressCallback) {
        super(parent, SWT.NONE);

        this.progressCallback = progressCallback;

        // init must run after the callback is stored; it ends with setPage(null, ...), which only
        // works once the links exist.
        init();
    }

    /**
     * Initializes the view.
     * 
     */
    private void init() {
        GridLayout layout = new GridLayout();
        layout.marginWidth = 0;
        layout.marginHeight = 0;
        // The body fills the whole canvas, so the one-pixel bottom margin is the only place where
        // the divider-coloured background set below shows, drawing a line under the strip.
        layout.marginBottom = 1;
        this.setLayout(layout);
        this.setBackground(DEPOT.getDividerColor());

        // progress status and pagination display
        body = new Composite(this, SWT.NONE);
        body.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        // Four columns in one row: status icon, instruction, Back link, Next link.
        body.setLayout(new GridLayout(4, false));

        // This image is used only for sizing: its width and height become the label's size hints,
        // so the column keeps the icon's size even when setPage clears the image.
        Image image = WorkflowEditorImageRegistry
                .getImage(WorkflowEditorImageRegistry.PROGRESS_INCOMPLETE);

        int imgWidth = image.getImageData().width;
        int imgHeight = image.getImageData().height;

        GridData data = new GridData(SWT.CENTER, SWT.CENTER,
                false, false);
        data.widthHint = imgWidth;
        data.heightHint = imgHeight;
        statusImageLabel = new Label(body, SWT.NONE);
        statusImageLabel.setLayoutData(data);
        statusImageLabel.setImage(image);

        instructionLabel = new Label(body, SWT.NONE);
        instructionLabel.setFont(DEPOT.getFont());
        // The instruction label takes all spare width, which pushes both links to the right edge.
        instructionLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
                true));

        backLink = new ImageHyperlink(body, SWT.NONE);
        backLink.setFont(DEPOT.getFont());
        backLink.setText(Messages.ProgressCanvas_BackButton);
        // Both links report to this listener; linkActivated tells them apart by the event source.
        backLink.addHyperlinkListener(this);

        nextLink = new ImageHyperlink(body, SWT.NONE);
        nextLink.setFont(DEPOT.getFont());
        nextLink.setText(Messages.ProgressCanvas_NextButton);
        nextLink.addHyperlinkListener(this);

        // status
        this.setPage(null, 0, false, false);
    }

    /**
     * Shows the status, instruction and navigation links for the given page.
     */
    public void setPage(IWorkflowProgressPage page, int pageIndex, boolean hasPrevious, boolean hasNext) {
        // The page is stored before the disposal check, so linkActivated sees it even when the
        // widgets are gone.
        this.currentPage = page;

        // Returns early if init has not yet built the links or they are disposed; backLink is
        // checked on behalf of all the widgets.
        if ((backLink == null) || backLink.isDisposed()) {
            return;
        }

        String message;

        if (page == null) {
            statusImageLabel.setImage(null);
            instructionLabel.setText(""); //$NON-NLS-1$
            nextLink.setVisible(false);
            backLink.setVisible(false);
        }
        else {
            // instruction
            if (page.supportsInstruction()) {
                // The icon shows whether the page reports itself complete.
                WorkflowEditorImageRegistry imageKey = page.isPageComplete()
                        ? WorkflowEditorImageRegistry.PROGRESS_COMPLETE
                        : WorkflowEditorImageRegistry.PROGRESS_INCOMPLETE;
                Image image = WorkflowEditorImageRegistry.getImage(imageKey);
                this.statusImageLabel.setImage(image);

                message = page.getInstructionMessage();
                if (page.supportsProgress()) {
                    // pageIndex is zero-based, so index 0 is shown as step 1; the step number and
                    // the instruction are bound as arguments 0 and 1 of the format.
                    message = NLS.bind(Messages.ProgressCanvas_StepMessageFormat, pageIndex + 1,
                            page.getInstructionMessage());
                }
                this.instructionLabel.setText(message);
            }
            else {
                this.statusImageLabel.setImage(null);
                this.instructionLabel.setText(""); //$NON-NLS-1$
            }

            // allow the header to determine if the buttons are shown or not.
            nextLink.setVisible(page.supportsProgress());
            // Next appears whenever the page supports progress, even when disabled; Back appears
            // only when there is also a previous page.
            backLink.setVisible(page.supportsProgress() && hasPrevious);

            // back and next
            if (page.supportsProgress()) {
                // Enabled state and underline change together, so an inactive link does not look
                // clickable.
                backLink.setEnabled(hasPrevious);
                backLink.setUnderlined(hasPrevious);
                // On the last page Next stays active if the page can finish. For example, hasNext
                // false with canFinish true gives an enabled link labelled Finish.
                nextLink.setEnabled(hasNext || page.canFinish());
                nextLink.setUnderlined(hasNext || page.canFinish());

                // finish
                if (page.canFinish()) {
                    this.nextLink.setText(Messages.ProgressCanvas_FunishButton);
                }
                else {
                    nextLink.setText(Messages.ProgressCanvas_NextButton);
                }
            }
        }

        // force the body to rebuild
        body.layout();
    }

    /** {@inheritDoc} */
    public void linkEntered(HyperlinkEvent e) {
    }

    /** {@inheritDoc} */
    public void linkExited(HyperlinkEvent e) {
    }

    /** {@inheritDoc} */
    public void linkActivated(HyperlinkEvent e) {
        Object source = e.getSource();

        // This repeats the canFinish test that set the Finish label, so clicking the link does
        // what its text says.
        if (source == nextLink) {
            if ((currentPage != null) && currentPage.canFinish()) {
                progressCallback.finish();
            }
            else {
                progressCallback.next();
            }
        }
        else if (source == backLink) {
            progressCallback.previous();
        }
    }
}
