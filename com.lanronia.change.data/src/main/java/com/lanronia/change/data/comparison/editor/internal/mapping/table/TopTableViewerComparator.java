/*
 * Orders the AssociableAtomContainer rows of a migration or comparison top table by whichever
 * column is the table's current sort column. compare reads that column's Integer data and matches
 * it against the descriptor's indices to pick a rule: the exclusion flag, case-insensitive label
 * text, or percentage sums from the per-container label providers. The table's sort direction
 * picks the order. The viewer must be a TableViewer whose label provider is a
 * DBMappingTableLabelProvider.
 */
package com.lanronia.change.data.comparison.editor.internal.mapping.table;

import com.lanronia.change.data.comparison.editor.mapping.providers.DBMappingTableLabelProvider;
import com.lanronia.change.data.comparison.editor.mapping.providers.IAtomContainerLabelProvider;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataJobType;
import com.lanronia.change.data.mapping.specification.api.AssociableAtomContainer;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;

/**
 * Sorting manager for the top tables of migration and comparison.
 *
 */
public class TopTableViewerComparator extends ViewerComparator {

    private AbstractTopTableDescriptor topTableDescriptor;

    /**
     * Constructor
     * 
     * @param topTableDescriptor the table descriptor for the top table.
     */
    public TopTableViewerComparator(AbstractTopTableDescriptor topTableDescriptor) {
        this.topTableDescriptor = topTableDescriptor;
    }

    /**
     * {@inheritDoc}
     * 
     * @see org.eclipse.jface.viewers.ViewerComparator#compare(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
     */
    @Override
    public int compare(Viewer viewer, Object e1, Object e2) {
        int compare = 0;
        TableViewer tableViewer = (TableViewer)viewer;
        // A sort column must be set on the table, and its data must hold the Integer column
        // position that the descriptor getters return.
        int id = (Integer)tableViewer.getTable().getSortColumn().getData();
        DBMappingTableLabelProvider labelProvider = (DBMappingTableLabelProvider)tableViewer.getLabelProvider();
        AssociableAtomContainer first = (AssociableAtomContainer)e1;
        AssociableAtomContainer second = (AssociableAtomContainer)e2;
        // These per-row label providers are fetched up front but only the mapped, filter and
        // masking branches use them.
        IAtomContainerLabelProvider firstLbp = labelProvider.getContainerLabelProvider(first);
        IAtomContainerLabelProvider secondLbp = labelProvider.getContainerLabelProvider(second);

        int sortDirection = tableViewer.getTable().getSortDirection();

        // Boolean ordering puts false before true. With SWT.UP, excluded rows (unchecked boxes)
        // come first; in any other direction, included rows come first.
        if (id == topTableDescriptor.getSelectionIndex()) {
            Boolean e1Val = ((AssociableAtomContainer)e1).isExcludedFromComparison();
            Boolean e2Val = ((AssociableAtomContainer)e2).isExcludedFromComparison();
            // Sort the values
            compare = sortDirection == SWT.UP ? e2Val.compareTo(e1Val) : e1Val.compareTo(e2Val);
            return compare;
        } else if (id == topTableDescriptor.getSourceIndex() || id == topTableDescriptor.getTargetIndex()
            || id == topTableDescriptor.getInspectIndex()) {
            // Here SWT.DOWN reverses the order, so any other direction, including none, sorts
            // ascending: "abc" comes before "ABD".
            String e1Text = labelProvider.getColumnText(e1, id);
            String e2Text = labelProvider.getColumnText(e2, id);
            // Sort the values
            compare = sortDirection == SWT.DOWN ? e2Text.compareToIgnoreCase(e1Text) : e1Text.compareToIgnoreCase(e2Text);
            return compare; // If descending order, flip the direction
        } else if (id == topTableDescriptor.getMappedIndex()) {
            // The key is the sum of the two percentages, e.g. 40+30=70 against 50+50=100. SWT.UP
            // puts 70 first; any other direction puts 100 first.
            Integer firstVal = Integer.valueOf(firstLbp.getPercentageValue() + firstLbp.getMappedPercentageValue());
            Integer secondVal = Integer.valueOf(secondLbp.getPercentageValue() + secondLbp.getMappedPercentageValue());
            // Sort the values
            compare = sortDirection == SWT.UP ? firstVal.compareTo(secondVal) : secondVal.compareTo(firstVal);
            return compare;
        } else if (id == topTableDescriptor.getFilterIndex()) {
            Integer percentage1 = firstLbp.getFilteredPercentage();
            Integer percentage2 = secondLbp.getFilteredPercentage();
            // The mapped filtered share is added only for associated rows, so an unassociated row
            // with 20 stays at 20 while an associated one with 20 and 15 sorts as 35.
            if (first.isAssociated()) {
                percentage1 = Integer.valueOf(percentage1.intValue() + firstLbp.getMappedFilteredPercentage());
            }
            if (second.isAssociated()) {
                percentage2 = Integer.valueOf(percentage2.intValue() + secondLbp.getMappedFilteredPercentage());
            }
            // Sort the values
            compare = sortDirection == SWT.UP ? percentage1.compareTo(percentage2) : percentage2.compareTo(percentage1);
            return compare;
        } else if (topTableDescriptor.getJobType() == DataJobType.MIGRATION
            && id == ((AutoSyncTopTableDescriptor)topTableDescriptor).getMaskingIndex()) {
            // This branch is reached only for migration descriptors, because the job-type test
            // runs before the cast.
            Integer p1 = firstLbp.getMappedMaskedPercentage();
            Integer p2 = secondLbp.getMappedMaskedPercentage();
            // Sort the values
            compare = sortDirection == SWT.UP ? p1.compareTo(p2) : p2.compareTo(p1);
            return compare;
        }
        // Columns without a rule, such as validation, return 0, so their rows compare as equal.
        return compare;
    }

}
