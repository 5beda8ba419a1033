/*
 * Editor input that carries an OtherDataSource model, a workspace file, or both, and hands either
 * one out through getAdapter. Its name and tooltip both come from the model's name, or are empty
 * when no model was given, and it exists only when a file is set and that file exists.
 */
package com.lanronia.change.masker.ui.editors;

import com.lanronia.change.dt.emf.model.shared.dt.masker.OtherDataSource;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

public class OtherDataSourceEditorInput implements IEditorInput {
	
	private OtherDataSource model = null;	
	private IFile file = null;	

	public OtherDataSourceEditorInput(OtherDataSource maskRule) {
		model = maskRule;
	}
	
	public OtherDataSourceEditorInput(IFile file) {
		this.file = file;
	}

	public OtherDataSourceEditorInput(OtherDataSource ds, IFile file) {
		model = ds;
		this.file = file;
	}
	
	public boolean exists() {
		if ((file != null) && (file.exists()))
		{
			return true;
		}
		return false;
	}

	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	public String getName() {
		return (model == null) ? "" : model.getName(); //$NON-NLS-1$
	}

	public IPersistableElement getPersistable() {
		return null;
	}

	public String getToolTipText() {
		return (model == null) ? "" : model.getName(); //$NON-NLS-1$
	}

	@SuppressWarnings("rawtypes")
	public Object getAdapter(Class adapter) {
		// Only the two carried types are answered; a requested type whose field was never set
		// yields null, as does any other type.
		if (adapter == OtherDataSource.class) {
			return model;
		} else if (adapter == IFile.class) {
			return file;
		}
		return null;
	}

}
