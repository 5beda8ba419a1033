/*
 * Sorts rows of the comparison result tree for a JFace viewer, using the shared
 * IResultTreeTableModel to tell summary and group rows apart and to list the targets. compare
 * places summary rows first, keeps each group beside its own children by recursing up to parent
 * rows, and compares column values only when two rows share a parent. compareRows picks the column
 * from columnIndex, maps every index past the fixed columns to a target, and scales its result by
 * direction, which setColumnIndex and setDirection change between sorts.
 */
package com.lanronia.change.config.comparison.editor.results;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.config.comparison.editor.results.table.model.IResultTreeTableModel;
import com.lanronia.change.config.comparison.editor.results.table.model.IResultTreeTableRow;

import java.util.List;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

/**
 * Compares two rows for sorting. Group rows are compared by name, other rows
 * by the value of the sorted column.<br>
 * Summary rows are ordered before the other rows.
 */
public class ComparisonResultComparator extends ViewerComparator {
    /**
     * Both values also serve as sign multipliers: compareRows multiplies its result by direction,
     * so -1 reverses every value ordering.
     */
    public static final int DESCENDING = -1;
    public static final int ASCENDING  = 1;

    /**
     * Index 0 to 2 selects PROPERTY, SOURCE or OPERATION; any higher index selects a target
     * column.
     */
    private int columnIndex;
    private int direction = ASCENDING;
    private IResultTreeTableModel model;

    public ComparisonResultComparator(int columnIndex, int direction, IResultTreeTableModel model) {
        this.columnIndex = columnIndex;
        this.direction = direction;
        this.model = model;
    }

    /**
     * Defaults to sorting by column 0, PROPERTY, ascending.
     */
    public ComparisonResultComparator(IResultTreeTableModel model) {
        this(0, ASCENDING, model);
    }

    public void setColumnIndex(int columnIndex) {
        this.columnIndex = columnIndex;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    @Override
    public int compare(Viewer viewer, Object o1, Object o2) {
        IResultTreeTableRow row1 = (IResultTreeTableRow) o1;
        IResultTreeTableRow row2 = (IResultTreeTableRow) o2;

        // Neither branch of the summary check uses direction, so summary rows stay at the top
        // whether sorting is ascending or descending.
        if (model.isSummaryRow(row1)) {
            // A summary row is sorted before a non-summary row
            if (model.isSummaryRow(row2)) {
                // Sort Group above comparison results
                if (model.isGroupRow(row1)) {
                    return DESCENDING;
                }
                else if (model.isGroupRow(row2)) {
                    return ASCENDING;
                }

                // Reached only when neither of the two summary rows is a group row.
                return compareRows(row1, row2);
            }

            return DESCENDING;
        }
        else if (model.isSummaryRow(row2)) {
            return ASCENDING;
        }

        if (model.isGroupRow(row1)) {
            // Group names are compared without direction, so groups keep ascending name order even
            // when a column is sorted descending.
            if (model.isGroupRow(row2)) {
                // Comparing group to group:
                // Just do case-insensitive string comparison
                return row1.getName().compareToIgnoreCase(row2.getName());
            }
            else {
                // Comparing group to row (descendant of group)
                // Determine if rows is a child of group,
                // or compare group to rows parent
                if (row2.getParentRow() == row1) {
                    // With ASCENDING this is -1 and the group precedes its child; with DESCENDING
                    // it becomes 1 and the group moves below its children.
                    return direction * DESCENDING;
                }
                // Comparing against row2's parent makes the child sort wherever its parent sorts
                // relative to row1.
                return compare(viewer, row1, row2.getParentRow());
            }
        }
        else {
            if (model.isGroupRow(row2)) {
                // Comparing row (child of group) to a group
                // Determine if given group is the row's parent
                if (row1.getParentRow() == row2) {
                    return direction * DESCENDING;
                }
                // Mirror of the case above: row1 is placed wherever its parent sorts relative to
                // the group row2.
                return compare(viewer, row1.getParentRow(), row2);
            }
            else if (row1.getParentRow() == row2.getParentRow()) {
                // Comparing row to row (both children of same group)
                // Just compare the column value
                return compareRows(row1, row2);
            }
            else {
                // Compare parent group to parent group
                return compare(viewer, row1.getParentRow(), row2.getParentRow());
            }
        }
    }

    /**
     * Orders two rows by the sorted column alone and returns the result scaled by direction; for
     * the text columns a null value sorts before a non-null one when ascending.
     */
    private int compareRows(IResultTreeTableRow row1, IResultTreeTableRow row2) {
        ComparisonResultColumnType[] columns = ComparisonResultColumnType.values();
        // TARGET is the fallback, so any columnIndex at or above the four constants still selects
        // a target column.
        ComparisonResultColumnType type = ComparisonResultColumnType.TARGET;
        if (columnIndex < columns.length) {
            type = columns[columnIndex];
        }
        switch (type) {
        case PROPERTY:
            return direction * row1.getName().compareToIgnoreCase(row2.getName());

        case SOURCE:
        {
            String row1Val = row1.getSourceValue();
            String row2Val = row2.getSourceValue();
            // A non-null value against a null one returns direction, so with ASCENDING a row with
            // a source value comes after one without; two nulls are equal.
            if (row1Val != null) {
                if (row2Val != null) {
                    return direction * row1Val.compareToIgnoreCase(row2Val);
                }
                else {
                    return direction;
                }
            }
            else {
                if (row2Val != null) {
                    return direction * DESCENDING;
                }
                else {
                    // Both NULL
                    return 0;
                }
            }
        }

        case OPERATION:
        {
            // Same null rule as the source column, applied to the operation text.
            String row1Op = row1.getOperationValue();
            String row2Op = row2.getOperationValue();
            if (row1Op != null) {
                if (row2Op != null) {
                    return direction * row1Op.compareToIgnoreCase(row2Op);
                }
                return direction;
            }
            else if (row2Op != null) {
                return direction * DESCENDING;
            }
            else {
                // Both NULL
                return 0;
            }
        }

        case TARGET:
        {
            List<ChangeJobItem> targets = model.getTargets();
            // The first target column takes the last enum slot, so the target index is columnIndex
            // minus 3: columnIndex 3 reads targets[0] and columnIndex 5 reads targets[2].
            ChangeJobItem target = targets.get(columnIndex - (columns.length - 1));
            // Order by comparison result type first, then by target value
            String target1Val = row1.getTargetValue(target);
            Integer target1ResultType = row1.getComparisonResultType(target);
            String target2Val = row2.getTargetValue(target);
            Integer target2ResultType = row2.getComparisonResultType(target);

            // The != check compares the Integer objects by reference, so two equal types held in
            // distinct objects enter this branch and are settled by the value check below, while
            // the same object or two nulls fall through to the target value comparison.
            if (target1ResultType != target2ResultType) {
                if ((target1ResultType != null) && (target2ResultType != null)) {
                    if (target1ResultType.equals(target2ResultType)) {
                        if (target1Val != null) {
                            return direction * target1Val.compareToIgnoreCase(target2Val);
                        }
                        else {
                            if (target2Val != null) {
                                return direction * DESCENDING;
                            }
                            else {
                                // Both NULL
                                return 0;
                            }
                        }
                    }
                }

                // Here the types differ and at most one is null: a null type on row1 gives
                // -direction and a null type on row2 gives +direction, so ascending puts rows
                // without a result type first; types 1 and 2 ascending give 1.compareTo(2) = -1.
                if (target2ResultType != null) {
                    if (target1ResultType != null) {
                        return direction * target1ResultType.compareTo(target2ResultType);
                    }
                    else {
                        return direction * DESCENDING;
                    }
                }
                else {
                    return direction * ASCENDING;
                }
            }
            else if (target1Val != null) {
                if (target2Val != null) {
                    return direction * target1Val.compareToIgnoreCase(target2Val);
                }
                return direction;
            }
            else if (target2Val != null) {
                return direction * DESCENDING;
            }
            else {
                // Both NULL
                return 0;
            }
        }

        // Treats the two rows as equal for any column type not handled by the cases above.
        default:
            return 0;
        }
    }
}
