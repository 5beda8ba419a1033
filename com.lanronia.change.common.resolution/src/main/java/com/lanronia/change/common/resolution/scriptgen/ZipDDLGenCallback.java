/*
 * Zips the script files written by its parent into one archive, named by the subclass, when
 * generation finishes successfully.
 */
package com.lanronia.change.common.resolution.scriptgen;

import com.lanronia.change.util.ZipUtil;

import java.io.File;

public abstract class ZipDDLGenCallback extends AbstractDDLGenCallback {

	private File scriptZipFile;
	
	public ZipDDLGenCallback() {
	}
	
	public abstract String getOutputFileName();
	
	public File getOutputZipFile() {
		return scriptZipFile;
	}

	/** {@inheritDoc} */
	@Override
	public void notifyGenerationComplete(boolean generatedSQL, String sql) {
		// On failure, or when no files were written, no archive is made and getOutputZipFile keeps
		// its previous value, which starts as null.
		if (generatedSQL && scriptFiles.size() > 0) {
			// zip up the generated script files.
            File zipFile = ZipUtil.zip(getOutputFileName(), scriptFiles);
            scriptZipFile = zipFile;
        }
	}
}
