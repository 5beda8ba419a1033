/*
 * Walks an EMF object graph depth-first from a root and checks each object reached through any
 * reference feature. By default an unresolved proxy counts as an error. For each child,
 * handleChild records the parent, child and feature in the eCurrent* fields. It then calls
 * resolveErrors, which runs detectErrors and createErrorMessage (both overridable and reading
 * those fields). When fixing is on, the child is removed or unset and the parent's resource is
 * queued for commitFixes. traversalList is never cleared, so an instance visits each object at
 * most once; this ends cycles but makes the handler single-use.
 */
package com.lanronia.change.common.ui.errorchecking;

import com.lanronia.dbobject.generic.DataSource;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;

public abstract class AbstractErrorHandler implements IErrorHandler {

    /**
     * Set on the first findErrors call whose object passes canFindErrors, normally the object
     * given by the caller.
     */
    protected EObject eRoot = null;
    protected EObject eCurrentParent = null;
    protected EStructuralFeature eCurrentFeature = null;
    protected EObject eCurrentChild = null;
    /**
     * Feature through which eCurrentParent itself was reached; null when the parent is the root,
     * because the first findErrors call gets a null feature.
     */
    protected EStructuralFeature eCurrentParentFeature = null;
    private List<String> errorList = new ArrayList<String>();
    protected boolean fixErrors = true;
    private List<EObject> traversalList = new ArrayList<EObject>();
    private List<String> uriList = new ArrayList<String>();
    protected boolean hasErrors = false;
    protected List<Resource> commitFixList = new ArrayList<Resource>();
    protected static final Logger LOG = Logger.getLogger(AbstractErrorHandler.class);

    /**
     * {@inheritDoc}
     * 
     * @see com.lanronia.change.common.ui.errorchecking.IErrorHandler#findErrors(EObject, EStructuralFeature)
     */
    public void findErrors(EObject eParent, EStructuralFeature eParentFeature) {
        // Proxies, DataSource and ObjectIdentifier objects, and already visited objects are not
        // descended into, though they are still checked as children.
        if (canFindErrors(eParent)) {
            if (eRoot == null) {
                setRoot(eParent);
            }

            EClass eClass = eParent.eClass();
            int size = eClass.getFeatureCount();
            for (int i = 0; i < size; i++) {
                EStructuralFeature eFeature = eClass.getEStructuralFeature(i);
                // Attributes are skipped; only references, containment or not, lead to children.
                if (eFeature instanceof EReference) {
                    handleFeature(eParent, eParentFeature, eFeature);
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.lanronia.change.common.ui.errorchecking.IErrorHandler#getErrors()
     */
    public List<String> getErrors() {
        return errorList;
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.lanronia.change.common.ui.errorchecking.IErrorHandler#setFixErrors(boolean)
     */
    public void setFixErrors(boolean fixErrors) {
        this.fixErrors = fixErrors;
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.lanronia.change.common.ui.errorchecking.IErrorHandler#hasErrors()
     */
    public boolean hasErrors() {
        return hasErrors;
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.lanronia.change.common.ui.errorchecking.IErrorHandler#getHandlerId()
     */
    public abstract String getHandlerId();

    /**
     * {@inheritDoc}
     * 
     * @see com.lanronia.change.common.ui.errorchecking.IErrorHandler#getErrorHeader()
     */
    public abstract String getErrorHeader();

    public void commitFixes() {
        // Resources are queued only while fixing, so nothing is saved when no error was found or
        // fixing was off.
        if (hasErrors && !commitFixList.isEmpty()) {
            for (Resource resource : commitFixList) {
                try {
                    // An IOException is logged and the loop goes on, so one failed save does not
                    // stop the remaining resources from being saved.
                    resource.save(Collections.EMPTY_MAP);
                } catch (IOException e) {
                    LOG.error(e.getLocalizedMessage(), e);
                }
            }
        } 
    }

    protected void setRoot(EObject eRoot) {
        this.eRoot = eRoot;
    }

    protected void createErrorMessage() {
        // Only logs the error; subclasses add user-visible lines through addErrorString.
        String[] bindings = { eCurrentParent.toString(), eCurrentChild.toString(), eCurrentFeature.toString() };
        String message = Messages.bind(Messages.ErrorHandler_LogError, bindings);
        LOG.error(message);
    }

    protected void addErrorString(String message) {
        // Three leading spaces and a trailing CRLF, for example "   msg\r\n", so the concatenated
        // strings show one indented error per line.
        String formatMessage = new StringBuilder("   ").append(message).append("\r\n").toString(); //$NON-NLS-1$ //$NON-NLS-2$
        getErrors().add(formatMessage);
    }

    protected void resolveErrors() {
        if (detectErrors()) {
            hasErrors = true;
            createErrorMessage();
            // hasErrors is set even when fixing is off, so callers still learn that errors exist.
            if (fixErrors) {
                fixErrors();
                addCommitFixList();
            }
        }
    }

    protected boolean detectErrors() {
        if (eCurrentChild.eIsProxy()) {
            return true;
        }
        return false;
    }

    protected void fixErrors() {
        // A many-valued feature drops just this child; a single-valued one is unset entirely.
        Object object = eCurrentParent.eGet(eCurrentFeature);
        if (object instanceof List<?>) {
            List<?> list = (List<?>) object;
            list.remove(eCurrentChild);
        } else {
            eCurrentParent.eUnset(eCurrentFeature);
        }
    }

    protected void addCommitFixList() {
        Resource resource = eCurrentParent.eResource();
        // Resources that are null or not loaded are not saved; the contains check queues each
        // resource once even when several fixes touch it.
        if (resource != null && resource.isLoaded()) {
            if (!commitFixList.contains(resource)) {
                commitFixList.add(resource);
            }
        }
    }

    private void setCurrentObjects(EObject eParent, EObject eChild, EStructuralFeature eParentFeature,
            EStructuralFeature eFeature) {
        eCurrentParent = eParent;
        eCurrentChild = eChild;
        eCurrentFeature = eFeature;
        eCurrentParentFeature = eParentFeature;
    }

    private void handleFeature(EObject eParent, EStructuralFeature eParentFeature, EStructuralFeature eFeature) {
        Object object = eParent.eGet(eFeature);
        if (object instanceof List<?>) {
            List<?> list = (List<?>) object;
          
            /*
             * Protect against the case where a modification to the list may occur during
             * iteration.
             */
            List<Object> newList = new ArrayList<Object>();
            // fixErrors removes elements from the live list while this loop walks the copy.
            newList.addAll(list);
            Iterator<?> iter = newList.iterator();
            while (iter.hasNext()) {
                Object obj = iter.next();
                if (obj instanceof EObject) {
                    EObject eChild = (EObject) obj;
                    handleChild(eParent, eChild, eParentFeature, eFeature);
                }
            }
        } else if (object instanceof EObject) {
            EObject eChild = (EObject) object;
            handleChild(eParent, eChild, eParentFeature, eFeature);
        }
    }

    private void handleChild(EObject eParent, EObject eChild, EStructuralFeature eParentFeature,
            EStructuralFeature eFeature) {
        setCurrentObjects(eParent, eChild, eParentFeature, eFeature);
        resolveErrors();
        // Recursion comes after the check, so a child that was just removed is still visited; if
        // it is a proxy, canFindErrors stops there.
        findErrors(eChild, eFeature);
    }

    private boolean canCheckURI(EObject eObject) {
        // URI checking is currently disabled
        return false;
    }

    private boolean canFindErrors(EObject eObject) {
        if (eObject instanceof DataSource || eObject instanceof ObjectIdentifier) {
            return false;
        } else if (eObject.eIsProxy()) {
            return false;
        } else if (traversalList.contains(eObject)) {
            return false;
        } 
        // The object is marked before its children are walked, so a reference back to it ends the
        // recursion.
        traversalList.add(eObject);
        
        /*
         * Skip objects whose file resource has already been visited.
         */

        if (canCheckURI(eObject)) {
            Resource resource = eObject.eResource();
            if (resource != null) {
                URI uri = resource.getURI();
                if (uri.isFile()) {
                    String filePath = uri.toFileString();
                    if (uriList.contains(filePath)) {
                        return false;
                    }
                    uriList.add(filePath);
                }
            }
        }   
        return true;
    }

}
