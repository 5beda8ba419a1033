/*
 * Finds the error handler for an object through the platform extension registry. An id is derived
 * from the object: the job type name for a ChangeJob, or the simple name of the runtime class for
 * an IStandardConfig. Extensions are then matched against that id. A fresh handler instance is
 * created for each lookup, so handlers never share traversal state.
 */
package com.lanronia.change.common.ui.errorchecking.impl;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.IStandardConfig;
import com.lanronia.change.common.ui.errorchecking.AbstractErrorHandler;
import com.lanronia.change.common.ui.errorchecking.ErrorHandlerFactory;
import com.lanronia.change.common.ui.errorchecking.IErrorHandler;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;

public class ErrorHandlerFactoryImpl implements ErrorHandlerFactory {
    
    protected static final Logger LOG = Logger.getLogger(AbstractErrorHandler.class);
    
    @Override
    public IErrorHandler getHandler(EObject eRoot) {
        String handlerId = getHandlerId(eRoot);
        return getHandler(handlerId, eRoot);
    }

    private String getHandlerId(EObject eRoot) {
        if (eRoot instanceof ChangeJob) {
            ChangeJob job = (ChangeJob) eRoot;
            // The job type's name is compared with getHandlerId of each contributed handler.
            return job.getJobType().getName();
        } else if (eRoot instanceof IStandardConfig) {
            Class<?> clazz = eRoot.getClass();
            // Uses the runtime class, so the id is the implementing class's simple name rather
            // than the interface name.
            return clazz.getSimpleName();
        }
        // Any other object gets an empty id.
        return "";  //$NON-NLS-1$
    }

    private IErrorHandler getHandler(String handlerId, EObject eRoot) {
        IExtensionRegistry reg = Platform.getExtensionRegistry();
        IExtensionPoint ep = reg.getExtensionPoint("com.lanronia.change.common.ui.errorHandler"); //$NON-NLS-1$
        if (ep != null) {
            IExtension[] extensions = ep.getExtensions();
            for (int i = 0; i < extensions.length; i++) {
                IExtension ext = extensions[i];
                IConfigurationElement[] configElements = ext.getConfigurationElements();
                try {
                    // A handler is instantiated from the first configuration element of each
                    // extension before its id can be compared. Non-matching instances are
                    // discarded, and a CoreException only skips that extension.
                    IErrorHandler handler = (IErrorHandler) configElements[0].createExecutableExtension("class"); //$NON-NLS-1$
                    if (handler.getHandlerId().equals(handlerId)) {
                        return handler;
                    }
                } catch (CoreException e) {
                    LOG.error(e.getLocalizedMessage(), e);
                }
            }
        }
        // Also reached when the extension point is not registered; callers treat null as no
        // checking.
        return null;
    }

}
