/* Stand-in for the maker's transformation engine console library (com.lanronia.dt): the
 * files the engine keeps for a task execution (see LocalEngine). */
package com.lanronia.dt.console.communication.accessor;

import com.lanronia.dt.console.communication.common.DTConsoleException;
import com.lanronia.dt.console.communication.socket.ServerHandle;

public class ServerFileAccessor {

    /**
     * @return the input file of the task's execution: its properties as name=value lines, those of
     *         a transformer as component/name=value
     * @throws DTConsoleException when the task has no such execution
     */
    public String getTaskInFile(ServerHandle handle, String taskName, int execId) throws DTConsoleException {
        LocalEngine engine = LocalEngine.get();
        engine.checkSession(handle);
        String file = engine.getInputFile(taskName, execId);
        if (file == null) {
            throw new DTConsoleException("Task " + taskName + " has no execution " + execId); //$NON-NLS-1$ //$NON-NLS-2$
        }
        return file;
    }
}
