/* Stand-in for the maker's transformation engine console library (com.lanronia.dt): which types
 * of log messages a log request returns. */
package com.lanronia.dt.console.communication.dataobjects;

public class MessageTypeFilter {

    private final boolean[] accepted;

    public MessageTypeFilter(boolean errors, boolean warnings, boolean info, boolean debug, boolean trace) {
        this.accepted = new boolean[] { errors, warnings, info, debug, trace };
    }

    /** @return whether messages of the type (LogInfo.ERROR ... LogInfo.TRACE) pass */
    public boolean accepts(int type) {
        return type >= 0 && type < accepted.length && accepted[type];
    }
}
