/*
 * Builds the column layout for a table that lists the rows of one compared table, showing either
 * its source side or its target side. Every layout starts with a zero-width placeholder column and
 * an action column sized to the resolve icon. These are followed by one read-only text column per
 * column name of the chosen side. Ids are handed out in that order, so data columns start at id 2.
 */
package com.lanronia.change.data.comparison.editor.results.db;

import com.lanronia.change.common.ui.table.AbstractTableDescriptor;
import com.lanronia.change.common.ui.table.ChangeTableColumn;
import com.lanronia.change.common.ui.util.UIUtil;
import com.lanronia.change.data.comparison.editor.DataEditorImageRegistry;
import com.lanronia.change.data.result.specification.api.IAtomComparisonResult;

import java.util.Collection;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;

public class SelectedTableDescriptor extends AbstractTableDescriptor
{

	public static final int DUMMY_INDEX = 0;
	public static final int ACTION_INDEX = DUMMY_INDEX + 1;

	public SelectedTableDescriptor(IAtomComparisonResult result, boolean source)
	{

		super();
		initDescriptor(result, source);
	}

	protected void initDescriptor(IAtomComparisonResult result, boolean source)
	{
		
		// Column ids follow insertion order. For example, names A and B give ids 0 and 1 to the
		// fixed columns and ids 2 and 3 to A and B.
		int id=0;
		
		Image resolveImage=DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_RESOLVE_RIGHT);
		int imageWidth=resolveImage.getImageData().width;
		
		columns.add(new ChangeTableColumn(UIUtil.CellEditorType.TEXT, null, "", 0,false, SWT.READ_ONLY, id++,false)); //$NON-NLS-1$

		// The action column is exactly as wide as the resolve icon, so the direction image fits.
		columns.add(new ChangeTableColumn(UIUtil.CellEditorType.TEXT, null, "", imageWidth,false,SWT.READ_ONLY, id++,false)); //$NON-NLS-1$

		// Without a result, only the two fixed columns exist.
		if(result==null) {
			return;
		}
		
		Collection<String> columnNames=source? result.getSourceColumnNameList() : result.getTargetColumnNameList();
		
		for (String columnName : columnNames) {	
			columns.add(new ChangeTableColumn(UIUtil.CellEditorType.TEXT, null, columnName, 100,true, SWT.READ_ONLY, id++,false)); 	
		}
		
	}

	@Override
	protected void initDescriptor()
	{
	}

	public int getDefaultSortColumn()
	{
		return ACTION_INDEX;
	}

}
