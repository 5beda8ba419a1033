package com.lanronia.change.common.ui.actions;

import com.lanronia.change.util.CommonUtils;

import java.io.File;
import java.net.URI;

import org.eclipse.core.filesystem.EFS;
import org.eclipse.core.filesystem.IFileStore;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.ide.FileStoreEditorInput;
import org.eclipse.ui.part.FileEditorInput;

/**
 * 
 * Opens a SQL Editor for editing an existing SQL file by providing a file path
 * 
 */
public class OpenSQLFileAction extends BaseOpenSQLEditorAction {
	
	private String filePath;
	
	private String sqlFilePath;
	
	/**
	 * Constructor
	 * 
	 * @param serverUniqueIdentifier the unique server identifier
	 * @param filePath the absolute file path or path relative to the current workspace 
	 * @param stopOnError true to stop execution on error
	 */
	public OpenSQLFileAction(String serverUniqueIdentifier, String filePath, boolean stopOnError) {
		super(serverUniqueIdentifier, stopOnError);
		this.filePath = filePath;
	}

	/**
	 * getSQLFilePath
	 * @return String
	 */
	@Override
	public String getSQLFilePath() {
		// The path is resolved once and cached for later calls.
		if (sqlFilePath == null) {
			// A path with an extension names the file itself. A path without one is treated as a
			// folder, and the superclass path is used instead.
			if (Path.fromOSString(filePath).getFileExtension() != null) {
				sqlFilePath = filePath;
			} else {
				sqlFilePath = super.getSQLFilePath();
			}
		}
		return sqlFilePath; 
	}
	
	/**
	 * inputValid
	 * @return boolean
	 */
	@Override
	protected boolean inputValid() {
		if (filePath != null && filePath.length() > 0) {
			return true;
		}
		return false;
	}
	
	/**
	 * getSQLScriptFolder
	 * @return String
	 */
	@Override
	protected String getSQLScriptFolder() {
		String folder = filePath;
		// This follows the same rule as getSQLFilePath: with an extension, the parent directory is
		// the folder.
		if (Path.fromOSString(filePath).getFileExtension() != null) {
			folder = new File(filePath).getParent();
		}
		IPath path = Path.fromOSString(folder);
		// A path with a device is used as given. Any other path is resolved against the workspace
		// root.
		if (path.getDevice() != null) {
			return path.toOSString();
		} 
		return ResourcesPlugin.getWorkspace().getRoot()
			.getFolder(path).getLocation().toString();
	}

	/**
	 * createSqlEditorInput
	 * @return IEditorInput
	 */
	@Override
	protected IEditorInput createSqlEditorInput() {

		String pathString = CommonUtils.getPathRelativeToWorkspace(getSQLFilePath());
		IPath path = Path.fromOSString(pathString);

		// getURI can return null when the workspace file has no location. That case, and a
		// CoreException, both fall back to a workspace FileEditorInput.
		URI uri = getURI(path);
		if (uri != null) {
			try {
				IFileStore fileStore = EFS.getStore(uri);
				return new FileStoreEditorInput(fileStore);
			} catch (CoreException e) {
				// ignore here
			}
		}
		return new FileEditorInput(ResourcesPlugin.getWorkspace().getRoot()
				.getFile(path));
	}
	
	private URI getURI(IPath path) {
		if (path.getDevice() != null) {
			return path.toFile().toURI();
		} 
		return ResourcesPlugin.getWorkspace().getRoot().getFile(path)
			.getLocationURI();
	}
}
