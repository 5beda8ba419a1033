/* Stand-in for the maker's framework library (com.lanronia.talon): editor input for a script file
 * that need not exist yet; storeString writes the script into it. */
package com.lanronia.talon.ui.support;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.filesystem.EFS;
import org.eclipse.core.filesystem.IFileStore;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.ide.FileStoreEditorInput;

public class NonExistingFileEditorInput extends FileStoreEditorInput {

	private final IFileStore fileStore;

	private final String name;

	private final boolean createParents;

	private String toolTipText;

	/**
	 * @param fileStore the file the script is kept in
	 * @param name the editor's title
	 * @param createParents whether storeString creates missing parent folders
	 */
	public NonExistingFileEditorInput(IFileStore fileStore, String name, boolean createParents) {
		super(fileStore);
		this.fileStore = fileStore;
		this.name = name;
		this.createParents = createParents;
	}

	@Override
	public String getName() {
		return name != null ? name : super.getName();
	}

	@Override
	public String getToolTipText() {
		return toolTipText != null ? toolTipText : super.getToolTipText();
	}

	public void setToolTipText(String toolTipText) {
		this.toolTipText = toolTipText;
	}

	/**
	 * Writes the text into the file, replacing its content.
	 */
	public void storeString(String text) throws CoreException {
		if (createParents && fileStore.getParent() != null) {
			fileStore.getParent().mkdir(EFS.NONE, new NullProgressMonitor());
		}
		try (OutputStream out = fileStore.openOutputStream(EFS.NONE, new NullProgressMonitor())) {
			out.write(text.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new CoreException(new Status(IStatus.ERROR, "com.lanronia.talon", e.getLocalizedMessage(), e)); //$NON-NLS-1$
		}
	}
}
