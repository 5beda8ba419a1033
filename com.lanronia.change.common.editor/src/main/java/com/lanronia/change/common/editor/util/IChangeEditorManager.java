package com.lanronia.change.common.editor.util;

import com.lanronia.change.common.editor.action.EditorFallback;
import com.lanronia.change.common.editor.action.InspectConnectionJob;
import com.lanronia.change.common.editor.action.VerifyConnectionAction;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.util.ChangeJobSaveException;
import com.lanronia.change.common.jobs.util.IChangeJobConsistencyUtil;
import com.lanronia.change.common.options.manager.IOptionsManager;
import com.lanronia.change.common.ui.util.BusyQueue;
import com.lanronia.change.projects.IResourceType;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * This interface has to be implemented by each Editor which supports ChangeJob.
 * IChangeEditorManager being an {@link Adapter} can be use  as
 * an EObject transaction listener
 */
public interface IChangeEditorManager extends Adapter {

	/**
	 * Returns true if the editor manager has unsaved changes.
	 * 
	 * @return boolean true if the editor has unsaved changes.
	 *         otherwise false.
	 */
	boolean isDirty();
	
	/**
	 * Returns the Change Job which manage.
	 * 
	 * @return Returns Change Job which manage
	 */
	ChangeJob getChangeJob();

	/**
	 * Returns the IOptionsManager which manage.
	 * 
	 * @return Returns IOptionsManagerwhich manage
	 */
	IOptionsManager getOptionsManager();

	/**
	 * Returns list of error messages of the ChangeJob.
	 *
	 * @return Returns list of error messages
	 */
	List<String> validate();
	
	/**
	 * Refresh from the {@link Resource}.
	 * 
	 * @param currentResource the {@link Resource} to refresh from
	 */
	void refresh(Resource currentResource);

	/**
	 * Save editor data to file.
	 * 
	 * @param currentResource
	 *            File where data will be saved.
	 * @param monitor
	 *            IProgressMonitor.
	 * @param doingSaveAsOperation
	 *            true if file is being newly saved as opposed to saving
	 *            changes to a file with same name
	 */
	void save(Resource currentResource, IProgressMonitor monitor,
			boolean doingSaveAsOperation);

	
	/**
	 * Save the job to file.
	 * 
	 * @param current
	 *            job to be saved
	 * @param monitor
	 *            IProgressMonitor.
	 * @param doingSaveAsOperation
	 *            true if file is being newly saved as opposed to saving
	 *            changes to a file with same name
	 * @throws ChangeJobSaveException when the changejob could not be saved
	 */
	void saveChangeJob(ChangeJob current, IProgressMonitor monitor,
			boolean doingSaveAsOperation) throws ChangeJobSaveException;
	
	/**
	 * Adds a listener to be notified when the editor"s dirty state changes.
	 * 
	 * @param listener
	 *            IDirtyStateListener.
	 */
	void addDirtyStateListener(IDirtyStateListener listener);

	/**
	 * Removes the listener.
	 * 
	 * @param listener
	 *            listener to be removed.
	 */
	void removeDirtyStateListener(IDirtyStateListener listener);

	/**
	 * Adds a IEditorManagerListener.
	 * 
	 * @param listener
	 *            IEditorManagerListener.
	 */
	void addManagerListener(IEditorManagerListener listener);
	
	/**
	 * Removes a IEditorManagerListener.
	 * 
	 * @param listener
	 *            IEditorManagerListener to be removed.
	 */
	void removeManagerListener(IEditorManagerListener listener);
	
	
	/**
	 * Sets up the pages when performing a save as operation.
	 */
	void setPagesOnSaveAs();
	
	/**
	 * Marks the editor as dirty or not dirty.
	 * 
	 * @param dirty
	 *            true to mark the editor as dirty, false to mark it as not dirty.
	 */
	void markDirty(boolean dirty);

	/**
	 * Test if the Change Job which manage supports compliance data.
	 * 
	 * @return true if the Change Job which manages supports compliance data.
	 */
	boolean supportsCompliance();
	
	/**
	 * Tests if the Change Job which manage supports notification thresholds data.
	 * 
	 * @return true if the Change Job which manage supports thresholds data.
	 */
	boolean supportsNotificationThresholds();
	
	/**
	 * Removes all references and listeners.
	 */
	void dispose();
	
	/**
	 * Returns the type of resource corresponding to this EditorManager.
	 * 
	 * @return the type of resource corresponding to this EditorManager.
	 */
	IResourceType getResourceType();
	
	/**
	 * Returns the consistency utility used by the editor.
	 *
	 * @return the consistency util used by the ChangeJob.
	 */
	IChangeJobConsistencyUtil getConsistencyUtility();
	
	/**
	 * Returns the BusyQueue for the ChangeJob.
	 *
	 * @return the ChangeJob's BusyQueue
	 */
	BusyQueue getBusyQueue();
	
	/**
	 * Returns the VerifyConnectionAction for the ChangeJob.
	 *
	 * @return the ChangeJob's VerifyConnectionAction
	 */
	VerifyConnectionAction getVerifyConnectionAction();
	
	/**
	 * Creates a VerifyConnectionAction
	 * 
	 * @param fallback the EditorFallback object for the given editor
	 * @param job the InspectConnectionJob for the given editor
	 */
	void createVerifyConnectionAction(EditorFallback fallback, InspectConnectionJob job);

	/**
	 * Sets the EditorFallback for the Verify Connection Action
	 * @param fallBack the EditorFallback to use
	 */
	void setEditorFallback(EditorFallback fallBack);
	
	/**
	 * Returns the ConnectionJob for the ChangeJob.
	 *
	 * @return the ChangeJob's ConnectionJob
	 */
	InspectConnectionJob getConnectionJob();
	
	/**
	 * Gets the Editor Fallback
	 * 
	 * @return Returns the Editor Fallback
	 */
	EditorFallback getEditorFallback();

}
