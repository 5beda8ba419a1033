/*
 * Builds an Eclipse Forms page for one schema comparison result: a checkable tree of compared
 * objects, a paged results table, a panel of name and change-type filters with counts, and text
 * tabs plus a details panel for the selected object. The page itself holds almost no behaviour.
 * Each widget is created, wired to a controller taken from the IIndividualResultsManager, and then
 * handed to that controller, which also acts as the widget's listener. createContent runs in a
 * fixed order: report links, then the two expandable sections whose client composites are kept in
 * fields, then the compared-objects area in the top section and the details area in the bottom
 * one. The counts beside the filters are read once, while the page is built, from the result's
 * statistics, errors and alter repository.
 */
package com.lanronia.change.schema.comparison.editor.individualresults;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.ChangeEditorImageRegistry;
import com.lanronia.change.common.editor.page.ChangeJobBasePage;
import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.change.common.ui.CommonImageRegistry;
import com.lanronia.change.common.ui.export.LinkDescriptor;
import com.lanronia.change.common.ui.export.ReportComposite;
import com.lanronia.change.common.ui.export.ReportCompositeDescriptor;
import com.lanronia.change.common.ui.swttable.CheckColumnClickListener;
import com.lanronia.change.common.ui.swttable.TableCellRenderer;
import com.lanronia.change.common.ui.swttable.TableTooltipRenderer;
import com.lanronia.change.common.ui.util.UIUtil;
import com.lanronia.change.common.ui.viewers.ChangeCheckedTreeViewer;
import com.lanronia.change.schema.comparison.editor.SchemaCompareEditorImageRegistry;
import com.lanronia.change.schema.comparison.editor.individualresults.details.object.ObjectDetailsContentProvider;
import com.lanronia.change.schema.comparison.editor.individualresults.details.object.ObjectDetailsController;
import com.lanronia.change.schema.comparison.editor.individualresults.details.object.ObjectDetailsLabelProvider;
import com.lanronia.change.schema.comparison.editor.individualresults.details.object.ObjectDetailsTableDescriptor;
import com.lanronia.change.schema.comparison.editor.individualresults.details.script.ScriptDetailsController;
import com.lanronia.change.schema.comparison.editor.individualresults.report.IResultsReportController;
import com.lanronia.change.schema.comparison.editor.individualresults.table.ErrorNodeImageRenderer;
import com.lanronia.change.schema.comparison.editor.individualresults.table.ResultsTableContentProvider;
import com.lanronia.change.schema.comparison.editor.individualresults.table.ResultsTableController;
import com.lanronia.change.schema.comparison.editor.individualresults.table.ResultsTableDescriptor;
import com.lanronia.change.schema.comparison.editor.individualresults.table.ResultsTableLabelProvider;
import com.lanronia.change.schema.emf.jobs.model.comparison.EnumSynchronizationType;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonVersion;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.cache.ComparisonResultNodeAdapter;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.cache.StatisticType;
import com.lanronia.change.schema.emf.jobs.model.results.AbstractResultNode;
import com.lanronia.change.schema.ui.results.TreeCollator;
import com.lanronia.change.schema.ui.results.table.ResultsTableCellModifier;
import com.lanronia.change.schema.ui.results.table.pagination.TablePaginationController;
import com.lanronia.change.schema.ui.results.tree.CommonResultsTreeLabelProvider;
import com.lanronia.change.schema.ui.results.tree.ResultTreeNode;
import com.lanronia.change.schema.ui.results.tree.ResultsTreeCheckstateProvider;
import com.lanronia.change.schema.ui.results.tree.ResultsTreeContentProvider;
import com.lanronia.dbobject.facilities.comparison.AlterType;
import com.lanronia.dbobject.generic.EnumObjectType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;

/**
 * The Individual Results page. Displays comparison item details and allows
 * modification of the selections made on the tree
 */
public class IndividualResultsPage extends ChangeJobBasePage
{
	/**
	 * Identifier handed to the base page constructor; other code can use it to find this page
	 * within the editor.
	 */
	public static final String PAGE_ID = "com.lanronia.change.schema.editor.results.IndividualResultsPage"; //$NON-NLS-1$

	private static final int LEFT_RIGHT_MARGIN_WIDTH = 10;

	/**
	 * Pixel width hints. COUNTER_WIDTH_HINT sizes every count label in the filter panel.
	 * FILTER_GROUP_WIDTH is shared by the resolution filters group and the selected-object group,
	 * so the two right-hand panels line up.
	 */
	private static final int COUNTER_WIDTH_HINT = 40;
	private static final int PAGE_NUMBER_WIDTH_HINT = 30;
	private static final int FILTER_GROUP_WIDTH = 200;
	private static final int FILTER_WIDTH_HINT = 70;

	/**
	 * RGB components, each in the 0 to 255 range, of the light background shared by the filter
	 * group and the selected-object group.
	 */
	private static final int COLOUR_RED = 243;
	private static final int COLOUR_GREEN = 246;
	private static final int COLOUR_BLUE = 255;
	/**
	 * Created once, when the class is loaded, on the display of the thread doing the loading, and
	 * then reused by every instance of the page.
	 */
	private static final Color GROUP_COLOUR = new Color(Display.getCurrent(),
			COLOUR_RED, COLOUR_GREEN, COLOUR_BLUE);

	/**
	 * Kept as a field because the expansion listener reads it and createObjectDetailsSection
	 * passes it to the object details controller.
	 */
	private Section bottomSection;
	/**
	 * Client composites of the two sections. They are assigned in setupColapsableSections and only
	 * read after that call, by createContent.
	 */
	private Composite topSectionComp;
	private Composite bottomSectionComp;
	/**
	 * Assigned in setupTreeLayout and configured in createResultsTree. The tree controller is also
	 * given the same viewer.
	 */
	private ChangeCheckedTreeViewer treeViewer;

	/**
	 * Single source of every controller and of the comparison result data used to fill trees,
	 * tables and counters.
	 */
	private IIndividualResultsManager resultManager;

	/**
	 * Creates the Individual Results page and initialises it.
	 * 
	 * @param editor
	 *            the containing editor
	 * @param resultManager
	 *            the result manager object
	 */
	public IndividualResultsPage(ChangeEditor editor,
			IIndividualResultsManager resultManager)
	{
		// The page id and tab name are fixed, and the last argument is passed unchanged to the
		// base page.
		super(editor, PAGE_ID, Messages.IndividualResultsPage_TabName, false);
		this.resultManager = resultManager;
	}

	/**
	 * This page supplies no instruction message to the base page.
	 */
	@Override
	public String getInstructionMessage()
	{
		return null;
	}

	@Override
	protected void createContent(IManagedForm managedForm, Composite parent)
	{
		// Clearing the form text removes the form heading, so the report links row is the first
		// thing on the page.
		ScrolledForm form = managedForm.getForm();
		form.setText(null);
		FormToolkit toolkit = managedForm.getToolkit();
		// The parent gets its layout before any children are created. Every later child relies on
		// its GridData being read by this one-column GridLayout.
		prepareParentComposite(parent);
		createTopLinks(managedForm, toolkit, parent);

		// create top and bottom sections
		setupColapsableSections(managedForm, parent);

		// This must come after setupColapsableSections, because topSectionComp and
		// bottomSectionComp stay null until it runs. createDetailsSection also depends on the
		// bottomSection field set there.
		createComparedObjectsSection(toolkit, topSectionComp);

		// create info tabs and details section
		createDetailsSection(toolkit, bottomSectionComp);
	}

	/**
	 * Adds necessary layout info for the parent composite.
	 * 
	 * @param parent
	 *            is the parent composite
	 */
	private void prepareParentComposite(Composite parent)
	{
		// Fills both directions with a 600 pixel preferred width, inside a one-column grid with
		// LEFT_RIGHT_MARGIN_WIDTH (10 px) left and right margins.
		GridData parentData = new GridData(SWT.FILL, SWT.FILL, true, true);
		parentData.widthHint = 600;
		parent.setLayoutData(parentData);

		GridLayout compositeLayout = new GridLayout(1, false);
		compositeLayout.marginWidth = LEFT_RIGHT_MARGIN_WIDTH;

		parent.setLayout(compositeLayout);
	}

	/**
	 * Creates the report links on top of the page
	 * 
	 * @param managedForm
	 *            the form
	 * @param toolkit
	 *            the toolkit
	 * @param parent
	 *            composite
	 */
	private void createTopLinks(IManagedForm managedForm, FormToolkit toolkit,
			Composite parent)
	{
		// Right-aligned and not grabbing space, so the links stay in the top-right corner at their
		// natural size.
		Composite topLinksComposite = toolkit.createComposite(parent);
		topLinksComposite.setLayoutData(new GridData(SWT.RIGHT, SWT.TOP, false,
				false));
		GridLayout layout = new GridLayout(2, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		topLinksComposite.setLayout(layout);

		// Four link descriptors are added to a ReportCompositeDescriptor, and the descriptor is
		// set on the composite before build() is called. Each link is a label, a listener and an
		// icon.
		ReportComposite reportComposite = new ReportComposite(
				topLinksComposite, managedForm, 0);

		ReportCompositeDescriptor descriptor = new ReportCompositeDescriptor();

		// The report controller builds every link listener. The export and generate script
		// listeners receive the job's project and name, while the report and summary listeners
		// take no arguments.
		IResultsReportController reportController = resultManager
				.getResultsReportController();
		descriptor.addLinkDescriptor(new LinkDescriptor(
				Messages.IndividualResultsPage_ExportSyncScript,
				reportController.createExportScriptListener(getChangeJob()
						.getProject(), getChangeJob().getName()), CommonImageRegistry
						.getImage(CommonImageRegistry.IMG_EXPORT_SQL)));
		Image syncImage = SchemaCompareEditorImageRegistry
				.getImage(SchemaCompareEditorImageRegistry.ICON_SYNCTARGETS);
		descriptor.addLinkDescriptor(new LinkDescriptor(
				Messages.IndividualResultsPage_GenSyncScript,
				reportController.createGenerateScriptListener(getChangeJob()
						.getProject(), getChangeJob().getName()), syncImage));
		descriptor.addLinkDescriptor(new LinkDescriptor(
				Messages.IndividualResultsPage_GenerateReport, reportController
						.createExportResultsListener(), CommonImageRegistry
						.getImage(CommonImageRegistry.IMG_EXPORT_WIZ)));
		descriptor
				.addLinkDescriptor(new LinkDescriptor(
						Messages.IndividualResultsPage_ViewObjectsSummary,
						reportController.createViewSummaryListener(),
						CommonImageRegistry
								.getImage(CommonImageRegistry.IMG_VIEW_REPORT)));

		reportComposite.setReportCompositeDescriptor(descriptor);

		reportComposite.build();

		// The report composite copies the background of its toolkit-created parent so that it
		// blends with the form.
		reportComposite.setBackground(topLinksComposite.getBackground());

		reportComposite.setVisible(true);
	}

	private void setupColapsableSections(IManagedForm managedForm,
			Composite parent)
	{
		// top section
		Section topSection = managedForm.getToolkit().createSection(parent,
				ExpandableComposite.TITLE_BAR
						| ExpandableComposite.EXPANDED);
		// The top section has TITLE_BAR and EXPANDED but no TWISTIE, so it has no toggle and stays
		// expanded. It grabs space in both directions.
		topSection.setText(Messages.IndividualResultsPage_ComparedObjectsTitle);
		topSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		topSection.setLayout(new GridLayout());

		// Client composite of the top section, with no outer width margin and a 5 pixel left
		// margin. The compared-objects area is built inside it later.
		topSectionComp = managedForm.getToolkit().createComposite(topSection);
		topSectionComp.setLayout(new GridLayout());
		((GridLayout) topSectionComp.getLayout()).marginWidth = 0;
		((GridLayout) topSectionComp.getLayout()).marginLeft = 5;
		topSection.setClient(topSectionComp);

		// bottom section
		bottomSection = managedForm.getToolkit().createSection(parent,
				ExpandableComposite.TITLE_BAR
						| ExpandableComposite.EXPANDED
						| ExpandableComposite.TWISTIE);
		// Unlike the top section, this one has a TWISTIE, so the user can collapse it. Its title
		// starts empty.
		bottomSection
				.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		bottomSection.setText(""); //$NON-NLS-1$
		bottomSection.setLayout(new GridLayout());

		// Client composite of the bottom section, with zero height and width margins and a 5 pixel
		// left margin. The details area is built inside it.
		bottomSectionComp = managedForm.getToolkit().createComposite(
				bottomSection);
		bottomSectionComp.setLayout(new GridLayout());
		((GridLayout) bottomSectionComp.getLayout()).marginHeight = 0;
		((GridLayout) bottomSectionComp.getLayout()).marginWidth = 0;
		((GridLayout) bottomSectionComp.getLayout()).marginLeft = 5;
		bottomSection.setClient(bottomSectionComp);

		// Keeps the vertical space split correct when the bottom section is toggled.
		bottomSection.addExpansionListener(new ExpansionAdapter()
		{

			@Override
			public void expansionStateChanged(ExpansionEvent e)
			{
				// A collapsed bottom section stops grabbing extra vertical space, so the top
				// section takes the freed height. The parent has to be laid out again for the
				// changed GridData to take effect.
				GridData data = (GridData) bottomSection.getLayoutData();
				data.grabExcessVerticalSpace = bottomSection.isExpanded();
				bottomSection.getParent().layout();

			}

		});
	}

	private void createComparedObjectsSection(FormToolkit toolkit,
			Composite parent)
	{

		// Composite holding the three-column row built next. Children fill that row left to right
		// in creation order: tree, results table with page links, resolution filter group.
		Composite comparedObjectsSectionComposite = toolkit
				.createComposite(parent);
		comparedObjectsSectionComposite.setLayout(new GridLayout());
		comparedObjectsSectionComposite.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, true));
		Composite treeAndFilterComposite = createCommonCompositeForFilterBodyAndObjectsTree(
				toolkit, comparedObjectsSectionComposite);
		createResultsTree(comparedObjectsSectionComposite,
				treeAndFilterComposite);
		createResultsTableSection(toolkit, treeAndFilterComposite);
		createResolutionFiltersSection(toolkit, treeAndFilterComposite);
	}

	private Composite createCommonCompositeForFilterBodyAndObjectsTree(
			FormToolkit toolkit, Composite comparedObjectsSectionComposite)
	{
		Composite treeAndFilterComposite = toolkit
				.createComposite(comparedObjectsSectionComposite);
		// Exactly three columns, one for each of the three children created by
		// createComparedObjectsSection.
		GridLayout treeAndFilterCompositeLayout = new GridLayout(3, false);
		treeAndFilterCompositeLayout.marginHeight = 0;
		treeAndFilterCompositeLayout.marginWidth = 0;
		GridData parentData = new GridData(SWT.FILL, SWT.FILL, true, true);
		// A 10 pixel minimum height keeps the row from collapsing to nothing when vertical space
		// is short.
		parentData.minimumHeight = 10;
		treeAndFilterComposite.setLayoutData(parentData);
		treeAndFilterComposite.setLayout(treeAndFilterCompositeLayout);
		return treeAndFilterComposite;

	}

	private void setupTreeLayout(Composite treeAndFilterComposite)
	{
		// SINGLE selection with CHECK boxes: only one node is selected at a time, but any number
		// of nodes can be checked.
		int style = SWT.SINGLE | SWT.CHECK | SWT.H_SCROLL | SWT.V_SCROLL
				| SWT.BORDER;
		treeViewer = new ChangeCheckedTreeViewer(new Tree(treeAndFilterComposite,
				style));
		GridData grid = new GridData(SWT.FILL, SWT.FILL, true, true);
		// Preferred height of 150 pixels. The tree still grows with the section because both grab
		// flags are true.
		grid.heightHint = 150;
		treeViewer.getControl().setLayoutData(grid);
	}

	private void createResultsTree(Composite comparedObjectsSectionComposite,
			Composite treeAndFilterComposite)
	{
		setupTreeLayout(treeAndFilterComposite);

		// Providers for content, labels and check state. The check state provider decides each box
		// from the node, so checks are not set one by one here.
		treeViewer.setContentProvider(new ResultsTreeContentProvider());

		treeViewer.setLabelProvider(new CommonResultsTreeLabelProvider());

		treeViewer.setCheckstateProvider(new ResultsTreeCheckstateProvider());
		// One tree controller is the check state listener, the selection listener, the holder of
		// the viewer and the builder of the context-menu listener. All tree interaction goes
		// through it.
		treeViewer.addCheckStateListener(resultManager.getResultsTreeController());
		treeViewer.addSelectionChangedListener(resultManager
				.getResultsTreeController());
		resultManager.getResultsTreeController().setTreeViewer(treeViewer);

		// set context menu
		MenuManager menuManager = new MenuManager();
		// With removeAllWhenShown, MenuManager empties the menu before each display. The listener
		// from the tree controller must therefore add the items every time the menu opens.
		Menu contextMenu = menuManager.createContextMenu(treeViewer
				.getControl());
		treeViewer.getTree().setMenu(contextMenu);
		menuManager.setRemoveAllWhenShown(true);
		menuManager.addMenuListener(resultManager.getResultsTreeController()
				.createMenuListener(getChangeJob().getProject(), getChangeJob().getName()));
		// The root node wraps a ComparisonResultNodeAdapter over the result's node tree, cast to
		// AbstractResultNode. The viewer's input is this wrapper, not the raw tree.
		ResultTreeNode node = new ResultTreeNode((AbstractResultNode) new ComparisonResultNodeAdapter(
				resultManager.getResult().getResultNodeRepository()
						.getResultNodeTree()), true);
		treeViewer.setInput(node);

		// Sorting uses a ViewerComparator backed by TreeCollator. The refresh that follows makes
		// the viewer redraw with the comparator applied.
		treeViewer.setComparator(new ViewerComparator(new TreeCollator()));
		treeViewer.refresh();
	}

	private void createResultsTableSection(FormToolkit toolkit,
			Composite treeAndFilterComposite)
	{

		Composite resultsTableComposite = toolkit
				.createComposite(treeAndFilterComposite);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		resultsTableComposite.setLayout(layout);
		resultsTableComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, true));
		createResultsTable(toolkit, resultsTableComposite);
		createNavigationLinks(toolkit, resultsTableComposite);

	}

	private void createResultsTable(FormToolkit toolkit,
			Composite resultsTableAndFilterByNameComposite)
	{
		// table
		ResultsTableDescriptor tableDescriptor = new ResultsTableDescriptor(isAutosyncVersion());
		// The descriptor takes isAutosyncVersion(), and the same descriptor then creates both the
		// MULTI-selection table and its viewer.
		Table table = UIUtil.createTable(resultsTableAndFilterByNameComposite,
				toolkit, tableDescriptor, SWT.MULTI);

		TableViewer tableViewer = UIUtil
				.createTableViewer(table, tableDescriptor);
		tableViewer.setContentProvider(new ResultsTableContentProvider());
		// One label provider serves three roles: viewer labels, a cell renderer item and the
		// tooltip source.
		ResultsTableLabelProvider labelProvider = new ResultsTableLabelProvider();
		tableViewer.setLabelProvider(labelProvider);
		TableCellRenderer tableCellRenderer = new TableCellRenderer(table);
		tableCellRenderer.addCellRendererItem(labelProvider);
		TableTooltipRenderer tooltipRenderer = new TableTooltipRenderer(table);
		tooltipRenderer.setTooltipProvider(labelProvider);

		// Cast to ResultsTableController because setTableViewer, and later setTabFolder, are
		// called on that concrete type.
		ResultsTableController controller = (ResultsTableController) resultManager
				.getResultsTableController();
		controller.setTableViewer(tableViewer);
		// Cell edits are reported to the table controller through the listener added to the
		// ResultsTableCellModifier.
		ResultsTableCellModifier cellModifier = new ResultsTableCellModifier();
		cellModifier.addListener(controller);
		tableViewer.setCellModifier(cellModifier);
		tableViewer.addSelectionChangedListener(controller);
		// Column index 4 is used three times: as the clickable column here, as the hyperlink
		// validator's column, and as the column drawn by ErrorNodeImageRenderer. If it changes in
		// one place, it has to change in all three.
		CheckColumnClickListener errorListener = new CheckColumnClickListener(
				tableViewer.getTable(), resultManager
						.getResultsTableController(), 16,
				new int[] { 4 });
		errorListener.setWholeCellClickable(true);
		errorListener.setHyperlinkValidator(4, resultManager
				.getResultsTableController());

		// The error renderer receives the result's auto-sync errors and is added to the cell
		// renderer after the label provider.
		tableCellRenderer.addCellRendererItem(new ErrorNodeImageRenderer(4,
				resultManager.getResult().getAutoSyncErrors()));

		// Same pattern as the tree menu. The menu is cleared before each showing, and the table
		// controller, as menu listener, fills it again.
		MenuManager menuManager = new MenuManager();
		Menu contextMenu = menuManager
				.createContextMenu(tableViewer.getControl());
		tableViewer.getTable().setMenu(contextMenu);
		menuManager.setRemoveAllWhenShown(true);
		menuManager.addMenuListener(controller);

	}

	private void createNavigationLinks(FormToolkit toolkit, Composite parent)
	{
		// The link controls go into an inner composite returned by createNavigationLinksComposite,
		// not directly into parent.
		Composite linkComposite = createNavigationLinksComposite(toolkit,
				parent);

		// The pagination controller listens to all five controls (four hyperlinks and the
		// page-number text). At the end of this method it is also given references to them.
		TablePaginationController paginationController = (TablePaginationController) resultManager
				.getTablePaginationController();

		// Create first link
		ImageHyperlink firstLink = toolkit.createImageHyperlink(linkComposite,
				SWT.NONE);
		// Every navigation control starts disabled and, for the links, with its disabled image.
		// Nothing in this method enables them.
		firstLink
				.setImage(ChangeEditorImageRegistry
						.getImage(ChangeEditorImageRegistry.IMG_FIRST_NAV_DISABLED));
		firstLink.setToolTipText(Messages.IndividualResultsPage_FirstLink);
		firstLink.addHyperlinkListener(paginationController);
		firstLink.setEnabled(false);

		// Create back link
		ImageHyperlink backLink = toolkit.createImageHyperlink(linkComposite,
				SWT.NONE);
		backLink.setImage(ChangeEditorImageRegistry
				.getImage(ChangeEditorImageRegistry.IMG_LEFT_NAV_DISABLED));
		backLink.setToolTipText(Messages.IndividualResultsPage_BackLink);
		backLink.addHyperlinkListener(paginationController);
		backLink.setEnabled(false);
		// Create page number text box
		Text pageNumberText = toolkit.createText(linkComposite, null,
				SWT.BORDER | SWT.SINGLE);
		// Narrow, centred text box (30 px). Key presses in it go to the pagination controller.
		GridData pageNumberGrid = new GridData(SWT.CENTER, SWT.CENTER, true,
				false);
		pageNumberGrid.widthHint = PAGE_NUMBER_WIDTH_HINT;
		pageNumberText.setLayoutData(pageNumberGrid);
		pageNumberText
				.setToolTipText(Messages.IndividualResultsPage_PageNumberToolTip);
		pageNumberText.addKeyListener(paginationController);
		pageNumberText.setEnabled(false);

		// Create next link
		ImageHyperlink nextLink = toolkit.createImageHyperlink(linkComposite,
				SWT.NONE);
		nextLink.setImage(ChangeEditorImageRegistry
				.getImage(ChangeEditorImageRegistry.IMG_RIGHT_NAV_DISABLED));
		nextLink.setToolTipText(Messages.IndividualResultsPage_NextLink);
		nextLink.addHyperlinkListener(paginationController);
		nextLink.setEnabled(false);
		// Create last link
		ImageHyperlink lastLink = toolkit.createImageHyperlink(linkComposite,
				SWT.NONE);
		lastLink.setImage(ChangeEditorImageRegistry
				.getImage(ChangeEditorImageRegistry.IMG_LAST_NAV_DISABLED));
		lastLink.setToolTipText(Messages.IndividualResultsPage_LastLink);
		lastLink.addHyperlinkListener(paginationController);
		lastLink.setEnabled(false);

		// Register the navigation controls with the pagination controller.
		paginationController.setFirstLink(firstLink);
		// The five controls are registered with the controller only after all of them exist, so it
		// never holds a partly built set.
		paginationController.setBackLink(backLink);
		paginationController.setNextLink(nextLink);
		paginationController.setLastLink(lastLink);
		paginationController.setPageNumberText(pageNumberText);

	}

	private Composite createNavigationLinksComposite(FormToolkit toolkit,
			Composite parent)
	{
		// Outer composite: five columns with no spacing or margins, holding the single link
		// composite.
		Composite composite = toolkit.createComposite(parent, SWT.NONE);
		GridLayout layout = new GridLayout(5, false);
		layout.horizontalSpacing = 0;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		composite.setLayout(layout);

		composite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));

		// create navigation links composite
		Composite linkComposite = toolkit.createComposite(composite);
		// Five columns for exactly five controls in order: first, back, page number, next, last.
		// Adding a control without changing the column count would wrap it onto a new row.
		layout = new GridLayout(5, false);
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		linkComposite.setLayout(layout);
		linkComposite.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, true, false));
		return linkComposite;
	}

	/**
	 * Creates forms and options for resolution filters
	 * 
	 * @param toolkit
	 *            the form toolkit
	 * @param comparedObjectsSectionComposite
	 *            the parent composite
	 */
	private void createResolutionFiltersSection(FormToolkit toolkit,
			Composite comparedObjectsSectionComposite)
	{
		// Order of content: the name filter box, then a two-column grid of filter rows, then the
		// total and selected count rows.
		Composite resolutionFiltersComposite = setupResolutionFiltersLayout(
				toolkit, comparedObjectsSectionComposite);
		createFilterByNameBox(toolkit, resolutionFiltersComposite);

		Composite resolutionOptionsComposite = setupResolutionOptionsLayout(
				toolkit, resolutionFiltersComposite);
		// Each call adds a checkbox, its count and a separator. The Incompatible row combines
		// INCOMPATIBLE_CREATE and INCOMPATIBLE_ALTER, and the Unchanged row combines NONE and
		// RECREATE, so its count is the sum for both types.
		createFilterControl(
				toolkit,
				resolutionOptionsComposite,
				Messages.IndividualResultsPage_ResolutionOptions_Creates,
				AlterType.CREATE);
		createFilterControl(
				toolkit,
				resolutionOptionsComposite,
				Messages.IndividualResultsPage_ResolutionOptions_Drops,
				AlterType.DROP);
		createFilterControl(
				toolkit,
				resolutionOptionsComposite,
				Messages.IndividualResultsPage_ResolutionOptions_Alters,
				AlterType.SIMPLE);
		createFilterControl(
				toolkit,
				resolutionOptionsComposite,
				Messages.IndividualResultsPage_ResolutionOptions_ExtendedAlters,
				AlterType.EXTENDED);
		createFilterControl(
				toolkit,
				resolutionOptionsComposite,
				Messages.IndividualResultsPage_ResolutionOptions_Incompatible,
				AlterType.INCOMPATIBLE_CREATE, AlterType.INCOMPATIBLE_ALTER);
		createFilterControl(
				toolkit,
				resolutionOptionsComposite,
				Messages.IndividualResultsPage_ResolutionOptions_Unchanged,
				AlterType.NONE, AlterType.RECREATE);
		// These two rows share the same two-column grid as the filter rows: a label on the left
		// and its count on the right.
		createTotalObjectsLabel(toolkit, resolutionOptionsComposite);
		createSelectedObjectsLabel(toolkit, resolutionOptionsComposite);

	}

	private Composite setupResolutionFiltersLayout(FormToolkit toolkit,
			Composite comparedObjectsSectionComposite)
	{
		// A group with the shared background colour, aligned to the end of its cell and fixed at
		// FILTER_GROUP_WIDTH. It grabs vertical space but not horizontal.
		Group resolutionFiltersGroup = UIUtil.createGroup(toolkit,
				comparedObjectsSectionComposite, GROUP_COLOUR);
		GridData groupLayout = new GridData(SWT.END, SWT.NONE, false, true);
		groupLayout.widthHint = FILTER_GROUP_WIDTH;
		resolutionFiltersGroup.setLayoutData(groupLayout);

		Section resolutionFiltersSection = UIUtil
				.createNoTitleBarSection(toolkit, resolutionFiltersGroup,
						Messages.IndividualResultsPage_ResolutionOptions);

		GridData resolutionFiltersLayoutData = new GridData(SWT.FILL, SWT.NONE,
				true, true);
		resolutionFiltersLayoutData.minimumHeight = resolutionFiltersLayoutData.heightHint;
		resolutionFiltersLayoutData.widthHint = FILTER_WIDTH_HINT;
		resolutionFiltersSection.setLayoutData(resolutionFiltersLayoutData);
		resolutionFiltersSection.setLayout(new GridLayout());
		resolutionFiltersSection.setBackground(resolutionFiltersGroup
				.getBackground());

		// The section's client composite copies the section background, which copies the group's,
		// so the colour carries down the nesting.
		Composite resolutionFiltersComposite = toolkit
				.createComposite(resolutionFiltersSection);
		GridLayout resolutionFiltersLayout = new GridLayout();
		resolutionFiltersLayout.marginWidth = 0;
		resolutionFiltersComposite.setLayout(resolutionFiltersLayout);
		resolutionFiltersComposite.setBackground(resolutionFiltersSection
				.getBackground());
		resolutionFiltersSection.setClient(resolutionFiltersComposite);
		return resolutionFiltersComposite;
	}

	private Composite setupResolutionOptionsLayout(FormToolkit toolkit,
			Composite resolutionFiltersComposite)
	{
		// Two columns: checkbox or label on the left, count on the right. Each separator spans
		// both.
		Composite resolutionOptionsComposite = toolkit
				.createComposite(resolutionFiltersComposite);
		GridLayout resolutionOptionsLayout = new GridLayout(2, false);
		resolutionOptionsLayout.marginWidth = 0;
		resolutionOptionsComposite.setLayout(resolutionOptionsLayout);
		resolutionOptionsComposite.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, true));
		resolutionOptionsComposite.setBackground(resolutionFiltersComposite
				.getBackground());
		return resolutionOptionsComposite;
	}

	private void createFilterByNameBox(FormToolkit toolkit,
			Composite resolutionFiltersSection)
	{
		Composite filterByNameComposite = toolkit.createComposite(
				resolutionFiltersSection, SWT.BORDER);
		GridLayout layout = new GridLayout(2, false);
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		filterByNameComposite.setLayout(layout);
		filterByNameComposite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				false, false));

		// Single-line text limited to 72 characters. Its key events go to the name filter
		// controller.
		Text filterField = new Text(filterByNameComposite, SWT.SINGLE);
		filterField.setTextLimit(72);
		filterField.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false));
		filterField.addKeyListener(resultManager
				.getResultsNameFilterController());

		Composite hyperlinkComposite = toolkit
				.createComposite(filterByNameComposite);
		GridLayout hyperlinkLayout = new GridLayout();
		hyperlinkLayout.horizontalSpacing = 0;
		hyperlinkLayout.verticalSpacing = 0;
		hyperlinkLayout.marginWidth = 0;
		hyperlinkLayout.marginHeight = 0;
		hyperlinkComposite.setLayout(hyperlinkLayout);
		hyperlinkComposite.setLayoutData(new GridData(SWT.END, SWT.CENTER,
				false, false));

		ImageHyperlink hyperlink = toolkit.createImageHyperlink(
				hyperlinkComposite, SWT.NONE);
		hyperlink.setImage(CommonImageRegistry
				.getImage(CommonImageRegistry.FILTER));
		// The filter field becomes the hyperlink's href, so hyperlink events on the filter icon
		// carry the text field that holds the name pattern.
		hyperlink.setHref(filterField);
		hyperlink.setToolTipText(Messages.IndividualResultsPage_FilterTextToolTip);
		hyperlink.addHyperlinkListener(resultManager
				.getResultsNameFilterController());
	}

	private void createFilterControl(FormToolkit toolkit,
			Composite resolutionOptionsComposite, String text,
			AlterType... alterTypes)
	{
		// Each checkbox starts selected, so at first no change type is filtered out. Its listener
		// is built for the exact set of alter types given.
		Button checkBox = toolkit.createButton(resolutionOptionsComposite,
				text, SWT.CHECK);
		GridData chkGridData = new GridData(SWT.FILL, SWT.BEGINNING, true,
				false);
		checkBox.setLayoutData(chkGridData);
		checkBox.setBackground(resolutionOptionsComposite.getBackground());
		checkBox.setSelection(true);
		checkBox.addSelectionListener(resultManager
				.getResultsTypeFilterController().createSelectionListener(
						alterTypes));

		Label labelCounter = toolkit.createLabel(resolutionOptionsComposite,
				"", SWT.RIGHT); //$NON-NLS-1$
		// no alter types means the error count is shown
		long size = alterTypes.length == 0 ? getErrorsSize()
				: getSize(alterTypes);
		// The count is calculated once, here, and written as plain text. This method never updates
		// it.
		labelCounter.setText(String.valueOf(size));
		labelCounter.setBackground(resolutionOptionsComposite.getBackground());
		GridData labelGridData = new GridData(SWT.FILL, SWT.BEGINNING, true,
				false);
		labelGridData.widthHint = COUNTER_WIDTH_HINT;
		labelCounter.setLayoutData(labelGridData);

		// A one-pixel horizontal separator spanning both grid columns, so each filter row is
		// underlined on its own.
		Label separator = toolkit.createSeparator(resolutionOptionsComposite,
				SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData separatorData = new GridData(SWT.FILL, SWT.BEGINNING, true,
				false);
		separatorData.heightHint = 1;
		separatorData.horizontalSpan = 2;
		separatorData.horizontalAlignment = SWT.FILL;
		separator.setLayoutData(separatorData);
		separator.setBackground(resolutionOptionsComposite.getBackground());
	}

	/**
	 * Sums the statistic counts over every object type whose statistic value is one of the given
	 * alter types. Example: TABLE with CREATE 3 and DROP 1, and VIEW with CREATE 2, gives 5 for
	 * CREATE. An empty statistics map gives 0.
	 */
	private long getSize(AlterType... alterTypes)
	{
		long size = 0L;
		Map<EnumObjectType, Map<StatisticType<?>, Long>> sizeMap = resultManager
				.getResult().getAlterStatistics().getStatistics();
		// The varargs array is copied into a list so that contains() can be used to test
		// membership.
		List<AlterType> listAlterTypes = new ArrayList<>();
		Collections.addAll(listAlterTypes, alterTypes);
		for (EnumObjectType objectType : sizeMap.keySet())
		{
			Map<StatisticType<?>, Long> typeSizeMap = sizeMap.get(objectType);
			for (StatisticType<?> statisticType : typeSizeMap.keySet())
			{
				// The match uses the statistic's value against the requested alter types.
				// Statistics whose values are not alter types never match.
				if (listAlterTypes.contains(statisticType.getValue()))
				{
					Long value = typeSizeMap.get(statisticType);
					// Null counts are skipped instead of unboxed, so they add nothing.
					if (value != null)
					{
						size = size + value;
					}
				}
			}
		}
		return size;
	}

	/**
	 * Adds up the error list sizes of every object type in the result's error map. Example: two
	 * table errors and one view error give 3.
	 */
	private long getErrorsSize()
	{
		long size = 0L;
		for (EnumObjectType type : resultManager.getResult().getErrors()
				.keySet())
		{
			// Each map value is cast to EList to read its size. The map is looked up again through
			// the manager on every iteration.
			size += ((EList<?>) resultManager.getResult().getErrors()
					.get(type)).size();
		}
		return size;
	}

	/**
	 * True only if the edition allows the auto-sync feature and the job's synchronization type is
	 * AUTOMATIC. The version is cast to SchemaComparisonVersion.
	 */
	private boolean isAutosyncVersion()
	{
		if (EditionManager.isAllowed(EFeature.SCHEMA_COMPARISON_AUTO_SYNC)
				&& ((SchemaComparisonVersion) resultManager.getVersion())
						.getJobSynchronizationType() == EnumSynchronizationType.AUTOMATIC)
		{
			return true;
		}
		return false;
	}

	private void createTotalObjectsLabel(FormToolkit toolkit,
			Composite resolutionOptionsComposite)
	{
		Label messageLabel = toolkit.createLabel(resolutionOptionsComposite,
				Messages.IndividualResultsPage_ResolutionOptions_TotalObjectCount,
				SWT.LEFT);
		messageLabel.setBackground(resolutionOptionsComposite.getBackground());
		GridData msgGridData = new GridData();
		msgGridData.horizontalAlignment = SWT.LEFT;
		messageLabel.setLayoutData(msgGridData);

		Label labelCounter = toolkit.createLabel(resolutionOptionsComposite,
				"", SWT.RIGHT); //$NON-NLS-1$
		// Total count is the size of the result's alter repository at build time. This label is
		// not handed to any controller.
		labelCounter.setText(String.valueOf(resultManager.getResult()
				.getAlterRepository().getSize()));
		labelCounter.setBackground(resolutionOptionsComposite.getBackground());
		GridData labelGridData = new GridData();
		labelGridData.widthHint = COUNTER_WIDTH_HINT;
		labelGridData.horizontalAlignment = SWT.RIGHT;
		labelCounter.setLayoutData(labelGridData);
	}

	private void createSelectedObjectsLabel(FormToolkit toolkit,
			Composite resolutionOptionsComposite)
	{
		Label messageLabel = toolkit.createLabel(resolutionOptionsComposite,
				Messages.IndividualResultsPage_ResolutionOptions_SelectedOjectCount,
				SWT.LEFT);
		messageLabel.setBackground(resolutionOptionsComposite.getBackground());
		GridData msgGridData = new GridData();
		msgGridData.horizontalAlignment = SWT.LEFT;
		messageLabel.setLayoutData(msgGridData);

		Label labelCounter = toolkit.createLabel(resolutionOptionsComposite,
				"", SWT.RIGHT); //$NON-NLS-1$
		// Starts at the same alter repository size as the total. Unlike the total label, this one
		// is passed on below.
		labelCounter.setText(String.valueOf(resultManager.getResult()
				.getAlterRepository().getSize()));
		labelCounter.setBackground(resolutionOptionsComposite.getBackground());
		GridData labelGridData = new GridData();
		labelGridData.widthHint = COUNTER_WIDTH_HINT;
		labelGridData.horizontalAlignment = SWT.RIGHT;
		labelCounter.setLayoutData(labelGridData);
		// The type filter controller gets a reference to this label through
		// setSelectedObjectCounter.
		resultManager.getResultsTypeFilterController()
				.setSelectedObjectCounter(labelCounter);
	}

	private void createDetailsSection(FormToolkit toolkit,
			Composite bottomSectionComp)
	{
		// A two-column composite: text tabs on the left, the selected-object group on the right.
		Composite detailsComposite = setupBottomSectionLayout(toolkit,
				bottomSectionComp);
		createTextTabs(toolkit, detailsComposite);
		createObjectDetailsSection(toolkit, detailsComposite);
	}

	private Composite setupBottomSectionLayout(FormToolkit toolkit,
			Composite parent)
	{
		Composite composite = toolkit.createComposite(parent);
		composite.setLayout(new GridLayout(2, false));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		return composite;
	}

	private void createTextTabs(FormToolkit toolkit, Composite parent)
	{
		Composite composite = toolkit.createComposite(parent);
		GridLayout selectedObjectLayout = new GridLayout();
		composite.setLayout(selectedObjectLayout);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		// Preferred and minimum height of 150 pixels, so the tabs stay readable even when the
		// bottom section is small.
		TabFolder tabFolder = new TabFolder(composite, SWT.FILL);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.heightHint = 150;
		gridData.minimumHeight = 150;
		tabFolder.setLayoutData(gridData);
		// The same tab folder is handed to the object details controller, the results table
		// controller and, at the end of this method, the script details controller.
		resultManager.getObjectDetailsController().setTabFolder(tabFolder);
		((ResultsTableController) resultManager.getResultsTableController())
				.setTabFolder(tabFolder);

		// script tab
		TabItem scriptTab = new TabItem(tabFolder, SWT.FILL);
		// Tabs are created in the order script, source DDL, target DDL. Each is a read-only,
		// scrollable multi-line text area on the toolkit background. The text areas are not stored
		// in fields.
		scriptTab.setText(Messages.IndividualResultsPage_ScriptTab);
		Text scriptTextArea = new Text(tabFolder, SWT.MULTI | SWT.H_SCROLL
				| SWT.V_SCROLL);
		scriptTab.setControl(scriptTextArea);
		scriptTextArea.setEditable(false);
		scriptTextArea.setBackground(toolkit.getColors().getBackground());

		// source DDL tab
		TabItem sourceDDLTab = new TabItem(tabFolder, SWT.FILL);
		sourceDDLTab.setText(Messages.IndividualResultsPage_SourceDDL);
		Text sourceDDLTextArea = new Text(tabFolder, SWT.MULTI | SWT.H_SCROLL
				| SWT.V_SCROLL);
		sourceDDLTab.setControl(sourceDDLTextArea);
		sourceDDLTextArea.setEditable(false);
		sourceDDLTextArea.setBackground(toolkit.getColors().getBackground());

		// target DDL tab
		TabItem targetDDLTab = new TabItem(tabFolder, SWT.FILL);
		targetDDLTab.setText(Messages.IndividualResultsPage_TargetDDL);
		Text targetDDLTextArea = new Text(tabFolder, SWT.MULTI | SWT.H_SCROLL
				| SWT.V_SCROLL);
		targetDDLTab.setControl(targetDDLTextArea);
		targetDDLTextArea.setEditable(false);
		targetDDLTextArea.setBackground(toolkit.getColors().getBackground());

		// The script details controller holds the folder and also listens for tab selection
		// changes.
		ScriptDetailsController controller = resultManager
				.getScriptDetailsController();
		controller.setTabFolder(tabFolder);
		tabFolder.addSelectionListener(controller);
	}

	private void createObjectDetailsSection(FormToolkit toolkit,
			Composite parentComposite)
	{
		Composite composite = createObjectDetailsSectionComposite(toolkit,
				parentComposite);

		Label label = new Label(composite, SWT.NONE);
		label.setFont(JFaceResources.getFontRegistry().getBold(
				JFaceResources.DIALOG_FONT));
		label.setBackground(composite.getBackground());
		label.setText(Messages.IndividualResultsPage_ObjectDetails);

		ObjectDetailsTableDescriptor tableDescriptor = new ObjectDetailsTableDescriptor();
		// Invisible table with its horizontal scrollbar hidden and disabled, so the details read
		// as a plain list within the fixed-width group.
		Table objectDetailsTable = UIUtil.createInvisibleTable(composite,
				toolkit, tableDescriptor);
		objectDetailsTable.setBackground(composite.getBackground());
		objectDetailsTable.getHorizontalBar().setVisible(false);
		objectDetailsTable.getHorizontalBar().setEnabled(false);
		TableViewer objectDetailsViewer = UIUtil.createTableViewer(
				objectDetailsTable, tableDescriptor);
		objectDetailsViewer.getTable().setLayoutData(
				new GridData(SWT.LEFT, SWT.TOP, true, false));
		objectDetailsViewer.setContentProvider(new ObjectDetailsContentProvider());
		objectDetailsViewer.setLabelProvider(new ObjectDetailsLabelProvider());
		// The viewer is given a placeholder Object as input. ObjectDetailsContentProvider is asked
		// for the rows.
		objectDetailsViewer.setInput(new Object());

		ObjectDetailsController objectDetailsController = resultManager
				.getObjectDetailsController();
		// The details controller receives the collapsible bottom section as well as the viewer.
		objectDetailsController.setSection(bottomSection);
		objectDetailsController.setTableViewer(objectDetailsViewer);

		// The three links are added below the details table in this order. Each is created
		// disabled and registered with the object details controller.
		createOpenChangeScriptLink(toolkit, composite);
		createViewDifferencesLink(toolkit, composite);
		createViewDetailsLink(toolkit, composite);
	}

	private Composite createObjectDetailsSectionComposite(FormToolkit toolkit,
			Composite parentComposite)
	{
		// A group with the shared background colour, aligned to the end and fixed at
		// FILTER_GROUP_WIDTH. The inner composite built next is returned as the parent for the
		// label, the table and the links.
		Group selectedObjectGroup = UIUtil.createGroup(toolkit,
				parentComposite, GROUP_COLOUR);
		GridData data = new GridData(SWT.END, SWT.NONE, false, false);
		data.widthHint = FILTER_GROUP_WIDTH;
		selectedObjectGroup.setLayoutData(data);
		GridLayout layout = new GridLayout();
		layout.verticalSpacing = 0;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		selectedObjectGroup.setLayout(layout);

		layout = new GridLayout();
		layout.verticalSpacing = 0;
		layout.marginHeight = 0;
		Composite selectedObjectComposite = toolkit
				.createComposite(selectedObjectGroup);
		GridData selectedObjectLayoutData = new GridData(SWT.FILL, SWT.NONE,
				true, true);
		selectedObjectComposite.setLayoutData(selectedObjectLayoutData);
		selectedObjectComposite.setLayout(layout);
		selectedObjectComposite.setBackground(selectedObjectGroup
				.getBackground());
		return selectedObjectComposite;
	}

	private void createOpenChangeScriptLink(FormToolkit toolkit,
			Composite composite)
	{
		Hyperlink openScriptHyperlink = UIUtil.createHyperlink(composite,
				toolkit, resultManager.getObjectDetailsController(),
				Messages.IndividualResultsPage_OpenScript);
		// The object details controller is both this link's listener and, through
		// setOpenChangeScriptLink, its owner. The link starts disabled and not underlined.
		openScriptHyperlink.setEnabled(false);
		openScriptHyperlink.setUnderlined(false);
		openScriptHyperlink.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, true,
				false));
		openScriptHyperlink.setBackground(composite.getBackground());
		resultManager.getObjectDetailsController().setOpenChangeScriptLink(
				openScriptHyperlink);
	}

	private void createViewDifferencesLink(FormToolkit toolkit,
			Composite composite)
	{
		// Uses the same compare icon as the View Details link. The controller gets the link
		// through setViewDifferencesLink.
		Image image = SchemaCompareEditorImageRegistry
				.getImage(SchemaCompareEditorImageRegistry.ICON_COMPARE);
		GridData imgCompositeLayout = new GridData(SWT.FILL, SWT.TOP, true,
				false);
		GridData imgLayout = new GridData(SWT.FILL, SWT.CENTER, true, false);
		Hyperlink viewDiff = UIUtil.createImageHyperLink(toolkit, composite,
				Messages.IndividualResultsPage_ViewDiff, image, resultManager
						.getObjectDetailsController(), imgCompositeLayout,
				imgLayout);
		viewDiff.setEnabled(false);
		viewDiff.setUnderlined(false);
		viewDiff.setBackground(composite.getBackground());
		resultManager.getObjectDetailsController().setViewDifferencesLink(
				viewDiff);
	}

	private void createViewDetailsLink(FormToolkit toolkit, Composite composite)
	{
		Image image = SchemaCompareEditorImageRegistry
				.getImage(SchemaCompareEditorImageRegistry.ICON_COMPARE);
		GridData imgCompositeLayout = new GridData(SWT.FILL, SWT.TOP, true,
				false);
		GridData imgLayout = new GridData(SWT.FILL, SWT.CENTER, true, false);
		Hyperlink viewDetails = UIUtil.createImageHyperLink(toolkit, composite,
				Messages.IndividualResultsPage_ViewDetails, image,
				resultManager.getObjectDetailsController(), imgCompositeLayout,
				imgLayout);
		viewDetails.setEnabled(false);
		viewDetails.setUnderlined(false);
		viewDetails.setBackground(composite.getBackground());
		resultManager.getObjectDetailsController().setViewDetailsLink(
				viewDetails);
	}

	/**
	 * This page reports that it does not support progress.
	 */
	@Override
	public boolean supportsProgress()
	{
		return false;
	}
}
