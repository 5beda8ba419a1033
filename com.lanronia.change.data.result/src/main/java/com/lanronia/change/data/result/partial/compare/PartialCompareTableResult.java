/*
 * Adapts one stored table result from a comparison job to the comparison result interface. Row
 * counts are read straight from the stored table. Marked and duplicate counts are fixed at zero,
 * and duplicate flags are fixed at false. Every setter, add and lifecycle method does nothing, so
 * state written through the interface is never kept and the getters go on reporting the stored
 * values.
 */
package com.lanronia.change.data.result.partial.compare;

import com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTable;
import com.lanronia.change.data.result.partial.common.AbstractPartialTableResult;
import com.lanronia.change.data.result.specification.api.CollectionCacheHandler;
import com.lanronia.change.data.result.specification.api.IAtomComparisonResult;
import com.lanronia.change.data.result.specification.api.IAtomContainerComparisonResult;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult;
import com.lanronia.change.data.result.specification.api.impl.ComparisonMessage;

import java.util.ArrayList;
import java.util.Collection;

public class PartialCompareTableResult extends AbstractPartialTableResult<IAtomContainerComparisonResult>
implements IAtomComparisonResult {

	public PartialCompareTableResult(DataResultTable tableResult) {
		super(tableResult);
	}

	@Override
	public CollectionCacheHandler<Integer, IRowComparisonResult> getCacheHandler() {
		// No cache handler exists for a stored result; callers get null.
		return null;
	}

	@Override
	public Integer getDifferentRowCount() {
		return tableResult.getDifferent();
	}

	@Override
	public Integer getLeftOnlyRowCount() {
		return tableResult.getOnlyInSource();
	}

	@Override
	public Integer getMatchedRowCount() {
		return tableResult.getMatched();
	}

	@Override
	public int getNumberOfMarkedDuplicatedSourceToTargetRows() {
		return 0;
	}

	@Override
	public int getNumberOfMarkedDuplicatedTargetToSourceRows() {
		return 0;
	}

	@Override
	public int getNumberOfMarkedSourceToTargetRows() {
		return 0;
	}

	@Override
	public int getNumberOfMarkedTargetToSourceRows() {
		return 0;
	}

	@Override
	public Integer getRightOnlyRowCount() {
		return tableResult.getOnlyInTarget();
	}

	@Override
	public Collection<String> getSourceColumnNameList() {
		// Returns a new empty list on each call, so names added to the returned list are lost, and
		// addSourceColumnName does not fill it either.
		return new ArrayList<String>();
	}

	@Override
	public Integer getRowCount() {
		// Sum of the matched, source-only and target-only counts; rows counted as different are
		// not added. Example: matched 5, onlyInSource 2 and onlyInTarget 3 give 10.
		return tableResult.getMatched()+ tableResult.getOnlyInSource() + tableResult.getOnlyInTarget();
	}

	@Override
	public Collection<String> getTargetColumnNameList() {
		return new ArrayList<String>();
	}

	@Override
	public boolean hasDuplicatedSourceToTargetRows() {
		// Fixed at false; setHasDuplicatedSourceToTargetRows does not change it.
		return false;
	}

	@Override
	public boolean hasDuplicatedTargetToSourceRows() {
		return false;
	}

	@Override
	public boolean isIncludedInResolution(IRowComparisonResult.ResolveDirection direction) {
		// No row is ever part of a resolution, in either direction.
		return false;
	}

	@Override
	public void addRowComparisonResult(IRowComparisonResult result) {
		//DO NOTHING
	}

	@Override
	public void dispose() {
		//DO NOTHING
	}

	@Override
	public void finishedComparison() {
		//DO NOTHING

	}

	@Override
	public boolean matched() {
		// Reports true whatever the stored counts are.
		return true;
	}

	@Override
	public void notifyComparison(ComparisonMessage msg) {
		//DO NOTHING

	}

	@Override
	public void setHasDuplicatedSourceToTargetRows(boolean has) {
		//DO NOTHING

	}

	@Override
	public void setHasDuplicatedTargetToSourceRows(boolean has) {
		//DO NOTHING

	}

	@Override
	public void setMatchedRowCount(Integer matchedRowCount) {
		//DO NOTHING

	}

	@Override
	public void setNumberOfMarkedDuplicatedSourceToTargetRows(int rows) {
		//DO NOTHING

	}

	@Override
	public void setNumberOfMarkedDuplicatedTargetToSourceRows(int rows) {
		//DO NOTHING

	}

	@Override
	public void setNumberOfMarkedSourceToTargetRows(int rows) {
		//DO NOTHING

	}

	@Override
	public void setNumberOfMarkedTargetToSourceRows(int rows) {
		//DO NOTHING

	}

	@Override
	public void addTargetColumnName(String targetColumnName) {
		//DO NOTHING

	}

	@Override
	public void addSourceColumnName(String sourceColumnName) {
		//DO NOTHING

	}

}
