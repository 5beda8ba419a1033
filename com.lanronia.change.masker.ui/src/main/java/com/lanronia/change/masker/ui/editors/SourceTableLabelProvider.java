/*
 * Renders each PublishedTableInfo row of the published-tables viewer. The column whose header is
 * empty shows a check or uncheck icon taken from isPublished. The table-name column shows a masked
 * or unmasked icon and a name that may be schema-qualified, and the where-clause column shows the
 * stored clause. Columns are matched by comparing the index against PublishTablePage.COLUMNS, so
 * reordering that array moves the content with it.
 */
package com.lanronia.change.masker.ui.editors;

import com.lanronia.change.dt.emf.model.shared.dt.TableInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedTableInfo;
import com.lanronia.change.masker.ui.MaskerUIImageRegistry;
import com.lanronia.change.masker.ui.MaskingRuleImageRegistry;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * @see ITableLabelProvider
 *
 */
public class SourceTableLabelProvider implements ITableLabelProvider
{

	/**
	 * Checks the specified column. Returns true if the column index is specified column index
	 * @param index The column index.
	 * @param column The column name.
	 * @return TRUE if this is a property column.
	 */
	private static boolean isPropertyColumn(int index, String column)
    {
        boolean retVal = false;
        
        // An index outside COLUMNS, including a negative one, matches nothing instead of throwing.
        if(index >= 0 && index < PublishTablePage.COLUMNS.length){
        	retVal = PublishTablePage.COLUMNS[index].equals(column);
        }
        
        return retVal;
    }
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		Assert.isTrue(element instanceof PublishedTableInfo);
		Image image = null;
        boolean checked = false;
        boolean masked = false;
		
		// Matches the column whose COLUMNS entry is the empty string.
		if (isPropertyColumn(columnIndex, ""))
        { 	
           checked = ((PublishedTableInfo)element).isPublished();
           if(checked){
        	   image = MaskingRuleImageRegistry.getImage(MaskingRuleImageRegistry.ICON_CHECKMARK);
           }
           else{
        	   image = MaskingRuleImageRegistry.getImage(MaskingRuleImageRegistry.ICON_UNCHECKMARK);
           }
        }
    	else if(isPropertyColumn(columnIndex, PublishTablePage.P_TABLENAME))
    	{
    		masked = ((PublishedTableInfo)element).isMasked();
    		if(masked){
    			image = MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_TABLE_MASKED);
    		}
    		else{
    			image = MaskerUIImageRegistry.getImage(MaskerUIImageRegistry.ICON_TABLE_UNMASKED);
    		}
    	}
		
		// Columns other than these two get no image (null).
		return image;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getColumnText(Object element, int columnIndex) {
		Assert.isTrue(element instanceof PublishedTableInfo);
		
		PublishedTableInfo source = (PublishedTableInfo)element;
		String label = null;
		
		if(isPropertyColumn(columnIndex, PublishTablePage.P_TABLENAME))
    	{
			TableInfo info = source.getMTable();
			String retVal = "";
			// The schema prefix is added only when both catalog and schema are non-empty, and the
			// catalog itself is never shown. Example: catalog C, schema S, table T gives S.T,
			// while an empty catalog gives just T.
			if(info.getTableCatalog() != null && info.getTableCatalog().length() > 0
					&& info.getTableSchema() != null && info.getTableSchema().length() > 0){
				retVal += info.getTableSchema() + ".";
			}
			retVal += info.getTableName();
			
    		label = retVal;
        }
		else if(isPropertyColumn(columnIndex, PublishTablePage.P_WHERECLAUSE)){
			label = source.getWhereClause();
		}
		else if(isPropertyColumn(columnIndex, PublishTablePage.P_ISMASKED)){
			//not needed
			label = "";
		}
		else{
			label = "";
		}
		return label;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void addListener(ILabelProviderListener listener) {
		// do nothing
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void dispose() {
		// do nothing
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isLabelProperty(Object element, String property) {
		// Returning false means property changes never make the viewer relabel a row on their own,
		// so callers must refresh it.
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void removeListener(ILabelProviderListener listener) {
		// do nothing
	}

}
