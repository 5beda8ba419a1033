/*
 * Supplies the text, icons and tooltips for each row of the comparison history table, where each
 * row element is a ComparisonResult. Column positions are resolved through the injected column
 * descriptor, text comes from the matching CompareHistoryColumn's getString, and icons and
 * tooltips depend on whether the result's detail still points to a file. The listener and disposal
 * methods do nothing, as the class holds no state beyond the descriptor.
 */
package com.lanronia.change.config.comparison.editor.history.impl;

import com.lanronia.change.common.editor.page.history.IChangeHistoryColumnDescriptor;
import com.lanronia.change.common.editor.page.history.IHistoryTableLabelProvider;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.config.comparison.editor.ConfigEditorImageRegistry;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;

/**
 * Standard label provider for the comparison history per job.
 * 
 *
 */
public class CompareHistoryLabelProvider implements IHistoryTableLabelProvider {
	
	/**
	 * Must return CompareHistoryColumn constants for valid indexes, because getColumnText casts
	 * what it returns.
	 */
	private IChangeHistoryColumnDescriptor descriptor = null;
	
	/**
	 * Constructor requiring column information for orderering.
	 * 
	 * @param descriptor Describes an assembly of columns.
	 */
	public CompareHistoryLabelProvider(IChangeHistoryColumnDescriptor descriptor) {
		Assert.isNotNull(descriptor);
		this.descriptor = descriptor;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
	 */
	public Image getColumnImage(Object element, int columnIndex) {
        
        // Starts true but ends false when the detail has no file or when the cast or lookup throws
        // for any reason.
        boolean elementOk = true;
        
        try
        {
        	ComparisonResult result = (ComparisonResult)element;
            elementOk = ChangeEMFUtil.objectHasFile(result.getChangeJobResultDetail());
        }
        catch(Exception e)
        {
            elementOk = false;
        }
       
        // The source icon appears only when the file is present; otherwise the cell falls through
        // to no image.
        if(descriptor.getColumn(columnIndex) == CompareHistoryColumn.SOURCE) {
        	if(elementOk)
        	{
        		return getImage(((ComparisonResult) element).getChangeJobResultDetail().getSource());
        	}
        	else
        	{
        		// don't return any image, the object is not found
        	}
        } else if(descriptor.getColumn(columnIndex) == CompareHistoryColumn.TARGET) {
			if(elementOk)
			{
				Collection<ComparisonTargetResult> targets = ((ComparisonResult) element).getChangeJobResultDetail().getTargetResults();
                
                // An icon is shown only for exactly one target; with none or several there is no
                // single item to pick an icon from.
                if(targets.size() == 1)
                {
					return getImage(targets.iterator().next().getTarget());
                }
                else
                {
                    // don't return any image, the objects have to be determined
                }
			}
			else
			{
				// don't return any image, the object is not found
			}
        } else if(descriptor.getColumn(columnIndex) == CompareHistoryColumn.STATUS) {
            
            // STATUS shows the warning icon only for results whose file is missing; healthy rows
            // get no icon.
            if(!elementOk)
            {
                return ConfigEditorImageRegistry.getImage(ConfigEditorImageRegistry.ICON_WARNING);
            }
        }
        
		return null;
	}
	/*
	 * Get image for the item's supported type.
	 */
	private static Image getImage( ChangeJobItem<?> item ) {
		// A null item gives no image, as does an item supporting none of the three types checked
		// below.
		if( item == null ) return null;
		
		// Checks in a fixed order, server identifier first, then archive job or version, then
		// standard, so an item supporting several types gets the first match.
		List<Class<?>> types = item.getSupportedTypes();
		if( types.contains( ServerIdentifier.class ) ) {
			return ConfigEditorImageRegistry.getImage( ConfigEditorImageRegistry.ICON_DATASOURCE );
		} else if( types.contains( ConfigurationArchiveJob.class ) || types.contains( ConfigurationArchiveJobVersion.class ) ) {
			return ConfigEditorImageRegistry.getImage( ConfigEditorImageRegistry.ICON_ARCHIVE_JOB );
		} else if( types.contains( ConfigurationStandard.class ) ) {
			return ConfigEditorImageRegistry.getImage( ConfigEditorImageRegistry.ICON_STANDARD );
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
	 */
	public String getColumnText(Object element, int columnIndex) {
        
		ComparisonResult result = (ComparisonResult) element;
        
        // An index outside the descriptor's range yields null, and the cell then shows empty text.
        CompareHistoryColumn column = (CompareHistoryColumn) descriptor.getColumn(columnIndex);
        
		if(column != null)
        {
            return column.getString(result);
        }
        
        return ""; //$NON-NLS-1$
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
	 */
	public void addListener(ILabelProviderListener listener) {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
	 */
	public void dispose() {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
	 */
	public boolean isLabelProperty(Object element, String property) {
		// Returning false tells the viewer that no property change affects these labels.
		return false;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
	 */
	public void removeListener(ILabelProviderListener listener) {
	}
    
    public String getColumnTooltipText(Object element, int columnIndex)
    {
        // Unlike getColumnImage, this check has no try block, so a wrong element type or an
        // exception from the file lookup reaches the caller.
        ComparisonResult result = (ComparisonResult)element;
        
        // warn in every column when the result's file is missing
        if(!ChangeEMFUtil.objectHasFile(result.getChangeJobResultDetail())) {
        	return Messages.CompareHistoryLabelProvider_FILE_NOT_FOUND;
        }
        
        // No tooltip when the file is present.
        return null;
    }

}
