/*
 * Lets the user name a new selection list and pick one column, either from a flat-file or XML data
 * source or from a table in a database on a registered server, then stores it as a selection-list
 * property group through EngineUtils. The radio buttons choose the mode, and the source, database,
 * table and column combos form a cascade. Each combo is filled lazily when expanded and cleared
 * when a combo above it changes. init() reads the widgets built by createDialogArea, so it must
 * run after the dialog area exists. On OK, performServerAction collects the chosen table or data
 * source's columns into properties and refreshes the selection lists.
 */
package com.lanronia.change.masker.ui.dialogs;

import com.lanronia.change.dt.emf.model.shared.dt.AbstractDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.AbstractTreeObject;
import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.FFDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.IDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.XMLDataSource;
import com.lanronia.change.masker.datasources.utils.EngineUtils;
import com.lanronia.change.masker.ui.action.RefreshSelectionListsAction;
import com.lanronia.change.masker.ui.utils.CustomComboBox;
import com.lanronia.change.masker.ui.utils.MaskerUtils;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.Column;
import com.lanronia.dbobject.generic.ObjectRoot;
import com.lanronia.dbobject.generic.Table;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class CreateSelectionListDialog extends Dialog implements
		SelectionListener {

	/**
	 * Shared by the expand listeners and performServerAction, which log exceptions here instead of
	 * rethrowing them.
	 */
	protected static final Logger LOG = Logger.getLogger(CreateSelectionListDialog.class);
	private Text txtName = null;
	private Button rdbFFColumn = null;
	private Button rdbDBColumn = null;	
	private CustomComboBox cmbDataSource = null;
	private CustomComboBox cmbTable = null;
	private Combo cmbSource = null;
	private CustomComboBox cmbColumn = null;
	/**
	 * Servers shown in database mode; a cmbSource index is mapped back to a server through the
	 * order of toArray(), so that order must match the iteration order used when filling the
	 * combo.
	 */
	private Collection<ServerIdentifier> sIdData = null;
	/**
	 * Flat-file and XML data sources shown in file mode; index i of this list is item i of
	 * cmbSource.
	 */
	private EList<IDataSource> ffDataSources = null;
	/**
	 * Null means the databases for the current server are not loaded yet; the expand listener
	 * loads them once and later expands reuse the combo items.
	 */
	private List<ObjectRoot> listDatabases = null;  
	/**
	 * Null means the tables for the current database are not loaded yet; index i must stay aligned
	 * with item i of cmbTable, because the column listener and performServerAction look tables up
	 * by combo index.
	 */
	private List<ObjectRoot> tables = null;
	/**
	 * Set from the name field only when OK is pressed, so it stays empty if the dialog is
	 * cancelled.
	 */
	private String listName = ""; 
	
	
	public CreateSelectionListDialog()
    {
        // Display.getCurrent() is null off the UI thread, so this dialog must be created on the UI
        // thread.
        super(Display.getCurrent().getActiveShell());
    }

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets
	 * .Composite)
	 */
	protected Control createDialogArea(Composite parent) {

		Composite control = new Composite(parent, SWT.NONE);
		control.setSize(500, 500);
		GridLayout gl = new GridLayout();		
		gl.numColumns = 2;
		control.setLayout(gl);
		
		GridData gd = new GridData();
		gd.horizontalAlignment = SWT.FILL;
		gd.verticalAlignment = SWT.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		gd.widthHint = 475;
		gd.heightHint = 400;
		control.setLayoutData(gd);
		
		Label lblName = new Label(control, SWT.NONE);
		lblName.setText(Messages.label_Name);
		
       	txtName = new Text(control, SWT.BORDER);
        
       	txtName.setLayoutData(new GridData(GridData.FILL, GridData.FILL,
				true, false));
		
		Group comp2 = new Group(control, SWT.NONE); 
		gl = new GridLayout();		
		gl.numColumns = 2;
		comp2.setLayout(gl);
		gd = new GridData();
		gd.horizontalAlignment = SWT.FILL;
		gd.verticalAlignment = SWT.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		gd.horizontalSpan = 3;
		gd.horizontalIndent = 20;
		comp2.setLayoutData(gd);

		rdbFFColumn = new Button(comp2, SWT.RADIO);
		rdbFFColumn.setText(Messages.label_FFXMLColumn);
		gd = new GridData();
		gd.horizontalSpan = 2;
		rdbFFColumn.setLayoutData(gd);
		rdbFFColumn.addSelectionListener(this);
		
		rdbDBColumn = new Button(comp2, SWT.RADIO);
		rdbDBColumn.setText(Messages.label_DatabaseColumn);
		gd = new GridData();
		gd.horizontalSpan = 2;
		rdbDBColumn.setLayoutData(gd);
		rdbDBColumn.addSelectionListener(this);
		
		Label lblSource = new Label(comp2, SWT.NONE);
		lblSource.setText(Messages.label_source);
		gd = new GridData();
		gd.horizontalIndent = 20;
		lblSource.setLayoutData(gd);

        
		cmbSource = new Combo(comp2, SWT.READ_ONLY);        
        gd = new GridData();
        gd.horizontalAlignment = GridData.FILL;
        gd.grabExcessHorizontalSpace = true;
        cmbSource.setLayoutData(gd);
        cmbSource.addSelectionListener(this);
		
		
		Label lblDB = new Label(comp2, SWT.NONE);
		lblDB.setText(Messages.label_Database);		
		gd = new GridData();
		gd.horizontalIndent = 20;
		lblDB.setLayoutData(gd);

        cmbDataSource = new CustomComboBox(comp2, SWT.DROP_DOWN
                | SWT.FLAT | SWT.BORDER | SWT.READ_ONLY);
        gd = new GridData();
        gd.horizontalAlignment = GridData.FILL;
        gd.grabExcessHorizontalSpace = true;
        cmbDataSource.setLayoutData(gd);          
        cmbDataSource.addSelectionListener(this);
        cmbDataSource.setEditable(true);
        // databases are loaded lazily the first time the list is expanded
        cmbDataSource.addExpandListener(new Listener() {
    		// If getDatabases throws or returns null, listDatabases stays null and the next expand
    		// tries again.
    		public void handleEvent(Event e) {
    			if(listDatabases != null)
					return;
    			int index = cmbSource.getSelectionIndex();
    			if(index >= 0){
    				try {
    					Object obj = sIdData.toArray()[index];
    					if(obj instanceof ServerIdentifier){
    						listDatabases = MaskerUtils.getDatabases((ServerIdentifier)obj); 
    	    				if(listDatabases != null){
    		    				for(int i = 0; i < listDatabases.size(); i++){
    		    					// Items are added in list order, which keeps combo indexes
    		    					// aligned with listDatabases.
    		    					cmbDataSource.add(listDatabases.get(i).getObjectIdentifier().getName());
    		    				}
    		    				cmbDataSource.select(0);
    		    			}       						
    					}
    				}
    				catch (Exception e1) { 
    					LOG.error(e1);
    				}	
    			}
    		}
    	});  
        
        Label lblTable = new Label(comp2, SWT.NONE);
        lblTable.setText(Messages.label_table);
        gd = new GridData();
		gd.horizontalIndent = 20;
		lblTable.setLayoutData(gd);

		cmbTable = new CustomComboBox(comp2, SWT.DROP_DOWN
				| SWT.FLAT | SWT.BORDER | SWT.READ_ONLY);
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		cmbTable.setLayoutData(gd);
		cmbTable.setEditable(true);
    	cmbTable.addSelectionListener(this);
    	// tables are loaded lazily the first time the list is expanded
    	cmbTable.addExpandListener(new Listener() {
    		public void handleEvent(Event e) {
    			try {
					if(tables != null)
						return;
					int index = cmbSource.getSelectionIndex();
					if(index >= 0){
							// Both a server and a database must be selected; the database is
							// passed by its displayed name, not by its index.
							Object obj = sIdData.toArray()[index];
							if(obj instanceof ServerIdentifier){
								int dbIndex = cmbDataSource.getSelectionIndex();		
								if(dbIndex >= 0){
									tables = MaskerUtils.populateTables((ServerIdentifier) obj, cmbDataSource.getItem(dbIndex));
										if(tables != null){
											for(int i = 0; i < tables.size(); i++){
												cmbTable.add(tables.get(i).getName());
											}
											cmbTable.select(0);
										}
								}
							}
					}
    			}  catch (Exception e1) {
    				LOG.error(e1);
				}
    		}
    	});

	
    	  	
		Label lblColumn = new Label(comp2, SWT.NONE);
		lblColumn.setText(Messages.label_column);
		gd = new GridData();
		gd.horizontalIndent = 20;
		lblColumn.setLayoutData(gd);

        
        cmbColumn = new CustomComboBox(comp2, SWT.DROP_DOWN
                | SWT.FLAT | SWT.BORDER | SWT.READ_ONLY);
        gd = new GridData();
        gd.horizontalAlignment = GridData.FILL;
        gd.grabExcessHorizontalSpace = true;
        cmbColumn.setLayoutData(gd);
        cmbColumn.setEditable(true);
        cmbColumn.addSelectionListener(this);
        cmbColumn.addExpandListener(new Listener() {
    		public void handleEvent(Event e) {
    			// A removeAll() on this combo clears its selection, so the next expand after an
    			// upstream change fills it again; otherwise the existing items are kept.
    			if(cmbColumn.getSelectionIndex() >= 0)
    				return;
    			int index = cmbSource.getSelectionIndex();
    			if(index >= 0){
    				if (rdbDBColumn.getSelection()){
    					int tblIndexCol = cmbTable.getSelectionIndex();
    					if(tblIndexCol >= 0){
    						// Relies on cmbTable item i being tables.get(i), as filled by the
    						// table expand listener.
    						ObjectRoot root = tables.get(tblIndexCol);
		    				if(root != null && root instanceof Table){
		    					EList<Column> cols = ((Table)root).getColumns();
		    					if(cols != null){
		    						for(int i = 0; i < cols.size(); i++){
		    							cmbColumn.add(cols.get(i).getName());
		    						}
		    						cmbColumn.select(0);
		    					}
		    				}    								
    					}
    				}
    				else{
    					// In file mode the source index selects the data source directly, for
    					// example index 2 reads the columns of ffDataSources.get(2).
    					IDataSource src = ffDataSources.get(index);
    					EList<ColumnInfo> cols = src.getColumnInfos();
    					if(cols != null){
    						for(int i = 0; i < cols.size(); i++){
    							cmbColumn.add(cols.get(i).getName());
    						}
    						cmbColumn.select(0);
    					}	    					
    				}
    			}
    		}
    	});
		
		return control;
	}		
	/**
	 * Starts in file mode, loads both candidate lists once, and fills the source combo for that
	 * mode.
	 */
	public void init() {
		
		rdbFFColumn.setSelection(true);
		enableDisableButtons();
		sIdData = ETDatasourceManager.getInstance().getServerManager().getAllServers();
		// Only data sources of this fixed project name are offered.
		ffDataSources = MaskerUtils.getXMLAndFlatFileDataSources("Change Management");
		updateSources();
	}
	
	/**
	 * Clears every combo, so any earlier pick of database, table or column is discarded, then
	 * lists server host names or data source names for the current mode.
	 */
	private void updateSources(){		
		cmbSource.removeAll();
		cmbDataSource.removeAll();
		cmbTable.removeAll();
		cmbColumn.removeAll();
		if(rdbDBColumn.getSelection() && sIdData != null){
			Iterator<ServerIdentifier> iterObj = sIdData.iterator();
			while(iterObj.hasNext()){
				cmbSource.add(iterObj.next().getHostName());
			}
		}
		else if(rdbFFColumn.getSelection() && ffDataSources != null){
			for(int i = 0; i < ffDataSources.size(); i++){
				cmbSource.add(ffDataSources.get(i).getName());
			}
		}
	}
	
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);

		newShell.setText(Messages.title_newSelectionList);
	}
	
	protected String check() {
		StringBuffer errors = new StringBuffer();
		if (errors.length() > 0) {
			return errors.toString();
		} else {
			return null;
		}
	}

	/**
	 * The dialog closes only when performServerAction succeeds; on failure it stays open with the
	 * user's choices intact.
	 */
	protected void okPressed() {
		String error = check();
		if (error != null) {
			return;
		}
		boolean retVal = performServerAction();
		if (retVal)
			super.okPressed();		
	}
	
	public String getSelectionListName(){
		return listName;
	}

	/**
	 * Builds the property group from the current selections and returns false, after logging, on
	 * any exception, such as a missing source, table or database selection whose index of -1 makes
	 * a lookup throw.
	 */
	protected boolean performServerAction() {
		
			try {
			
			listName = txtName.getText();	
			int index = cmbSource.getSelectionIndex();
			// Compared with each column position below; with no column selected it is -1, so
			// COLUMN1 ends up empty.
			int colSel =  cmbColumn.getSelectionIndex();
			
			
			String dsPropGrpName = "";		 
			String selListName = txtName.getText();
			Properties selProps = new Properties();
			String colNames = "";
			String colTypes = "";
			String selectedCol = "";

			
	        if(!rdbDBColumn.getSelection()){
	        	IDataSource dataSource = ffDataSources.get(index);
	        	EList<ColumnInfo> cols = dataSource.getColumnInfos();
	        	// Joins every column, not only the chosen one: columns A (type 12) and B (type 4)
	        	// with colSel 1 give COL_NAMES "A,B", COL_TYPES "12,4" and COLUMN1 "B".
	        	for(int i = 0; i < cols.size(); i++){
					if(i > 0){
						colNames += ",";
						colTypes += ",";
					}
					colNames += cols.get(i).getName();
					colTypes += cols.get(i).getJDBCType();
					if(i == colSel)
						selectedCol = cols.get(i).getName(); 
				}				
				if(dataSource instanceof AbstractTreeObject){
					// The listed entry wraps the real data source; its user object decides the
					// type tag and supplies the group name, and neither is set if the entry is not
					// a tree object.
					AbstractDataSource src = ((AbstractTreeObject)dataSource).getUserObject();
					if(src instanceof FFDataSource)
						selProps.put("DATASOURCE_TYPE", "FF");
					else if (src instanceof XMLDataSource)
						selProps.put("DATASOURCE_TYPE", "XML"); 						
					dsPropGrpName = src.getName();
				}
	        }
	        else{
	        	ServerIdentifier sID = (ServerIdentifier) sIdData.toArray()[index];
				// Registers a data source property group for the server before the selection list
				// that refers to it by host name.
				EngineUtils.addDataSourcePG(sID);
				dsPropGrpName = sID.getHostName();
					String databaseName = cmbDataSource.getItem(cmbDataSource.getSelectionIndex());
					String tblName = cmbTable.getItem(cmbTable.getSelectionIndex());
					selProps.put("SOURCEDATABASE", databaseName);
					selProps.put("TARGETTABLE", tblName); 					
					selProps.put("DATASOURCE_TYPE", "JDBC");	
					int tblIndexCol = cmbTable.getSelectionIndex();
					ObjectRoot root = tables.get(tblIndexCol);
					if(root instanceof Table){
						EList<Column> cols = ((Table)root).getColumns();
						for(int i = 0; i < cols.size(); i++){
							if(i > 0){
								colNames += ",";
								colTypes += ",";
							}
							colNames += cols.get(i).getName();
							// Column types are mapped from the column's base data type to a JDBC
							// type, so COL_TYPES uses the same form in both modes.
							colTypes += MaskerUtils.getJDBCType(cols.get(i).getDatatype().getBaseType_());							
							if(i == colSel)
								selectedCol = cols.get(i).getName(); 	
						}
					}			
			}
			
			selProps.put("COL_NAMES", colNames);
			selProps.put("COL_TYPES", colTypes);			
			selProps.put("COLUMN1", selectedCol);
			selProps.put("DATASOURCE_SL", dsPropGrpName);
			// Only one selected column is stored, in COLUMN1.
			selProps.put("NUM_COLUMNS", "1");
			EngineUtils.addSelectionListPG(selListName, "Selection list property group for " + selListName, selProps);
			// Refreshes the selection lists so the new list appears without a manual refresh.
			new RefreshSelectionListsAction().run();
			
		} catch (Exception e) {
			LOG.error(e.getLocalizedMessage(), e);
			return false;
		}
		return true;
	}

	
	/**
	 * The database and table combos only apply to database columns; the column combo stays enabled
	 * in both modes.
	 */
	private void enableDisableButtons() {
		if (rdbDBColumn.getSelection()) {			
			cmbDataSource.setEnabled(true);
			cmbTable.setEnabled(true);
		} else {
			cmbDataSource.setEnabled(false);
			cmbTable.setEnabled(false);
		}
	}
	
	/**
	 * Each branch clears only the combos below the changed one; resetting listDatabases or tables
	 * to null makes the next expand reload them for the new choice.
	 */
	public void widgetSelected(SelectionEvent e) {
		// SWT also sends a selection event to the radio button that loses its selection, so a
		// switch can run this twice; both runs leave the same state.
		if (e.widget == rdbDBColumn) {
			enableDisableButtons();
			updateSources();
		} else if (e.widget == rdbFFColumn) {
			enableDisableButtons();
			updateSources();
		} else if (e.widget == cmbSource) {
			if (rdbDBColumn.getSelection()){
				listDatabases = null;
				tables = null;
				cmbDataSource.removeAll();
				cmbTable.removeAll();
				cmbColumn.removeAll();
			}
			else {
				// In file mode only the columns depend on the source, so the source list itself is
				// kept.
				cmbColumn.removeAll();
			}
		} 
		else if (e.widget == cmbDataSource) {
			tables = null;
			cmbTable.removeAll();
			cmbColumn.removeAll();
		}
		else if (e.widget == cmbTable) {
			cmbColumn.removeAll();
		}		
	}

	public void widgetDefaultSelected(SelectionEvent e) {
		
	}	
}
