package com.lanronia.change.data.resolution.statement;

import com.lanronia.dbconnection.utils.ETRuntimeException;

/**
 * Signals that a statement contains column values which cannot be resolved.
 */
public class NonResolvableTypesException extends ETRuntimeException {
    /**
     * A fixed serial version keeps serialized instances compatible across changes that don't alter
     * the class's serialized form.
     */
    private static final long serialVersionUID = -8103048818220515958L;

    /**
     * Creates a non-resolvable types exception with a message.
     *
     * @param message The detail message.
     */
    public NonResolvableTypesException(String message) {
        super(message);
    }
}
