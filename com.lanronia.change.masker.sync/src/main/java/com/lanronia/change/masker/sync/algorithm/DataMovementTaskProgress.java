package com.lanronia.change.masker.sync.algorithm;

import com.lanronia.change.masker.sync.algorithm.mapping.ITableMapping;

/**
 * Bean class that holds progress of a task
 * 
 */
public class DataMovementTaskProgress {

    private ITableMapping mapping = null;

    private ExecutionStatus status = null;

    private int completedRows = 0;

    private int totalRows = 0;
    
    /**
     * Starts at -1 but is always set by the constructor; DataSyncAlgorithm keys its per-execution
     * row counts on it.
     */
    private int execId = -1;

    /**
     * @param mapping
     * @param status
     * @param completedRows
     * @param totalRows
     * @param taskExecutionId
     */
    public DataMovementTaskProgress(ITableMapping mapping, ExecutionStatus status, int completedRows, int totalRows, int taskExecutionId) {
        super();
        // Checked only when assertions are enabled; callers must not pass a null status.
        assert (status != null);
        this.mapping = mapping;
        this.status = status;
        this.completedRows = completedRows;
        this.totalRows = totalRows;
        this.execId = taskExecutionId;
    }

    /**
     * @return the mapping
     */
    public ITableMapping getMapping() {
        return mapping;
    }

    /**
     * @return the status
     */
    public ExecutionStatus getStatus() {
        return status;
    }

    /**
     * @return the completedRows
     */
    public int getCompletedRows() {
        return completedRows;
    }

    /**
     * @return the totalRows
     */
    public int getTotalRows() {
        return totalRows;
    }
    
    /**
     * @return the execid
     */
    public int getExecId() {
        return execId;
    }
}
