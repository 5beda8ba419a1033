/*
 * Builds the form page where a user picks which tables of a data source to publish, sets a WHERE
 * clause per table and assigns masking rules to columns, writing every choice into the editor's
 * PublishedDataSource model and marking the editor dirty. Each activation goes through setActive
 * to handleComboSelectionChange, which for database sources loads table metadata in a background
 * job into objRootMap and the model's table list, after which populateView fills the upper
 * (tables) and lower (columns) viewers. Checking a table pulls its columns and constraints through
 * getColumnsAndConstraints into the model, and selecting it shows those columns below. Rules
 * arrive by drag-and-drop, a selection wizard or stored defaults, and the drop and defaults paths
 * both pass canMask first. The preview link runs a job that asks an engine task for unmasked rows
 * from its reader component, feeds those rows with a generated script to its column map component,
 * and shows both row sets in one dialog.
 */
package com.lanronia.change.masker.ui.editors;

import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.MalformedXMLException;
import com.lanronia.change.common.ui.swttable.CheckColumnClickListener;
import com.lanronia.change.common.ui.table.AbstractCellModifier;
import com.lanronia.change.common.ui.util.UIUtil;
import com.lanronia.change.dt.emf.model.shared.dt.AbstractDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.DtFactory;
import com.lanronia.change.dt.emf.model.shared.dt.FFDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.TableInfo;
import com.lanronia.change.dt.emf.model.shared.dt.XMLDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.ColumnMaskingRule;
import com.lanronia.change.dt.emf.model.shared.dt.masker.ConstraintObjectModel;
import com.lanronia.change.dt.emf.model.shared.dt.masker.ConstraintType;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskedColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerFactory;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskingRule;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedTableInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.RuleParameter;
import com.lanronia.change.masker.datasources.dialogs.WizardDialogWithOK;
import com.lanronia.change.masker.datasources.utils.EngineUtils;
import com.lanronia.change.masker.ui.Activator;
import com.lanronia.change.masker.ui.MaskerUIImageRegistry;
import com.lanronia.change.masker.ui.MaskingRuleImageRegistry;
import com.lanronia.change.masker.ui.action.ClearMaskingRuleAction;
import com.lanronia.change.masker.ui.action.ClearWhereClauseAction;
import com.lanronia.change.masker.ui.dialogs.AddColumnMaskingRuleDialog;
import com.lanronia.change.masker.ui.dialogs.PreviewMaskedDataDialog;
import com.lanronia.change.masker.ui.dialogs.WhereClauseDialog;
import com.lanronia.change.masker.ui.explorer.model.MaskingRuleExplorerNode;
import com.lanronia.change.masker.ui.model.rules.RuleTreeObject;
import com.lanronia.change.masker.ui.preferences.DefaultMaskingRule;
import com.lanronia.change.masker.ui.utils.MaskerUtils;
import com.lanronia.change.masker.ui.utils.QueryBuilder;
import com.lanronia.change.masker.ui.views.ConstraintsView;
import com.lanronia.change.masker.ui.wizards.MaskingRuleSelectionWizard;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.core.ExecutableCollection;
import com.lanronia.dbobject.facilities.objectpopulation.DBPopulation;
import com.lanronia.dbobject.facilities.objectpopulation.PopulationManager;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.FilterFactory;
import com.lanronia.dbobject.generic.CheckConstraint;
import com.lanronia.dbobject.generic.Column;
import com.lanronia.dbobject.generic.Datatype;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.EnumPopulationType;
import com.lanronia.dbobject.generic.ForeignKey;
import com.lanronia.dbobject.generic.IndexColumn;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;
import com.lanronia.dbobject.generic.PrimaryKeyIndex;
import com.lanronia.dbobject.generic.UniqueKeyIndex;
import com.lanronia.dbobject.generic.framework.GenericFactoryImpl;
import com.lanronia.dt.console.communication.accessor.PreviewAccessor;
import com.lanronia.dt.console.communication.common.DTConsoleException;
import com.lanronia.dt.console.communication.dataobjects.PreviewRequestDataObject;
import com.lanronia.dt.console.communication.dataobjects.PreviewResponseDataObject;
import com.lanronia.dt.console.communication.dataobjects.Rowset;
import com.lanronia.dt.console.communication.dataobjects.task.ComponentInfo;
import com.lanronia.dt.console.communication.dataobjects.task.DTTaskAttachmentInfo;
import com.lanronia.dt.console.communication.socket.ServerHandle;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.DropTargetListener;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.Section;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The form page where the 'Publish Table' screen is displayed
 */
public class PublishTablePage extends FormPage implements ISelectionChangedListener,
        AbstractCellModifier.ICellModifierListener, IHyperlinkListener, SelectionListener, MouseListener {
    
    /**
     * Internal DTD subset that insertDTD places in the column map attachment: it declares a
     * ColumnMapAttachment element holding only character data, with a required ComponentName
     * attribute, which is the exact shape getJavaScript builds before serialising.
     */
    private static final String JS_DTD = "<!ELEMENT ColumnMapAttachment (#PCDATA)>" +
    "<!ATTLIST ColumnMapAttachment ComponentName CDATA #REQUIRED>"; 
    /**
     * The Publish table page ID
     */
    public static final String PUBLISH_PAGE_ID = "com.lanronia.change.masker.ui.pages.publishTable";
    
    protected final static Logger LOG = Logger.getLogger(PublishTablePage.class);

    // Default column width
    private static final int P_DEFAULT_COLUMN_WIDTH = 150;
    /**
     * Widths in pixels, chosen in createTable and createColumnTable by comparing each header text
     * with these constants; the narrow icon column holds the "checked/total" counter that
     * checkMarkTables writes.
     */
    private static final int P_DEFAULT_ICON_COLUMN_WIDTH = 30;
    private static final int P_DEFAULT_MASKE_COLUMN_WIDTH = 80;
    private static final int P_DEFAULT_LARGE_COLUMN_WIDTH = 400;

    // table names
    final static String P_ICON = ""; //$NON-NLS-N$
    /**
     * Header texts come from localized messages, and column widths are picked by string comparison
     * against them, so two headers that translate to the same text would fall into the same width
     * branch.
     */
    final static String P_TABLENAME = Messages.PublishPage_TABLENAME; //$NON-NLS-N$
    final static String P_WHERECLAUSE = Messages.PublishPage_WHERECLAUSE; //$NON-NLS-N$
    final static String P_ISMASKED = Messages.PublishPage_ISMASKED; //$NON-NLS-N$

    // column table header names
    final static String P_COLUMNNAME = Messages.PublishPage_COLUMNNAME; //$NON-NLS-N$
    final static String P_DATATYPE = Messages.PublishPage_DATATYPE; //$NON-NLS-N$
    final static String P_MASKINGRULE = Messages.PublishPage_MASKINGRULE; //$NON-NLS-N$
    final static String P_CONSTRAINNAME = Messages.PublishPage_CONSTRAINNAME; //$NON-NLS-N$
    final static String P_CONSTRAINTYPE = Messages.PublishPage_CONSTRAINTYPE; //$NON-NLS-N$
    final static String P_CONSTRAINVALUE = Messages.PublishPage_CONSTRAINVALUE; //$NON-NLS-N$
    final static String P_CONSTRAINTABLE = Messages.PublishPage_CONSTRAINTABLE; //$NON-NLS-N$

    // table names
    static final String[] COLUMNS = new String[] { P_ICON, P_TABLENAME, P_WHERECLAUSE }; //$NON-NLS-N$
    /**
     * Index 2 here is the masking rule cell; createColumnTable registers that index so a click on
     * it opens the rule selection wizard.
     */
    static final String[] COLCOLUMNS = new String[] { P_COLUMNNAME, P_DATATYPE, P_MASKINGRULE }; //$NON-NLS-N$
    static final String[] CONSTRAINTSCOLUMNS = new String[] { P_CONSTRAINNAME, P_CONSTRAINTYPE,
            P_CONSTRAINVALUE, P_CONSTRAINTABLE }; //$NON-NLS-N$

    // Hyper links
    private ImageHyperlink lnkPreview = null;
    /**
     * The action links are created disabled and are switched on and off by populateView,
     * selectionChanged, checkMarkTables and handleCheckTableEvent according to what is loaded and
     * selected.
     */
    private ImageHyperlink lnkApply = null;
    private ImageHyperlink lnkSelectDependent = null;
    private ImageHyperlink lnkAll = null;
    private ImageHyperlink lnkNone = null;
    private ImageHyperlink lnkClearMask = null;
    private ImageHyperlink lnkClearWhere = null;

    // radio buttons
    private Button rdbShowAll = null;
    /**
     * Read through isShowMaskedOnly; the clear-mask branch of linkActivated also checks it to
     * decide whether to empty the column viewer.
     */
    private Button rdbShowMasked = null;

    // Table viewers
    private TableViewer viewer = null;
    /**
     * The upper viewer shows PublishedTableInfo rows; the lower viewer shows the MaskedColumnInfo
     * rows of whichever table is selected above.
     */
    private TableViewer viewerColumn = null;

    /**
     * Connection for the current database source; set lazily by the load job and by
     * updateColumnInfo when missing or disconnected, replaced by updateServerIdentifier, and read
     * on both the job thread and the UI thread.
     */
    private ServerIdentifier serverId = null;
    /**
     * Metadata from the last table load, keyed by table name only; a non-empty map means tables
     * are loaded, so handleComboSelectionChange refreshes instead of reloading, and two tables
     * with the same name in different schemas leave only the later one here.
     */
    private Hashtable<String, ObjectRoot> objRootMap = new Hashtable<String, ObjectRoot>();

    /**
     * Database name last accepted by handleComboSelectionChange; comparing it with the model's
     * current database is how a database change is detected.
     */
    private String selectedDatabase = null;

    // The running table load: one switch to this page activates it twice (FormEditor.setActivePage
    // through pageChange and again itself), and the second activation must not load the tables again.
    private Job tablesLoad = null;

    
    /**
     * Constructor
     * @param editor - The editor instance
     */
    public PublishTablePage (PublishTableEditor editor) {
	// Registers the page under the fixed PUBLISH_PAGE_ID with a localized title.
	super(editor, PUBLISH_PAGE_ID, Messages.PublishPage_Title);
    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.forms.editor.FormPage#createFormContent(org.eclipse.ui.forms.IManagedForm)
     */
    @Override
    protected void createFormContent (IManagedForm managedForm) {
	// Lays out a radio group above one section holding both viewers; both radios report to
	// widgetSelected on this page.
	FormToolkit toolkit = managedForm.getToolkit();

	managedForm.getForm().getBody().setLayout(new GridLayout());

	String title = Messages.PublishPage_TABLES_TITLE_LABEL;
	managedForm.getForm().setText(title);
	managedForm.getForm().setImage(getEditor().getTitleImage());
	Composite composite = toolkit.createComposite(managedForm.getForm().getBody());
	composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
	composite.setLayout(new GridLayout(1, false));

	Composite group3 = new Composite(composite, SWT.NONE);
	toolkit.adapt(group3);
	group3.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, true, false));
	GridLayout layout = new GridLayout(1, false);
	group3.setLayout(layout);

	rdbShowAll = toolkit.createButton(group3, Messages.ShowAllTables, SWT.RADIO);
	rdbShowAll.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
	rdbShowAll.addSelectionListener(this);
	// Show-all starts selected, so the table viewer initially lists every loaded table.
	rdbShowAll.setSelection(true);

	rdbShowMasked = toolkit.createButton(group3, Messages.ShowMaskedTables, SWT.RADIO);
	rdbShowMasked.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
	rdbShowMasked.addSelectionListener(this);

	// Everything below the radios lives in this one section.
	createDataSourceSection(composite);

    }

    /**
     * Returns the section's client composite rather than the Section itself, so callers add
     * children straight into the section body; useTwistie adds a collapse toggle, and both callers
     * here pass false.
     */
    private static Composite createSection (Composite parent, FormToolkit toolkit, String title,
            boolean useTwistie) {
	// TITLE_BAR draws the section heading; TWISTIE is OR-ed in only on request.
	int style = ExpandableComposite.TITLE_BAR;
	if (useTwistie) {
	    style |= Section.TWISTIE;
	}
	Section information = toolkit.createSection(parent, style);
	information.setLayoutData(new GridData(GridData.FILL_BOTH));
	information.setText(title);
	information.setLayout(new GridLayout());
	Composite composite = toolkit.createComposite(information, SWT.NONE);
	composite.setLayoutData(new GridData(GridData.FILL_BOTH));
	information.setClient(composite);
	return composite;
    }

    private void createDataSourceSection (Composite parent) {
	FormToolkit toolkit = getManagedForm().getToolkit();
	// The section title is fixed; the table header text later gets the host and database instead.
	Composite composite = createSection(parent, toolkit, Messages.PublishPage_TABLES_SECTION_NAME,
		false);
	composite.setLayoutData(new GridData(GridData.FILL_BOTH));
	GridLayout layout = new GridLayout(1, false);
	composite.setLayout(layout);

	createDatasourceView(composite);
    }

    /**
     * Tables come first and columns second, which is their top-to-bottom order in the one-column
     * layout.
     */
    private void createDatasourceView (Composite parent) {
	createTablesComposite(parent);
	createColumnsComposite(parent);
    }

    /**
     * Two-column grid: the table spans both columns (its layout data sets horizontalSpan 2), and
     * the row under it has the All/None group on the left and the dependent and clear-WHERE links
     * on the right.
     */
    private void createTablesComposite (Composite parent) {
	FormToolkit toolkit = getManagedForm().getToolkit();
	Composite group3 = new Composite(parent, SWT.NONE);
	toolkit.adapt(group3);
	group3.setLayoutData(new GridData(GridData.FILL_BOTH));
	GridLayout layout = new GridLayout(2, false);
	group3.setLayout(layout);

	viewer = createTable(group3);

	// Four cells in one row: label, All link, comma label, None link.
	Composite group4 = new Composite(group3, SWT.NONE);
	toolkit.adapt(group4);
	group4.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
	layout = new GridLayout(4, false);
	layout.horizontalSpacing = 5;
	group4.setLayout(layout);
	Label lblSelect = toolkit.createLabel(group4, Messages.PublishPage_Select_Label);
	lblSelect.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));

	lnkAll = toolkit.createImageHyperlink(group4, SWT.NONE);
	lnkAll.setText(Messages.PublishPage_All_Label);

	Label lblComma = toolkit.createLabel(group4, ","); //$NON-NLS-N$
	lblComma.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));

	lnkNone = toolkit.createImageHyperlink(group4, SWT.NONE);
	lnkNone.setText(Messages.PublishPage_None_Label);

	lnkAll.addHyperlinkListener(this);
	lnkNone.addHyperlinkListener(this);

	// All and None stay disabled until populateView sees a database source.
	MaskerUtils.disableLink(lnkAll);
	MaskerUtils.disableLink(lnkNone);

	Composite group5 = new Composite(group3, SWT.NONE);
	toolkit.adapt(group5);
	group5.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, true, false));
	layout = new GridLayout();
	layout.numColumns = 2;
	layout.horizontalSpacing = 30;
	group5.setLayout(layout);

	lnkSelectDependent = toolkit.createImageHyperlink(group5, SWT.NONE);
	lnkSelectDependent.setText(Messages.SelectDependent);
	lnkSelectDependent.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
	lnkSelectDependent.setImage(MaskerUIImageRegistry
		.getImage(MaskerUIImageRegistry.ICON_SELECT_DEPENDENT));

	// Select-dependent is enabled only once some table is published, by handleCheckTableEvent or
	// checkMarkTables.
	MaskerUtils.disableLink(lnkSelectDependent);
	lnkSelectDependent.addHyperlinkListener(this);

	lnkClearWhere = toolkit.createImageHyperlink(group5, SWT.NONE);
	lnkClearWhere.setText(Messages.ClearWhereClause);
	lnkClearWhere.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
	lnkClearWhere.setImage(MaskerUIImageRegistry
		.getImage(MaskerUIImageRegistry.ICON_CLEAR_WHERE));

	// Clear-WHERE is enabled in selectionChanged only when the selected table has a non-blank
	// clause.
	MaskerUtils.disableLink(lnkClearWhere);
	lnkClearWhere.addHyperlinkListener(this);
    }

    /**
     * Builds the columns section: a gray hint line, the column viewer, then the clear-mask link on
     * the left and the preview and apply-defaults links on the right.
     */
    private void createColumnsComposite (Composite parent) {
	FormToolkit toolkit = getManagedForm().getToolkit();
	Composite group4 = createSection(parent, toolkit, Messages.PublishPage_Columns_Section_Name,
		false);
	group4.setLayoutData(new GridData(GridData.FILL_BOTH));
	GridLayout layout = new GridLayout();
	layout.numColumns = 2;
	layout.horizontalSpacing = 30;
	group4.setLayout(layout);

	// Disabled, gray and not underlined, so it reads as a hint for dropping rules onto the columns
	// rather than a clickable link.
	ImageHyperlink dragLink = toolkit.createImageHyperlink(group4, SWT.NONE);
	dragLink.setImage(MaskingRuleImageRegistry
		.getImage(MaskingRuleImageRegistry.ICON_ADD_SOURCE));
	dragLink.setText(Messages.PublishPage_COLUMNMASK_DESCRIPTION);
	dragLink.setEnabled(false);
	dragLink.setUnderlined(false);
	dragLink.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY));
	GridData dDragLink = new GridData(SWT.FILL, SWT.FILL, true, false);
	dragLink.setLayoutData(dDragLink);

	viewerColumn = createColumnTable(group4);
	GridData dViewer = new GridData(SWT.FILL, SWT.FILL, true, true);
	// Height hint of four rows plus nine pixels, the same minimum as the tables viewer; with FILL
	// and grab the table can still grow.
	dViewer.heightHint = viewerColumn.getTable().getItemHeight() * 4 + 9;
	dViewer.horizontalSpan = 2;
	viewerColumn.getTable().setLayoutData(dViewer);

	Composite group5 = new Composite(group4, SWT.NONE);
	toolkit.adapt(group5);
	group5.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, true, false));
	layout = new GridLayout();
	layout.numColumns = 1;
	layout.horizontalSpacing = 30;
	group5.setLayout(layout);

	lnkClearMask = toolkit.createImageHyperlink(group5, SWT.NONE);
	lnkClearMask.setText(Messages.PublishPage_ClearMask);
	lnkClearMask.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false));
	lnkClearMask.setImage(MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_CLEAR_MASK));

	// Clear-mask is enabled only when a masked column is selected in the lower viewer.
	MaskerUtils.disableLink(lnkClearMask);
	lnkClearMask.addHyperlinkListener(this);

	Composite group6 = new Composite(group4, SWT.NONE);
	toolkit.adapt(group6);
	group6.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false));
	layout = new GridLayout();
	layout.numColumns = 2;
	layout.horizontalSpacing = 30;
	group6.setLayout(layout);

	lnkPreview = toolkit.createImageHyperlink(group6, SWT.NONE);
	lnkPreview.setText(Messages.PublishPage_Preview);
	lnkPreview.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false));
	lnkPreview.setImage(MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_PREVIEW));

	// Preview and apply-defaults need a published table (database) or a file source, so they start
	// disabled.
	MaskerUtils.disableLink(lnkPreview);
	lnkPreview.addHyperlinkListener(this);

	lnkApply = toolkit.createImageHyperlink(group6, SWT.NONE);
	lnkApply.setText(Messages.PublishPage_ApplyDefaults);
	lnkApply.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false));
	lnkApply.setImage(MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_APPLY_DEFAULT));

	MaskerUtils.disableLink(lnkApply);
	lnkApply.addHyperlinkListener(this);
    }

    /**
     * Returns the model entry whose table name matches, so publishing choices already stored in
     * the model survive a reload; otherwise returns a new entry that is not yet in the model.
     * Returns null when model or tableName is null.
     */
    private PublishedTableInfo getCorrectTableInfo (PublishedDataSource model, String tableName, String schema) {
       PublishedTableInfo retVal=null;
       if((model!=null) && (tableName!=null)) {
           EList<PublishedTableInfo> tables = model.getMTables();
           if(tables!=null) {
               for(int i=0; i< tables.size(); i++) {
                   // Matching uses the table name alone; the schema is not compared, and the first
                   // match wins.
                   if(tables.get(i).getMTable().getTableName().equals(tableName)) {
                       retVal = tables.get(i);
                       break;
                   }
               }
           }
           
           // A new entry carries name and schema only; the load job adds it to the model through
           // addAll on the UI thread.
           if(retVal==null) {
               TableInfo tInfo = DtFactory.eINSTANCE.createTableInfo();
               tInfo.setTableName(tableName);
               tInfo.setTableSchema(schema);
               
               retVal = MaskerFactory.eINSTANCE.createPublishedTableInfo();
               retVal.setMTable(tInfo);
           }
       }
       return retVal;
    }
    
    /**
     * Runs on every activation of the page. Flat file and XML sources only refresh. For databases,
     * a server change or database change clears the loaded tables. If tables are already loaded
     * the view is refreshed; otherwise a background job loads them, unless one is loading already.
     */
    private void handleComboSelectionChange () {
	PublishedDataSource model = ((PublishTableEditor) getEditor()).getDataSourceModel();
	if (model != null) {
	    // Flat file and XML sources already hold their single table in the model, so they only
	    // need to be shown.
	    if (model.getSourceType().equals("DSTypeFlatfile")
		    || model.getSourceType().equals("DSTypeXML")) {

		populateView();

		return;
	    }

	    String dbName = model.getDatabase();

	    // While the model is clean, or on the first run, the model's database becomes the
	    // baseline; only an unsaved edit counts as a change. Example: baseline "sales", the user
	    // edits it to "hr" without saving, so the next activation clears the tables and then
	    // stores "hr".
	    if (!model.isDirty() || selectedDatabase == null)
		selectedDatabase = dbName;

	    // A server change wins over a database change; both clear the model tables and objRootMap,
	    // which forces the load below. Servers are compared by their unique identifier string.
	    if (serverId != null
		    && !model.getServerIdentifier().equals(serverId.getUniqueIdentifier())) {
		updateServerIdentifier(model);
	    } else if (dbName != null && !dbName.equals(selectedDatabase)) {
		databaseChanged(model);
		selectedDatabase = dbName;
	    }

	    // Tables already loaded: only the check marks and viewers are refreshed.
	    if (objRootMap != null && !objRootMap.isEmpty()) {

		populateView();
		return;
	    }
	    // Job.NONE means the job is neither waiting, sleeping nor running; any other state means a
	    // load is still pending, so a second one is not started.
	    if (tablesLoad != null && tablesLoad.getState() != Job.NONE) {
		return;
	    }

	    // Final copies read on the job thread, taken before the job starts so later model edits do
	    // not change what this load fetches.
	    final String databaseName = model.getDatabase();

	    final String sID = model.getServerIdentifier();

	    // Without a server identifier nothing is loaded and the form is not marked busy.
	    if (sID != null) {

		makeFormBusy(Messages.PopulatingTables);
		final Display display = Display.getDefault();
		Job job = new Job(Messages.PopulatingTables) {
		    @Override
		    protected IStatus run (IProgressMonitor monitor) {
			try {
			    // Two units of work: making the connection, then loading the tables.
			    monitor.beginTask(Messages.PopulatingTables, 2);
			    // A live connection is reused; otherwise one is resolved and opened, and on
			    // failure the job cancels with objRootMap still empty, so the next activation
			    // tries again. The finally block still restores the form.
			    if (serverId == null || !serverId.isConnected()) {
				serverId = ETDatasourceManager.getInstance().getServerIdentifier(sID);
				if (MaskerUtils.ensureConnection(serverId) == false) {
				    return Status.CANCEL_STATUS;
				}
			    }
			    monitor.worked(1);
			    // The map is checked again on the job thread, and a load runs only while it is
			    // still empty.
			    if (serverId != null && objRootMap.isEmpty()) {
				Vector<PublishedTableInfo> tables = new Vector<PublishedTableInfo>();

				List<ObjectRoot> objRoots = MaskerUtils
					.populateTables(serverId, databaseName);
				if (objRoots != null) {
				    // SQL Server and Sybase address tables by catalog, so the database name is
				    // recorded as the catalog; other servers get an empty catalog.
				    String catalog = "";
				    if (serverId.getServerType() == EnumServerType.SQLSERVER || serverId.getServerType() == EnumServerType.SYBASE) {
					catalog = databaseName;
				    }
				    
				    for (int i = 0; i < objRoots.size(); i++) {
					String tableName = objRoots.get(i).getName();
                                        String schema = objRoots.get(i).getSchema();
					
					// Existing model entries are reused by name, so where clauses, publish flags
					// and rules already set stay attached.
					PublishedTableInfo tInfo=getCorrectTableInfo(model, tableName, schema);
					tInfo.getMTable().setTableCatalog(catalog);
					
					tables.add(tInfo);

					// Cached for getColumnsAndConstraints, which then needs no second database
					// round trip for this table.
					objRootMap.put(tableName, objRoots.get(i));
				    }

				}
				final Vector<PublishedTableInfo> publishedTables = tables;

				// The model and widgets are touched only on the UI thread; syncExec makes the job
				// wait, so makeFormNormal in finally queues after the view is filled.
				display.syncExec(new Runnable() {
				    @Override
				    public void run () {
					model.getMTables().addAll(publishedTables);
					// COLUMNS.length - 2 is 1, the table-name column; its header becomes host and
					// database, for example "host1.sales".
					viewer.getTable().getColumn(PublishTablePage.COLUMNS.length - 2)
						.setText(
							serverId.getHostName() + "." + databaseName); //$NON-NLS-N$

					// The viewer receives the list from this load; populateView then updates the
					// counter header and the link states.
					viewer.setInput(publishedTables);
					viewer.refresh();

					populateView();
				    }
				});
			    }
			    monitor.done();
			} catch (Exception e) {
			    LOG.error(e.getLocalizedMessage(), e);
			} finally {
			    makeFormNormal();
			}

			return Status.OK_STATUS;
		    }
		};

		// Kept so a second activation can see that this load is still pending.
		tablesLoad = job;
		job.schedule();
	    }
	}

    }

    /**
     * Builds the tables viewer; the publish check is not an SWT check box but the
     * PublishedTableInfo published flag, toggled by mouseDown when column 0 is clicked and drawn
     * by the label provider.
     */
    private TableViewer createTable (Composite parent) {
	FormToolkit toolkit = getManagedForm().getToolkit();
	Table tbl = toolkit.createTable(parent, SWT.BORDER | SWT.FULL_SELECTION | SWT.H_SCROLL
		| SWT.V_SCROLL);
	GridData dViewer = new GridData(SWT.FILL, SWT.FILL, true, true);
	dViewer.heightHint = tbl.getItemHeight() * 4 + 9;
	dViewer.horizontalSpan = 2;
	tbl.setLayoutData(dViewer);
	tbl.setLayout(new GridLayout());

	TableViewer viewer = new TableViewer(tbl);
	// The content provider gets the model and this page, which gives it access to
	// isShowMaskedOnly.
	viewer.setContentProvider(new SourceTableContentProvider(
		((PublishTableEditor) getEditor()).getDataSourceModel(), this));
	viewer.setLabelProvider(new SourceTableLabelProvider());

	// create the columns
	for (String column : COLUMNS) {

	    TableColumn tableColumn = new TableColumn(viewer.getTable(), SWT.NONE);
	    // Widths come from comparing header text, so the icon column is narrow and the WHERE
	    // clause column wide.
	    if (column.equals(P_ICON)) {
		tableColumn.setWidth(P_DEFAULT_ICON_COLUMN_WIDTH);
	    } else if (column.equals(P_ISMASKED)) {
		tableColumn.setWidth(P_DEFAULT_MASKE_COLUMN_WIDTH);
	    } else if (column.equals(P_WHERECLAUSE)) {
		tableColumn.setWidth(P_DEFAULT_LARGE_COLUMN_WIDTH);
	    } else {
		tableColumn.setWidth(P_DEFAULT_COLUMN_WIDTH);
	    }

	    tableColumn.setText(column);
	}

	// Placeholder input; real rows arrive when the load job sets its table list as input.
	viewer.setInput(new Object());
	viewer.getTable().setLinesVisible(true);
	viewer.getTable().setHeaderVisible(true);
	viewer.addSelectionChangedListener(this);

	// add the WHERE clause edit listener
	WhereClauseEditListener mouseListener = new WhereClauseEditListener();

	// Clicks on column index 2, the WHERE clause cell, are forwarded to WhereClauseEditListener,
	// which opens the clause dialog for published tables.
	CheckColumnClickListener clickListener = new CheckColumnClickListener(viewer.getTable(),
		mouseListener, SWT.RADIO, new int[] { 2 });
	clickListener.setWholeCellClickable(true);

	// The page itself listens for mouseDown to toggle the publish flag in column 0.
	viewer.getTable().addMouseListener(this);

	MenuManager menuManager = new MenuManager();
	// The menu is emptied and rebuilt on every show, so its entries always follow the current
	// selection.
	menuManager.setRemoveAllWhenShown(true);
	menuManager.addMenuListener(new IMenuListener() {
	    @Override
	    public void menuAboutToShow (IMenuManager manager) {
		fillTableContextMenu(manager);
	    }
	});
	viewer.getControl().setMenu(menuManager.createContextMenu(viewer.getControl()));

	return viewer;
    }

    /**
     * Offers Clear Masking Rule whenever at least one column row is selected; the action receives
     * the clear-mask link.
     */
    private void fillContextMenu (IMenuManager manager) {
	ISelection sel = viewerColumn.getSelection();
	if (sel != null && !sel.isEmpty()) {
	    if (sel instanceof IStructuredSelection) {
		int count = ((IStructuredSelection) sel).size();
		if (count >= 1) {
		    manager.add(new ClearMaskingRuleAction(this, lnkClearMask));
		}
	    }
	}
    }

    /**
     * Offers Clear WHERE Clause only for exactly one selected table whose clause is not blank
     * after trimming.
     */
    private void fillTableContextMenu (IMenuManager manager) {
	ISelection sel = viewer.getSelection();
	if (sel != null && !sel.isEmpty()) {
	    if (sel instanceof IStructuredSelection) {
		int count = ((IStructuredSelection) sel).size();
		if (count == 1) {
		    Object obj = ((IStructuredSelection) sel).getFirstElement();
		    if (obj instanceof PublishedTableInfo) {
			String whereCls = ((PublishedTableInfo) obj).getWhereClause();

			if (whereCls != null && whereCls.trim().length() > 0) {

			    manager.add(new ClearWhereClauseAction(this, lnkClearWhere));
			}
		    }

		}
	    }
	}
    }

    /**
     * Toggles a table's published flag. Unchecking clears its columns, rules and constraints from
     * the model, so rule assignments are lost and rechecking fetches bare columns again; checking
     * fetches columns and constraints synchronously on the UI thread. Either way the editor is
     * marked dirty.
     */
    private void handleCheckTableEvent (TableItem item) {
	if (item != null) {
	    PublishedTableInfo tInfo = (PublishedTableInfo) item.getData();

	    if (tInfo.isPublished()) {
		tInfo.setPublished(false);
		tInfo.getMColumns().clear();
		// The column viewer is emptied because the columns it showed were just removed.
		viewerColumn.setInput(new Object());
		viewerColumn.refresh();
		tInfo.getMConstraints().clear();
		viewer.refresh();

		// After an uncheck, the rows are scanned, and select-dependent is disabled only when no
		// table at all remains published.
		TableItem[] items = viewer.getTable().getItems();
		boolean noneChecked = true;
		for (int i = 0; i < items.length; i++) {
		    PublishedTableInfo tInfoPub = (PublishedTableInfo) items[i].getData();
		    if (tInfoPub.isPublished()) {
			noneChecked = false;
			break;
		    }
		}

		if (noneChecked) {
		    MaskerUtils.disableLink(lnkSelectDependent);
		}
	    } else {
		tInfo.setPublished(true);

		EList<ConstraintObjectModel> constraints = tInfo.getMConstraints();

		// The table's own constraint list is passed, so updateColumnInfo appends to it in place.
		updateColumnInfo(tInfo, constraints);

		MaskerUtils.enableLink(lnkSelectDependent);
	    }
	    ((PublishTableEditor) getEditor()).markDirty();
	}
    }

    /**
     * SWT.MULTI lets several columns be selected at once, which the clear-mask link processes
     * index by index.
     */
    private TableViewer createColumnTable (Composite parent) {
	FormToolkit toolkit = getManagedForm().getToolkit();
	Table table = toolkit.createTable(parent, SWT.MULTI | SWT.BORDER | SWT.H_SCROLL
		| SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.HIDE_SELECTION);

	TableViewer viewer = new TableViewer(table);

	viewer.setContentProvider(new SourceColumnContentProvider(
		((PublishTableEditor) getEditor()).getDataSourceModel()));
	viewer.setLabelProvider(new SourceColumnLabelProvider(this));

	// create the columns
	for (String column : COLCOLUMNS) {

	    TableColumn tableColumn = new TableColumn(viewer.getTable(), SWT.NONE);

	    if (column.equals(P_ICON) || column.equals(P_ISMASKED)) {
		tableColumn.setWidth(P_DEFAULT_MASKE_COLUMN_WIDTH);
	    } else if (column.equals(P_DATATYPE)) {
		// The data type column gets a fixed 70 pixels; the masking rule column gets the wide
		// width.
		tableColumn.setWidth(70);
	    } else if (column.equals(P_MASKINGRULE)) {
		tableColumn.setWidth(P_DEFAULT_LARGE_COLUMN_WIDTH);
	    } else {
		tableColumn.setWidth(P_DEFAULT_COLUMN_WIDTH);
	    }

	    tableColumn.setText(column);
	}

	viewer.setInput(new Object());
	viewer.getTable().setLinesVisible(true);
	viewer.getTable().setHeaderVisible(true);

	// create the drop target
	createRuleDropTarget(viewer.getTable(), ((PublishTableEditor) getEditor())
		.getDataSourceModel());

	// launch the masking rule selection wizard when the masking rule cell is clicked
	ColumnMaskRuleEditListener mouseListener = new ColumnMaskRuleEditListener();
	// Only clicks in column 2, the masking rule cell, launch the selection wizard through
	// ColumnMaskRuleEditListener.
	CheckColumnClickListener clickListener = new CheckColumnClickListener(table, mouseListener,
		SWT.RADIO, new int[] { 2 });
	clickListener.setWholeCellClickable(true);

	// The column viewer shares selectionChanged with the table viewer; that method tells them
	// apart by the selected element's type.
	viewer.addSelectionChangedListener(this);

	MenuManager menuManager = new MenuManager();
	menuManager.setRemoveAllWhenShown(true);
	menuManager.addMenuListener(new IMenuListener() {

	    @Override
	    public void menuAboutToShow (IMenuManager manager) {
		fillContextMenu(manager);
	    }

	});
	viewer.getControl().setMenu(menuManager.createContextMenu(viewer.getControl()));

	return viewer;
    }

    /**
     * Accepts only move drops carried by LocalSelectionTransfer, so a drop carries a workbench
     * selection that RuleDropListener reads.
     */
    private DropTarget createRuleDropTarget (Table composite, PublishedDataSource model) {
	DropTarget target = new DropTarget(composite, DND.DROP_MOVE);
	target
		.setTransfer(new Transfer[] { org.eclipse.jface.util.LocalSelectionTransfer
			.getTransfer() });
	target.addDropListener(createRuleDropListener(model));

	return target;
    }

    /**
     * Each column viewer gets its own listener holding the model reference.
     */
    private DropTargetListener createRuleDropListener (PublishedDataSource model) {
	DropTargetListener retVal = new RuleDropListener(model);
	return retVal;
    }

    /**
     * Switching servers clears the model's tables, which discards their publishing choices, and
     * clears the metadata cache so the next load refetches everything.
     */
    private void updateServerIdentifier (PublishedDataSource model) {
	serverId = ETDatasourceManager.getInstance().getServerIdentifier(model.getServerIdentifier());
	model.getMTables().clear();
	objRootMap.clear();

	viewer.setInput(new Object());
	viewer.refresh();

	viewerColumn.setInput(new Object());
	viewerColumn.refresh();
    }

    /**
     * Same clearing as a server switch, keeping the current connection.
     */
    private void databaseChanged (PublishedDataSource model) {
	model.getMTables().clear();
	objRootMap.clear();

	viewer.setInput(new Object());
	viewer.refresh();

	viewerColumn.setInput(new Object());
	viewerColumn.refresh();
    }

    /**
     * For databases, syncs the check counter and clears the column viewer when no table is
     * selected; for file sources there is no table selection, so the first (only) table's columns
     * are shown at once and preview and apply-defaults are enabled.
     */
    private void populateView () {
	PublishedDataSource model = ((PublishTableEditor) getEditor()).getDataSourceModel();
	if (model != null) {
	    if (model.getSourceType().equals("DSTypeDatabase")) {
		String dbName = model.getDatabase();
		if (dbName != null) {
		    checkMarkTables();
		    viewer.refresh();

		    // A selection that survived the refresh keeps its columns on screen; otherwise the
		    // lower viewer is emptied.
		    if (viewer.getSelection().isEmpty()) {
			viewerColumn.setInput(new Object());
			viewerColumn.refresh();
		    }
		}

		// All and None are enabled for database sources even when no database name is set.
		MaskerUtils.enableLink(lnkAll);
		MaskerUtils.enableLink(lnkNone);
	    } else if (model.getSourceType().equals("DSTypeFlatfile")
		    || model.getSourceType().equals("DSTypeXML")) {
		// File sources keep their columns under table index 0; the model must hold at least that
		// one table here.
		EList<MaskedColumnInfo> cols = model.getMTables().get(0).getMColumns();
		viewerColumn.setInput(cols);
		viewerColumn.refresh();

		MaskerUtils.enableLink(lnkPreview);
		MaskerUtils.enableLink(lnkApply);
	    }
	}
    }

    /**
     * This inner class is responsible for handling the drop event. Attempts to apply the
     * masking rule that was dragged and dropped
     */
    public class RuleDropListener extends DropTargetAdapter {

	/**
	 * The model this listener was created with; stored but not read by the listener's methods
	 * shown here.
	 */
	private PublishedDataSource model = null;

	/**
	 * Constructor
	 * 
	 * @param mdl - The PublishedDataSource model instance
	 */
	public RuleDropListener (PublishedDataSource mdl) {
	    model = mdl;
	}

	/**
	 * Accepts a drag when its first selected element is a rule tree object, an explorer rule node,
	 * or a workspace file whose first resource content is a MaskingRule. The file is read and
	 * parsed on each drag enter.
	 */
	private boolean validateSelectionData (Object obj) {
	    if (obj instanceof IStructuredSelection) {
		Object selElem = ((IStructuredSelection) obj).getFirstElement();
		if (selElem != null) {
		    if (selElem instanceof RuleTreeObject) {
			return true;
		    } else if (selElem != null && selElem instanceof MaskingRuleExplorerNode) {
			return true;
		    } else if (selElem instanceof IFile) {

			try {
			    IFile file = (IFile) selElem;
			    EObject eObj = ChangeEMFUtil.getResource(
				    file.getLocation().toString(), true).getContents().get(0);

			    if (eObj instanceof MaskingRule) {
				return true;
			    }
			    // A readable file that holds something other than a rule is refused.
			    return false;
			} catch (MalformedXMLException e) {
			    // An unparsable file is logged and refused.
			    LOG.error(e);
			}
			return false;
		    }
		}
	    }

	    return false;
	}

	@Override
	public void dragEnter (DropTargetEvent event) {
	    Object data = LocalSelectionTransfer.getTransfer().getSelection();
	    if (!validateSelectionData(data)) {
		// DROP_NONE shows the no-drop cursor and refuses the drop for anything
		// validateSelectionData rejects.
		event.detail = DND.DROP_NONE;
	    }
	}

	@Override
	public void drop (DropTargetEvent event) {
	    // Resolves the rule from the same three sources dragEnter accepts; if the file is not a
	    // rule or cannot be parsed, rule stays null and is still passed on.
	    IStructuredSelection selection = (IStructuredSelection) event.data;
	    Object value = selection.getFirstElement();
	    MaskingRule rule = null;

	    if (value instanceof RuleTreeObject) {
		rule = ((RuleTreeObject) value).getAssociatedRule();
	    } else if (value instanceof MaskingRuleExplorerNode) {
		rule = (MaskingRule) ((MaskingRuleExplorerNode) value).getModelObject();
	    } else if (value instanceof IFile) {
		// IFile dragged
		try {
		    IFile file = (IFile) value;
		    EObject eObj = ChangeEMFUtil.getResource(file.getLocation().toString(),
			    true).getContents().get(0);

		    if (eObj instanceof MaskingRule) {
			rule = (MaskingRule) eObj;
		    }
		} catch (MalformedXMLException e) {
		    LOG.error(e);
		}
	    }

	    // event.item is the row under the pointer; drops on empty space below the rows do nothing.
	    if (event.item instanceof TableItem) {
		Object obj = ((TableItem) event.item).getData();
		if (obj instanceof MaskedColumnInfo) {

		    String colName = null;
		    ColumnInfo colInfo = ((MaskedColumnInfo) obj).getMColumn();

		    if (colInfo != null) {
			colName = colInfo.getName();
		    }

		    // A false result means canMask refused; the data type case already showed its own
		    // message there, so only the foreign key and computed cases are explained here.
		    if (checkAndApplyMaskingRule((MaskedColumnInfo) obj, rule, colName, null) == false) {

			if (colInfo.isForeignKey()) {
			    String foreignKeyColName = "";
			    String foreignKeyTableName = "";
			    EObject eObj = ((MaskedColumnInfo) obj).eContainer();
			    if (eObj instanceof PublishedTableInfo) {
				EList<ConstraintObjectModel> constraints = ((PublishedTableInfo) eObj)
					.getMConstraints();
				if (constraints != null) {
				    for (int i = 0; i < constraints.size(); i++) {
					// Finds the FKEY constraint whose value equals this column's name, giving the
					// referenced table name for the message.
					if (constraints.get(i).getType().equals(ConstraintType.FKEY.getName())
						&& constraints.get(i).getValue()
							.equals(colInfo.getName())) {
					    foreignKeyColName = constraints.get(i).getValue();
					    foreignKeyTableName = constraints.get(i).getTableName();
					    break;
					}
				    }
				}
			    }
			    Object[] parms = new Object[] { colInfo.getName(), foreignKeyColName,
				    foreignKeyTableName };

			    MessageDialog.openInformation(Display.getCurrent().getActiveShell(),
				    Messages.INFO_TITLE,
				    Messages.bind(Messages.ErrorMsg_ForeignKey, parms));
			} else if (colInfo.isComputed()) {
			    MessageDialog.openInformation(Display.getCurrent().getActiveShell(),
				    Messages.INFO_TITLE,
				    Messages.bind(Messages.ErrorMsg_Computed, colInfo.getName()));
			}
		    }
		}
	    }
	}
    }

    /**
     * Returns true whenever canMask allows the column, even if the user cancels the dialog; false
     * only when canMask refuses. The dialog is prefilled with colRule, which the drop path passes
     * as null, and on OK its rule replaces the column's current one.
     */
    public boolean checkAndApplyMaskingRule (MaskedColumnInfo info, MaskingRule rule,
	    String colName, ColumnMaskingRule colRule) {
	PublishedDataSource publishedDataSourceModel = ((PublishTableEditor) getEditor())
		.getDataSourceModel();

	if (canMask(info, rule, publishedDataSourceModel.getProject())) {
	    AddColumnMaskingRuleDialog dlg = new AddColumnMaskingRuleDialog(rule);
	    dlg.create();
	    dlg.init(colRule, colName);
	    int result = dlg.open();

	    // Both viewers are redrawn so the rule cell and the table's masked state show the new
	    // rule.
	    if (result == Window.OK) {
		info.setMMaskingRules(dlg.getColumnMaskingRule());

		viewerColumn.refresh();
		viewer.refresh();

		((PublishTableEditor) getEditor()).markDirty();
	    }
	    return true;
	} else {
	    return false;
	}
    }

    /**
     * Selection change event handler - Tables or Columns selection
     */
    @Override
    public void selectionChanged (SelectionChangedEvent event) {
	// Shared handler for both viewers; a PublishedTableInfo means the table viewer changed, a
	// MaskedColumnInfo means the column viewer did.
	ISelection sel = event.getSelection();

	if (sel instanceof IStructuredSelection) {
	    Object obj = ((IStructuredSelection) sel).getFirstElement();
	    if (obj instanceof PublishedTableInfo) {

		ICellModifier modifier = viewerColumn.getCellModifier();
		// The cast runs only if a ColumnsTableCellModifier is installed on the column viewer.
		if (modifier instanceof ColumnsTableCellModifier) {
		    ((ColumnsTableCellModifier) modifier).setTableInfo((PublishedTableInfo) obj);
		}

		// Preview and apply-defaults follow the selected table's published flag, while clear-mask
		// waits for a masked column to be selected.
		EList<MaskedColumnInfo> cols = ((PublishedTableInfo) obj).getMColumns();
		if (cols == null || cols.size() == 0) {

		    // A negative index means no row is selected, and the links keep their states.
		    int index = viewer.getTable().getSelectionIndex();
		    if (index >= 0) {
			boolean checked = ((PublishedTableInfo) obj).isPublished();
			if (checked) {
			    MaskerUtils.enableLink(lnkPreview);
			    MaskerUtils.enableLink(lnkApply);
			    MaskerUtils.disableLink(lnkClearMask);
			} else {
			    MaskerUtils.disableLink(lnkPreview);
			    MaskerUtils.disableLink(lnkApply);
			    MaskerUtils.disableLink(lnkClearMask);
			}
		    }
		} else {
		    int index = viewer.getTable().getSelectionIndex();
		    if (index >= 0) {

			boolean checked = ((PublishedTableInfo) obj).isPublished();
			if (checked) {
			    MaskerUtils.enableLink(lnkPreview);
			    MaskerUtils.enableLink(lnkApply);
			    MaskerUtils.disableLink(lnkClearMask);
			} else {
			    MaskerUtils.disableLink(lnkPreview);
			    MaskerUtils.disableLink(lnkApply);
			    MaskerUtils.disableLink(lnkClearMask);
			}

		    }

		}

		// check if the table-where-clause link is enabled
		String whereClause = ((PublishedTableInfo) obj).getWhereClause();
		// A clause of only spaces counts as empty, so clear-WHERE stays disabled for it.
		if (whereClause != null && whereClause.trim().length() > 0) {
		    MaskerUtils.enableLink(lnkClearWhere);
		} else {
		    MaskerUtils.disableLink(lnkClearWhere);
		}

		// An unpublished table has no columns, so the lower viewer shows nothing for it.
		viewerColumn.setInput(cols);
		viewerColumn.refresh();

		// The constraints view is updated only if it is open in the active page; it is looked up
		// by its view ID.
		IViewPart part = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
			.findView("com.lanronia.change.masker.ui.view.ConstraintsView");
		if (part instanceof ConstraintsView) {
		    ((ConstraintsView) part).updateViewFor(obj);
		}

	    } else if (obj instanceof MaskedColumnInfo) {
		// Clear-mask follows the masked state of the first selected column only.
		if (((MaskedColumnInfo) obj).isMasked()) {
		    MaskerUtils.enableLink(lnkClearMask);
		} else {
		    MaskerUtils.disableLink(lnkClearMask);
		}

	    }
	}
    }

    /*
     * This method is responsible for determining and returning the masking rule on a corresponding
     * column maintained in the tables tree besed on a specific constraint of the source column.
     */
    public String getMaskingRuleNameFromForeignKeyTable (MaskedColumnInfo source) {
	// Returns the display name of the rule on the referenced column, or the stored rule name when
	// that rule cannot be found, and "" when the source is not a foreign key, the referenced table
	// is not published or its column has no rule.
	String retRuleName = "";
	if (source.getMColumn().isForeignKey()) {
	    String foreignKeyColName = "";
	    String foreignKeyTableName = "";
	    EObject eObj = source.eContainer();
	    if (eObj instanceof PublishedTableInfo) {
		EList<ConstraintObjectModel> constraints = ((PublishedTableInfo) eObj)
			.getMConstraints();
		if (constraints != null) {
		    for (int i = 0; i < constraints.size(); i++) {
			if (constraints.get(i).getType().equals(ConstraintType.FKEY.getName())
				&& constraints.get(i).getValue()
					.equals(source.getMColumn().getName())) {
			    // The constraint value is the source column's own name, so the referenced table is
			    // searched below for a column with that same name.
			    foreignKeyColName = constraints.get(i).getValue();
			    foreignKeyTableName = constraints.get(i).getTableName();
			    break;
			}
		    }
		}
	    }
	    // lets navigate to corresponding table for this foreign
	    TableItem item = findTableItemFor(foreignKeyTableName, viewer.getTable().getItems());
	    if (item != null) {
		Object itemObj = item.getData();
		if (itemObj instanceof PublishedTableInfo
			&& ((PublishedTableInfo) itemObj).isPublished()) {
		    EList<MaskedColumnInfo> maskedCols = ((PublishedTableInfo) itemObj).getMColumns();
		    if (maskedCols != null && maskedCols.size() > 0) {
			for (int i = 0; i < maskedCols.size(); i++) {
			    // Example: ORDERS.CUST_ID references CUSTOMERS; if the published CUSTOMERS table
			    // has a CUST_ID column with a rule, that rule's display name is returned.
			    if (maskedCols.get(i).getMColumn().getName().equals(foreignKeyColName)) {
				ColumnMaskingRule fkMaskRule = maskedCols.get(i).getMMaskingRules();

				if (fkMaskRule != null) {
				    retRuleName = fkMaskRule.getMaskingRuleName();

				    MaskingRule fkRule = MaskerUtils.getMaskingRule(retRuleName);
				    if (fkRule != null) {
					retRuleName = fkRule.getDisplayName();
				    }
				}

				break;

			    }
			}
		    }
		}
	    }
	}
	return retRuleName;
    }

    /**
     * Appends one rule-less MaskedColumnInfo per column to the table and one ConstraintObjectModel
     * per key or check to constraints. It relies on columns preceding foreign keys in the
     * collection so each FK can flag its column. Any exception is logged, and whatever was
     * appended so far stays.
     */
    private void updateColumnInfo (PublishedTableInfo tableInfo,
	    EList<ConstraintObjectModel> constraints) {
	if (tableInfo == null) {
	    return;
	}

	String tableName = tableInfo.getMTable().getTableName();

	PublishedDataSource model = ((PublishTableEditor) getEditor()).getDataSourceModel();

	String databaseName = model.getDatabase();

	// Reconnects by identifier when no live connection is held, since checking a table can happen
	// before the load job has run.
	if (serverId == null || !serverId.isConnected()) {
	    serverId = ETDatasourceManager.getInstance().getServerIdentifier(
		    model.getServerIdentifier());
	}

	try {
	    Collection<ObjectRoot> col = getColumnsAndConstraints(serverId, tableName, databaseName);
	    if (col != null) {
		Iterator<ObjectRoot> iterCol = col.iterator();

		EMap<String, ColumnInfo> colMap = new BasicEMap<String, ColumnInfo>();

		while (iterCol.hasNext()) {
		    Object constrainObj = iterCol.next();
		    if (constrainObj instanceof Column) {
			String colName = ((Column) constrainObj).getName();
			// The size is narrowed to int through intValue, which keeps only the low 32 bits of
			// the long.
			long size = ((Column) constrainObj).getSize_();
			Datatype dType = ((Column) constrainObj).getDatatype();

			// -1 marks a column with no data type information.
			int dataType = -1;

			if (dType != null) {
			    dataType = dType.getBaseType_();
			}

			ColumnInfo cInfo = DtFactory.eINSTANCE.createColumnInfo();
			cInfo.setName(colName);
			cInfo.setDataType(dataType);
			cInfo.setSize(Long.valueOf(size).intValue());
			cInfo.setPrimaryKey(((Column) constrainObj).isPartOfPrimaryKey());
			cInfo.setComputed(((Column) constrainObj).isComputed());

			// Indexed by column name so a later foreign key entry can set the column's foreign key
			// flag.
			colMap.put(colName, cInfo);

			MaskedColumnInfo dmCol = MaskerFactory.eINSTANCE.createMaskedColumnInfo();
			dmCol.setMColumn(cInfo);

			tableInfo.getMColumns().add(dmCol);

			// Columns never become constraints.
			continue;
		    } else {
			ConstraintObjectModel conObj = MaskerFactory.eINSTANCE
				.createConstraintObjectModel();
			if (constrainObj instanceof PrimaryKeyIndex) {

			    PrimaryKeyIndex pkIndex = (PrimaryKeyIndex) constrainObj;

			    conObj.setName(pkIndex.getName());
			    conObj.setType(ConstraintType.PKEY.getName());

			    EList<IndexColumn> indCols = pkIndex.getColumns();
			    if (indCols != null && indCols.size() > 0) {
				// Primary key columns joined with ", ", for example "ID, REGION".
				String colVal = "";
				for (int i = 0; i < indCols.size(); i++) {
				    if (i > 0) {
					colVal = colVal + ", ";
				    }
				    colVal = colVal + indCols.get(i).getName();
				}
				conObj.setValue(colVal);

			    }
			} else if (constrainObj instanceof ForeignKey) {
			    ForeignKey fkIndex = (ForeignKey) constrainObj;

			    conObj.setName(fkIndex.getName());
			    conObj.setType(ConstraintType.FKEY.getName());

			    // Only the first foreign key column is recorded; the table name is the parent of
			    // the referenced primary or unique key.
			    EList<String> colNames = fkIndex.getForeignKeyColumns();
			    if (colNames != null && colNames.size() > 0) {
				conObj.setValue(colNames.get(0));
			    }
			    ObjectIdentifier pkId = fkIndex.getPrimaryUniqueKey();
			    if (pkId != null) {
				ObjectIdentifier parId = pkId.getParent();
				if (parId != null) {
				    conObj.setTableName(parId.getName());
				}
			    }

			    // Marks the referencing column, which canMask and the drop handler then treat as
			    // not maskable.
			    if (colNames != null && colNames.size() > 0) {
				ColumnInfo cInfo = colMap.get(colNames.get(0));
				if (cInfo != null) {
				    cInfo.setForeignKey(true);
				}
			    }
			} else if (constrainObj instanceof UniqueKeyIndex) {
			    UniqueKeyIndex uKey = (UniqueKeyIndex) constrainObj;

			    conObj.setName(uKey.getName());
			    conObj.setType(ConstraintType.UKEY.getName());

			    EList<IndexColumn> columns = uKey.getColumns();
			    if (columns != null && columns.size() > 0) {
				// Unique key columns joined with "," and no space, for example "A,B".
				String colStr = "";
				for (int i = 0; i < columns.size(); i++) {
				    if (i > 0) {
					colStr = colStr + ",";
				    }
				    colStr = colStr + columns.get(i).getName();
				}
				conObj.setValue(colStr);
			    }

			} else if (constrainObj instanceof CheckConstraint) {
			    CheckConstraint ckIndex = (CheckConstraint) constrainObj;

			    conObj.setName(ckIndex.getName());
			    conObj.setType(ConstraintType.CHECK.getName());

			    conObj.setValue(ckIndex.getCondition());
			}
			constraints.add(conObj);
		    }
		}
	    }
	} catch (Exception e) {
	    LOG.error(e);
	}
    }

    /**
     * Fills attributes of the objects in fkCol in place through a population built for sId and
     * fkId, and returns that same collection.
     */
    private Object getPopulatedObject (ServerIdentifier sId, ObjectIdentifier fkId, Collection fkCol) {
	DBPopulation population = PopulationManager.getDBPopulation(sId, fkId);
	population.populateExisting(fkCol, EnumPopulationType.ATTRIBUTES);
	return fkCol;
    }

    /**
     * Returns a table's primary keys, columns, foreign keys, unique keys and check constraints in
     * that order, which updateColumnInfo depends on. Cached metadata from the load is used when
     * present; otherwise the table is queried directly.
     */
    private Collection<ObjectRoot> getColumnsAndConstraints (ServerIdentifier sId, String tableName,
	    String databaseName) {
	Collection<ObjectRoot> retVal = new ArrayList<ObjectRoot>();
	if (objRootMap != null && objRootMap.containsKey(tableName)) {
	    ObjectRoot objRoot = objRootMap.get(tableName);
	    // A cached object that is not a Table yields an empty result.
	    if (objRoot != null && objRoot instanceof com.lanronia.dbobject.generic.Table) {
		com.lanronia.dbobject.generic.Table tbl = (com.lanronia.dbobject.generic.Table) objRoot;

		retVal.addAll(tbl.getPrimaryKeyConstraints());
		retVal.addAll(tbl.getColumns());
		retVal.addAll(tbl.getForeignKeyConstraints());
		retVal.addAll(tbl.getUniqueKeyConstraints());
		retVal.addAll(tbl.getCheckConstraints());

	    }
	} else {

	    ObjectIdentifier objId = GenericFactoryImpl.eINSTANCE.createObjectIdentifier();
	    // The database name is the catalog for SQL Server and Sybase and the schema for Oracle and
	    // DB2; other server types set neither.
	    if (sId.getServerType() == EnumServerType.SQLSERVER || sId.getServerType() == EnumServerType.SYBASE) {
		objId.setCatalog(databaseName);

	    } else if (sId.getServerType() == EnumServerType.ORACLE || sId.getServerType() == EnumServerType.DB2) {
		objId.setSchema(databaseName);
	    }

	    objId.setType_(EnumObjectType.TABLE);
	    objId.setName(tableName);

	    DBPopulation population = PopulationManager.getDBPopulation(sId, objId);

	    Filter filter = FilterFactory.create(objId);

	    // ATTRIBUTES_USED_BY fetches the table together with the objects it uses.
	    ExecutableCollection executableCol = population.populate(filter,
		    EnumPopulationType.ATTRIBUTES_USED_BY);

	    Collection populatedObjects = executableCol.executeCollection();

	    if (populatedObjects != null) {
		Iterator iterObjs = populatedObjects.iterator();

		// Only the first object returned is used, and it is cast to Table.
		if (iterObjs.hasNext()) {
		    com.lanronia.dbobject.generic.Table tbl = (com.lanronia.dbobject.generic.Table) iterObjs
			    .next();

		    // get primary keys
		    retVal.addAll(tbl.getPrimaryKeyConstraints());

		    // get columns
		    retVal.addAll(tbl.getColumns());

		    // Foreign keys get an extra attribute population pass before they are returned; the
		    // cached branch skips this pass.
		    Collection<ForeignKey> fkCol = tbl.getForeignKeyConstraints();
		    ObjectIdentifier fkId = GenericFactoryImpl.eINSTANCE.createObjectIdentifier();
		    fkId.setType_(EnumObjectType.FOREIGNKEY);
		    getPopulatedObject(sId, fkId, fkCol);

		    retVal.addAll(fkCol);
		    retVal.addAll(tbl.getUniqueKeyConstraints());
		    retVal.addAll(tbl.getCheckConstraints());
		}
	    }
	}
	return retVal;
    }

    @Override
    public void cellModified (boolean success, UIUtil.CellEditorType type, String id) {
	((PublishTableEditor) getEditor()).markDirty();
    }

    /**
     * One handler for every link on the page; the widget that fired the event decides the action.
     */
    @Override
    public void linkActivated (HyperlinkEvent e) {
	PublishedDataSource model = ((PublishTableEditor) getEditor()).getDataSourceModel();
	if (e.widget == lnkPreview) {
	    if (model != null) {
		String srcType = model.getSourceType();
		// File sources have a single table, so index 0 stands in for a table selection.
		int index = viewer.getTable().getSelectionIndex();
		if ("DSTypeFlatfile".equals(srcType)
			|| "DSTypeXML".equals(srcType)) {
		    index = 0;
		}
		if (index >= 0) {
		    PublishedTableInfo tblInfo = null;
		    EList<MaskedColumnInfo> columns = null;

		    if ("DSTypeDatabase".equals(srcType)) {
			ISelection sel = viewer.getSelection();
			if (sel instanceof IStructuredSelection) {
			    Object obj = ((IStructuredSelection) sel).getFirstElement();
			    if (obj instanceof PublishedTableInfo) {
				tblInfo = (PublishedTableInfo) obj;
				columns = ((PublishedTableInfo) obj).getMColumns();
			    }
			}
		    } else {
			tblInfo = model.getMTables().get(0);
			columns = model.getMTables().get(0).getMColumns();
		    }

		    final PublishedTableInfo tInfo = tblInfo;
		    final EList<MaskedColumnInfo> cols = columns;

		    final Display display = Display.getDefault();

		    // The busy title is cleared by makeFormNormal in the job's finally block.
		    makeFormBusy(Messages.GeneratePreview);

		    Job job = new Job(Messages.GeneratePreview) {
			@Override
			protected IStatus run (IProgressMonitor monitor) {

			    try {
				// Five work units: validation, engine handle, engine properties, unmasked rows,
				// masked rows.
				monitor.beginTask(Messages.GeneratePreview, 5);
				setName(Messages.ValidatingColumns);
				// The editor's validation of the columns runs on the job thread; an error is shown
				// on the UI thread and the preview stops.
				String errMsg = ((PublishTableEditor) getEditor()).validate(cols);
				if (errMsg != null && errMsg.length() > 0) {
				    display.syncExec(new Runnable() {
					@Override
					public void run () {
					    MessageDialog.openError(display.getActiveShell(),
						    Messages.INFO_TITLE, errMsg);

					    makeFormNormal();
					}
				    });
				    return Status.CANCEL_STATUS;
				}
				monitor.worked(1);
				if (cols != null) {
				    ServerHandle handle = EngineUtils.getDTEngineServerHandle();
				    monitor.worked(1);
				    // These stay empty if the engine properties or components cannot be read, and
				    // the preview then goes on with empty names.
				    String taskName = "";
				    String readerName = "";
				    String colMapName = "";
				    try {

					setName(Messages.GetEngineProps);
					final Properties props = EngineUtils.getServerProperties();

					// The engine task name comes from a server property chosen by the source type.
					if (props != null) {
					    if ("DSTypeDatabase".equals(srcType)) {
						taskName = (String) props
							.get("com.lanronia.dt.obfuscator.DataObfuscatorTaskName");
					    } else if ("DSTypeFlatfile".equals(srcType)) {
						taskName = (String) props
							.get("com.lanronia.dt.obfuscator.DataObfuscatorTaskNameFF");
					    } else if ("DSTypeXML".equals(srcType)) {
						taskName = (String) props
							.get("com.lanronia.dt.obfuscator.DataObfuscatorTaskNameXX");
					    }

					    if (taskName != null) {
						ComponentInfo[] comps = EngineUtils
							.getTaskComponents(taskName);
						if (comps != null) {
						    // Scans the task's components: the column map transformer supplies
						    // colMapName, and a JDBC, flat file or XML transformer whose name
						    // contains "Reader" supplies readerName; the last match of each wins.
						    for (int i = 0; i < comps.length; i++) {
							if (comps[i].getComponentType().equals(
								"ColumnMapTransformer")) { //$NON-NLS-N$
							    colMapName = comps[i].getComponentName();
							} else if (comps[i].getComponentType().equals(
								"JDBCTransformer")) { //$NON-NLS-N$
							    // assume it is reader
							    if (comps[i].getComponentName()
								    .indexOf("Reader") >= 0) {//$NON-NLS-N$
								readerName = comps[i].getComponentName();
							    }
							} else if (comps[i].getComponentType().equals(
								"FlatFileTransformer")) { //$NON-NLS-N$
							    // assume it is reader
							    if (comps[i].getComponentName()
								    .indexOf("Reader") >= 0) {//$NON-NLS-N$
								readerName = comps[i].getComponentName();
							    }
							} else if (comps[i].getComponentType().equals(
								"XMLTransformer")) { //$NON-NLS-N$
							    if (comps[i].getComponentName()
								    .indexOf("Reader") >= 0) {//$NON-NLS-N$
								readerName = comps[i].getComponentName();
							    }
							}
						    }
						}
					    }
					}
					monitor.worked(1);
				    } catch (Exception e1) {
					LOG.error(e1.getLocalizedMessage(), e1);
					// ignore
				    }

				    setName(Messages.GetUnMasked);

				    // Reader settings depend on the source: connection and query for databases,
				    // file layout for flat files, data and grammar files for XML.
				    Properties runProps = null;
				    if ("DSTypeDatabase".equals(srcType)) {
					runProps = getJDBCReaderRuntimeProperties(tInfo, readerName);
				    } else if ("DSTypeFlatfile".equals(srcType)) {
					runProps = getFFReaderRuntimeProperties(model.getDataSource(),
						readerName, cols);
				    } else if ("DSTypeXML".equals(srcType)) {
					runProps = getXMLReaderRuntimeProperties(model.getDataSource(),
						readerName, cols);
				    }

				    IPreferenceStore store = Activator.getDefault()
					    .getPreferenceStore();
				    // The reader's CHUNKSIZE is set from the "Preview_Rows" preference; with a
				    // reader named "Reader1" and a preference of 50 this adds "Reader1/CHUNKSIZE"
				    // = "50".
				    runProps.put(getTransformerPrefixedName(readerName, "CHUNKSIZE"),
					    (new StringBuilder()).append(
						    store.getInt("Preview_Rows"))
						    .toString());

				    // get the JDBC preview rows
				    final Rowset[] jdbcSavedRowset = getPreviewData(readerName,
					    taskName, handle, null, runProps);

				    monitor.worked(1);

				    // Second stage: the reader's rows are attached as input to the column map
				    // component together with the generated script, so the engine returns masked
				    // versions of the same rows.
				    setName(Messages.GetMasked);

				    // get the masked or ColumnMap preview rows
				    final Rowset[] colmapSavedRowset = getPreviewData(colMapName,
					    taskName, handle, jdbcSavedRowset,
					    getColumnMapRuntimeProperties(tInfo, colMapName));
				    monitor.worked(1);

				    // asyncExec lets the job finish without waiting for the dialog to close.
				    display.asyncExec(new Runnable() {
					@Override
					public void run () {
					    PreviewMaskedDataDialog dlg = new PreviewMaskedDataDialog(
						    cols, tInfo.getMTable().getTableName());
					    dlg.create();
					    dlg.init(jdbcSavedRowset, colmapSavedRowset);
					    dlg.open();
					}
				    });
				}
			    } catch (DTConsoleException e) {
				// The engine's detailed message is cut at the "StackTrace" marker, so only the
				// text before the trace is shown.
				String detMsg = e.getDetailedMessage();
				if (detMsg != null) {
				    int index = detMsg.indexOf("StackTrace");//no i18n
				    if (index >= 0) {
					detMsg = detMsg.substring(0, index);
				    }
				} else {
				    detMsg = e.getLocalizedMessage();
				}

				PublishTableEditor.showMessageDialog(Messages.INFO_TITLE, detMsg);
			    } finally {
				makeFormNormal();
			    }

			    return Status.OK_STATUS;
			};

		    };

		    job.schedule();
		}

	    }
	} else if (e.widget == lnkClearMask) {
	    // Clears the rule of every selected column row, resolving each selection index in the
	    // current column list; list indices match row indices here.
	    if (model != null) {
		String srcType = model.getSourceType();

		EList<MaskedColumnInfo> cols = null;

		int[] indexes = viewerColumn.getTable().getSelectionIndices();
		if (indexes != null && indexes.length > 0) {
		    for (int i = 0; i < indexes.length; i++) {
			int index = indexes[i];
			if (index >= 0) {

			    if ("DSTypeDatabase".equals(srcType)) {
				ISelection sel = viewer.getSelection();
				if (sel instanceof IStructuredSelection) {
				    Object obj = ((IStructuredSelection) sel).getFirstElement();
				    if (obj instanceof PublishedTableInfo) {
					cols = ((PublishedTableInfo) obj).getMColumns();
				    }
				}
			    } else {
				cols = model.getMTables().get(0).getMColumns();
			    }

			    if (cols != null && cols.size() > index) {
				MaskedColumnInfo mCol = cols.get(index);
				mCol.setMMaskingRules(null);

				if ("DSTypeDatabase".equals(srcType)) {

				    ISelection sel = viewer.getSelection();
				    if (sel instanceof IStructuredSelection) {
					Object obj = ((IStructuredSelection) sel).getFirstElement();
					if (obj instanceof PublishedTableInfo) {

					    // For databases, if the table is no longer masked while only masked tables
					    // are shown, the column viewer is emptied.
					    if (!((PublishedTableInfo) obj).isMasked() && isShowMaskedOnly()) {
						viewerColumn.setInput(new Object());
					    }
					}
				    }
				}

				viewerColumn.refresh();

				viewer.refresh();

				((PublishTableEditor) getEditor()).markDirty();
			    }
			}
		    }

		}
	    }
	} else if (e.widget == lnkApply) {
	    // Assigns the default rule configured for each column's JDBC type in the preferences.
	    if (model != null) {
		String srcType = model.getSourceType();

		EList<MaskedColumnInfo> cols = null;

		boolean isMasked = false;

		if ("DSTypeDatabase".equals(srcType)) {

		    ISelection sel = viewer.getSelection();
		    if (sel instanceof IStructuredSelection) {
			Object obj = ((IStructuredSelection) sel).getFirstElement();
			if (obj instanceof PublishedTableInfo) {
			    cols = ((PublishedTableInfo) obj).getMColumns();
			    isMasked = ((PublishedTableInfo) obj).isMasked();
			}
		    }
		} else {
		    cols = model.getMTables().get(0).getMColumns();

		    isMasked = model.getMTables().get(0).isMasked();
		}

		if (cols != null) {
		    IPreferenceStore store = Activator.getDefault().getPreferenceStore();

		    boolean applyForUnmasked = store
			    .getBoolean("Apply_For_Unmasked_Only");

		    boolean warnUser = store.getBoolean("Warn_on_Override");

		    boolean proceed = true;

		    // Confirmation is asked only when defaults may override existing rules, warnings are
		    // on and the table already has a rule; cancelling stops the whole apply.
		    if (applyForUnmasked == false && warnUser == true && isMasked == true) {
			proceed = MessageDialog.openConfirm(Display.getDefault().getActiveShell(),
				Messages.INFO_TITLE, Messages.OverrideMaskingRules);
		    }

		    if (proceed) {
			for (int i = 0; i < cols.size(); i++) {
			    MaskedColumnInfo col = cols.get(i);
			    ColumnInfo colInfo = col.getMColumn();

			    // With "Apply_For_Unmasked_Only" set, columns that already have a rule keep it.
			    if (applyForUnmasked == true && col.isMasked() == true) {
				continue;
			    }

			    // canMask is called with no rule, so it checks the column kind and the type for
			    // any rule, and may show a message for each refused column.
			    if (canMask(col, null, model.getProject())) {
				ColumnMaskingRule maskRule = getColumnMaskingRuleFromPreference(store,
					colInfo.getJDBCType());

				if (maskRule != null) {
				    EList<String> parmVals = maskRule.getMParameterValues();
				    MaskingRule rule = MaskerUtils.getMaskingRule(maskRule
					    .getMaskingRuleName());
				    if (rule != null) {
					EList<RuleParameter> parms = rule.getParameters();
					for (int j = 0; j < parms.size(); j++) {
					    // Column-type parameters take the column's name. Example: parameters
					    // [column, string] with values ["X", "abc"] on column CUSTNAME give
					    // ["CUSTNAME", "abc"]; with no values at all, the name is appended.
					    if (parms.get(j).isColumnType() && parmVals.size() > j) {
						parmVals.set(j, col.getMColumn().getName());
					    } else if (parms.get(j).isColumnType() && parmVals.size() == 0) {
						parmVals.add(col.getMColumn().getName());
					    }
					}
				    }
				    col.setMMaskingRules(maskRule);

				    ((PublishTableEditor) getEditor()).markDirty();
				}
			    }
			}

			viewerColumn.setInput(cols);
			viewerColumn.refresh();

			viewer.refresh();
		    }
		}
	    }
	} else if (e.widget == lnkSelectDependent) {
	    // Checks referenced tables until nothing changes: each pass walks every published table's
	    // foreign keys and checks each referenced table that is still unchecked, then counts
	    // again. Example: A references B and B references C; with only A checked, pass one checks
	    // B (and C if B's row comes after A's), and the next pass adds the rest, until a pass adds
	    // none.
	    TableItem[] items = viewer.getTable().getItems();
	    if (items != null) {
		TableItem[] checkedItems = getCheckedItems(items);

		int newCount = 0;
		while (checkedItems.length != newCount) {
		    newCount = checkedItems.length;

		    for (int i = 0; i < items.length; i++) {
			PublishedTableInfo tInfo = (PublishedTableInfo) items[i].getData();
			if (tInfo.isPublished()) {
			    Collection<ObjectRoot> constraints = getColumnsAndConstraints(serverId, tInfo
				    .getMTable().getTableName(), model.getDatabase());
			    if (constraints != null) {
				Iterator<ObjectRoot> iterCons = constraints.iterator();
				while (iterCons.hasNext()) {
				    Object obj = iterCons.next();
				    if (obj instanceof ForeignKey) {

					// The referenced table is the parent of the foreign key's primary or unique
					// key.
					String tableName = ((ForeignKey) obj).getPrimaryUniqueKey().getParent()
						.getName();

					TableItem item = findTableItemFor(tableName, items);

					if (item != null && !((PublishedTableInfo) item.getData()).isPublished()) {
					    handleCheckTableEvent(item);
					}
				    }
				}
			    }
			}
		    }

		    // get the new set of check items after a round of exploring dependent tables
		    checkedItems = getCheckedItems(viewer.getTable().getItems());
		}
		viewer.refresh();
	    }
	} else if (e.widget == lnkClearWhere) {
	    // Sets an empty clause on every selected table and marks the editor dirty once per table.
	    TableItem[] items = viewer.getTable().getSelection();
	    if (items != null) {
		for (int i = 0; i < items.length; i++) {
		    PublishedTableInfo tInfo = (PublishedTableInfo) items[i].getData();
		    tInfo.setWhereClause("");
		    ((PublishTableEditor) getEditor()).markDirty();
		}

		viewer.refresh();
	    }
	} else if (e.widget == lnkAll) {
	    // Checks every unchecked row; each one fetches its columns and constraints on the UI
	    // thread.
	    TableItem[] items = viewer.getTable().getItems();
	    if (items != null) {
		for (int i = 0; i < items.length; i++) {
		    Object obj = items[i].getData();
		    if (obj instanceof PublishedTableInfo) {
			if (!((PublishedTableInfo) obj).isPublished()) {
			    handleCheckTableEvent(items[i]);
			}
		    }
		}
		checkMarkTables();

		viewer.refresh();
	    }
	} else if (e.widget == lnkNone) {
	    // Unchecks every published row, which discards all their columns and rules.
	    TableItem[] items = viewer.getTable().getItems();
	    if (items != null) {
		for (int i = 0; i < items.length; i++) {
		    Object obj = items[i].getData();
		    if (obj instanceof PublishedTableInfo) {
			if (((PublishedTableInfo) obj).isPublished()) {
			    handleCheckTableEvent(items[i]);
			}
		    }
		}
	    }
	    checkMarkTables();

	    viewer.refresh();
	}

    }

    /**
     * Collects the rows whose table is published, in row order.
     */
    private TableItem[] getCheckedItems (TableItem[] items) {
	Vector<TableItem> retVal = new Vector<TableItem>();
	if (items != null) {
	    for (int i = 0; i < items.length; i++) {
		if (((PublishedTableInfo) items[i].getData()).isPublished()) {
		    retVal.add(items[i]);
		}
	    }
	}

	return retVal.toArray(new TableItem[0]);
    }

    /**
     * Returns the first row whose table name equals the given name exactly, or null.
     */
    private TableItem findTableItemFor (String tableName, TableItem[] items) {
	TableItem retVal = null;
	if (tableName != null && items != null) {
	    for (int i = 0; i < items.length; i++) {
		Object obj = items[i].getData();
		if (obj != null && obj instanceof PublishedTableInfo) {

		    String tblName = ((PublishedTableInfo) obj).getMTable().getTableName();

		    if (tblName != null && tblName.equals(tableName)) {
			retVal = items[i];
			break;
		    }
		}
	    }
	}
	return retVal;
    }

    /**
     * Generates the column map script and wraps it in the attachment XML. Example for one rule
     * with class a.b.Tx, method mask and one string parameter "x": imports java.sql and a.b,
     * declares "var mTx = new Packages.a.b.Tx(inputRowset1, DTComponent);", calls "mTx.mask( "x"
     * );", then "mTx.cleanup();".
     */
    private String getJavaScript (PublishedTableInfo tInfo, String colMapName) {
	String retVal = "";

	if (tInfo != null) {
	    retVal = retVal + "importPackage(Packages.java.sql);\n"; //$NON-NLS-N$

	    PublishedTableInfo pubTInfo = tInfo;
	    if (pubTInfo != null) {
		EList<MaskedColumnInfo> cols = pubTInfo.getMColumns();

		String varStatement = "";
		EList<String> lstTransformers = new BasicEList<String>();
		for (int i = 0; i < cols.size(); i++) {
		    ColumnMaskingRule maskRule = cols.get(i).getMMaskingRules();
		    if (maskRule != null) {
			MaskingRule rule = MaskerUtils.getMaskingRule(maskRule.getMaskingRuleName());
			if (rule != null) {
			    String className = rule.getTransformerClassName();

			    String trnfName = "";
			    String packName = "";
			    // The class name is split at its last dot; a name with no dot, or with its only
			    // dot at position 0, leaves both parts empty.
			    int index = className.lastIndexOf("."); //$NON-NLS-N$
			    if (index > 0) {
				trnfName = className.substring(index + 1);
				packName = className.substring(0, index);
			    }

			    // One import and one variable per simple class name, so several columns using the
			    // same transformer share one instance.
			    if (lstTransformers.indexOf(trnfName) < 0) {
				lstTransformers.add(trnfName);

				retVal = retVal + "importPackage(Packages." + packName + ");" + //$NON-NLS-N$
					"\n"; //$NON-NLS-N$
				varStatement = varStatement + "var m" + trnfName + //$NON-NLS-N$
					" = new Packages." + className + "(inputRowset1, DTComponent); " + //$NON-NLS-N$
					"\n"; //$NON-NLS-N$
			    }
			}
		    }
		}

		retVal = retVal + varStatement + "\n"; //$NON-NLS-N$

		// Second pass: one method call per masked column, in column order, on the shared instance.
		for (int i = 0; i < cols.size(); i++) {
		    ColumnMaskingRule maskRule = cols.get(i).getMMaskingRules();
		    if (maskRule != null) {
			MaskingRule rule = MaskerUtils.getMaskingRule(maskRule.getMaskingRuleName());
			if (rule != null) {
			    String className = rule.getTransformerClassName();

			    String trnfName = "";
			    int index = className.lastIndexOf("."); //$NON-NLS-N$
			    if (index > 0) {
				trnfName = className.substring(index + 1);
			    }

			    retVal = retVal + "m" + trnfName + "." + //$NON-NLS-N$
				    rule.getMethodToCall() + "( "; //$NON-NLS-N$

			    EList<RuleParameter> ruleParms = rule.getParameters();
			    EList<String> parmVals = maskRule.getMParameterValues();

			    for (int j = 0; j < ruleParms.size(); j++) {
				if (j > 0) {
				    retVal = retVal + ", "; //$NON-NLS-N$
				}

				String parmVal = "";
				// Missing parameter values become empty strings.
				if (parmVals.size() > j) {
				    parmVal = maskRule.getMParameterValues().get(j);
				}
				// String parameters are quoted and escaped, wrapped in new Array(...) when
				// array-typed; combo values are quoted; any other type is inserted as raw text,
				// such as a number.
				if (ruleParms.get(j).getParameterType().equalsIgnoreCase("string")) {//no i18n //$NON-NLS-N$
				    if (ruleParms.get(j).isArrayType()) {
					retVal = retVal + "new Array(\"" + escapeScriptString(parmVal) + "\"" + //$NON-NLS-N$
						")"; //$NON-NLS-N$
				    } else {
					retVal = retVal + "\"" + escapeScriptString(parmVal) + "\""; //$NON-NLS-N$ //$NON-NLS-N$
				    }
				} else if (ruleParms.get(j).getParameterType().equalsIgnoreCase("combo")) {
				    retVal = retVal + "\"" + escapeScriptString(parmVal) + "\""; //$NON-NLS-N$ //$NON-NLS-N$
				} else {
				    retVal = retVal + parmVal;
				}
			    }
			    retVal = retVal + " );" + "\n"; //$NON-NLS-N$ //$NON-NLS-N$
			}
		    }
		}

		// Each transformer is cleaned up once, after all calls.
		if (lstTransformers != null) {
		    for (int i = 0; i < lstTransformers.size(); i++) {
			retVal = retVal + "m" + lstTransformers.get(i) + //$NON-NLS-N$
				".cleanup();" + "\n"; //$NON-NLS-N$//$NON-NLS-N$
		    }
		}

	    }
	}
	
	//create XML CDATA Sections for use inside attachment xml
        Document doc = null;
        try {
           // The DOM document is built by loading the Xerces DocumentImpl class by name.
           doc = (Document)Class.forName("org.apache.xerces.dom.DocumentImpl").newInstance(); //$NON-NLS-N$
        } catch (Exception ex) {
            LOG.error(ex);
        }              
               
        Element rootElement = doc.createElement("ColumnMapAttachment");//no i18n
        rootElement.setAttribute("ComponentName", colMapName);//no i18n
        doc.appendChild(rootElement);
        // CDATA keeps script characters such as < and & unescaped inside the XML.
        CDATASection dataSec = doc.createCDATASection(retVal);
        rootElement.appendChild(dataSec);
        
        StringWriter writer = new StringWriter();
        OutputFormat of = new OutputFormat();
        // Indenting with preserved space keeps the script's line breaks inside the section.
        of.setIndenting(true);
        of.setPreserveSpace(true);            
        XMLSerializer xmlser = new XMLSerializer(writer, of);
        try {
            xmlser.serialize(doc);
        } catch (IOException io) {
            LOG.error(io);
        }
        String xmlDoc = writer.toString();        

		// The serializer's own declaration is swapped for one that carries the DOCTYPE and
		// internal subset.
		xmlDoc = insertDTD(xmlDoc, JS_DTD, "ColumnMapAttachment");//no i18n

		return xmlDoc;
	
    }
    
    /**
     * Escapes backslashes before quotes, so the backslashes added for quotes are not doubled
     * again: a"b\c becomes a\"b\\c. Null is returned unchanged.
     */
    private static String escapeScriptString (String value) {
	if (value == null) {
	    return value;
	}
	return value.replace("\\", "\\\\").replace("\"", "\\\""); //$NON-NLS-N$
    }

    /**
     * Removes a leading XML declaration (from "<?" through the first "?>") and puts a UTF-8
     * declaration and a DOCTYPE with the given internal subset in its place; -2 marks that no
     * declaration was found.
     */
    private static String insertDTD(String xmlDocument, String dtdInfo, String rootElement) {
        int startIndex = -2;
        int endIndex = -2;

        if (xmlDocument.startsWith("<?")) { //$NON-NLS-N$
            startIndex = 0;
            // With no closing "?>", indexOf gives -1, the end becomes 1, and only the first
            // character is removed.
            endIndex = xmlDocument.indexOf("?>") + 2;//no i18n
        }

        StringBuffer responseBuffer = new StringBuffer(xmlDocument);

        if ((startIndex != -2) && (endIndex != -2))
            responseBuffer.delete(startIndex, endIndex);

        StringBuffer dtd = new StringBuffer();

        dtd.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"); //no i18n

        dtd.append("<!DOCTYPE " + rootElement + " [ " + dtdInfo + "]>"); //no i18n
        responseBuffer.insert(0, dtd.toString());

        return responseBuffer.toString();
    }

    /**
     * Two properties for the column map component: the script attachment under JSCLASSNAME and
     * SCRIPT_TIMEOUT set to "0".
     */
    private Properties getColumnMapRuntimeProperties (PublishedTableInfo tInfo,
	    String transformerName) {
	Properties retVal = new Properties();

	retVal.put(getTransformerPrefixedName(transformerName, "JSCLASSNAME"), //$NON-NLS-N$
		getJavaScript(tInfo, transformerName));

	retVal.put(getTransformerPrefixedName(transformerName, "SCRIPT_TIMEOUT"), "0");//no i18n$ //$NON-NLS-N$//$NON-NLS-N$

	return retVal;
    }

    /**
     * Flat file reader settings; column names are joined with the file's column delimiter, so ID
     * and NAME with "," give "ID,NAME", and NOOFCOLS is 2. A source that is not a flat file yields
     * empty properties.
     */
    private Properties getFFReaderRuntimeProperties (AbstractDataSource ds, String transformerName,
	    EList<MaskedColumnInfo> columns) {
	Properties retVal = new Properties();
	if (ds instanceof FFDataSource) {
	    FFDataSource ffDs = (FFDataSource) ds;

	    if (columns != null) {
		String colNames = "";
		for (int i = 0; i < columns.size(); i++) {
		    if (i > 0) {
			colNames = colNames + ffDs.getColumnDelimiter();
		    }
		    colNames = colNames + columns.get(i).getMColumn().getName();
		}
		retVal.put(getTransformerPrefixedName(transformerName, "COL_NAMES"), //$NON-NLS-N$
			colNames);

		retVal.put(getTransformerPrefixedName(transformerName, "NOOFCOLS"), //$NON-NLS-N$
			(new StringBuilder()).append(columns.size()).toString());
	    }

	    retVal
		    .put(getTransformerPrefixedName(transformerName, "COLTERMINATOR"), ffDs.getColumnDelimiter()); //$NON-NLS-N$$//$NON-NLS-N$
	    retVal.put(getTransformerPrefixedName(transformerName, "DATAFILE"), ffDs.getFilePath()); //$NON-NLS-N$$//$NON-NLS-N$

	    retVal.put(getTransformerPrefixedName(transformerName, "ROWTERMINATOR"), ffDs.getRowDelimiter()); //$NON-NLS-N$$//$NON-NLS-N$

	    retVal.put(getTransformerPrefixedName(transformerName, "DATAFILEFORMAT"), ffDs.getFileFormat()); //$NON-NLS-N$$//$NON-NLS-N$

	    retVal.put(getTransformerPrefixedName(transformerName, "DATASOURCE"), (new StringBuilder()) //$NON-NLS-N$$//$NON-NLS-N$
		    .append(ffDs.isDelimited()).toString());

	    retVal.put(getTransformerPrefixedName(transformerName, "TRUNCATE_DATA"), (new StringBuilder()) //$NON-NLS-N$$//$NON-NLS-N$
		    .append(ffDs.isTruncateData()).toString());

	    retVal.put(getTransformerPrefixedName(transformerName, "STRING_DELIMITER"), ffDs.getTextEnclosure()); //$NON-NLS-N$$//$NON-NLS-N$

	}
	return retVal;
    }
    
    /**
     * XML reader settings: data file, grammar file path and grammar type; any other source yields
     * empty properties.
     */
    private Properties getXMLReaderRuntimeProperties (AbstractDataSource ds, String transformerName,
            EList<MaskedColumnInfo> columns) {
        Properties retVal = new Properties();
        if (ds instanceof XMLDataSource) {
            XMLDataSource xmlDs = (XMLDataSource) ds;

            retVal.put(getTransformerPrefixedName(transformerName, "DATAFILE"), xmlDs.getDataFile()); //$NON-NLS-N$
            // this is an XML file path!
            retVal.put(getTransformerPrefixedName(transformerName, "XMLGRAMMAR"), xmlDs.getGrammerFilePath()); //$NON-NLS-N$
            retVal.put(getTransformerPrefixedName(transformerName, "XMLGRAMMAR_TYPE"), xmlDs.getGrammerType()); //$NON-NLS-N$
        }
        return retVal;
    }

    /**
     * Database reader settings taken from the current connection and the selected table, with the
     * select query built by QueryBuilder. It needs serverId to be set.
     */
    private Properties getJDBCReaderRuntimeProperties (PublishedTableInfo tInfo,
	    String transformerName) {
	Properties retVal = new Properties();

	PublishedDataSource model = ((PublishTableEditor) getEditor()).getDataSourceModel();

	String dbType = serverId.getConnectionDef().getServerType().getClassName();
	// A server type class name of "SQLServer" is sent to the engine as "SQL2000"; other names pass
	// through unchanged.
	if(dbType!=null && dbType.equals("SQLServer")) {
		dbType = "SQL2000";
	}

	retVal.put(getTransformerPrefixedName(transformerName, "DATABASESERVER"), //$NON-NLS-N$
		dbType);

	retVal.put(getTransformerPrefixedName(transformerName, "SOURCEDATABASE"), //$NON-NLS-N$
		model.getDatabase());

	retVal.put(getTransformerPrefixedName(transformerName, "USER"), serverId.getUserName()); //$NON-NLS-N$$//$NON-NLS-N$

	retVal
		.put(getTransformerPrefixedName(transformerName, "PASSWORD"), serverId.getPassword()); //$NON-NLS-N$$//$NON-NLS-N$

	retVal.put(getTransformerPrefixedName(transformerName, "DRIVER"), serverId //$NON-NLS-N$$//$NON-NLS-N$
		.getConnectionDef().getDriverClassName());

	retVal.put(getTransformerPrefixedName(transformerName, "URL"), serverId.getConnectionDef() //$NON-NLS-N$$//$NON-NLS-N$
		.getDriverUrl());

	retVal
		.put(getTransformerPrefixedName(transformerName, "TABLENAME"), tInfo.getMTable().getTableName()); //$NON-NLS-N$$//$NON-NLS-N$

	retVal.put(getTransformerPrefixedName(transformerName, "IS_STORED_PROCEDURE"), "false"); //$NON-NLS-N$$//$N
	
	retVal.put(getTransformerPrefixedName(transformerName, "IGNORE_PREPOST_ERRORS"), "false"); //$NON-NLS-N$$//$NON-NLS-N$
	
	 retVal.put(getTransformerPrefixedName(transformerName, "CASE_SENSITIVE"), "TRUE");
      
	retVal
		.put(getTransformerPrefixedName(transformerName, "SELECTQUERY"), QueryBuilder.prepareSelectQuery1(tInfo)); //$NON-NLS-N$$//$NON-NLS-N$

	return retVal;
    }

    /**
     * Joins component and property with a slash, for example "Reader1" and "URL" give
     * "Reader1/URL"; getPreviewData forwards only keys that start with the component name.
     */
    private String getTransformerPrefixedName (String transformerName, String propName) {
	return (new StringBuilder()).append(transformerName).append("/").append(propName).toString(); //$NON-NLS-N$$//$NON-NLS-N$
    }

    /**
     * Builds a version-2 stage execution request for one task component, attaches any input
     * rowsets, adds that component's runtime properties and returns the rowsets the engine sends
     * back.
     */
    private Rowset[] getPreviewData (String selectedTransformer, String taskName, ServerHandle handle,
	    Rowset[] savedRowset, Properties runtimeProps) throws DTConsoleException {

	Rowset[] retVal = null;

	try {
	    PreviewAccessor pa = new PreviewAccessor();
	    PreviewRequestDataObject prqdo = new PreviewRequestDataObject();

	    prqdo.setVersion(2);
	    prqdo.addProperty(PreviewRequestDataObject.COMMAND,
		    PreviewRequestDataObject.STAGE_EXECUTION_CMD);
	    prqdo.addProperty(PreviewRequestDataObject.TASK_NAME, taskName);
	    if (selectedTransformer != null && selectedTransformer.length() > 0) {
		prqdo.addProperty(PreviewRequestDataObject.COMPONENT_NAME, selectedTransformer);
	    }

	    // When rowsets are supplied, they go into the request as an attachment, and each one is
	    // then addressed to this component.
	    if (savedRowset != null) {

		DTTaskAttachmentInfo attachInfo = null;
		try {
		    attachInfo = Rowset.getAsAttachment(savedRowset);
		} catch (Exception e) {
		    throw new DTConsoleException(e);
		}
		prqdo.addAttachment(attachInfo);

		for (int i = 0; i < savedRowset.length; i++) {
		    savedRowset[i].setToComponent(selectedTransformer);
		}
	    }

	    Enumeration<Object> keys = runtimeProps.keys();
	    while (keys.hasMoreElements()) {
		String key = (String) keys.nextElement();
		String value = runtimeProps.getProperty(key);
		// A plain prefix test: keys of other components are skipped, though a name such as
		// "Reader" would also match keys of "Reader2".
		if (key.startsWith(selectedTransformer)) {
		    prqdo.addProperty(key, value);
		}
	    }

	    // A fresh engine handle is fetched here and replaces the one passed in.
	    handle = EngineUtils.getDTEngineServerHandle();
	    PreviewResponseDataObject prsdo = pa.getPreviewData(handle, prqdo);
	    retVal = prsdo.getPreviewRowsetData();
	} catch (DTConsoleException e) {
	    throw e;
	}

	return retVal;
    }

    /**
     * A primary key column may always be masked; any other column only if it is neither a foreign
     * key nor computed. Allowed columns must then pass the data type check for the rule, which
     * shows a message when it fails. Example: a computed primary key passes the first test; a
     * plain foreign key fails with no message from here.
     */
    private boolean canMask (MaskedColumnInfo col, MaskingRule rule, String project) {
	boolean retVal = false;
	if (col != null) {
	    ColumnInfo colInfo = col.getMColumn();
	    if (colInfo != null) {
		retVal = colInfo.isPrimaryKey()
			|| (!colInfo.isForeignKey() && !colInfo.isComputed());
		if (retVal == true) {
		    String datatype = colInfo.getJDBCType();
		    if (MaskerUtils.isValidDataTypeForMasking(rule, datatype, col, project) == false) {
			retVal = false;
			MessageDialog.openInformation(Display.getCurrent().getActiveShell(),
				Messages.INFO_TITLE, Messages.bind(Messages.ErrorMsg_NotValidType,
					datatype));
		    }
		}
	    }
	}

	return retVal;
    }

    /**
     * Parses the "Default_Rules" preference on each call and returns the rule of the first entry
     * whose data type equals the given type, ignoring case, or null.
     */
    private ColumnMaskingRule getColumnMaskingRuleFromPreference (IPreferenceStore store,
	    String dataType) {
	ColumnMaskingRule colRule = null;
	if (dataType != null && store != null) {
	    String prefVal = store.getString("Default_Rules");
	    Vector<DefaultMaskingRule> maskingRules = MaskerUtils.interpretRules(prefVal);
	    if (maskingRules != null) {
		for (int i = 0; i < maskingRules.size(); i++) {
		    String dType = maskingRules.get(i).getDataType();
		    if (dataType.equalsIgnoreCase(dType)) {
			colRule = maskingRules.get(i).getMaskingRule();
			break;
		    }
		}
	    }
	}
	return colRule;
    }

    @Override
    public void linkEntered (HyperlinkEvent e) {
    }

    @Override
    public void linkExited (HyperlinkEvent e) {
    }

    @Override
    public void setActive (boolean active) {
	// Activation is ignored until the form content exists, because handleComboSelectionChange
	// needs the viewers.
	if (getManagedForm() != null) {
	    super.setActive(active);
	    if (active) {
		// Every activation reloads or refreshes; the tablesLoad check keeps a second activation
		// from starting a second load.
		handleComboSelectionChange();
	    }
	}
    }

    private class ColumnMaskRuleEditListener extends MouseAdapter {
	/**
	 * Opens the rule selection wizard for the column under the pointer; computed and foreign key
	 * columns are skipped because they cannot be masked.
	 */
	public void mouseUp (MouseEvent e) {
	    Object obj = viewerColumn.getElementAt(e.y);
	    if (obj instanceof MaskedColumnInfo) {
		MaskedColumnInfo colInfo = (MaskedColumnInfo) obj;
		ColumnInfo column = colInfo.getMColumn();
		if (column.isComputed() || column.isForeignKey()) {
		    return;
		}
		// build the qualified table name shown in the rule selection wizard
		String tableName = serverId != null ? serverId.getHostName() + "."
			+ ((PublishTableEditor) getEditor()).getDataSourceModel().getDatabase() : "";

		ISelection sel = viewer.getSelection();
		if (!sel.isEmpty()) {
		    Object selObj = ((IStructuredSelection) sel).getFirstElement();
		    if (selObj instanceof PublishedTableInfo) {
			// Gives a name such as "host1.sales.ORDERS"; without a connection only the table name
			// is used.
			tableName = (tableName.length() > 0 ? tableName + "." : "")
				+ ((PublishedTableInfo) selObj).getMTable().getTableName();
		    }
		}

		PublishedDataSource dataSource = ((PublishTableEditor) getEditor())
			.getDataSourceModel();
		MaskingRuleSelectionWizard wizard = new MaskingRuleSelectionWizard(dataSource
			.getProject());
		wizard.init(colInfo, tableName);
		WizardDialogWithOK dlg = new WizardDialogWithOK(Display.getCurrent().getActiveShell(),
			wizard);
		int result = dlg.open();
		if (result == Window.OK) {
		    // After OK both viewers are redrawn so the rule and the table's masked state show, and
		    // the editor is marked dirty.
		    wizard.getMaskedColumnInfo();
		    viewerColumn.refresh();
		    viewer.refresh();

		    ((PublishTableEditor) getEditor()).markDirty();
		}
	    }

	}
    }

    private class WhereClauseEditListener extends MouseAdapter {
	/**
	 * Opens the WHERE clause dialog for the table under the pointer; unpublished tables are
	 * ignored.
	 */
	public void mouseUp (MouseEvent e) {
	    Object obj = viewer.getElementAt(e.y);
	    if (obj instanceof PublishedTableInfo) {
		PublishedTableInfo colInfo = (PublishedTableInfo) obj;
		if (!colInfo.isPublished()) {
		    return;
		}

		WhereClauseDialog dlg = new WhereClauseDialog(colInfo);
		dlg.create();

		dlg.init(colInfo.getWhereClause());
		int result = dlg.open();
		if (result == Window.OK) {
		    String oldClause = colInfo.getWhereClause();
		    String newClause = dlg.getWhereClause();
		    // The model is updated and marked dirty only when the dialog returns a clause that
		    // differs from the old one.
		    if (newClause != null && !newClause.equals(oldClause)) {
			colInfo.setWhereClause(dlg.getWhereClause());

			viewer.refresh();
			((PublishTableEditor) getEditor()).markDirty();
		    }

		}
	    }

	}
    }

    /**
     * @return - true if the radio button for showing only masked tables is selected, false otherwise.
     */
    public boolean isShowMaskedOnly () {
	// The content provider and the clear-mask branch of linkActivated use this to filter the
	// tables shown.
	return rdbShowMasked.getSelection();
    }

    @Override
    public void widgetDefaultSelected (SelectionEvent e) {
    }

    @Override
    public void widgetSelected (SelectionEvent e) {
	// SWT sends a selection event to the radio that turns off as well as to the one that turns on,
	// so one switch runs this twice; each run refreshes the filtered tables, empties the column
	// viewer and resets the counter.
	if (e.widget == rdbShowAll) {
	    viewer.refresh();
	    viewerColumn.setInput(new Object());
	    viewerColumn.refresh();
	    checkMarkTables();
	} else if (e.widget == rdbShowMasked) {
	    viewer.refresh();
	    viewerColumn.setInput(new Object());
	    viewerColumn.refresh();
	    checkMarkTables();
	}
    }

    /**
     * Writes "checked/shown" into the first column header, for example "3/10"; it counts only the
     * rows currently shown, so with the masked-only filter the total can be smaller. It can enable
     * select-dependent but never disables it.
     */
    private void checkMarkTables () {
	PublishedDataSource model = ((PublishTableEditor) getEditor()).getDataSourceModel();
	EList<PublishedTableInfo> tables = model.getMTables();
	if (tables != null) {
	    int checkedCount = 0;

	    boolean anyPublished = false;
	    TableItem[] items = viewer.getTable().getItems();
	    for (int j = 0; j < items.length; j++) {
		Object obj = items[j].getData();
		if (obj instanceof PublishedTableInfo) {
		    PublishedTableInfo info = (PublishedTableInfo) obj;
		    if (info.isPublished()) {
			anyPublished = true;
			checkedCount++;
		    }
		}
	    }
	    if (anyPublished) {
		MaskerUtils.enableLink(lnkSelectDependent);
	    }

	    viewer.getTable().getColumn(0).setText(
		    (new StringBuilder()).append(checkedCount).append("/").append(items.length).toString()); //$NON-NLS-N$

	}
    }

    @Override
    public void mouseDoubleClick (MouseEvent e) {
	// ignore
    }

    @Override
    public void mouseDown (MouseEvent e) {
	Point pt = new Point(e.x, e.y);
	// getItem(Point) returns null when the click is below the last row.
	TableItem item = viewer.getTable().getItem(pt);
	if (item != null) {
	    for (int i = 0; i < COLUMNS.length; i++) {
		// The row can be disposed by a refresh from an earlier step of this same click.
		if (!item.isDisposed()) {
		    Rectangle rect = item.getBounds(i);
		    if (rect.contains(pt)) {

			boolean allowEdit = false;
			// Only column 0, the publish counter column, toggles the publish flag.
			if (i == 0) {
			    allowEdit = true;
			}

			if (allowEdit) {
			    handleCheckTableEvent(item);
			    checkMarkTables();
			    viewer.refresh();
			}

		    }
		}
	    }
	}
    }

    @Override
    public void mouseUp (MouseEvent e) {
	// ignore
    }

    /**
     * Queued on the UI thread so it can be called from job threads; restores the title that
     * makeFormBusy replaced.
     */
    private void makeFormNormal () {
	Display.getDefault().asyncExec(new Runnable() {
	    @Override
	    public void run () {
		getManagedForm().getForm().getForm().setBusy(false);
		getManagedForm().getForm().setText(Messages.PublishPage_TABLES_TITLE_LABEL);
	    }
	});
    }

    /**
     * Queued on the UI thread so the background jobs can call it; shows the busy indicator and
     * puts the job message in the title.
     */
    private void makeFormBusy (final String msg) {
	Display.getDefault().asyncExec(new Runnable() {
	    @Override
	    public void run () {
		getManagedForm().getForm().getForm().setBusy(true);
		getManagedForm().getForm().getForm().setText(msg);
	    }
	});
    }

}
