/*
 * Declares the error checker factory, whose shared INSTANCE is an ErrorCheckerFactoryImpl.
 */
package com.lanronia.change.common.ui.errorchecking;

import com.lanronia.change.common.ui.errorchecking.impl.ErrorCheckerFactoryImpl;

public interface ErrorCheckerFactory {
    public static ErrorCheckerFactory INSTANCE = new ErrorCheckerFactoryImpl();
    
    public ErrorChecker createErrorChecker();
    
    
}
