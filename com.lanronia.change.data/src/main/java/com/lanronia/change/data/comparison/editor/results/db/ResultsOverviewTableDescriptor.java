/*
 * Describes the seven-column results overview table and gives it ResultsOverviewSorter.
 * initDescriptor fills the columns list and sets the sorter. The constructor then writes headers
 * that name the compared databases and systems into the columns at the index constants. Column 1,
 * the source name, is the default sort column.
 */
package com.lanronia.change.data.comparison.editor.results.db;

import com.lanronia.change.common.ui.table.AbstractTableDescriptor;
import com.lanronia.change.common.ui.table.ChangeTableColumn;
import com.lanronia.change.common.ui.util.UIUtil;

import org.eclipse.swt.SWT;

public class ResultsOverviewTableDescriptor extends AbstractTableDescriptor {
    /**
     * Positions in the columns list. The label provider and content provider use the same
     * positions.
     */
    public final static int SOURCE_INDEX = 1;
    public final static int TARGET_INDEX = 2;
    public final static int SOURCE_ONLY_IN_INDEX = 4;
    public final static int TARGET_ONLY_IN_INDEX = 5;

    /**
     * setNames reads columns by index, so the columns list must already hold all seven entries
     * when it runs.
     */
    public ResultsOverviewTableDescriptor(String sourceSystemName, String targetSystemName, String sourceDBName, String targetDBName){
        super();
        setNames(sourceSystemName, targetSystemName, sourceDBName, targetDBName);
    }

    private void setNames(
            String sourceSystemName,
            String targetSystemName,
            String sourceDBName,
            String targetDBName) {
        
        columns.get(SOURCE_INDEX).setColumnName(Messages.bind(Messages.TableDescriptor_0, sourceDBName));
        columns.get(TARGET_INDEX).setColumnName(Messages.bind(Messages.TableDescriptor_1, targetDBName));
        // Both "only in" headers use the same message and differ only in the system name passed
        // in.
        columns.get(SOURCE_ONLY_IN_INDEX).setColumnName(Messages.bind(Messages.TableDescriptor_2, sourceSystemName)); // $NON-NLS-1$
        columns.get(TARGET_ONLY_IN_INDEX).setColumnName(Messages.bind(Messages.TableDescriptor_2, targetSystemName)); // $NON-NLS-1$
    } 
    /* (non-Javadoc)
     * @see com.lanronia.change.common.ui.table.AbstractTableDescriptor#initDescriptor()
     */
    @Override
    protected void initDescriptor() {
        // The first column is the zero-width column, which gets no text or image from the label
        // provider. The headers of columns 1, 2, 4 and 5 start empty and are filled by setNames.
        columns.add(new ChangeTableColumn(UIUtil.CellEditorType.TEXT, null, "", 0, false, SWT.READ_ONLY, 0, false));
        columns.add(new ChangeTableColumn(UIUtil.CellEditorType.TEXT, null, "", 200, true, SWT.READ_ONLY, 1, true));
        columns.add(new ChangeTableColumn(UIUtil.CellEditorType.TEXT, null, "", 200, true, SWT.READ_ONLY, 2, true));
        columns.add(new ChangeTableColumn(UIUtil.CellEditorType.TEXT, null, Messages.TableDescriptor_Matched, 100, true, SWT.READ_ONLY, 3, true));
        columns.add(new ChangeTableColumn(UIUtil.CellEditorType.TEXT, null, "", 200, true, SWT.READ_ONLY, 4, true));
        columns.add(new ChangeTableColumn(UIUtil.CellEditorType.TEXT, null, "", 200, true, SWT.READ_ONLY, 5, true));
        columns.add(new ChangeTableColumn(UIUtil.CellEditorType.TEXT, null, Messages.TableDescriptor_Different, 100, true, SWT.READ_ONLY, 6, true));

        sorter = new ResultsOverviewSorter();
    }

    /* (non-Javadoc)
     * @see com.lanronia.change.common.ui.table.AbstractTableDescriptor#getDefaultSortColumn()
     */
    @Override
    public int getDefaultSortColumn() {
        // Sorts on the source name column by default.
        return 1;
    }
    
}
