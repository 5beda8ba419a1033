package com.lanronia.change.data.result.specification.api.impl;

import com.lanronia.change.data.result.specification.api.IAtomComparisonResult;
import com.lanronia.change.data.result.specification.api.IColumnComparisonResult;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult;
import com.lanronia.change.data.result.util.RowComparisonResultUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * The implementation for row comparison results.
 *
 */
public class RowComparisonResult implements IRowComparisonResult {

	
	/**
	 * For serialization.
	 */
	private static final long serialVersionUID = -5496335901981850518L;

	/**
	 * dispose sets this to null, and the row is not usable after that.
	 */
	private List<IColumnComparisonResult> columnComparisonResults = new ArrayList<IColumnComparisonResult>();
	
	private ComparisonResultType comparisonResultType;
	/**
	 * Rows start out of resolution. setResolveDirection keeps the containing atom's marked
	 * counters in step.
	 */
	private ResolveDirection resolveDirection = ResolveDirection.DO_NOT_RESOLVE;
	
	private RowIdentifier sourceRowIdentifier;
	private RowIdentifier targetRowIdentifier;
	
	/**
	 * Public constructor.
	 */
	public RowComparisonResult() {
	}

	
	/**
	 * Gets the column comparison results.
	 * @return the column comparison results. 
	 */
	@Override
	public List<IColumnComparisonResult> getColumnComparisonResults() {
		return columnComparisonResults;
	}


	/**
	 * Adds one column comparison result.
	 * @param columnComparisonResult the column comparison result to add.
	 */
	@Override
	public void addColumnComparisonResult(IColumnComparisonResult columnComparisonResult) {
		columnComparisonResults.add(columnComparisonResult);
	}

	/**
	 * Gets the comparison result type - DIFFERENT for example.
	 * @return the comparison result type.
	 */
	@Override
	public ComparisonResultType getComparisonResultType() {
		return comparisonResultType;
	}

	
	/**
	 * Sets the comparison result type - DIFFERENT for example.
	 * @param comparisonResultType the comparison result type. 
	 */
	@Override
	public void setComparisonResultType(ComparisonResultType comparisonResultType) {
		this.comparisonResultType = comparisonResultType;
	}
	
	@Override
	public void dispose() {
		if (columnComparisonResults != null) {
			for (IColumnComparisonResult columnComparisonResult: columnComparisonResults) {
				columnComparisonResult.dispose();
			}
			columnComparisonResults.clear();
			columnComparisonResults = null;
		}
	}
	
	
	/**
	 * Gets the resolution type depending on the resolve direction. If the 
	 * direction is SOURCE_TO_TARGET then, a row that is left only will be INSERTED,
	 * a right only row will be DELETED and a DIFFERENT row will be UPDATED, etc. 
	 * 
	 * @param direction the resolution direction - SOURCE_TO_TARGET or
	 * TARGET_TO_SOURCE.
	 * @return the resolve type.
	 */
	@Override
	public ResolutionType getResolutionType(ResolveDirection direction) {
		// Stays null when the type is unset or is anything other than DIFFERENT, LEFT_ONLY or
		// RIGHT_ONLY.
		ResolutionType result = null;
		
		if (comparisonResultType == ComparisonResultType.DIFFERENT)
			result = ResolutionType.UPDATE;
		else if (comparisonResultType == ComparisonResultType.LEFT_ONLY) {
			// Any direction other than SOURCE_TO_TARGET, including DO_NOT_RESOLVE, yields DELETE
			// here. The same applies below with TARGET_TO_SOURCE.
			if (direction == ResolveDirection.SOURCE_TO_TARGET)
				result = ResolutionType.INSERT;
			else
				result = ResolutionType.DELETE;
		} else if (comparisonResultType == ComparisonResultType.RIGHT_ONLY) {
			if (direction == ResolveDirection.TARGET_TO_SOURCE)
				result = ResolutionType.INSERT;
			else
				result = ResolutionType.DELETE;		
		}
		
		return result;	
	}

	/**
	 * Gets the direction in which the row is included
	 * into reversion/synchronization.
	 * 
	 * @return the resolution direction.
	 */
	@Override
	public ResolveDirection getResolveDirection() {
		return resolveDirection;
	}

	@Override
	public void setResolveDirection(ResolveDirection resolveDirection, IAtomComparisonResult containigAtom) {
		// The counters must be updated before the field changes, because updateMarkedRowCount
		// reads the old direction through getResolveDirection.
		Assert.isNotNull(containigAtom);
		updateMarkedRowCount(containigAtom, resolveDirection);
		this.resolveDirection = resolveDirection;
	}

	
	/**
	 * Updates the atoms resolveMarkedRows counter when a single row in the atom changes its resolve direction.
	 * This method is called just before this rows resolve direction is set to resolveDirection 
	 *  
	 * @param container The atom who's resolveMarked rows counter need updating
	 * @param direction The resolution direction to set to this row.
	 */
	private void updateMarkedRowCount(IAtomComparisonResult container, ResolveDirection direction) {
		// Reads all four counters, adjusts local copies, then writes all four back.
		int sourceToTargetDuplicated = container.getNumberOfMarkedDuplicatedSourceToTargetRows();
		int targetToSourceDuplicated = container.getNumberOfMarkedDuplicatedTargetToSourceRows();
		int sourceToTarget = container.getNumberOfMarkedSourceToTargetRows();
		int targetToSource = container.getNumberOfMarkedTargetToSourceRows();
		
		// DO_NOT_RESOLVE changes no counter. Setting the same direction again subtracts and adds
		// the same amounts, so the counters stay unchanged.
		ResolveDirection oldDirection = getResolveDirection();
		boolean includedInOldDirection = RowComparisonResultUtil.isIncludedInResolution(this, oldDirection);
		boolean includedInNewDirection = RowComparisonResultUtil.isIncludedInResolution(this, direction);
		
		//Remove the row from the counters of its old direction; the duplicated counter only if it is not included in the resolution
		if (oldDirection == ResolveDirection.SOURCE_TO_TARGET) {
			sourceToTarget--;
			if (!includedInOldDirection)
				sourceToTargetDuplicated--; 
		}
		else if (oldDirection == ResolveDirection.TARGET_TO_SOURCE) {
			targetToSource--;
			if (!includedInOldDirection)
				targetToSourceDuplicated--;
		}
		
		//Add the row to the counters of its new direction; the duplicated counter only if it is not included in the resolution
		if (direction == ResolveDirection.SOURCE_TO_TARGET) {
			sourceToTarget++;
			if (!includedInNewDirection)
				sourceToTargetDuplicated++;
		}
		else if (direction == ResolveDirection.TARGET_TO_SOURCE) {
			targetToSource++;
			if (!includedInNewDirection)
				targetToSourceDuplicated++;
		}
		
		container.setNumberOfMarkedDuplicatedSourceToTargetRows(sourceToTargetDuplicated);
		container.setNumberOfMarkedDuplicatedTargetToSourceRows(targetToSourceDuplicated);
		container.setNumberOfMarkedSourceToTargetRows(sourceToTarget);
		container.setNumberOfMarkedTargetToSourceRows(targetToSource);
	}

		
	@Override
	public void setSourceRowIdentifier(RowIdentifier sourceRowIdentifier) {
		this.sourceRowIdentifier = sourceRowIdentifier;
	}
	
	@Override
	public void setTargetRowIdentifier(RowIdentifier targetRowIdentifier) {
		this.targetRowIdentifier = targetRowIdentifier;
	}


	@Override
	public RowIdentifier getSourceRowIdentifier() {
		return sourceRowIdentifier;
	}

	@Override
	public RowIdentifier getTargetRowIdentifier() {
		return targetRowIdentifier;
	}

}
