package com.lanronia.change.masker.sync.algorithm.impl.query;

import com.lanronia.dbconnection.EnumServerType;

/**
 * Creates correct INameHandler instance.
 *
 */
public class NameHandlerFactory {
    /**
     * Returns correct INameHandler instance for type <i>serverType</i>.
     * @param serverType - database type
     * @return correct handler
     */
    public INameHandler createNameHandler(EnumServerType serverType) {
        // Only Sybase gets its own handler. All other types, SQL Server included, use plain
        // double-quote enclosing.
        if (serverType == EnumServerType.SYBASE) {
            return new SybaseNameHadler();
        }

        return new DefaultNameHandler();
    }
}
