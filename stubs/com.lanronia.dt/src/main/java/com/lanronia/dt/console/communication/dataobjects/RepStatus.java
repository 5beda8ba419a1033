/* Stand-in for the maker's transformation engine console library (com.lanronia.dt): the state of a
 * repository - MISSING (it must be created) or READY. */
package com.lanronia.dt.console.communication.dataobjects;

public class RepStatus {

    public static final int READY = 0;
    public static final int MISSING = 1;

    private final int state;

    public RepStatus(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
