/*
 * Wizard page where the user picks a flat-file or XML data source and checks which of its columns
 * go into the wizard's SelectionList. init() fills the combo from the project's sources of the
 * list's source type, then restores the saved source and its checked columns. Choosing a combo
 * entry reloads the shared parameters vector, which the table viewer shows. The new-source button
 * runs an import wizard, saves the result to the project's data source model and calls init()
 * again. nextButtonPressed writes the choices back and initializes the next page.
 */
package com.lanronia.change.masker.ui.wizards.selectionlist;

import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.IDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.OtherDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionList;
import com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionListSourceType;
import com.lanronia.change.masker.datasources.dialogs.WizardDialogWithOK;
import com.lanronia.change.masker.datasources.wizards.IWizadButtonActions;
import com.lanronia.change.masker.datasources.wizards.importmodel.flatfile.FlatFileReverseEngineerWizard;
import com.lanronia.change.masker.datasources.wizards.importmodel.xml.XMLReverseEngineerWizard;
import com.lanronia.change.masker.ui.MaskingRuleImageRegistry;
import com.lanronia.change.masker.ui.utils.CustomComboBox;
import com.lanronia.change.masker.ui.utils.MaskerUtils;

import java.util.Vector;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class FFListWizardPage extends WizardPage implements SelectionListener, IWizadButtonActions, IInitWizardPage {
	protected static final Logger LOG = Logger.getLogger( FFListWizardPage.class );
	
	static final String P_PARM = Messages.Name_Col;
	static final String P_DATATYPE = Messages.Datatype_Col;
	static final String[] COLUMNS = { P_PARM, P_DATATYPE };
	
	private Label lblDatasource=null;
	private Button btnNewSource=null;
	private CustomComboBox cmbDatasource=null;
	private TableViewer viewer=null;
	/**
	 * Same Vector instance is the viewer input, so it is filled in place with ColumnInfo elements
	 * and must be followed by viewer.refresh() to show the change.
	 */
	private Vector<Object> parameters=new Vector<Object>();
	/**
	 * Filled by init(); the combo lists names in this list's order, so a combo index is used
	 * directly as an index into it.
	 */
	private EList<IDataSource> xmlList=null;
	private EList<IDataSource> ffList=null;
	/**
	 * Loaded lazily on the first new-source import and reused after that.
	 */
	private OtherDataSource dsModel=null;
	
	//used to determine if the table changed or not
	private boolean isModified=false;
	
	public FFListWizardPage(String pageName) {
		super(pageName);
		setTitle(Messages.JDBCPage_Title);
		setDescription(Messages.JDBCPage_Description);
		setImageDescriptor(MaskingRuleImageRegistry.getImageDescriptor(MaskingRuleImageRegistry.ICON_STANDARD));
	}

	@Override
	public void createControl(Composite parent) {
		
		Composite comp=new Composite(parent,SWT.NONE);
		comp.setLayout(new GridLayout(2, false));
		comp.setLayoutData(new GridData(SWT.FILL, SWT.FILL,true,true));
		
		lblDatasource=new Label(comp,SWT.NONE);
		lblDatasource.setText(Messages.Datasource_Label);
		cmbDatasource=new CustomComboBox(comp,SWT.DROP_DOWN|SWT.READ_ONLY|SWT.BORDER|
				SWT.FLAT);
		cmbDatasource.setLayoutData(new GridData(SWT.FILL,SWT.FILL,true,false));
		cmbDatasource.addSelectionListener(this);
		
		// SWT.CHECK gives each row a checkbox; the checked rows are the column selection read by
		// nextButtonPressed and isPageComplete.
		Table tbl=new Table(comp,SWT.FULL_SELECTION |SWT.BORDER| SWT.CHECK|SWT.V_SCROLL);
		tbl.setLayout(new GridLayout());
		// Spans both grid columns so the table sits under the label and combo.
		tbl.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true,2,2));
		viewer=new TableViewer(tbl);
		viewer.setContentProvider(new ParametersContentProvider());
		viewer.setLabelProvider(new ParametersLabelProvider()) ;
		//create the columns
		for(String column : COLUMNS){
			TableColumn tableColumn=new TableColumn(viewer.getTable(),SWT.NONE);
			tableColumn.setWidth(100);
			tableColumn.setText(column);
		}
		
		viewer.setInput(parameters);
		viewer.getTable().setLinesVisible(true);
		viewer.getTable().setHeaderVisible(true);
		viewer.setColumnProperties(COLUMNS);
        // Create the cell editors
        CellEditor[] colEditors = new CellEditor[3];
        colEditors[0] = new TextCellEditor(viewer.getTable());
        colEditors[1] = new TextCellEditor(viewer.getTable());
        colEditors[2] = new TextCellEditor(viewer.getTable());
        // Assign the cell editors to the viewer 
        viewer.setCellEditors(colEditors);
        
		// e.detail is SWT.CHECK only when the checkbox itself was clicked, so plain row selection
		// does not touch validation.
		viewer.getTable().addListener(SWT.Selection,new Listener() {
			
			@Override
			public void handleEvent(Event e) {
				if(e.detail==SWT.CHECK){
					//a check box was toggled
					isModified=true;
					setPageComplete(isPageComplete());
				}
				
			}
		});
	        
		btnNewSource=new Button(comp,SWT.PUSH);
		btnNewSource.setText(Messages.New_Source);
		btnNewSource.addSelectionListener(this);
		
		setControl(comp);
	}	
	
	
	public class ParametersContentProvider implements IStructuredContentProvider {
		@Override
		public Object[] getElements(Object inputElement) {
			
			// inputElement is ignored; the outer field is read directly and copied to an array.
			if(parameters!=null){
				return parameters.toArray();
			}
			return new Object[0];
		}
		@Override
		public void dispose() {
		}
		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}
	
	public class ParametersLabelProvider implements ITableLabelProvider {   
		@Override
		public Image getColumnImage(Object element, int columnIndex) { 
		    return null;  
		} 

		@Override
		public String getColumnText(Object element, int columnIndex) { 
			// Rows that are not ColumnInfo, and any column index past 1, show an empty string.
			if(element instanceof ColumnInfo){
				ColumnInfo parmObj = (ColumnInfo) element;
				
				switch (columnIndex) {
				case 0: return parmObj.getName();
				case 1: return parmObj.getJDBCType();
			}
		}
	    return ""; 
	}

	@Override
	    public void addListener(ILabelProviderListener listener) {
	    }

	@Override
	    public void dispose() {
	    }

	    @Override
	    public boolean isLabelProperty(Object element, String property) {
	        return false;
	    }

	    @Override
	    public void removeListener(ILabelProviderListener listener) {
	    }
	} 

	@Override
	public void backButtonPressed() {
		
	}

	@Override
	public void cancelButtonPressed() {
		
	}

	@Override
	public void finishButtonPressed() {
		
	}

		@Override
	public void nextButtonPressed() {
		// Assumes the hosting wizard is a SelectionListWizard; any other wizard makes this cast
		// fail.
		SelectionList selList=((SelectionListWizard) getWizard()).getSelectionList();
		
		//get the data source selected
		if(this.cmbDatasource.getSelectionIndex()>=0){
			// The source is stored by name, not index; with no selection the previous name is left
			// unchanged.
			selList.setDataSourceName(this.cmbDatasource.getItem(this.cmbDatasource.getSelectionIndex()));
		}
		
		//get the select columns
		TableItem[] items=viewer.getTable().getItems();
		// Cleared first so that unchecked columns drop out; only checked rows whose data is a
		// ColumnInfo are added back.
		selList.getColumnName().clear();
		if(items!=null){
			//there are column
			for(int i=0;i<items.length;i++){
				if(items[i].getChecked()){
					Object obj = items[i].getData();
					if(obj instanceof ColumnInfo){
						ColumnInfo info=(ColumnInfo) obj;
						// Names are appended to the list, which was cleared above.
						selList.getColumnName().add(info.getName());
					}
				}
			}
			
		}
		
		// Lets the next page rebuild its controls from the SelectionList just updated.
		IWizardPage nextPage = getNextPage();
		if(nextPage!=null&&nextPage instanceof IInitWizardPage ){
			((IInitWizardPage)nextPage).init();
		}
		
	}
	
	@Override
	public boolean isPageComplete(){
		String errMsg = "";
		// Until a checkbox is toggled or a source is chosen, the page counts as complete, so a
		// page restored by init() shows no error.
		if(isModified){
			//get the select columns
			TableItem[] items=viewer.getTable().getItems();
			boolean columnSelected = false;
			for(int i=0;i<items.length;i++){
				if(items[i].getChecked()){
					columnSelected = true;
					break;
				}
			}
			if(!columnSelected){
				errMsg = Messages.Error_SelectColumn;
			}
			
			// errMsg stays empty only when at least one row was found checked.
			if(errMsg.length() > 0){
				setErrorMessage(errMsg);
				return false;
			}
			setErrorMessage(null);
			return true;
		}
		
		return true;
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		SelectionList selList=((SelectionListWizard) getWizard()).getSelectionList();

		if(e.widget==btnNewSource){
			// For any other source type the button does nothing.
			if(selList.getSourceType().equals(SelectionListSourceType.FF_SOURCE)||
					selList.getSourceType().equals(SelectionListSourceType.XML_SOURCE)){
				
				IDataSource src=null;
				if(selList.getSourceType().equals(SelectionListSourceType.FF_SOURCE)){
					FlatFileReverseEngineerWizard wizard=new FlatFileReverseEngineerWizard();
					wizard.init();
					// Only runs when the source type is flat file; Window.open() creates the shell
					// itself when create() was not called, as in the XML branch.
					WizardDialog dialog=new WizardDialogWithOK(Display.getCurrent().getActiveShell(), wizard);
					dialog.create();
					int result=dialog.open();
					if(result==Window.OK){
						src=wizard.getModelTreeObject(); 
					}	
				
				}else if(selList.getSourceType().equals(SelectionListSourceType.XML_SOURCE)){
					XMLReverseEngineerWizard wizard=new XMLReverseEngineerWizard();
					wizard.init();
					WizardDialog dialog=new WizardDialogWithOK(Display.getCurrent().getActiveShell(), wizard);
					int result=dialog.open();
					if(result==Window.OK){
						src=wizard.getIDataSource();
					}					
				}
				
				// A cancelled dialog leaves src null, so nothing is added or saved.
				if(src!=null){
					if(dsModel==null){
						//get datasource model
						dsModel = MaskerUtils.getOtherDataSource(selList.getProject());
					}
					if(dsModel!=null){
						// The source is added to the shared model and saved at once; init() then
						// rereads the list from the project.
						dsModel.getDataSources().add(src);
						MaskerUtils.saveOtherDataSource(dsModel);
						// the combo lists the new source
						init();
					}			
				}
				
			}
		}else if(e.widget==cmbDatasource){
			if(selList.getSourceType().equals(SelectionListSourceType.FF_SOURCE)||
					selList.getSourceType().equals(SelectionListSourceType.XML_SOURCE)){
				
				// Selecting a source replaces the table rows, so earlier checks are lost and must
				// be made again.
				parameters.removeAllElements();
				int index=cmbDatasource.getSelectionIndex();
				
				if(selList.getSourceType().equals(SelectionListSourceType.FF_SOURCE)){
					// Valid because init() added ffList names to the combo in list order, e.g.
					// combo entry 2 is ffList.get(2).
					IDataSource src=ffList.get(index);
					EList<ColumnInfo> cols=src.getColumnInfos();
					if(cols!=null){
						parameters.addAll(cols);
					}
				}else if(selList.getSourceType().equals(SelectionListSourceType.XML_SOURCE)){
					IDataSource src=xmlList.get(index);
					EList<ColumnInfo> cols=src.getColumnInfos();
					if(cols!=null){
						parameters.addAll(cols);
					}			
				}
				viewer.refresh();
				// Marking the page modified makes validation require a checked column, so
				// switching to a new source with nothing checked leaves the page incomplete.
				isModified=true;
				setPageComplete(isPageComplete());
				
			}
		}
	}

	@Override
	public void init() {
		// Emptied first because init() runs again after each import; without this, names would be
		// listed twice.
		this.cmbDatasource.removeAll();
		SelectionList selList=((SelectionListWizard) getWizard()).getSelectionList();
		if(selList.getSourceType().equals(SelectionListSourceType.FF_SOURCE)||
				selList.getSourceType().equals(SelectionListSourceType.XML_SOURCE)){
			
			EList<IDataSource> srcList=null;
			if(selList.getSourceType().equals(SelectionListSourceType.FF_SOURCE)){
				// Kept in a field so widgetSelected can map a combo index back to the data source.
				ffList=MaskerUtils.getFlatFileDataSources(selList.getProject());
				srcList=ffList;		
				lblDatasource.setText(Messages.FlatFileDataSource);
				btnNewSource.setText(Messages.NewFlatFileSource);
			}else{
				xmlList=MaskerUtils.getXMLDataSources(selList.getProject());
				srcList=xmlList;	
				lblDatasource.setText(Messages.XMLFileDataSource);
				btnNewSource.setText(Messages.NewXMLFileSource);
			}
			
			if(srcList!=null){
				for(int i=0;i<srcList.size();i++){
					this.cmbDatasource.add(srcList.get(i).getName());
				}
				
			}
			//find the data source
			if(selList.getDataSourceName()!=null){
				// Matches by name, so with duplicate names the first entry is chosen.
				int index=cmbDatasource.indexOf(selList.getDataSourceName());
				if(index>=0){
					//select this one
					cmbDatasource.select(index);
					// Fills the table with the saved source's columns before the saved checks are
					// restored below.
					parameters.clear();
					parameters.addAll(srcList.get(index).getColumnInfos());
					viewer.refresh();
					
					//find the select items
					final EList<String> cols=selList.getColumnName();
					// cols is captured as final so the deferred runnable can read the saved column
					// names.
					Display disp=getShell().getDisplay();
					// asyncExec runs the restore later on the UI thread, after the current call
					// has returned.
					disp.asyncExec(new Runnable() {
						
						@Override
						public void run() {
							TableItem[] items=viewer.getTable().getItems();
							if(items!=null){
								//there are column
								for(int i=0;i<items.length;i++){
									Object obj = items[i].getData();
									if(obj instanceof ColumnInfo){
										ColumnInfo info=(ColumnInfo) obj;
										String colName=info.getName();
										//check if contain the one
										int index=cols.indexOf(colName);
										if(index>=0){
											//found it
											items[i].setChecked(true);
										}
									}
								}
								
							}
							
						}
					});
				}
			}
		}
	}

}
