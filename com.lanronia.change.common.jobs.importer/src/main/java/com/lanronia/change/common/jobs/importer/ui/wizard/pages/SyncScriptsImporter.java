package com.lanronia.change.common.jobs.importer.ui.wizard.pages;

import com.lanronia.change.common.jobs.importer.model.ApplicationVersion;
import com.lanronia.change.common.jobs.importer.ui.wizard.IWorkspaceImportModel;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.channels.FileChannel;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * Copies the .sql files under "Change Management/Sync Scripts" of the source workspace into the
 * same folder of the running Eclipse workspace, then refreshes the workspace.
 */
public class SyncScriptsImporter implements IRunnableWithProgress {

	/** Logging. */
	private static final Logger LOG = Logger.getLogger(SyncScriptsImporter.class);
	
	private IWorkspaceImportModel model;

	/**
	 * Constructor
	 * @param model
	 */
	public SyncScriptsImporter(IWorkspaceImportModel model) {
		this.model = model;
	}

	/**
	 * Import SyncScripts from Change Management workspace folder ./Change
	 * Management/Sync Scripts, into the same folder of the current Eclipse workspace
	 */
	@Override
	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		// CM 4.0.x workspaces are skipped entirely, and the monitor is never started for them.
		if (model.getCMVersion() != ApplicationVersion.CM_4_0_X) {
			// Two work units: one before the copy and one after the refresh.
			monitor.beginTask(Messages.PreferenceImportPage_ImportingSyncScriptsMessage, 2);
			monitor.worked(1);
			File fromScriptsDir = getScriptsDir(model.getWorkspace());
			// A missing source folder is not an error; the refresh still runs.
			if (fromScriptsDir.exists() && fromScriptsDir.isDirectory()) {
				File toScriptsDir = getScriptsDir(getCurrentWorkspace());
				copyFile(fromScriptsDir, toScriptsDir, monitor);
			}
			try {
				IWorkspaceRoot workRoot = ResourcesPlugin.getWorkspace().getRoot();
				// Files are written through java.io, so the Eclipse resource tree must be
				// refreshed to see them. Refresh errors are only logged.
				workRoot.refreshLocal(IResource.DEPTH_INFINITE, new NullProgressMonitor());
			} catch (Exception ex) {
				LOG.error(ex.getMessage(), ex);
			}
			monitor.worked(1);
			monitor.done();
		}
	}

	/**
	 * Recursively walk through folder structure and copy files
	 * 
	 * @param source
	 * @param target
	 * @param monitor
	 */
	private void copyFile(File source, File target, IProgressMonitor monitor) {
		// Null or missing input is silently ignored.
		if ((source != null) && (target != null) && source.exists()) {
			if (source.isDirectory()) {
				if (!target.exists()) {
					target.mkdirs();
				} else if (!target.isDirectory()) {
					return;
				}

				for (File f : source.listFiles()) {
					// Cancellation is checked before each entry, so files already copied stay in
					// place.
					if (monitor.isCanceled()) {
						return;
					}
					copyFile(f, new File(target, f.getName()), monitor);

				}
			} else {
				// Unless it's a .sql file don't copy anything
				if (!source.getName().toLowerCase().endsWith(".sql")) {
					return;
				}

				FileChannel inChannel = null;
				FileChannel outChannel = null;

				try {
					// In case there is already a file in the target
					// folder with the same name.
					// Rename file appropriately
					target = getUniqueFileReference(target);

					inChannel = new FileInputStream(source).getChannel();
					outChannel = new FileOutputStream(target).getChannel();
					inChannel.transferTo(0, inChannel.size(), outChannel);
				} catch (IOException e) {
					LOG.error(e.getLocalizedMessage(), e);
				} finally {
					// Both channels are closed even after a failed copy. close() ignores null.
					close(inChannel);
					close(outChannel);
				}
			}
		}
	}

	/**
	 * Checks if file with given name already exists, if it does renames target file to
	 * reflect such. Ex. If file.sql already exists then rename target file to
	 * file (1).sql, if even that combination was taken, then increment the number by
	 * one
	 * 
	 * @param file
	 * @return Unique file reference
	 */
	private File getUniqueFileReference(File file) {

		// Callers pass only files whose names end in ".sql", so lastIndexOf('.') finds the
		// extension dot.
		assert (file != null);
		assert (!file.isDirectory());

		if (!file.exists()) {
			return file;
		}

		File parent = file.getParentFile();
		String baseName = file.getName().substring(0, file.getName().lastIndexOf('.'));
		File result = null;

		// Tries "name (1).sql", then "name (2).sql", and so on. For example, if "a.sql" and "a
		// (1).sql" exist, the result is "a (2).sql".
		for (int append = 1; (result = new File(parent, baseName + " (" + append + ").sql")).exists(); append++) {
			;
		}
		return result;
	}

	/**
	 * Close a closeable
	 * 
	 * @param c
	 */
	private void close(Closeable c) {
		// Null is a no-op, so channels that were never opened can be passed. Close errors are
		// logged, not thrown.
		if (c == null)
			return;
		try {
			c.close();
		} catch (Exception ex) {
			LOG.error(ex.getLocalizedMessage(), ex);
		}
	}

	/**
	 * Returns location of Change Management Sync Scripts Folder
	 * 
	 * @param workspace
	 * @return workspace/Change Management/Sync Scripts folder
	 */
	private File getScriptsDir(File workspace) {
		// For example, workspace "C:\ws" gives "C:\ws\Change Management\Sync Scripts".
		return new File(workspace, "Change Management" + File.separatorChar + "Sync Scripts");
	}

	/**
	 * Returns current workspace location
	 * 
	 * @return Eclipse workspace location
	 */
	private File getCurrentWorkspace() {
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IWorkspaceRoot root = workspace.getRoot();
		IPath location = root.getLocation();
		return location.toFile();
	}

}
