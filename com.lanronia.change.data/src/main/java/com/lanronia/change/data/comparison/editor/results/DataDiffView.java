/*
 * Shows one row of a data comparison at a time, reusing the DiffView layout and adding row
 * navigation, three toggle buttons that choose how the current difference is resolved, and a
 * button that loads large column values. The model supplies rows and per-row diffable content;
 * setModel resets the selection to -1, and callers then pick a row with setRow, which rebuilds
 * content and refreshes the buttons. Loading large data runs the model call in a background Job,
 * then a UIJob on the UI thread redraws the same row and column if the user is still on it.
 * Listeners are told when a resolve action changes and when row navigation runs; the listener list
 * is created in createPartControl, so the listener methods depend on that having run.
 */
package com.lanronia.change.data.comparison.editor.results;

import com.lanronia.change.common.editor.ChangeEditorImageRegistry;
import com.lanronia.change.data.comparison.editor.dialog.DiffView;
import com.lanronia.change.data.comparison.editor.dialog.IDiffable;
import com.lanronia.change.data.comparison.util.ColumnValueLoadException;
import com.lanronia.change.data.result.specification.api.IColumnComparisonResult;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult;
import com.lanronia.dbconnection.datatypes.SqlTypes;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.progress.UIJob;

/**
 * Data comparison Results button view.
 */
public class DataDiffView extends DiffView {
    protected final static Logger LOG = Logger.getLogger(DataDiffView.class);
    /**
     * DataDiffViewUtil passes this id to showView and findView to open or locate this view in the
     * active page.
     */
    public static final String VIEW_ID = "com.lanronia.change.data.comparison.editor.results.DataDiffView"; //$NON-NLS-1$
    /**
     * Index into the model's rows; -1 means no row is selected, which makes getCurrentRow return
     * null.
     */
    protected int selectedRowIndex;
    protected Button previousRowButton;
    protected Button nextRowButton;
    private Button loadDataButton;
    /**
     * Receives actionModified and selectionChanged calls in insertion order; duplicates are kept,
     * so a listener added twice is notified twice.
     */
    protected List<IDiffViewModificationListener> listeners;
    /**
     * Set to null by dispose and by DataDiffViewUtil.clearContent, which also stops a pending
     * large-data refresh from redrawing the view.
     */
    private IDataDiffViewModel model;

    /**
     * Create the UI
     * {@link org.eclipse.ui.part.ViewPart#createPartControl(org.eclipse.swt.widgets.Composite)}
     * 
     * @param parent
     *            Composite that this UI component will be embedded into.
     */
    public void createPartControl(Composite parent) {
        super.createPartControl(parent);

        // The listener list only exists after this line, so addModificationListener,
        // removeModificationListener and the fire methods rely on createPartControl having run
        // first.
        listeners = new ArrayList<IDiffViewModificationListener>();

        showActions = false;
        // With no content the resolve toggle handlers and loadLargeData return without doing
        // anything until a row is set.
        content = null;

        expectedLabelText = Messages.DatabaseResultsPage_21;
        actualLabelText = Messages.DatabaseResultsPage_22;
        resolveExpectedToActualText = Messages.DatabaseResultsPage_TooltipMakeTargetMatchSource;
        resolveActualToExpectedText = Messages.DatabaseResultsPage_TooltipMakeSourceMatchTarget;
        resolveNoneText = Messages.DatabaseResultsPage_TooltipDoNotResolve;

        // The labels and buttons are used without null checks, so they must already exist once
        // super.createPartControl returns.
        expectedLabel.setText(expectedLabelText);
        actualLabel.setText(actualLabelText);

        resolveSelectedRight.setToolTipText(resolveExpectedToActualText);
        resolveSelectedLeft.setToolTipText(resolveActualToExpectedText);
        clearSelected.setToolTipText(resolveNoneText);

        nextButton.setImage(ChangeEditorImageRegistry
                .getImage(ChangeEditorImageRegistry.IMG_RIGHT_NAV));
        previousButton.setImage(ChangeEditorImageRegistry
                .getImage(ChangeEditorImageRegistry.IMG_LEFT_NAV));

        nextButton.setToolTipText(Messages.DataDiffDialog_TooltipNextColumn);
        previousButton.setToolTipText(Messages.DataDiffDialog_TooltipPreviousColumn);

        // Returns at once while no model is set, leaving the row buttons as created.
        refreshNavButtons();
    }

    public void setModel(IDataDiffViewModel model) {
        // Just set this to -1 and let the caller handle setting the selected
        // row
        this.model = model;
        // setRow is not called here and the buttons are not refreshed, so the view keeps showing
        // the old row until the caller sets one.
        selectedRowIndex = -1;
    }

    protected void clearView() {
        super.clearView();

        previousRowButton.setEnabled(false);
        nextRowButton.setEnabled(false);
        resolveSelectedRight.setEnabled(false);
        resolveSelectedLeft.setEnabled(false);
        clearSelected.setEnabled(false);

        resolveSelectedRight.setSelection(false);
        resolveSelectedLeft.setSelection(false);
        clearSelected.setSelection(false);

        // The load button only exists once createLoadContent has run, hence the null check.
        if (null != loadDataButton) {
            loadDataButton.setEnabled(false);
        }
    }

    public void setContent(IDiffable content) {
        super.setContent(content);

        // content is used directly, so callers must pass a non-null diffable; the three toggles
        // reflect the action stored for difference 0.
        resolveSelectedRight.setSelection(content.getAction(0) == IDiffable.DiffActionEnum.MAKE_ACTUAL_MATCH_EXPECTED);
        resolveSelectedLeft.setSelection(content.getAction(0) == IDiffable.DiffActionEnum.MAKE_EXPECTED_MATCH_ACTUAL);
        clearSelected.setSelection(content.getAction(0) == IDiffable.DiffActionEnum.NO_ACTION);

        enableResolveLinks();
    }

    private void enableResolveLinks() {
        // With no model both flags are false and all three toggles are disabled; clear is enabled
        // when either direction is allowed.
        boolean source = (null != model && model.canResolveToTarget());
        boolean target = (null != model && model.canResolveToSource());

        resolveSelectedRight.setEnabled(source);
        resolveSelectedLeft.setEnabled(target);
        clearSelected.setEnabled(source || target);
    }

    /**
     * 
     * @see com.lanronia.change.data.comparison.editor.dialog.DiffView#createBodyContent(org.eclipse.swt.widgets.Composite)
     */
    protected void createBodyContent(Composite parent) {
        // Builds a titled group holding a three-column row: the toggle composite, then the
        // previous-row and next-row buttons, before the inherited body content.
        Group rowNavGroup = new Group(parent, SWT.NONE);
        rowNavGroup.setText(Messages.DataDiffDialog_RowGroupTitle);
        rowNavGroup.setBackground(parent.getBackground());
        GridLayout layout = new GridLayout();
        layout.marginHeight = 0;
        rowNavGroup.setLayout(layout);
        rowNavGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

        Composite rowNavComposite = new Composite(rowNavGroup, SWT.NONE);
        rowNavComposite.setBackground(parent.getBackground());
        layout = new GridLayout(3, false);
        layout.marginHeight = 0;
        rowNavComposite.setLayout(layout);
        rowNavComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

        createToggleActionButtons(rowNavComposite);

        previousRowButton = createButton(rowNavComposite, ChangeEditorImageRegistry
                .getImage(ChangeEditorImageRegistry.IMG_PREV_NAV), null,
                Messages.DataDiffDialog_TooltipPreviousRow, new SelectionAdapter() {
                    public void widgetSelected(SelectionEvent e) {
                        // Listeners are notified even when setRow leaves selectedRowIndex
                        // unchanged, for example when the model returns a null row, so they
                        // receive the old index.
                        setRow(selectedRowIndex - 1);
                        fireSelectionChangedEvent();
                    }
                });

        nextRowButton = createButton(rowNavComposite, ChangeEditorImageRegistry
                .getImage(ChangeEditorImageRegistry.IMG_NEXT_NAV), null,
                Messages.DataDiffDialog_TooltipNextRow, new SelectionAdapter() {
                    public void widgetSelected(SelectionEvent e) {
                        // At the last row the button is already disabled by refreshNavButtons; if
                        // an out-of-range index does arrive, setRow clears the view but keeps the
                        // old index.
                        setRow(selectedRowIndex + 1);
                        fireSelectionChangedEvent();
                    }
                });

        super.createBodyContent(parent);
        refreshNavButtons();
    }

    /**
     * @see com.lanronia.change.data.comparison.editor.dialog.DiffView#createLoadContent(org.eclipse.swt.widgets.Composite)
     */
    protected void createLoadContent(Composite parent) {
        // The load button sits right-aligned in its own one-column composite.
        Composite loadComposite = new Composite(parent, SWT.NONE);
        loadComposite.setBackground(parent.getBackground());
        GridLayout layout = new GridLayout(1, false);
        layout.marginHeight = 0;
        loadComposite.setLayout(layout);
        loadComposite.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END | GridData.VERTICAL_ALIGN_CENTER));

        loadDataButton = createButton(loadComposite, null, Messages.DataDiffDialog_LoadData,
                Messages.DataDiffDialog_TooltipLoadData, new SelectionAdapter() {
                    public void widgetSelected(SelectionEvent e) {
                        loadLargeData();
                    }
                });
        // Starts disabled; refreshResolveDirectionButtons enables it only when the current column
        // holds an unloaded large value.
        loadDataButton.setEnabled(false);
        loadDataButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END | GridData.VERTICAL_ALIGN_CENTER));
    }

    protected void loadLargeData() {
        if (null != content) {
            // Maps the current difference index to the column index used by the comparison result;
            // a null result means there is nothing to load.
            final Integer realColumnIndex = content.getRealColumnIndex(currentDiffIndex);

            if (null != realColumnIndex) {
                // We are only allowed to load data for Source rows that correspond to Target rows
                // and visa versa

                // do load using Jobs framework
                final int columnIndex = realColumnIndex.intValue();
                // Row, column and model are copied into finals so the background job works on the
                // values seen at click time even if the user moves on.
                final int rowIndex = selectedRowIndex;
                final IDataDiffViewModel currentModel = model;

                IRowComparisonResult currentRow = getCurrentRow();

                // The current row is checked first because isLargeDataTypeLoadable reads its
                // column results without a null check.
                if (currentRow != null && isLargeDataTypeLoadable(columnIndex)) {
                    String loadingJobName = Messages.DatabaseResultsPage_23;
                    Job loadDataJob = new Job(loadingJobName) {
                        @Override
                        protected IStatus run(IProgressMonitor monitor) {
                            try {
                                // Runs off the UI thread; a ColumnValueLoadException skips the UI
                                // update and ends the job with a cancel status.
                                currentModel.loadLargeData(rowIndex, columnIndex);
                                UIJob updateJob = new UIJob("") {
                                    @Override
                                    public IStatus runInUIThread(IProgressMonitor monitor) {
                                        // The listeners receive the row selected when this UI job
                                        // runs, which is the loaded row only if the user has not
                                        // navigated away.
                                        fireActionModifiedEvent();
                                        // Redraws only if the view still has a model and is still
                                        // on the loaded row; after dispose or navigation only the
                                        // event above is fired.
                                        if (model != null && rowIndex == selectedRowIndex) {
                                            // setRow rebuilds the content, so the difference index
                                            // is saved first and restored afterwards to keep the
                                            // user on the same column.
                                            int oldDiffIndex = currentDiffIndex;
                                            setRow(selectedRowIndex);
                                            setCurrentDiff(oldDiffIndex);
                                            return Status.OK_STATUS;
                                        }
                                        return Status.OK_STATUS;
                                    }
                                };
                                updateJob.setPriority(Job.SHORT);
                                // As a system job it is not reported to the user in the progress
                                // UI.
                                updateJob.setSystem(true);
                                updateJob.schedule();
                            } catch (ColumnValueLoadException e) {
                                if (LOG.isDebugEnabled()) {
                                    LOG.debug(Messages.DataDiffView_0, e);
                                }
                                return Status.CANCEL_STATUS;
                            }
                            // Cancellation is checked only after the load has finished and the UI
                            // update is scheduled, so a cancel here only changes the returned
                            // status.
                            if (monitor.isCanceled()) {
                                return Status.CANCEL_STATUS;
                            } else {
                                return Status.OK_STATUS;
                            }
                        }
                    };

                    // LONG priority lets shorter jobs run ahead of this possibly slow load.
                    loadDataJob.setPriority(Job.LONG);
                    loadDataJob.schedule();

                }
            }
        }
    }

    /**
     * Retrieves the Column Comparison result for the given column index and determines wether or
     * not the data in the column is considered large/loadable by the comparison engine.
     * 
     * @param columnIndex
     *            Diff column to retrieve {@link IColumnComparisonResult} for.
     * @return True if the column specified by column index is large/loadable
     */
    private boolean isLargeDataTypeLoadable(int columnIndex) {
        // Callers make sure a current row exists, since getColumnComparisonResult uses it
        // directly.
        IRowComparisonResult currentRow = getCurrentRow();
        IColumnComparisonResult column = getColumnComparisonResult(columnIndex);

        // An index past the last column result gives null, so nothing is loadable.
        if (column == null) {
            return false;
        }

        // Example: a source CLOB not yet loaded whose row has a source identifier is loadable even
        // if the target column is an INTEGER; if the source row is missing and the target BLOB is
        // already loaded, the result is false.
        int sourceJdbcType = column.getSourceColumnDataType().getJdbcDataType();
        int targetJdbcType = column.getTargetColumnDataType().getJdbcDataType();

        // Data is loaded-able if, for the source or the target side:
        // - The datatype is of on data types that is considered large, e.g. BLOB, CLOB or STRUCT
        // *AND* the data has not yet been loaded *AND* the row exists on that side
        if (((sourceJdbcType == SqlTypes.BLOB.intValue()
                || sourceJdbcType == SqlTypes.CLOB.intValue()
                || sourceJdbcType == SqlTypes.STRUCT.intValue()) // Source Large Data type Check
                && !column.isSourceColumnLargeTypeLoaded() && currentRow != null
                && currentRow.getSourceRowIdentifier() != null)

                || // *OR*
                ((targetJdbcType == SqlTypes.CLOB.intValue()
                        || targetJdbcType == SqlTypes.BLOB.intValue()
                        || targetJdbcType == SqlTypes.STRUCT.intValue()) // Target Large Data type Check
                        && !column.isTargetColumnLargeTypeLoaded() && currentRow != null
                        && currentRow.getTargetRowIdentifier() != null)) {
            return true;
        }

        // All others are false
        return false;
    }

    /**
     * Retrieves the column comparison result at the given columnIndex (e.g. the third entry in the
     * getColumnComparisionResults() array)
     * 
     * @param index
     *            Column index to retrieve.
     * @return {@link IColumnComparisonResult} for the given index, null if index < 0 or index >
     *         getColumnComparisionResults().length
     */
    private IColumnComparisonResult getColumnComparisonResult(int index) {
        // Walks the results counting from 0, so index 2 returns the third entry; a negative index
        // never matches and yields null.
        IRowComparisonResult currentRow = getCurrentRow();

        // currentRow is dereferenced here, so this must only run when a row is selected.
        if (currentRow.getColumnComparisonResults() != null) {
            int count = 0;
            for (IColumnComparisonResult r : currentRow.getColumnComparisonResults()) {
                if (count == index) {
                    return r;
                } else {
                    count++;
                }
            }
            return null;
        }

        return null;
    }

    protected void setRow(int newRowIndex) {
        // With no model, the view is emptied and content dropped so the handlers and loadLargeData
        // stop acting.
        if (null == model) {
            clearView();
            content = null;
            return;
        }

        // Example with 5 rows: setRow(4) selects the last row, while setRow(5) clears the view but
        // leaves selectedRowIndex at its previous value.
        if (newRowIndex >= 0 && newRowIndex < model.getRowCount()) {
            IRowComparisonResult currentResult = model.getRowResultAt(newRowIndex);

            // A null row result changes nothing, keeping the previous selection and content.
            if (currentResult != null) {
                selectedRowIndex = newRowIndex;
                setContent(model.getContentAt(selectedRowIndex));
                // Navigation and load-button state are refreshed after the index and content
                // change, because both read them.
                refreshNavButtons();
                refreshResolveDirectionButtons();
            }
        } else {
            clearView();
            // Dropping the content keeps the toggle handlers from applying actions to a row that
            // is no longer shown.
            content = null;
        }
    }

    protected void createToggleActionButtons(Composite parent) {
        // Five columns: the label, the three toggle buttons and a filler that takes the spare
        // width.
        Composite buttonComp = new Composite(parent, SWT.NONE);
        buttonComp.setBackground(parent.getBackground());
        GridLayout layout = new GridLayout(5, false);
        layout.marginHeight = 0;
        layout.marginWidth = 0;
        buttonComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
        buttonComp.setLayout(layout);

        Label syncLabel = new Label(buttonComp, SWT.NONE);
        syncLabel.setText(Messages.SyncLabelText0);
        syncLabel.setBackground(parent.getBackground());

        resolveSelectedRight = createButton(buttonComp, imageMakeActualMatchExpected, null,
                resolveExpectedToActualText, SWT.TOGGLE, new SelectionAdapter() {
                    public void widgetSelected(SelectionEvent e) {
                        if (null == content) {
                            return;
                        }

                        // The action is applied to the difference currently shown, then listeners
                        // learn the row and difference index that changed.
                        content.makeActualMatchExpected(currentDiffIndex);

                        fireActionModifiedEvent();
                    }
                });

        resolveSelectedLeft = createButton(buttonComp, imageMakeExpectedMatchActual, null,
                resolveActualToExpectedText, SWT.TOGGLE, new SelectionAdapter() {
                    public void widgetSelected(SelectionEvent e) {
                        if (null == content) {
                            return;
                        }

                        content.makeExpectedMatchActual(currentDiffIndex);

                        fireActionModifiedEvent();
                    }
                });

        clearSelected = createButton(buttonComp, imageClearAction, null, resolveNoneText,
                SWT.TOGGLE, new SelectionAdapter() {
                    public void widgetSelected(SelectionEvent e) {
                        if (null == content) {
                            return;
                        }

                        content.removeAction(currentDiffIndex);

                        fireActionModifiedEvent();
                    }
                });

        // When content already exists, the toggle matching the current difference's action starts
        // selected; any other value leaves all three off.
        if (content != null) {
            switch (content.getAction(currentDiffIndex)) {
            case NO_ACTION:
                clearSelected.setSelection(true);
                break;
            case MAKE_EXPECTED_MATCH_ACTUAL:
                resolveSelectedLeft.setSelection(true);
                break;
            case MAKE_ACTUAL_MATCH_EXPECTED:
                resolveSelectedRight.setSelection(true);
                break;
            default:
                // Unknown value, do not select anything
                break;
            }
        }

        // Filler label that takes up the remaining space
        Label filler = new Label(buttonComp, SWT.NONE);
        filler.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
        filler.setBackground(parent.getBackground());

        // Makes the three toggle buttons behave as a radio group
        Listener toggleGroupListener = new Listener() {
            @Override
            public void handleEvent(Event event) {
                // SWT.TOGGLE buttons flip on each click, so clicking the selected button would
                // turn it off; setting it back to true keeps exactly one selected. Example: with
                // right selected, clicking right turns it off, then this reselects it.
                Button selectedButton = (Button) event.widget;

                if (selectedButton != resolveSelectedRight) {
                    resolveSelectedRight.setSelection(false);
                }
                if (selectedButton != resolveSelectedLeft) {
                    resolveSelectedLeft.setSelection(false);
                }
                if (selectedButton != clearSelected) {
                    clearSelected.setSelection(false);
                }
                selectedButton.setSelection(true);
            }
        };

        // The same listener is added to all three buttons, alongside the selection adapters that
        // apply the action.
        resolveSelectedRight.addListener(SWT.Selection, toggleGroupListener);
        resolveSelectedLeft.addListener(SWT.Selection, toggleGroupListener);
        clearSelected.addListener(SWT.Selection, toggleGroupListener);
    }

    /**
     * Sets the enable value of the next and previous row navigation buttons. e.g. if currently at
     * the first row of the results, set the previousRowButton disable.
     */
    protected void refreshNavButtons() {
        // Without a model the buttons keep their current state.
        if (null == model) {
            return;
        }

        // Example with 3 rows: row 0 disables previous and enables next, row 2 does the reverse,
        // and with one row both are off.
        if (selectedRowIndex > 0) {
            previousRowButton.setEnabled(true);
        } else {
            previousRowButton.setEnabled(false);
        }

        // With an index of -1 and rows present, next stays enabled, so clicking it moves to row 0.
        if (selectedRowIndex < model.getRowCount() - 1) {
            nextRowButton.setEnabled(true);
        } else {
            nextRowButton.setEnabled(false);
        }
    }

    /**
     * Retrieves the current data comparison result row for the current selected row index
     * 
     * @return IRowComparisonResult for the current selected row, null if not available
     */
    private IRowComparisonResult getCurrentRow() {
        IRowComparisonResult currentRow = null;
        // Returns null when no model is set or the index is out of range, for example -1 right
        // after setModel.
        if (model != null && selectedRowIndex >= 0 && selectedRowIndex < model.getRowCount()) {
            currentRow = model.getRowResultAt(selectedRowIndex);
        }

        return currentRow;
    }

    protected void refreshResolveDirectionButtons() {
        IRowComparisonResult currentRow = getCurrentRow();

        // The images are reset to the defaults each time a row is shown.
        clearSelected.setImage(imageClearAction);
        resolveSelectedRight.setImage(imageMakeActualMatchExpected);
        resolveSelectedLeft.setImage(imageMakeExpectedMatchActual);
        if (content != null) {
            // check if the current column uses the large data type
            final Integer realColumnIndex = content.getRealColumnIndex(currentDiffIndex);
            // When the real column index is null the load button keeps its previous enabled state;
            // the button must already exist, since it is used without a null check.
            if (null != realColumnIndex) {
                // The && stops isLargeDataTypeLoadable, and its unchecked row access, from running
                // when no row is selected.
                loadDataButton.setEnabled(currentRow != null
                        && isLargeDataTypeLoadable(realColumnIndex.intValue()));
            }
        }
    }

    /**
     * Notifies any listeners on this view that an action has been modified.
     */
    protected void fireActionModifiedEvent() {
        for (IDiffViewModificationListener listener : listeners) {
            // Passes the selected row and the current difference index, not the real column index.
            listener.actionModified(selectedRowIndex, currentDiffIndex);
        }
    }

    /**
     * Notifies any listeners on this view that the selected row has changed.
     */
    protected void fireSelectionChangedEvent() {
        for (IDiffViewModificationListener listener : listeners) {
            // Sent on row navigation; selectedRowIndex may be unchanged if setRow rejected the new
            // index.
            listener.selectionChanged(selectedRowIndex);
        }
    }

    protected void addModificationListener(IDiffViewModificationListener listener) {
        // Null listeners are ignored; no duplicate check, so adding the same listener twice means
        // two notifications.
        if (null != listener) {
            listeners.add(listener);
        }
    }

    protected void removeModificationListener(IDiffViewModificationListener listener) {
        if (null != listener) {
            // ArrayList.remove drops only the first matching entry, so a listener added twice
            // still remains once.
            listeners.remove(listener);
        }
    }

    protected void clearModificationListeners() {
        // DataDiffViewUtil.setModificationListener clears the list before adding one listener so
        // it is the only one notified.
        listeners.clear();
    }

    /**
     * Handles cleanup of the view.
     */
    public void dispose() {
        super.dispose();
        // A large-data UIJob that runs after this sees the null model and skips redrawing the row.
        model = null;
    }

    /**
     * View edit modification listener interface.
     */
    public interface IDiffViewModificationListener {
        /**
         * row is the selected row index and column is the current difference index at the time of
         * the change.
         */
        void actionModified(int row, int column);

        /**
         * Called after the previous-row or next-row button is clicked, with the row index then
         * selected.
         */
        void selectionChanged(int row);
    }
}
