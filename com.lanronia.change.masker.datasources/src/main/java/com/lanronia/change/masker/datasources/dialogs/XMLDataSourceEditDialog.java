/*
 * Edits an XML data source in a tabbed dialog with DataSource, Columns and Schema tabs, each
 * backed by a composite stored as that tab item's data. On a tab switch, the composite of the tab
 * being left writes its values into the shared data source, and the newly selected one reloads
 * from it. The tabs stay in step only through that single object.
 */
package com.lanronia.change.masker.datasources.dialogs;

import com.lanronia.change.dt.emf.model.shared.dt.IDataSource;
import com.lanronia.change.masker.datasources.composites.AbstractDataSourceComposite;
import com.lanronia.change.masker.datasources.composites.xml.XMLReverseEngineerColumnsComposite;
import com.lanronia.change.masker.datasources.composites.xml.XMLReverseEngineerDataSourceComposite;
import com.lanronia.change.masker.datasources.composites.xml.XMLReverseEngineerSchemaComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

public class XMLDataSourceEditDialog extends AbstractDataSourceEditDialog {

	private XMLReverseEngineerDataSourceComposite xmlDatasourceComposite=null;
	private XMLReverseEngineerColumnsComposite xmlColumnsComposite = null;
	private XMLReverseEngineerSchemaComposite xmlSchemaComposite = null;
	
	public XMLDataSourceEditDialog(IDataSource datasource) {
		super(datasource);
	}

	@Override
	protected String getDialogTitle() {
		return "Edit XML Data Source";
	}

	@Override
	protected void createDataSourceComposites(TabFolder folder) {
		TabItem tabDataSource = new TabItem(folder,SWT.NONE);
		tabDataSource.setText("DataSource");
		xmlDatasourceComposite = new XMLReverseEngineerDataSourceComposite(this);
		tabDataSource.setControl(xmlDatasourceComposite.createComposite(folder));
		// Storing the composite on the tab item lets tabItemSelected fetch it back with getData.
		tabDataSource.setData(xmlDatasourceComposite);
		
		TabItem tabColumns = new TabItem(folder,SWT.NONE);
		tabColumns.setText("Columns");
		xmlColumnsComposite = new XMLReverseEngineerColumnsComposite(this);
		tabColumns.setControl(xmlColumnsComposite.createComposite(folder));
		tabColumns.setData(xmlColumnsComposite);
		
		TabItem tabSchema = new TabItem(folder,SWT.NONE);
		tabSchema.setText("Schema");
		xmlSchemaComposite = new XMLReverseEngineerSchemaComposite(this);
		tabSchema.setControl(xmlSchemaComposite.createComposite(folder));
		tabSchema.setData(xmlSchemaComposite);
		
		// Registers the Schema composite as a dependent of the Columns composite, which can only
		// happen after both have been created.
		xmlColumnsComposite.addDependentComposite(xmlSchemaComposite);
	}

	@Override
	protected void updateDataSource(IDataSource datasource) {

	}

	@Override
	protected void tabItemSelected(TabItem item, int previousTabIndex) {
		// The null check covers a previous index that has no composite.
		AbstractDataSourceComposite previousComposite = getDataSourceCompositeAtIndex(previousTabIndex);
		if(previousComposite != null) {
			previousComposite.updateDataSource(getDatasource());
		}
		// The cast relies on every tab's data being an AbstractDataSourceComposite, as set in
		// createDataSourceComposites.
		AbstractDataSourceComposite selectedComposite = (AbstractDataSourceComposite) item.getData();
		selectedComposite.initComposite(getDatasource());
	}
	


}
