/*
 * Returns a new ErrorCheckerImpl on each call, so each checker keeps its own handler and results.
 */
package com.lanronia.change.common.ui.errorchecking.impl;

import com.lanronia.change.common.ui.errorchecking.ErrorChecker;
import com.lanronia.change.common.ui.errorchecking.ErrorCheckerFactory;

public class ErrorCheckerFactoryImpl implements ErrorCheckerFactory {
    
    public ErrorCheckerFactoryImpl() {
        
    }

    public ErrorChecker createErrorChecker() {
        return new ErrorCheckerImpl();
    }

}
