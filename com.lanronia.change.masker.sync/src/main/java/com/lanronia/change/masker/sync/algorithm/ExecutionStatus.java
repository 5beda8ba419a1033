/*
 * Five execution states: queued, running, complete, cancelled, error.
 */
package com.lanronia.change.masker.sync.algorithm;

public enum ExecutionStatus {

    QUEUED,
    RUNNING,
    COMPLETE,
    CANCELLED,
    ERROR
}
