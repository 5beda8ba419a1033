package com.lanronia.change.data.export.report.jobinfo.results.model;

import com.lanronia.change.data.emf.jobs.model.comparison.results.DataJobType;
import com.lanronia.change.data.result.specification.api.CollectionCacheHandler;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult;

/**
 * Associates a particular table status with a particular result.
 *
 */
public class TableRowResult
{
    /**
     * Only the choice of constructor sets jobType: the four-count one gives COMPARISON and the
     * two-count one gives MIGRATION.
     */
    private String source;
    private String target;
    private int matched;
    private int onlyInSource;
    private int onlyInTarget;
    private int different;
    private String[] sourceNames;
    private String[] targetNames;
    /**
     * Neither constructor sets rowCount, so it stays 0 until setRowCount is called.
     */
    private int rowCount;
    /* Type of diff job supplied to this result */
    private DataJobType jobType;
    /* When our job type is MIGRATION this field will be used */
    private int syncRowCount;
    /**
     * Both sync counts stay 0 for a comparison result, because the comparison constructor never
     * sets them.
     */
    private int syncErrorCount;

    /**
     * Stays null until setCacheHandler is called.
     */
    private CollectionCacheHandler<Integer, IRowComparisonResult> cacheHandler;

    /**
     * Constructor for data synchronization results.
     *
     * @param source
     * @param target
     * @param syncRowCount Total number of rows synchronized
     * @param syncErrorCount Total number of rows not synchronized due to error.
     */
    public TableRowResult(String source, String target, int syncRowCount, int syncErrorCount)
    {
    	this.source = source;
    	this.target = target;
    	this.syncRowCount = syncRowCount;
    	this.syncErrorCount = syncErrorCount;

    	//In the case of migration, everything supplied has been matched.
    	this.matched = syncRowCount;
    	this.onlyInSource = 0;
    	this.onlyInTarget = 0;
    	this.different = 0;
    	this.jobType = DataJobType.MIGRATION;
    }

    /**
     * Constructor for data comparison results.
     * @param source
     * @param target
     * @param matched
     * @param onlyInSource
     * @param onlyInTarget
     * @param different
     */
    public TableRowResult(String source, String target, int matched, int onlyInSource,
			int onlyInTarget, int different) {
    	this.source = source;
		this.target = target;
		this.matched = matched;
		this.onlyInSource = onlyInSource;
		this.onlyInTarget = onlyInTarget;
		this.different = different;
		// syncRowCount and syncErrorCount remain 0, which is what getSyncRowCount documents for
		// comparisons.
		this.jobType = DataJobType.COMPARISON;
	}

    /**
     * Get the source table name.
     *
     * @return The source table name.
     */
    public String getSource()
    {
        return source;
    }

    /**
     * Get the target table name.
     *
     * @return The target table name.
     */
    public String getTarget()
    {
        return target;
    }

    /**
     * Get the number of rows that match.
     *
     * @return The number of rows that match.
     */
    public int getMatched()
    {
        return matched;
    }

    /**
     * Get the number of rows in only in the source.
     *
     * @return The number of rows only in the source.
     */
    public int getOnlyInSource()
    {
        return onlyInSource;
    }

    /**
     * Get the number of rows in only in the target.
     *
     * @return The number of rows only in the target.
     */
    public int getOnlyInTarget()
    {
        return onlyInTarget;
    }

    /**
     * Get the number of rows in the source and target that don't match.
     *
     * @return The number of rows in the source and target that don't match.
     */
    public int getDifferent()
    {
        return different;
    }

    /**
     * @param sourceNames
     *            the sourceNames to set
     */
    public void setSourceNames(String[] sourceNames)
    {
        // The array is stored as given, so later edits to it change this result.
        this.sourceNames = sourceNames;
    }

    /**
     * @param targetNames
     *            the targetNames to set
     */
    public void setTargetNames(String[] targetNames)
    {
        this.targetNames = targetNames;
    }

    /**
     * @return the sourceNames
     */
    public String[] getSourceNames()
    {
        return sourceNames;
    }

    /**
     * @return the targetNames
     */
    public String[] getTargetNames()
    {
        return targetNames;
    }

    /**
     * @return the rowCount
     */
    public int getRowCount()
    {
        return rowCount;
    }

    /**
     * @param rowCount
     *            the rowCount to set
     */
    public void setRowCount(int rowCount)
    {
        this.rowCount = rowCount;
    }

    /**
     * Get the number of rows synchronized in this job. This value will always be 0 in the case that the job executed was a data comparison. The sync row count 
     * contains a value of total rows synchronized.
     * @return the syncRowCount Total rows synchronized.
     */
    public int getSyncRowCount() {
		return syncRowCount;
	}

    /**
     * Set the number of rows synchronized in this job. This will only be set when this data level object represents a row from a data migration job result.
     * @param syncRowCount the syncRowCount to set
     */
	public void setSyncRowCount(int syncRowCount) {
		this.syncRowCount = syncRowCount;
	}

	/**
	 * Get the number of rows that could not be synchronized.
	 * @return the syncErrorCount Total rows that could not be synchronized.
	 */
	public int getSyncErrorCount() {
		return syncErrorCount;
	}

	/**
	 * Set the total number of rows which could not be synchronized. In order for this value to be set this result entry must represent a row from a data migration job 
	 * result.
	 * @param syncErrorCount the syncErrorCount to set
	 */
	public void setSyncErrorCount(int syncErrorCount) {
		this.syncErrorCount = syncErrorCount;
	}

	/**
     * @return the colNumber
     */
    public int getColCount()
    {
        // Counts columns from sourceNames only, and gives 0 while the names are unset; targetNames
        // may have a different length.
        return sourceNames != null ? sourceNames.length : 0;
    }

    /**
     * @param cacheHandler
     *            the cache handler to set
     */
    public void setCacheHandler(CollectionCacheHandler<Integer, IRowComparisonResult> cacheHandler)
    {
        this.cacheHandler = cacheHandler;
    }

    /**
     * @return the cacheHandler
     */
    public CollectionCacheHandler<Integer, IRowComparisonResult> getCacheHandler()
    {
        return this.cacheHandler;
    }

    /**
     * Get the DataJobType of the job that supplied this result.
     * @return the job type
     */
	public DataJobType getJobType()
	{
		return jobType;
	}
}
