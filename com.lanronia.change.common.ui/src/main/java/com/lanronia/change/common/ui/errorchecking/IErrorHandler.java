package com.lanronia.change.common.ui.errorchecking;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * A handler for a job containment hierarchy. The handler will iterate over the
 * objects in a structural manner using a search pattern that detects
 * unresolvable datasources or other constructs that contain a null reference to an object
 * that EMF couldn't resolve. In addition to detection, methods are provided to fix the problem
 * and for returning a String that represents the list of error found. If no errors are found
 * then the caller will get an empty list to iterate over.
 *
 */
public interface IErrorHandler {

	/**
	 * The type of job error handler.
	 * @return GET The handler id for the error handler extension.
	 */
    public String getHandlerId();

    /**
     * Return the generated list of errors as a formatted string. The header
     * should be available as summary information for the user.
     * 
     * @return GET The errors as a formatted string.
     */
    public String getErrorHeader();

    /**
     * Method to initiate error checking.
     * 
     * @param eParent
     * @param eParentFeature
     */
    public void findErrors(EObject eParent, EStructuralFeature eParentFeature);

    /**
     * Return the list of errors as a collection of strings
     * 
     * @return GET List<String> the generated list of errors
     */
    public List<String> getErrors();

    /**
     * Flag to attempt to fix the errors.
     * 
     * @param fix
     */
    public void setFixErrors(boolean fix);
    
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

}
