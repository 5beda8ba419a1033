/*
 * Edits a flat-file data source across three tabs, DataSource preview, Configuration and Columns,
 * created inside the folder supplied by the base dialog. A FlatFilePreviewer, seeded in the
 * constructor from the data source's properties and column infos, is shared with the composites
 * through getFFPreviewer. The Configuration tab stacks a delimited and a fixed-width composite and
 * shows one of them based on the previewer's DATASOURCE property. On every tab switch the
 * composite of the tab being left first writes its values into the data source, and then the newly
 * selected tab is initialised or visited.
 */
package com.lanronia.change.masker.datasources.dialogs;

import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.IDataSource;
import com.lanronia.change.masker.datasources.composites.AbstractDataSourceComposite;
import com.lanronia.change.masker.datasources.composites.flatfile.FlatFileReverseEngineerColumnSpecComposite;
import com.lanronia.change.masker.datasources.composites.flatfile.FlatFileReverseEngineerDelimitedComposite;
import com.lanronia.change.masker.datasources.composites.flatfile.FlatFileReverseEngineerFixedWidthComposite;
import com.lanronia.change.masker.datasources.composites.flatfile.FlatFileReverseEngineerPreviewComposite;
import com.lanronia.change.masker.datasources.model.FlatFilePreviewer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

public class FlatFileDataSourceEditDialog extends AbstractDataSourceEditDialog
{
	private FlatFileReverseEngineerDelimitedComposite ffDelimitedComposite;
	private FlatFileReverseEngineerFixedWidthComposite ffFixedWidthComposite;

	/**
	 * Shared state for the composites; isFFDelimited reads its properties to decide which
	 * configuration composite to show.
	 */
	private FlatFilePreviewer ffPreviewer = null;
        
    private Composite ffConfigurationComposite;
    /**
     * Both configuration composites are children of ffConfigurationComposite; topControl is only
     * chosen in tabItemSelected, so no child is on top before the Configuration tab is first
     * selected.
     */
    private StackLayout stackLayout;
    private Composite delimitedComposite;
    private Composite fixedWidthComposite;
        
	public FlatFileDataSourceEditDialog(final IDataSource datasource)
	{
		super(datasource);
		ffPreviewer = new FlatFilePreviewer();
        ffPreviewer.setProperties(datasource.getProperties());
        // Column infos are passed as an array; an empty list gives a zero-length array.
        ffPreviewer.setColumnInfo(datasource.getColumnInfos().toArray(new ColumnInfo[0]));		
	}
	
	@Override
	protected String getDialogTitle()
	{
		return "Edit Flatfile Data Source";
	}
	
	@Override
	protected void createDataSourceComposites(final TabFolder folder)
	{
		TabItem tabPreview = new TabItem(folder, SWT.NONE);
        tabPreview.setText("DataSource");
        
        FlatFileReverseEngineerPreviewComposite ffPreviewComposite = new FlatFileReverseEngineerPreviewComposite(this);
        tabPreview.setControl(ffPreviewComposite.createComposite(folder));
        // The composite is stored as the tab's data so that tabItemSelected can cast
        // item.getData() back to it.
        tabPreview.setData(ffPreviewComposite);

        TabItem tabConfig = new TabItem(folder, SWT.NONE);
        tabConfig.setText("Configuration");
        ffConfigurationComposite = new Composite(folder, SWT.NONE);
        stackLayout = new StackLayout();
        ffConfigurationComposite.setLayout(stackLayout);
        // Unlike the other tabs, the Configuration tab's data is not set here; tabItemSelected
        // assigns whichever stacked composite it shows.
        tabConfig.setControl(ffConfigurationComposite);
        
        ffDelimitedComposite = new FlatFileReverseEngineerDelimitedComposite(this);
        delimitedComposite = ffDelimitedComposite.createComposite(ffConfigurationComposite);
        
        ffFixedWidthComposite = new FlatFileReverseEngineerFixedWidthComposite(this);
        fixedWidthComposite = ffFixedWidthComposite.createComposite(ffConfigurationComposite);
        
        TabItem tabColumns = new TabItem(folder, SWT.NONE);
        tabColumns.setText("Columns");
        FlatFileReverseEngineerColumnSpecComposite ffColumnSpecComposite = new FlatFileReverseEngineerColumnSpecComposite(this);
        tabColumns.setControl(ffColumnSpecComposite.createComposite(folder));
        tabColumns.setData(ffColumnSpecComposite);        
	}
	
	@Override
	protected void tabItemSelected(final TabItem item,final int previousTabIndex)
	{
		// The composite of the tab being left writes its values into the data source before the
		// new tab reads from it.
		AbstractDataSourceComposite previousComposite = getDataSourceCompositeAtIndex(previousTabIndex);
		if (previousComposite != null)
        {
			previousComposite.updateDataSource(getDatasource());
        }	    
	    // The tab is recognised by its label, so the text set in createDataSourceComposites and
	    // this string must agree.
	    if (item.getText().equalsIgnoreCase("Configuration"))
	    {
            if (isFFDelimited())
            {
                // For example DATASOURCE = "DELIMITED" shows the delimited composite; any other
                // value, or no value, shows the fixed-width one.
                stackLayout.topControl = delimitedComposite;
                ffDelimitedComposite.initComposite(getDatasource());
                // Updating the tab's data means the next switch away flushes the composite that
                // was actually shown.
                item.setData(ffDelimitedComposite);
            }
            else
            {
                stackLayout.topControl = fixedWidthComposite;
                ffFixedWidthComposite.initComposite(getDatasource());
                item.setData(ffFixedWidthComposite);
            }
            // layout() is needed for the StackLayout to bring the new topControl to the front.
            ffConfigurationComposite.layout();
	    }	    	            
	    else
	    {
    	    AbstractDataSourceComposite selectedComposite = (AbstractDataSourceComposite)item.getData();
    	    // The cast assumes every other tab carries an AbstractDataSourceComposite as its data,
    	    // as set in createDataSourceComposites.
    	    selectedComposite.visitComposite();
	    }
	}
	
    public FlatFilePreviewer getFFPreviewer()
    {
        return ffPreviewer;
    }
    
    private boolean isFFDelimited()
    {
        // The comparison is exact and case-sensitive, so "delimited" counts as fixed width.
        String dsType = ffPreviewer.getProperties().get("DATASOURCE");
        if(dsType!=null && dsType.equals("DELIMITED"))
        {
            return true;            
        }        
        return false;
    }
    
	@Override
	protected void updateDataSource(IDataSource datasource)
	{
	}
	
	@Override
    protected void cancelPressed()
	{
		// restoreValues is called on the data source before the base cancel closes the dialog.
		super.restoreValues(super.getDatasource());
		super.cancelPressed();
	}
}
