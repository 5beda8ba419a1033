package com.lanronia.change.common.ui.errorchecking;

import com.lanronia.change.common.ui.errorchecking.impl.ErrorHandlerFactoryImpl;

import org.eclipse.emf.ecore.EObject;

public interface ErrorHandlerFactory {
    /**
     * Shared instance. Each lookup searches the extension registry again and creates new handler
     * objects.
     */
    public static ErrorHandlerFactory INSTANCE = new ErrorHandlerFactoryImpl();
    /**
     * Returns an error handler for the given EObject. If EObject is a job then
     * the type of job handler will be returned.
     * 
     * @param eRoot
     * @return The handler or null if one cannot be constructed
     */
    public IErrorHandler getHandler(EObject eRoot);
}
