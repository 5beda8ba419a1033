package com.lanronia.change.data.comparison.editor.results.db;

import com.lanronia.change.common.ui.swttable.ICellRendererItem;
import com.lanronia.change.data.comparison.editor.DataEditorImageRegistry;
import com.lanronia.change.data.result.specification.api.IColumnComparisonResult;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.TableItem;

/**
 * This class renders the cells of a results table: differing cell texts are colored red and
 * rows that are missing on the other side get a colored background.
 */
public class SelectedTableCellRenderer implements ICellRendererItem<TableItem> {
	/**
	 * Tells which side this renderer draws, which decides where one-sided rows are grayed.
	 */
	private boolean isSource;
		
	/**
	 * @param isSource - Valid values are true or false.  The value true indicates
	 * the table this renderer is contributed to is the source table.  The value false
	 * indicates the table is the target table.
	 */
    public SelectedTableCellRenderer(boolean isSource) {
        this.isSource = isSource;
    }

    /* (non-Javadoc)
     * @see com.lanronia.change.common.ui.swttable.ICellRendererItem#renderOnMeasure(org.eclipse.swt.widgets.Event, java.lang.Object, int, int)
     */
    @Override
    public void renderOnMeasure(Event event, TableItem item, int columnIndex, int textWidth) {
    	// Only column 0 adjusts the row height, once per row. For example, a 16 px icon raises a
    	// 14 px row to 16 px and never lowers a taller row.
    	if(columnIndex != 0) {
    		return;
    	}
        Image icon;
        icon = DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_RESOLVE_RIGHT);
        int height = icon.getImageData().height;
        if (event.height < height) {
            event.height = height;
        }
    }

    /* (non-Javadoc)
     * @see com.lanronia.change.common.ui.swttable.ICellRendererItem#renderOnSelect(org.eclipse.swt.widgets.Event, java.lang.Object, int, int)
     */
    @Override
    public void renderOnSelect(Event event, TableItem item, int columnIndex, int textWidth) {
	}

    /* (non-Javadoc)
     * @see com.lanronia.change.common.ui.swttable.ICellRendererItem#renderOnPaint(org.eclipse.swt.widgets.Event, java.lang.Object, int, int)
     */
    @Override
    public void renderOnPaint(Event event, TableItem item, int columnIndex, int alignment) {
        // Items whose data is not a row comparison result are left as drawn.
        if (item.getData() != null && item.getData() instanceof IRowComparisonResult) {
        	IRowComparisonResult result = (IRowComparisonResult)item.getData();     	
        	makeDifferingTextRed(result, item, columnIndex);
			makeNotFoundRowsStandOut(result, item, columnIndex);
        }   	
    }

    /**
	 * Renders red text for differing rows.
	 * 
	 * Will mark a cell's text red if the row is different and the column comparison
	 * result for that cell is not matched. Data columns start at index 2.
	 * 
	 * @param result the row comparison result
	 * @param item the table item
	 * @param columnIndex the column Index
	 */
	private void makeDifferingTextRed(IRowComparisonResult result, TableItem item,
			int columnIndex) {
		
		// Columns 0 and 1 hold no data, so table column 5 maps to column result 3.
		int index = columnIndex - 2;
		
		switch(result.getComparisonResultType()) {
		case DIFFERENT:
			// The bounds check skips columns that have no matching column result.
			if(index >= 0 && index < result.getColumnComparisonResults().size()) {
				IColumnComparisonResult columnResult = result.getColumnComparisonResults().get(columnIndex-2);
				if(!columnResult.isMatched()) {
					item.setForeground(columnIndex, Display.getDefault().getSystemColor(SWT.COLOR_RED));
				}										
			}
			break;
		case MATCHED:
			break;
		case LEFT_ONLY:
			break;
		case RIGHT_ONLY:
			break;
		}
	}

	/**
	 * Creates a colored background for not found rows.
	 * 
	 * Will mark a row's background in gray (COLOR_GRAY).
	 * A row is marked in the target table when it exists only in the source,
	 * and in the source table when it exists only in the target.
	 * 
	 * Works on column 0.
	 * 
	 * @param result the row result
	 * @param item the row this
	 * @param columnIndex the columnIndex
	 */
	private void makeNotFoundRowsStandOut(IRowComparisonResult result, TableItem item,
			int columnIndex) {
		// The background is set only from column 0, so it is applied once per row paint.
		if(columnIndex != 0) {
			return;
		}	
		switch(result.getComparisonResultType()) {
		case DIFFERENT:
			break;
		case MATCHED:
			break;
		// A one-sided row is grayed in the table where it is missing: LEFT_ONLY rows in the target
		// table, RIGHT_ONLY rows in the source table.
		case LEFT_ONLY:
			if(!isSource) {	
				item.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_GRAY));
			}
			break;
		case RIGHT_ONLY:
			if(isSource) {	
				item.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_GRAY));
			}
			break;
		}			
	}



}
