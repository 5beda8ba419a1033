/*
 * Builds the form-editor page that shows the results of one schema archive version, or of an
 * unsaved run, and keeps it up to date while archive jobs run. UI construction starts in
 * createContent and stacks, top to bottom, report links, a summary table, a three-pane sash
 * (object-type tree, contents table, DDL viewer) and a DDL directory row. Each widget is handed to
 * a controller obtained from the shared IArchiveResultsManager, and those controllers do the
 * filtering, paging, selection and report work. Archive events update the tree and link
 * visibility, and EMF adapters on the version update the tab title and DDL path. On dispose the
 * adapters are detached and a background thread releases cache files once the job is saved.
 */
package com.lanronia.change.schema.archive.editor.newresults;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.ChangeEditorImageRegistry;
import com.lanronia.change.common.editor.page.ChangeJobBasePage;
import com.lanronia.change.common.jobs.model.CacheIdentifier;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.ChangeJobSaveService;
import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.change.common.ui.CommonImageRegistry;
import com.lanronia.change.common.ui.swttable.ICellRendererItem;
import com.lanronia.change.common.ui.swttable.TableCellRenderer;
import com.lanronia.change.common.ui.swttable.TableTooltipRenderer;
import com.lanronia.change.common.ui.util.UIUtil;
import com.lanronia.change.common.ui.viewers.ChangeCheckedTreeViewer;
import com.lanronia.change.schema.archive.editor.SchemaArchiveManager;
import com.lanronia.change.schema.archive.editor.newresults.ddlExtract.DDLController;
import com.lanronia.change.schema.archive.editor.newresults.summary.ArchiveSummaryTableContentProvider;
import com.lanronia.change.schema.archive.editor.newresults.summary.SummarySectionController;
import com.lanronia.change.schema.archive.editor.newresults.table.ResultsTableContentProvider;
import com.lanronia.change.schema.archive.editor.newresults.table.ResultsTableController;
import com.lanronia.change.schema.archive.editor.newresults.table.ResultsTableDescriptor;
import com.lanronia.change.schema.archive.editor.newresults.table.ResultsTableLabelProvider;
import com.lanronia.change.schema.archive.editor.newresults.tree.ResultsTreeController;
import com.lanronia.change.schema.archive.editor.newresults.tree.ResultsTreeLabelProvider;
import com.lanronia.change.schema.common.project.SchemaResourceType;
import com.lanronia.change.schema.common.util.Utils;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveResultsPackage;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;
import com.lanronia.change.schema.emf.jobs.model.results.AbstractResultNode;
import com.lanronia.change.schema.ui.SchemaUIImageRegistry;
import com.lanronia.change.schema.ui.editor.results.summary.ProgressRenderer;
import com.lanronia.change.schema.ui.editor.results.summary.ResultsSummaryTableDescriptor;
import com.lanronia.change.schema.ui.editor.results.summary.ResultsSummaryTableLabelProvider;
import com.lanronia.change.schema.ui.results.TreeCollator;
import com.lanronia.change.schema.ui.results.table.ResultsTableCellModifier;
import com.lanronia.change.schema.ui.results.table.pagination.TablePaginationController;
import com.lanronia.change.schema.ui.results.tree.ResultTreeNode;
import com.lanronia.change.schema.ui.results.tree.ResultsTreeCheckstateProvider;
import com.lanronia.change.schema.ui.results.tree.ResultsTreeContentProvider;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.change.schema.archive.listeners.ISchemaArchiveListener;
import com.lanronia.dbobject.facilities.change.schema.archive.listeners.SchemaArchiveEvent;
import com.lanronia.talon.ui.sql.SQLSourceViewerConfiguration;
import com.lanronia.ui.text.sql.SQLProjectionViewer;
import com.idera.sql.model.infrastructure.EnumParserVersion;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.impl.EReferenceImpl;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.text.source.SourceViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.progress.UIJob;

/**
 * Implements ISchemaArchiveListener so the archive job can push START, SUCCESS, FAILURE and
 * CANCELED events into archiveEventOccured.
 */
public class SchemaArchiveResultsPage extends ChangeJobBasePage implements ISchemaArchiveListener {

	/**
	 * The ID of this Page.
	 */
	public static final String PAGE_ID = "com.lanronia.change.schema.archive.editor.newresults.SchemaArchiveResultsPage"; //$NON-NLS-1$
	
	/**
	 * Handed to updateCloseResultsLink on a successful run.
	 */
	private static final Logger LOG = Logger.getLogger(SchemaArchiveResultsPage.class);
	/**
	 * Width in pixels given to the page-number text box between the pagination links.
	 */
	private static final int PAGE_NUMBER_WIDTH_HINT = 30;
	/**
	 * Owns the displayed version and the controllers for summary, tree, table, filter, pagination,
	 * DDL and reports. Each create method below fetches its controller from here, so all widgets
	 * on the page share the same version state.
	 */
	private IArchiveResultsManager resultsManager;
	/**
	 * True only when the page was built with a non-null saved version. createSummarySection reads
	 * it, so it must be set before content is created, which the constructors do.
	 */
	private boolean isSavedVersion;
	/**
	 * Kept so the tree controller and later refreshes act on the same viewer.
	 */
	private ChangeCheckedTreeViewer treeViewer;
	
	/**
	 * Report links are fields so updateReportSection can show or hide them after the page is
	 * built.
	 */
	private ImageHyperlink objectsSummaryLink;
	private ImageHyperlink generateReportLink;
	private ImageHyperlink extractDDLLink;

	/**
	 * Created once, on the first non-null version, and reused when the displayed version changes.
	 * setVersionToDisplay moves it between versions and dispose removes it.
	 */
	private Adapter versionChangedListener = null;

	/**
	 * Listener from the DDL controller plus the version it was added to. Keeping the target lets
	 * dispose remove the adapter from that exact object.
	 */
	private Adapter ddlPathAdapter = null;
	private SchemaArchiveVersion ddlPathAdapterTarget = null;

	
	/**
	 * The version whose adapter list holds versionChangedListener. It can differ from what
	 * getArchiveVersion returns only while setVersionToDisplay is between its steps.
	 */
	private SchemaArchiveVersion version;

	/*
	 *==========================================================================
	 * Constructor(s)
	 *==========================================================================
	 */	
	public SchemaArchiveResultsPage(FormEditor editor) {
		// Page for a run not yet saved: the manager starts with a null version and the tab shows
		// the unsaved title until setVersionToDisplay is called.
		super(editor, PAGE_ID, Messages.ResultsPage_Unsaved, true);
		resultsManager = new ArchiveResultsManager(null);
		version = null;
		isSavedVersion = false;
	}

	/**
	 * Page for a saved version. The part name is set once from the still-null field, so it reads
	 * as a new unsaved version, and setVersionToDisplay then replaces it with the version's own
	 * name.
	 */
	public SchemaArchiveResultsPage(FormEditor editor, SchemaArchiveVersion version) {
		super(editor, PAGE_ID, null, true);
		resultsManager = new ArchiveResultsManager(version);
		setPartName(getVersionPartName());
		// With a null version this constructor leaves isSavedVersion false, so the page behaves
		// like the unsaved page.
		if(version != null) {
			setVersionToDisplay(version);
			isSavedVersion = true;
		}
	}
	
	/**
	 * Returns null, so this page supplies no instruction message.
	 */
	@Override
	public String getInstructionMessage() {
		return null;
	}

	/**
	 * Clears the form title and places one filling composite with a 600 by 500 size hint, which
	 * createSections fills.
	 */
	@Override
	protected void createContent(IManagedForm managedForm, final Composite parent) {
		managedForm.getForm().setText(null);
		GridLayout layout = new GridLayout(1, true);
		layout.marginWidth = 0;
		layout.marginHeight = 0;

		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
		data.heightHint = 500;
		data.widthHint = 600;

		Composite baseComposite = managedForm.getToolkit().createComposite(parent, SWT.NONE);
		baseComposite.setLayout(layout);
		baseComposite.setLayoutData(data);
		
		createSections(managedForm, baseComposite);

	}

	/**
	 * The creation order below is the top-to-bottom order on screen, because each call adds its
	 * children to the same pageComposite.
	 */
	private void createSections(final IManagedForm managedForm, final Composite parent) {
		Composite pageComposite = managedForm.getToolkit().createComposite(parent, SWT.NONE);
		pageComposite.setLayout(createNewLayout());
		pageComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		createTopLinks(managedForm, pageComposite);
		createSummarySection(managedForm, pageComposite);
		createResultsSection(managedForm, pageComposite);
		createDDLPathSection(managedForm, pageComposite);

	}
	
	/*
	 *==========================================================================
	 * Create Reports Link
	 *==========================================================================
	 */
	private void createTopLinks(final IManagedForm managedForm, final Composite parent) {
		Composite topLinksComposite = createTopLinksComposite(managedForm, parent);
		createReportsSection(managedForm.getToolkit(), topLinksComposite);
		createCloseResultsSection(managedForm.getToolkit(), topLinksComposite);
	}	
	
	/**
	 * The four-column grid with 20 pixel spacing keeps the links side by side. Right-top alignment
	 * with horizontal grab pushes the row to the right edge.
	 */
	private Composite createTopLinksComposite(IManagedForm managedForm, Composite parent) {
		Composite topLinksComposite = managedForm.getToolkit().createComposite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout(4, false);
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		gridLayout.horizontalSpacing = 20;
		topLinksComposite.setLayout(gridLayout);
		topLinksComposite.setLayoutData(new GridData(SWT.RIGHT, SWT.TOP, true, false));
		return topLinksComposite;
	}

	/**
	 * The three links are visible only when the edition allows REPORTING and no comparison job is
	 * running. updateReportSection changes that later without checking the edition again.
	 */
	private void createReportsSection(FormToolkit toolkit, final Composite parent) {
		objectsSummaryLink = toolkit.createImageHyperlink(parent, SWT.NONE);
		objectsSummaryLink.setText(Messages.ResultsPage_ViewObjectsSummary);
		objectsSummaryLink.setImage(CommonImageRegistry.getImage(CommonImageRegistry.IMG_VIEW_REPORT));
		objectsSummaryLink.setLayoutData(new GridData(SWT.RIGHT, SWT.TOP, true, false));
		
		objectsSummaryLink.setVisible((EditionManager.isAllowed(EFeature.REPORTING) && !getEditor().isComparisonJobRunning()));
		
		// Each link's behaviour comes from the report controller's listener. This page only builds
		// and shows the widget.
		objectsSummaryLink.addHyperlinkListener(resultsManager.getReportController().createViewSummaryListener());
		
		generateReportLink = toolkit.createImageHyperlink(parent, SWT.NONE);
		generateReportLink.setText(Messages.ResultsPage_GenerateReport);
		generateReportLink.setImage(CommonImageRegistry.getImage(CommonImageRegistry.IMG_EXPORT_WIZ));
		generateReportLink.setLayoutData(new GridData(SWT.RIGHT, SWT.TOP, true, false));

		generateReportLink.setVisible((EditionManager.isAllowed(EFeature.REPORTING) && !getEditor().isComparisonJobRunning()));

		generateReportLink.addHyperlinkListener(resultsManager.getReportController().createExportResultsListener());
		
		extractDDLLink = toolkit.createImageHyperlink(parent, SWT.NONE);
		extractDDLLink.setText(Messages.ResultsPage_ExtractDDLScripts);
		extractDDLLink.setImage(CommonImageRegistry.getImage(CommonImageRegistry.IMG_SQL_FILE));
		extractDDLLink.setLayoutData(new GridData(SWT.RIGHT, SWT.TOP, true, false));
		
		extractDDLLink.setVisible((EditionManager.isAllowed(EFeature.REPORTING) && !getEditor().isComparisonJobRunning()));
		
		extractDDLLink.addHyperlinkListener(resultsManager.getReportController().createExtractDDLListener());
	}
	
	/*
	 *==========================================================================
	 * Create Summary Section
	 *==========================================================================
	 */
	private Composite createSummaryComposite(FormToolkit toolkit, final Composite parent) {
		int sectionStyle = ExpandableComposite.TITLE_BAR | ExpandableComposite.TWISTIE | ExpandableComposite.EXPANDED
				| ExpandableComposite.COMPACT | ExpandableComposite.CLIENT_INDENT;

		Section section = toolkit.createSection(parent, sectionStyle);
		section.setLayout(new GridLayout());
		section.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		section.setText(Messages.ResultsPage_SummarySectionName);

		Composite summarySection = toolkit.createComposite(section, SWT.NONE);
		summarySection.setLayout(createNewLayout());
		summarySection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		section.setClient(summarySection);
		return summarySection;
	}

	/**
	 * Builds the summary table, fills its content provider from the saved version when there is
	 * one, and registers viewer, provider and error link with the summary controller. That
	 * controller also receives the archive events later.
	 */
	private void createSummarySection(IManagedForm managedForm, Composite parent) {

		Composite summarySection = createSummaryComposite(managedForm.getToolkit(), parent);

		ResultsSummaryTableDescriptor summaryDescriptor = new ResultsSummaryTableDescriptor();

		// The invisible table is driven by the summary descriptor with a height of 130 pixels. Its
		// progress column is drawn by a ProgressRenderer that uses the success and error images,
		// with their Done, Failed and Canceled labels.
		Table summaryTable = UIUtil.createInvisibleTable(summarySection, managedForm.getToolkit(),
				summaryDescriptor, 16);

		GridData data = new GridData(SWT.FILL, SWT.FILL, true, false);
		data.heightHint = 130;
		summaryTable.setLayoutData(data);
		TableCellRenderer summaryTableRenderer = new TableCellRenderer(summaryTable);

		Image success = SchemaUIImageRegistry.getImage(SchemaUIImageRegistry.ICON_SUCCESS);
		Image error = SchemaUIImageRegistry.getImage(SchemaUIImageRegistry.ICON_ERROR);

		summaryTableRenderer.addCellRendererItem((ICellRendererItem) new ProgressRenderer(0, 2,
				success, Messages.ResultsPage_Done, error, Messages.ResultsPage_Failed, error, Messages.ResultsPage_Canceled));

		TableViewer summaryViewer = UIUtil.createTableViewer(summaryTable, summaryDescriptor);
		ArchiveSummaryTableContentProvider contentProvider = new ArchiveSummaryTableContentProvider();
		contentProvider.setIsSavedVersion(isSavedVersion);
		contentProvider.setSourceName(getChangeJob().getSourceItem().getName());
		// Only saved versions seed the provider. An unsaved page leaves progress and times to be
		// filled by archive events through the summary controller.
		if (isSavedVersion && getArchiveVersion() != null) {
			// A version with a cache identifier gets progress 100 and one without gets 200. The
			// ProgressRenderer above turns that value into the matching image and label.
			if (getArchiveVersion().getChangeJobResultDetail().getCacheIdentifier() != null) {
				contentProvider.setProgress(100);
			} else {
				contentProvider.setProgress(200);
			}
			// Start time prefers the creation date and falls back to the run date. If both are
			// null no start time is set.
			if (getArchiveVersion().getCreateDate() != null) {
				contentProvider.setStartTime(getArchiveVersion().getCreateDate());
			} else if (getArchiveVersion().getRunDate() != null) {
				contentProvider.setStartTime(getArchiveVersion().getRunDate());
			}

			contentProvider.setElapsedTime(getArchiveVersion().getRunElapsedTime());
		}

		// The show-errors link is only created here. The summary controller receives it and
		// decides when and how it is used.
		ImageHyperlink showErrorLink = managedForm.getToolkit().createImageHyperlink(summarySection,
				SWT.NONE);
		showErrorLink.setText(Messages.ResultsPage_ShowErrors);
		showErrorLink.setImage(error);

		summaryViewer.setContentProvider(contentProvider);
		summaryViewer.setLabelProvider(new ResultsSummaryTableLabelProvider());
		// The input may be null on an unsaved page. The content provider works from its own fields
		// set above.
		summaryViewer.setInput(getArchiveVersion());

		SummarySectionController summaryContoller = resultsManager.getSummaryController(contentProvider);
		summaryContoller.setSummaryViewer(summaryViewer);
		summaryContoller.setErrorLink(showErrorLink);
	}

	/*
	 *==========================================================================
	 * Create Results Area (tree, master table, ddl extract)
	 *==========================================================================
	 */
	private void createResultsSection(final IManagedForm managedForm, Composite parent) {
		SashForm sashForm = new SashForm(parent, SWT.SMOOTH | SWT.HORIZONTAL);
		// Narrows the sash divider to 2 pixels.
		sashForm.SASH_WIDTH = 2;
		managedForm.getToolkit().adapt(sashForm);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		sashForm.setLayoutData(gd);
		
		Composite leftComp = managedForm.getToolkit().createComposite(sashForm);
		leftComp.setLayout(createNewLayout());
		Composite middleComp = managedForm.getToolkit().createComposite(sashForm);
		middleComp.setLayout(createNewLayout());
		Composite rightComp = managedForm.getToolkit().createComposite(sashForm);
		rightComp.setLayout(createNewLayout());
		
		Composite resultsSection = UIUtil.createSection(managedForm.getToolkit(),
				leftComp, Messages.ResultsPage_ArchiveObjectTypes, ExpandableComposite.CLIENT_INDENT);
		resultsSection.setLayout(new GridLayout());
		resultsSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		Composite resultsComposite = createResultsComposite(managedForm.getToolkit(), resultsSection);
		createResultsTree(resultsComposite);

		Composite tableSection = UIUtil.createSection(managedForm.getToolkit(),
				middleComp, Messages.ResultsPage_ArchiveContents, ExpandableComposite.CLIENT_INDENT);
		tableSection.setLayout(new GridLayout());
		tableSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		Composite tableComposite = createResultsComposite(managedForm.getToolkit(),
				tableSection);
		createResultsTableSection(managedForm.getToolkit(), tableComposite);

		Composite ddlSection = UIUtil.createSection(managedForm.getToolkit(),
				rightComp, Messages.ResultsPage_DDLExtract, ExpandableComposite.CLIENT_INDENT);
		ddlSection.setLayout(new GridLayout());
		ddlSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		Composite ddlComposite = createResultsComposite(managedForm.getToolkit(),
				ddlSection);		
		createDDLSection(managedForm, ddlComposite);

		
	}

	/**
	 * Grid with three columns and no margins, filling its section. The minimum height of 10 keeps
	 * the composite from collapsing to nothing when the sash or window is small.
	 */
	private Composite createResultsComposite(FormToolkit toolkit,
			Composite resultsSectionContent) {
		Composite resultsComposite = toolkit.createComposite(resultsSectionContent);
		GridLayout resultsLayout = new GridLayout(3, false);
		resultsLayout.marginHeight = 0;
		resultsLayout.marginWidth = 0;
		GridData parentData = new GridData(SWT.FILL, SWT.FILL, true, true);
		parentData.minimumHeight = 10;
		resultsComposite.setLayoutData(parentData);
		resultsComposite.setLayout(resultsLayout);
		return resultsComposite;
	}

	/*
	 *=====================================================
	 * Create Tree
	 *=====================================================
	 */
	private void setupTreeLayout(Composite treeAndFilterComposite) {
		int style = SWT.SINGLE | SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER
				| SWT.CHECK;
		treeViewer = new ChangeCheckedTreeViewer(new Tree(treeAndFilterComposite, style));

		GridData grid = new GridData(SWT.FILL, SWT.FILL, true, true);
		grid.heightHint = 150;
		grid.minimumWidth = 200;
		treeViewer.getControl().setLayoutData(grid);
	}
	
	/*
	 * create tree
	 */
	private void createResultsTree(Composite resultsComposite) {
		setupTreeLayout(resultsComposite);
		
		treeViewer.setContentProvider(new ResultsTreeContentProvider());
		treeViewer.setLabelProvider(new ResultsTreeLabelProvider());
		treeViewer.setCheckstateProvider(new ResultsTreeCheckstateProvider());
		treeViewer.addCheckStateListener(resultsManager.getResultsTreeController());
		treeViewer.addSelectionChangedListener(resultsManager.getResultsTreeController());
		resultsManager.getResultsTreeController().setTreeViewer(treeViewer);

		MenuManager menuManager = new MenuManager();
		Menu contextMenu = menuManager.createContextMenu(treeViewer.getControl());
		treeViewer.getTree().setMenu(contextMenu);
		// With remove-all-when-shown, the menu is emptied before each display, so the controller's
		// listener rebuilds its items for the current selection every time.
		menuManager.setRemoveAllWhenShown(true);
		menuManager.addMenuListener(resultsManager.getResultsTreeController()
				.createMenuListener(getChangeJob().getProject(), getChangeJob().getName()));

		// While a comparison job runs the tree starts empty, and a later SUCCESS, FAILURE or
		// CANCELED event refreshes it. Otherwise the archive version and its result detail are
		// dereferenced here, so a page built without a running job needs a non-null version.
		if (getEditor().isComparisonJobRunning()) {
			treeViewer.setInput(null);
		} else {
			ResultTreeNode node = new ResultTreeNode(
					(AbstractResultNode) (getArchiveVersion()
							.getChangeJobResultDetail()).getResultNodeRepository()
							.getResultNodeTree(), true);
			treeViewer.setInput(node);
		}

		// Children are sorted with TreeCollator through a standard ViewerComparator.
		treeViewer.setComparator(new ViewerComparator(new TreeCollator()));
	}

	/*
	 *=====================================================
	 * Create Master Table
	 *=====================================================
	 */
	private void createResultsTableSection(FormToolkit toolkit, Composite resultsComposite) {
		Composite resultsTableComposite = toolkit.createComposite(resultsComposite);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		resultsTableComposite.setLayout(layout);
		GridData grid = new GridData(SWT.FILL, SWT.FILL, true, true);
		grid.minimumWidth = 200;
		resultsTableComposite.setLayoutData(grid);
		
		createFilterByNameBox(toolkit, resultsTableComposite);
		createResultsTable(toolkit, resultsTableComposite);
		createNavigationLinks(toolkit, resultsTableComposite);
	}
	
	/**
	 * The filter text and its icon link share the name-filter controller, so both typing and
	 * clicking the icon can apply the filter.
	 */
	private void createFilterByNameBox(FormToolkit toolkit, final Composite resolutionFiltersSection) {
		Composite filterByNameComposite = toolkit.createComposite(resolutionFiltersSection, SWT.BORDER);
		GridLayout layout = new GridLayout(2, false);
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		filterByNameComposite.setLayout(layout);
		filterByNameComposite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
		
		Text filterField = new Text(filterByNameComposite, SWT.SINGLE);
		// Input is capped at 72 characters.
		filterField.setTextLimit(72);
		filterField.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
		filterField.addKeyListener(resultsManager.getResultsNameFilterController());
		
		Composite hyperlinkComposite = toolkit.createComposite(filterByNameComposite);
		GridLayout hyperlinkLayout = new GridLayout();
		hyperlinkLayout.horizontalSpacing = 0;
		hyperlinkLayout.verticalSpacing = 0;
		hyperlinkLayout.marginWidth = 0;
		hyperlinkLayout.marginHeight = 0;
		hyperlinkComposite.setLayout(hyperlinkLayout);
		hyperlinkComposite.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		
		ImageHyperlink hyperlink = toolkit.createImageHyperlink(hyperlinkComposite, SWT.NONE);
		hyperlink.setImage(CommonImageRegistry.getImage(CommonImageRegistry.FILTER));
		// The filter field is set as the link's href, so the hyperlink event carries the text
		// widget to the name-filter controller.
		hyperlink.setHref(filterField);
		hyperlink.setToolTipText(Messages.ResultsPage_EnterFilterString);

		hyperlink.addHyperlinkListener(resultsManager.getResultsNameFilterController());
	}
	
	/**
	 * Builds the multi-select contents table. The table controller is the hub here: it is given
	 * the viewer, and it listens to cell edits, selection changes and context-menu requests.
	 */
	private void createResultsTable(FormToolkit toolkit, Composite parent) {
		ResultsTableDescriptor tableDescriptor = new ResultsTableDescriptor();
		Table table = UIUtil.createTable(parent, toolkit, tableDescriptor, SWT.MULTI);
		TableViewer tableViewer = UIUtil.createTableViewer(table, tableDescriptor);
		tableViewer.setContentProvider(new ResultsTableContentProvider());
		
		// The same label provider also draws custom cells and supplies tooltips, so all three stay
		// consistent for a row.
		ResultsTableLabelProvider labelProvider = new ResultsTableLabelProvider();
		tableViewer.setLabelProvider(labelProvider);
		
		TableCellRenderer tableCellRenderer = new TableCellRenderer(table);
		tableCellRenderer.addCellRendererItem(labelProvider);
		
		TableTooltipRenderer tooltipRenderer = new TableTooltipRenderer(table);
		tooltipRenderer.setTooltipProvider(labelProvider);

		// The cast requires the manager to return a ResultsTableController for this page.
		ResultsTableController controller = (ResultsTableController) resultsManager.getResultsTableController();
		controller.setTableViewer(tableViewer);
		
		ResultsTableCellModifier cellModifier = new ResultsTableCellModifier();
		cellModifier.addListener(controller);
		tableViewer.setCellModifier(cellModifier);
		
		tableViewer.addSelectionChangedListener(controller);
		
		MenuManager menuManager = new MenuManager();
		Menu contextMenu = menuManager.createContextMenu(tableViewer.getControl());
		tableViewer.getTable().setMenu(contextMenu);
		menuManager.setRemoveAllWhenShown(true);
		menuManager.addMenuListener(controller);
	}
	
	/**
	 * Builds first, back, page-number, next and last controls in that order. Each starts disabled
	 * with its disabled image, and each is handed to the pagination controller, which is also
	 * their listener.
	 */
	private void createNavigationLinks(FormToolkit toolkit, Composite parent) {
		Composite linkComposite = createNavigationLinksComposite(toolkit, parent);
		
		TablePaginationController paginationController = 
				(TablePaginationController) resultsManager.getTablePaginationController();
		
		String hyperlinkStr = null;
		ImageHyperlink firstLink = toolkit.createImageHyperlink(linkComposite, SWT.NONE);
		firstLink.setImage(ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.IMG_FIRST_NAV_DISABLED));
		hyperlinkStr = Messages.ResultsPage_FirstLink;
		firstLink.setToolTipText(hyperlinkStr);
		firstLink.addHyperlinkListener(paginationController);
		firstLink.setEnabled(false);
		
		ImageHyperlink backLink = toolkit.createImageHyperlink(linkComposite, SWT.NONE);
		backLink.setImage(ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.IMG_LEFT_NAV_DISABLED));
		hyperlinkStr = Messages.ResultsPage_BackLink;
		backLink.setToolTipText(hyperlinkStr);
		backLink.addHyperlinkListener(paginationController);
		backLink.setEnabled(false);
		
		// Page numbers are typed into this box and read by the pagination controller as a key
		// listener.
		Text pageNumberText = toolkit.createText(linkComposite, null, SWT.SINGLE | SWT.BORDER);
		GridData pageNumberGrid = new GridData(SWT.CENTER, SWT.CENTER, true, false);
		pageNumberGrid.widthHint = PAGE_NUMBER_WIDTH_HINT;
		pageNumberText.setLayoutData(pageNumberGrid);
		
		hyperlinkStr = Messages.ResultsPage_PageNumberToolTip;
		pageNumberText.setToolTipText(hyperlinkStr);
		pageNumberText.addKeyListener(paginationController);
		pageNumberText.setEnabled(false);
		
		ImageHyperlink nextLink = toolkit.createImageHyperlink(linkComposite, SWT.NONE);
		nextLink.setImage(ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.IMG_RIGHT_NAV_DISABLED));
		hyperlinkStr = Messages.ResultsPage_NextLink;
		nextLink.setToolTipText(hyperlinkStr);
		nextLink.addHyperlinkListener(paginationController);
		nextLink.setEnabled(false);
		
		ImageHyperlink lastLink = toolkit.createImageHyperlink(linkComposite, SWT.NONE);
		lastLink.setImage(ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.IMG_LAST_NAV_DISABLED));
		hyperlinkStr = Messages.ResultsPage_LastLink;
		lastLink.setToolTipText(hyperlinkStr);
		lastLink.addHyperlinkListener(paginationController);
		lastLink.setEnabled(false);
		
		paginationController.setFirstLink(firstLink);
		paginationController.setBackLink(backLink);
		paginationController.setNextLink(nextLink);
		paginationController.setLastLink(lastLink);
		paginationController.setPageNumberText(pageNumberText);
	}
	
	/**
	 * The inner five-column grid holds the five pagination controls in one row. The outer
	 * composite only wraps it so the row can sit left-aligned beneath the table.
	 */
	private Composite createNavigationLinksComposite(FormToolkit toolkit, Composite parent) {
		Composite composite = toolkit.createComposite(parent, SWT.NONE);
		GridLayout layout = new GridLayout(5, false);
		layout.horizontalSpacing = 0;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
		
		Composite linkComposite = toolkit.createComposite(composite);
		layout = new GridLayout(5, false);
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		linkComposite.setLayout(layout);
		linkComposite.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, true, false));
		
		return linkComposite;
	}
	
	/*
	 *=====================================================
	 * Create DDL Section
	 *=====================================================
	 */
	private void createDDLSection(final IManagedForm managedForm, final Composite parent) {
		Composite ddlComposite = managedForm.getToolkit().createComposite(parent);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		ddlComposite.setLayout(layout);
		ddlComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
				
		SourceViewer ddlViewer = new SQLProjectionViewer(ddlComposite, null, null, true,
				SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
		ddlViewer.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		StyledText styledTextPreview = ddlViewer.getTextWidget();
		styledTextPreview.setFont(JFaceResources.getTextFont());
		SQLSourceViewerConfiguration configuration = new SQLSourceViewerConfiguration();
		configuration.setParserVersion(getParserVersion());
		ddlViewer.configure(configuration);
		ddlViewer.setEditable(false);
		resultsManager.getDDLController().setDDLViewer(ddlViewer);
	}
	
	/**
	 * Looks up the parser version from the source item's server type and version. When the source
	 * has no server id or no parser version matches, it falls back to ORACLE_19, so callers always
	 * get a non-null value.
	 */
	private EnumParserVersion getParserVersion() {
		ServerIdentifier source = ChangeEMFUtil.getServerId(getChangeJob().getSourceItem());
		EnumParserVersion version;
		if (source != null) {
			version = ChangeEMFUtil.getParserVersion(source.getServerType(), source.getServerVersion());
			if (version == null) {
				return EnumParserVersion.ORACLE_19;
			}
			return version;
		}
		return EnumParserVersion.ORACLE_19;
	}

	/*
	 *=====================================================
	 * Create DDL Path Section
	 *=====================================================
	 */
	private void createDDLPathSection(final IManagedForm managedForm, final Composite parent) {
		Composite ddlPathComposite = managedForm.getToolkit().createComposite(parent);
		GridLayout layout = new GridLayout(2, false);
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		ddlPathComposite.setLayout(layout);
		ddlPathComposite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
		managedForm.getToolkit().createLabel(ddlPathComposite, Messages.ResultsPage_DDLDirectory);
		
		Text ddlPathText = new Text(ddlPathComposite, SWT.READ_ONLY);
		// Giving the read-only text its parent's background makes the path look like plain label
		// text.
		ddlPathText.setBackground(ddlPathComposite.getBackground());
		ddlPathText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		// The DDL path row is visible only when the version has an extract directory. The adapter
		// added below updates it when the directory changes. A null archive version hides the row.
		SchemaArchiveVersion archiveVersion = getArchiveVersion();
		String ddlPath = archiveVersion != null ? archiveVersion.getDDLExtractDirectory() : null;
		ddlPathComposite.setVisible(ddlPath != null);
		if (ddlPath != null) {
			ddlPathText.setText(ddlPath);
		}
		
		DDLController ddlController = resultsManager.getDDLController();
		ddlController.setDDLPathComposite(ddlPathComposite);
		ddlController.setDDLPathText(ddlPathText);
		// The adapter is added to the version and is removed when this page is disposed.
		if (archiveVersion != null) {
			ddlPathAdapter = ddlController.createDDLPathAdapter();
			ddlPathAdapterTarget = archiveVersion;
			archiveVersion.eAdapters().add(ddlPathAdapter);
		}
	}
	
	/**
	 * Events are ignored once the editor is disposed. Otherwise the summary controller is notified
	 * first, and then the page reacts by event type. START hides the report links while the run is
	 * in progress. SUCCESS and CANCELED refresh the tree, mark an unsaved version as open and show
	 * the links; SUCCESS also updates the close-results link. FAILURE refreshes the tree and shows
	 * the links without marking an unsaved version open.
	 */
	@Override
	public void archiveEventOccured(SchemaArchiveEvent event) {
		if (getEditor().isDisposed()) {
			return;
		}
		// A fresh content provider is passed on each event. Whatever the manager does with it, the
		// controller is asked to update from the event and the change job.
		resultsManager.getSummaryController(
				new ArchiveSummaryTableContentProvider())
				.notifyArchiveEventOccured(event, getChangeJob());
		switch (event.getType()) {
		case START:
			updateReportSection(false);
			
			break;
		case SUCCESS:
			refreshTreeViewer();

			getEditor().setUnsavedVersionOpen(true);
			updateReportSection(true);
			
			updateCloseResultsLink(LOG);
						
			break;
		case FAILURE:
			refreshTreeViewer();
			
			updateReportSection(true);
			
			break;
		case CANCELED:
			refreshTreeViewer();
			
			getEditor().setUnsavedVersionOpen(true);
			updateReportSection(true);
			
			break;
		default:
			break;
		}
	}
	
	/*
	 *=========================================================================
	 * Update Gui Methods
	 *=========================================================================
	 */
	private void refreshTreeViewer() {
		getResultsTreeController().refreshTreeViewer(getArchiveVersion());
	}
	

	
	
	/*
	 *=========================================================================
	 * Utility Methods
	 *=========================================================================
	 */
	private ResultsTreeController getResultsTreeController() {
		return (ResultsTreeController) resultsManager.getResultsTreeController();
	}
	
	/**
	 * The displayed version lives in the results manager, not in the version field. The cast
	 * requires it to be a SchemaArchiveVersion or null.
	 */
	public SchemaArchiveVersion getArchiveVersion() {
		return (SchemaArchiveVersion) resultsManager.getVersion();
	}
	
	/**
	 * Switches the page to another version. The manager is updated first, then the shared listener
	 * is detached from the previous version through ChangeEMFUtil.removeEquivilent and attached to
	 * the new one. A null version leaves no listener attached. The tab name is recomputed at the
	 * end, so it always reflects the new field value.
	 */
	public void setVersionToDisplay(SchemaArchiveVersion version) {
		resultsManager.setVersion((ChangeJobResult) version);
		if (this.version != null) {
			ChangeEMFUtil.removeEquivilent(this.version.eAdapters(), versionChangedListener);
		}
		this.version = version;
		
		if (this.version != null) {
			if (versionChangedListener == null) {
				this.versionChangedListener = new ArchiveVersionNumberListener();
			}
			this.version.eAdapters().add(versionChangedListener);
		}
		setPartName(getVersionPartName());
	}
	
	/**
	 * Detaches both EMF adapters so the version no longer calls into this disposed page. It then
	 * starts cache cleanup before the base dispose, capturing the editor while it is still
	 * reachable.
	 */
	@Override
	public void dispose() {
		if (ddlPathAdapterTarget != null) {
			ddlPathAdapterTarget.eAdapters().remove(ddlPathAdapter);
		}
		if (version != null && versionChangedListener != null) {
			version.eAdapters().remove(versionChangedListener);
		}
		runCacheCleanup();
		super.dispose();
	}
	
	/**
	 * Clears the unsaved version held by the editor manager. The cast requires that manager to be
	 * a SchemaArchiveManager.
	 */
	protected void removeJobResults() {
		((SchemaArchiveManager) getEditorManager()).setCurrentUnsavedVersion(null);
	}
	
	/**
	 * Runs cleanup on a plain background thread so dispose does not block. The thread first calls
	 * waitUntillJobIsSaved and only then inspects the version. Nothing is done for a missing
	 * version, a missing result detail, or a version that SchemaArchiveUtils does not count as
	 * static.
	 */
	private void runCacheCleanup() {
		final ChangeEditor editor = getEditor();
		Thread thread = new Thread() {
			@Override
			public void run() {
				editor.waitUntillJobIsSaved();
				if(getArchiveVersion() == null || getArchiveVersion().getChangeJobResultDetail() == null
						|| !SchemaArchiveUtils.isStaticVersion(getArchiveVersion()))
				{
					return;
				}
				CacheIdentifier cacheIdentifier = getArchiveVersion()
						.getChangeJobResultDetail().getCacheIdentifier();
				// With a cache identifier, the cache path is built from the job and project names.
				// Cache files are deleted only while the editor reports an unsaved version open.
				// In every such case the result node repository is cleared and the cache manager
				// for that path is shut down, in that order.
				if (cacheIdentifier != null) {
					String path = ChangeJobSaveService.getFullResultPath(
							SchemaResourceType.INSTANCE, cacheIdentifier.getJobName(),
							cacheIdentifier.getProjectName());
					if (editor.isUnsavedVersionOpen()) {
						Utils.deleteCacheFiles(path, cacheIdentifier.getCacheName(),
								cacheIdentifier.getIndexCacheName());
					}
					getArchiveVersion()
							.getChangeJobResultDetail().clearResultNodeRepository();
					Utils.shutdownCacheManager(path);
				}
			}
		};
		thread.start();
	}
	
	/*
	 *=========================================================================
	 * UI Update Methods
	 *=========================================================================
	 */
	private void updateReportSection(final boolean visible) {
		// update later
		UIJob job = new UIJob("") { //$NON-NLS-1$

			@Override
			public IStatus runInUIThread(IProgressMonitor monitor) {

				if (objectsSummaryLink != null && !objectsSummaryLink.isDisposed()) {
					objectsSummaryLink.setVisible(visible);
				}
				if(generateReportLink != null && !generateReportLink.isDisposed()) {
					generateReportLink.setVisible(visible);
				}
				if(extractDDLLink != null && !extractDDLLink.isDisposed()) {
					extractDDLLink.setVisible(visible);
				}

				return Status.OK_STATUS;
			}
		};
		job.setPriority(Job.SHORT);
		job.setSystem(true);
		job.schedule();
	}
	
	/**
	 * Returns the bound version label when the version has a number. A null version, or a version
	 * without a number, yields the new-unsaved-version label.
	 */
	private String getVersionPartName() {
		String versionString;
		if(version != null) {
			if(version.getVersionNumber() != null) {
				versionString = Messages.bind(Messages.ResultsPage_Version, version.getVersionNumber());
			} else {
				versionString = Messages.ResultsPage_NewUnsavedVersion; 
			}
		} else {
			versionString = Messages.ResultsPage_NewUnsavedVersion;
		}
		return versionString;
	}

	/**
	 * Returns false, so this page reports no progress support.
	 */
	@Override
	public boolean supportsProgress() {
		return false;
	}
	
	/**
	 * EMF adapter that renames the tab when the displayed version is given a parent job. getTarget
	 * always reports the outer version field, and setTarget ignores the value passed in.
	 * isAdapterForType answers true only for that same version object.
	 */
	private class ArchiveVersionNumberListener implements Adapter {

		@Override
		public Notifier getTarget() {
			return version;
		}

		@Override
		public boolean isAdapterForType(Object type) {
			if(type == version) {
				return true;
			}
			return false;
		}

		/**
		 * Only reference notifications for the parent-job feature matter, and only when the parent
		 * job is non-null afterwards. The rename runs through syncExec, so the notifying thread
		 * waits until the tab folder item and the part name have both been updated on the UI
		 * thread. If the part control is missing or disposed, nothing is renamed.
		 */
		@Override
		public void notifyChanged(Notification notification) {
			if(notification.getFeature() instanceof EReferenceImpl) {
				EReferenceImpl eRef = (EReferenceImpl) notification.getFeature();
				if(eRef.getFeatureID() == SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION__PARENT_JOB) {
					if(version.getParentJob() != null) {
						Display.getDefault().syncExec(new Runnable() {

							@Override
							public void run() {
								if(getPartControl() != null && !getPartControl().isDisposed()){
									// The part control's parent is cast to CTabFolder, and the tab
									// at this page's index gets the same text as the part name.
									CTabFolder tabFolder = (CTabFolder)getPartControl().getParent();
									tabFolder.getItem(getIndex()).setText(getVersionPartName());
	
									setPartName(getVersionPartName());
								}
							}
						});
					}
				}
			}
		}

		@Override
		public void setTarget(Notifier newTarget) {
		}
	}
}
