/* Stand-in for the maker's platform library (com.lanronia.talon): the SQL log document, the
 * entries that the SQL log view shows. */
package com.lanronia.talon.sqllog;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;

/**
 * The SQL log: entries in the order they were logged.
 */
public class ETSQLLog {

    private final List<IStatus> entries = new ArrayList<IStatus>();

    /** @param status the entry to append */
    public synchronized void log(IStatus status) {
        entries.add(status);
    }

    /** @return a copy of the entries, oldest first */
    public synchronized List<IStatus> getEntries() {
        return new ArrayList<IStatus>(entries);
    }
}
