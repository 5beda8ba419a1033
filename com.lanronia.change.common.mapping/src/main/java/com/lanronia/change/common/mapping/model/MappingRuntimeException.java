/*
 * Unchecked exception that carries only a message.
 */
package com.lanronia.change.common.mapping.model;

public class MappingRuntimeException extends RuntimeException {
    public MappingRuntimeException(String message) {
        super(message);
    }
}
