/*
 * Shows the results of a schema comparison job as an Eclipse form page. The page has a collapsible
 * summary with progress and elapsed time, a report-export link, a results table with one or more
 * rows per target, and a link that generates synchronization scripts for all targets. The
 * comparison engine drives the page through the listener returned by getComparatorListener. Its
 * callbacks update statuses on the displayed version and hand widget work to short UI jobs, so
 * that work runs on the UI thread whichever thread calls them. The displayed version, the running
 * flag and the auto-sync progress map are shared by that listener and by the table's renderers,
 * hyperlink validators and click listeners. Disposal starts a background thread that waits for the
 * job to be saved and then releases per-result cache files.
 */
package com.lanronia.change.schema.comparison.editor.results;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.page.ChangeJobBasePage;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.ChangeJobSaveService;
import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.change.common.ui.CommonImageRegistry;
import com.lanronia.change.common.ui.export.ExportReportListener;
import com.lanronia.change.common.ui.export.LinkDescriptor;
import com.lanronia.change.common.ui.export.ReportComposite;
import com.lanronia.change.common.ui.export.ReportCompositeDescriptor;
import com.lanronia.change.common.ui.swttable.CheckColumnClickListener;
import com.lanronia.change.common.ui.swttable.DefaultHyperlinkValidator;
import com.lanronia.change.common.ui.swttable.ICellRendererItem;
import com.lanronia.change.common.ui.swttable.TableCellRenderer;
import com.lanronia.change.common.ui.util.BusyQueue;
import com.lanronia.change.common.ui.util.UIUtil;
import com.lanronia.change.logging.ui.dialog.ChangeErrorContainer;
import com.lanronia.change.logging.ui.dialog.ChangeErrorDialog;
import com.lanronia.change.schema.common.project.SchemaResourceType;
import com.lanronia.change.schema.common.util.Utils;
import com.lanronia.change.schema.comparison.algorithm.ISchemaComparisonListener;
import com.lanronia.change.schema.comparison.editor.SchemaCompareEditorImageRegistry;
import com.lanronia.change.schema.comparison.editor.SchemaComparisonManager;
import com.lanronia.change.schema.comparison.editor.action.SchemaComparisonExportAction;
import com.lanronia.change.schema.comparison.editor.individualresults.IndividualResultsManager;
import com.lanronia.change.schema.comparison.editor.individualresults.IndividualResultsPage;
import com.lanronia.change.schema.comparison.editor.results.renderers.ImageLinkRenderer;
import com.lanronia.change.schema.comparison.editor.results.renderers.LinkRenderer;
import com.lanronia.change.schema.comparison.editor.utils.SchemaComparisonUtil;
import com.lanronia.change.schema.comparison.resolution.SchemaCompareDDLManager;
import com.lanronia.change.schema.emf.jobs.model.archive.ChangeJobSchemaArchiveItem;
import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;
import com.lanronia.change.schema.emf.jobs.model.comparison.EnumSynchronizationType;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.EnumSchemaComparisonStatus;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultsFactory;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonVersion;
import com.lanronia.change.schema.ui.SchemaUIImageRegistry;
import com.lanronia.change.schema.ui.editor.errors.SchemaUIErrorService;
import com.lanronia.change.schema.ui.editor.results.summary.ProgressRenderer;
import com.lanronia.dbconnection.ServerIdentifier;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.progress.UIJob;

/**
 * The page registers itself as a busy-queue listener in initialize and unregisters in dispose, so
 * busy messages from the editor manager appear in the form header while the page is alive.
 */
@SuppressWarnings("restriction")
public class ResultsPage extends ChangeJobBasePage implements BusyQueue.BusyQueueListener {

    /**
     * Page id passed to the base page; it differs from the literal id used to find and activate
     * the individual results page.
     */
    public static final String PAGE_ID = "com.lanronia.change.schema" +
            ".comparison.editor.results.ResultsPage"; //$NON-NLS-1$

	private static final Logger LOG = Logger.getLogger(ResultsPage.class);

	/**
	 * Taken from the editor manager in initialize; dispose dereferences it without a null check,
	 * so initialize must run before dispose.
	 */
	private BusyQueue busyQueue;

	private SummaryComposite summaryComposite;

	/**
	 * Its input is the EList of SchemaComparisonResult for the shown version, or a copy list built
	 * by the comparison listener; the click handlers cast getInput back to that type.
	 */
	private TableViewer resultsViewer = null;

	/**
	 * Created on first request by getComparatorListener and reused afterwards, so runs report
	 * through the same instance and its cached result list.
	 */
	private SchemaComparisonListener comparatorListener = null;

	/**
	 * Background ticker for the summary's elapsed time; kept so a second start does not spawn a
	 * parallel ticker and so the terminal callbacks can cancel it.
	 */
	private Job elapsedTimeJob = null;

	/**
	 * Version currently shown; replaced by setVersionToDisplay and read at click or paint time by
	 * renderers, validators, click listeners and the comparison callbacks.
	 */
	private SchemaComparisonVersion version;

    /**
     * Hidden when created; resetButtons shows it only when isRunAllScriptsEnable finds results
     * that are neither all canceled, all failed nor all matched.
     */
    private ImageHyperlink runAllScriptsLink = null;

	/**
	 * Report area holding the export link; hidden until resetButtons makes it visible after a run
	 * ends or the version is switched.
	 */
	private ReportComposite reportComposite;

    private CheckColumnClickListener targetClickListener;

    private CheckColumnClickListener viewResultsClickListener;

    private CheckColumnClickListener resolutionClickListener;

    private CheckColumnClickListener viewErrorsClickListener;

    /**
     * Auto-sync progress per target, keyed by the server identifier's unique id; the same map
     * instance is given to the table content provider, so a put followed by a refresh changes what
     * the table shows.
     */
    private Map<String, Integer> autoSyncProgressMap = new HashMap<String, Integer>();

    /**
     * Notified by setVersionToDisplay when a different version is shown; the results content
     * provider is added here when the table is built.
     */
    private List<SchemaComparisonVersionChangedListener> versionListeners = new ArrayList<SchemaComparisonVersionChangedListener>();

    /**
     * True between comparisonStarted and the ended, failed or canceled callback; while set, the
     * eyeglass and sync-script links are not painted and, in auto-sync jobs, the row validator
     * refuses links.
     */
    private boolean isComparisonRunning;

    /**
     * Receives every change of the running flag through setComparisonRunning and supplies the
     * target column's labels, which decide whether column 0 draws a link.
     */
    private TargetColumnController targetController;

    /**
	 * Instantiates a new results page.
	 * 
	 * @param editor
	 *            the editor
	 */
	public ResultsPage(final ChangeEditor editor) {
		// Starts from a fresh version built from the editor's job, so the table shows NOT_STARTED
		// rows for the job's targets before any comparison has run.
		this(editor, createEmptyVersion((SchemaComparisonJob) editor.getChangeJob()));
	}

    public ResultsPage(final ChangeEditor editor,
            final SchemaComparisonVersion version) {
        super(editor, ResultsPage.PAGE_ID,
                Messages.ResultsPage_TabName, true);
        this.version = version;
        this.targetController = new TargetColumnController();
        // The summary composite does not exist yet at this point, so this call only sets the flag
        // and the target controller and schedules no UI job.
        setComparisonRunning(false);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public void initialize(final FormEditor editor) {
		super.initialize(editor);
		// Registered here and removed in dispose; busyMessageChanged then receives the manager's
		// messages.
		this.busyQueue = getEditorManager().getBusyQueue();
		this.busyQueue.addListener(this);
	}

	/**
	 * Initialize the form.
	 * 
	 * @param managedForm
	 *            IManagedForm
	 * @param parent
	 *            Composite
	 */
	@Override
    protected void createContent(final IManagedForm managedForm,
            final Composite parent) {
		final GridLayout layout = new GridLayout();
		final GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);

		// Preferred size for the base composite; the fill-and-grab layout data lets it grow beyond
		// this when space allows.
		data.heightHint = 500;
		data.widthHint = 600;

		layout.marginWidth = 0;
		layout.marginHeight = 0;

		final Composite baseComposite = managedForm.getToolkit().createComposite(parent, SWT.NONE);
		baseComposite.setLayout(layout);
		baseComposite.setLayoutData(data);

		createSections(managedForm, baseComposite);

		// Reflow after all sections exist so the form recomputes its size for the new content.
		managedForm.reflow(true);
	}

	/**
	 * Creates the sections in the form.
	 * 
	 * @param managedForm
	 *            the managed form
	 * @param parent
	 *            the parent
	 */
	private void createSections(final IManagedForm managedForm, final Composite parent) {
		final Composite parentComposite = managedForm.getToolkit().createComposite(parent, SWT.NONE);
		GridLayout gridLayout = createNewLayout();
		parentComposite.setLayout(gridLayout);
		parentComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        // Creation order sets the order on screen: the close-results section, then the summary,
        // then the lower composite holding the report link, the results table and the sync-all
        // link.
        createCloseResultsSection(managedForm.getToolkit(), parentComposite);

		final Composite summaryComposite = managedForm.getToolkit().createComposite(parentComposite, SWT.NONE);
		summaryComposite.setLayout(new GridLayout());
		summaryComposite.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));

		final Composite resultsComposite = managedForm.getToolkit().createComposite(parentComposite, SWT.NONE);
		resultsComposite.setLayout(new GridLayout());
		resultsComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		createSummarySection(managedForm, summaryComposite);
        createReportSection(managedForm, resultsComposite);
		createResultsSection(managedForm, resultsComposite);
        // The link starts hidden; resetButtons later sets its visibility from
        // isRunAllScriptsEnable once a run ends or a version is switched.
        this.runAllScriptsLink = createRunAllScriptsLink(managedForm, resultsComposite);
        this.runAllScriptsLink.setVisible(false);
	}

	/**
	 * {@inheritDoc}
	 */
    @SuppressWarnings("synthetic-access")
	@Override
    public void busyMessageChanged(final String msg) {
		// The form is updated inside a UI job so the widget work runs on the UI thread whatever
		// thread reports the message.
		final UIJob uiJob = new UIJob(Messages.ResultsPage_UpdatingBusyMsg) {
			@SuppressWarnings("synthetic-access")
			@Override
            public IStatus runInUIThread(final IProgressMonitor monitor) {

				// The managed form is absent until the page content exists; a message arriving
				// earlier is dropped.
				if (getManagedForm() != null) {
					monitor.beginTask(getName(), IProgressMonitor.UNKNOWN);
					final Form form = getManagedForm().getForm().getForm();

					// A null message clears the busy indicator and the header text; any other
					// message turns the indicator on and shows the text.
					form.setBusy(msg != null);
					form.setText(msg == null ? "" : msg); //$NON-NLS-1$

					monitor.done();
				}
				return Status.OK_STATUS;
			}
		};

		// A system job stays out of the progress view; short priority puts this brief update ahead
		// of long-running jobs.
		uiJob.setPriority(Job.SHORT);
		uiJob.setSystem(true);
		uiJob.schedule();
	}

	@Override
	protected void removeJobResults() {
		// Discards the unsaved comparison result: the manager forgets the current unsaved version
		// and the editor stops flagging one as open, a flag that runCacheCleanup checks before
		// deleting cache files.
		getEditorManager().setCurrentUnsavedVersion(null);
		getEditor().setUnsavedVersionOpen(false);
	}

	@Override
	protected void removeResultsPage() {
		super.removeResultsPage();
		// Removing this page also removes any open individual results page, which was built from a
		// result of this page's version.
		closeIndividualResultsPage(getEditor());
	}

	@Override
	protected SchemaComparisonManager getEditorManager() {
		// The cast assumes the base page was created with a SchemaComparisonManager; any other
		// manager raises a ClassCastException here.
		return (SchemaComparisonManager) super.getEditorManager();
	}

    private void createReportSection(final IManagedForm managedForm, final Composite comp) {

        //the parent composite hosts the report composite
        final Composite parent = managedForm.getToolkit().createComposite(comp, SWT.NONE);
        final GridLayout layout = new GridLayout();
        layout.marginHeight = 0;
        layout.marginWidth = 0;
        parent.setLayout(layout);
        parent.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        // The report composite sits in a zero-margin parent so its edges line up with the results
        // section below.
        this.reportComposite = new ReportComposite(parent, managedForm, SWT.NONE);

        final ReportCompositeDescriptor descriptor = new ReportCompositeDescriptor();
        descriptor.addLinkDescriptor(new LinkDescriptor(Messages.ResultsPage_GenerateReport,
                         new ResultsPage.ExportLinkListener(),
                         CommonImageRegistry.getImage(CommonImageRegistry.IMG_EXPORT_WIZ)));

        this.reportComposite.setReportCompositeDescriptor(descriptor);
        reportComposite.build();
        //in order to look like part of this section.
        reportComposite.setBackground(comp.getBackground());
        // Hidden until resetButtons shows it after a run ends or the version changes.
        reportComposite.setVisible(false);
    }

    /**
     * ExportLinkListener
     */
    private class ExportLinkListener extends ExportReportListener {

        /**
         * {@inheritDoc}
         * 
         * @see com.lanronia.change.common.ui.export.ExportReportListener
         *      #linkActivated(org.eclipse.ui.forms.events.HyperlinkEvent)
         * 
         * @param e
         *            HyperlinkEvent
         * 
         * @return void
         */
        @Override
        public void linkActivated(final HyperlinkEvent e) {
            // Export runs only for a version that passes isValidVersion; otherwise the same
            // missing-target message as the table links is shown.
            if (SchemaComparisonUtil.isValidVersion(ResultsPage.this.version)) {
                new SchemaComparisonExportAction(getInput()).run();
            } else {
            	UIUtil.showInfoMessageDialog(Messages.ResultsPage_InvalidResult, Messages.ResultsPage_MissingTarget);
            }
        }

        /**
         * {@inheritDoc}
         * 
         * @see com.lanronia.change.common.ui.export.ExportReportListener #getInput()
         * 
         * @return SchemaComparisonVersion
         */
        @Override
        public Object getInput() {
            // Returns the page's version at click time, so the export follows setVersionToDisplay.
            return ResultsPage.this.version;
        }
    }

    /**
     * Initialize the summary form section.
     * 
     * @param managedForm
     *            IManagedForm
     * @param parent
     *            Composite
     */
	private void createSummarySection(final IManagedForm managedForm,
			final Composite parent) {
		final FormToolkit toolkit = managedForm.getToolkit();
		final int sectionStyle = SWT.BORDER | Section.EXPANDED | Section.TWISTIE
				| Section.COMPACT | Section.TITLE_BAR | Section.CLIENT_INDENT;
		final Section section = toolkit.createSection(parent, sectionStyle);
		section.setLayout(new GridLayout());
		section.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		section.setText(Messages.ResultsPage_SummarySectionName);

		final Composite summarySectionContent = toolkit.createComposite(section, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		summarySectionContent.setLayout(layout);
		summarySectionContent.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		section.setClient(summarySectionContent);
		
		// The summary gets the job from the editor and the version from this page; setVersion is
		// called again on every refreshSummary.
		final SchemaComparisonJob job = (SchemaComparisonJob) getEditor().getChangeJob();

		this.summaryComposite = new SummaryComposite(summarySectionContent, SWT.NONE, job, managedForm.getToolkit());
		summaryComposite.setVersion(this.version);
        // A version that already records an elapsed run time is shown with a full progress bar
        // instead of an empty one.
        if (this.version.getRunElapsedTime() != null) {
            summaryComposite.setCompletionPercent(100);
        }
	}

	/**
	 * Initialize the results form section.
	 * 
	 * @param managedForm
	 *            IManagedForm
	 * @param parent
	 *            Composite
	 */
	private void createResultsSection(final IManagedForm managedForm,
			final Composite parent) {
		final Composite resultsSectionContent = UIUtil.createSection(managedForm.getToolkit(), parent,
				Messages.ResultsPage_ComparisonResultsTitle, 16);
		resultsSectionContent.setLayout(new GridLayout());
		resultsSectionContent.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		// create the table
        final SchemaResultsTableDescriptor resultsDescriptor = new SchemaResultsTableDescriptor();
        final Table resultsTable = UIUtil.createTable(resultsSectionContent, managedForm.getToolkit(), resultsDescriptor);
		this.resultsViewer = UIUtil.createTableViewer(resultsTable, resultsDescriptor);
        // The click handlers expect each row's data to be an Object array: element 0 the target
        // text, element 1 an Integer task kind, and in the sync column element 5 a
        // SchemaComparisonResult.
        SchemaComparisonResultsTableContentProvider resultsProvider = new SchemaComparisonResultsTableContentProvider(
                this.version, this.autoSyncProgressMap);
        this.resultsViewer.setContentProvider(resultsProvider);
        this.resultsViewer.setLabelProvider(new SchemaComparisonResultsTableLabelProvider(this.targetController));
        this.resultsViewer.setInput(this.version.getChangeJobResultDetail().getResults());
        // Registered so setVersionToDisplay can hand a newly shown version to the provider.
        this.versionListeners.add(resultsProvider);


		Image eyeGlass = SchemaCompareEditorImageRegistry.getImage(SchemaCompareEditorImageRegistry.ICON_EYEGLASS);
		final Image success = SchemaUIImageRegistry.getImage(SchemaUIImageRegistry.ICON_SUCCESS);

        // Column layout used by the renderers and click listeners below: 0 target link, 2
        // progress, 4 individual-results eyeglass, 5 sync script, 6 errors.
        TableCellRenderer resultsTableRenderer = new TableCellRenderer(this.resultsViewer.getTable());

        //render the progress column.
        resultsTableRenderer.addCellRendererItem((ICellRendererItem) new ProgressRenderer(2,
                success, ""));

        resultsTableRenderer.addCellRendererItem(new ResultsImageLinkRenderer(
                4, eyeGlass, Messages.ResultsPage_ShowIndividualResults));
        // The handler reads the clicked column from the event's x field and the row from y, so the
        // column numbers given here must match the checks in its mouseUp.
        this.viewResultsClickListener = new CheckColumnClickListener(
                this.resultsViewer.getTable(), new ResultViewLinkListener(getEditor()),
                1,
                new int[] {4 });
        this.viewResultsClickListener.setWholeCellClickable(true);
        this.viewResultsClickListener.setHyperlinkValidator(4,
                new ResultsHyperlinkValidator());

        resultsTableRenderer.addCellRendererItem(new TargetColumnLinkRenderer(
                0));
        // Column 0 uses the same handler type as column 4, which accepts both column numbers; the
        // same row validator gates both.
        this.targetClickListener = new CheckColumnClickListener(
                this.resultsViewer.getTable(), new ResultViewLinkListener(getEditor()),
                16, new int[] {0 });
        this.targetClickListener.setWholeCellClickable(true);
        this.targetClickListener.setHyperlinkValidator(0,
                new ResultsHyperlinkValidator());

        // Column 5 runs script generation for the row's result; its validator also requires the
        // cell data to be a SchemaComparisonResult.
        this.resolutionClickListener = new CheckColumnClickListener(
                this.resultsViewer.getTable(), new SyncAllListener(),
                16,
                new int[] {5 });
        this.resolutionClickListener.setWholeCellClickable(true);
        this.resolutionClickListener.setHyperlinkValidator(5,
                new ResolutionHyperlinkValidator());

        final Image errorIcon = SchemaCompareEditorImageRegistry.getImage(SchemaCompareEditorImageRegistry.ICON_ERROR);

        resultsTableRenderer.addCellRendererItem(new SyncScriptLinkRenderer(
                5, Messages.ResultsPage_SyncAll));
        resultsTableRenderer.addCellRendererItem(new ImageLinkRenderer(
                6, errorIcon, Messages.ResultsPage_ShowErrors));

        // Column 6 opens the error dialog for the clicked row.
        this.viewErrorsClickListener = new CheckColumnClickListener(
                this.resultsViewer.getTable(), new ShowErrorLinkListener(),
                16,
                new int[] {6 });
        this.viewErrorsClickListener.setWholeCellClickable(true);

        this.viewErrorsClickListener.setHyperlinkValidator(6,
                new DefaultHyperlinkValidator() {
                    @Override
                    public boolean isValidHyperlink(final Object data) {
                        String text = (String) data;

                        if (text == "") { //$NON-NLS-1$
                            return false;
                        }

                        return true;
                    }
                });
	}

    /**
     * Returns the field as is, so callers see whatever setVersionToDisplay last stored.
     */
    public SchemaComparisonVersion getVersion() {
        return this.version;
    }

	/**
	 * Opens the individual results page for the clicked row, after checking that the row's result
	 * has a target server and a non-empty alter repository.
	 */
	private class ResultViewLinkListener extends MouseAdapter {
		private ChangeEditor editor;

		public ResultViewLinkListener(final ChangeEditor editor) {
			this.editor = editor;
		}

		@Override
		public void mouseUp(MouseEvent e) {
            // Acts only on clicks in column 4 or 0, taken from the event's x field, with the row
            // taken from y.
            if (((e.x == 4) ||
                    (e.x == 0)) && (ResultsPage.this.version != null)) {
                EList<SchemaComparisonResult> results =
                                                    (EList<SchemaComparisonResult>) ResultsPage.this.resultsViewer.getInput();
                // In auto-sync jobs each result has two table rows, so the row is halved; for
                // example, row 6 maps to result 3. Only task-0 rows are clickable there, because
                // the validator refuses the others.
                SchemaComparisonResult result = results.get(getResultIndex(e.y));

                // A result whose target yields no server identifier cannot be shown; the user gets
                // an info dialog instead.
                final ServerIdentifier targetId = ChangeEMFUtil.getServerId(result.getTarget());
                if (targetId == null) {
                    UIUtil.showInfoMessageDialog(Messages.ResultsPage_InvalidResult, Messages.ResultsPage_MissingTarget);
                    return;
                }

                // No page opens when the result has no alter repository or its result iterator is
                // empty. If these checks throw, the error is logged and the page is opened anyway.
                try {
                    if (result.getAlterRepository() == null) {
                        return;
                    }
                    if (!result.getAlterRepository().getResults().hasNext()) {
                        return;
                    }
                } catch (Throwable t) {
                    LOG.error(t.getMessage(), t);
                }

                // Registration runs synchronously on the UI thread, so the page exists before the
                // activation job below looks it up by id.
                registerIndividualResultsPage(this.editor, result);

				// Activation is posted as a separate UI job after registration; the id literal
				// must match the one closeIndividualResultsPage searches for.
				final UIJob uiJob = new UIJob("") { //$NON-NLS-1$
					@Override
					public IStatus runInUIThread(final IProgressMonitor monitor) {
						ChangeEditor changeEditor = ResultViewLinkListener.this.editor;
						changeEditor.setActivePage("com.lanronia.change.schema.editor.results.IndividualResultsPage"); //$NON-NLS-1$
						return Status.OK_STATUS;
					}
				};
				uiJob.setPriority(Job.INTERACTIVE);
				uiJob.setSystem(true);
				uiJob.schedule();
			}
		}

        /**
         * Maps a table row to a result index: halved in auto-sync jobs, where each result takes
         * two rows, and unchanged otherwise.
         */
        private int getResultIndex(final int lineIndex) {
            return isAutosyncJob() ? (lineIndex / 2) : lineIndex;
        }
	}

    /**
     * Gates row links by row index. In manual jobs every row passes. In auto-sync jobs a row
     * passes only when its task is 0 and no comparison is running.
     */
    class ResultsHyperlinkValidator extends DefaultHyperlinkValidator {
        @Override
        public boolean isValidHyperlink(final int index) {
            if (!isAutosyncJob()) {
                return true;
            }

            // The row's data array holds the task kind at index 1; a non-zero value marks the
            // auto-sync row of a result, as the error listener also assumes.
            TableItem item = resultsViewer.getTable().getItem(index);
            Object[] data = (Object[]) item.getData();
            int task = (Integer) data[1];
            if (task != 0) {
                return false;
            }
            return !isComparisonRunning();
        }
    }

    /**
     * Keeps the inherited row check and adds a cell check: the sync link responds only when the
     * cell data is a SchemaComparisonResult.
     */
    class ResolutionHyperlinkValidator extends ResultsHyperlinkValidator {
        @Override
        public boolean isValidHyperlink(final Object data) {
            if ((data != null) && (data instanceof SchemaComparisonResult)) {
                return true;
            }

            return false;
        }
    }

    /**
     * Paints the eyeglass link only while no comparison runs; during a run this renderer leaves
     * the cell unpainted.
     */
    class ResultsImageLinkRenderer extends com.lanronia.change.schema.comparison.editor.results.renderers.ImageLinkRenderer {

        public ResultsImageLinkRenderer(final int targetColumn, final Image image, final String linkText) {
            super(targetColumn, image, linkText);
        }

        @Override
        public void renderOnPaint(Event event, final TableItem item, final int columnIndex,
                final int cellWidth) {
            if (!isComparisonRunning()) {
                super.renderOnPaint(event, item, columnIndex, cellWidth);
            }
        }
    }

    /**
     * The same paint rule for the sync-script link in column 5.
     */
    class SyncScriptLinkRenderer extends LinkRenderer {
        public SyncScriptLinkRenderer(final int columnIndex, final String message) {
            super(columnIndex, message);
        }

        @Override
        public void renderOnPaint(Event event, final TableItem item, final int columnIndex,
                final int cellWidth) {
            if (!isComparisonRunning()) {
                super.renderOnPaint(event, item, columnIndex, cellWidth);
            }
        }
    }


    /**
     * Draws the target name as a link in column 0 only when the target controller's label for the
     * row is a single space; the link text is then taken from element 0 of the row data.
     */
    class TargetColumnLinkRenderer extends LinkRenderer {
        public TargetColumnLinkRenderer(final int columnIndex) {
            super(columnIndex);
        }

        @Override
        public void renderOnPaint(Event event, final TableItem item, final int columnIndex,
                final int cellWidth) {
            if ((columnIndex == 0)
                    && ResultsPage.this.targetController.getLabel(item.getData()).equals(" ")) {
                setLinkText((String) ((Object[]) item.getData())[columnIndex]);
                super.renderOnPaint(event, item, columnIndex, cellWidth);
            }
        }
    }

    /**
     * Generates synchronization scripts for the single result held in the clicked row.
     */
    private class SyncAllListener extends MouseAdapter {
        @Override
        public void mouseUp(final MouseEvent e) {
            // Column 5 only; e.y is used directly as the table row, because the result comes from
            // the row data rather than from the version list.
            if (e.x == 5) {
                TableItem item = ResultsPage.this.resultsViewer.getTable().getItem(e.y);
                Object[] data = (Object[]) item.getData();

                // Results that fail isValidResult get the missing-target message instead of script
                // generation.
                SchemaComparisonResult result = (SchemaComparisonResult) data[5];
                if (SchemaComparisonUtil.isValidResult(result)) {
					// The DDL manager gets the whole result detail plus the one chosen result; the
					// callback carries the job's project and name.
					SchemaCompareDDLManager manager = new SchemaCompareDDLManager(ResultsPage.this.version.getChangeJobResultDetail(), new SchemaComparisonResult[] { result });
					manager.generateScripts(new SchemaComparisonDDLGenUICallback(getChangeJob().getProject(), getChangeJob().getName()));
                } else {
                	UIUtil.showInfoMessageDialog(Messages.ResultsPage_InvalidResult, Messages.ResultsPage_MissingTarget);
                }
            }
        }
    }

    /**
     * Shows the comparison or auto-sync errors of the clicked row in a modal dialog; the result
     * and container fields carry the chosen values into the UI job below.
     */
    private class ShowErrorLinkListener extends MouseAdapter {
        private SchemaComparisonResult result;
        private ChangeErrorContainer errorContainer;

        @Override
        public void mouseUp(final MouseEvent e) {
            if ((e.x == 6)
                    && (ResultsPage.this.version != null)) {
                TableItem item = ResultsPage.this.resultsViewer.getTable().getItem(e.y);
                Object[] data = (Object[]) item.getData();
                // The task kind in element 1 picks the error list: task 0 shows the comparison
                // errors, any other value shows the auto-sync errors.
                int task = (Integer) data[1];

                // The result is read from the version's own list, not from the viewer input, using
                // the row-to-result mapping below.
                result = ResultsPage.this.version.getChangeJobResultDetail().getResults()
                        .get(getResultIndex(task, e.y));

                if (task == 0) {
                    errorContainer = SchemaUIErrorService.buildChangeErrorContainer(result.getErrors());
                } else {
                    errorContainer = SchemaUIErrorService.buildChangeErrorContainer(result.getAutoSyncErrors());
                }

                // The dialog opens from a UI job; with block-on-open it stays modal until closed,
                // and its title combines the version's source name with the target name.
                final UIJob uiJob = new UIJob("") { //$NON-NLS-1$
                    @Override
                    public IStatus runInUIThread(final IProgressMonitor monitor) {
                        ChangeErrorDialog dialog = new ChangeErrorDialog(ResultsPage.this.getPartControl()
                                .getShell(), errorContainer, true);
                        dialog.create();
                        dialog.getShell().setText(MessageFormat.format(Messages.ResultsPage_ShowErrorsDialogTitle,
                                ResultsPage.this.version.getSourceName(), result.getTarget().getName()));

                        dialog.setBlockOnOpen(true);
                        dialog.open();

                        return Status.OK_STATUS;
                    }
                };
                uiJob.setPriority(Job.SHORT);
                uiJob.setSystem(true);
                uiJob.schedule();
            }
        }

        /**
         * Maps a table row to a result index. In manual jobs the row and index match. In auto-sync
         * jobs result i takes row 2i (task 0) and row 2i+1 (any other task). For example, a
         * non-zero-task click on row 5 gives (5 - 1) / 2 = 2, and a task-0 click on row 4 gives 4
         * / 2 = 2.
         */
        private int getResultIndex(final int task, final int lineIndex) {
            if (!isAutosyncJob()) {
                return lineIndex;
            }
            if (task == 0) {
                return lineIndex / 2;
            } else {
                return (lineIndex - 1) / 2;
            }
        }
    }


    /**
     * createRunAllScriptsLink
     *
     * @param managedForm
     *            IManagedForm
     * @param parent
     *            Composite
     *
     * @return ImageHyperLink
     */
    private ImageHyperlink createRunAllScriptsLink(final IManagedForm managedForm, final Composite parent) {
        // Builds the sync-all link aligned to the end of its row, with the image centred beside
        // the text.
        final Image syncAllTargetsImage = SchemaCompareEditorImageRegistry
                .getImage(SchemaCompareEditorImageRegistry.ICON_SYNCTARGETS);

        final GridData imageCompositeLayoutData = new GridData(SWT.END,
                SWT.TOP, true, false);
        final GridData imageLayoutData = new GridData(SWT.END,
                SWT.CENTER, true, false);

        return UIUtil.createImageHyperLink(managedForm.getToolkit(), parent, Messages.ResultsPage_SyncAllTargets,
                syncAllTargetsImage, new OpenAllHyperLinkListener(), imageCompositeLayoutData, imageLayoutData);
    }

    /**
     * OpenAllHyperLinkListener
     * 
     * Listener for the "Sync all targets" link.
     */
    private class OpenAllHyperLinkListener extends HyperlinkAdapter {

        /**
         * {@inheritDoc}
         * 
         * @see org.eclipse.ui.forms.events.HyperlinkAdapter#linkActivated(org.eclipse.ui.forms.events.HyperlinkEvent)
         * 
         * @param e
         *            HyperlinkEvent
         * 
         * @return void
         */
        @Override
        public void linkActivated(final HyperlinkEvent e) {
            // Unlike the per-row sync link, an empty result array is passed to the DDL manager
            // together with the full result detail.
            if (SchemaComparisonUtil.isValidVersion(ResultsPage.this.version)) {
                SchemaCompareDDLManager manager = new SchemaCompareDDLManager(ResultsPage.this.version.getChangeJobResultDetail(), new SchemaComparisonResult[0]);
                manager.generateScripts(new SchemaComparisonDDLGenUICallback(getChangeJob().getProject(), getChangeJob().getName()));
            } else {
            	UIUtil.showInfoMessageDialog(Messages.ResultsPage_InvalidResult, Messages.ResultsPage_MissingTarget);
            }
        }
    }

    /**
     * Decides whether the sync-all link is shown. It returns false when every result is CANCELED,
     * when every result is FAILED, or when every result counts as matched. An empty result list
     * also gives false, because all three flags stay true.
     */
    private boolean isRunAllScriptsEnable() {
        boolean canceled = true;
        boolean failed = true;
        boolean allMatched = true;
        for (SchemaComparisonResult result : this.version.getChangeJobResultDetail().getResults()) {
            // Each flag stays true only while every result seen so far satisfies it; once false it
            // is not checked again. Example: results DONE with index 80 and CANCELED leave
            // canceled, failed and allMatched all false, so the link is shown.
            if (canceled) {
                canceled = result.getStatus().equals(
                        EnumSchemaComparisonStatus.CANCELED);
            }

            if (failed) {
                failed = result.getStatus().equals(
                        EnumSchemaComparisonStatus.FAILED);
            }

            // A result counts as matched when its compare index is 100 or more, or when
            // isNothingToCompareIndex holds; the -1 index of a fresh version therefore counts as
            // unmatched.
            if (allMatched) {
            	// Results with nothing to compare do not count as unmatched.
            	if (!isNothingToCompareIndex(result) && result.getCompareIndex() < 100) {
            		allMatched = false;
            	}
            }
        }

        if (canceled || failed || allMatched) {
            return false;
        }

        return true;
    }

    private void resetButtons() {
        // Restores the run and stop buttons on the UI thread after a run ends or a version is
        // switched.
        final UIJob uij = new UIJob("") { //$NON-NLS-1$
            @Override
            public IStatus runInUIThread(final IProgressMonitor monitor) {
                ResultsPage.this.setRunButtonEnabled(true);
                ResultsPage.this.setStopButtonEnabled(false);

                // The widgets are checked for disposal because the job can run after the page has
                // been closed.
                if (ResultsPage.this.runAllScriptsLink != null && !ResultsPage.this.runAllScriptsLink.isDisposed()) {
                    ResultsPage.this.runAllScriptsLink.setVisible(isRunAllScriptsEnable());
                }

                if (ResultsPage.this.reportComposite != null && !ResultsPage.this.reportComposite.isDisposed()) {
                    ResultsPage.this.reportComposite.setVisible(true);
                }

              	// Tells the editor the comparison job is no longer running.
              	getEditor().setComparisonJobRunning(false);

                return Status.OK_STATUS;
            }
        };

        uij.setPriority(Job.INTERACTIVE);
        uij.setSystem(true);
        uij.schedule();
    }

    public ISchemaComparisonListener getComparatorListener() {
        if (this.comparatorListener == null) {
            this.comparatorListener = new SchemaComparisonListener();
        }

        return this.comparatorListener;
    }

    /**
     * Posts a table refresh to the UI thread. A non-null list replaces the viewer input; null
     * keeps the current input and only refreshes rows and labels, which picks up status and
     * progress changes made in place.
     */
    private void refreshResults(final EList<SchemaComparisonResult> newInput) {
        UIJob refreshJob = new UIJob("") { //$NON-NLS-1$
            @Override
            public IStatus runInUIThread(final IProgressMonitor monitor) {
                // Skipped when the table was never built or is already disposed.
                if (ResultsPage.this.resultsViewer != null && !ResultsPage.this.resultsViewer.getTable().isDisposed()) {
                    if (newInput != null) {
                        ResultsPage.this.resultsViewer.setInput(newInput);
                    }
                    ResultsPage.this.resultsViewer.refresh(true);
                }

                return Status.OK_STATUS;
            }
        };

        refreshJob.setPriority(Job.SHORT);
        refreshJob.setSystem(true);
        refreshJob.schedule();
    }

    /**
     * Re-reads the current version into the summary on the UI thread, skipping a missing or
     * disposed summary.
     */
    private void refreshSummary() {
        UIJob refreshJob = new UIJob("") { //$NON-NLS-1$
            @Override
            public IStatus runInUIThread(final IProgressMonitor monitor) {
                if ((ResultsPage.this.summaryComposite != null)
                        && !ResultsPage.this.summaryComposite.isDisposed()) {
                    ResultsPage.this.summaryComposite.setVersion(ResultsPage.this.version);
                }

                return Status.OK_STATUS;
            }
        };

        refreshJob.setPriority(Job.INTERACTIVE);
        refreshJob.setSystem(true);
        refreshJob.schedule();
    }

    /**
     * A call creates and schedules the job only when none is scheduled or running; otherwise it
     * does nothing. The loop updates once a second until the job is canceled or the summary is disposed,
     * then does one last update.
     */
    private void startElapsedTime() {
        // Job.NONE means the previous ticker has finished, so only then is a new one created.
        if ((this.elapsedTimeJob == null) || (this.elapsedTimeJob.getState() == Job.NONE)) {
            this.elapsedTimeJob = new Job("") { //$NON-NLS-1$
                @Override
                public IStatus run(final IProgressMonitor monitor) {
                    // The terminal comparison callbacks cancel this job, which ends the loop at
                    // the next check; disposal of the summary also ends it.
                    while (!monitor.isCanceled()
                            && (ResultsPage.this.summaryComposite != null)
                            && !ResultsPage.this.summaryComposite.isDisposed()) {

                        updateElapsedTime();

                        try {
                            // One-second tick; an interrupt only shortens that tick.
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            // ignore
                        }
                    }

                    updateElapsedTime();

                    return Status.OK_STATUS;
                }
            };

            this.elapsedTimeJob.setPriority(Job.SHORT);
            this.elapsedTimeJob.setSystem(true);
            this.elapsedTimeJob.schedule();
        }
    }

    /**
     * Each tick posts a UI job that asks the summary to update its info; the job returns
     * CANCEL_STATUS when the summary is gone.
     */
    private void updateElapsedTime() {
        final UIJob job = new UIJob("") { //$NON-NLS-1$
            @Override
            public IStatus runInUIThread(final IProgressMonitor monitor) {
                if (!monitor.isCanceled()
                        && (ResultsPage.this.summaryComposite != null)
                        && !ResultsPage.this.summaryComposite.isDisposed()) {
                    if (ResultsPage.this.summaryComposite != null) {
                        ResultsPage.this.summaryComposite.updateInfo();
                    }

                    return Status.OK_STATUS;
                }

                return Status.CANCEL_STATUS;
            }
        };

        job.setPriority(Job.INTERACTIVE);
        job.setSystem(true);
        job.schedule();
    }

    /**
     * Receives engine callbacks for the whole run and for each target, updates statuses on the
     * displayed version and schedules refreshes of the table and summary.
     */
    private class SchemaComparisonListener implements ISchemaComparisonListener {

        /**
         * Copy list last given to the viewer; reset at comparisonStarted and rebuilt by
         * getVersionResults, so results from earlier targets in the same run are kept when a later
         * target reports.
         */
        private EList<SchemaComparisonResult> currentResults;

        /**
         * After the running flag is cleared, a disposed editor gets no further UI updates.
         * Otherwise the summary receives a final progress value of 300, the buttons are reset and
         * the elapsed-time ticker is canceled.
         */
        @Override
        public void comparisonCanceled() {
            LOG.info(Messages.ResultsPage_ComparisonCanceled);
            setComparisonRunning(false);
            if (!getEditor().isDisposed()) {
                this.comparisonProgress("", 300, 0L); //$NON-NLS-1$
                resetButtons();

                if (ResultsPage.this.elapsedTimeJob != null) {
                    ResultsPage.this.elapsedTimeJob.cancel();
                }
            }
        }

        @Override
        @SuppressWarnings("restriction")
        public void comparisonEnded(final SchemaComparisonVersion newVersion) {
            // Same ending sequence as cancel, with 100 as the progress value plus a summary
            // refresh. Whether or not the editor is disposed, it is then flagged as holding an
            // unsaved version, which runCacheCleanup checks, and the close-results link is
            // updated.
            LOG.info(Messages.ResultsPage_ComparisonEnded);
            setComparisonRunning(false);
            if (!getEditor().isDisposed()) {
                this.comparisonProgress("", 100, 0L); //$NON-NLS-1$
                refreshSummary();
                resetButtons();

                if (ResultsPage.this.elapsedTimeJob != null) {
                    ResultsPage.this.elapsedTimeJob.cancel();
                }
            }

            getEditor().setUnsavedVersionOpen(true);
            setComparisonRunning(false);
            updateCloseResultsLink(ResultsPage.LOG);
        }

        @Override
        public void comparisonFailed() {
            // Failure ends like cancel, but with 200 as the progress value.
            LOG.info(Messages.ResultsPage_ComparisonFailed);
            setComparisonRunning(false);
            if (!getEditor().isDisposed()) {
                this.comparisonProgress("", 200, 0L); //$NON-NLS-1$
                resetButtons();

                if (ResultsPage.this.elapsedTimeJob != null) {
                    ResultsPage.this.elapsedTimeJob.cancel();
                }
            }
        }

        @Override
        public void comparisonProgress(final String currentObjectText,
                final int completionPercent, final long timeRemaining) {
            // Posts the summary update and joins it, so the calling thread waits until the update
            // has run and successive updates are applied one at a time in call order.
            UIJob refreshJob = new UIJob("") { //$NON-NLS-1$
                @Override
                public IStatus runInUIThread(final IProgressMonitor monitor) {
                    if ((ResultsPage.this.summaryComposite != null)
                            && !ResultsPage.this.summaryComposite.isDisposed()) {

                        ResultsPage.this.summaryComposite.comparisonProgress(currentObjectText);
                        ResultsPage.this.summaryComposite.setCompletionPercent(completionPercent);
                        ResultsPage.this.summaryComposite.setEstimatedTime(timeRemaining);
                    }
                    return Status.OK_STATUS;
                }
            };

            refreshJob.setPriority(Job.INTERACTIVE);
            refreshJob.setSystem(true);
            refreshJob.schedule();
            try {
                refreshJob.join();
            } catch (InterruptedException exc) {
                LOG.error(exc.getLocalizedMessage(), exc);
            }
        }

        @Override
        public void comparisonStarted() {
            // Clears the cached copy list so the first target update of this run starts from the
            // version's own results; the ticker starts before the running flag is set, then the
            // summary is refreshed.
            LOG.info(Messages.ResultsPage_ComparisonStarted);
            this.currentResults = null;
            startElapsedTime();
            setComparisonRunning(true);
            refreshSummary();
        }

        @Override
        public void targetComparisonEnded(final SchemaComparisonResult targetResult) {
            // Marks the target DONE on the version, then gives the viewer a fresh copy list in
            // which this target's entry is replaced by the reported result.
            LOG.info(Messages.bind(Messages.ResultsPage_TargetComparisonEnded,
                    targetResult.getTarget().getName()));
            updateTargetStatus(targetResult.getTarget(),
                    EnumSchemaComparisonStatus.DONE);
            refreshResults(getVersionResults(targetResult));
        }

        @Override
        public void targetComparisonStarted(final ChangeJobItem<?> target) {
            // Start and cancel only change a status in place, so the refresh keeps the current
            // input.
            LOG.info(Messages.bind(Messages.ResultsPage_TargetComparisonStarted, target.getName()));
            updateTargetStatus(target, EnumSchemaComparisonStatus.IN_PROGRESS);
            refreshResults(null);
        }

        @Override
        public void targetComparisonCanceled(final ChangeJobItem<?> target) {
            LOG.info(Messages.bind(Messages.ResultsPage_TargetComparisonCanceled, target.getName()));
            updateTargetStatus(target, EnumSchemaComparisonStatus.CANCELED);
            refreshResults(null);
        }

        @Override
        public void targetComparisonFailed(final SchemaComparisonResult targetResult) {
            LOG.info(Messages.bind(Messages.ResultsPage_TargetComparisonFailed,
                    targetResult.getTarget().getName()));
            updateTargetStatus(targetResult.getTarget(),
                    EnumSchemaComparisonStatus.FAILED);
            refreshResults(getVersionResults(targetResult));
        }

        @Override
        public void targetAutoSyncStarted(final SchemaComparisonResult targetResult) {
            LOG.info(Messages.bind(Messages.ResultsPage_TargetAutoSyncStarted, targetResult.getTarget().getName()));

            updateTargetAutoSyncStatus(targetResult.getTarget(),
                    EnumSchemaComparisonStatus.IN_PROGRESS);
            refreshResults(getVersionResults(targetResult));
        }

        @Override
        public void targetAutoSyncProgress(final SchemaComparisonResult targetResult, final Integer progressValue) {
            // Progress is stored under the target's server unique id in the shared map, where the
            // content provider reads it on refresh; the target must adapt to a ServerIdentifier.
            ServerIdentifier targetId = (ServerIdentifier) targetResult.getTarget().adapt(
                    ServerIdentifier.class);
            ResultsPage.this.autoSyncProgressMap.put(targetId.getUniqueIdentifier(), progressValue);
            refreshResults(null);
        }

        @Override
        public void targetAutoSyncCanceled(final ChangeJobItem<?> target) {
            LOG.info(Messages.bind(Messages.ResultsPage_TargetAutoSyncCanceled, target.getName()));
            updateTargetAutoSyncStatus(target, EnumSchemaComparisonStatus.CANCELED);
            refreshResults(null);
        }


        @Override
        public void targetAutoSyncEnded(final SchemaComparisonResult targetResult) {
            LOG.info(Messages.bind(Messages.ResultsPage_TargetAutoSyncEnded,
                    targetResult.getTarget().getName()));
            updateTargetAutoSyncStatus(targetResult.getTarget(),
                    EnumSchemaComparisonStatus.DONE);
            refreshResults(getVersionResults(targetResult));
        }


        /**
         * Builds a new list of copies of the cached results, replacing each entry whose target
         * matches the reported one with a copy of the reported result. Archive targets match when
         * their archive versions are equal; other targets match by equals. The version's own list
         * is not touched here, and the new list becomes the cache for the next call.
         */
        private EList<SchemaComparisonResult> getVersionResults(
                final SchemaComparisonResult targetResult) {
            if (this.currentResults == null) {
                this.currentResults = ResultsPage.this.version.getChangeJobResultDetail().getResults();
            }
            BasicEList<SchemaComparisonResult> clone = new BasicEList<SchemaComparisonResult>();
            for (SchemaComparisonResult result : this.currentResults) {
                if (targetResult.getTarget() instanceof ChangeJobSchemaArchiveItem
                        && result.getTarget() instanceof ChangeJobSchemaArchiveItem) {
                    if (SchemaArchiveUtils.areArchiveVersionsEqual(targetResult.getTarget(),
                            result.getTarget())) {
                        clone.add(EcoreUtil.copy(targetResult));
                    } else {
                        clone.add(EcoreUtil.copy(result));
                    }
                } else if (result.getTarget().equals(targetResult.getTarget())) {
                    clone.add(EcoreUtil.copy(targetResult));
                } else {
                    clone.add(EcoreUtil.copy(result));
                }
            }
            this.currentResults = clone;
            return clone;
        }
    }

    /**
     * Runs on the UI thread and waits until done: removes an existing individual results page,
     * then adds a new one for the given result and the current version. A PartInitException is
     * logged.
     */
    private void registerIndividualResultsPage(final ChangeEditor editor, final SchemaComparisonResult result) {
		Display.getDefault().syncExec(new Runnable() {

			@Override
			public void run() {
				try {
					closeIndividualResultsPage(editor);
					editor.addPage(new IndividualResultsPage(editor,
							new IndividualResultsManager(version, result)));
				} catch (PartInitException e) {
					LOG.error(e.getLocalizedMessage(), e);
				}
			}
		});
	}

	/**
	 * Looks the page up by its literal id and removes it by index; nothing happens when none is
	 * open.
	 */
	private void closeIndividualResultsPage(final ChangeEditor editor) {
		IndividualResultsPage rPage = (IndividualResultsPage) editor
				.findPage("com.lanronia.change.schema.editor.results.IndividualResultsPage"); //$NON-NLS-1$
		if (rPage != null) {
			editor.removePage(rPage.getIndex());
		}
	}

    /**
     * Switches the shown version. A disposed editor ignores the call, and passing the same
     * instance only stores it again.
     */
    public void setVersionToDisplay(final SchemaComparisonVersion version) {
        // Don't do anything if the editor is disposed (i.e. Unloaded)
        if (getEditor().isDisposed()) {
            return;
        }

        SchemaComparisonVersion oldVersion = this.version;
        this.version = version;

        // Versions are compared by identity. The order is: close the page built from the old
        // version, notify listeners such as the content provider, refresh the summary and the
        // table with the new results, then reset the buttons.
        if (oldVersion != version) {
            closeIndividualResultsPage(getEditor());

            // Update all version listeners.
            for (SchemaComparisonVersionChangedListener listener : this.versionListeners) {
                listener.versionChanged(version);
            }

            refreshSummary();
            refreshResults(version.getChangeJobResultDetail().getResults());
            resetButtons();
        }
    }

	/**
	 * Creates an initial empty version of results.
	 * 
     * @param job
     *            SchemaComparisonJob
     * 
     * @return SchemaComparisonVersion
     */
	private static SchemaComparisonVersion createEmptyVersion(final SchemaComparisonJob job) {
		// Builds the version shown before any run. It takes the synchronization type from the job
		// options, a copy of the source item and the current time as run date, and adds a
		// NOT_STARTED result with compare index -1 for each copied target.
		SchemaComparisonVersion newVersion = SchemaComparisonResultsFactory.eINSTANCE.createSchemaComparisonVersion();
		newVersion.setJobSynchronizationType(getJobSynchronizationType(job));
		newVersion.setChangeJobResultDetail(SchemaComparisonResultsFactory.eINSTANCE.createSchemaComparisonResultDetail());
		newVersion.getChangeJobResultDetail().setSource(cloneItem(job.getSourceItem()));
		newVersion.setRunDate(new Date(System.currentTimeMillis()));

		for (ChangeJobItem<?> target : job.getTargetItems()) {
			SchemaComparisonResult targetResult = SchemaComparisonResultsFactory.eINSTANCE.createSchemaComparisonResult();
			targetResult.setTarget(cloneItem(target));
			targetResult.setCompareIndex(-1);
			targetResult.setStatus(EnumSchemaComparisonStatus.NOT_STARTED);
			targetResult.setAutoSyncStatus(EnumSchemaComparisonStatus.NOT_STARTED);

			newVersion.getChangeJobResultDetail().getResults().add(targetResult);

            // If not supported, only allow one result target
            if (!EditionManager.isAllowed(EFeature.REPORTING)) {
                // Without the reporting feature the loop stops after the first target, so a job
                // with three targets yields one result row; a job with no targets yields none.
                break;
            }
		}

		return newVersion;
	}

	/**
	 * Returns AUTOMATIC only when the options model has a SynchronizationOption whose value equals
	 * the AUTOMATIC literal's name; a missing model or option, or any other value, gives MANUAL.
	 */
	private static EnumSynchronizationType getJobSynchronizationType(final SchemaComparisonJob job) {
		if (job.getOptionsModel() != null) {
			AbstractOption option = job.getOptionsModel().findOption(
					"SynchronizationOption"); //$NON-NLS-1$
			if (option != null) {
				if (option.getValue().equals(EnumSynchronizationType.AUTOMATIC.getName())) {
					return EnumSynchronizationType.AUTOMATIC;
				}
			}
		}
		return EnumSynchronizationType.MANUAL;
	}

	/**
	 * Sets the comparison status on the first result in the displayed version whose target
	 * matches. Two archive items match by equal archive versions; otherwise both targets are
	 * adapted to ServerIdentifier and compared by unique id. When nothing matches, the version
	 * stays unchanged.
	 */
	private void updateTargetStatus(final ChangeJobItem<?> target,
			final EnumSchemaComparisonStatus newStatus) {
		ServerIdentifier targetID = (ServerIdentifier) target.adapt(ServerIdentifier.class);

		for (SchemaComparisonResult targetResult : this.version.getChangeJobResultDetail().getResults()) {
			if (target instanceof ChangeJobSchemaArchiveItem
					&& targetResult.getTarget() instanceof ChangeJobSchemaArchiveItem) {
				if (SchemaArchiveUtils.areArchiveVersionsEqual(target,
						targetResult.getTarget())) {
					targetResult.setStatus(newStatus);
					return;
				}
			} else {
				ServerIdentifier targetResultID = (ServerIdentifier) targetResult.getTarget().adapt(
						ServerIdentifier.class);

				if (targetID.getUniqueIdentifier().equals(targetResultID.getUniqueIdentifier())) {
					targetResult.setStatus(newStatus);
					return;
				}
			}
		}
	}

	/**
	 * Same matching as updateTargetStatus, applied to the auto-sync status.
	 */
	private void updateTargetAutoSyncStatus(final ChangeJobItem<?> target,
			final EnumSchemaComparisonStatus newStatus) {
		ServerIdentifier targetID = (ServerIdentifier) target.adapt(ServerIdentifier.class);

		for (SchemaComparisonResult targetResult : this.version.getChangeJobResultDetail().getResults()) {
			if (target instanceof ChangeJobSchemaArchiveItem
					&& targetResult.getTarget() instanceof ChangeJobSchemaArchiveItem) {
				if (SchemaArchiveUtils.areArchiveVersionsEqual(target,
						targetResult.getTarget())) {
					targetResult.setAutoSyncStatus(newStatus);
					return;
				}
			} else {
				ServerIdentifier targetResultID = (ServerIdentifier) targetResult.getTarget().adapt(
						ServerIdentifier.class);
				if (targetID.getUniqueIdentifier().equals(targetResultID.getUniqueIdentifier())) {
					targetResult.setAutoSyncStatus(newStatus);
					return;
				}
			}
		}
	}

	/**
	 * Returns a copy of the item, or null when copying throws; the empty version then holds a null
	 * source or target.
	 */
	private static ChangeJobItem<?> cloneItem(final ChangeJobItem<?> item) {
		try {
            return (ChangeJobItem<?>) EcoreUtil.copy(item);
        } catch (Exception e) {
            return null;
        }
	}

    /**
     *
     * {@inheritDoc}
     *
     * @see org.eclipse.ui.forms.editor.FormPage#dispose()
     */
    @Override
    public void dispose() {
        // Cache cleanup starts first, while the version and editor can still be read; the cleanup
        // thread itself waits for the save.
        runCacheCleanup();
    	super.dispose();
    	if (this.targetClickListener != null) {
    		this.targetClickListener.dispose();
    	}
    	if (this.viewResultsClickListener != null) {
    		this.viewResultsClickListener.dispose();
    	}
    	if (this.resolutionClickListener != null) {
    		this.resolutionClickListener.dispose();
    	}
    	if (this.viewErrorsClickListener != null) {
    		this.viewErrorsClickListener.dispose();
    	}
        // Unregisters from the busy queue obtained in initialize.
        this.busyQueue.removeListener(this);
    }

    /**
     * Runs on a separate thread so dispose returns without waiting for waitUntillJobIsSaved. For
     * each result with a cache identifier, it resolves the result path from the job and project
     * names. It deletes the cache files only while the editor reports an unsaved version, and
     * shuts down the cache manager for that path in either case.
     */
    private void runCacheCleanup() {
        final SchemaComparisonVersion version = getVersion();
        final ChangeEditor editor = getEditor();

        Thread t = new Thread() {
            @Override
            public void run() {
                editor.waitUntillJobIsSaved();
                if (version != null && version.getChangeJobResultDetail() != null) {
                    for (SchemaComparisonResult res : version.getChangeJobResultDetail().getResults()) {
                        if (res.getCacheIdentifier() != null) {
                            String path = ChangeJobSaveService.getFullResultPath(
                                    SchemaResourceType.INSTANCE,
                                    res.getCacheIdentifier().getJobName(), 
                                    res.getCacheIdentifier().getProjectName());

                            if (editor.isUnsavedVersionOpen()) {
                                Utils.deleteCacheFiles(path, res.getCacheIdentifier().getCacheName(),
                                        res.getCacheIdentifier().getIndexCacheName());
                            }
                            Utils.shutdownCacheManager(path);
                        }
                    }
                }
            }
        };
        t.start();
    }
    
    @Override
    public boolean supportsProgress() {
        return false;
    }
    
    @Override
    public String getInstructionMessage() {
        return null;
    }

    /**
     * In auto-sync mode each result has two table rows; the row-index mappings, validators and
     * error lookup depend on this test.
     */
    private boolean isAutosyncJob() {
        if (this.version.getJobSynchronizationType() == EnumSynchronizationType.AUTOMATIC) {
            return true;
        }
        return false;
    }

    /**
     * Keeps the page flag and the target controller in step. When a run stops and the summary
     * exists, the summary's run-specific state is cleared on the UI thread.
     */
    private void setComparisonRunning(final boolean isComparisonRunning) {
        this.isComparisonRunning = isComparisonRunning;
        this.targetController.setComparisonRunning(isComparisonRunning);
        if (!isComparisonRunning && (this.summaryComposite != null)) {
            UIJob job = new UIJob("") { //$NON-NLS-1$
                @Override
                public IStatus runInUIThread(final IProgressMonitor monitor) {
                    ResultsPage.this.summaryComposite.clearAfterComparison();
                    return Status.OK_STATUS;
                }
            };

            job.setPriority(Job.INTERACTIVE);
            job.setSystem(true);
            job.schedule();
        }
    }

    private boolean isComparisonRunning() {
        return this.isComparisonRunning;
    }

    /**
     * A result has nothing to compare when its compare index is 0 and its alter repository is
     * empty; such results do not block the all-matched state in isRunAllScriptsEnable. The
     * repository must be non-null whenever the index is 0.
     */
    private boolean isNothingToCompareIndex(final SchemaComparisonResult result) {
        if (result.getCompareIndex() == 0 && (result.getAlterRepository().getSize() == 0)) {
            return true;
        }

        return false;
    }
}
