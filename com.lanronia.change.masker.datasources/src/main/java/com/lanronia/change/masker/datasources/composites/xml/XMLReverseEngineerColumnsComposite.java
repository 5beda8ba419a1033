/*
 * Builds the SWT panel of a wizard page for an XML data source: a root-element combo and element
 * tree on the left, a column of action buttons in the middle, and a table of XML columns with a
 * preview row-count spinner on the right. initComposite reads the target flag and column infos and
 * calls init, which picks a schema parser, fills the combo with root elements and builds the tree;
 * the stored XML_DATA_SCHEMAS text is then parsed into mColumns. Tree and button events open
 * column dialogs that add to or edit mColumns, and the table shows that list on each refresh.
 * updateDataSource writes mColumns back as ColumnInfo entries and a serialized schema string,
 * while preview builds the same kind of schema on a clone and sends it as reader properties. In
 * target mode the columns come from the data source's column infos, a DTD is generated for them,
 * and enableDisableButtons turns the buttons off.
 */
package com.lanronia.change.masker.datasources.composites.xml;

import com.lanronia.change.dt.emf.model.shared.dt.AbstractTreeObject;
import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.DtFactory;
import com.lanronia.change.dt.emf.model.shared.dt.GrammarType;
import com.lanronia.change.dt.emf.model.shared.dt.IDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.XMLDataSource;
import com.lanronia.change.masker.datasources.composites.AbstractDataSourceComposite;
import com.lanronia.change.masker.datasources.composites.IDataSourceModifier;
import com.lanronia.change.masker.datasources.dialogs.PreviewDialog;
import com.lanronia.change.masker.datasources.dialogs.XMLJCAColumnEditorDialog;
import com.lanronia.change.masker.datasources.dialogs.XMLJCARecursiveElementLevelDialog;
import com.lanronia.change.masker.datasources.model.ITreeNode;
import com.lanronia.dt.console.communication.common.DTConsoleException;
import com.lanronia.dt.console.communication.dataobjects.PreviewRequestDataObject;
import com.lanronia.dt.console.communication.dataobjects.PreviewResponseDataObject;
import com.lanronia.dt.console.communication.dataobjects.task.DTTaskAttachmentInfo;
import com.lanronia.dt.console.communication.util.Util;
import com.lanronia.dt.shared.parser.PDDManager;
import com.lanronia.dt.shared.parser.PropertyDefinitionParser;
import com.lanronia.dt.shared.parser.xml.RecursiveElement;
import com.lanronia.dt.shared.parser.xml.XMLColumn;
import com.lanronia.dt.shared.parser.xml.XMLDataSchema;
import com.lanronia.dt.shared.parser.xml.XMLDataSchemaGenerator;
import com.lanronia.dt.shared.parser.xml.XMLDataSchemas;
import com.lanronia.dt.shared.parser.xml.XMLMap;
import com.lanronia.dt.shared.parser.xml.xpathparser.ExprNode;
import com.lanronia.dt.shared.parser.xml.xpathparser.generated.XPathExprParser;
import com.lanronia.dt.shared.util.FileUtil;
import com.lanronia.dt.shared.util.TypeUtil;
import com.lanronia.dt.shared.util.xml.XMLException;
import com.lanronia.dt.shared.util.xml.XMLUtility;

import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ColumnLayoutData;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.w3c.dom.Document;

public class XMLReverseEngineerColumnsComposite extends AbstractDataSourceComposite implements
		ISelectionChangedListener
{

	private static final Logger LOG = Logger.getLogger(XMLReverseEngineerColumnsComposite.class);

	/** COMBOBOX FOR SELECT ROOT ELE */
	private Combo cmbRootElement;
	
	/** BUTTONS */
	private Button btnAdd;
	private Button btnEdit;
	private Button btnDelete;
	private Button btnUp;
	private Button btnDown;

	/** TABLE FOR COLUMS */
	private Table mColumnsTable;
	/**
	 * Null until createColumnsTableComposite runs, which is why init checks it before refreshing.
	 */
	private TableViewer mColumnsViewer = null;

	/** CONTROL FOR SIZE */
	private Spinner sizeSpinner;
	
	private Button btnPreview;

	/** TREE VIEWER FOR ELEMENTS OF XML DATA */
	private TreeViewer rootElementTreeViewer;

	/** ConentProvider for tree viewer */
	private XMLTreeViewContentProvider contentProvider = null;

	/** TABLE constants */
	private static final String COLUMN = "Column";
	private static final String DATATYPE = "Data Type";
	private static final String MAPEXPRESSION = "Map Expression";
	private static final String SIZE = "Size";
	private static final String PRECISION = "Precision";
	
	/** schema parser for the selected grammar (DTD or XML schema) */
	private IDTDSchemaParser parser = null;

	/**
	 * Rows shown in the columns table. The content provider reads this field directly, so
	 * replacing the list, as initComposite does, still shows up on the next refresh. A table index
	 * and a list index always name the same column.
	 */
	private List<XMLColumn> mColumns = new ArrayList<XMLColumn>();
	
	/**
	 * Set only when the modifier given to the constructor is a wizard page. Otherwise error
	 * messages are dropped, getErrorMessage returns null, and validateEntries defers to the
	 * superclass.
	 */
	private WizardPage wizPage;
	
	/**
	 * Data source given to init; openPreviewDialog clones it and reads its grammar name and path.
	 */
	private XMLDataSource xmlDataSource;
	
	/**
	 * Copied from the data source in initComposite. When true, columns come from colInfo instead
	 * of a grammar file, and editing by double-click or default selection is ignored.
	 */
	private boolean mIsUsedAsTarget = false;
	
	/**
	 * Column infos of the data source; init reads them only in target mode, to generate the DTD
	 * and the default schema.
	 */
	private List<ColumnInfo> colInfo;
	
	/**
	 * @return columns list
	 */
	public List<XMLColumn> getColumnsList()
	{
		return mColumns;
	}

	/**
	 * Keeps the modifier as the wizard page when it is one, so errors can be shown on that page.
	 */
	public XMLReverseEngineerColumnsComposite(IDataSourceModifier modifier)
	{
		super(modifier);
		if(modifier instanceof WizardPage)
		{
			wizPage = (WizardPage)modifier;
		}	
	}

	/**
	 * Lays out three side-by-side parts in a three-column grid that fills the parent. The widgets
	 * exist only after this call, so addListeners and init must come later.
	 */
	public Composite createComposite(Composite parent)
	{
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout gl = new GridLayout();
		gl.numColumns = 3;
		composite.setLayout(gl);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessVerticalSpace = true;
		gd.verticalAlignment = GridData.FILL;
		composite.setLayoutData(gd);

		// create 3 composite.
		createElementTreeComposite(composite);
		createButtonsComposite(composite);
		createColumnsTableComposite(composite);

		return composite;
	}

	/**
	 * The combo spans two grid columns beside its label, and the tree spans all three below them
	 * and takes the spare space.
	 */
	private void createElementTreeComposite(Composite comp)
	{
		Composite elementsComposite = new Composite(comp, SWT.NONE);
		GridLayout gl1 = new GridLayout(3, false);
		elementsComposite.setLayout(gl1);
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.verticalAlignment = GridData.FILL;
		gd.grabExcessVerticalSpace = true;
		elementsComposite.setLayoutData(gd);

		Label lblRootEle = new Label(elementsComposite, SWT.LEFT);
		lblRootEle.setText("Root Element:");

		// combo and tree viewer are added.
		cmbRootElement = new Combo(elementsComposite, SWT.NONE | SWT.READ_ONLY);
		gd = new GridData();
		gd.horizontalSpan = 2;
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		cmbRootElement.setLayoutData(gd);
		
		rootElementTreeViewer = new TreeViewer(elementsComposite, SWT.BORDER
				| SWT.H_SCROLL | SWT.V_SCROLL);
		gd = new GridData();
		gd.horizontalSpan = 3;
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.verticalAlignment = GridData.FILL;
		gd.grabExcessVerticalSpace = true;
		rootElementTreeViewer.getTree().setLayoutData(gd);

		configureElementsTree();
	}

	/**
	 * Configures the tree viewer.
	 */
	private void configureElementsTree()
	{
		// A local provider is installed here; the field of the same name is filled later by
		// createTree, which reads it back from the viewer.
		XMLTreeViewContentProvider contentProvider = new XMLTreeViewContentProvider();
		rootElementTreeViewer.setContentProvider(contentProvider);
	}

	/**
	 * Parses the grammar from the named root into an element hierarchy and shows it under a
	 * wrapper tree object. If parse returns null, the wrapper is shown with no user object. The
	 * label provider is replaced on each call, and its getImage casts every element to ITreeNode,
	 * so the content provider must yield tree nodes only.
	 */
	private void createTree(String root)
	{

		DTXMLElement rootElement = parser.parse(root);
		contentProvider = (XMLTreeViewContentProvider) rootElementTreeViewer
				.getContentProvider();
		XMLElementTreeObject treeObj = new XMLElementTreeObject();

		if (rootElement != null)
			treeObj.setUserObject(rootElement);
		rootElementTreeViewer.setLabelProvider(new LabelProvider() {

			@Override
			public String getText(Object obj)
			{
				if (obj instanceof AbstractTreeObject)
				{
					return ((AbstractTreeObject) obj).getDisplayText();
				}
				return obj.toString();
			}

			public Image getImage(Object obj)
			{
				ITreeNode treeObject = (ITreeNode) obj;
				return treeObject.getImage();
			}
		});

		// Setting the input resets the content provider's invisible root, so the wrapper becomes
		// the single top item before the whole tree is expanded.
		rootElementTreeViewer.setInput(treeObj);
		rootElementTreeViewer.expandAll();
	}

	/**
	 * initializes this composite with the associated data source
	 */
	public void init(XMLDataSource xmlDataSource)
	{	
		this.xmlDataSource = xmlDataSource;
		setErrorMessage(null);
		// The tree and column list are cleared first, so a failure below leaves an empty page with
		// an error message instead of stale rows.
		rootElementTreeViewer.setInput(null);
		
		if(mColumns != null)
			mColumns.clear();
		
		if(mColumnsViewer != null)
			mColumnsViewer.refresh();
		
		try
		{
			String grammerFilePath = xmlDataSource.getGrammerFilePath();
			// Target mode always uses the DTD parser because its grammar is generated below as a
			// DTD; otherwise the grammar type decides, compared without regard to case.
			if(mIsUsedAsTarget || xmlDataSource.getGrammerType().equalsIgnoreCase(GrammarType.DTD_GRAMMAR_TYPE.getLiteral()))
			{
				parser = new MatraDTDParserImpl();
			}
			else
			{
				parser = new XMLSchemaParser();
			}
			
			if(mIsUsedAsTarget)
			{
				// Any other format value, including null, is treated as attribute-centric.
				boolean isElementCentric = "ELEMENT_CENTRIC".equalsIgnoreCase(xmlDataSource.getXMLDataFormat());
			
				// colInfo is set by initComposite before it calls init. The DTD and the schema
				// text are both built from this one array, so their column names and order match.
				ColumnInfo[] columnInfos = colInfo.toArray(new ColumnInfo[0]);
				
				String dtdContent = generateDTD(columnInfos, isElementCentric);
				
				parser.setSchemaContent(dtdContent);
				
				String XMLDataSchema = getXMLDataSchemaText(columnInfos, isElementCentric);
				// In target mode the generated schema replaces the XML data source's schema text.
				xmlDataSource.setXMLDataSchemas(XMLDataSchema);
			}
			else
			{
				parser.setSchemaFilePath(grammerFilePath);
			}
			cmbRootElement.removeAll();
			String[] elementList = parser.getRootElements();
			for (int i = 0; i < elementList.length; i++)
			{
				cmbRootElement.add(elementList[i]);
			}
			// The first root element is selected by default. With no root elements, SWT ignores
			// the selection and createTree receives the combo's empty text.
			cmbRootElement.select(0);

			createTree(cmbRootElement.getText());
			enableDisableButtons();
		}
		catch (Exception dtp)
		{
			// Every failure, parser errors included, is logged and set as the page error, which
			// also makes validateEntries return false.
			LOG.error(dtp.getMessage());
			setErrorMessage(dtp.getMessage());
		}
	}

	/**
	 * Builds a DTD for a ROWSET of ROW elements, escaping each column name with replace.
	 * Element-centric mode makes each column an optional child element with text content, in
	 * column order. Otherwise ROW is empty and each column becomes an optional CDATA attribute.
	 * Example: columns ID and NAME give ROW (ID?,NAME?) plus one #PCDATA element each, or, in
	 * attribute mode, ID CDATA #IMPLIED and NAME CDATA #IMPLIED in the ROW attribute list.
	 */
	public static String generateDTD(ColumnInfo[] columnInfos, boolean elementCentric)
	{
		if (elementCentric)
		{

			StringBuffer sb = new StringBuffer();
			sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
			sb.append("<!ELEMENT ROWSET (ROW*)>\n");
			sb.append("<!ELEMENT ROW (");
			for (int j = 0; j < columnInfos.length; j++)
			{
				sb.append(replace(columnInfos[j].getName()) + "?");
				// Commas go only between names, so one column gives ROW (ID?) and no columns give
				// ROW ().
				if (j + 1 < columnInfos.length)
				{
					sb.append(",");
				}
			}
			sb.append(")>\n");
			for (int j = 0; j < columnInfos.length; j++)
			{
				sb.append("<!ELEMENT ");
				sb.append(replace(columnInfos[j].getName()));
				sb.append(" (#PCDATA)>\n");
			}
			sb.append("");
			return sb.toString();

		}
		else
		{
			StringBuffer sb = new StringBuffer();
			sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
			sb.append("<!ELEMENT ROWSET (ROW*)>\n");
			sb.append("<!ELEMENT ROW EMPTY>\n");
			sb.append("<!ATTLIST ROW \n");

			for (int j = 0; j < columnInfos.length; j++)
			{
				sb.append(replace(columnInfos[j].getName()));
				sb.append(" CDATA #IMPLIED\n");
			}
			sb.append(">\n");
			sb.append("");
			return sb.toString();
		}

	}
	
	/**
	 * Escapes the five XML special characters in a column name before it goes into a DTD. The
	 * ampersand must be escaped first, or the ampersands of the entities added later would be
	 * escaped again. Each search resumes after the replaced character, so an inserted entity is
	 * never rescanned. Example: "a&b<c" becomes "a&amp;b&lt;c".
	 */
	private static String replace(String replaceInto)
	{
		int index;
		index = replaceInto.indexOf("&");
		while (index != -1)
		{
			replaceInto = replaceInto.substring(0, index) + "&amp;"
					+ replaceInto.substring(index + 1);
			index = replaceInto.indexOf("&", index + 1);
		}
		/* < is changed to &lt;. */
		index = replaceInto.indexOf("<");
		while (index != -1)
		{
			replaceInto = replaceInto.substring(0, index) + "&lt;"
					+ replaceInto.substring(index + 1);
			index = replaceInto.indexOf("<", index + 1);
		}

		/* > is changed to &gt;. */
		index = replaceInto.indexOf(">");
		while (index != -1)
		{
			replaceInto = replaceInto.substring(0, index) + "&gt;"
					+ replaceInto.substring(index + 1);
			index = replaceInto.indexOf(">", index + 1);
		}

		/* " is changed to &quot;. */
		index = replaceInto.indexOf("\"");
		while (index != -1)
		{
			replaceInto = replaceInto.substring(0, index) + "&quot;"
					+ replaceInto.substring(index + 1);
			index = replaceInto.indexOf("\"", index + 1);
		}

		/* ' is changed to &apos;. */
		index = replaceInto.indexOf("'");
		while (index != -1)
		{
			replaceInto = replaceInto.substring(0, index) + "&apos;"
					+ replaceInto.substring(index + 1);
			index = replaceInto.indexOf("'", index + 1);
		}

		return replaceInto;
	}

	/**
	 * Five push buttons stacked in one column share a single layout data object. All start
	 * disabled; enableDisableButtons and selectionChanged turn them on later.
	 */
	private void createButtonsComposite(Composite comp)
	{
		Composite buttonsComposite = new Composite(comp, SWT.NONE);
		GridLayout gl2 = new GridLayout(1, true);
		buttonsComposite.setLayout(gl2);
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;

		btnAdd = new Button(buttonsComposite, SWT.PUSH);
		btnAdd.setText("&Add...");
		btnAdd.setLayoutData(gd);
		btnAdd.setEnabled(false);

		btnEdit = new Button(buttonsComposite, SWT.PUSH);
		btnEdit.setText("&Edit...");
		btnEdit.setLayoutData(gd);
		btnEdit.setEnabled(false);

		btnDelete = new Button(buttonsComposite, SWT.PUSH);
		btnDelete.setText("&Delete");
		btnDelete.setLayoutData(gd);
		btnDelete.setEnabled(false);

		btnUp = new Button(buttonsComposite, SWT.PUSH);
		btnUp.setText("&Up");
		btnUp.setLayoutData(gd);
		btnUp.setEnabled(false);

		btnDown = new Button(buttonsComposite, SWT.PUSH);
		btnDown.setText("&Down");
		btnDown.setLayoutData(gd);
		btnDown.setEnabled(false);
	}

	/**
	 * The table spans the three grid columns, above a row holding the sample-size label, the
	 * spinner and the preview button.
	 */
	private void createColumnsTableComposite(Composite comp)
	{	
		Composite columnsTableComposite = new Composite(comp, SWT.NONE);
		GridLayout gl3 = new GridLayout(3, false);
		columnsTableComposite.setLayout(gl3);
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.verticalAlignment = GridData.FILL;
		gd.grabExcessVerticalSpace = true;
		columnsTableComposite.setLayoutData(gd);

		mColumnsTable = new Table(columnsTableComposite, SWT.BORDER | SWT.FULL_SELECTION
				| SWT.H_SCROLL | SWT.V_SCROLL);
		gd = new GridData();
		gd.horizontalSpan = 3;
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.verticalAlignment = GridData.FILL;
		gd.grabExcessVerticalSpace = true;
		mColumnsTable.setLayoutData(gd);
		mColumnsViewer = new TableViewer(mColumnsTable);
		
		Label lblSampleSize = new Label(columnsTableComposite, SWT.LEFT);
		lblSampleSize.setText("Sample Size (Row):");
		sizeSpinner = new Spinner(columnsTableComposite, SWT.BORDER);
		// The spinner value is the row count sent with the preview request. It ranges from 1 to
		// 100 and starts at 5.
		sizeSpinner.setMinimum(1);
		sizeSpinner.setSelection(5);
		sizeSpinner.setMaximum(100);
				
		btnPreview = new Button(columnsTableComposite, SWT.PUSH | SWT.LEFT);
		btnPreview.setText("&Preview");

		configureColumnsTable();
	}

	/**
	 * Declares three resizable 150-pixel columns. Their order matches the indexes
	 * ColumnTableLabelProvider handles: name, formatted type, first map expression. The viewer
	 * input is mColumns, but the content provider ignores it and reads the field.
	 */
	private void configureColumnsTable()
	{
		TableLayout layout = new TableLayout();
		mColumnsTable.setLayout(layout);
		mColumnsTable.setHeaderVisible(true);

		String[] columnNames = new String[] { COLUMN, DATATYPE, MAPEXPRESSION };

		for (int i = 0; i < columnNames.length; i++)
		{
			TableColumn tc = new TableColumn(mColumnsTable, SWT.NONE, i);
			tc.setText(columnNames[i]);
			tc.setResizable(true);
			ColumnLayoutData data = new ColumnPixelData(150);
			layout.addColumnData(data);
		}
		mColumnsViewer.setContentProvider(new ColumnTableContentProvider());
		mColumnsViewer.setLabelProvider(new ColumnTableLabelProvider());
		mColumnsViewer.setColumnProperties(columnNames);
		mColumnsViewer.setInput(mColumns);

		mColumnsTable.setHeaderVisible(true);
		mColumnsTable.setLinesVisible(true);

		// A double-click edits the selected row, except in target mode.
		mColumnsViewer.addDoubleClickListener(new IDoubleClickListener()
		{
			public void doubleClick(DoubleClickEvent event)
			{	
				if(!mIsUsedAsTarget)
					openDialogForEdit();
			}
		});

	}

	/**
	 * The composite handles every selection event itself. The tree is wired both as a widget, for
	 * default selection such as a double-click, and as a viewer, for selection changes that drive
	 * the Add button. removeListeners detaches the same set.
	 */
	@Override
	public void addListeners()
	{
		cmbRootElement.addSelectionListener(this);
		rootElementTreeViewer.getTree().addSelectionListener(this);
		rootElementTreeViewer.addSelectionChangedListener(this);
		btnAdd.addSelectionListener(this);
		btnEdit.addSelectionListener(this);
		btnDelete.addSelectionListener(this);
		btnUp.addSelectionListener(this);
		btnDown.addSelectionListener(this);
		btnPreview.addSelectionListener(this);
		mColumnsTable.addSelectionListener(this);
	}

	public void removeListeners()
	{
		cmbRootElement.removeSelectionListener(this);
		rootElementTreeViewer.getTree().removeSelectionListener(this);
		rootElementTreeViewer.removeSelectionChangedListener(this);
		btnAdd.removeSelectionListener(this);
		btnEdit.removeSelectionListener(this);
		btnDelete.removeSelectionListener(this);
		btnUp.removeSelectionListener(this);
		btnDown.removeSelectionListener(this);
		btnPreview.removeSelectionListener(this);
		mColumnsTable.removeSelectionListener(this);
	}

	@Override
	public void modifyText(ModifyEvent e)
	{
		super.modifyText(e);
	}

	/**
	 * Edits the column selected in the table. It needs a selected row, since the selection index
	 * is used directly as the list index, and the column's first map must exist. When that map
	 * lists recursive elements, a level dialog opens on them first. The column editor then opens
	 * on the column and on the tree node matching its map expression. The table is refreshed after
	 * the editor closes.
	 */
	private void openDialogForEdit()
	{
		XMLColumn column = mColumns.get(mColumnsTable.getSelectionIndex());
		// Get the Map Expression, and selection
		XMLMap map = column.getMap().get(0);
		List<RecursiveElement> recursivePaths = map.getRecursiveElement();
		if (recursivePaths.size() > 0)
		{
			XMLJCARecursiveElementLevelDialog recursiveDialog = new XMLJCARecursiveElementLevelDialog(
					Display.getCurrent().getActiveShell());
			recursiveDialog.create();
			recursiveDialog.init(recursivePaths);
			recursiveDialog.getShell().setSize(300, 300);
			recursiveDialog.open();
		}
		XMLJCAColumnEditorDialog dialog = new XMLJCAColumnEditorDialog(Display.getCurrent().getActiveShell());
		dialog.create();
		IXMLTreeNode selectedNode = selectTreeNode(column);
		dialog.init(column, selectedNode);
		dialog.getShell().setSize(450, 400);
		dialog.open();
		
		mColumnsViewer.refresh();
	}

	/**
	 * Finds the tree node for a column's first map expression. It climbs from the viewer input to
	 * the topmost node and parses the XPath into steps. If the first step names that node, it
	 * follows one named child for each later step. Example: /ROWSET/ROW/ID with top node ROWSET
	 * leads to ROW, then ID. A first step that does not match returns the top node, a missing
	 * child gives null, and a parse error is logged and gives null.
	 */
	private IXMLTreeNode selectTreeNode(XMLColumn column)
	{
		XMLMap xmlMap = column.getMap().get(0);
		String xpathExpression = xmlMap.getExpr();
		IXMLTreeNode node = (IXMLTreeNode) rootElementTreeViewer.getInput();
		while (node != null)
		{
			if (node.getDirectParent() == null)
				break;
			else
				node = node.getDirectParent();
		}
		ExprNode[] hierarchy = null;
		try
		{
			StringReader reader = new StringReader(xpathExpression);
			XPathExprParser parser = new XPathExprParser(reader);
			hierarchy = parser.parse(1, 1);

			int level = 0;
			if (node.getName().equals(hierarchy[level].getName()))
			{
				level++;
				while (node != null && level < hierarchy.length)
				{
					node = node.getChildForName(hierarchy[level].getName());
					level++;
				}

			}
		}
		catch (Exception e)
		{
			LOG.error(e.getMessage());
			return null;
		}
		return node;
	}

	/**
	 * Builds an absolute path for each recursive ancestor. The parent list is read from last to
	 * first, so its last entry is the outermost element, and a slash follows every name but the
	 * final one. Example: parents [C, B, A] with only B recursive give the single path /A/B, since
	 * the path is /A/B when B is checked.
	 */
	private List<RecursiveElement> getRecursivePaths(IXMLTreeNode selectedNode)
	{
		List<DTXMLElement> parents = selectedNode.getParents();
		List<RecursiveElement> recursivePaths = new ArrayList<>();
		String recursivePath = "/";
		int i = parents.size() - 1;
		while (i >= 0)
		{
			DTXMLElement element = parents.get(i);
			recursivePath = recursivePath + element.getName();

			if (element.isRecursive())
			{
				RecursiveElement recursiveElement = new RecursiveElement();
				recursiveElement.setExpr(recursivePath);
				recursivePaths.add(recursiveElement);
			}
			if (i != 0)
				recursivePath = recursivePath + "/";
			--i;
		}

		return recursivePaths;
	}

	/**
	 * Uses the same dialog order as editing, but the column editor gets the whole mColumns list
	 * with the node and recursive paths, because this method adds nothing to the list itself.
	 * Callers refresh the table afterwards.
	 */
	private void openDialogForAdd(IXMLTreeNode selectedNode)
	{
		List<RecursiveElement> recursivePaths = getRecursivePaths(selectedNode);
		if (recursivePaths.size() > 0)
		{
			XMLJCARecursiveElementLevelDialog recursiveDialog = new XMLJCARecursiveElementLevelDialog(
					Display.getCurrent().getActiveShell());
			recursiveDialog.create();
			recursiveDialog.init(recursivePaths);
			recursiveDialog.getShell().setSize(300, 300);
			recursiveDialog.open();
		}
		XMLJCAColumnEditorDialog dialog = new XMLJCAColumnEditorDialog(Display.getCurrent().getActiveShell());
		dialog.create();
		dialog.init(mColumns, selectedNode, recursivePaths);
		dialog.getShell().setSize(450, 400);
		dialog.open();
	}

	/**
	 * Default selection on the tree, such as a double-click, opens the add dialog for the selected
	 * node when it can give a path. It does nothing in target mode.
	 */
	@Override
	public void widgetDefaultSelected(SelectionEvent e)
	{
		IXMLTreeNode selectedNode = getSelectedTreeNode();
		if (e.widget == rootElementTreeViewer.getTree() && !mIsUsedAsTarget)
		{			
			if(selectedNode != null && selectedNode.canGetPath())
			{
				openDialogForAdd(selectedNode);
				mColumnsViewer.refresh();
				enableDisableButtons();
			}
		}
	}

	/**
	 * Recomputes button states from the table selection, the list size and the tree selection. Up
	 * needs a row above the selection and Down a row below it: with three rows, row 1 selected
	 * enables both, and row 2 enables only Up. Add is only switched off here, when the tree has no
	 * selection; selectionChanged is what switches it on.
	 */
	private void enableDisableButtons()
	{
		if(mIsUsedAsTarget)
		{
			btnAdd.setEnabled(false);
			btnDelete.setEnabled(false);
			btnDown.setEnabled(false);
			btnEdit.setEnabled(false);
			btnUp.setEnabled(false);
			btnPreview.setEnabled(false);
			return;
		}
		
		ISelection sel = mColumnsViewer.getSelection();
		
		if(sel != null)
		{	
			btnDelete.setEnabled(!sel.isEmpty());
			btnEdit.setEnabled(!sel.isEmpty());
			int selectedIndex = mColumnsTable.getSelectionIndex();
			btnUp.setEnabled(selectedIndex > 0 && selectedIndex < mColumnsTable.getItemCount());
			btnDown.setEnabled(selectedIndex >= 0 && selectedIndex < mColumnsTable.getItemCount() - 1);
		}
		
		if(mColumns != null && mColumns.size() > 0)
		{
			btnPreview.setEnabled(true);
		}
		else
			btnPreview.setEnabled(false);
		
		if (rootElementTreeViewer != null)
		{
			ISelection sel1 = rootElementTreeViewer.getSelection();
			if (sel1 != null && sel1.isEmpty())
				btnAdd.setEnabled(false);
		}
	}

	@Override
	public void widgetSelected(SelectionEvent e)
	{
		// Any earlier error is cleared first, so only a failure from this event is shown.
		setErrorMessage(null);

		// A table click only updates the buttons; no branch in the chain below matches the table.
		if (e.widget == mColumnsTable)
		{
			enableDisableButtons();
		}
		
		if (e.widget == cmbRootElement)
		{
			// Rebuilding the tree for another root keeps the existing columns.
			createTree(cmbRootElement.getText());
		}
		else if (e.widget == btnAdd)
		{
			openDialogForAdd(getSelectedTreeNode());
			mColumnsViewer.refresh();
		}
		else if (e.widget == btnEdit)
		{
			openDialogForEdit();
			mColumnsViewer.refresh();
		}
		else if (e.widget == btnDelete)
		{
			int index = mColumnsTable.getSelectionIndex();

			if (index >= 0)
			{
				// The table and list share indexes, so removing at the selection index deletes the
				// highlighted column.
				mColumns.remove(index);
				mColumnsViewer.refresh();
				// Passes a null event; the override only forwards it to the superclass.
				modifyText(null);
			}
			enableDisableButtons();
		} /* For Changing place in column for generating appeared order */
		else if (e.widget == btnUp)
		{
			int index = mColumnsTable.getSelectionIndex();
			if (index > 0)
			{
				// Swapping with the row above changes the order in which the columns are
				// generated.
				Collections.swap(mColumns, index, index - 1);
				mColumnsViewer.refresh();
				mColumnsTable.setFocus();
				modifyText(null);
			}
		}
		else if (e.widget == btnDown)
		{
			int index = mColumnsTable.getSelectionIndex();
			if (index >= 0)
			{
				Collections.swap(mColumns, index, index + 1);
				mColumnsViewer.refresh();
				mColumnsTable.setFocus();
				modifyText(null);
			}
		}
		else if (e.widget == btnPreview)
		{
			openPreviewDialog();
		}

		// The superclass handler runs after the local handling, and the buttons are updated last,
		// since a dialog or a move may have changed the list or the selection.
		super.widgetSelected(e);

		enableDisableButtons();
	}
	
	/**
	 * Sends a preview request built from the data source's reader properties, the grammar file as
	 * an attachment and the spinner's row count, then shows the returned rows in a preview dialog.
	 * A null response shows nothing. Console, clone and XML failures become the page error and are
	 * also shown in an error box.
	 */
	private void openPreviewDialog()
	{
	
		boolean error = false;
		String msg = null;
		try
		{
			PropertyDefinitionParser pdp = PDDManager.getInstance().getPDD("XMLTransformer");
			List<DTTaskAttachmentInfo> attachments = getAttachments(xmlDataSource.getXMLGrammer(), xmlDataSource.getGrammerFilePath());
			EMap<String, String> prpmap = getProperties();
			Properties props = new Properties();
			// EMap entries are read by position, and each key and value is copied into plain
			// Properties for the request.
			for (int i = 0; i < prpmap.size(); i++)
				props.setProperty((prpmap.get(i).getKey()), (prpmap.get(i).getValue()));

			PreviewRequestDataObject previewRequestDataObject = PreviewDialog
					.createPreviewRequestObject(props, pdp, attachments, sizeSpinner.getSelection());
			PreviewResponseDataObject response = PreviewDialog
					.getPreviewData(previewRequestDataObject);
			if (response != null)
			{
				PreviewDialog dlg = new PreviewDialog(previewRequestDataObject, response);
				dlg.create();
				dlg.open();
			}		
		}
		catch(DTConsoleException th)
		{
			msg = th.getDetailedMessage();
			// Falls back to the plain message when the detailed one is empty.
			if("".equals(msg))
				msg = th.getMessage();
			setErrorMessage(msg);
			error = true;
		}
		catch (CloneNotSupportedException e1)
		{
			setErrorMessage(e1.getMessage());
			msg = e1.getMessage();
			error = true;
		} 
		catch (XMLException e)
		{
			setErrorMessage(e.getMessage());
			msg = e.getMessage();
			error = true;
		}
		
		if(error)
		{
			MessageDialog.openError(Display.getCurrent().getActiveShell(),
					"Error", msg);
		}
	}
	
	private String getErrorMessage()
	{
		if (wizPage != null)
			return wizPage.getErrorMessage();

		return null;
	}
	
	private void setErrorMessage(String msg)
	{
		if (wizPage != null)
			wizPage.setErrorMessage(msg);
	}

	/**
	 * A pending page error blocks validation; without one, the superclass decides.
	 */
	@Override
	public boolean validateEntries()
	{
		if (getErrorMessage() != null)
			return false;
		else
			return super.validateEntries();
	}

	/**
	 * Content provider for xml tree view
	 */
	class XMLTreeViewContentProvider implements IStructuredContentProvider,
			ITreeContentProvider
	{
		/**
		 * Remembers the first node asked for and is reset on every input change. So the first
		 * getElements call after setInput shows the input as a single top item, and later calls
		 * show that node's children.
		 */
		private ITreeNode invisibleRoot = null;

		public XMLTreeViewContentProvider()
		{

		}

		public void inputChanged(Viewer v, Object oldInput, Object newInput)
		{
			invisibleRoot = null;
		}

		public void dispose()
		{
		}

		public Object[] getElements(Object parent)
		{
			if (parent instanceof ITreeNode)
			{
				ITreeNode obj = (ITreeNode) parent;
				if (invisibleRoot == null)
				{
					invisibleRoot = obj;
					return new ITreeNode[] { (ITreeNode) parent };
				}
				return obj.getChildren();
			}
			return null;
		}

		public Object getRoot()
		{
			return invisibleRoot;
		}

		public Object[] getChildren(Object parent)
		{
			if (parent instanceof ITreeNode)
			{
				return ((ITreeNode) parent).getChildren();
			}
			return new Object[0];
		}

		public Object getParent(Object obj)
		{
			if (obj instanceof ITreeNode)
			{
				return ((ITreeNode) obj).getParent();
			}
			return null;
		}

		public boolean hasChildren(Object element)
		{
			ITreeNode o = (ITreeNode) element;
			if (o.getChildCount() > 0)
				return true;
			return false;
		}
	}

	/**
	 * @return the selected tree node, or null if nothing is selected
	 */
	private IXMLTreeNode getSelectedTreeNode()
	{
		ITreeSelection treeSelec = (ITreeSelection) rootElementTreeViewer
				.getSelection();
		IXMLTreeNode selectedNode = null;
		if (!treeSelec.isEmpty())
		{
			// Only the first element counts; the tree was created without SWT.MULTI, so it allows
			// a single selection.
			selectedNode = (IXMLTreeNode) treeSelec.getFirstElement();
		}
		return selectedNode;
	}

	/**
	 * Turns Add on only for a node that can give a path. An empty selection leaves the button as
	 * it was.
	 */
	public void selectionChanged(SelectionChangedEvent event)
	{
		IXMLTreeNode selectedNode = getSelectedTreeNode();
		if (selectedNode != null)
		{
			if (selectedNode.canGetPath())
				btnAdd.setEnabled(true);
			else
				btnAdd.setEnabled(false);
		}
	}

	public class ColumnTableContentProvider implements IStructuredContentProvider
	{
		public void dispose()
		{
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
		{
		}

		/**
		 * Reads the field rather than inputElement, so the table shows whatever list mColumns
		 * holds at refresh time.
		 */
		public Object[] getElements(Object inputElement)
		{
			if (mColumns != null && mColumns.size() > 0)
			{
				return mColumns.toArray();
			}

			return new Object[0];
		}
	}

	public class ColumnTableLabelProvider extends LabelProvider implements
			ITableLabelProvider
	{

		public Image getColumnImage(Object element, int columnIndex)
		{
			return null;
		}

		public String getColumnText(Object element, int columnIndex)
		{
			String columnValue = null;
			if (element instanceof XMLColumn)
			{
				XMLColumn column = (XMLColumn) element;
				switch (columnIndex)
				{
				case 0:
					columnValue = column.getName();
					break;
				case 1:
					columnValue = column.getFormattedType();
					break;
				// Shows only the first map's expression, so each column needs at least one map.
				case 2:
					List mapList = column.getMap();
					XMLMap map = (XMLMap) mapList.get(0);
					columnValue = map.getExpr();
					break;
				default:
					break;
				}
			}
			return columnValue;
		}
	}
	
	/**
	 * The target flag and column infos must be set before init, which reads both. The columns init
	 * cleared are then replaced by those parsed from the data source's XML_DATA_SCHEMAS property.
	 */
	@Override
	public void initComposite(IDataSource datasource)
	{
		if (datasource != null)
		{
			mIsUsedAsTarget = datasource.isUsedAsTarget();
		}
		
		AbstractTreeObject treeObj = (AbstractTreeObject) datasource;
		XMLDataSource xmlDataSource = (XMLDataSource) treeObj.getUserObject();
		colInfo = datasource.getColumnInfos();
		
		init(xmlDataSource);
		// A null, blank or unparsable property gives an empty list, so the table starts empty.
		mColumns = getXMLColumnList(datasource.getProperties().get("XML_DATA_SCHEMAS"));
		
		mColumnsViewer.refresh();
		enableDisableButtons();
	}

	
	/**
	 * Writes the table back to the data source. Each column goes into schema 1 and also becomes a
	 * ColumnInfo with its SQL type, native type, width as size, scale and a 1-based ordinal.
	 * Example: the third row gets ordinal 3, and a width of "abc" gives size 0. With no columns,
	 * the schema text becomes empty and the column infos null. The resulting schema text is also
	 * passed to the first dependent composite, when there is one.
	 */
	@Override
	public void updateDataSource(IDataSource datasource)
	{
		XMLDataSchemas schemas = new XMLDataSchemas();
		XMLDataSchema schema = new XMLDataSchema();
		schema.setSchemaID("1");

		AbstractTreeObject treeObj = (AbstractTreeObject) datasource;
		XMLDataSource xmlData = (XMLDataSource) treeObj.getUserObject();
		
		// Cleared first, so the list ends up holding only the rows now in the table.
		xmlData.getColInfo().clear();
		
		List columns = getColumnsList();
		if(columns != null && columns.size() > 0)
		{
			for(int i=0; i<columns.size(); i++)
			{
				XMLColumn col = (XMLColumn) columns.get(i);
				schema.addColumn(col);
				ColumnInfo colInfo = DtFactory.eINSTANCE.createColumnInfo();		
				colInfo.setName(col.getName());
				colInfo.setDataType(TypeUtil.getSqlType(col.getType()));
				colInfo.setNativeType(col.getType());
				colInfo.setSize(convertToInt(col.getWidth()));
				colInfo.setScale(convertToInt(col.getScale()));
				colInfo.setOrdinalPosition(i + 1);
				xmlData.getColInfo().add(colInfo);				
			}
			
			schemas.addXMLDataSchema(schema);
			
			// copies: a column the data source's columns take would leave the list being read
			datasource.setColumnInfos(new BasicEList<ColumnInfo>(EcoreUtil.copyAll(xmlData.getColInfo())));
			
			String strSchema = null;
			// If serialization fails, the error is only logged and the schema text is set to null.
			try
			{
				strSchema = generateXMLDataSchemas(schemas);
			}
			catch (XMLException xe)
			{
				LOG.error(xe.getMessage());
			}
			
			xmlData.setXMLDataSchemas(strSchema);
			
		}
		else
		{
			xmlData.setXMLDataSchemas("");
			datasource.setColumnInfos(null);
		}

		if(getDependentComposites().length > 0)
		{
			((XMLReverseEngineerSchemaComposite)getDependentComposites()[0]).setSchemaText(xmlData.getXMLDataSchemas());
		}
	}
	
	/**
	 * Serializes the schemas into a new DOM document, then prepends the DTD read from
	 * XMLDataSchema.dtd with XMLDataSchemas as the root name. Any serialization error is wrapped
	 * in an XMLException.
	 */
	private String generateXMLDataSchemas(XMLDataSchemas xmlDataSchemas) throws XMLException
	{
		Document doc = XMLUtility.getDocument();
		doc.appendChild(xmlDataSchemas.getXMLDataSchemasElement(doc));
		String data = null;
		try
		{
			data = XMLUtility.documentToString(doc);
		}
		catch (Exception e)
		{		
			throw new XMLException(e);
		}	
		 return XMLUtility.prependDTD(data, XMLUtility.readDTDFromFile("XMLDataSchema.dtd"), "XMLDataSchemas");
	}
	
	public static String getXMLDataSchemaText(ColumnInfo[] columnInfos, boolean isElementCentric) throws XMLException
	{
		XMLDataSchemas schemas = new XMLDataSchemas();
		XMLDataSchema schema = new XMLDataSchema();
		schema.setSchemaID("1");

		String strSchema = "";
		if (columnInfos != null && columnInfos.length > 0)
		{
			for (int i = 0; i < columnInfos.length; i++)
			{
				XMLColumn xmlColumn = new XMLColumn();

				xmlColumn.setName(columnInfos[i].getName());
				xmlColumn.setScale("" + columnInfos[i].getScale());
				xmlColumn.setType(columnInfos[i].getJDBCType());
				xmlColumn.setWidth("" + columnInfos[i].getSize());

				XMLMap xmlMap = new XMLMap();
				xmlMap.setExpr("/ROWSET/ROW/" + (isElementCentric ? "" : "@")
						+ xmlColumn.getName());
				xmlColumn.addMap(xmlMap);
				schema.addColumn(xmlColumn);
			}
			schemas.addXMLDataSchema(schema);
			strSchema = XMLDataSchemaGenerator.generateXMLDataSchemas(schemas);
			return strSchema;
		}
		else
		{
			schemas.addXMLDataSchema(schema);
			strSchema = XMLDataSchemaGenerator.generateXMLDataSchemas(schemas);
			return strSchema;
		}
	}
	
	/**
	 * Any text that does not parse as an int, null included, gives 0.
	 */
	private int convertToInt(String intVal)
	{
		int retVal = 0;
		try
		{
			retVal = Integer.parseInt(intVal);
		}
		catch (NumberFormatException e)
		{
			retVal = 0;
		}
		return retVal;
	}
	
	/**
	 * Reads only the first schema. Null or blank text and parse errors give an empty list.
	 */
	public static List<XMLColumn> getXMLColumnList(String schemaText)
	{
		List<XMLColumn> colList = new ArrayList<XMLColumn>();
		try
		{
			XMLDataSchemaGenerator generator = new XMLDataSchemaGenerator();

			if (schemaText != null && schemaText.trim().length() > 0)
			{
				generator.parse(schemaText, false);
				XMLDataSchemas schemas = generator.getXMLDataSchemas();
				XMLDataSchema sc = schemas.getXMLDataSchema().get(0);
				colList = sc.getColumn();
			}
		}
		catch (XMLException e)
		{
			LOG.error(e.getMessage());
		}
		return colList;
	}
	
	
	/**
	 * Produces reader properties for a preview: a copy of the data source gets the current columns
	 * and a freshly generated schema, and its properties are marked with STATE READER and VALIDATE
	 * FALSE.
	 */
	private EMap<String, String> getProperties() throws CloneNotSupportedException,
			XMLException
	{
		XMLDataSchemas schemas = new XMLDataSchemas();
		XMLDataSchema schema = new XMLDataSchema();
		schema.setSchemaID("1");

		// Working on a clone keeps the preview from changing the data source being edited.
		XMLDataSource xmlData = (XMLDataSource) xmlDataSource.clone();
		xmlData.getColInfo().clear();

		List columns = getColumnsList();
		if (columns != null)
		{
			// Columns are added to the schema in table order, and each ordinal position
			// equals the list index plus one.
			for (int i = 0; i < columns.size(); i++)
			{
				XMLColumn col = (XMLColumn) columns.get(i);
				schema.addColumn(col);
				ColumnInfo colInfo = DtFactory.eINSTANCE.createColumnInfo();
				colInfo.setName(col.getName());
				colInfo.setDataType(TypeUtil.getSqlType(col.getType()));
				colInfo.setNativeType(col.getType());
				colInfo.setSize(Util.convertToInt(col.getWidth(), 0));
				colInfo.setScale(Util.convertToInt(col.getScale(), 0));
				colInfo.setOrdinalPosition(i + 1);
				xmlData.getColInfo().add(colInfo);
			}
		}

		schemas.addXMLDataSchema(schema);
		xmlData.setXMLDataSchemas(XMLDataSchemaGenerator.generateXMLDataSchemas(schemas));
		EMap<String, String> readerProperties = xmlData.toProperties();
		readerProperties.put("STATE", "READER");
		readerProperties.put("VALIDATE", "FALSE");
		return readerProperties;
	}
	
	/**
	 * Wraps the grammar file in a single uncompressed attachment of type XML_READ_XMLGRAMMAR. It
	 * is named by the grammar name, and its content is read from the file path.
	 */
	private static List<DTTaskAttachmentInfo> getAttachments(String fileName, String filePath)
	{
		DTTaskAttachmentInfo attachment = new DTTaskAttachmentInfo();
		attachment.setAttachmentName(fileName);
		attachment.setAttachmentType("XML_READ_XMLGRAMMAR");
		attachment.setCompressed(false);
		attachment.setContent(FileUtil.getContents(new File(filePath)));
		List<DTTaskAttachmentInfo> attachments = new ArrayList<DTTaskAttachmentInfo>();
		attachments.add(attachment);
		return attachments;
	}
}
