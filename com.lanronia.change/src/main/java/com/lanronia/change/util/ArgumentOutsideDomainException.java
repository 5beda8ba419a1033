/*
 * Unchecked exception that keeps the rejected argument and the Function it was given to;
 * getMessage builds its text from the stored argument on each call rather than fixing it at
 * construction.
 */
package com.lanronia.change.util;

public class ArgumentOutsideDomainException extends RuntimeException {
    
    private static final long serialVersionUID = -2865335329971351140L;
    
    private final Object argument;
    private Function function;
    
    public ArgumentOutsideDomainException(Function function, Object argument) {
        this.function = function;
        this.argument = argument;
    }
    
    @Override
    public String getMessage() {
        return Messages.bind(Messages.ArgumentOutsideDomainException_0, argument);
    }

    public Function getFunction() {
        return function;
    }
    
}
