/*
 * Defines the column layout of the jobs table. It adds two unlabelled leading columns, a job name
 * column, one check box column per ReportType, a report directory column when any report types
 * exist, and a store results check box column. It sorts by the type column by default.
 */
package com.lanronia.change.common.ui.scripts;

import com.lanronia.change.common.ui.scripts.model.ReportType;
import com.lanronia.change.common.ui.table.AbstractTableDescriptor;
import com.lanronia.change.common.ui.table.ChangeTableColumn;
import com.lanronia.change.common.ui.util.UIUtil;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Display;

public class JobsTableDescriptor extends AbstractTableDescriptor {

    /**
     * The extra pixels added to the width of each report type column
     */
    private static final int COLUMN_SPACER = 20;

    /**
     * TYPE_INDEX and NAME_INDEX match the order in initDescriptor, where the type image column is
     * added second and the job name column third.
     */
    public static final int TYPE_INDEX = 1;
    public static final int NAME_INDEX = 2;
    public static final int STORE_RESULTS_INDEX = 9;
    
    /**
     * @see com.lanronia.change.common.ui.table.AbstractTableDescriptor#initDescriptor()
     */
    @Override
    protected void initDescriptor() {
    	// Incremented after each column is added, so each column's id equals its position in
    	// columns.
    	int columnId = 0;
        // Some blank columns for graphical formatting purposes

        columns.add(new ChangeTableColumn(UIUtil.CellEditorType.TEXT, null, "", 0,
            false, 8, columnId++, false)); // selected column
        columns.add(new ChangeTableColumn(UIUtil.CellEditorType.TEXT, null, "", 22,
            false, 8, columnId++, false)); //type image column
        
        // Add job name header.
        columns.add(new ChangeTableColumn(UIUtil.CellEditorType.TEXT, null,
            Messages.JobsTableDescriptor_JobHeader, 150, true,
            8, columnId++, false));

        ReportType[] types = ReportType.values();
        // Add all headers for the button columns.
        for (ReportType type : types) {
            GC gc = new GC(Display.getDefault());
            // Each width fits the header text in the default display's font plus COLUMN_SPACER, so
            // a 40-pixel name gives a 60-pixel column. A new GC is created and disposed for each
            // type.
            int colWidth = gc.stringExtent(type.getName()).x + COLUMN_SPACER;
            gc.dispose();
            columns.add(new ChangeTableColumn(UIUtil.CellEditorType.CHECK_BOX, null,
                type.getName(), colWidth, false, SWT.CENTER, columnId++, false));
        }

        if(types.length > 0)
        {
            columns.add(new ChangeTableColumn(UIUtil.CellEditorType.TEXT, null,
                Messages.JobsTableDescriptor_ReportDirectoryColumn, 100, true, 8, columnId++, false));
        }

        columns.add(new ChangeTableColumn(UIUtil.CellEditorType.CHECK_BOX, null,
            Messages.JobsTableDescriptor_StoreResultsColumn, 80, false, SWT.CENTER, columnId++, false));
    }

    /**
     * By default, sort by TYPE
     *
     * @see com.lanronia.change.common.ui.table.AbstractTableDescriptor#getDefaultSortColumn()
     */
    @Override
    public int getDefaultSortColumn() {
        return JobsTableDescriptor.TYPE_INDEX;
    }



}
