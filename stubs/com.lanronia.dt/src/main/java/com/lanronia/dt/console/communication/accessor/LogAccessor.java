/* Stand-in for the maker's transformation engine console library (com.lanronia.dt): the
 * logs the engine keeps for task executions (see LocalEngine). */
package com.lanronia.dt.console.communication.accessor;

import com.lanronia.dt.console.communication.common.DTConsoleException;
import com.lanronia.dt.console.communication.dataobjects.LogInfo;
import com.lanronia.dt.console.communication.dataobjects.LogListInfo;
import com.lanronia.dt.console.communication.dataobjects.MessageTypeFilter;
import com.lanronia.dt.console.communication.socket.ServerHandle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LogAccessor {

    /**
     * @param newestFirst whether the newest entries come first
     * @return the entries of the task's (or chain's) executions that pass the filter
     */
    public LogListInfo getLogList(ServerHandle handle, String name, int[] execIds, MessageTypeFilter filter,
            boolean newestFirst) throws DTConsoleException {
        LocalEngine engine = LocalEngine.get();
        engine.checkSession(handle);
        List<LogInfo> found = new ArrayList<LogInfo>();
        for (int execId : execIds) {
            for (LogInfo info : engine.getLogs(name, execId)) {
                if (filter == null || filter.accepts(info.getType())) {
                    found.add(info);
                }
            }
        }
        if (newestFirst) {
            Collections.reverse(found);
        }
        return new LogListInfo(found.toArray(new LogInfo[0]));
    }
}
