/*
 * Decides whether an editor that is already open should be reused for a new input by comparing the
 * workspace files that both inputs adapt to.
 */
package com.lanronia.change.masker.ui.rules;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorMatchingStrategy;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PartInitException;

/**
 * The editor matching strategy for masking rule editors
 * 
 */
public class MaskingEditorMatchingStrategy implements IEditorMatchingStrategy {
	private static final Logger LOG = Logger.getLogger(MaskingEditorMatchingStrategy.class);

	/**
	 * Default constructor
	 */
	public MaskingEditorMatchingStrategy() {
		super();
	}

	public boolean matches(IEditorReference editorRef, IEditorInput input) {
		try {
			IEditorInput editorInput = editorRef.getEditorInput();
			IFile editorFile = editorInput.getAdapter(IFile.class);
			// An open editor whose input has no file never matches, so it is never reused.
			if (editorFile == null) {
				return false;
			}
			final IFile file = input.getAdapter(IFile.class);
			// A new input without a file adapts to null, which does not equal a real file, so it
			// does not match.
			return editorFile.equals(file);
		}
		catch(PartInitException e) {
			// If the open editor's input cannot be restored, the error is logged and the editor
			// counts as not matching.
			LOG.error(e.getLocalizedMessage(), e);
			return false;
		}
	}
}
