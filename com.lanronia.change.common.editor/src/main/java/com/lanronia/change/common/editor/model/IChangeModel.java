package com.lanronia.change.common.editor.model;

import com.lanronia.change.dependency.IDependencyAnalyst;

import java.util.EnumSet;
import java.util.List;

/**
 * Editable model of a single job. Name and description changes stay pending until commit.
 */
public interface IChangeModel extends IDependencyAnalyst {

	/**
	 * Adds a listener to be notified of changes in this model's state
	 */
	void addModelStateListener(IModelStateListener listener);

	/**
	 * Commit changes that have been made to this model since it was loaded or since the last commit.
	 * 
	 * @return true if the commit was successful, false otherwise.
	 */
	boolean commit();

	/**
	 * Release any resources being used by this model and prepare for it to be garbage collected.
	 */
	void dispose();

	/**
	 * Obtain the description of the job represented by this model.
	 * 
	 * @return the description
	 */
	String getDescription();

	/**
	 * Obtain the name of the job represented by this model.
	 * 
	 * @return the name
	 */
	String getName();

	/**
	 * Check if any changes that have been made to this model since it was loaded or since the last commit.
	 * 
	 * @return true if changes have been made
	 */
	boolean isDirty();

	/**
	 * Whether the model may be changed at present. AbstractChangeModel starts with true and
	 * returns whatever setCanEdit last stored.
	 */
	boolean canEdit();
	
	/**
	 * Removes a listener from the list of objects booked for state changed events in this model
	 */
	void removeModelStateListener(IModelStateListener listener);

	/**
	 * Set the description of the job represented by this model. This does not change the description in the underlying
	 * job, but rather marks it to be changed during the next commit.
	 * 
	 * @param description
	 */
	void setDescription(String description);

	/**
	 * Implementations built on AbstractChangeModel call mutabilityChanged on every listener for
	 * each call, whether or not the value changed.
	 */
	void setCanEdit(boolean canEdit);
	
	/**
	 * Set the name of the job represented by this model. This does not change the name in the underlying job, but rather
	 * marks it to be changed during the next commit.
	 * 
	 * @param name
	 */
	void setName(String name);

	/**
	 * Check this model for errors the fall within the passed collection of error types. This does not consider errors
	 * which are not in the passed list of error types, nor does it keep track of these errors.
	 * 
	 * @return a list of errors found in this model or null if no errors were found
	 */
	List<JobModelValidationError> validate(EnumSet<JobModelValidationError.ErrorType> errorTypes);
}
