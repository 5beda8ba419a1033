/* Stand-in for the maker's connection library (com.lanronia.dbconnection): the unchecked
 * exception of the connection layer, which can write itself to a given log when raised. */
package com.lanronia.dbconnection.utils;

import org.apache.commons.logging.Log;

/**
 * Unchecked exception of the connection layer.
 */
public class ETRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ETRuntimeException(String msg) {
        super(msg);
    }

    public ETRuntimeException(String msg, Throwable nested) {
        super(msg, nested);
    }

    /**
     * @param msg the message
     * @param logger where the error is written at once; may be null
     */
    public ETRuntimeException(String msg, Log logger) {
        this(msg, null, logger);
    }

    /**
     * @param msg the message
     * @param nested the cause
     * @param logger where the error is written at once; may be null
     */
    public ETRuntimeException(String msg, Throwable nested, Log logger) {
        super(msg, nested);
        if (logger != null) {
            logger.error(msg, nested);
        }
    }
}
