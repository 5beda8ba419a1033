package com.lanronia.change.common.mapping.ui.component;

import org.eclipse.swt.SWT;

/**
 * A simple settings class for the table composite used by a mapping editor.
 * 
 */
public class MappingTableCompositeSettings {
    /**
     * Defaults to SWT.NONE, so the tree gets no extra style bits until setTableStyle is called.
     */
    private int tableStyle = SWT.NONE;

    /**
     * Defaults to true until setUseSorter changes it.
     */
    private boolean isSorterUsed = true;

    /**
     * Default constructor
     */
    public MappingTableCompositeSettings() {
        super();
    }

    public int getTableStyle() {
        return tableStyle;
    }

    public void setTableStyle(int tableStyle) {
        this.tableStyle = tableStyle;
    }

    public boolean isSorterUsed() {
        return isSorterUsed;
    }

    public void setUseSorter(boolean useSorter) {
        this.isSorterUsed = useSorter;
    }
}
