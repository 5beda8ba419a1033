package com.lanronia.change.common.editor;

import com.lanronia.change.common.jobs.model.ChangeJob;

import org.eclipse.emf.ecore.resource.Resource;

/**
 * Implemented by {@link ChangeEditor}s to add additional functionality when the editor is asked to save. An example of
 * use of this interface would be saving the editor contents into a different resource than the input.
 * 
 */
public interface IChangeEditorSaveAssistant {

	/**
	 * Save the current contents of the editor into the {@link Resource}
	 * 
	 * @param editorInput
	 *            the job being edited
	 * 
	 * @param resource
	 *            the resource to save into
	 */
	public void save(ChangeJob editorInput, Resource resource);

}
