/*
 * Wraps a plain file as a path-based editor input so that the workbench can open it in an editor
 * by its absolute path.
 */
package com.lanronia.change.notifications.systemtray.impl;

import java.io.File;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IPathEditorInput;
import org.eclipse.ui.IPersistableElement;

public class DocFileEditorInput implements IPathEditorInput {

	private File file;
	
	public DocFileEditorInput(File file) {
		this.file = file;
	}

	/**
	 * Built from the absolute path each time, so a relative file still resolves against the
	 * current working directory.
	 */
	public IPath getPath() {
		return new Path(file.getAbsolutePath());
	}

	public boolean exists() {
		return true;
	}

	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	public String getName() {
		return file.getName();
	}

	/**
	 * The element has a null factory id and saves nothing, so no restorable state is written for
	 * this input.
	 */
	public IPersistableElement getPersistable() {
		return new IPersistableElement() {
			
			public String getFactoryId() {
				return null;
			}
			
			public void saveState(IMemento memento) {
				
			}
		};
	}

	public String getToolTipText() {
		return file.getAbsolutePath();
	}

	public Object getAdapter(Class adapter) {
		return null;
	}

}
