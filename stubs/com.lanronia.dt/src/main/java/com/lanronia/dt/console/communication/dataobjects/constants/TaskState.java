/* Stand-in for the maker's transformation engine console library (com.lanronia.dt): the states of
 * a task or task chain execution, by name and by number. */
package com.lanronia.dt.console.communication.dataobjects.constants;

public final class TaskState {

    public static final String QUEUED = "Queued"; //$NON-NLS-1$
    public static final String RUNNING = "Running"; //$NON-NLS-1$
    public static final String WAITING = "Waiting"; //$NON-NLS-1$
    public static final String STOPPING = "Stopping"; //$NON-NLS-1$
    public static final String COMPLETED = "Completed"; //$NON-NLS-1$
    /** A failed execution: the engine names it "Aborted", as the masking results page reads it. */
    public static final String FAILED = "Aborted"; //$NON-NLS-1$
    public static final String STOPPED = "Stopped"; //$NON-NLS-1$
    public static final String STARTING = "Starting"; //$NON-NLS-1$

    private static final String[] NAMES = { QUEUED, RUNNING, WAITING, STOPPING, COMPLETED, FAILED, STOPPED, STARTING };
    private static final int[] NUMBERS = { 0, 1, 2, 4, 8, 16, 32, 64 };

    private TaskState() {
    }

    /** @return the number of the named state (case ignored), -1 for an unknown name */
    public static int getStateAsInt(String state) {
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equalsIgnoreCase(state)) {
                return NUMBERS[i];
            }
        }
        return -1;
    }
}
