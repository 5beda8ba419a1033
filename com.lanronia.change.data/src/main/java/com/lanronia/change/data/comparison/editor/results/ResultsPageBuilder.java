/*
 * Builds and updates the results page of a data comparison editor. The page has a summary section
 * with a timestamp, a summary table and an error link, a resolution section with two direction
 * radio buttons, a hidden report bar with export and view links, and a results table.
 * createContent must run first, because setResult, clearResults and the message handlers
 * dereference the widgets it creates. Progress arrives through notifyJobResultsUpdated, which
 * dispatches on the message type. Most handlers capture the payload and schedule a UIJob; the job
 * returns early if the widgets are disposed, and otherwise writes a cell of the summary model and
 * redraws it. The current result and the remaining-row count are shared between the handlers, the
 * report links and subclasses, which supply the section titles, both table models and the
 * row-count texts.
 */
package com.lanronia.change.data.comparison.editor.results;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.jobs.estimator.TimeEstimationTextGenerator;
import com.lanronia.change.common.ui.CommonImageRegistry;
import com.lanronia.change.common.ui.export.AbstractViewReportListener;
import com.lanronia.change.common.ui.export.ExportReportListener;
import com.lanronia.change.common.ui.export.LinkDescriptor;
import com.lanronia.change.common.ui.export.ReportComposite;
import com.lanronia.change.common.ui.export.ReportCompositeDescriptor;
import com.lanronia.change.data.comparison.editor.DataEditorImageRegistry;
import com.lanronia.change.data.comparison.editor.composites.ktable.ResultsSummaryModel;
import com.lanronia.change.data.comparison.editor.results.table.CMKTable;
import com.lanronia.change.data.comparison.editor.results.table.ResultsDatabasesTableModel;
import com.lanronia.change.data.export.result.overview.DataComparisonHtmlExport;
import com.lanronia.change.data.result.specification.api.IAtomContainerResult;
import com.lanronia.change.data.result.specification.api.IDataJobResult;
import com.lanronia.change.data.result.specification.api.impl.ComparisonMessage;
import com.lanronia.change.data.result.specification.api.impl.DataProgressMessage;
import com.lanronia.change.export.impl.JasperExporter;
import com.lanronia.change.logging.ui.dialog.ChangeErrorDialog;
import com.lanronia.change.util.TimeFormat;

import de.kupzog.ktable.KTable;
import de.kupzog.ktable.KTableCellSelectionListener;
import de.kupzog.ktable.KTableDefaultModel;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapLayout;
import org.eclipse.ui.progress.UIJob;

/**
 * Generic over the job result type T held in results; subclasses provide the titles, the summary
 * and results table models, and the row progress texts that the shared update logic writes into
 * the summary table.
 */
public abstract class ResultsPageBuilder<T extends IDataJobResult<?, ?>> {

    private static final Logger LOG = Logger.getLogger(ResultsPageBuilder.class);
    /**
     * The summary setters below cast this table's model to ResultsSummaryModel, so
     * createSummarySectionModel has to return that type or every progress update throws
     * ClassCastException.
     */
    protected KTable summaryTable;
    /**
     * disposeOldTable, setProgress and the header-click sorting cast this table's model to
     * ResultsDatabasesTableModel, so the model from createResultTableModel has to be of that type
     * whenever those paths run.
     */
    protected KTable resultsTable;
    /**
     * Besides opening the error dialog, this link serves as the liveness check in the UI jobs:
     * once it is disposed, the jobs return CANCEL_STATUS instead of touching the page.
     */
    private ImageHyperlink showErrorLink;
    private Composite summaryComp;
    private Section sectionSummary;
    protected Composite resolutionComp;
    protected Section sectionResolution;
    private Section sectionResults;
    private Label timestampLabel;
    /**
     * Height and width hints in pixels for the summary section's GridData.
     */
    private final int topHeight = 212;
    private final int summaryWidth = 400;
    /**
     * setProgress redraws a block that starts at column 2 and is 3 columns wide, so columns 2 to 4
     * of the matching row are repainted.
     */
    private static final int PROGRESS_COLUMN = 2;
    private static final int CHANGABLE_COLUMNS = 3;
    /**
     * Null until setResult is called; the UI jobs, the error dialog and both report links read it
     * at the moment they run, not when they were created.
     */
    protected T results;
    // Variables contains UI references
    protected Button sourceToTarget;
    protected Button targetToSource;
    protected ReportComposite reportComposite;
    protected ChangeEditor editor;
    protected boolean isSavedResult;
    /**
     * Turns the remaining job time carried by row-progress messages into the text shown in the
     * estimated-time cell.
     */
    protected TimeEstimationTextGenerator timeEstimationTextGenerator = new TimeEstimationTextGenerator();
    /**
     * Written on the thread that delivers row-progress messages (total rows minus rows completed)
     * and read by subclasses through getRemainingRows when the row-complete UI job runs.
     */
    private long remainingRows;

    /**
     * Only stores the editor; no widget exists until createContent is called.
     */
    public ResultsPageBuilder(ChangeEditor editor) {
        this.editor = editor;
    }

    /**
     * The four sections are added to the same parent in this order, and that order sets their
     * placement in its layout; the report composite and the results section each span two columns.
     */
    public void createContent(IManagedForm managedForm, Composite parent) {
        createSummarySection(managedForm, parent);
        createResolutionSection(managedForm, parent);
        createReportSection(managedForm, parent);
        createResultsSection(managedForm, parent);
    }

    /**
     * The composite spans two columns and holds a ReportComposite with two links: one exports and
     * one shows an HTML report, and both hand over whatever result is current when the link is
     * clicked.
     */
    private void createReportSection(IManagedForm managedForm, Composite comp) {
        Composite parent = managedForm.getToolkit().createComposite(comp, SWT.NONE);
        parent.setLayout(new GridLayout());
        parent.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false, 2, 1));
        // Both link listeners are inner classes, so they read this builder's results field rather
        // than a copy taken here.
        reportComposite = new ReportComposite(parent, managedForm, SWT.NONE);
        ReportCompositeDescriptor descriptor = new ReportCompositeDescriptor();
        descriptor.addLinkDescriptor(new LinkDescriptor(Messages.ResultsPage_ExportResults,
                new ExportLinkListener(), CommonImageRegistry.getImage(CommonImageRegistry.IMG_EXPORT_WIZ)));
        descriptor.addLinkDescriptor(new LinkDescriptor(Messages.ResultsPage_ViewReport,
                new ViewReportLinkListener(),
                DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_RESULTS)));
        reportComposite.setReportCompositeDescriptor(descriptor);
        reportComposite.build();
        reportComposite.setBackground(comp.getBackground());
        //Initially hidden.

        reportComposite.setVisible(false);
    }

    /**
     * The section gets fixed size hints (212 high, 400 wide) and stacks, top to bottom, the
     * timestamp label, the summary table and a row that holds the error link.
     */
    private void createSummarySection(IManagedForm managedForm, Composite parent) {
        sectionSummary = managedForm.getToolkit().createSection(parent, ExpandableComposite.TITLE_BAR | ExpandableComposite.COMPACT);

        sectionSummary.setLayout(new GridLayout());
        GridData data = new GridData(SWT.FILL, SWT.FILL, false, false);
        data.heightHint = topHeight;
        data.widthHint = summaryWidth;
        sectionSummary.setLayoutData(data);
        sectionSummary.setText(getSummarySectionTitle());

        summaryComp = managedForm.getToolkit().createComposite(sectionSummary, SWT.NONE);
        summaryComp.setLayout(new GridLayout());
        summaryComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        sectionSummary.setClient(summaryComp);

        // Created before the table so it sits above it in the single-column grid; it stays empty
        // until setSummaryTimestamp is given a date.
        timestampLabel = new Label(summaryComp, SWT.NONE);

        summaryTable = new CMKTable(summaryComp, 8587008);
        // The model comes from the subclass; the summary setters later address its cells by row,
        // with row 1 holding the percentage and rows 2 to 6 holding the texts.
        summaryTable.setModel(createSummarySectionModel());
        summaryTable.setLayout(new GridLayout());
        summaryTable.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        summaryTable.setBackground(parent.getBackground());
        summaryTable.setData("name", "resultspage.table.summary"); //$NON-NLS-1$ //$NON-NLS-2$

        // A two-column row whose only child here is the error link.
        Composite cancelComp = managedForm.getToolkit().createComposite(summaryComp, SWT.NONE);
        cancelComp.setLayout(new GridLayout(2, false));
        cancelComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

        showErrorLink = managedForm.getToolkit().createImageHyperlink(cancelComp, SWT.NONE);
        showErrorLink.setText(Messages.ResultsPage_0);
        showErrorLink.setImage(DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_ERROR));
        // Hidden at first and hidden again by setResult; comparisonComplete and jobCancel show it
        // only when results reports a change error.
        showErrorLink.setVisible(false);
        showErrorLink.addHyperlinkListener(new HyperlinkAdapter() {

            @Override
            public void linkActivated(final HyperlinkEvent e) {
                // The link stays disabled while the error dialog is open so a second dialog cannot
                // be opened; it is re-enabled when the dialog closes, however it is closed.
                showErrorLink.setEnabled(false);
                showErrorLink.setUnderlined(false);
                showErrors();

            };
        });
    }

    protected abstract String getSummarySectionTitle();

    /**
     * Protected so a subclass can replace it. The source-to-target button starts selected, and
     * because SWT radio buttons in one parent are mutually exclusive, selecting the other button
     * clears it.
     */
    protected void createResolutionSection(IManagedForm managedForm, Composite formBody) {
        sectionResolution = managedForm.getToolkit().createSection(formBody, Section.TITLE_BAR | Section.COMPACT);

        sectionResolution.setLayout(new GridLayout());
        sectionResolution.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
        sectionResolution.setText(Messages.ResultsPage_Resolution);
        resolutionComp = managedForm.getToolkit().createComposite(sectionResolution, SWT.NONE);
        resolutionComp.setLayout(new GridLayout());
        resolutionComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        resolutionComp.setBackground(sectionResolution.getBackground());
        sectionResolution.setClient(resolutionComp);
        Composite directionComp = managedForm.getToolkit().createComposite(resolutionComp, SWT.NONE);
        GridLayout layout = new GridLayout(2, false);
        layout.horizontalSpacing = 20;
        directionComp.setLayout(layout);
        directionComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
        sourceToTarget = new Button(directionComp, SWT.RADIO);
        sourceToTarget.setText(Messages.ResultsPage_SourceTotarget);
        sourceToTarget.setSelection(true);
        // Filler for the second cell of the two-column grid, which pushes targetToSource onto the
        // next row: source-to-target sits in row 0, column 0 and target-to-source in row 1, column
        // 0, so the buttons stack vertically.
        new Label(directionComp, SWT.NONE);
        targetToSource = new Button(directionComp, SWT.RADIO);
        targetToSource.setText(Messages.ResultsPage_TargetToSource);

        //Initially hidden.

        sectionResolution.setVisible(false);
    }

    /**
     * The section spans two columns and takes the remaining vertical space; the table inside
     * starts with an empty model built from null results until setResult supplies a result.
     */
    protected void createResultsSection(IManagedForm managedForm, Composite formBody) {
        sectionResults = managedForm.getToolkit()
                .createSection(formBody, Section.TITLE_BAR | Section.COMPACT);

        sectionResults.setLayout(new TableWrapLayout());
        GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
        data.horizontalSpan = 2;
        sectionResults.setLayoutData(data);

        sectionResults.setText(getResultsSectionTitle());
        Composite bottomComp = managedForm.getToolkit().createComposite(sectionResults, SWT.NONE);
        sectionResults.setClient(bottomComp);
        bottomComp.setLayout(new GridLayout());
        bottomComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        sectionResults.setClient(bottomComp);
        Composite tableBorderComp = managedForm.getToolkit().createComposite(bottomComp, SWT.NONE);
        tableBorderComp.setLayout(new GridLayout());
        tableBorderComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        // On the first call resultsTable is still null, so nothing is disposed; on a later call
        // the model of the earlier table is released before the field is replaced.
        disposeOldTable();
        resultsTable = new CMKTable(tableBorderComp, 198400);
        resultsTable.setModel(createResultTableModel(resultsTable, null));
        resultsTable.setBackground(formBody.getBackground());
        resultsTable.setLayout(new GridLayout());
        resultsTable.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        // Handles clicks on the header row, which re-sort the table by the clicked column.
        resultsTable.addCellSelectionListener(new RowSelectionListener());
    }

    protected abstract String getResultsSectionTitle();

    /**
     * Blanks the timestamp, row-count, remaining-row and estimated-time cells, hides the
     * resolution section, and swaps in an empty model after disposing the old one; the progress,
     * current-tables and elapsed-time cells keep their values.
     */
    public void clearResults() {
        setSummaryTimestamp(null);
        disposeOldTable();
        setCurrentRowCounts(""); //$NON-NLS-1$
        setRemainingRowCounts(""); //$NON-NLS-1$
        setEstimatedTime(""); //$NON-NLS-1$
        sectionResolution.setVisible(false);
        resultsTable.setModel(createResultTableModel(resultsTable, null));
    }

    /**
     * A null date clears the label; otherwise the date is formatted with the default locale's long
     * date and short time style.
     */
    protected void setSummaryTimestamp(Date date) {

        if (date == null) {
            timestampLabel.setText(""); //$NON-NLS-1$
        } else {
            timestampLabel.setText(DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT).format(date));
        }
        // The label's size is computed during layout, so the composite is re-laid out to fit the
        // new text length.
        summaryComp.layout();
    }

    /**
     * Needs a non-null results, which it passes to the dialog and uses to title it with the source
     * and target system aliases.
     */
    private void showErrors() {
        ChangeErrorDialog dialog = new ChangeErrorDialog(Display.getCurrent().getActiveShell(), results, true);
        dialog.create();
        dialog.getShell().setText(MessageFormat.format(Messages.ResultsPage_1, results.getSourceSystem().getAlias(), results.getTargetSystem().getAlias()));
        // Blocking open means the two calls below run only after the dialog has closed.
        dialog.setBlockOnOpen(true);
        dialog.open();
        showErrorLink.setEnabled(true);
        showErrorLink.setUnderlined(true);
    }

    /**
     * Releases the current results model, not the table widget; it does nothing when there is no
     * table yet or the table has no model.
     */
    private void disposeOldTable() {
        if (resultsTable != null && resultsTable.getModel() != null) {
            ((ResultsDatabasesTableModel) resultsTable.getModel()).dispose();
        }
    }

    /**
     * Called with true when the comparison has finished or been cancelled as a whole, and with the
     * done flag from setResult.
     */
    protected abstract void setStatus(boolean status);

    /**
     * Each summary setter changes one field of the model and repaints only column 0 of its row:
     * row 1 holds the percentage, row 2 the current tables, row 3 the row counts, row 4 the
     * remaining rows, row 5 the estimated time and row 6 the elapsed time. Being SWT calls, these
     * must run on the UI thread, which the UI jobs below ensure.
     */
    public void setOverallProgress(Integer percent) {
        ((ResultsSummaryModel) summaryTable.getModel()).setPercent(percent);
        summaryTable.redraw(0, 1, 1, 1);
    }

    public void setCurrentTables(String tables) {
        ((ResultsSummaryModel) summaryTable.getModel()).setTableStrs(tables);
        summaryTable.redraw(0, 2, 1, 1);
    }

    public void setCurrentRowCounts(String rowCount) {
        ((ResultsSummaryModel) summaryTable.getModel()).setRowCounts(rowCount);
        summaryTable.redraw(0, 3, 1, 1);
    }

    public void setRemainingRowCounts(String remainingRowCounts) {
        ((ResultsSummaryModel) summaryTable.getModel()).setRemainigRowCounts(remainingRowCounts);
        summaryTable.redraw(0, 4, 1, 1);
    }

    /**
     * The elapsed time is in row 6, below the estimated time in row 5, even though the setters are
     * declared in the other order.
     */
    public void setElapsedTime(String elapsedTime) {
        ((ResultsSummaryModel) summaryTable.getModel()).setElapsedTime(elapsedTime);
        summaryTable.redraw(0, 6, 1, 1);
    }

    public void setEstimatedTime(String milliseconds) {
        ((ResultsSummaryModel) summaryTable.getModel()).setEstimatedRemainingTime(milliseconds);
        summaryTable.redraw(0, 5, 1, 1);
    }

    /**
     * Looks for the given result among the rows currently on screen only. If it is scrolled out of
     * view, nothing is repainted here and the row shows its state when it is next painted.
     */
    private void setProgress(IAtomContainerResult<?> result) {
        ResultsDatabasesTableModel<?, ?> model = (ResultsDatabasesTableModel<?, ?>) resultsTable.getModel();
        Rectangle rect = resultsTable.getVisibleCells();

        // Covers the visible rows from rect.y to rect.y + height - 1; for example, y 1 and height
        // 10 scan rows 1 to 10.
        for (int i = rect.y; i < rect.height + rect.y; i++) {
            // Table row i shows result i - 1, because row 0 is the header row that the sorting
            // listener reacts to; rows 1 to 10 therefore map to results 0 to 9. The loop stops at
            // the first match.
            if (model.getResultAt(i - 1).equals(result)) {
                resultsTable.redraw(PROGRESS_COLUMN, i, CHANGABLE_COLUMNS, 1);
                break;
            }
        }
    }

    /**
     * The cancel payload selects the scope: null means the whole comparison stopped, and a
     * non-null payload is a single atom container result whose row is repainted.
     */
    private void setProgressForCancel(ComparisonMessage msg) {
        Object obj = msg.getMessage();
        // On a whole cancel, progress is forced to 100, the text cells are cleared and the status
        // is set to done, so the page no longer looks busy.
        if (obj == null) {
            setOverallProgress(100);
            setCurrentTables(""); //$NON-NLS-1$
            setCurrentRowCounts(""); //$NON-NLS-1$
            setRemainingRowCounts(""); //$NON-NLS-1$
            setEstimatedTime(""); //$NON-NLS-1$
            setStatus(true);
        } else {
            IAtomContainerResult<?> result = (IAtomContainerResult<?>) obj;
            setProgress(result);
        }
    }

    /**
     * Can be called from any thread because the formatting and the cell update run in a UIJob.
     * jobCancel calls it from inside its own UI job, which schedules another job rather than
     * updating directly.
     */
    public void updateElapsedTime(final long milis) {
        UIJob uiJob = new UIJob(Messages.ResultsPage_21) {

            @Override
            public IStatus runInUIThread(final IProgressMonitor monitor) {
                try {
                    // A null or disposed link means the page was never built or has been torn
                    // down, so the job ends with CANCEL_STATUS without touching widgets.
                    if (showErrorLink != null && !showErrorLink.isDisposed()) {
                        setElapsedTime(Messages.bind(Messages.ResultsPage_ElapsedTime, TimeFormat.formatElapsed(milis)));
                        return Status.OK_STATUS;
                    } else {
                        return Status.CANCEL_STATUS;
                    }
                } catch (SWTException ex) {
                    // we cannot throw exceptions in the UIJobs and shouldn't need to.
                    // Anything we can do on recovery we'll try to do here.
                    LOG.error(Messages.ResultsPage_9, ex);
                    return Status.CANCEL_STATUS;
                }
            }

        };
        // DECORATE is the lowest job priority, and a system job is hidden from progress views;
        // schedule queues the job to run later on the display thread. Every UI job in this class
        // is set up the same way.
        uiJob.setPriority(Job.DECORATE);
        uiJob.setSystem(true);
        uiJob.schedule();
    }

    /**
     * Order matters. The previous result is disposed first (only when no comparison job is
     * running), then the new one is stored, registered with the editor's dispose listeners, and
     * reflected in the status.
     */
    public void setResult(T results, boolean isSaved) {
        // This runs before the field is overwritten, because afterwards the old result could no
        // longer be reached.
        disposeResults();
        this.results = results;
        this.isSavedResult = isSaved;
        // A result that is already at 100 percent or more, such as a saved one, is treated as
        // finished: with 100 the status becomes done and the completion job is scheduled.
        boolean isDone = results.getOverallProgress().intValue() >= 100;
        editor.addDisposeListener(results);
        setStatus(isDone);
        if (isDone) {
            comparisonComplete();
        }
        // Hidden here after comparisonComplete was scheduled; that job runs later on the UI thread
        // and shows the link again if the result has change errors.
        showErrorLink.setVisible(false);

        disposeOldTable();
        // The scheduled completion job repaints this table, so the new model is already in place
        // when the job runs.
        resultsTable.setModel(createResultTableModel(resultsTable, results));

    }

    public T getResult() {
        return results;
    }

    /**
     * Called by the comparison job with progress messages. Only the row-progress branch changes
     * state directly on the calling thread; the other branches defer widget work to UI jobs, and
     * unknown types are ignored.
     */
    public void notifyJobResultsUpdated(
            ComparisonMessage msg) {
        ComparisonMessage.MessageType type = msg.getMessageID();
        switch (type) {
            case AtomBegin:
                atomBegin(msg);
                break;
            case AtomComplete:
            case AtomContainerComplete:
                atomContainerJobComplete(msg);
                break;
            case RowComplete:
            case MultipleRowsComplete:
                // For these two message types the payload has to be a DataProgressMessage, and
                // results has to be set, because it is dereferenced on the next line.
                DataProgressMessage dataProgressMesg = (DataProgressMessage) msg.getMessage();
                // For example, 5000 total rows with 1200 completed stores 3800; the UI job reads
                // the field when it runs, so it shows the newest value stored by then.
                remainingRows = dataProgressMesg.getTotalNumberOfRows() - results.getNumberOfRowsCompleted();
                rowComplete(dataProgressMesg.getRemainingJobTime());
                break;
            case ComparisonCancel:
                // The cancel handling is skipped for a disposed editor, but the table refresh
                // below is still scheduled and does its own disposal check.
                if (!editor.isDisposed()) {
                    jobCancel(msg);
                }
                // no break here - also refresh the results table
            case ScriptGenerated:
                refreshResultsTable();
                break;
            case ComparisonComplete:
                comparisonComplete();
                break;
            case EstimationProgress:
                updateEstimationProgress(msg);
                break;
            default:
                break;
        }
    }

    /**
     * Puts the estimation progress text into the current-tables cell, the same cell that atomBegin
     * writes.
     */
    private void updateEstimationProgress(
            final ComparisonMessage msg) {
        // The payload is cast on the calling thread and kept in a final local so the job can read
        // it later.
        final String estimationProgress = (String) msg.getMessage();
        UIJob uiJob = new UIJob(Messages.ResultsPage_15) {

            @Override
            public IStatus runInUIThread(
                    final IProgressMonitor monitor) {
                try {
                    if (showErrorLink != null && !showErrorLink.isDisposed()) {
                        setCurrentTables(estimationProgress);
                        return Status.OK_STATUS;
                    }
                    return Status.CANCEL_STATUS;
                } catch (SWTException ex) {
                    // we cannot throw exceptions in the UIJobs and shouldn't need to.
                    // Anything we can do on recovery we'll try to do here.
                    LOG.error(Messages.ResultsPage_10, ex);
                    return Status.CANCEL_STATUS;
                }
            }

        };
        uiJob.setPriority(Job.DECORATE);
        uiJob.setSystem(true);
        uiJob.schedule();
    }

    /**
     * Disposes both table widgets, then the result (only when no comparison job is running), then
     * the results model.
     */
    public void dispose() {
        if (summaryTable != null) {
            summaryTable.dispose();
        }
        if (resultsTable != null) {
            resultsTable.dispose();
        }
        disposeResults();
        disposeOldTable();
    }

    /**
     * The payload is the finished atom container result; the job repaints its visible row and then
     * the overall percentage taken from the current result.
     */
    private void atomContainerJobComplete(final ComparisonMessage msg) {
        final IAtomContainerResult<?> result = (IAtomContainerResult<?>) msg.getMessage();
        UIJob uiJob = new UIJob(Messages.ResultsPage_11) {

            @Override
            public IStatus runInUIThread(final IProgressMonitor monitor) {
                try {
                    if (!showErrorLink.isDisposed()) {
                        setProgress(result);
                        // The row repaint above does not need results, but the overall percentage
                        // does, so only that step is skipped when no result is set.
                        if (results != null) {
                            setOverallProgress(results.getOverallProgress());
                        }
                        return Status.OK_STATUS;
                    }
                    return Status.CANCEL_STATUS;
                } catch (SWTException ex) {
                    // we cannot throw exceptions in the UIJobs and shouldn't need to.
                    // Anything we can do on recovery we'll try to do here.
                    LOG.error(Messages.ResultsPage_6, ex);
                    return Status.CANCEL_STATUS;
                }
            }

        };
        uiJob.setPriority(Job.DECORATE);
        uiJob.setSystem(true);
        uiJob.schedule();
    }

    /**
     * Moves the summary into its finished state: the error link appears if there are change
     * errors, the current-tables, remaining-row and estimate cells are cleared, and the final
     * row-count text from the subclass, the overall percentage and the total elapsed time are
     * written before the whole table is repainted.
     */
    private void comparisonComplete() {
        UIJob uiJob = new UIJob(Messages.ResultsPage_12) {

            @Override
            public IStatus runInUIThread(final IProgressMonitor monitor) {
                try {
                    if (!editor.isDisposed() && !showErrorLink.isDisposed()) {

                        // The true argument is handed unchanged to the result's hasChangeError;
                        // the same call decides the link's visibility in jobCancel.
                        if (results != null && results.hasChangeError(true)) {
                            showErrorLink.setVisible(true);
                        }

                        setCurrentTables(""); //$NON-NLS-1$

                        setStatus(true);
                        // The subclass text replaces the running row count, while the
                        // remaining-row cell is blanked on the next line.
                        setCurrentRowCounts(getCompleteRowCountMessage());
                        setRemainingRowCounts(""); //$NON-NLS-1$
                        setOverallProgress(results.getOverallProgress());
                        setElapsedTime(Messages.bind(Messages.ResultsPage_ElapsedTime, TimeFormat.formatElapsed(results.getElapsedTime())));
                        setEstimatedTime(""); //$NON-NLS-1$
                        resultsTable.redraw();
                        return Status.OK_STATUS;
                    }
                    return Status.CANCEL_STATUS;
                } catch (SWTException ex) {
                    // we cannot throw exceptions in the UIJobs and shouldn't need to.
                    // Anything we can do on recovery we'll try to do here.
                    LOG.error(Messages.ResultsPage_7, ex);
                    return Status.CANCEL_STATUS;
                }
            }

        };
        uiJob.setPriority(Job.DECORATE);
        uiJob.setSystem(true);
        uiJob.schedule();
    }

    /**
     * Repaints the whole results table after a script has been generated or a cancel arrives; it
     * checks only the editor, not the error link.
     */
    private void refreshResultsTable() {
        UIJob uiJob = new UIJob(Messages.ResultsPageBuilder_ScriptGenerated) {

            @Override
            public IStatus runInUIThread(final IProgressMonitor monitor) {
                try {
                    if (!editor.isDisposed()) {
                        resultsTable.redraw();
                        return Status.OK_STATUS;
                    }
                    return Status.CANCEL_STATUS;
                } catch (SWTException ex) {
                    // we cannot throw exceptions in the UIJobs and shouldn't need to.
                    // Anything we can do on recovery we'll try to do here.
                    LOG.error(ex.getLocalizedMessage(), ex);
                    return Status.CANCEL_STATUS;
                }
            }

        };
        uiJob.setPriority(Job.DECORATE);
        uiJob.setSystem(true);
        uiJob.schedule();
    }

    protected abstract String getCompleteRowCountMessage();

    /**
     * Runs the cancel handling in a UI job, which needs a non-null results because it reads its
     * errors and elapsed time.
     */
    private void jobCancel(final ComparisonMessage msg) {

        UIJob uiJob = new UIJob(Messages.ResultsPage_13) {

            @Override
            public IStatus runInUIThread(final IProgressMonitor monitor) {
                try {
                    if (!showErrorLink.isDisposed()) {
                        // Hiding first and then showing on error leaves the link visible exactly
                        // when the result reports change errors, whatever its earlier state.
                        showErrorLink.setVisible(false);

                        if (results.hasChangeError(true)) {
                            showErrorLink.setVisible(true);
                        }

                        setProgressForCancel(msg);
                        // The elapsed time is read now but written by a separate UI job scheduled
                        // from here.
                        updateElapsedTime(results.getElapsedTime());
                        return Status.OK_STATUS;
                    }
                    return Status.CANCEL_STATUS;
                } catch (SWTException ex) {
                    // we cannot throw exceptions in the UIJobs and shouldn't need to.
                    // Anything we can do on recovery we'll try to do here.
                    LOG.error(Messages.ResultsPage_8, ex);
                    return Status.CANCEL_STATUS;
                }
            }

        };
        uiJob.setPriority(Job.DECORATE);
        uiJob.setSystem(true);
        uiJob.schedule();

    }

    /**
     * The estimated time is captured when the message arrives, whereas the row texts are built
     * from results and remainingRows when the job runs.
     */
    private void rowComplete(final long estimatedTime) {
        UIJob uiJob = new UIJob(Messages.ResultsPage_14) {

            @Override
            public IStatus runInUIThread(final IProgressMonitor monitor) {
                try {
                    if (!showErrorLink.isDisposed() && results != null) {

                        setCurrentRowCounts(getRowProgressString());
                        setRemainingRowCounts(getRemainingRowsString());
                        setOverallProgress(results.getOverallProgress());
                        setEstimatedTime(Messages.bind(Messages.ResultsPage_EstimatedRemainingTime,
                                timeEstimationTextGenerator.generateText(estimatedTime)));

                        resultsTable.redraw();
                        return Status.OK_STATUS;
                    }
                    return Status.CANCEL_STATUS;
                } catch (SWTException ex) {
                    // we cannot throw exceptions in the UIJobs and shouldn't need to.
                    // Anything we can do on recovery we'll try to do here.
                    LOG.error(Messages.ResultsPage_9, ex);
                    return Status.CANCEL_STATUS;
                }
            }

        };
        uiJob.setPriority(Job.DECORATE);
        uiJob.setSystem(true);
        uiJob.schedule();
    }

    /**
     * Returns the value from the most recent row-progress message, or 0 if none has arrived yet.
     */
    protected long getRemainingRows() {
        return remainingRows;
    }

    protected abstract String getRowProgressString();

    protected abstract String getRemainingRowsString();

    /**
     * The payload is the text naming the tables now being compared; it is shown in the
     * current-tables cell.
     */
    private void atomBegin(ComparisonMessage msg) {
        final String tables = (String) msg.getMessage();
        UIJob uiJob = new UIJob(Messages.ResultsPage_15) {

            @Override
            public IStatus runInUIThread(final IProgressMonitor monitor) {
                try {
                    if (showErrorLink != null && !showErrorLink.isDisposed()) {
                        setCurrentTables(tables);
                        return Status.OK_STATUS;
                    }
                    return Status.CANCEL_STATUS;
                } catch (SWTException ex) {
                    // we cannot throw exceptions in the UIJobs and shouldn't need to.
                    // Anything we can do on recovery we'll try to do here.
                    LOG.error(Messages.ResultsPage_10, ex);
                    return Status.CANCEL_STATUS;
                }
            }

        };
        uiJob.setPriority(Job.DECORATE);
        uiJob.setSystem(true);
        uiJob.schedule();
    }

    /**
     * Leaves the result untouched while the editor reports a running comparison job, and never
     * clears the field, so getResult still returns the object afterwards.
     */
    public void disposeResults() {
        if (results != null && !editor.isComparisonJobRunning()) {
            results.dispose();
        }
    }

    /**
     * Creates the model of the summary table.
     *
     * @return the summary model
     */
    protected abstract ResultsSummaryModel createSummarySectionModel();

    /**
     * Creates the model of the results table.
     *
     * @param resultsTable the results table
     * @param results the comparison result to populate into the model
     * @return the table model
     */
    protected abstract KTableDefaultModel createResultTableModel(KTable resultsTable, T results);

    /**
     * Supplies the export wizard with the result that is current when the link is used; this is
     * null before setResult.
     */
    private class ExportLinkListener extends ExportReportListener {

        @Override
        public Object getInput() {
            return results;
        }
    }

    /**
     * Row selection listener to allow sorting by column.
     */
    private class RowSelectionListener implements KTableCellSelectionListener {

        public RowSelectionListener() {
        }

        /**
         * Clicks on body cells trigger nothing; only header cells are handled.
         */
        @Override
        public void cellSelected(int col, int row, int statemask) {
        }

        /**
         * The helper takes row first and column second, the reverse of this callback's parameters.
         */
        @Override
        public void fixedCellSelected(int col, int row, int statemask) {
            doFixedAction(row, col);
        }

        private void doFixedAction(int row, int col) {
            // Only fixed cells in row 0 sort the table; fixed cells in other rows are ignored. The
            // model re-sorts by the clicked column and the whole table is repainted to show the
            // new order.
            if (row == 0) {
                ResultsDatabasesTableModel<?, ?> model = (ResultsDatabasesTableModel<?, ?>) resultsTable.getModel();
                model.setSortColumn(col);
                resultsTable.redraw();
            }
        }
    }

    /**
     * Shows the comparison results as an HTML report.
     */
    private class ViewReportLinkListener extends AbstractViewReportListener {

        /**
         * A new HTML exporter is created for each request.
         */
        @Override
        public JasperExporter getExporter() {
            return new DataComparisonHtmlExport();
        }

        /**
         * Like the export link, this reads the current result when the report is opened, not when
         * the link was built.
         */
        @Override
        public Object getInput() {
            return results;
        }

        @Override
        public String getReportName() {
            return Messages.ResultsPage_ReportName;
        }

    }

}
