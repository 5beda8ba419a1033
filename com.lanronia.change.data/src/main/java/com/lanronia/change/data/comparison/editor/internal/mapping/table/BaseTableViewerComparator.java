/*
 * Orders rows of a mapping table viewer by the column the table is currently sorted on. The sort
 * column's data holds a column index, which is matched against the descriptor's indexes. The
 * selection column sorts by the exclusion flag, the mapped column by a summed percentage from the
 * label provider, the filter column by whether a selective SQL filter exists, and the source and
 * target columns by case-insensitive label text. Any other column compares as equal. The viewer
 * must be a TableViewer with an AbstractTableMappingLabelProvider and a sort column set.
 */
package com.lanronia.change.data.comparison.editor.internal.mapping.table;

import com.lanronia.change.data.comparison.editor.mapping.providers.IAtomLabelProvider;
import com.lanronia.change.data.editor.internal.mapping.table.IMappingBottomTableDescriptor;
import com.lanronia.change.data.editor.mapping.providers.AbstractTableMappingLabelProvider;
import com.lanronia.change.data.mapping.specification.api.IAtom;

import org.apache.commons.lang.StringUtils;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;

public class BaseTableViewerComparator extends ViewerComparator {
	
	protected IMappingBottomTableDescriptor bottomTableDescriptor;
	
	public BaseTableViewerComparator(IMappingBottomTableDescriptor bottomTableDescriptor) {
		this.bottomTableDescriptor = bottomTableDescriptor;
	}

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		TableViewer tableViewer = (TableViewer) viewer;
		// The sort column's data must be an Integer column index; a table with no sort column
		// throws NullPointerException here.
		int id = (Integer) tableViewer.getTable().getSortColumn().getData();
		AbstractTableMappingLabelProvider labelProvider = (AbstractTableMappingLabelProvider) tableViewer.getLabelProvider();
		int sortDirection = tableViewer.getTable().getSortDirection();
		
		IAtom first = (IAtom) e1;
		IAtom second = (IAtom) e2;
		
		if (id == bottomTableDescriptor.getSelectionIndex()) {
			Boolean e1Val = ((IAtom) e1).isExcludedFromComparison();
			Boolean e2Val = ((IAtom) e2).isExcludedFromComparison();
			// The operands are swapped compared with the other columns. On SWT.UP, an excluded
			// atom (true) compared with an included one (false) yields -1, so excluded rows come
			// first.
			return sortDirection == SWT.UP ? 
					e2Val.compareTo(e1Val)
					: e1Val.compareTo(e2Val) ;
		}
		else if (id == bottomTableDescriptor.getMappedIndex()) {
			IAtomLabelProvider firstLbp = (labelProvider).createAtomLabelProvider(first);
			IAtomLabelProvider secondLbp = (labelProvider).createAtomLabelProvider(second);

			// Each row's value is the sum of its two percentages, e.g. 40 + 60 = 100 sorts after
			// 30 + 50 = 80 on SWT.UP.
			Integer firstVal = firstLbp.getPercentage() + firstLbp.getMappedPercentage();
			Integer secondVal = secondLbp.getPercentage() + secondLbp.getMappedPercentage();

			return sortDirection == SWT.UP ? 
					firstVal.compareTo(secondVal)
					: secondVal.compareTo(firstVal) ;
		}
		else if (id == bottomTableDescriptor.getFilterIndex()) {
			Boolean val1 = hasFilter(first);
			Boolean val2 = hasFilter(second);
			// Boolean false sorts before true, so on SWT.UP rows without a filter come first.
			return sortDirection == SWT.UP ? 
				val1.compareTo(val2)
				: val2.compareTo(val1) ;
		}
		else if ((id == bottomTableDescriptor.getSourceIndex()) || (id == bottomTableDescriptor.getTargetIndex())) {
			String e1Text = labelProvider.getColumnText(e1, id);
			String e2Text = labelProvider.getColumnText(e2, id);
			
			// This branch tests SWT.DOWN while the others test SWT.UP, so with SWT.NONE these text
			// columns sort ascending and the other columns sort descending.
			return sortDirection == SWT.DOWN ? 
					e2Text.compareToIgnoreCase(e1Text)
					: e1Text.compareToIgnoreCase(e2Text) ;
		}
		else {
			return 0;
		}
	}
	/**
	 * Returns true if a non-empty filter string is specified for the table atom or a non-empty filter was set on the table's 
	 * corresponding atom.
	 * 
	 * @param atom The filter for this table atom is checked for validity.
	 * @return whether the passed atom has a filter specified that isn't an empty string or not.
	 */
	private boolean hasFilter(IAtom atom) {
		boolean result = atom.hasSelectiveComparisonSqlString() && !StringUtils.isEmpty(atom.getSelectiveComparisonSqlString());
		// The mapped counterpart is consulted only when the atom has no filter of its own, so an
		// unmapped atom is judged on its own string alone.
		if (!result && atom.isMapped()) {
			IAtom target = atom.getCorrespondingAtomInMapping();
			result = 	target.hasSelectiveComparisonSqlString() && 
						!StringUtils.isEmpty(target.getSelectiveComparisonSqlString());
		}
		return result;
	}

}
