package com.lanronia.change.common.ui.errorchecking;

import org.eclipse.emf.ecore.EObject;

/**
 * Front end over a single IErrorHandler. checkErrors picks the handler, and the other methods
 * report on or save its results. Before checkErrors they report nothing.
 */
public interface ErrorChecker {

    /**
     * Method to initiate error checking.
     * 
     * @param eObject
     */
    public void checkErrors(EObject eObject);
    
    /**
     * Shows th runtime generated error list in a dialog.
     */
    public void showErrors();
    
    /**
     * Commits any fixes against the target job to persistence.
     */
    public void commitFixes();
    
    /**
     * Returns true if any errors are found for a containment hierarchy.
     * 
     * @return GET True if any errors are found for this containment hierarchy
     */
    public boolean hasErrors();
    
    /**
     * Returns the generated list of errors as a formatted string. 
     * 
     * @return GET The errors as a formatted string.
     */
    public String getErrors();
}
