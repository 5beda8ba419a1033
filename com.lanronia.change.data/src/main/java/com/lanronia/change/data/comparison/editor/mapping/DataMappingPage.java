/*
 * Builds and drives a two-part mapping form: the top table lists database and owner-slice
 * containers from the mapping model, and the bottom section uses a StackLayout to show the
 * selected pair's columns, a "not inspected" panel with a retrieve link, or a "not associated"
 * panel. Choosing a row in the top table decides both the bottom table's input and which bottom
 * panel is shown. Long-running work (model initialization, inspection, owner refresh, default
 * remapping, validation) runs as actions that take an id from the editor's BusyQueue and report
 * back through propertyChange, which ends the busy state and schedules UIJobs to redraw. setActive
 * rebuilds both tables when the job switches between auto-sync and comparison, and initializes the
 * model when an update is due. The top section must be built before the bottom table, because the
 * bottom "select all/none" links capture the top viewer when they are created.
 */
package com.lanronia.change.data.comparison.editor.mapping;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.util.IChangeEditorManager;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.ui.controls.ControlContainer;
import com.lanronia.change.common.ui.search.FindCallback;
import com.lanronia.change.common.ui.search.FindKeyAdapter;
import com.lanronia.change.common.ui.swttable.TableCellRenderer;
import com.lanronia.change.common.ui.swttable.TableTooltipRenderer;
import com.lanronia.change.common.ui.table.AbstractCellModifier;
import com.lanronia.change.common.ui.util.BusyQueue;
import com.lanronia.change.common.ui.util.UIUtil;
import com.lanronia.change.data.comparison.editor.DataChangeJobBasePage;
import com.lanronia.change.data.comparison.editor.DataEditorImageRegistry;
import com.lanronia.change.data.comparison.editor.action.BreakBothAction;
import com.lanronia.change.data.comparison.editor.action.BreakSourceAction;
import com.lanronia.change.data.comparison.editor.action.BreakTargetAction;
import com.lanronia.change.data.comparison.editor.action.JoinBothAction;
import com.lanronia.change.data.comparison.editor.action.JoinSourceAction;
import com.lanronia.change.data.comparison.editor.action.JoinTargetAction;
import com.lanronia.change.data.comparison.editor.action.MappingAction;
import com.lanronia.change.data.comparison.editor.composites.SplitSectionComposite;
import com.lanronia.change.data.comparison.editor.internal.mapping.MappingComparePopupDialog;
import com.lanronia.change.data.comparison.editor.internal.mapping.action.InitMappingModelAction;
import com.lanronia.change.data.comparison.editor.internal.mapping.action.InspectContainerAction;
import com.lanronia.change.data.comparison.editor.internal.mapping.action.InspectMappedPairsAction;
import com.lanronia.change.data.comparison.editor.internal.mapping.action.RefreshDBOwnersAction;
import com.lanronia.change.data.comparison.editor.internal.mapping.action.RestoreDefaultMappingAction;
import com.lanronia.change.data.comparison.editor.internal.mapping.table.AbstractTopTableDescriptor;
import com.lanronia.change.data.comparison.editor.internal.mapping.table.AutoSyncTopTableDescriptor;
import com.lanronia.change.data.comparison.editor.internal.mapping.table.BottomTableCellModifier;
import com.lanronia.change.data.comparison.editor.internal.mapping.table.CompareMappingBottomTableDescriptor;
import com.lanronia.change.data.comparison.editor.internal.mapping.table.ComparisonTopTableDescriptor;
import com.lanronia.change.data.comparison.editor.internal.mapping.table.TopTableCellModifier;
import com.lanronia.change.data.comparison.editor.internal.mapping.util.MappingPageUtil;
import com.lanronia.change.data.comparison.editor.internal.mapping.util.StarredNameComparator;
import com.lanronia.change.data.comparison.editor.mapping.providers.CompareTableMappingLabelProvider;
import com.lanronia.change.data.comparison.editor.mapping.providers.DBMappingContentProvider;
import com.lanronia.change.data.comparison.editor.mapping.providers.DBMappingTableLabelProvider;
import com.lanronia.change.data.comparison.editor.mapping.providers.TableMappingContentProvider;
import com.lanronia.change.data.comparison.util.CompareOptionsUtil;
import com.lanronia.change.data.editor.internal.mapping.table.IMappingBottomTableDescriptor;
import com.lanronia.change.data.editor.mapping.providers.AbstractTableMappingLabelProvider;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.emf.jobs.model.comparison.EnumComparisonOptions;
import com.lanronia.change.data.mapping.manager.IMappingManager;
import com.lanronia.change.data.mapping.manager.IMappingModel;
import com.lanronia.change.data.mapping.manager.MappingManagerUtil;
import com.lanronia.change.data.mapping.options.MappingOptionsUtil;
import com.lanronia.change.data.mapping.specification.api.AssociableAtomContainer;
import com.lanronia.change.data.mapping.specification.api.Database;
import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.mapping.specification.api.MappingOptions;
import com.lanronia.change.data.mapping.specification.api.MappingSpecification;
import com.lanronia.change.data.mapping.specification.api.OwnerSlice;
import com.lanronia.change.data.mapping.specification.api.impl.nonpersistent.MappingSpecificationTraversalUtility;
import com.lanronia.change.data.sync.editor.internal.mapping.table.SyncMappingBottomTableDescriptor;
import com.lanronia.change.data.sync.editor.mapping.providers.SyncTableMappingLabelProvider;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.progress.UIJob;

/**
 * Mapping page of the Data Comparison Editor.
 * 
 */
@SuppressWarnings("restriction")
public class DataMappingPage extends DataChangeJobBasePage implements BusyQueue.BusyQueueListener, IPropertyChangeListener,
    AbstractCellModifier.ICellModifierListener, TableDisplayColumn.ITableDisplayColumnCallback
{

    /**
     * Key passed to Widget.setData on the retrieve-pairs link and on the busy form; the value
     * stored under it is a DataMappingPageUIElements name.
     */
    private final static String UI_ELEMENT_PROPERTY_NAME = "name"; //$NON-NLS-1$

    /**
     * Preferred width in pixels that createContent applies to the page's parent composite.
     */
    public final static int WIDTH_HINT = 735;

    /**
     * Page id handed to the base page constructor, so the editor can find this page by it.
     */
    public final static String PAGE_ID = "com.lanronia.change.data.comparison.editor.mapping.DataMappingPage"; //$NON-NLS-1$

    /**
     * Bottom-section panel that holds the column/pair table and its display column; it is the
     * StackLayout's top control only when both sides of the selected pair have been inspected.
     */
    private Composite bottomTableInspected;

    private Composite topTableComposite;

    /**
     * Bottom-section panel holding the "pair not inspected" label and the retrieve-pairs link.
     */
    private Composite bottomTableNotInspected;

    /**
     * Bottom-section panel holding only the "pair not associated" label.
     */
    private Composite bottomTableNotAssociated;

    /**
     * Switches the bottom section between the inspected pair table, the "pair not inspected" and the "pair not associated" composites.
     */
    private StackLayout stackLayout;

    private TableViewer topTableViewer;

    private TableViewer bottomTableViewer;

    /**
     * Container last chosen in the top table. The selection listener, refreshPage and
     * updateSelectedContainer write it; the context menu, label provider and setActive read it. It
     * is null when nothing is selected or after the model is cleared.
     */
    private AssociableAtomContainer selectedContainer;

    /**
     * Set when the target-owner combo of the top table may hold stale items. populateTopComboBox
     * only rebuilds the combo while this is true and clears it afterwards, so repeated selection
     * changes cost nothing.
     */
    private boolean populateTopCombo;

    /**
     * Set to true when model initialization fails, so the next setActive call rebuilds the model
     * even if the mapping manager reports that no update is needed.
     */
    private boolean mappingUpdateNeeded = false;

    /**
     * The editor's shared busy queue, taken in initialize. Each action gets an id from
     * setBusyStart, and propertyChange passes that id back to setBusyEnd.
     */
    private BusyQueue busyQueue;

    /**
     * Link on the "not inspected" panel; it inspects whatever row is selected in the top table
     * when it is clicked.
     */
    private ImageHyperlink retrieveObjectsInPair;

    /**
     * Descriptor chosen in getTopTableDescriptor; populateTopComboBox uses its target index to
     * find the combo cell editor.
     */
    private AbstractTopTableDescriptor topDescriptor;

    private IMappingBottomTableDescriptor bottomDescriptor;

    /**
     * Holds the column dialog only while it is open (openColumnFilterDialog nulls it in a finally
     * block), so setActive(false) and dispose can close an open dialog.
     */
    private MappingComparePopupDialog mappingComparePopupDialog;

    public DataMappingPage()
    {
        // Creates a page with no editor; initialize then skips registering with the busy queue.
        this(null);
    }

    public DataMappingPage(ChangeEditor editor)
    {
        // The constructor sets populateTopCombo so the first selection in the top table fills the
        // owner combo.
        super(editor, PAGE_ID, Messages.DataMappingPage_0);
        populateTopCombo = true;
        this.controlContainer = new ControlContainer();
    }

    /**
     * Calls the base initialization, then registers this page with the busy queue so
     * busyMessageChanged shows the queue's status in the form header.
     */
    @Override
    public void initialize(FormEditor editor)
    {
        super.initialize(editor);
        if (editor != null)
        {
            // Listen to the editor's BusyQueue for this editor's lifetime.
            busyQueue = getDataEditorManager().getBusyQueue();
            busyQueue.addListener(this);
        }
    }

    /**
     * Height passed to SplitSectionComposite for the top section.
     */
    private final int topSectionHeight = 50;

    private SplitSectionComposite sections;

    private Composite bottomSection;

    private Composite topSection;

    /**
     * Collects the select-all/none links and the retrieve link; setComponentsState enables or
     * disables them all together from the job's edit flag.
     */
    private ControlContainer controlContainer;

    /**
     * Listeners notified in registration order by fireMappingChangeEvent. The list allows
     * duplicates, so a listener added twice is notified twice.
     */
    private List<IMappingChangeListener> mappingListeners = new ArrayList<IMappingChangeListener>();

    /**
     * Label provider of the bottom table. It is created to match the job type, and
     * updateLabelProvider sets whether it shows owner names.
     */
    private AbstractTableMappingLabelProvider tableMappingLabelProvider;

    private IManagedForm managedForm;

    /**
     * Job type (auto-sync or comparison) the tables were last built for; setActive compares it
     * with the current option to decide whether to rebuild.
     */
    private boolean isAutosyncJob = false;

    /**
     * Value of the exclude-computed-columns option when it was last checked; a different value on
     * activation triggers revalidation.
     */
    private boolean excludeComputedColumns = false;

    /**
     * true while a mapping validation job is running; the tables are refreshed when it is done
     */
    private boolean isValidating = false;

    /**
     * Create the page's content.
     * 
     * @param managedForm
     *            the form
     * @param parent
     *            the composite in which to place the content
     */
    @Override
    protected void createContent(final IManagedForm managedForm, final Composite parent)
    {
        // Record the job type and option values the tables are about to be built for, so that
        // later activations can detect changes.
        isAutosyncJob = getDataEditorManager().isAutoSyncJobInitialJobType();
        excludeComputedColumns = shouldExcludeComputedColumns();

        this.managedForm = managedForm;

        // Page's layout with two columns
        GridLayout layout = new GridLayout();
        layout.marginLeft = 0;
        layout.marginRight = 0;
        layout.numColumns = 2;
        layout.verticalSpacing = 12;
        parent.setLayout(layout);

        // Top and bottom sections
        sections = new SplitSectionComposite(parent, managedForm, topSectionHeight, 3);
        sections.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        sections.setTopSectionTitle(Messages.MappingPage_MappingPageTitle);
        sections.setBottomSectionTitle(Messages.MappingPage_TableTitle);
        topSection = sections.getTopComposite();
        bottomSection = sections.getBottomComposite();

        // Put the top table and the table of database columns/pairs into their corresponding sections
        createTopSection();
        createBottomSection(managedForm);
        // Applies the job's edit flag to the links and display columns just created.
        setComponentsState();

        // Add change listener for setting editor enable/disable states.
        ChangeJob job = getChangeJob();
        if (job != null)
        {
            // Registers this page as an EMF adapter of the job, so notifyChanged receives the
            // job's feature changes.
            job.eAdapters().add(this);
        }

        GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
        data.widthHint = WIDTH_HINT;
        // Use the sections' preferred height (computeSize with -1, i.e. SWT.DEFAULT) as the height
        // hint, then reflow the form so the scrolled form takes the new size.
        data.heightHint = sections.computeSize(-1, -1).y;
        parent.setLayoutData(data);
        managedForm.reflow(true);
    }

    /**
     * Builds the top section: the container table with its renderer, content and label providers,
     * cell modifier, selection and find listeners, context menu, database display column and
     * select-all/none links. setActive also calls it again after removeTopSectionContent, when the
     * job type has changed.
     */
    private void createTopSection()
    {
        topSection.setLayout(new GridLayout(2, false));
        topSection.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false));
        ServerIdentifier source = getServerIdentifier(IMappingModel.MappingItemType.SOURCE);
        ServerIdentifier target = getServerIdentifier(IMappingModel.MappingItemType.TARGET);

        FormToolkit toolkit = managedForm.getToolkit();
        // Both aliases are read from the job's source item and first target item through
        // getServerIdentifier.
        topDescriptor = getTopTableDescriptor(source.getAlias(), target.getAlias());
        topTableComposite = toolkit.createComposite(topSection);
        topTableComposite.setLayout(new GridLayout(2, false));
        topTableComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        Table table = UIUtil.createTable(topTableComposite, toolkit, topDescriptor);
        GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
        data.heightHint = topDescriptor.getMinTableHeight();
        data.widthHint = 200;
        table.setLayoutData(data);

        // Create database column
        DatabaseDisplayColumn.DatabaseCallback callback = new DefaultDatabaseCallback();
        DataComparisonJob job = (DataComparisonJob) getEditor().getChangeJob();
        // The database column beside the table forwards its buttons to DefaultDatabaseCallback; it
        // is also told the selected container whenever the selection or inspection state changes.
        topDisplayColumn = new DatabaseDisplayColumn(topTableComposite, toolkit, job, callback);

        // Cell drawing and tooltips come from the label provider
        DBMappingTableLabelProvider labelProvider = new DBMappingTableLabelProvider(topDescriptor);
        new TableCellRenderer(table).addCellRendererItem(labelProvider);
        new TableTooltipRenderer(table).setTooltipProvider(labelProvider);

        topTableViewer = UIUtil.createTableViewer(table, topDescriptor);
        topTableViewer.setContentProvider(new DBMappingContentProvider(topDescriptor));
        topTableViewer.setLabelProvider(labelProvider);

        // Add cell modifier to support core editing features for this table
        TopTableCellModifier modifier = new TopTableCellModifier(getMappingManager().getModel());
        modifier.addListener(this);
        topTableViewer.setCellModifier(modifier);

        topTableViewer.addSelectionChangedListener(new ISelectionChangedListener()
        {

            public void selectionChanged(SelectionChangedEvent event)
            {
                // Called on every selection change, but it only rebuilds the combo while
                // populateTopCombo is set.
                populateTopComboBox();

                Object obj = ((IStructuredSelection) event.getSelection()).getFirstElement();
                if (obj instanceof AssociableAtomContainer)
                {
                    selectedContainer = (AssociableAtomContainer) obj;
                    updateLabelProvider();

                    // If the pair doesn't need to be inspected we can directly show the inspected table, otherwise put the "retrieve pairs"
                    // link up on screen.
                    boolean isFullyInspected = selectedContainer.isAssociated() && selectedContainer.contentsHaveBeenInspected()
                        && selectedContainer.getAssociate().contentsHaveBeenInspected();
                    Object input;
                    if (isFullyInspected)
                    {
                        input = selectedContainer;
                    }
                    else
                    {
                        input = AssociableAtomContainer.EMPTY_ATOM_CONTAINER;
                    }

                    // Push the current mapping options into the bottom content provider before
                    // setting the input, so the new rows are filtered with them.
                    setMappingOptionsOnBottomViewer();
                    topDisplayColumn.setSelected(selectedContainer);
                    bottomTableViewer.setInput(input);
                    // Scroll the bottom table back to its first row after the input changes; if
                    // the table is empty, getElementAt returns null and nothing is revealed.
                    Object firstElement = bottomTableViewer.getElementAt(0);
                    if (firstElement != null)
                    {
                        bottomTableViewer.reveal(firstElement);
                    }
                    // Choose the bottom panel: fully inspected shows the table, associated but not
                    // inspected shows the retrieve link, otherwise the "not associated" label.
                    // layout() is needed for the StackLayout to show the new top control.
                    stackLayout.topControl = isFullyInspected ? bottomTableInspected
                        : (selectedContainer.isAssociated() ? bottomTableNotInspected : bottomTableNotAssociated);
                    bottomSection.layout();
                }
            }
        });

        // Type-to-find for the top table. A match selects its data element through the viewer, so
        // the normal selection listener updates the bottom section.
        table.addKeyListener(new FindKeyAdapter<TableItem>()
        {

            @Override
            public FindCallback<TableItem> getFindCallback()
            {
                return new FindCallback<TableItem>()
                {

                    public void found(TableItem foundObject)
                    {
                        StructuredSelection newSelection = new StructuredSelection(foundObject.getData());
                        topTableViewer.setSelection(newSelection);
                    }
                };
            }

            @Override
            public TableItemFinder getFindTarget()
            {
                if (topTableViewer != null)
                {
                    // The finder searches the table's current items, so rows added after the
                    // listener was attached are included.
                    return new TableItemFinder(topTableViewer.getTable().getItems(), 6);
                }
                
                // return an empty Table Item Finder if there is no viewer
                return new TableItemFinder(new TableItem[0], 0);
            }
        });

        // A 4-column row spanning both columns of topTableComposite, holding the select-all/none
        // links beneath the table.
        GridLayout layout = new GridLayout(4, false);
        layout.horizontalSpacing = 0;
        layout.marginWidth = 0;
        GridData childData = new GridData(SWT.FILL, SWT.FILL, true, false);
        childData.horizontalSpan = 2;
        Composite clientChild = new Composite(topTableComposite, SWT.NONE);
        clientChild.setLayout(layout);
        clientChild.setLayoutData(childData);

        // Create the context menu for the top table.
        createContextMenu();

        // "Select All" and "Select None" links
        Composite selectAllComposite = UIUtil.createSelectAllNoneSection(clientChild, toolkit,
            DataMappingPageUIElements.TOP_SELECT_ALL.getName(), DataMappingPageUIElements.TOP_SELECT_NONE.getName(),
            createTopTableSelectLinkListener(topTableViewer, true, getDataEditorManager()),
            createTopTableSelectLinkListener(topTableViewer, false, getDataEditorManager()));
        // Only the Hyperlink children are added to the control container; other children of the
        // section keep their state when editing is locked.
        Control[] allNoneLinks = selectAllComposite.getChildren();
        for (int i = 0; i < allNoneLinks.length; i++)
        {
            if (allNoneLinks[i] instanceof Hyperlink)
            {
                this.controlContainer.addComponent(allNoneLinks[i]);
            }
        }

        topSection.layout();
    }

    /**
     * Picks the top table layout from the job's mapping options: the auto-sync descriptor when
     * AUTOSYNC_JOB is enabled, otherwise the comparison descriptor.
     */
    private AbstractTopTableDescriptor getTopTableDescriptor(String source, String target)
    {
        MappingOptions options = MappingOptionsUtil.getMappingOptions((DataComparisonJob) getChangeJob());

        if (options.isEnabled(MappingOptions.Option.AUTOSYNC_JOB))
        {
            return new AutoSyncTopTableDescriptor(source, target);
        }

        return new ComparisonTopTableDescriptor(source, target);
    }

    /**
     * Each mapping action reports its busy and result properties to this page, and follows the top
     * table's selection to know which container it acts on.
     */
    private void configureAction(MappingAction action)
    {
        action.addPropertyChangeListener(this);
        topTableViewer.addSelectionChangedListener(action);
    }

    private void createContextMenu()
    {
        final BreakSourceAction breakSource = new BreakSourceAction();
        configureAction(breakSource);
        final BreakTargetAction breakTarget = new BreakTargetAction();
        configureAction(breakTarget);
        final BreakBothAction breakApartBoth = new BreakBothAction();
        configureAction(breakApartBoth);
        final JoinSourceAction joinSource = new JoinSourceAction();
        configureAction(joinSource);
        final JoinTargetAction joinTarget = new JoinTargetAction();
        configureAction(joinTarget);
        final JoinBothAction joinBoth = new JoinBothAction();
        configureAction(joinBoth);

        // Builds the top table's context menu fresh each time it opens (setRemoveAllWhenShown), so
        // its entries always reflect the current selection and its associations.
        final MenuManager menuMgr = new MenuManager(Messages.MappingPage_UndoBreakApart);
        menuMgr.setRemoveAllWhenShown(true);
        menuMgr.addMenuListener(new IMenuListener()
        {

            public void menuAboutToShow(IMenuManager manager)
            {
                // skip creating menu contributions if busy
                if (busyQueue.isBusy())
                {
                    return;
                }

                // set Mapping Manager for action
                breakApartBoth.setMappingManager(getMappingManager());
                breakSource.setMappingManager(getMappingManager());
                breakTarget.setMappingManager(getMappingManager());

                int rowIndex = topTableViewer.getTable().getSelectionIndex();
                // A selection index of -1 means no row is selected; the menu then stays empty.
                if (rowIndex > -1)
                {
                    Action targetMenu = null;
                    Database selectedDb = VisitorActions.getDatabase(selectedContainer);
                    OwnerSlice selectedSlice = VisitorActions.getOwnerSlice(selectedContainer);

                    // An "Inspect pair" entry is offered only for associated containers, since
                    // inspectContainer refuses unassociated ones.
                    if (selectedContainer.isAssociated())
                    {
                        Action inspectAction = new Action(Messages.DataMappingPage_InspectPair)
                        {

                            @Override
                            public void run()
                            {
                                inspectContainer(selectedContainer);
                            }
                        };
                        manager.add(inspectAction);
                        manager.add(new Separator());
                    }

                    // choose the Join or Break action for the target side from its associated database
                    boolean selectedSliceAssociated = MappingAction.isSelectedSliceAssociated(selectedSlice);
                    if (selectedDb.isAssociated() || selectedSliceAssociated)
                    {
                        AssociableAtomContainer thisAssoc = selectedSliceAssociated ? selectedSlice.getAssociate() : selectedDb.getAssociate();
                        Database selectedAssociateDB = VisitorActions.getDatabase(thisAssoc);
                        if (selectedAssociateDB.allowsOwnerSliceAssociations())
                        {
                            targetMenu = joinTarget;
                        }
                        else
                        {
                            targetMenu = breakTarget;
                        }
                    }

                    // take linked pair into account when displaying Join vs Break options
                    if (selectedDb.allowsOwnerSliceAssociations())
                    {
                        manager.add(joinSource);
                        if (targetMenu != null) manager.add(targetMenu);
                        manager.add(new Separator());
                        manager.add(joinBoth);
                    }
                    else
                    {
                        manager.add(breakSource);
                        if (targetMenu != null) manager.add(targetMenu);
                        manager.add(new Separator());
                        manager.add(breakApartBoth);
                    }
                }
            }
        });

        topTableViewer.getTable().setMenu(menuMgr.createContextMenu(topTableViewer.getTable()));
    }

    /**
     * Builds the bottom section as a StackLayout with three panels: "not associated", "not
     * inspected" with its retrieve link, and the inspected table. The table is built last and
     * starts as the visible panel.
     */
    private void createBottomSection(IManagedForm form)
    {
        bottomSection.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false));
        stackLayout = new StackLayout();
        bottomSection.setLayout(stackLayout);

        // Here's the Control SWT will display when the selected pair is not associated
        bottomTableNotAssociated = form.getToolkit().createComposite(bottomSection);
        bottomTableNotAssociated.setLayout(new GridLayout());
        // Create the "Pair not associated" label.
        Label pairNotAssociated = new Label(bottomTableNotAssociated, SWT.NONE);
        pairNotAssociated.setText(Messages.DataMappingPage_13);

        // Here's the Control SWT will display when a pair has not been inspected.
        bottomTableNotInspected = form.getToolkit().createComposite(bottomSection);
        bottomTableNotInspected.setLayout(new GridLayout());
        // Create the "Pair not inspected" label.
        Label pairNotInspected = new Label(bottomTableNotInspected, SWT.NONE);
        pairNotInspected.setText(Messages.DataMappingPage_PairNotInspected);
        // Create retrieve pairs link.
        createInspectPairLink(form, bottomTableNotInspected);

        createBottomTable();

    }

    /**
     * Builds the inspected-pair table: descriptor and label provider matching the job type, a
     * table display column, providers, a cell modifier and select-all/none links. It ends by
     * making this panel the StackLayout's top control. setActive also calls it after
     * removeBottomTable.
     */
    private void createBottomTable()
    {
        bottomDescriptor = createBottomTableDescriptor();
        tableMappingLabelProvider = createBottomLabelProvider();
        bottomTableInspected = managedForm.getToolkit().createComposite(bottomSection);
        bottomTableInspected.setLayout(new GridLayout(2, false));
        Table table = UIUtil.createTable(bottomTableInspected, managedForm.getToolkit(), bottomDescriptor);

        // Create table column
        DataComparisonJob job = (DataComparisonJob) getEditor().getChangeJob();
        bottomDisplayColumn = new TableDisplayColumn(bottomTableInspected, managedForm.getToolkit(), job, this);
        GridData colData = new GridData(SWT.FILL, SWT.FILL, false, false);
        // The display column is at least 220 pixels wide. Example: preferred width 180 gives
        // widthHint 220; preferred width 260 leaves the hint at default, so the grid uses 260.
        int width = bottomDisplayColumn.getControl().computeSize(-1, -1).x;
        if (width < 220)
        {
            colData.widthHint = 220;
        }
        bottomDisplayColumn.getControl().setLayoutData(colData);

        new TableCellRenderer(table).addCellRendererItem(tableMappingLabelProvider);
        new TableTooltipRenderer(table).setTooltipProvider(tableMappingLabelProvider);

        bottomTableViewer = UIUtil.createTableViewer(table, bottomDescriptor);

        GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
        data.heightHint = 100;
        table.setLayoutData(data);
        
        bottomTableViewer.setContentProvider(new TableMappingContentProvider(bottomDescriptor));
        bottomTableViewer.setLabelProvider(tableMappingLabelProvider);

        // Add cell modifier to support core editing features for this table
        BottomTableCellModifier modifier = new BottomTableCellModifier(getMappingManager().getModel());
        modifier.addListener(this);
        bottomTableViewer.setCellModifier(modifier);

        addBottomTableListeners();

        // "Select All" and "Select None" links
        Composite selectAllComposite = UIUtil.createSelectAllNoneSection(bottomTableInspected, managedForm.getToolkit(),
            DataMappingPageUIElements.BOTTOM_SELECT_ALL.getName(), DataMappingPageUIElements.BOTTOM_SELECT_NONE.getName(),
            createBottomTableSelectLinkListener(bottomTableViewer, true, topTableViewer),
            createBottomTableSelectLinkListener(bottomTableViewer, false, topTableViewer));
        Control[] allNoneLinks = selectAllComposite.getChildren();
        for (int i = 0; i < allNoneLinks.length; i++)
        {
            if (allNoneLinks[i] instanceof Hyperlink)
            {
                this.controlContainer.addComponent(allNoneLinks[i]);
            }
        }

        stackLayout.topControl = bottomTableInspected;
    }

    /**
     * Attaches find, selection and double-click handling to the bottom table; does nothing if the
     * table is missing or disposed.
     */
    private void addBottomTableListeners()
    {
        if (bottomTableViewer == null || bottomTableViewer.getTable().isDisposed())
        {
            return;
        }

        bottomTableViewer.getTable().addKeyListener(new FindKeyAdapter<TableItem>()
        {

            @Override
            public FindCallback<TableItem> getFindCallback()
            {
                return new FindCallback<TableItem>()
                {

                    public void found(TableItem foundObject)
                    {
                        StructuredSelection newSelection = new StructuredSelection(foundObject.getData());
                        bottomTableViewer.setSelection(newSelection);
                    }
                };
            }

            @Override
            public TableItemFinder getFindTarget()
            {
                if (bottomTableViewer != null)
                {
                    return new TableItemFinder(bottomTableViewer.getTable().getItems(), 6);
                }
                
                // return an empty Table Item Finder if there is no viewer
                return new TableItemFinder(new TableItem[0], 0);
            }
        });

        // Keeps the bottom display column on the first selected atom, or clears it when the
        // selection is empty.
        bottomTableViewer.addSelectionChangedListener(new ISelectionChangedListener()
        {

            public void selectionChanged(SelectionChangedEvent event)
            {
                StructuredSelection sel = (StructuredSelection) event.getSelection();
                if (!sel.isEmpty())
                {
                    IAtom atom = (IAtom) sel.getFirstElement();
                    bottomDisplayColumn.setSelected(atom);
                }
                else
                {
                    bottomDisplayColumn.setSelected(null);
                }
            }
        });

        // Double click opens the column dialog for the selected pair, unless an inspection is running.
        bottomTableViewer.addDoubleClickListener(new IDoubleClickListener()
        {

            public void doubleClick(DoubleClickEvent event)
            {
                // Double-clicks are ignored while the inspection manager reports an inspection in
                // progress.
                if (getMappingManager().getInspectionManager() != null && getMappingManager().getInspectionManager().isUnderInspection())
                {
                    return;
                }

                StructuredSelection sel = (StructuredSelection) event.getSelection();
                if (!sel.isEmpty())
                {
                    IAtom atom = (IAtom) sel.getFirstElement();
                    // openColumnDialog only opens the dialog for mapped atoms. After it returns,
                    // setting the display column's own selection again makes it pick up any edits
                    // from the dialog.
                    openColumnDialog(atom);
                    bottomDisplayColumn.setSelected(bottomDisplayColumn.getSelected());
                }
            }
        });
    }

    /**
     * Disposes the inspected table and its panel and clears both fields; it does nothing if the
     * panel is already gone, so repeated calls are harmless.
     */
    private void removeBottomTable()
    {
        if (bottomTableInspected != null && !bottomTableInspected.isDisposed())
        {
            bottomTableViewer.getTable().dispose();
            bottomTableViewer = null;
            bottomTableInspected.dispose();
            bottomTableInspected = null;
        }
    }

    /**
     * Disposes the top table and its composite (which includes the select links and the database
     * column) and clears both fields. The top section composite itself is kept for
     * createTopSection to refill.
     */
    private void removeTopSectionContent()
    {
        if (topTableComposite != null && !topTableComposite.isDisposed())
        {
            topTableViewer.getTable().dispose();
            topTableViewer = null;
            topTableComposite.dispose();
            topTableComposite = null;
        }
    }

    /**
     * Reads the AUTO_SYNC flag from the job's comparison options, keyed by the enum value boxed as
     * an Integer. A missing or non-TRUE entry counts as not auto-sync.
     */
    private boolean isAutoSyncJob()
    {
        final boolean autoSyncJob;

        DataComparisonJob job = (DataComparisonJob) getEditor().getChangeJob();

        //the desired job type
        if (Boolean.TRUE.equals(job.getComparisonOptions().get(new Integer(EnumComparisonOptions.AUTO_SYNC.getValue()))))
        {
            autoSyncJob = true;
        }
        else
        {
            autoSyncJob = false;
        }
        return autoSyncJob;
    }
    
    /**
     * Returns the job's exclude-computed-columns comparison option.
     */
    private boolean shouldExcludeComputedColumns()
    {
        DataComparisonJob job = (DataComparisonJob) getEditor().getChangeJob();
        if (job.getComparisonOptions().get(new Integer(EnumComparisonOptions.MAPPING_OPTION_EXCLUDE_COMPUTED_COLUMNS.getValue())))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Must agree with createBottomLabelProvider: both choose the sync or compare variant from the
     * same isAutoSyncJob test.
     */
    private IMappingBottomTableDescriptor createBottomTableDescriptor()
    {
        if (isAutoSyncJob())
        {
            return new SyncMappingBottomTableDescriptor();
        }
        else
        {
            return new CompareMappingBottomTableDescriptor();
        }
    }

    private AbstractTableMappingLabelProvider createBottomLabelProvider()
    {
        if (isAutoSyncJob())
        {
            return new SyncTableMappingLabelProvider();
        }
        else
        {
            return new CompareTableMappingLabelProvider();
        }
    }

    /**
     * This will cause the pair to be retrieved when in the "not inspected" state.
     * 
     * @param managedForm
     * @param parent
     */
    private void createInspectPairLink(IManagedForm managedForm, Composite parent)
    {
        IHyperlinkListener listener = new HyperlinkAdapter()
        {

            // Reads the top table's selection when the link is clicked, not selectedContainer, and
            // inspects the first element if it is a container.
            @Override
            public void linkActivated(HyperlinkEvent e)
            {
                IStructuredSelection structuredSelection = (IStructuredSelection) topTableViewer.getSelection();
                if (structuredSelection != null && !structuredSelection.isEmpty())
                {
                    Object selection = structuredSelection.getFirstElement();
                    if (selection != null && selection instanceof AssociableAtomContainer)
                    {
                        inspectContainer((AssociableAtomContainer) selection);
                    }
                }
            }
        };

        // The link uses the remap icon and is named RETRIEVE_PAIRS through setData; adding it to
        // controlContainer ties its enabled state to the job's edit flag.
        retrieveObjectsInPair = UIUtil.createImageHyperLink(managedForm.getToolkit(), parent,
            Messages.DataMappingPage_retrieveObjectPairs, DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_REMAP), listener,
            new GridData(), new GridData());
        retrieveObjectsInPair.setData(UI_ELEMENT_PROPERTY_NAME, DataMappingPageUIElements.RETRIEVE_PAIRS.getName());
        controlContainer.addComponent(retrieveObjectsInPair);
    }

    /**
     * When the page becomes active, rebuilds the tables if the job type changed, updates the mapping model and the
     * tables as needed; when the page is no longer active, closes the Mapping Compare popup dialog.
     * 
     * @param active
     */
    @Override
    public void setActive(boolean active)
    {
        super.setActive(active);
        if (active)
        {
            // When the auto-sync option differs from the type the tables were built for, both
            // sections are rebuilt, top first so the new bottom links capture the new top viewer.
            boolean syncJob = isAutoSyncJob();
            boolean jobTypeChanged = false;
            if (syncJob != isAutosyncJob)
            {
                jobTypeChanged = true;
                removeTopSectionContent();
                createTopSection();
                removeBottomTable();
                createBottomTable();
                isAutosyncJob = syncJob;
            }
            // Options may have changed on other pages, so both providers get the current mapping
            // options on every activation.
            setMappingOptionsOnTopViewer();
            setMappingOptionsOnBottomViewer();
            IMappingManager mappingManager = getMappingManager();
            boolean updateNeeded = mappingManager.updateNeeded();
            boolean comparisonJobRunning = getEditor().isComparisonJobRunning();
            // If mapping needs an update and a comparison job is running no
            // mapping model can be created.
            if (comparisonJobRunning == false && (topTableViewer != null && updateNeeded || mappingUpdateNeeded))
            {
                mappingUpdateNeeded = false;
                // the mapping needs an update, so clear the tables first.
                topTableViewer.setInput(null);
                topDisplayColumn.setSelected(null);
                bottomTableViewer.setInput(AssociableAtomContainer.EMPTY_ATOM_CONTAINER);
                bottomDisplayColumn.setSelected(null);
                selectedContainer = null;
                stackLayout.topControl = null;
                // Not currently inspecting anything, so create the model.
                if (!mappingManager.getInspectionManager().isUnderInspection())
                {
                    // Init the mapping model
                    initMappingModel();
                }
                else
                {
                    // An inspection is running; let the user know what is going on.
                    busyMessageChanged(Messages.MappingPage_1);
                }
            }
            else if (comparisonJobRunning == true && updateNeeded)
            {
                // the mapping needs an update, but a comparison job is running, do not begin a new mapping.
                topTableViewer.setInput(null);
                stackLayout.topControl = null;
                selectedContainer = null;
                topDisplayColumn.setSelected(null);
                bottomDisplayColumn.setSelected(null);
                bottomTableViewer.setInput(AssociableAtomContainer.EMPTY_ATOM_CONTAINER);

            }
            else
            {
                // No update needed
                boolean isAssociated = selectedContainer != null && selectedContainer.isAssociated();
                AssociableAtomContainer newInput = isAssociated ? selectedContainer : AssociableAtomContainer.EMPTY_ATOM_CONTAINER;
                boolean showInspectedTable = isAssociated && selectedContainer.contentsHaveBeenInspected()
                    && selectedContainer.getAssociate().contentsHaveBeenInspected();
                bottomDisplayColumn.setSelected(null);
                bottomTableViewer.setInput(newInput);
                if (selectedContainer == null)
                {
                    stackLayout.topControl = null;
                }
                else
                {
                    stackLayout.topControl = showInspectedTable ? bottomTableInspected : (isAssociated ? bottomTableNotInspected
                        : bottomTableNotAssociated);
                }
                // Forcing populateTopCombo refreshes the owner combo with the target owners known
                // to the current model.
                populateTopCombo = true;
                populateTopComboBox();
                refreshPage();
            }

            // revalidate the mapping when the job type or the computed columns option has changed
            if (getMapping() != null)
            {
                boolean excludeCompColumns = shouldExcludeComputedColumns();
                if (jobTypeChanged)
                {
                    makeValid(Messages.DataMappingPage_MappingUpdatedMessage, "autosynctogglehide");
                }
                else if (excludeComputedColumns != excludeCompColumns)
                {
                    makeValid(Messages.ExcludeComputedColumnsToggled, null);
                    excludeComputedColumns = excludeCompColumns;
                }
            }

            // while validating, the tables are refreshed when the validation job is done
            if (!isValidating)
            {
                refreshTables();
            }
        }
        else
        {
            // Page is no longer active, close the column dialog if open.
            if (mappingComparePopupDialog != null)
            {
                mappingComparePopupDialog.close();
            }
        }
    }

    /**
     * Refreshes both viewers, lays out the bottom StackLayout and recomputes page completion; it
     * expects both viewers to exist.
     */
    private void refreshTables()
    {
        topTableViewer.refresh();
        bottomTableViewer.refresh();
        bottomSection.layout();
        updatePageCompletion();
    }

    // revalidate mapping and report validation message
    private void makeValid(String dialogMessage, String dontShowProp)
    {
        // Set before the job starts and cleared in its done listener, so setActive skips its own
        // refresh meanwhile.
        isValidating = true;

        // Busy id for the validation; the job reports it back under "busy_queue_property", and
        // propertyChange ends the busy state with it.
        Long id = busyQueue.setBusyStart(Messages.Validating_Mapping);
        ValidateMappingJob validateMappingAction = new ValidateMappingJob(getMappingManager(), getEditor(), id, getChangeJob(), dialogMessage,
            dontShowProp);
        validateMappingAction.getJob().addJobChangeListener(new JobChangeAdapter()
        {

            @Override
            public void done(IJobChangeEvent event)
            {
                // syncExec runs the refresh on the UI thread and waits for it, so isValidating is
                // cleared only after the tables are redrawn.
                Display.getDefault().syncExec(new Runnable()
                {

                    public void run()
                    {
                        refreshTables();
                    }
                });
                isValidating = false;
            }
        });
        validateMappingAction.addPropertyChangeListener(this);
        validateMappingAction.run();
    }

    /**
     * Sets the page's completion status based on whether included mapped tables exist
     */
    private void updatePageCompletion()
    {
        // The page counts as complete when the mapping manager holds at least one included mapped
        // table.
        setPageComplete(MappingManagerUtil.containsIncludedMappedTables(getMappingManager()));
    }

    @Override
    public void dispose()
    {
        // The column dialog is closed first, while its parent widgets still exist.
        if (mappingComparePopupDialog != null)
        {
            mappingComparePopupDialog.close();
        }
        busyQueue.removeListener(this);
        if (sections != null)
        {
            sections.dispose();
        }
        // Nulling the viewers makes propertyChange return early and makes refreshPage's UI job do
        // nothing, so late action results do not touch disposed widgets.
        if (topTableViewer != null)
        {
            topTableViewer = null;
        }
        if (bottomTableViewer != null)
        {
            bottomTableViewer = null;
        }
        if (stackLayout != null)
        {
            stackLayout = null;
        }
        super.dispose();
    }

    /**
     * Updates the status message indicating the editor is busy (and what it is working on)
     * 
     * {@inheritDoc}
     */
    public void busyMessageChanged(final String msg)
    {
        // Provide some feedback that the editor is busy and why.
        UIJob uiJob = new UIJob(Messages.DataMappingPage_UpdateStatusMessage)
        {

            @Override
            public IStatus runInUIThread(IProgressMonitor monitor)
            {
                monitor.beginTask(getName(), -1);
                Form form = getManagedForm().getForm().getForm();
                // If the message is null, set the form as 'not busy'.
                form.setBusy(msg != null);
                form.setText(msg);
                form.setData(UI_ELEMENT_PROPERTY_NAME, DataMappingPageUIElements.BUSY_QUEUE.getName());
                monitor.done();
                return Status.OK_STATUS;
            }
        };
        uiJob.setPriority(Job.SHORT);
        uiJob.setSystem(true);
        uiJob.schedule();
    }

    /**
     * Listens to the results of the page's actions (mapping, model initialization, refresh, restore and inspection
     * actions) and updates the UI, the busy state and the dirty state accordingly. UI changes are performed on the UI thread.
     * 
     * @param event
     * @see org.eclipse.jface.util.IPropertyChangeListener#propertyChange(org.eclipse.jface.util.PropertyChangeEvent)
     */
    public void propertyChange(PropertyChangeEvent event)
    {
        Object source = event.getSource();

        // Events that arrive after dispose or before the top section exists are ignored.
        if (topTableViewer == null) return;

        if (source instanceof IAction)
        {
            // Actions are told apart by their id strings; "result" carries a Boolean success,
            // "busy_queue_property" the Long busy id.
            String id = ((IAction) source).getId();

            if ("MappingAction".equals(id)) //$NON-NLS-1$
            {
                if ("result".equals(event.getProperty())) //$NON-NLS-1$
                {
                    // For a mapping action the result decides whether the owner combo needs
                    // repopulating.
                    populateTopCombo = (Boolean) event.getNewValue();
                    fireMappingChangeEvent(new MappingChangeEvent(MappingChangeEvent.MAPPING_CHANGED));
                }
            }
            else
                if ("InitMappingModelAction".equals(id) || "RefreshDBOwnersAction".equals(id) //$NON-NLS-1$ //$NON-NLS-2$
                    || "RestoreDefaultMappingAction".equals(id)) //$NON-NLS-1$
                {
                    // Model initialization, owner refresh and default remapping can all change the
                    // target owners, so the combo is repopulated; only the owner refresh fires
                    // MAPPING_RELOADED.
                    populateTopCombo = true;
                    populateTopComboBox();
                    if ("RefreshDBOwnersAction".equals(id)) //$NON-NLS-1$
                    {
                        fireMappingChangeEvent(new MappingChangeEvent(MappingChangeEvent.MAPPING_RELOADED));
                    }
                }
                else
                    if ("InspectContainerAction".equals(id)) //$NON-NLS-1$
                    {
                        // Any event from an inspection action shows the inspected container in the
                        // bottom table. The update runs as a UIJob so widget access happens on the
                        // UI thread, and each viewer is checked again there because the page may
                        // be disposed by then.
                        final AssociableAtomContainer container = ((InspectContainerAction) source).getContainer();
                        UIJob uiJob = new UIJob(Messages.DataMappingPage_InspectingDatabasePair)
                        {

                            @Override
                            public IStatus runInUIThread(IProgressMonitor monitor)
                            {
                                if (bottomTableViewer != null)
                                {
                                    topDisplayColumn.setSelected(container);
                                    bottomTableViewer.setInput(container);
                                    bottomDisplayColumn.setSelected(null);
                                }
                                if (topTableViewer != null)
                                {
                                    topTableViewer.refresh(container);
                                }
                                return Status.OK_STATUS;
                            }
                        };
                        uiJob.setPriority(Job.SHORT);
                        uiJob.setSystem(true);
                        uiJob.schedule();
                    }

            // Every action reports its busy id here when it finishes, which ends that entry in the
            // busy queue.
            if ("busy_queue_property".equals(event.getProperty())) //$NON-NLS-1$
            {
                // The action is done, end its busy state.
                busyQueue.setBusyEnd((Long) event.getNewValue());
            }

            // Any successful action refreshes the page and fires MAPPING_CHANGED; for a mapping
            // action this comes after the MAPPING_CHANGED already fired above.
            if ("result".equals(event.getProperty()) && Boolean.TRUE.equals(event.getNewValue())) //$NON-NLS-1$
            {
                // action succeeded, refreshPage
                refreshPage();
                fireMappingChangeEvent(new MappingChangeEvent(MappingChangeEvent.MAPPING_CHANGED));
            }

            if ("result".equals(event.getProperty()) && Boolean.FALSE.equals(event.getNewValue())) //$NON-NLS-1$
            {
                // action failed
                fireMappingChangeEvent(new MappingChangeEvent(MappingChangeEvent.MAPPING_ERROR));
            }

            // fallback if model initialization fails or is cancelled
            if ("InitMappingModelAction".equals(id) && ("result".equals(event.getProperty())) //$NON-NLS-1$ //$NON-NLS-2$
                && (Boolean.FALSE.equals(event.getNewValue())))
            {
                UIJob uiJob = new UIJob(Messages.OverviewPage_0)
                {

                    @Override
                    public IStatus runInUIThread(IProgressMonitor monitor)
                    {
                        mappingUpdateNeeded = true;
                        getEditor().setActivePage("com.lanronia.change.common.editor.OverviewPage"); //$NON-NLS-1$
                        return Status.OK_STATUS;
                    }
                };
                uiJob.setPriority(Job.SHORT);
                uiJob.setSystem(true);
                uiJob.schedule();
            }
        }
        else
        {
            // Other sources trigger refreshPage(), which updates both tables from the mapping model.
            refreshPage();
        }

        // a successful result makes the editor dirty
        if ("result".equals(event.getProperty()) && Boolean.TRUE.equals(event.getNewValue())) //$NON-NLS-1$
        {
            getDataEditorManager().markDirty(true);
        }
    }

    /**
     * Updates the page based on changes in cell values.
     * 
     * {@inheritDoc}
     */
    public void cellModified(boolean success, UIUtil.CellEditorType type, String id)
    {
        if ("TopTableCellModifier".equals(id)) //$NON-NLS-1$
        {
            if (success)
            {
                switch (type)
                {
                    case COMBO_BOX:
                        populateTopCombo = true;
                        populateTopComboBox();
                        break;
                    case CHECK_BOX:
                        break;
                    default:
                        break;
                }
                refreshPage();
            }
        }
        else
            if ("BottomTableCellModifier".equals(id)) //$NON-NLS-1$
            {
                if (success)
                {
                    refreshPage();
                }
            }

    }

    /**
     * Starts creating the mapping model, showing the busy state if no mapping exists yet.
     */
    private void initMappingModel()
    {
        MappingSpecification mapping = getMapping();
        long busyId = -1L;
        if (mapping == null)
        {
            // Only mark busy when there is no mapping yet
            busyId = busyQueue.setBusyStart(Messages.MappingPage_1);
            fireMappingChangeEvent(new MappingChangeEvent(MappingChangeEvent.MAPPING_LOADING));
        }
        InitMappingModelAction action = new InitMappingModelAction(getMappingManager(), getEditor(), busyId, getChangeJob())
        {

            @Override
            public void resultIsNotMappable()
            {
                MessageDialog.openInformation(Display.getDefault().getActiveShell(), Messages.DataMappingPage_MappingUpdatedTitle,
                    Messages.DataMappingPage_MappingUpdatedMessage);

            }
        };
        action.addPropertyChangeListener(this);
        action.run();
    }

    /**
     * Takes the selected container from the top table, or null if none is selected.
     */
    private void updateSelectedContainer()
    {
        IStructuredSelection selection = (IStructuredSelection) topTableViewer.getSelection();
        if (selection != null && !selection.isEmpty())
        {
            Object obj = selection.getFirstElement();
            if (obj != null && obj instanceof AssociableAtomContainer)
            {
                selectedContainer = (AssociableAtomContainer) obj;
                updateLabelProvider();
                return;
            }
        }
        selectedContainer = null;
    }

    /**
     * Sets to whether owner names should be shown in labels or not depending
     * on if the connected server is a type that supports owners and if the
     * selected container is not an owner slice.
     */
    private void updateLabelProvider()
    {
        if (selectedContainer == null)
        {
            return;
        }

        // Determine if the source should show owner name
        ServerIdentifier sourceServerIdentifier = getServerIdentifier(IMappingModel.MappingItemType.SOURCE);
        EnumServerType sourceServerType = sourceServerIdentifier.getServerType();
        tableMappingLabelProvider.setShowSourceOwnerName(isCatalogServerType(sourceServerType)
            && (!(selectedContainer instanceof OwnerSlice)));

        if (selectedContainer.isAssociated())
        {
            ServerIdentifier targetServerIdentifier = getServerIdentifier(IMappingModel.MappingItemType.TARGET);
            EnumServerType targetServerType = targetServerIdentifier.getServerType();
            tableMappingLabelProvider.setShowTargetOwnerName(isCatalogServerType(targetServerType)
                && (!(selectedContainer.getAssociate() instanceof OwnerSlice)));
        }
    }

    /**
     * Returns true only for SQLSERVER and SYBASE; all other server types, and null, give false.
     */
    private boolean isCatalogServerType(EnumServerType type)
    {
        if (type == EnumServerType.SQLSERVER || type == EnumServerType.SYBASE)
        {
            return true;
        }
        return false;
    }

    /**
     * Gives the top label provider the job's current mapping options; does nothing if the viewer
     * is missing or uses another provider type.
     */
    private void setMappingOptionsOnTopViewer()
    {
        if (topTableViewer == null) return;
        IBaseLabelProvider provider = topTableViewer.getLabelProvider();
        if (provider != null && provider instanceof DBMappingTableLabelProvider)
        {
            DBMappingTableLabelProvider lp = (DBMappingTableLabelProvider) provider;
            lp.setMappingOptions(MappingOptionsUtil.getMappingOptions(getDataComparisonJob()));
        }
    }

    /**
     * Gives the bottom content provider the job's current mapping options, which it uses when
     * producing rows.
     */
    private void setMappingOptionsOnBottomViewer()
    {
        if (bottomTableViewer == null)
        {
            return;
        }
        IContentProvider provider = bottomTableViewer.getContentProvider();
        if (provider != null && provider instanceof TableMappingContentProvider)
        {
            TableMappingContentProvider cp = (TableMappingContentProvider) provider;
            cp.setMappingOptions(MappingOptionsUtil.getMappingOptions(getDataComparisonJob()));
        }
    }

    /**
     * Determines if the page's top table is ready to refresh.
     * @return true if the top table viewer exists
     */
    private boolean validatePageRefresh()
    {
        if (topTableViewer == null)
        {
            return false;
        }
        return true;
    }

    /**
     * Refreshes both tables from the mapping model and the currently selected container, without reinspection.
     */
    private void refreshPage()
    {
        UIJob uiJob = new UIJob(Messages.DataMappingPage_RefreshingPage)
        {

            @Override
            public IStatus runInUIThread(IProgressMonitor monitor)
            {
                monitor.beginTask(Messages.DataMappingPage_RefreshingPage, IProgressMonitor.UNKNOWN);
                if (!validatePageRefresh())
                {
                    return Status.OK_STATUS;
                }
                // Setting the top input again reloads all containers from the model, which may
                // replace the container that was selected.
                topTableViewer.setInput(getMappingManager().getModel());

                // Select a new container and ensure that StackLayout is drawing the correct composite.
                updateSelectedContainer();

                // Same rule as the selection listener: only an associated pair whose two sides are
                // both inspected fills the bottom table.
                boolean isFullyInspected = selectedContainer != null && selectedContainer.isAssociated()
                    && selectedContainer.contentsHaveBeenInspected() && selectedContainer.getAssociate().contentsHaveBeenInspected();
                if (isFullyInspected)
                {
                    topDisplayColumn.setSelected(selectedContainer);
                    bottomTableViewer.setInput(selectedContainer);
                    // The column display is only cleared when the reloaded bottom table has no
                    // selection, so an existing row selection stays shown.
                    if (bottomTableViewer.getSelection().isEmpty())
                    {
                        bottomDisplayColumn.setSelected(null);
                    }
                    stackLayout.topControl = bottomTableInspected;
                }
                else
                {
                    // Not fully inspected: the bottom table gets the empty container, and the
                    // panel shown depends on association; with no selection the section is left
                    // blank.
                    if (selectedContainer != null)
                    {
                        stackLayout.topControl = selectedContainer.isAssociated() ? bottomTableNotInspected : bottomTableNotAssociated;
                    }
                    else
                    {
                        stackLayout.topControl = null;
                    }
                    topDisplayColumn.setSelected(selectedContainer);
                    bottomDisplayColumn.setSelected(null);
                    bottomTableViewer.setInput(AssociableAtomContainer.EMPTY_ATOM_CONTAINER);
                }

                bottomTableViewer.refresh();
                bottomSection.layout();
                updatePageCompletion();
                monitor.done();
                return Status.OK_STATUS;
            }
        };
        uiJob.setSystem(true);
        uiJob.setPriority(Job.SHORT);
        uiJob.schedule();
    }

    /**
     * Creates the select all/none listener of the bottom table.
     * 
     * @param viewer
     *            the bottom TableViewer
     * @param included
     *            if the elements are included in or excluded from the comparison
     * @param topViewer
     *            the top TableViewer to refresh afterwards
     * @return HyperlinkAdapter the HyperlinkAdapter class
     */
    private IHyperlinkListener createBottomTableSelectLinkListener(TableViewer viewer, final boolean included, final TableViewer topViewer)
    {
        HyperlinkAdapter adapter = new HyperlinkAdapter()
        {

            @Override
            public void linkActivated(HyperlinkEvent e)
            {
                // Includes or excludes every row currently shown in the bottom table. Example:
                // "Select None" with three atoms sets all three to excluded.
                IStructuredContentProvider structuredContentProvider = (IStructuredContentProvider) viewer.getContentProvider();
                // Get the elements for any total refreshes of the viewer.
                Object input = viewer.getInput();
                if (input == null)
                {
                    return;
                }
                Object[] elements = structuredContentProvider.getElements(input);
                // If nothing to select return.
                if (elements == null || elements.length == 0)
                {
                    return;
                }

                // The associated container is taken from the first atom that yields one, and
                // validated once after all atoms are changed.
                AssociableAtomContainer container = null;
                for (Object o : elements)
                {
                    IAtom atom = (IAtom) o;
                    if (container == null)
                    {
                        container = atom.getContainingAssociatedContainer();
                    }
                    atom.setIsExcludedFromComparison(!included);
                }
                if (container != null)
                {
                    container.validate();
                }
                // Re-setting the input and refreshing redraws the rows with their new exclusion
                // state; completion is recomputed because included tables may have changed.
                topViewer.refresh(); // Need to refresh to get check box updates
                // Tell viewer new input and force refresh.
                viewer.setInput(viewer.getInput());
                viewer.refresh();
                updatePageCompletion();
            }
        };

        return adapter;
    }

    /**
     * Setup the select all/none links of the top table.
     * 
     * @param viewer
     * @param value
     * @param manager
     * @return HyperlinkAdapter the HyperlinkAdapter class
     */
    private IHyperlinkListener createTopTableSelectLinkListener(TableViewer viewer, final boolean value, final IChangeEditorManager manager)
    {
        HyperlinkAdapter adapter = new HyperlinkAdapter()
        {

            @Override
            public void linkActivated(HyperlinkEvent e)
            {
                // Get the elements for total refresh of the viewer.
                Object[] elements = ((IStructuredContentProvider) viewer.getContentProvider()).getElements(viewer.getInput());
                // If nothing to select return.
                if (elements == null || elements.length == 0)
                {
                    return;
                }
                // Include or exclude all elements from the viewer.
                for (int i = 0; i < elements.length; i++)
                {
                    AssociableAtomContainer container = (AssociableAtomContainer) elements[i];
                    container.setIsExcludedFromComparison(!value);
                }

                // Tell viewer new input and force refresh.
                viewer.setInput(viewer.getInput());
                viewer.refresh();
                updatePageCompletion();
            }
        };

        return adapter;
    }

    /**
     * get ServerIdentifier for specified item type
     * 
     * @param type
     *            one of source or target type
     * @return The given {@link ServerIdentifier} of the specified type, {@code null} otherwise
     */
    @SuppressWarnings("unchecked")
    private ServerIdentifier getServerIdentifier(IMappingModel.MappingItemType type)
    {
        ChangeJobItem<?> item = null;
        if (type == IMappingModel.MappingItemType.SOURCE)
        {
            item = getDataComparisonJob().getSourceItem();
        }
        else
        {
            item = (ChangeJobItem<?>) getDataComparisonJob().getTargetItems().get(0);
        }

        if (item != null && item.getSupportedTypes().contains(ServerIdentifier.class))
        {
            return (ServerIdentifier) item.adapt(ServerIdentifier.class);
        }

        return null;
    }
    /*
     * Actions 
     */

    /**
     * Starts a job to perform a bulk inspect of all pairs
     */
    private void inspectAllDatabases(boolean onlyChecked)
    {
        if (getEditor().isComparisonJobRunning())
        {
            // A comparison job is running so don't do anything else.
            return;
        }
        String msg = Messages.InspectMappedPairsAction_InspectAllMapped;
        if (onlyChecked)
        {
            msg = Messages.DataMappingPage_InspectCheckedPairsMessage;
        }
        long busyId = busyQueue.setBusyStart(msg);
        InspectMappedPairsAction action = new InspectMappedPairsAction(getMappingManager(), getEditor(), busyId, getChangeJob(), onlyChecked);
        action.addPropertyChangeListener(this);
        action.run();
    }

    /**
     * Starts a job to inspect the pair given.
     * 
     * @param container
     */
    private void inspectContainer(AssociableAtomContainer container)
    {
        if (getEditor().isComparisonJobRunning())
        {
            // A comparison job is running so don't do anything else.
            return;
        }
        if (!container.isAssociated())
        {
            MessageDialog.openInformation(Display.getDefault().getActiveShell(), Messages.DataMappingPage_5, MessageFormat.format(
                Messages.DataMappingPage_6, container.getName()));
            return;
        }
        long busyId = busyQueue.setBusyStart(Messages.DataMappingPage_InspectingDatabasePair);
        InspectContainerAction action = new InspectContainerAction(getMappingManager(), container, getEditor(), busyId, getChangeJob());
        action.addPropertyChangeListener(this);
        action.run();
    }

    /**
     * Populates the TopTableViewer's Cell Editor's combo box with the owners of the target server.
     */
    private void populateTopComboBox()
    {
        // Nothing to populate before a mapping exists.
        if (getMappingManager().getModel().getMapping() != null)
        {
            UIJob uiJob = new UIJob(Messages.DataMappingPage_PopulateDBOwners)
            {

                @Override
                public IStatus runInUIThread(IProgressMonitor monitor)
                {
                    IMappingModel model = getMappingManager().getModel();
                    if (populateTopCombo && topTableViewer != null)
                    {
                        // Collects entries from the target server using MappingPageUtil's function
                        // and predicate, sorted with StarredNameComparator.
                        List<String> srcCol = MappingSpecificationTraversalUtility.collect(model.getMapping().getTargetServer(),
                            MappingPageUtil.getTopFunction(), MappingPageUtil.getTopPredicate(), new StarredNameComparator());
                        // add an empty string so the element is not required, and users can effectively
                        // "null" the association to the source.
                        srcCol.add(0, ""); //$NON-NLS-1$
                        String[] destArray = srcCol.toArray(new String[srcCol.size()]);

                        // keep the old combo selection across the item update
                        ComboBoxCellEditor comboBoxCellEditor = (ComboBoxCellEditor) topTableViewer.getCellEditors()[topDescriptor.getTargetIndex()];
                        Object oldSelection = comboBoxCellEditor.getValue();
                        comboBoxCellEditor.setItems(destArray);

                        if (comboBoxCellEditor.getControl() != null && oldSelection != null)
                        {
                            comboBoxCellEditor.setValue(oldSelection);
                        }
                        // Cleared only after a successful rebuild, so the combo is rebuilt once
                        // per request.
                        populateTopCombo = false;
                    }
                    return Status.OK_STATUS;
                }
            };
            uiJob.setSystem(true);
            uiJob.setPriority(Job.SHORT);
            uiJob.schedule();
        }
    }

    /**
     * Database column beside the top table; it mirrors the selected container and hosts the
     * inspect, refresh and remap commands.
     */
    private DatabaseDisplayColumn topDisplayColumn;

    /**
     * Column panel beside the bottom table; it mirrors the selected atom and calls back
     * detailsChanged through ITableDisplayColumnCallback.
     */
    private TableDisplayColumn bottomDisplayColumn;

    /**
     * Connects the database column's commands to the page's actions. Refresh and remap start their
     * own busy entry and report back to the page, which then repopulates the owner combo.
     */
    private class DefaultDatabaseCallback implements DatabaseDisplayColumn.DatabaseCallback
    {

        public void inspectAllDatabases()
        {
            DataMappingPage.this.inspectAllDatabases(false);
        }

        public void inspectCheckedDatabases()
        {
            DataMappingPage.this.inspectAllDatabases(true);
        }

        public void inspectDatabase(AssociableAtomContainer database)
        {
            DataMappingPage.this.inspectContainer(database);
        }

        public void refreshDatabases()
        {
            long busyId = busyQueue.setBusyStart(Messages.DataMappingPage_RefreshDatabases);
            RefreshDBOwnersAction action = new RefreshDBOwnersAction(getMappingManager(), getEditor(), busyId, getChangeJob());
            action.addPropertyChangeListener(DataMappingPage.this);
            action.run();
        }

        public void remapToDefaults()
        {
            long busyId = busyQueue.setBusyStart(Messages.DataMappingPage_RestoreDefaultMappings);
            RestoreDefaultMappingAction action = new RestoreDefaultMappingAction(getMappingManager(), getEditor(), busyId, getChangeJob());
            action.addPropertyChangeListener(DataMappingPage.this);
            action.run();
        }

        /**
         * A masking change on one container redraws only the selected row, otherwise the whole top
         * table; the bottom table is reloaded either way.
         */
        public void maskingChanged(AssociableAtomContainer database, boolean appliesToAll)
        {
            if (!appliesToAll)
            {
                topTableViewer.refresh(selectedContainer);
            }
            else
            {
                topTableViewer.refresh();
            }
            if (bottomTableViewer != null)
            {
                bottomTableViewer.setInput(bottomTableViewer.getInput());
                bottomTableViewer.refresh();
            }
        }
    }

    @Override
    public void notifyChanged(Notification notification)
    {
        super.notifyChanged(notification);

        Object newValue = notification.getNewValue();
        Object oldValue = notification.getOldValue();

        // Only notifications with a new value are handled; the feature id is resolved against the
        // class of that value.
        if (newValue != null)
        {
            int featureId = notification.getFeatureID(newValue.getClass());
            /*
             * Update page for changes to ChangeJob that could affect UI.
             */
            if (notification.getFeatureID(newValue.getClass()) == 6)
            {
                setComponentsState();
            }
            else
                if ((notification.getEventType() == Notification.SET) && !newValue.equals(oldValue))
                {
                    if (featureId == 2 || featureId == 3)
                    {
                        refreshPage();
                    }
                }
        }
    }

    public void addMappingListener(IMappingChangeListener listener)
    {
        mappingListeners.add(listener);
    }

    /**
     * Listeners run synchronously on the calling thread, which for action results is the thread
     * that delivered the property change.
     */
    private void fireMappingChangeEvent(MappingChangeEvent event)
    {
        for (IMappingChangeListener listener : mappingListeners)
        {
            listener.mappingChanged(event);
        }
    }

    /**
     * this method creates the instruction message for the page
     * 
     * @return String instruction line for the UI
     */
    public String getInstructionMessage()
    {
        return Messages.DataMappingPage_InstructionMessage;
    }

    /**
     * Opens the column filter dialog
     */
    public void openColumnDialog(IAtom atom)
    {
        if (atom.isMapped())
        {
            openColumnFilterDialog(atom, false);
        }
    }

    /**
     * Open the column filter dialog and drive to the Filter tab
     */
    public void openFilterDialog(IAtom atom)
    {
        openColumnFilterDialog(atom, true);
    }

    /**
     * Called when the dialog closes and by the table display column after edits. It re-enables
     * both sections, which openColumnFilterDialog disables while the dialog is open, reloads the
     * bottom table (one row or all) and redraws the selected top row.
     */
    public void detailsChanged(IAtom selectedAtom, boolean appliesToAll)
    {
        if (bottomTableViewer != null)
        {
            bottomSection.setEnabled(true);
            topSection.setEnabled(true);
            // Tell viewer new input and force refresh.
            bottomTableViewer.setInput(bottomTableViewer.getInput());
            if (!appliesToAll)
            {
                bottomTableViewer.refresh(selectedAtom);
            }
            else
            {
                bottomTableViewer.refresh();
            }
            topTableViewer.refresh(selectedContainer);
        }
        updatePageCompletion();
    }

    /**
     * Opens the column dialog of the given mapped atom, optionally on the Filter tab;
     * shows a warning if the atom is not mapped.
     * 
     * @param selectedAtom
     * @param openToFilter whether the dialog opens on the Filter tab
     */
    private void openColumnFilterDialog(IAtom selectedAtom, boolean openToFilter)
    {
        if (selectedAtom.isMapped())
        {
            // The dialog title depends on the job type
            DataComparisonJob job = (DataComparisonJob) getEditor().getChangeJob();
            boolean isSyncJob = CompareOptionsUtil.isAutoSyncEnabled(job);
            // The dialog title follows the auto-sync option; the remaining constructor arguments
            // are fixed for this page.
            String title = (isSyncJob) ? Messages.DataMappingPage_ColumnDialogSyncTitle : Messages.DataMappingPage_11;
            mappingComparePopupDialog = new MappingComparePopupDialog(bottomTableViewer.getTable().getShell(), 4, isSyncJob, true, true, true, false,
                title, null, selectedAtom, null, getMapping().getMappingValidator());
            mappingComparePopupDialog.setOpenToFilter(openToFilter);
            // Both sections are disabled while the dialog is open, so the tables cannot change
            // underneath it.
            bottomSection.setEnabled(false);
            topSection.setEnabled(false);
            try
            {
                mappingComparePopupDialog.open();
            }
            finally
            {
                mappingComparePopupDialog = null;
                detailsChanged(selectedAtom, false);
            }
        }
        else
        {
            MessageDialog.openInformation(Display.getCurrent().getActiveShell(), Messages.MappingPage_WarningTitle,
                Messages.MappingPage_WarningMustMap);
        }
    }

    /*
     * Sets control state depending on whether the job can be edited.
     */
    private void setComponentsState()
    {
        // syncExec lets notifyChanged call this from a non-UI thread. The display columns are
        // null-checked because they may not exist yet.
        Display.getDefault().syncExec(new Runnable()
        {

            public void run()
            {
                boolean canEdit = getDataComparisonJob().isCanEdit();
                controlContainer.setEnableState(canEdit);
                if (topDisplayColumn != null) topDisplayColumn.setEnabled(canEdit);
                if (bottomDisplayColumn != null) bottomDisplayColumn.setEnabled(canEdit);
            }
        });

    }
}
