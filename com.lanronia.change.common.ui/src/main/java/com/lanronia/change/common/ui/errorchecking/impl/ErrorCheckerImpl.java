/*
 * Adapts one error handler to the ErrorChecker interface. checkErrors picks a handler from the
 * factory and runs the walk from the given object. The other methods read that handler's results,
 * and return null, false or nothing when there is no handler or no error. Each checkErrors call
 * replaces the previous handler and its results.
 */
package com.lanronia.change.common.ui.errorchecking.impl;

import com.lanronia.change.common.ui.errorchecking.ErrorChecker;
import com.lanronia.change.common.ui.errorchecking.ErrorHandlerFactory;
import com.lanronia.change.common.ui.errorchecking.IErrorHandler;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;

public class ErrorCheckerImpl implements ErrorChecker {
    
    private IErrorHandler handler = null;
    
    public ErrorCheckerImpl() {
        
    }

    public void checkErrors(EObject eObject) {
        handler = ErrorHandlerFactory.INSTANCE.getHandler(eObject);
        if (handler != null) {
            // The null feature marks eObject as the root of the walk.
            handler.findErrors(eObject, null);
        }
    }
    
    public void showErrors() {
        if (handler != null && handler.getErrors().size() > 0) {
            String dialogTitle = Messages.ErrorCheckerImpl_ErrorTitle;
            String message = getErrors();
            // getErrors returns null only when there are no errors, and that case is already
            // excluded above.
            if (message != null) {
                MessageDialog.openError(null, dialogTitle, message.toString());
            }
        }
    }

    public void commitFixes() {
        if (handler != null) {
            handler.commitFixes();
        }
    }

    public boolean hasErrors() {
        if (handler != null) {
            return handler.hasErrors();
        }
        return false;
    }

    public String getErrors() {
        if (handler != null && handler.getErrors().size() > 0) {
            StringBuilder message = new StringBuilder();
            message.append(handler.getErrorHeader());
            for (String errorString : handler.getErrors()) {
                message.append(errorString);
            }
            // A blank line separates the error lines from the closing prompt to fix the errors.
            message.append("\r\n"); //$NON-NLS-1$
            message.append(Messages.ErrorCheckerImpl_FixErrors);
            return message.toString();
        }
        return null;
    }
}
