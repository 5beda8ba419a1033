package com.lanronia.change.data.result.specification.api;

import com.lanronia.change.data.result.specification.api.impl.ComparisonMessage;

import java.util.Collection;

/**
 * Comparison result for one atom. Row results are held in a cache handler keyed by Integer, next
 * to per-type row counts, the column names compared, and duplicate and marked-row counters for
 * each direction.
 */
public interface IAtomComparisonResult extends IAtomResult {
	/**
	 * The handler stores a collection of row results per key and follows the active, locked,
	 * flushed and disposed phases described on CollectionCacheHandler.
	 */
	CollectionCacheHandler<Integer, IRowComparisonResult> getCacheHandler();
	/**
	 * Row results can only be written to the cache while the handler is not locked.
	 */
	void addRowComparisonResult(IRowComparisonResult r);
	Integer getDifferentRowCount();
	Integer getLeftOnlyRowCount();
	Integer getMatchedRowCount();
	/**
	 * Of the row counts, only the matched count has a setter in this interface.
	 */
	void setMatchedRowCount(Integer matchedRowCount);
	Integer getRightOnlyRowCount();
	Integer getRowCount();

	/**
	 * Notify atom that the job could not finish 
	 * @param message
	 */
	public void notifyComparison(ComparisonMessage  message );

	/**
	 * called when comparison is done (either error, success canceled or we give up)
	 */
	public void finishedComparison();

    /**
     * Dispose an resources used by atom, readers (on disk etc )
     */
    public void dispose();
	
    /**
     * Get the column names used for this comparison
     * @return
     */
    public Collection<String> getSourceColumnNameList();
    
    /**
     * Add the column name to the list of column used for comparison
     * @param sourceColumnName
     */
    public void addSourceColumnName(String sourceColumnName);
    
    /**
     * Get the target column names used for this comparison
     * @return
     */
    public Collection<String> getTargetColumnNameList();
    
    /**
     * add a target column name to the list of columns used for comparison
     * @param targetColumnName
     */
    public void addTargetColumnName(String targetColumnName);
    
    public boolean matched();
    
    /**
     * checks if atom included in resolve
     * @param direction
     * @return
     */
    public boolean isIncludedInResolution(IRowComparisonResult.ResolveDirection direction);
    
	/**
	 * @return the hasDuplicatedSourceToTargetRows
	 */
	public boolean hasDuplicatedSourceToTargetRows();

	/**
	 * @return the hasDuplicatedTargetToSourceRows
	 */
	public boolean hasDuplicatedTargetToSourceRows();
	
	/**
	 * @return the numberOfMarkedDuplicatedSourceToTargetRows
	 */
	public int getNumberOfMarkedDuplicatedSourceToTargetRows();

	/**
	 * @return the numberOfMarkedDuplicatedTargetToSourceRows
	 */
	public int getNumberOfMarkedDuplicatedTargetToSourceRows();
	
	/**
	 * Duplicate flags and marked-duplicate counts are kept separately for source to target and
	 * target to source. Each direction has its own setter.
	 */
	public void setHasDuplicatedSourceToTargetRows(boolean hasDuplicatedSourceToTargetRows);

	public void setHasDuplicatedTargetToSourceRows(boolean hasDuplicatedTargetToSourceRows);

	public void setNumberOfMarkedDuplicatedTargetToSourceRows(int numberOfMarkedDuplicatedTargetToSourceRows);

	public void setNumberOfMarkedDuplicatedSourceToTargetRows(int numberOfMarkedDuplicatedSourceToTargetRows);
	
	/**
	 * @return the numberOfMarkedSourceToTargetRows
	 */
	public int getNumberOfMarkedSourceToTargetRows();

	/**
	 * @return the numberOfMarkedTargetToSourceRows
	 */
	public int getNumberOfMarkedTargetToSourceRows();

	/**
	 * Marked-row counts are likewise kept per direction, separately from the marked-duplicate
	 * counts above.
	 */
	public void setNumberOfMarkedSourceToTargetRows(int numberOfMarkedSourceToTargetRows);

	public void setNumberOfMarkedTargetToSourceRows(int numberOfMarkedTargetToSourceRows);
}
