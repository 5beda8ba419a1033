/* Stand-in for the maker's transformation engine console library (com.lanronia.dt): the
 * logs the engine keeps for task executions (see LocalEngine). */
package com.lanronia.dt.console.communication.accessor;

import com.lanronia.dt.console.communication.common.DTConsoleException;
import com.lanronia.dt.console.communication.dataobjects.LogInfo;
import com.lanronia.dt.console.communication.dataobjects.LogInfoWrapper;
import com.lanronia.dt.console.communication.dataobjects.LogListInfo;
import com.lanronia.dt.console.communication.dataobjects.MessageTypeFilter;
import com.lanronia.dt.console.communication.socket.ServerHandle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LogAccessor {

    /**
     * @param taskName the task (or chain) the execution belongs to
     * @param execId the execution
     * @param maxCount the number of entries to return at most, -1 for all
     * @param start the number of entries to skip
     * @param newestFirst whether the newest entries come first
     * @param withDetails whether the entries keep their details
     * @return one page of the entries of the execution that pass the filter
     */
    public LogInfoWrapper getLogList(ServerHandle handle, String taskName, int execId, MessageTypeFilter filter,
            int maxCount, int start, boolean newestFirst, boolean withDetails) throws DTConsoleException {
        LogInfo[] all = getLogList(handle, taskName, new int[] { execId }, filter, newestFirst).getLogInfo();
        List<LogInfo> page = new ArrayList<LogInfo>();
        for (int i = Math.max(start, 0); i < all.length && (maxCount < 0 || page.size() < maxCount); i++) {
            page.add(withDetails ? all[i]
                    : new LogInfo(all[i].getType(), all[i].getMessage(), null, all[i].getCreationTime()));
        }
        return new LogInfoWrapper(page.toArray(new LogInfo[0]), all.length);
    }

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
