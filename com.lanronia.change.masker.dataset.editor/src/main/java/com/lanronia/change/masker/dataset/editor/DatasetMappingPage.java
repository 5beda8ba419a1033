/*
 * Edits the table and column mappings of a data set job in a form page with two viewers: the upper
 * one lists one table mapping per published source table, and the lower one lists the column
 * mappings of the selected table. populatePage builds any missing table mappings from the job's
 * published data source and feeds the upper viewer. Selecting a table builds its column mappings
 * on demand, fills the target-table combo and points the constraints view at that table. Checking
 * a table maps it to a target table of the same name and its columns to same-named target columns,
 * while unchecking clears those targets. Target table names come either from the target server,
 * through a static cache shared by every instance of this page, or from the data file property of
 * a file target. They are loaded on a background job each time the page becomes active.
 */
package com.lanronia.change.masker.dataset.editor;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.page.ChangeJobBasePage;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.ui.table.AbstractCellModifier;
import com.lanronia.change.common.ui.util.UIUtil;
import com.lanronia.change.dt.emf.model.shared.dt.AbstractDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.FFDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.XMLDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.ConstraintObjectModel;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskedColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedTableInfo;
import com.lanronia.change.masker.dataset.editor.utils.DatasetUtils;
import com.lanronia.change.masker.emf.job.model.dataset.DataSetJob;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.ColumnMapping;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.ConstraintObject;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.DatabaseMapping;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.MappingFactory;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.TableMapping;
import com.lanronia.change.masker.ui.model.PublishedDatasourceIdentifier;
import com.lanronia.change.masker.ui.utils.MaskerUtils;
import com.lanronia.change.masker.ui.views.ConstraintsView;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.Column;
import com.lanronia.dbobject.generic.ObjectRoot;
import com.lanronia.dbobject.generic.Table;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.Section;

public class DatasetMappingPage extends ChangeJobBasePage implements IPropertyChangeListener, ISelectionChangedListener, AbstractCellModifier.ICellModifierListener, IHyperlinkListener, MouseListener
{

	/**
	 * Identifier handed to the base page constructor as this page's id.
	 */
	public static final String PAGE_ID = "com.lanronia.change.masker.dataset.editor.DatasetMappingPage";
	private static final Logger LOG = Logger.getLogger(DatasetMappingPage.class);
	/**
	 * Table viewer to display the table mappings
	 */
	private TableViewer tableViewer = null;
	/**
	 * to display the column mappings of the selected table
	 */
	private TableViewer columnViewer = null;

	private ImageHyperlink lnkTableCheckAll = null;
	private ImageHyperlink lnkTableUnCheckAll = null;
	/**
	 * Set once the target-table combo has been filled; getTargetTables resets it when the target
	 * server or database changes, so populateTargetTables refills the combo on the next table
	 * selection.
	 */
	private boolean targetTablesPopulated = false;

	/**
	 * Target tables of the last loaded server and database, keyed by table name; being static, all
	 * pages share this one cache, and getSchema and getTargetColumns read it without a new query.
	 */
	private static Hashtable<String, ObjectRoot> objRootMap = new Hashtable<String, ObjectRoot>();
	/**
	 * Together with savedTargetServerId, names the server and database whose tables objRootMap
	 * holds; a different pair clears the cache in getTargetTables.
	 */
	private static String savedTargetDatabase = null;
	private static String savedTargetServerId = null;
	/**
	 * The server and database this page last loaded its target tables from. Only a change of
	 * these unchecks the tables of this page.
	 */
	private String pageTargetServerId = null;
	private String pageTargetDatabase = null;

	/**
	 * Width in pixels of the name and type columns; the icon column, and in the tables viewer also
	 * the percent column, use P_ICON_WIDTH instead.
	 */
	private static final int P_DEFAULT_COLUMN_WIDTH = 170;
	private static final int P_ICON_WIDTH = 40;

	static final String P_PERCENTROWS = Messages.PublishPage_PERCENTROWS;

	static final String P_SOURCETABLENAME = Messages.PublishPage_SOURCE_TABLENAME;
	static final String P_TARGETTABLENAME = Messages.PublishPage_TARGET_TABLENAME;

	static final String P_SOURCECOLNAME = Messages.PublishPage_SOURCE_COLNAME;
	static final String P_SOURCEDATATYPE = Messages.PublishPage_SOURCE_DATATYPE;
	static final String P_TARGETCOLNAME = Messages.PublishPage_TARGET_COLNAME;
	static final String P_TARGETDATATYPE = Messages.PublishPage_TARGET_DATATYPE;

	static final String P_ICON = "";

	/**
	 * Column order of the tables viewer: index 0 shows the checked count, 1 and 2 get the source
	 * and target location as their headers, and 2 carries the target-table combo, so the cell
	 * editor array in createTable must follow this order.
	 */
	static final String TABLECOLUMNS[] =    { P_ICON, P_SOURCETABLENAME, P_TARGETTABLENAME, P_PERCENTROWS };
	/**
	 * Column order of the columns viewer; index 3 carries the target-column combo that
	 * populateTargetColumns fills.
	 */
	static final String COLCOLUMNS[] =    { P_ICON, P_SOURCECOLNAME, P_SOURCEDATATYPE, P_TARGETCOLNAME };


	public DatasetMappingPage()
	{
		this(null);
	}

	public DatasetMappingPage(ChangeEditor editor)
	{
		super(editor, PAGE_ID, "DataSetMapping");
	}

	@Override
	protected void createFormContent(IManagedForm managedForm)
	{
		FormToolkit toolkit = managedForm.getToolkit();
		managedForm.getForm().getBody().setLayout(new GridLayout());

		String title = Messages.PublishPage_MAPPING_TITLE_LABEL;
		managedForm.getForm().setText(title);
		managedForm.getForm().setImage(getEditor().getTitleImage());
		Composite composite = toolkit.createComposite(managedForm.getForm().getBody());
		composite.setLayout(new GridLayout());
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		// Both sections must exist before populatePage runs, since it writes the headers and the
		// input of tableViewer.
		createTablesSection(composite, managedForm);
		createColumnsSection(composite, managedForm);
		// Initialize the page values.
		populatePage();
	}

	/**
	 * update the source table name painted in the table column header
	 */
	private void updateSourceTableColumnName(PublishedDataSource model)
	{
		DataSetJob job = (DataSetJob) getChangeJob();
		if (job == null)
			return;

		String srcHost = "";
		String srcDBName = "";
		// A database source adapts to ServerIdentifier and shows its host plus the first database
		// mapping's source database; any other source shows the published data source's name
		// alone.
		ServerIdentifier srcId = (ServerIdentifier) ((ChangeJobItem) job.getSourceItem()).adapt(ServerIdentifier.class);
		if (srcId != null)
		{
			srcHost = srcId.getHostName();
			DatabaseMapping dbMapping = job.getDatabaseMappings().get(0);
				srcDBName = dbMapping.getSourceDatabaseName();
		}
		else
		{
			PublishedDataSource ffID = (PublishedDataSource) ((ChangeJobItem) job.getSourceItem()).adapt(PublishedDatasourceIdentifier.class);
			if (ffID != null)
			{
				srcHost = ffID.getName();
			}
		}
		// Builds host or host.database, e.g. host srv1 with database sales gives srv1.sales; a
		// database without host gives text that starts with a dot, and if both are empty the
		// header keeps its old text.
		String str = "";
		if (srcHost != null && srcHost.length() > 0)
			str = srcHost;
		if (srcDBName != null && srcDBName.length() > 0)
			str += "." + srcDBName;

		if (str != null && str.length() > 0)
			tableViewer.getTable().getColumn(1).setText(str);

	}

	/**
	 * Works like updateSourceTableColumnName but for the header of column 2 and the first target
	 * item; a file target shows the name of its flat-file or XML data source, tried in that order.
	 */
	private void updateTargetTableColumnName(PublishedDataSource model)
	{
		DataSetJob job = (DataSetJob) getChangeJob();
		if (job == null)
			return;

		// Only the first target item is consulted, as in the other target lookups of this page.
		ChangeJobItem<?> chItem = (ChangeJobItem<?>) job.getTargetItems().get(0);

		String srcHost = "";
		String srcDBName = "";
		ServerIdentifier srcId = (ServerIdentifier) chItem.adapt(ServerIdentifier.class);
		if (srcId != null)
		{
			srcHost = srcId.getHostName();
			DatabaseMapping dbMapping = job.getDatabaseMappings().get(0);
			srcDBName = dbMapping.getTargetDatabaseName();
		}
		else
		{
			Object ffID = chItem.adapt(com.lanronia.change.masker.datasources.FlatFileIdentifier.class);
			if (ffID==null)
				 ffID = chItem.adapt(com.lanronia.change.masker.datasources.XMLFileIdentifier.class);
			
			if (ffID != null && ffID instanceof AbstractDataSource)
			{
				srcHost = ((AbstractDataSource)ffID).getName();
			}

		}
		String str = "";
		if (srcHost != null && srcHost.length() > 0)
			str = srcHost;
		if (srcDBName != null && srcDBName.length() > 0)
			str += "." + srcDBName;

		if (str != null && str.length() > 0)
			tableViewer.getTable().getColumn(2).setText(str);

	}

	/**
	 * For a file target, points the single table mapping at the data file. A database target
	 * leaves the target table as it is, and so does a source without table mappings.
	 */
	private void updateTargetTableDetailsIfPossible()
	{
		DataSetJob job = (DataSetJob) getChangeJob();
		if (job == null)
			return;
		ChangeJobItem<?> chItem = (ChangeJobItem<?>) job.getTargetItems().get(0);

		EList<com.lanronia.change.masker.emf.job.model.dataset.mapping.TableMapping> tblMappings;
		
		// Only the first database mapping is read, and a file source has at most one table
		// mapping, so index 0 is the file's table.
		DatabaseMapping map = job.getDatabaseMappings().get(0);
		tblMappings = map.getTableMappings();
		// A source without tables has no table mapping, so there is nothing to point or enable.
		if (tblMappings.size() == 0)
			return;
		// The flat-file identifier is tried first and the XML one only when that yields nothing;
		// either way the single table mapping takes the DATAFILE property as its target table
		// name.
		Object ffID = chItem.adapt(com.lanronia.change.masker.datasources.FlatFileIdentifier.class);
		if (ffID==null)
		{
			ffID = chItem.adapt(com.lanronia.change.masker.datasources.XMLFileIdentifier.class);
			if (ffID!=null)
			{
				 XMLDataSource src = (XMLDataSource)ffID;
				// For files, the target table is the data file.
				tblMappings.get(0).setTargetTableName(src.getMProperties().get("DATAFILE"));

			}
		}
		else
		{
			 FFDataSource src = (FFDataSource)ffID;
			// For files, the target table is the data file.
			tblMappings.get(0).setTargetTableName(src.getMProperties().get("DATAFILE"));

		}

		// When the source is a published data source, getColumnMappings builds the column mappings
		// if needed and all of them are enabled, so every column of the file starts checked.
		ChangeJobItem<?> srcItem = ((ChangeJobItem<?>) job.getSourceItem());
		Object src = srcItem.adapt(PublishedDatasourceIdentifier.class);
		
		if (src != null)
		{
			// Enable all column mappings of the single file table.
			EList<ColumnMapping> columnMapping = getColumnMappings(tblMappings.get(0));
			if (columnMapping != null && columnMapping.size() > 0)
			{
				for (int j = 0; j < columnMapping.size(); j++)
				{
					columnMapping.get(j).setMustNotBeMapped(false);
				}
			}
		}
		
	}
	
	
	/**
	 * Builds table mappings only when the first database mapping has none, then shows them; an
	 * existing list is shown unchanged. Returns at once when there is no job or no published data
	 * source.
	 */
	private void populatePage()
	{

		DataSetJob job = (DataSetJob) getChangeJob();
		if (job == null)
			return;

		PublishedDataSource model = job.getPublishedDatasource();
		if (model == null)
			return;

		// Set the source and target table column header labels
		updateSourceTableColumnName(model);
		updateTargetTableColumnName(model);

		// New mappings go into the live list of the first database mapping, so the job model
		// changes as soon as the page is populated.
		DatabaseMapping dbMapping = job.getDatabaseMappings().get(0);
		EList<TableMapping> tableMappings = dbMapping.getTableMappings();
		// A database source gets one unchecked mapping per published table, in the published
		// order.
		if (model.getSourceType().equals("DSTypeDatabase"))
		{
			boolean setSchema = false;
			ServerIdentifier srcId = (ServerIdentifier) ((ChangeJobItem) job.getSourceItem()).adapt(ServerIdentifier.class);
			if (srcId != null)
			{
				// Only SQL Server and Sybase sources record the source table schema on the
				// mapping.
				if (srcId.getServerType().equals(EnumServerType.SQLSERVER) ||
					srcId.getServerType().equals(EnumServerType.SYBASE))
				{
					setSchema = true;
				}
			}
			if (tableMappings == null || tableMappings.size() == 0)
			{
				EList<PublishedTableInfo> tables = model.getMTables();
				if (tables != null)
				{
					for(int i = 0; i < tables.size(); i++)
					{
						// Tables that are not marked published get no mapping at all.
						if ( tables.get(i).isPublished())
						{
							TableMapping mapping = MappingFactory.eINSTANCE.createTableMapping();
							mapping.setDatabaseMapping(dbMapping);
							mapping.setSourceTableName(tables.get(i).getMTable().getTableName());
							if (setSchema)
								mapping.setSourceTableSchema(tables.get(i).getMTable().getTableSchema());
							// New mappings start without target and marked mustNotBeMapped, so the
							// user checks each table; the published constraints are copied in and
							// TABLENAME and OWNER are stored as source properties.
							clearTableMapping(mapping);
							
							mapping.setMustNotBeMapped(true);
							EList<ConstraintObjectModel> constraints = tables.get(i).getMConstraints();
							if (constraints != null)
							{
								for(int j=0;j<constraints.size();j++)
								{
									ConstraintObject conObj = MappingFactory.eINSTANCE.createConstraintObject();
									conObj.setName(constraints.get(j).getName());
									conObj.setType(constraints.get(j).getType());
									conObj.setValue(constraints.get(j).getValue());
									conObj.setTableName(constraints.get(j).getTableName());
									mapping.getSourceConstraints().add(conObj);
								}
							}
							mapping.getSourceProperties().put("TABLENAME",tables.get(i).getMTable().getTableName());
							mapping.getSourceProperties().put("OWNER",tables.get(i).getMTable().getTableSchema());
							tableMappings.add(mapping);
						}
					}
				}
			}
		}
		else if (model.getSourceType().equals("DSTypeFlatfile") || model.getSourceType().equals("DSTypeXML"))
		{
			// A flat-file or XML source yields one checked mapping built from the first published
			// table, which updateTargetTableDetailsIfPossible then points at the target file.
			if (tableMappings == null || tableMappings.size() == 0)
			{
				EList<PublishedTableInfo> tables = model.getMTables();
				if (tables != null && tables.size()>0)
				{
					// flat file has only one table
					TableMapping mapping = MappingFactory.eINSTANCE.createTableMapping();
					mapping.setDatabaseMapping(dbMapping);
					mapping.setSourceTableName(tables.get(0).getMTable().getTableName());
					mapping.setMustNotBeMapped(false);
					mapping.getSourceProperties().put("TABLENAME",tables.get(0).getMTable().getTableName());
					tableMappings.add(mapping);
				}
				// Called even when nothing was published; it returns at once on an empty mapping
				// list.
				updateTargetTableDetailsIfPossible();
			}
		}

		// Writes the checked/total count into the first header before the mappings are set as
		// input.
		checkMarkTables();
		tableViewer.setInput(tableMappings);
	}

	/* (non-Javadoc)
	 * @see
	 * org.eclipse.ui.forms.editor.FormPage#createContent(org.eclipse.ui.forms.
	 * IManagedForm, org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void createContent(IManagedForm managedForm, Composite parent)
	{
		// Lays out the same two sections as createFormContent without populating them, then
		// reflows the form so the new sections get their size.
		GridLayout layout = new GridLayout(1, false);
		layout.verticalSpacing = 10;
		parent.setLayout(layout);
		GridData data = new GridData(GridData.FILL, GridData.FILL, true, true);
		parent.setLayoutData(data);
		Composite comp;
		comp = managedForm.getToolkit().createComposite(parent, SWT.NONE);
		comp.setLayout(new GridLayout());
		data = new GridData(GridData.FILL, GridData.FILL, true, true);
		comp.setLayoutData(data);

		createTablesSection(comp, managedForm);
		createColumnsSection(comp, managedForm);
		managedForm.reflow(true);
	}

	private void createTablesSection(Composite parent, IManagedForm managedForm)
	{
		FormToolkit toolkit = managedForm.getToolkit();
		// createSection returns the client composite of a titled section, which holds the viewer
		// and the link row.
		Composite composite = createSection(parent, toolkit, Messages.PublishPage_Tables_LABEL);
		GridLayout layout = new GridLayout(1, false);
		layout.horizontalSpacing = 30;
		composite.setLayout(layout);
		// Add the Table
		tableViewer = createTable(composite);
		GridData dViewer = new GridData(GridData.FILL, GridData.FILL, true, true);
		// Sizes the viewer for about six rows, e.g. an item height of 20 pixels gives a hint of 6
		// * 20 + 9 = 129 pixels.
		dViewer.heightHint = tableViewer.getTable().getItemHeight() * 6 + 9;
		tableViewer.getTable().setLayoutData(dViewer);

		// Holds the Select label and the check-all and uncheck-all links, whose clicks arrive in
		// linkActivated.
		Composite btnComp = new Composite(composite, SWT.NONE);
		layout = new GridLayout(4, false);
		layout.horizontalSpacing = 5;
		btnComp.setLayout(layout);
		Label lblSelect = toolkit.createLabel(btnComp, Messages.DatasetPage_Select_Label);
		lblSelect.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));

		lnkTableCheckAll = toolkit.createImageHyperlink(btnComp, SWT.WRAP);
		lnkTableCheckAll.setText(Messages.DatasetPage_CHECK_ALL);
		lnkTableCheckAll.setLayoutData(new GridData(SWT.END, SWT.END, true, false));

		Label lblComma = toolkit.createLabel(btnComp, ",");
		lblComma.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));

		lnkTableUnCheckAll = toolkit.createImageHyperlink(btnComp, SWT.WRAP);
		lnkTableUnCheckAll.setText(Messages.DatasetPage_UNCHECK_ALL);
		lnkTableUnCheckAll.setLayoutData(new GridData(SWT.END, SWT.END, true, false));

		lnkTableCheckAll.addHyperlinkListener(this);
		lnkTableUnCheckAll.addHyperlinkListener(this);

		MaskerUtils.enableLink(lnkTableCheckAll);
		MaskerUtils.enableLink(lnkTableUnCheckAll);

	}

	/**
	 * Creates the tables viewer; the page listens to its selection, to mouse presses for the check
	 * column and, through the cell modifier, to edits.
	 */
	private TableViewer createTable(Composite parent)
	{
		FormToolkit toolkit = getManagedForm().getToolkit();
		TableViewer viewer = new TableViewer(toolkit.createTable(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER));

		viewer.setContentProvider(new TablesContentProvider((DataSetJob)getChangeJob()));
		viewer.setLabelProvider(new TablesLabelProvider());
		for (String column : TABLECOLUMNS)
		{
			TableColumn source = new TableColumn(viewer.getTable(), SWT.NONE);
			// The icon column and the percent-of-rows column are narrow; the name columns use the
			// default width.
			if (column.equals("") || column.equals(P_PERCENTROWS))
			{
				source.setWidth(P_ICON_WIDTH);
			}
			else
			{
				source.setWidth(P_DEFAULT_COLUMN_WIDTH);
			}
			source.setText(column);
		}

		// Placeholder input until populatePage sets the table mappings.
		viewer.setInput(new Object());
		viewer.getTable().setLinesVisible(true);
	
		viewer.getTable().setHeaderVisible(true);
		viewer.addSelectionChangedListener(this);
		viewer.getTable().addMouseListener(this);// to handle checks
		
		// One editor type per column in TABLECOLUMNS order; UIUtil.CellEditorType.toString turns
		// the types into the column property names as well.
		UIUtil.CellEditorType[] colTypes = new UIUtil.CellEditorType[]{UIUtil.CellEditorType.CHECK_BOX, 
				UIUtil.CellEditorType.CHECK_BOX, UIUtil.CellEditorType.COMBO_BOX, 
				UIUtil.CellEditorType.TEXT};
		// The combo starts without items; populateTargetTables fills it with target table names
		// when a table is selected.
		CellEditor[] colEditors = new CellEditor[]{
				new CheckboxCellEditor(viewer.getTable()),
				new CheckboxCellEditor(viewer.getTable()),
				new ComboBoxCellEditor(viewer.getTable(), new String[0]),//filled with the target tables on selection
				new TextCellEditor(viewer.getTable())
		};
		viewer.setColumnProperties(UIUtil.CellEditorType.toString(colTypes));
		viewer.setCellEditors(colEditors);

		
		// The modifier writes edits into the first database mapping and reports back to
		// cellModified, which tells its notifications apart by the modifier's simple class name.
		TablesTableCellModifier modifier = new TablesTableCellModifier(((DataSetJob) getChangeJob()).getDatabaseMappings().get(0), this);
		modifier.addListener(this);
        viewer.setCellModifier(modifier);

		return viewer;
	}
		
	/**
	 * Creates the columns viewer with the same columns layout as the tables viewer; its cell
	 * modifier is installed per table in selectionChanged.
	 */
	private TableViewer createColumnsTable(Composite parent)
	{
		FormToolkit toolkit = getManagedForm().getToolkit();
		TableViewer viewer = new TableViewer(toolkit.createTable(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER));

		viewer.setContentProvider(new ColumnsContentProvider((DataSetJob)getChangeJob()));
		viewer.setLabelProvider(new ColumnsLabelProvider());
		for (String column : COLCOLUMNS)
		{
			TableColumn source = new TableColumn(viewer.getTable(), SWT.NONE);
			if (column.equals(""))
			{
				source.setWidth(P_ICON_WIDTH);
			}
			else
			{
				source.setWidth(P_DEFAULT_COLUMN_WIDTH);
			}
			source.setText(column);
		}

		viewer.setInput(new Object());
		viewer.getTable().setLinesVisible(true);
		viewer.getTable().setHeaderVisible(true);
		viewer.addSelectionChangedListener(this);
        // Selection events whose detail is SWT.CHECK toggle the mapping of the column shown by the
        // clicked item.
        viewer.getTable().addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				if (e.detail == SWT.CHECK)
				{
					if (e.item instanceof TableItem)
					{
						handleCheckColumnsTableEvent((TableItem)e.item);
					}
				}
			}
         });
        
		// The combo at index 3 is filled by populateTargetColumns when a column row is selected.
		UIUtil.CellEditorType[] colTypes = new UIUtil.CellEditorType[]{
			UIUtil.CellEditorType.CHECK_BOX, 
			UIUtil.CellEditorType.CHECK_BOX, 
			UIUtil.CellEditorType.TEXT, 
			UIUtil.CellEditorType.COMBO_BOX};
		CellEditor[] colEditors = new CellEditor[]{
				new CheckboxCellEditor(viewer.getTable()),
				new CheckboxCellEditor(viewer.getTable()),
				new TextCellEditor(viewer.getTable()),
				new ComboBoxCellEditor(viewer.getTable(), new String[0])//this will be filled on selection
		};

		viewer.setColumnProperties(UIUtil.CellEditorType.toString(colTypes));
		viewer.setCellEditors(colEditors);
		return viewer;


	}
	
	
	/**
	 * Toggles the mapping state of the column shown by the given item.
	 * @param theTableItem
	 */
	private void handleCheckColumnsTableEvent(TableItem theTableItem) {
		if (theTableItem != null)
		{
			DataSetJob job = (DataSetJob) getChangeJob();
			
			// Column rows belong to the table selected in the upper viewer, so its selection index
			// picks the table mapping and the item's index in the columns viewer picks the column
			// mapping.
			int tableIndex = tableViewer.getTable().getSelectionIndex();
			TableMapping tblMap = (job.getDatabaseMappings().get(0)).getTableMappings().get(tableIndex);
			
			List<String> colNames = getTargetColumns(tblMap);

			int colIndex = columnViewer.getTable().indexOf(theTableItem);
			if (colIndex >=0 )
			{
				ColumnMapping obj = (tblMap.getColumnMappings().get(colIndex));
				// Checking maps the column to a target column of the same name when the target
				// table has one, then enables it; unchecking disables it and clears both target
				// column and target name.
				if (obj.isMustNotBeMapped())
				{
					if (colNames != null)
					{
						String colName = tblMap.getColumnMappings().get(colIndex).getSourceColumnName();
						int index = colNames.indexOf(colName);
						if (index >= 0)
						{	
							tblMap.getColumnMappings().get(colIndex).setTargetColumnName(colName);
						}
					}
					
					job.getDatabaseMappings().get(0).getTableMappings().get(tableIndex).getColumnMappings().get(colIndex).setMustNotBeMapped(false);
				}
				else
				{
					ColumnMapping colMap = job.getDatabaseMappings().get(0).getTableMappings().get(tableIndex).getColumnMappings().get(colIndex);
					colMap.setMustNotBeMapped(true);
					clearColumnMapping(colMap);
				}
			}
		}
		
	}

	/**
	 * @param colMap
	 */
	private void clearColumnMapping(ColumnMapping colMap)
	{
		colMap.setTargetColumn(null);
		colMap.setTargetColumnName(null);
	}
	/**
	 * @param tMap
	 */
	private void clearTableMapping(TableMapping tMap)
	{
		// Only the target name and schema are cleared; column mappings, properties and the where
		// clause are left to the caller.
		tMap.setTargetTableName(null);
		tMap.setTargetTableSchema(null);
	}
	/**
	 * Toggles the mapping state of the table shown by the given item.
	 * @param theTableItem
	 */
	private void handleCheckTablesTableEvent(TableItem theTableItem)
	{
		if (theTableItem != null)
		{
			DataSetJob job = (DataSetJob) getChangeJob();
			
			// Fetched first; on a server target this can query the database when the shared cache
			// is empty.
			List<String> tgtTables = getTargetTables(job);

			DatabaseMapping dMap = job.getDatabaseMappings().get(0);
			int index = tableViewer.getTable().indexOf(theTableItem);
			if (index >= 0)
			{
				TableMapping tMap = dMap.getTableMappings().get(index);

				// Target properties to add; it stays empty on uncheck or when no target table
				// matches, and then putAll below adds nothing.
				EMap<String, String> props = new BasicEMap<String, String>();
				if (tMap.isMustNotBeMapped())
				{
					// copy source table name to target table name.
					if (tgtTables != null)
					{
						String tblName = tMap.getSourceTableName();
						if (tblName != null)
						{
							// A table is mapped automatically only if the target has a table with
							// exactly the source name, e.g. ORDERS matches ORDERS but not orders;
							// otherwise the table is checked with no target table.
							int indTbl = tgtTables.indexOf(tblName);
							if (indTbl >= 0)
							{
								tMap.setTargetTableName(tblName);
								tMap.setTargetTableSchema(getSchema(tblName));
								props.put("TARGETTABLE", tblName);
								props.put("TABLENAME", tblName);
								props.put("OWNER", tMap.getTargetTableSchema());
							}
						}
					}

					// Enabling comes before mapColumns, which builds missing column mappings and
					// matches them by name.
					tMap.setMustNotBeMapped(false);
					// Also enable the columns and set the target columns.
					mapColumns(tMap);
					tMap.setWhereClause("100");
				}
				else
				{
					tMap.setMustNotBeMapped(true);
					//Clear the target table.
					clearTableMapping(tMap);
					// Unchecking drops the column mappings entirely; a later check rebuilds them
					// from the published table through getColumnMappings.
					tMap.getColumnMappings().clear();
					tMap.setWhereClause("");
					TableItem[] selItems = tableViewer.getTable().getSelection();
					// The columns viewer is emptied only when the toggled row is the first
					// selected one, since otherwise it shows another table's columns.
					if (selItems != null && selItems.length > 0 && theTableItem.equals(selItems[0]))
					{
						// the unchecked table is the selected one; clear its columns.
						columnViewer.setInput(new Object[0]);
					}

				}
				tMap.getTargetProperties().putAll(props);
			}
		}
		
	}
	/**
	 * Enables all column mappings and maps target columns with the same name as the source column.
	 * @param tMap
	 */
	private void mapColumns(TableMapping tMap)
	{
		// getColumnMappings fills an empty list from the published table, so a freshly checked
		// table gets one mapping per source column.
		EList<ColumnMapping> colMaps = getColumnMappings(tMap);
		List<String> colNames = getTargetColumns(tMap);

		if (colMaps != null)
		{
			for (int i=0;i<colMaps.size();i++)
			{
				if (colNames != null)
				{
					String colName = colMaps.get(i).getSourceColumnName();
					int colIndex = colNames.indexOf(colName);
					if (colIndex >= 0)
					{	
						(colMaps.get(i)).setTargetColumnName(colName);
					}
				}
				
				// Every column is enabled, also those without a same-named target column, which
				// keep their current target name.
				colMaps.get(i).setMustNotBeMapped(false);
			}
		}
	}

	/**
	 * Returns the schema of a cached target table for SQL Server and Sybase targets only; other
	 * servers, file targets, a null name or a table missing from objRootMap give an empty string.
	 */
	public String getSchema(String tblName)
	{
		String retVal = "";
		DataSetJob job = (DataSetJob) getChangeJob();
		
		final ChangeJobItem<?> targetItem = job.getTargetItems().get(0);
		ServerIdentifier sID = (ServerIdentifier) targetItem.adapt(ServerIdentifier.class);
		if (sID != null && tblName != null)
		{
			if (objRootMap != null)
			{
				if (sID.getServerType().equals(EnumServerType.SQLSERVER) ||
					sID.getServerType().equals(EnumServerType.SYBASE)) 
				{
					ObjectRoot root = objRootMap.get(tblName);
					if (root instanceof Table)
						retVal = ((Table)root).getSchema();
				}
			}
		}
		return retVal;
	}

	

	/**
	 * Wraps a title-bar section around a filling composite and returns that composite as the place
	 * for the section's content.
	 */
	private static Composite createSection(Composite parent, FormToolkit toolkit, String title)
	{
		// Information section
		Section information = toolkit.createSection(parent, Section.TITLE_BAR);
		information.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
		information.setText(title);
		information.setLayout(new GridLayout());
		Composite composite = toolkit.createComposite(information, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
		information.setClient(composite);
		return composite;
	}

	/**
	 * Builds the columns section; the trailing four-column composite gets no children here.
	 */
	private void createColumnsSection(Composite parent, IManagedForm managedForm)
	{
		
		FormToolkit toolkit = managedForm.getToolkit();
		Composite composite = createSection(parent, toolkit, Messages.PublishPage_Columns_Label);
		composite.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
		GridLayout layout = new GridLayout(1, false);
		layout.horizontalSpacing = 20;
		composite.setLayout(layout);
		columnViewer = createColumnsTable(composite);
		GridData dViewer = new GridData(GridData.FILL, GridData.FILL, true, true);
		dViewer.heightHint = columnViewer.getTable().getItemHeight() * 6 + 9;
		columnViewer.getTable().setLayoutData(dViewer);

		Composite btnComp = new Composite(composite, SWT.NONE);
		layout = new GridLayout(4, false);
		layout.horizontalSpacing = 5;
		btnComp.setLayout(layout);
	}

	public void propertyChange(PropertyChangeEvent event)
	{
	}

	/**
	 * On activation the target tables load on a background job, so the shared cache fills off the
	 * UI thread; populatePage runs at once without waiting for that job.
	 */
	@Override
	public void setActive(boolean active)
	{
		super.setActive(active);
		
		if (active)
		{
			//get the target tables
	    	Job job = new Job(Messages.LoadingTargetTables) 
			{
				@Override
				protected IStatus run(IProgressMonitor monitor) 
				{
					// The returned names are dropped; the call is made for its effects on
					// objRootMap, on this page's recorded target and on the uncheck after a target
					// change.
					DataSetJob maskJob = (DataSetJob) getChangeJob();
					getTargetTables(maskJob);
					return Status.OK_STATUS;
				}
			};
			job.schedule();
	
	   		 populatePage();
		}
	}

	
	/**
	 * Both viewers report their selections here; the element type tells a table row from a column
	 * row.
	 */
	public void selectionChanged(SelectionChangedEvent event)
	{
		ISelection sel = event.getSelection();
		if (sel instanceof IStructuredSelection)
		{
			// Index of the selected row in the viewer that fired, used to fetch the table mapping
			// at the same position in the model list.
			int index = ((TableViewer) event.getSource()).getTable().getSelectionIndex();
			if (index >= 0 )
			{
				Object firstEle = ((IStructuredSelection) sel).getFirstElement();
				if (firstEle != null && firstEle instanceof TableMapping)
				{
					// An unchecked table shows no columns and skips the rest of the setup.
					if (((TableMapping)firstEle).isMustNotBeMapped())
					{
						columnViewer.setInput(new Object[0]);
						return;
					}
					DataSetJob job = (DataSetJob) getChangeJob();
					TableMapping tableMapping = job.getDatabaseMappings().get(0).getTableMappings().get(index);

					EList<ColumnMapping> columnMapping = getColumnMappings(tableMapping);
					
					columnViewer.setInput(columnMapping);
					columnViewer.refresh();

					// The old modifier stops reporting to this page before a new one bound to the
					// selected table mapping takes its place.
					ICellModifier listener = columnViewer.getCellModifier();
					if (listener != null)
					{
						((ColumnsTableCellModifier)listener).removeListener(this);
					}
					
					ColumnsTableCellModifier modifier = new ColumnsTableCellModifier(job.getDatabaseMappings().get(0).getTableMappings().get(index), this);
					modifier.addListener(this);
					columnViewer.setCellModifier(modifier);
				
					// Fills the target-table combo once, unless getTargetTables has reset the flag
					// after a target change.
					populateTargetTables();
					
					// constraints
					IViewPart part = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView("com.lanronia.change.masker.ui.view.ConstraintsView");
					if (part instanceof ConstraintsView )
					{
						((ConstraintsView)part).updateViewFor(DatasetUtils.findPublishedTable(job.getPublishedDatasource().getMTables(), (TableMapping)firstEle));
					}

				}
				else if (firstEle instanceof ColumnMapping)
				{
					// A column row refills the target-column combo from the target table of its
					// own table mapping.
					populateTargetColumns(((ColumnMapping)firstEle).getTableMapping());
				}
			}
		}
	}

	/**
	 * Returns the column mappings of the table, building them from the published source table if there are none yet.
	 * @param tableMapping
	 * @return
	 */
	private EList<ColumnMapping> getColumnMappings(TableMapping tableMapping)
	{
		// Returns null only for a null table mapping; a source table missing from the published
		// tables leaves the list empty.
		EList<ColumnMapping> columnMapping = null;
		if (tableMapping != null)
		{
			columnMapping = tableMapping.getColumnMappings();
			if ( columnMapping == null || columnMapping.size() == 0)
			{
				DataSetJob job = (DataSetJob) getChangeJob();
				//not in the model yet. populate it from the published source table.
				String srcTableName = tableMapping.getSourceTableName();
				EList<PublishedTableInfo> tables = job.getPublishedDatasource().getMTables();
				PublishedTableInfo srcTable = null;
				for (int i=0;i<tables.size();i++)
				{
					// The first published table with exactly the same name is used.
					if (tables.get(i).getMTable().getTableName().equals(srcTableName))
					{
						srcTable = tables.get(i);
						break;
					}
				}
				if (srcTable != null)
				{
					EList<MaskedColumnInfo> cols = srcTable.getMColumns();
					for (int i=0;i<cols.size();i++)
					{
						ColumnMapping colMap = MappingFactory.eINSTANCE.createColumnMapping();
						colMap.setSourceColumnName(cols.get(i).getMColumn().getName());
						colMap.setTargetColumnName(null);
						// Built mappings start unchecked with no target and are added to the table
						// mapping's own list, so they become part of the model.
						colMap.setMustNotBeMapped(true);
						colMap.setTableMapping(tableMapping);
						colMap.setSourceColumn(cols.get(i).getMColumn());
						
						columnMapping.add(colMap);
					}
				}
				
			}
		}
		return columnMapping;
	}

	/**
	 * Reacts only to model changes reported by TablesTableCellModifier; notifications from the
	 * column modifiers fall through.
	 */
	public void cellModified(boolean isInModel, UIUtil.CellEditorType type, String controlId)
	{
		if (TablesTableCellModifier.class.getSimpleName().equals(controlId))
		{
			if (isInModel == true)
			{
				ISelection sel = tableViewer.getSelection();
				switch (type)
				{
					// A new target table was chosen: the column combo is refilled from it, every
					// column target is cleared and the columns are matched again by name against
					// the new table.
					case COMBO_BOX:
					{
						if (sel instanceof IStructuredSelection)
						{
							Object obj = ((IStructuredSelection) sel).getFirstElement();
			
							if (obj instanceof TableMapping)
							{
								populateTargetColumns((TableMapping) obj);
								EList<ColumnMapping> colMaps = ((TableMapping)obj).getColumnMappings();
								if (colMaps != null)
								{
									for (int i=0;i< colMaps.size();i++)
									{
										clearColumnMapping(colMaps.get(i));
									}
								}
								mapColumns((TableMapping)obj);
								columnViewer.refresh();
								tableViewer.refresh();
							}
						}
					}
					break;
					// An edit in the text column only needs the rows redrawn.
					case TEXT:
					{
						if (sel instanceof IStructuredSelection)
						{
							Object obj = ((IStructuredSelection) sel).getFirstElement();
			
							if (obj instanceof TableMapping)
							{
								tableViewer.refresh();
							}
						}
					}
					break;
				}
			}
		}
	}


	

	public boolean supportsProgress()
	{
		return false;
	}

	@Override
	public String getInstructionMessage()
	{
		return null;
	}

	/**
	 * @param job
	 * @return the names of the target tables
	 */
	public List<String> getTargetTables(DataSetJob job)
	{
		
		// For a server target the names come from objRootMap or, when it is empty, from the
		// database; for a file target the list holds only the data file.
		List<String> retVal = new ArrayList<String>();
		String tgtDBName = job.getDatabaseMappings().get(0).getTargetDatabaseName();
		// Only the first database mapping and target item are read.
		ChangeJobItem<?> jobItem = (ChangeJobItem<?>) job.getTargetItems().get(0);
		if (jobItem != null)
		{
			ServerIdentifier identifier = (ServerIdentifier) jobItem.adapt(ServerIdentifier.class);
			if (identifier != null)
			{
				// get the list of tables.
				if (identifier.getUniqueIdentifier().equals(savedTargetServerId) && tgtDBName.equals(savedTargetDatabase))
				{
					//we are already populated from this location.
				}
				else
				{
					// A server or database other than the cached pair empties the shared cache and
					// marks the combo stale, so the tables are loaded again below.
					targetTablesPopulated = false;
					objRootMap.clear();
					savedTargetServerId = identifier.getUniqueIdentifier();
					savedTargetDatabase = tgtDBName;
				}

				// Compares with what this page loaded last, not with the shared cache, and the
				// first call only records the pair; e.g. switching this page's target database
				// from A to B gives true and unchecks every table.
				boolean targetChanged = pageTargetServerId != null && !(identifier.getUniqueIdentifier().equals(pageTargetServerId) && tgtDBName.equals(pageTargetDatabase));
				pageTargetServerId = identifier.getUniqueIdentifier();
				pageTargetDatabase = tgtDBName;
				if (targetChanged)
				{
					// Uncheck all
					targetTablesPopulated = false;
					
					// syncExec runs the uncheck on the UI thread because this method is also
					// called from the background job in setActive.
					Display.getDefault().syncExec(new Runnable() {
						public void run() {
				    		uncheckAllTablesLinkActivated();
				    		columnViewer.setInput(new Object[0]);
				    		columnViewer.refresh();
						}
					});
				}

				// An empty cache triggers a load, and a failed load or missing connection leaves
				// it empty so the next call tries again; otherwise the names come from the cache
				// keys, whose order Hashtable does not define.
				if ((objRootMap == null) || objRootMap.isEmpty())
				{
					//populate from database.
			    	makeFormBusy(Messages.LoadingTargetTables);
			    	if (MaskerUtils.ensureConnection(identifier))
					{
						List<ObjectRoot> objRoots;
						try
						{
							objRoots = MaskerUtils.populateTables(identifier, tgtDBName);
							if (objRoots != null)
							{
								// Names are gathered in a local table and reach the shared cache
								// in one putAll after the loop.
								Hashtable<String, ObjectRoot> loaded = new Hashtable<String, ObjectRoot>();
								for (int i = 0; i < objRoots.size(); i++)
								{
									String tableName = objRoots.get(i).getName();
									retVal.add(tableName);
									loaded.put(tableName, objRoots.get(i));
								}
								objRootMap.putAll(loaded);

							}
						}
						catch (Exception e)
						{
							LOG.error(e);
						}
					}
			    	// Runs whether or not the load succeeded, since exceptions are caught and
			    	// logged above.
			    	makeFormNormal();

				}
				else 
				{
					// already populated.
					retVal.addAll(objRootMap.keySet());
				
				}
			    	
			}
			else
			{
				// A file target adapts to a flat-file or XML identifier, and its only table is the
				// DATAFILE property.
				Object obj = jobItem.adapt(com.lanronia.change.masker.datasources.FlatFileIdentifier.class);
				if (obj==null)
					obj = jobItem.adapt(com.lanronia.change.masker.datasources.XMLFileIdentifier.class);
				if (obj != null && obj instanceof AbstractDataSource)
				{
					if (obj instanceof FFDataSource)
						retVal.add(((FFDataSource) obj).getMProperties().get("DATAFILE"));
					else if (obj instanceof XMLDataSource)
						retVal.add(((XMLDataSource) obj).getMProperties().get("DATAFILE"));
				}
			}
		}
		return retVal;
	}
	public List<String> getTargetColumns(TableMapping mapping)
	{
		// For a server target the names come from the cached Table of the mapping's target table,
		// so they stay empty while the cache is empty or no target table is set; a file target
		// lists its column info names.
		List<String> retVal = new ArrayList<String>();
		String tgtTableName = mapping.getTargetTableName();
	
		// The job is reached through the mapping's database mapping rather than the page.
		DataSetJob job = mapping.getDatabaseMapping().getDatasetJob();
		ChangeJobItem<?> jobItem = (ChangeJobItem<?>) job.getTargetItems().get(0);
		if (jobItem != null)
		{
			ServerIdentifier identifier = (ServerIdentifier) jobItem.adapt(ServerIdentifier.class);
			if (identifier != null)
			{
				// get the list of columns.
				if (objRootMap != null && tgtTableName != null)
				{
					ObjectRoot root = objRootMap.get(tgtTableName);
					
					if (root != null && root instanceof Table)
					{
						Table tbl = (Table)root;
						EList<Column> columns = tbl.getColumns();
						if (columns != null)
						{
							for (int i=0;i<columns.size();i++)
							{
								retVal.add(columns.get(i).getName());
							}
						}
					}
					
				}
			}
			else
			{
				Object obj = jobItem.adapt(com.lanronia.change.masker.datasources.FlatFileIdentifier.class);
				if (obj==null)
					 obj = jobItem.adapt(com.lanronia.change.masker.datasources.XMLFileIdentifier.class);
				if (obj != null)
				{
					EList<ColumnInfo> colInfo = null;
					if (obj instanceof FFDataSource)
						colInfo = ((FFDataSource) obj).getColInfo();
					else if (obj instanceof XMLDataSource)
						colInfo = ((XMLDataSource) obj).getColInfo();
					if (colInfo != null)
					{
						for (int i=0;i<colInfo.size();i++)
						{
							retVal.add(colInfo.get(i).getName());
						}
					}
				}
			}
		}
		
		return retVal;
	
	}

	
	
	private void populateTargetTables()
	{
		// The flag is set even when no names came back, so an empty result is not fetched again
		// until a target change resets it.
		if (targetTablesPopulated == false)
		{
			List<String> tables = getTargetTables((DataSetJob) getChangeJob());
			if (tables != null && tables.size() > 0)
			{
				// Index 2 is the target-table column in TABLECOLUMNS.
				ComboBoxCellEditor editor = (ComboBoxCellEditor) tableViewer.getCellEditors()[2];
				Object oldSelection = editor.getValue();
	
				editor.setItems(tables.toArray(new String[0]));
				// we will set the same index value back. this avoids editors being reset every time
				if (editor.getControl() != null && oldSelection != null)
					editor.setValue(oldSelection);
			}
			targetTablesPopulated = true;
			
		}
	}
	/**
	 * @param mapping
	 */
	private void populateTargetColumns(TableMapping mapping)
	{
		// Unlike the tables combo this one is refilled on every call; index 3 is the target-column
		// column in COLCOLUMNS.
		List<String> tables = getTargetColumns(mapping);
		if (tables != null)
		{
			ComboBoxCellEditor editor = (ComboBoxCellEditor) columnViewer.getCellEditors()[3];
			Object oldSelection = editor.getValue();

			editor.setItems(tables.toArray(new String[0]));
			// we will set the same index value back. this avoids editors being reset every time
			if (editor.getControl() != null && oldSelection != null)
				editor.setValue(oldSelection);
			
		}
	}
	
	/**
	 * Each link walks the rows and toggles through handleCheckTablesTableEvent only those in the
	 * other state, so tables already in the wanted state keep their targets.
	 */
	public void linkActivated(HyperlinkEvent e)
	{
		// check all the remaining
		if (e.widget == lnkTableCheckAll)
		{
			TableItem[] items = tableViewer.getTable().getItems();
			if (items != null)
			{
				for (int i = 0; i < items.length; i++)
				{
					Object obj = items[i].getData();
					if (obj instanceof TableMapping)
					{
						if (((TableMapping)obj).isMustNotBeMapped())
						{
							handleCheckTablesTableEvent(items[i]);// toggle the selection if it is not checked
						}
					}
				}
				checkMarkTables();
				tableViewer.refresh();
			}
		}
		else if (e.widget == lnkTableUnCheckAll)
		{
			uncheckAllTablesLinkActivated();
		}
	}

	/**
	 * Also run after a target change; each checked table loses its target table and its column
	 * mappings.
	 */
	private void uncheckAllTablesLinkActivated()
		{
			TableItem[] items = tableViewer.getTable().getItems();
			if (items != null)
			{
				for (int i = 0; i < items.length; i++)
				{
					Object obj = items[i].getData();
					if (obj instanceof TableMapping)
					{
						if (!((TableMapping)obj).isMustNotBeMapped())
						{
							handleCheckTablesTableEvent(items[i]);// toggle the selection if it is checked
						}
					}
				}
				checkMarkTables();
				tableViewer.refresh();
			}
		}

	/**
	 * Toggles each checked column row off through handleCheckColumnsTableEvent, which takes the
	 * table mapping from the selected row of the tables viewer.
	 */
	private void uncheckAllColumnsLinkActivated()
	{
		TableItem[] items = columnViewer.getTable().getItems();
		if (items != null)
		{
			for (int i = 0; i < items.length; i++)
			{
				Object obj = items[i].getData();
				if (obj instanceof ColumnMapping)
				{
					if (!((ColumnMapping)obj).isMustNotBeMapped())
					{
						handleCheckColumnsTableEvent(items[i]);
					}
				}
			}
		}
	}
	/**
	 * Toggles each unchecked column row on, mapping it to a same-named target column where one
	 * exists.
	 */
	private void checkAllColumnsLinkActivated()
	{
		TableItem[] items = columnViewer.getTable().getItems();
		if (items != null)
		{
			for (int i = 0; i < items.length; i++)
			{
				Object obj = items[i].getData();
				if (obj instanceof ColumnMapping)
				{
					if (((ColumnMapping)obj).isMustNotBeMapped())
					{
						handleCheckColumnsTableEvent(items[i]);
					}
				}
			}
		}
	}

	public void linkEntered(HyperlinkEvent e)
	{
	}

	public void linkExited(HyperlinkEvent e)
	{
	}

	public void mouseDoubleClick(MouseEvent e)
	{
	}

	public void mouseDown(MouseEvent e)
	{
		//get the item from click
		Point pt = new Point(e.x, e.y);
		// getItem gives null for a press outside any row, which is ignored.
		TableItem item = tableViewer.getTable().getItem(pt);
		if (item != null)
		{
			// Finds the cell under the press; only a hit in column 0, the icon column, toggles the
			// table, so a press in column 2 changes no check state.
			for (int i = 0; i < TABLECOLUMNS.length; i++)
			{
				Rectangle rect = item.getBounds(i);
				if (rect.contains(pt))
				{
					boolean allowEdit = false;
					// only the first column toggles the check
					if (i == 0)
						allowEdit = true;

					if (allowEdit)
					{
						this.handleCheckTablesTableEvent(item);
						checkMarkTables();
						tableViewer.refresh();;
					}
				}
			}
		}
	}
	
	private void checkMarkTables()
	{

		// Counts the rows whose mapping is not mustNotBeMapped and writes checked/total into the
		// first header, e.g. 2 checked of 5 rows gives 2/5; it counts the viewer's rows, not the
		// model list.
		DataSetJob model = (DataSetJob) getChangeJob();
		EList<TableMapping> tables = (model.getDatabaseMappings().get(0)).getTableMappings();

		//Update total count of checked tables
		if (tables != null)
		{
			int checkedCount = 0;
			TableItem[] items = tableViewer.getTable().getItems();
			for (int j=0; j<items.length; j++)
			{
				Object obj = items[j].getData();
				if (obj instanceof TableMapping)
				{
					TableMapping info = (TableMapping) obj;
					if (!info.isMustNotBeMapped())
					{
						checkedCount = checkedCount + 1;
					}
				}
			}
			tableViewer.getTable().getColumn(0).setText(checkedCount +"/" + items.length);
		}

	
	}

	public void mouseUp(MouseEvent e)
	{
	}
	private void makeFormNormal()
	{
    	// asyncExec lets the background job call this; it clears the busy state and puts back the
    	// page title that makeFormBusy replaced.
    	Display.getDefault().asyncExec(new Runnable(){
    		public void run() {
    			 getManagedForm().getForm().getForm().setBusy(false);
    			 getManagedForm().getForm().setText(Messages.PublishPage_MAPPING_TITLE_LABEL);
    		}
    	});
		
	}
	private void makeFormBusy(final String msg)
	{
		// Queued on the UI thread, so the busy state and message appear after the caller has moved
		// on.
		Display.getDefault().asyncExec(new Runnable(){
			public void run() 
			{
	    		getManagedForm().getForm().getForm().setBusy(true);
	    		getManagedForm().getForm().getForm().setText(msg);
			}
		});
	}

}
