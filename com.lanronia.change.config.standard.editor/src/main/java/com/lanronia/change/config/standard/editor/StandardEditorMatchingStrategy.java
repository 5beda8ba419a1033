/*
 * Lets the workbench reuse an open standard editor. An editor matches an input when both adapt to
 * the same workspace file. An editor with no file never matches, and one whose input cannot be
 * restored is logged and counted as no match.
 */
package com.lanronia.change.config.standard.editor;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorMatchingStrategy;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PartInitException;

public class StandardEditorMatchingStrategy implements IEditorMatchingStrategy {
	private static final Logger LOG = Logger.getLogger(StandardEditorMatchingStrategy.class);

	public boolean matches(IEditorReference editorRef, IEditorInput input) {
		try {
			IEditorInput editorInput = editorRef.getEditorInput();

			IFile editorFile = editorInput.getAdapter(IFile.class);

			if (editorFile == null)
				return false;

			IFile file = input.getAdapter(IFile.class);

			return editorFile.equals(file);
		} catch (PartInitException e) {
			LOG.error(e.getLocalizedMessage(), e);
		}

		return false;
	}
}
