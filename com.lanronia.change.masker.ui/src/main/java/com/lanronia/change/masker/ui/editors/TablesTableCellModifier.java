package com.lanronia.change.masker.ui.editors;

import com.lanronia.change.common.ui.table.AbstractCellModifier;
import com.lanronia.change.common.ui.util.UIUtil;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedTableInfo;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.widgets.TableItem;

/**
 * Determines whether or not a properties table row element can be modified. If so,
 * this class is also responsible for updating the underlying data model when one of 
 * the table fields is edited.
 *
 */
public class TablesTableCellModifier extends AbstractCellModifier
{
	/** Logger */
	private static final Logger LOG = Logger.getLogger(TablesTableCellModifier.class);
	
	/** Modifier ID*/
	public static final String ID = "TablesTableCellModifier";
	
	/** Model being modified */
	private PublishedDataSource model;
	
	/** Flag indicating if the table cell is being modified */
	private boolean modifying = false;

	/**
	 * Constructor. Sets the editable properties.
	 * @param aModel The Model being viewed by the table whose cell content 
	 * is being modified.
	 */
	public TablesTableCellModifier(PublishedDataSource aModel)
	{
		super(ID);
		this.model = aModel;
	}

	/**
	 * {@inheritDoc}
	 * @see org.eclipse.jface.viewers.ICellModifier#canModify(java.lang.Object, java.lang.String)
	 */
	@Override
	public boolean canModify(Object element, String property)
	{
		boolean isChecked = false;
		if(model.getMTables() != null){
			// An element that is not a PublishedTableInfo throws ClassCastException here.
			int index = findTable(model.getMTables(), (PublishedTableInfo)element);
			
			if(index >= 0){
				isChecked = true;
			}
		}
		
		// A cell is editable only for the text editor property, only for tables found in the
		// model, and never while a modify call is still running.
		if (UIUtil.CellEditorType.TEXT.toString().equals(property) && isChecked && !modifying)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Returns index of the given table in the specified tables list
	 * @param tables table list
	 * @param element table to look for
	 * @return index or -1 if not found.
	 */
	private int findTable(EList<PublishedTableInfo> tables, PublishedTableInfo element){
		int retVal = -1;
		
		if(tables != null && element != null){
			for(int i = 0; i < tables.size(); i++){
				// Tables are matched by name alone, so the first entry with an equal name wins
				// whatever its schema. Both entries need a TableInfo with a non-null name, or this
				// throws.
				if(tables.get(i).getMTable().getTableName().equals(element.getMTable().getTableName())){
					retVal = i;
					break;
				}
			}
		}

		return retVal;
	}

	/**
	 * {@inheritDoc}
	 * @see org.eclipse.jface.viewers.ICellModifier#getValue(java.lang.Object, java.lang.String)
	 */
	@Override
	public Object getValue(Object element, String property)
	{
		if(model.getMTables() != null){
			int index = findTable(model.getMTables(), (PublishedTableInfo)element);
			
			if(index >= 0 && UIUtil.CellEditorType.TEXT.toString().equals(property))
			{
				String retVal = ((PublishedTableInfo)element).getWhereClause(); 
				// A null where clause is handed to the editor as an empty string.
				return retVal != null ? retVal : "";
			}
		}
		
		return "";
	}

	/**
	 * {@inheritDoc}
	 * @see org.eclipse.jface.viewers.ICellModifier#modify(java.lang.Object, java.lang.String, java.lang.Object)
	 */
	@Override
	public void modify(Object element, String property, Object value)
	{
		if(element == null) return;
		
		// This is set before the update so canModify refuses a new edit meanwhile. The finally
		// block clears it even if a cast below throws.
		modifying = true;
		
		try{
        // Here the element is the SWT TableItem, whereas canModify and getValue receive the row's
        // PublishedTableInfo.
        final TableItem tableItem = (TableItem) element;
        
        if( UIUtil.CellEditorType.TEXT.toString().equals(property) )
        {
            String str = (String)value;
            Object obj = tableItem.getData();
            
            int index = findTable(model.getMTables(), (PublishedTableInfo)obj);
            
            // Both the row object and the model entry of the same name get the new clause, since
            // they need not be the same instance.
            if(index >= 0){
            	
            	//set the where clause
            	((PublishedTableInfo)obj).setWhereClause(str);

            	//set the where clause in the model
            	model.getMTables().get(index).setWhereClause(str);
            	
	            // show the new where clause in the table
	            tableItem.setText(2, str);
            }
            
            // This fires for every text edit, even when no model entry matched the row.
            fireCellModified(true, UIUtil.CellEditorType.TEXT);
        }
		}
		finally{
			modifying = false;
		}
	}
}
