package com.lanronia.change.config.standard.editor.model;

import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.standard.editor.IModelStateListener;
import com.lanronia.change.config.standard.editor.descriptors.IStandardModelDescriptor;
import com.lanronia.change.dependency.IDependencyAnalyst;
import com.lanronia.change.projects.IResourceType;

import java.util.List;

import org.eclipse.emf.ecore.resource.Resource;

/**
 * 
 * {@link IStandardModel} represents a Configuration Standard in the sense that 
 * it keeps a backing {@link ConfigurationStandard} object while encapsulating
 * logic that is best isolated in an abstracted model.
 * It provides validation of the model and a listener pattern so that clients can be
 * updated when important state changes in the model occur.
 */
public interface IStandardModel extends IDependencyAnalyst{

	/**
	 * Determines if any included StandardSource contents have changed.
	 * @return true if a standard source is modified
	 */
	public boolean isStandardSourcesContentChanged();
	/**
	 * @return returns if model can be modified or not.
	 */
	public boolean isModifiable();
	
	/**
	 * 
	 * @param isModifiable sets if model can be modified or not. 
	 */
	public void setModifiable(boolean isModifiable);
	
	/**
	 * Initializes the model.
	 * The model state is later saved by way of a call to {@link IStandardModel#commit(Resource)}.
	 * @param standardModelDescriptor
	 */
	public void init(IStandardModelDescriptor standardModelDescriptor);
	
	/**
	 * Get descriptor associated with this model.
	 * @return descriptor associated with this model.
	 */
	public IStandardModelDescriptor getStandardModelDescriptor();
	
	/**
	 * Get the name of the standards file.
	 * @return {@link String} that represents the name of the standards file.
	 */	
	public String getName();
	
	/**
	 * Set the name of the standards file.
	 */
	public void setName(String standardName);
	
	/**
	 * Get the description of the standards file.
	 * @return {@link String} that represents the description of the standards file.
	 */	
	public String getDescription();
	
	/**
	 * Set the description of the standards file.
	 */
	public void setDescription(String standardDescription);
	
	/**
	 * Adds a persistent source to the model.
	 * @param source Can't be null.
	 */
	public void addStandardSource(IStandardSource source);

	/**
	 * Removes a persistent source from the model.
	 * @param source Can't be null.
	 */
	public void removeStandardSource(IStandardSource source);
	
	/**
	 * Validates {@link IStandardSource} source in the context of the model.
	 * @param source Source to be validated.
	 * @return Validation message for the chosen source.
	 */
	public List<StandardModelValidationMessage> validateSource(IStandardSource source);
	
	/**
	 * Retrieves all sources contained within the model.
	 * @return The {@link List} that contains the aggregated {@link IStandardSource} objects.
	 */
	public List<IStandardSource> getStandardSources();
	
	
	/**
	 * Retrieves the {@link ConfigurationStandard} backing the model
	 * @return the {@link ConfigurationStandard} backing the model
	 */
	public ConfigurationStandard getStandard();
	
	/**
	 * Sets the {@link ConfigurationStandard} backing the model. Try to avoid using this
	 * method if possible.
	 * @param standard
	 */
	public void setStandard(ConfigurationStandard standard);
	
	/**
	 * Validates the model.
	 * @return The {@link List} that contains the aggregated {@link StandardModelValidationMessage} objects.
	 */
	public List<StandardModelValidationMessage> validate();
	
	/**
	 * This is responsible for persisting the contents of the model to a
	 * ConfigurationStandard, and saving the standard resource.
	 * @param destinationResource the destination resource for the standards file
	 * @return boolean value indicating result of commit
	 */
	public boolean commit(Resource destinationResource);

	/**
	 * The API for obtaining the dirty state of the model.
	 * 
	 * @return true
	 *             if this model contains any unpersisted state; false
	 *             otherwise
	 */
	public boolean isDirty();
	
	/**
	 * Marks the model as holding unpersisted state, as reported by isDirty.
	 */
	public void markDirty();
	
	/**
	 * Adds a {@link IModelStateListener} to the state change mechanism.
	 * @param listener a {@link IModelStateListener} instance.
	 */
	public void addModelStateListener(IModelStateListener listener);
	
	/**
	 * Removes a {@link IModelStateListener} from the state change mechanism.
	 * @param listener a {@link IModelStateListener} instance.
	 */
	public void removeModelStateListener(IModelStateListener listener);
	
	/**
	 * Add a {@link IStandardModelListener} to the standard state change mechanism.
	 * @param listener
	 */
	public void addStandardModelListener(IStandardModelListener listener);
	
	/**
	 * Remove a {@link IStandardModelListener} from the standard state change mechanism.
	 * @param listener
	 */
	public void removeStandardModelListener(IStandardModelListener listener);

	/**
	 * Dispose the model cleaning up any workbench listeners engaged.
	 */
	public void dispose();
	
	/**
	 * Get the resource type directly associated with this model
	 * 
	 * @return the resource type directly associated with this model
	 */
	public IResourceType getResourceType();
}
