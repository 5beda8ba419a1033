package com.lanronia.change.data.result.util;

import com.lanronia.change.data.result.specification.api.IRowComparisonResult;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult.ComparisonResultType;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult.ResolveDirection;
import com.lanronia.change.data.result.specification.api.impl.RowIdentifier;

/**
 * Helper class for the model facilities.
 */
public final class RowComparisonResultUtil {
    private RowComparisonResultUtil() {
    }

    /**
     * Rows are excluded only for a DIFFERENT type, or the one-sided type checked per direction,
     * whose identifier on the checked side is non-unique. Any other direction or type is always
     * included.
     */
    public static boolean isIncludedInResolution(
            IRowComparisonResult rowComparisonResult, ResolveDirection direction) {
        ComparisonResultType comparisonType = rowComparisonResult.getComparisonResultType();
        RowIdentifier sourceIdentifier = rowComparisonResult.getSourceRowIdentifier();
        RowIdentifier targetIdentifier = rowComparisonResult.getTargetRowIdentifier();

        if (direction == ResolveDirection.SOURCE_TO_TARGET) {
            // excluded if the target row belongs to a duplicate rows group
            if ((comparisonType == ComparisonResultType.DIFFERENT
                    || comparisonType == ComparisonResultType.RIGHT_ONLY)
                    && duplicateIdentifier(targetIdentifier))
                return false;
        } else if (direction == ResolveDirection.TARGET_TO_SOURCE) {
            // excluded if the source row belongs to a duplicate rows group
            if ((comparisonType == ComparisonResultType.DIFFERENT || comparisonType == ComparisonResultType.LEFT_ONLY)
                    && duplicateIdentifier(sourceIdentifier))
                return false;
        }

        return true;
    }

    private static boolean duplicateIdentifier(RowIdentifier identifier) {
        // a null identifier counts as unique
        if (identifier != null && identifier.isUnique() == false) {
            return true;
        }

        return false;
    }

    private static boolean firstDuplicateIdentifier(RowIdentifier identifier) {
        // the first identifier of a duplicate group has unique id 0
        if (duplicateIdentifier(identifier) && identifier.getUniqueId() == 0) {
            return true;
        }

        return false;
    }

    /**
     * returns true if the given row is the first row of an duplicate rows group.
     * 
     * @param rowComparisonResult
     * @return true if the given row is the first row of an duplicate rows group.
     */
    public static boolean isFirstInDuplicateRowsGroup(IRowComparisonResult rowComparisonResult) {
        RowIdentifier sourceIdentifier = rowComparisonResult.getSourceRowIdentifier();
        RowIdentifier targetIdentifier = rowComparisonResult.getTargetRowIdentifier();

        // return true if we have the first identifier of a duplicate row group
        if (firstDuplicateIdentifier(targetIdentifier)
                || firstDuplicateIdentifier(sourceIdentifier))
            return true;

        return false;
    }

    /**
     * returns true if the identifiers are marked unique
     * 
     */
    public static boolean isUnique(IRowComparisonResult rowComparisonResult) {
        RowIdentifier sourceIdentifier = rowComparisonResult.getSourceRowIdentifier();
        RowIdentifier targetIdentifier = rowComparisonResult.getTargetRowIdentifier();
        // Both identifiers null also counts as unique. A single non-unique present side makes the
        // result non-unique.
        if ((targetIdentifier != null && duplicateIdentifier(targetIdentifier))
                || (sourceIdentifier != null && duplicateIdentifier(sourceIdentifier)))
            return false;

        return true;
    }

    /**
     * Returns true if the two <{@link RowComparisonResult}> are different based on their values.
     * Two RowComparisons<{@link RowComparisonResult}> are considered to be different if both of
     * its rowIdentifiers are <i>different</i>.
     * 
     * - Two {@link RowIdentifier} are different: <li>if one is NULL and the other not
     * 
     * @param rowComparisonResult1
     *            The first RowComparisonResult
     * @param rowComparisonResult2
     *            The second RowComparisonResult
     * @return
     *         <li>true
     * 
     *         if the two {@link RowComparisonResult} are different <br/>
     *         <li>false
     * 
     *         otherwise
     */
    public static boolean different(IRowComparisonResult rowComparisonResult1,
            IRowComparisonResult rowComparisonResult2) {
        RowIdentifier source1 = rowComparisonResult1.getSourceRowIdentifier();
        RowIdentifier target1 = rowComparisonResult1.getTargetRowIdentifier();

        RowIdentifier source2 = rowComparisonResult2.getSourceRowIdentifier();
        RowIdentifier target2 = rowComparisonResult2.getTargetRowIdentifier();

        // Both pairs must differ. A null on either side of a pair counts as different, so two
        // results with only null identifiers are different.
        if (differentIdentifiers(target1, target2) && differentIdentifiers(source1, source2))
            return true;

        return false;
    }

    private static boolean differentIdentifiers(RowIdentifier identifer1, RowIdentifier identifer2) {
        // Equality here is judged by equalsColumnsFrom, not by equals.
        if (null != identifer1 && null != identifer2 && identifer1.equalsColumnsFrom(identifer2))
            return false;

        return true;
    }
}
