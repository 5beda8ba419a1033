/*
 * Shows a dialog listing each queued or running ChangeSaveJob family job with an animated progress
 * bar, and waits for those jobs to finish. open clears the ChangeJobSaveMonitor global
 * pre-shutdown override and registers the dialog as a save listener. Each save event rebuilds the
 * list on the UI thread, and a finished event also checks whether any family job remains. When
 * none remain, the override is set to true and the dialog closes; Cancel sets it to false and
 * closes.
 */
package com.lanronia.change.common.editor;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.ProgressIndicator;
import org.eclipse.jface.window.IShellProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;

public class SavingJobsWorkbenchCloseDialog extends Dialog implements IChangeJobSaveMonitorListener, PaintListener {

    /**
     * Pixel sizes: button width, button bar margin on each side, and the square area that holds
     * the icon.
     */
    private final static int BUTTON_WIDTH = 100;

    private final static int MARGIN_SIZE = 10;

    private final static int IMAGE_HOLDER_SIZE = 40;

    /**
     * Holds the Display's information icon, or null when fetching it fails; the class never
     * disposes it, since system images belong to the Display.
     */
    private Image warningImage;

    private Composite imageHolder;

    private Composite jobsBody;

    private ScrolledComposite progressComposite;

    protected SavingJobsWorkbenchCloseDialog(IShellProvider parentShell) {
        super(parentShell);
        this.imageHolder = null;
        this.jobsBody = null;
        this.progressComposite = null;

        // Clears the maximize and minimize bits from the inherited style and adds RESIZE, so the
        // shell can be resized but not minimized or maximized.
        setShellStyle((getShellStyle() & (~(SWT.MAX | SWT.MIN))) | SWT.RESIZE);
    }

    @Override
    protected Control createDialogArea(Composite parent) {
        try {
            this.warningImage = Display.getDefault().getSystemImage(SWT.ICON_INFORMATION);
        } catch (Exception e) {
            this.warningImage = null;
        }

        getShell().setText(Messages.SavingJobsWorkbenchCloseDialog_SavingJobs);

        final Composite mainBody = new Composite(parent, SWT.NONE);
        mainBody.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        mainBody.setLayout(new GridLayout());

        Composite warningBody = new Composite(mainBody, SWT.NONE);
        warningBody.setLayout(new GridLayout(2, false));
        warningBody.setLayoutData(new GridData());

        this.imageHolder = new Composite(warningBody, SWT.NONE);
        this.imageHolder.setLayoutData(new GridData(IMAGE_HOLDER_SIZE, IMAGE_HOLDER_SIZE));
        this.imageHolder.addPaintListener(this);

        Label messageLabel = new Label(warningBody, SWT.NONE);
        messageLabel.setText(Messages.SavingJobsWorkbenchCloseDialog_Description);
        GridData messageData = new GridData(SWT.DEFAULT, 30);
        messageData.verticalIndent = 5;
        messageLabel.setLayoutData(messageData);

        // The scrolled area expands to fill its viewport; populateSavingJobs sets its minimum
        // height, and the vertical scrollbar appears once the viewport is smaller than that
        // height.
        this.progressComposite = new ScrolledComposite(mainBody, SWT.V_SCROLL);
        this.progressComposite.setExpandHorizontal(true);
        this.progressComposite.setExpandVertical(true);
        this.progressComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        this.progressComposite.setLayout(new GridLayout());

        this.jobsBody = new Composite(this.progressComposite, SWT.NONE);
        this.jobsBody.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
        this.jobsBody.setLayout(new GridLayout(2, false));

        // Populate the jobs section
        populateSavingJobs();

        this.progressComposite.setContent(this.jobsBody);

        return mainBody;
    }

    /**
     * When called off the UI thread, Display.getCurrent is null, so the rebuild runs through
     * syncExec, which blocks the caller until it finishes.
     */
    private void populateSavingJobs() {
        Display display = Display.getCurrent();
        if (display == null) {
            display = Display.getDefault();
            Display.getDefault().syncExec(new Runnable() {
                @Override
                public void run() {
                    doPopulateSavingJobs();
                }
            });
        } else {
            doPopulateSavingJobs();
        }
    }

    private void doPopulateSavingJobs() {
        // Skips the rebuild before the dialog area exists or after its widgets are disposed.
        if (this.jobsBody == null || this.jobsBody.isDisposed()) {
            return;
        }

        // Delete all existing controls
        for (Control c : this.jobsBody.getChildren()) {
            // Rows are rebuilt from scratch on each event, so the old ones are disposed to avoid
            // duplicates.
            c.dispose();
        }

        // The job manager returns the family's jobs that are currently waiting, sleeping or
        // running.
        Job[] jobs = Job.getJobManager().find(ChangeSaveJob.FAMILY);
        for (Job job : jobs) {
            // Each job takes one row of the two-column grid: its name, then an indeterminate
            // animated bar, since no work amount is known.
            Label jobNameLabel = new Label(this.jobsBody, SWT.NONE);
            jobNameLabel.setText(job.getName());

            ProgressIndicator progressPart = new ProgressIndicator(this.jobsBody);
            progressPart.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
            progressPart.beginAnimatedTask();
        }

        // Determine if progress composite needs to accomodate a larger or smaller height
        Point idealDimensions = this.jobsBody.computeSize(SWT.DEFAULT, SWT.DEFAULT);
        // Example: if the rows need 120 pixels and the viewport shows 80, the minimum height of
        // 120 lets the scrollbar reach the other 40.
        this.progressComposite.setMinHeight(idealDimensions.y);

        this.jobsBody.layout(true);
    }

    /**
     * Replaces the default button bar with a single right-aligned Cancel button, 100 pixels wide,
     * inside 10-pixel margins.
     */
    @Override
    protected Control createButtonBar(Composite parent) {
        // Set layout
        Composite buttonsComposite = new Composite(parent, SWT.NONE);
        buttonsComposite.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, true, false));
        RowLayout rowLayout = new RowLayout(SWT.HORIZONTAL);
        rowLayout.justify = true;
        rowLayout.wrap = false;
        rowLayout.marginRight = MARGIN_SIZE;
        rowLayout.marginLeft = MARGIN_SIZE;
        rowLayout.marginTop = MARGIN_SIZE;
        rowLayout.marginBottom = MARGIN_SIZE;
        buttonsComposite.setLayout(rowLayout);
        RowData rowData = new RowData(BUTTON_WIDTH, SWT.DEFAULT);

        // Buttons
        Button buttonCancel = new Button(buttonsComposite, SWT.NONE);
        buttonCancel.setText(Messages.SavingJobsWorkbenchCloseDialog_Cancel);
        buttonCancel.setLayoutData(rowData);
        buttonCancel.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                handleCancel();
            }
        });
        buttonCancel.forceFocus();

        return buttonsComposite;
    }

    private void handleCancel() {
        // Records false in the monitor before closing, the opposite of the value set when all
        // saves finish.
        ChangeJobSaveMonitor.getInstance().setGlobalPreShutdownOverride(false);
        close();
    }

    @Override
    public void jobSaveDone(ChangeSaveJob job) {
        populateSavingJobs();

        // Close dialog if all jobs are complete
        closeIfNoSavingJobsRunning();
    }

    @Override
    public void jobSaveScheduled(ChangeSaveJob job) {
        populateSavingJobs();
    }

    private void closeIfNoSavingJobsRunning() {
        Display display = Display.getCurrent();
        if (display == null) {
            display = Display.getDefault();
            Display.getDefault().syncExec(new Runnable() {
                @Override
                public void run() {
                    doCloseIfNoSavingJobsRunning();
                }
            });
        } else {
            doCloseIfNoSavingJobsRunning();
        }
    }

    private void doCloseIfNoSavingJobsRunning() {
        Job[] savingJobs = Job.getJobManager().find(ChangeSaveJob.FAMILY);
        // A null result and an empty result both count as no saves left.
        if ((savingJobs == null) || (savingJobs.length == 0)) {
            ChangeJobSaveMonitor.getInstance().setGlobalPreShutdownOverride(true);
            close();
        }
    }

    @Override
    public boolean close() {
        // Unregistering first stops later save events from reaching a closed dialog; the cancel
        // path and the no-jobs path both end here.
        ChangeJobSaveMonitor.getInstance().removeJobListener(this);
        return super.close();
    }

    @Override
    public int open() {
        // The listener is registered before super.open, which creates the dialog area and, because
        // a Dialog blocks on open by default, waits until the dialog closes.
        ChangeJobSaveMonitor.getInstance().setGlobalPreShutdownOverride(false);
        ChangeJobSaveMonitor.getInstance().addJobListener(this);
        return super.open();
    }

    @Override
    public void paintControl(PaintEvent e) {
        if ((this.imageHolder == null) || this.imageHolder.isDisposed() || (this.warningImage == null)
                || this.warningImage.isDisposed()) {
            return;
        }

        Point holderSize = this.imageHolder.getSize();
        Rectangle imageBounds = this.warningImage.getBounds();
        // Centers the icon in its holder: a 32-pixel icon in the 40-pixel holder is drawn at (4,
        // 4).
        e.gc.drawImage(this.warningImage, (holderSize.x - imageBounds.width) / 2,
                (holderSize.y - imageBounds.height) / 2);
    }

}
