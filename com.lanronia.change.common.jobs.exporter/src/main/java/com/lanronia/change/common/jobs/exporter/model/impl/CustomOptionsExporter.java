/*
 * Copies one file per name in the identifier set from the job folder into the export location.
 * Each file keeps its name and gets this exporter's SCO extension, and a file that already exists
 * at the target is left as it is.
 */
package com.lanronia.change.common.jobs.exporter.model.impl;

import com.lanronia.change.common.jobs.exporter.model.AbstractExporter;
import com.lanronia.change.common.jobs.importable.HashSetImportableIdentifier;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.util.CommonUtils;

import java.io.File;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

public class CustomOptionsExporter extends AbstractExporter<HashSetImportableIdentifier> {

	@Override
	public void export() {
		for (String groupName : identifier) {
			String ext = getResourceExtension().getExtension();
			// The source and target paths are built the same way, so a name like "groupA" maps to
			// "groupA.<ext>" on both sides, with only the parent folder differing.
			IPath sourcePath = getJobFolder().getLocation().addTrailingSeparator().append(groupName).addFileExtension(ext);
			IPath targetPath = Path.fromOSString(location).addTrailingSeparator().append(groupName).addFileExtension(ext);
			File targetFile = targetPath.toFile();
			// Existing targets are skipped rather than overwritten. The parent folder is created
			// first because the copy needs it to exist.
			if (!targetFile.exists()) {
				new File(targetFile.getParent()).mkdirs();
				CommonUtils.copyFile(sourcePath.toFile(), targetFile);
			}
		}
	}

	@Override
	public EnumResourceExtension getResourceExtension() {
		return EnumResourceExtension.SCO;
	}

}
