/*
 * Editor input that names a published data source by its model object, its workspace file, or
 * both. This lets the workbench tell whether an editor for it is already open and adapt the input
 * back to either object. Equality matches on the model's resource URI or on the file, including
 * against plain file editor inputs.
 */
package com.lanronia.change.masker.ui.editors;

import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * This class provides the editor input for the published data source editor
 * 
 * 
 */
public class DataSourceEditorInput implements IEditorInput {

	/**
	 * Either field may be null, depending on which constructor was used.
	 */
	private PublishedDataSource rule 	= null;
	private IFile file 				= null;

	public DataSourceEditorInput(PublishedDataSource maskRule) {
		this.rule = maskRule;
	}

	public DataSourceEditorInput(IFile file) {
		this.file = file;
	}

	public DataSourceEditorInput(PublishedDataSource maskRule, IFile file) {
		this.rule = maskRule;
		this.file = file;
	}

	/**
	 * An input built only from a data source reports false, since only the file is checked.
	 */
	public boolean exists() {
		if (file != null && file.exists())
			return true;

		return false;
	}

	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	/**
	 * Empty string when built from a file alone.
	 */
	public String getName() {
		return (rule == null) ? (""):(rule.getName());
	}

	public IPersistableElement getPersistable() {
		return null;
	}

	public String getToolTipText() {
		return (rule == null) ? (""):(rule.getName());
	}

	/**
	 * Adapts this input to its published data source or its file.
	 */
	@Override
	public Object getAdapter(Class adapter) {
		// May return null when the requested object was not supplied to the constructor.
		if (adapter == PublishedDataSource.class) {
			return this.rule;
		} else if (adapter == IFile.class) {
			return this.file;
		} else
			return null;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof DataSourceEditorInput) {
			DataSourceEditorInput input = (DataSourceEditorInput) obj;

			// Two model-backed inputs match only when both models sit in resources with the same
			// non-null URI; a model not yet in a resource never matches this way.
			if (this.rule != null && input.rule != null 
					&& this.rule.eResource()!= null  && input.rule.eResource() != null
					&& this.rule.eResource().getURI() != null && input.rule.eResource().getURI() != null
					&& this.rule.eResource().getURI().equals(input.rule.eResource().getURI()))
				return true;

			// Falls back to file identity, so inputs built by different constructors still match
			// when they share a file.
			if (this.file != null && this.file.equals(input.file))
				return true;

			return false;
		}
		else if (obj instanceof IFileEditorInput) {
			IFileEditorInput input = (IFileEditorInput) obj;
			// Against a workbench file input, full paths are compared as strings.
			if (this.file != null && input.getFile() != null
					&& this.file.getFullPath() != null && input.getFile().getFullPath() != null
					&& this.file.getFullPath().toString().equals(input.getFile().getFullPath().toString()))
				return true;

			return false;
		}

		return false;
	}
	
	@Override
	public int hashCode() {
		// Inputs can be equal by resource URI or by file, so only a constant agrees with equals.
		return DataSourceEditorInput.class.getName().hashCode();
	}
}
