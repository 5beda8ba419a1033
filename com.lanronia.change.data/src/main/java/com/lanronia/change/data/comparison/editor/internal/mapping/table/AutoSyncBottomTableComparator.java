/*
 * Sorts rows of the bottom mapping table and adds one sortable column to the base comparator. When
 * the sort column holds the masking index, rows are ordered by how many columns of each atom's
 * mapped target carry a masking rule. Every other column is handed to the base comparator.
 */
package com.lanronia.change.data.comparison.editor.internal.mapping.table;

import com.lanronia.change.data.editor.internal.mapping.table.IMappingBottomTableDescriptor;
import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.mapping.specification.api.IColumn;
import com.lanronia.change.data.sync.editor.internal.mapping.table.SyncMappingBottomTableDescriptor;
import com.lanronia.change.masker.sync.algorithm.MaskingRuleType;

import java.util.Collection;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;

public class AutoSyncBottomTableComparator extends BaseTableViewerComparator {

	
	public AutoSyncBottomTableComparator(IMappingBottomTableDescriptor bottomTableDescriptor) {
		super(bottomTableDescriptor);
	}

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		TableViewer tableViewer = (TableViewer) viewer;
		int id = (Integer) tableViewer.getTable().getSortColumn().getData();
		int sortDirection = tableViewer.getTable().getSortDirection();
		
		IAtom first = (IAtom) e1;
		IAtom second = (IAtom) e2;
		
		// This cast requires the descriptor passed to the constructor to be a
		// SyncMappingBottomTableDescriptor; any other type throws ClassCastException on the first
		// compare.
		if (id == ((SyncMappingBottomTableDescriptor)bottomTableDescriptor).getMaskingIndex()) {
			Integer val1 = getMappedMaskedColumns(first);
			Integer val2 = getMappedMaskedColumns(second);

			// SWT.UP gives ascending counts, so a row with 0 masked columns and a row with 3
			// compare as -1; any other direction reverses the order.
			return sortDirection == SWT.UP ? 
					val1.compareTo(val2)
					: val2.compareTo(val1) ;
		}
		else {
			return super.compare(viewer, e1, e2);
		}
	}
	
	/*
	 * Counts the columns of the atom's mapped target that have a masking rule.
	 */
	private Integer getMappedMaskedColumns(IAtom atom) {
		Integer maskedColumnsCount = 0;
		// An unmapped atom counts as 0, so it sorts together with mapped atoms whose target has no
		// masked columns.
		if (atom.isMapped()) {
			IAtom target = atom.getCorrespondingAtomInMapping();
			Collection<? extends IColumn> columns = target.getColumns();
			MaskingRuleType ruleType;
			
			for (IColumn column : columns) {
				ruleType = column.getMaskingRule();
				// Neither a null rule nor NONE is counted.
				if (ruleType != null && ! ruleType.equals(MaskingRuleType.NONE)) {
					maskedColumnsCount++;
				}
			}
		}
		
		return maskedColumnsCount;
	}	

}
