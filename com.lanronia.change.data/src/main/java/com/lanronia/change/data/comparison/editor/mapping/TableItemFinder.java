/*
 * Searches SWT table rows for a key and returns, in row order, each row where at least one of its
 * first itemCount cell texts matches under the given find options.
 */
package com.lanronia.change.data.comparison.editor.mapping;

import com.lanronia.change.common.ui.search.FindOptions;
import com.lanronia.change.common.ui.search.FindUtils;
import com.lanronia.change.common.ui.search.IFinder;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.TableItem;

public class TableItemFinder implements IFinder<TableItem> {
    private final TableItem[] tableItems;
    /**
     * Number of cells checked in each row, starting at column 0.
     */
    private int itemCount;
    
    public TableItemFinder (TableItem[] tableItems, int itemCount) {
        this.tableItems = tableItems;
        this.itemCount = itemCount;
    }
    
    @Override
    public List<TableItem> find(String key, FindOptions findOptions) {
        List <TableItem> foundTargets = new ArrayList<TableItem>();
        
        // A null key gives an empty list rather than an exception.
        if (key == null) {
            return foundTargets;
        }

        for (int i = 0; i < tableItems.length; ++i) {
            TableItem tableItem = tableItems[i];
            String text = tableItem.getText();
            // A row whose first-column text is null is skipped entirely.
            if (text != null) {
                for (int j = 0; j < itemCount; ++j) {
                    if (FindUtils.match(tableItem.getText(j), key, findOptions)) {
                        foundTargets.add(tableItem);
                        // Stopping at the first matching cell adds each row at most once.
                        break;
                    }
                }
            }
        }
        return foundTargets;
    }
}
