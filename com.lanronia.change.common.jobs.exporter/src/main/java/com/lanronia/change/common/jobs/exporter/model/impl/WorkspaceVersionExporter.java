/*
 * Copies the workspace's .metadata/version.ini file straight into the export location, using the
 * same file name. It uses neither the identifier nor the project, and it reports the INI
 * extension.
 */
package com.lanronia.change.common.jobs.exporter.model.impl;

import com.lanronia.change.common.jobs.exporter.model.AbstractExporter;
import com.lanronia.change.common.jobs.importable.ImportableIdentifier;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.util.CommonUtils;

import java.io.File;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;

public class WorkspaceVersionExporter extends AbstractExporter<ImportableIdentifier> {

	private static final String VERSION_FILENAME = "version.ini"; //$NON-NLS-1$
	private static final String METADATA_FOLDER = ".metadata"; //$NON-NLS-1$

	@Override
	public void export() {
		// The workspace root is taken from the path of the platform instance location URL, and a
		// trailing separator is added so the metadata folder can be appended as a child.
		IPath workspacePath = Path.fromOSString(Platform.getInstanceLocation().getURL().getPath()).addTrailingSeparator();
		IPath sourceVersionPath = workspacePath.append(METADATA_FOLDER).addTrailingSeparator().append(VERSION_FILENAME);
		IPath targetVersionPath = Path.fromOSString(location).addTrailingSeparator().append(VERSION_FILENAME);
		
		
		// The export folder is created first because the target file sits directly inside it and
		// the copy would otherwise have no parent folder.
		new File(location).mkdirs();		
		CommonUtils.copyFile(sourceVersionPath.toFile(), targetVersionPath.toFile());
	}

	@Override
	public EnumResourceExtension getResourceExtension() {
		return EnumResourceExtension.INI;
	}	

}
