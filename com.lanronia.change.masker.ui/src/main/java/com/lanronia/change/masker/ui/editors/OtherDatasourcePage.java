/*
 * Form page that lists the editor's data sources in a two-column table and shows details of the
 * selected one in text fields beside it. Three hyperlinks change the list: one removes the
 * selected sources after a confirmation, and two add a flat-file or XML source built by a
 * reverse-engineering wizard. Each change edits the editor model's list directly, marks the model
 * dirty and calls populateView. populateView copies that list into the local Vector the table
 * viewer uses as its input, so the table shows a snapshot refreshed only by that call. Selection
 * changes drive which fields are filled and whether removing is enabled.
 */
package com.lanronia.change.masker.ui.editors;

import com.lanronia.change.dt.emf.model.shared.dt.DataSourceModel;
import com.lanronia.change.dt.emf.model.shared.dt.DtFactory;
import com.lanronia.change.dt.emf.model.shared.dt.FlatFileModelInstanceTreeObject;
import com.lanronia.change.dt.emf.model.shared.dt.IDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.TableInfo;
import com.lanronia.change.dt.emf.model.shared.dt.XMLModelInstanceTreeObject;
import com.lanronia.change.masker.datasources.dialogs.WizardDialogWithOK;
import com.lanronia.change.masker.datasources.wizards.importmodel.flatfile.FlatFileReverseEngineerWizard;
import com.lanronia.change.masker.datasources.wizards.importmodel.xml.XMLReverseEngineerWizard;
import com.lanronia.change.masker.ui.MaskingRuleImageRegistry;

import java.util.Iterator;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

public class OtherDatasourcePage extends FormPage implements ISelectionChangedListener, IHyperlinkListener
{

	public static final String PUBLISH_PAGE_ID = "com.lanronia.change.masker.ui.pages.otherDatasource"; //$NON-NLS-1$

	protected static final Logger LOG = Logger.getLogger(OtherDatasourcePage.class);

	/**
	 * Shared input limit for the name, location and DTD location fields: at most 128 characters
	 * can be typed into each.
	 */
	private static final int MAX_NAME_CHARECTERS = 128;
	private static final int P_DEFAULT_COLUMN_WIDTH = 150;
	static final String P_ICON = ""; //$NON-NLS-1$
	static final String P_DSNAME = Messages.OtherDatasource_DatasourceName;
    static final String P_DSTYPE = Messages.OtherDatasource_DatasourceType;
	/**
	 * Column order must match the indices used by OtherDataSourcesLabelProvider: index 0 is the
	 * name, index 1 the type.
	 */
	static final String[] COLUMNS = { P_DSNAME , P_DSTYPE};
	
	protected Text txtName = null;
	private Text txtNotes = null;
	private Text txtLocation = null;
	private Text txtDTDLocation = null;
	
	private ImageHyperlink lnkRemove = null;
	private ImageHyperlink lnkAddXML = null;
	private ImageHyperlink lnkAddFF = null;
	
	private TableViewer viewer = null;
	
	/**
	 * Viewer input; it is the same instance passed to setInput, so replacing its contents and
	 * refreshing updates the table without setting a new input.
	 */
	private Vector<IDataSource> dataSources = new Vector<IDataSource>();
	
	/**
	 * Constructor of the class
	 * 
	 * @param editor
	 */
	public OtherDatasourcePage(OtherDatasourceEditor editor)
	{
		// The page id and title are fixed; the editor passed in is later cast back to
		// OtherDatasourceEditor to reach the model.
		super( editor, PUBLISH_PAGE_ID, Messages.OtherDatasource_Title);
	}

	@Override
	protected void createFormContent(IManagedForm managedForm)
	{
		FormToolkit toolkit = managedForm.getToolkit();
		// Create the page contents
		managedForm.getForm().getBody().setLayout(new TableWrapLayout());
		
		String title = Messages.OtherDatasources_OVERVIEW_TITLE_LABEL;
		
		managedForm.getForm().setText(title);
		managedForm.getForm().setImage(getEditor().getTitleImage());
		
		Composite composite = toolkit.createComposite(managedForm.getForm().getBody());
		composite.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB));
		composite.setLayout(new TableWrapLayout());
		
		// The section must be built first because it creates the viewer that populateView
		// refreshes.
		createInformationSection(composite);	
		
		populateView();
	}
	
	private void populateView()
	{
		// Reads the model through the editor each time, so the page always mirrors the editor's
		// current list.
		EList<IDataSource> sources =((OtherDatasourceEditor)getEditor()).getDataSourceModel().getDataSources();
		
		if (sources != null)
		{
			// Clearing before copying replaces the snapshot instead of appending; a null list
			// leaves the old snapshot and the table as they were.
			dataSources.clear();
			
			dataSources.addAll(sources);
			viewer.refresh();
		}
	}
	
	@SuppressWarnings("null")
	private void createInformationSection(Composite parent)
	{
		// Builds two side-by-side columns: the left holds the table and the three links, the right
		// holds the detail fields.
		FormToolkit toolkit = this.getManagedForm().getToolkit();
		
		Composite composite = createSection(parent, toolkit, Messages.PublishPage_INFO_SECTION_LABEL);
		
		TableWrapLayout layout = new TableWrapLayout();
		layout.numColumns = 2;
		layout.horizontalSpacing = 30;
		
		composite.setLayout(layout);

		Composite group1 = new Composite(composite, SWT.NONE);
		toolkit.adapt(group1);
		group1.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB));
		group1.setLayout(new TableWrapLayout());
		
		Composite group2 = new Composite(composite, SWT.NONE);
		toolkit.adapt(group2);
		group2.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB));
		group2.setLayout(new TableWrapLayout());
		
		Label lblTable = toolkit.createLabel(group1, Messages.OtherDatasource_Datasources_LABEL); 
		lblTable.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.MIDDLE));
		
		viewer = createTable(group1);
		
		TableWrapData dViewer = new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL);
		// Sizes the table to about ten rows plus 9 pixels of padding; with an item height of 20
		// the hint is 20 * 10 + 9 = 209.
		dViewer.heightHint = viewer.getTable().getItemHeight() * 10 + 9;
		viewer.getTable().setLayoutData(dViewer);
		
		// Nested three-column layout so the remove, add XML and add flat-file links sit in one row
		// under the table.
		Composite group3 = new Composite(group1, SWT.NONE);
		toolkit.adapt(group3);
		
		group3.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.MIDDLE));
		
		TableWrapLayout layout1 = new TableWrapLayout();
		layout1.numColumns = 3;		
		layout1.horizontalSpacing = 10;
		
		group3.setLayout(layout1);
		
		lnkRemove = toolkit.createImageHyperlink(group3, SWT.WRAP);
		lnkRemove.setText(Messages.OtherDatasources_REMOVE_LABEL);
		lnkRemove.setImage(MaskingRuleImageRegistry.getImage(MaskingRuleImageRegistry.ICON_REMOVE_SOURCE));
		lnkRemove.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB));
		// Remove starts disabled and is enabled only once selectionChanged sees a selected item.
		lnkRemove.setEnabled(false);
		lnkRemove.addHyperlinkListener(this);
		
		lnkAddXML = toolkit.createImageHyperlink(group3, SWT.WRAP);
		lnkAddXML.setText(Messages.OtherDatasources_ADDXML_LABEL);
		lnkAddXML.setImage(MaskingRuleImageRegistry.getImage(MaskingRuleImageRegistry.ICON_ADD_SOURCE));
		lnkAddXML.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB));
		lnkAddXML.addHyperlinkListener(this);
		
		lnkAddFF = toolkit.createImageHyperlink(group3, SWT.WRAP);
		lnkAddFF.setText(Messages.OtherDatasources_ADDFF_LABEL);
		lnkAddFF.setImage(MaskingRuleImageRegistry.getImage(MaskingRuleImageRegistry.ICON_ADD_SOURCE));
		lnkAddFF.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB));
		lnkAddFF.addHyperlinkListener(this);
		
		Label lblName = toolkit.createLabel(group2, Messages.OtherDatasource_NAME_LABEL); 
		lblName.setLayoutData(new TableWrapData(TableWrapData.FILL, TableWrapData.MIDDLE));
		
		txtName = toolkit.createText(group2, "", SWT.BORDER | SWT.SINGLE); //$NON-NLS-1$
		txtName.setTextLimit(MAX_NAME_CHARECTERS);
		txtName.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.TOP));
		
		Label lblLocation = toolkit.createLabel(group2, Messages.OtherDatasource_LOCATION_LABEL); 
		lblLocation.setLayoutData(new TableWrapData(TableWrapData.FILL, TableWrapData.MIDDLE));
		
		txtLocation = toolkit.createText(group2, "", SWT.BORDER | SWT.SINGLE); //$NON-NLS-1$
		txtLocation.setTextLimit(MAX_NAME_CHARECTERS);
		txtLocation.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.TOP));

		Label lblDTDLocation = toolkit.createLabel(group2, Messages.OtherDatasource_DTDLOCATION_LABEL); 
		lblDTDLocation.setLayoutData(new TableWrapData(TableWrapData.FILL, TableWrapData.MIDDLE));
		
		txtDTDLocation = toolkit.createText(group2, "", SWT.BORDER | SWT.SINGLE); //$NON-NLS-1$
		txtDTDLocation.setTextLimit(MAX_NAME_CHARECTERS);
		txtDTDLocation.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.TOP));
		
		Label lblNotes = toolkit.createLabel(group2, Messages.OtherDatasource_DESCRIPTION_LABEL); 
		lblNotes.setLayoutData(new TableWrapData(TableWrapData.FILL, TableWrapData.MIDDLE));
		
		txtNotes = toolkit.createText(group2, "", SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.WRAP); //$NON-NLS-1$
		TableWrapData dTxtNotes = new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL);
		// Notes area is sized to four lines plus 9 pixels; with a line height of 15 the hint is
		// 69.
		dTxtNotes.heightHint = txtNotes.getLineHeight()*4 + 9;
		txtNotes.setLayoutData(dTxtNotes);
	}

	/**
	 * Create a section for this page
	 * 
	 * @param parent
	 * @param toolkit
	 * @param title
	 * @return
	 */
	private static Composite createSection(Composite parent, FormToolkit toolkit, String title)
	{
		// Builds a titled section and returns the client composite inside it; callers place their
		// controls in that composite, not in the section itself.
		Section information = toolkit.createSection(parent, Section.TITLE_BAR);
		information.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB));
		information.setText(title);
		
		information.setLayout(new TableWrapLayout());
		
		Composite composite = toolkit.createComposite(information, SWT.NONE);
		composite.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB));
		information.setClient(composite);
		return composite;
	}
	
	/**
	 * Looks up a table by exact, case-sensitive name in the model and returns the first match.
	 * When no table matches, a new TableInfo with that name is created and returned without being
	 * added to the model, so asking for "ORDERS" in a model without it gives a detached TableInfo
	 * named "ORDERS". A null model or name yields null.
	 */
	private TableInfo getCorrectTableInfo(DataSourceModel model, String tableName)
	{
		TableInfo retVal = null;
		
		if ((model != null) && (tableName != null))
		{
			EList<TableInfo> tables = model.getMTables();
			
			if (tables != null)
			{
				for (int i = 0; i < tables.size(); i++)
				{
					if (tables.get(i).getTableName().equals(tableName))
					{
						retVal = tables.get(i);
						break;
					}
				}
			}
			
			if (retVal == null)
			{
				retVal = DtFactory.eINSTANCE.createTableInfo();
				retVal.setTableName(tableName);
			}
		}
		
		return retVal;
	}
	
	private TableViewer createTable(Composite parent)
	{
		FormToolkit toolkit = this.getManagedForm().getToolkit(); 
		// MULTI allows several rows to be selected at once, which the remove handler iterates
		// over; FULL_SELECTION highlights whole rows.
		TableViewer viewer = new TableViewer(toolkit.createTable(parent, SWT.FULL_SELECTION | SWT.HIDE_SELECTION | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI));
		
		viewer.setContentProvider(new OtherDataSourcesContentProvider());
		viewer.setLabelProvider(new OtherDataSourcesLabelProvider());
		
		// One column per COLUMNS entry, each 150 pixels wide and titled with that entry's label.
		for(String column: COLUMNS)
		{
			TableColumn source = new TableColumn( viewer.getTable(),SWT.NONE);
				
			source.setWidth( P_DEFAULT_COLUMN_WIDTH);
				
			source.setText( column);
		}
		viewer.setInput(dataSources);
		
		viewer.getTable().setLinesVisible(true);
		viewer.getTable().setHeaderVisible(true);
		viewer.addSelectionChangedListener(this);
		
		return viewer;
	}
	
	/**
	 * Turns the Vector input into an array for the viewer; any other input gives an empty table.
	 */
	public class OtherDataSourcesContentProvider implements IStructuredContentProvider 
	{
		public Object[] getElements(Object inputElement)
		{
			if (inputElement instanceof Vector<?>)
			{
				return ((Vector<?>)inputElement).toArray();
			}
			
			return new Object[0];
		}

		public void dispose() 
		{
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) 
		{
		}
	}
	
	public class OtherDataSourcesLabelProvider implements ITableLabelProvider
	{
		public Image getColumnImage(Object element, int columnIndex)
		{
			// No icons are shown in any column.
			return null;
		}

		/**
		 * Column 0 shows the name. Column 1 shows a fixed type key for flat-file and XML sources
		 * and falls back to the source's description for other kinds. Elements that are not
		 * IDataSource and column indices other than 0 and 1 get null.
		 */
		public String getColumnText(Object element, int columnIndex)
		{
			if (element instanceof IDataSource)
			{
				switch (columnIndex)
				{
					case 0:
						return ((IDataSource)element).getName();
					case 1:
						if (element instanceof FlatFileModelInstanceTreeObject)
						{
							return "DSTypeFlatfile"; //$NON-NLS-1$
						}
						else if (element instanceof XMLModelInstanceTreeObject)
						{
							return "DSTypeXML"; //$NON-NLS-1$
						}
						else
						{
							return ((IDataSource)element).getDescription();
						}
					default:
						break;
				}
			}
			return null;
		}

		public void addListener(ILabelProviderListener listener)
		{
		}

		public void dispose()
		{
		}

		public boolean isLabelProperty(Object element, String property)
		{
			return false;
		}

		public void removeListener(ILabelProviderListener listener)
		{
		}
	}

	
	/**
	 * Only the first selected element is shown, even when several rows are selected.
	 */
	public void selectionChanged(SelectionChangedEvent event)
	{
		ISelection sel =  event.getSelection();
		
		if (sel instanceof IStructuredSelection)
		{
			Object obj = ((IStructuredSelection)sel).getFirstElement();
			
			if (obj != null)
			{
				// Any selected element enables remove, while the fields are filled only for
				// flat-file and XML sources; another IDataSource kind keeps whatever values the
				// fields held before.
				lnkRemove.setEnabled(true);
				
				if (obj instanceof FlatFileModelInstanceTreeObject)
				{
					FlatFileModelInstanceTreeObject model = (FlatFileModelInstanceTreeObject)obj;
					txtName.setText(model.getName());
					txtNotes.setText(model.getDescription());
					// The data file location is read from the source's properties under the
					// DATAFILE key.
					txtLocation.setText(model.getProperties().get("DATAFILE")); //$NON-NLS-1$
					// Flat-file sources have no grammar, so the DTD field is emptied and disabled.
					txtDTDLocation.setText(""); //$NON-NLS-1$
					txtDTDLocation.setEnabled(false);
				}
				else if (obj instanceof XMLModelInstanceTreeObject)
				{
					XMLModelInstanceTreeObject model = (XMLModelInstanceTreeObject)obj;
					txtName.setText(model.getName());
					txtNotes.setText(model.getDescription());
					txtLocation.setText(model.getProperties().get("DATAFILE")); //$NON-NLS-1$
					// XML sources may lack an XMLGRAMMAR property; the DTD field is then emptied
					// rather than given a missing value, and it is re-enabled in both cases.
					if (model.getProperties().get("XMLGRAMMAR") != null)
					{
						txtDTDLocation.setText(model.getProperties().get("XMLGRAMMAR")); //$NON-NLS-1$
					}
					else
					{
						txtDTDLocation.setText(""); //$NON-NLS-1$
					}
					txtDTDLocation.setEnabled(true);
				}
			}
			else
			{
				// Empty selection: removal is turned off and all four fields are blanked.
				lnkRemove.setEnabled(false);
				
				txtName.setText(""); //$NON-NLS-1$
				txtNotes.setText(""); //$NON-NLS-1$
				txtLocation.setText(""); //$NON-NLS-1$
				txtDTDLocation.setText(""); //$NON-NLS-1$
			}
		}
	}
	
	@Override
	public void linkActivated(HyperlinkEvent e)
	{
		// The three links share this listener, so the source widget is compared by identity to
		// choose the action.
		if (e.widget == lnkRemove)
		{
			boolean result = 
				MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), 
				Messages.ConfirmDelete,  
				Messages.DeleteSourceMessage);
			
			// Nothing changes unless the user confirms. Every selected row is then removed from
			// the model's list, not only the first, before the model is marked dirty and the table
			// snapshot is rebuilt.
			if (result == true)
			{
				ISelection sel = viewer.getSelection();
				if (sel != null)
				{
					if(sel instanceof IStructuredSelection)
					{
						Iterator<?> iterVal = ((IStructuredSelection)sel).iterator();
						while(iterVal.hasNext())
						{
							Object obj = iterVal.next();
							((OtherDatasourceEditor)getEditor()).getDataSourceModel().getDataSources().remove(obj);
						}
						((OtherDatasourceEditor)getEditor()).getDataSourceModel().setDirty(true);
						populateView();
					}
				}
			}
		}
		else if(e.widget == lnkAddFF)
		{
			try
			{
				// The wizard must be initialised before the dialog is created and opened around
				// it.
				FlatFileReverseEngineerWizard wizard = new FlatFileReverseEngineerWizard();
				wizard.init();
			
				WizardDialog dialog = new WizardDialogWithOK(Display.getCurrent().getActiveShell(), wizard);
				dialog.create();
			
				int result = dialog.open();
			
				// Only an OK result adds the wizard's source; on cancel the model and its dirty
				// flag are left unchanged.
				if (result == WizardDialog.OK)
				{
					FlatFileModelInstanceTreeObject src = wizard.getModelTreeObject();
					
					((OtherDatasourceEditor)getEditor()).getDataSourceModel().getDataSources().add(src);
					((OtherDatasourceEditor)getEditor()).getDataSourceModel().setDirty(true);
					populateView();
				}
			}
			catch (Exception ex)
			{
				// Any failure while running the wizard is logged and nothing is added to the
				// model.
				LOG.error(ex);
			}
		}
		else if(e.widget == lnkAddXML)
		{
			// Same add flow as for flat files, but the result is taken as a general IDataSource
			// and no exception is caught here.
			XMLReverseEngineerWizard wizard = new XMLReverseEngineerWizard();
			wizard.init();
		
			WizardDialog dialog = new WizardDialogWithOK(Display.getCurrent().getActiveShell(), wizard);
		
			int result = dialog.open();
		
			if (result == WizardDialog.OK)
			{
				IDataSource src = wizard.getIDataSource();
				
				((OtherDatasourceEditor)getEditor()).getDataSourceModel().getDataSources().add(src);
				((OtherDatasourceEditor)getEditor()).getDataSourceModel().setDirty(true);
				populateView();
			}
		}
	}

	/**
	 * Hover events need no response; this and linkExited exist only to satisfy IHyperlinkListener.
	 */
	@Override
	public void linkEntered(HyperlinkEvent e)
	{
	}

	@Override
	public void linkExited(HyperlinkEvent e)
	{		
	}

}
