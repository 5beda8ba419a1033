package com.lanronia.change.data.result.specification.api;

import com.lanronia.change.data.result.specification.api.impl.RowIdentifier;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable so row results can be written to and read back from the disk cache handler.
 */
public interface IRowComparisonResult extends Serializable {
	List<IColumnComparisonResult> getColumnComparisonResults();

	void addColumnComparisonResult(IColumnComparisonResult r);

	/**
	 * IAtomComparisonResult has a separate count getter for each of these four types.
	 */
	public static enum ComparisonResultType {
		DIFFERENT, LEFT_ONLY, RIGHT_ONLY, MATCHED
	};
	public static enum ResolutionType {
		UPDATE, INSERT, DELETE, NONE
	};
	
	ComparisonResultType getComparisonResultType();

    public void setComparisonResultType(ComparisonResultType t);

	/**
	 * if no references to the readers exists, clean up causes readers to dispose
	 */
	public void dispose();

	/**
	 * DO_NOT_RESOLVE is a direction in its own right, passed through the same setter as the other
	 * two.
	 */
	public static enum ResolveDirection {
		SOURCE_TO_TARGET, TARGET_TO_SOURCE, DO_NOT_RESOLVE
	};

	ResolveDirection getResolveDirection();

	/**
	 * Resolve this row in the given direction
	 * @param resolveDirection
	 * @param atomResult 
	 */
	public void setResolveDirection(ResolveDirection resolveDirection, IAtomComparisonResult atomResult);

	/**
	 * Return the type of resolution type if resolved in the given direction
	 * @param direction
	 * @return
	 */
	ResolutionType getResolutionType(ResolveDirection direction);
	
	/**
	 * Source and target identifiers are set and read separately for each side of the row.
	 */
	public void setSourceRowIdentifier(RowIdentifier rowIdentifier);
	public void setTargetRowIdentifier(RowIdentifier rowIdentifier);
	public RowIdentifier getSourceRowIdentifier();
	public RowIdentifier getTargetRowIdentifier();
}
