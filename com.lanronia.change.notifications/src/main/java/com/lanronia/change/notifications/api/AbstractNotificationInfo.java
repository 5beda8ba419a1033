package com.lanronia.change.notifications.api;

import com.lanronia.change.notifications.Activator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.log4j.Logger;

/**
 * Base for notification info: keeps the script and log files passed in and supplies helpers that
 * place, zip and delete report files. Subclasses set isReportZipped.
 */
public abstract class AbstractNotificationInfo implements INotificationInfo {

	private static final Logger LOG = Logger
			.getLogger(AbstractNotificationInfo.class);

	private static final String REPORTS_DIR = ".reports"; //$NON-NLS-1$

	protected static final String ZIP_EXTENSION = ".zip"; //$NON-NLS-1$
	private static final String FILES_SUFFIX = "_files"; //$NON-NLS-1$

	private File scriptFile = null;
	private File logFile = null;
	protected boolean isReportZipped;
	private boolean zipError;

	public AbstractNotificationInfo(File scriptFile, File logFile) {
		this.scriptFile = scriptFile;
		this.logFile = logFile;
	}

	@Override
	public boolean isReportZipped() {
		return isReportZipped;
	}

	@Override
	public File getScript() {
		return scriptFile;
	}

	@Override
	public File getLog() {
		return logFile;
	}

	/**
	 * Returns the ".reports" folder under the plugin state location, creating it and any missing
	 * parents on first use.
	 */
	protected File getBaseFile() {
		// get state location
		File pluginRoot = Activator.getDefault().getStateLocation().toFile();
		File baseFolder = new File(pluginRoot, REPORTS_DIR);
		if (!baseFolder.exists()) {
			baseFolder.mkdirs();
		}
		return baseFolder;
	}

	/**
	 * Creates zip file
	 * 
	 * @param file
	 *            to zip
	 * @return zipped file
	 */
	protected File createZipFile(File file) {
		String filePath = file.getAbsolutePath();
		// The zip path replaces the last extension, so "/r/job.html" gives "/r/job.zip", and the
		// folder "/r/job.html_files" goes into the same archive.
		final String zipPath = filePath
				.substring(0, filePath.lastIndexOf(".")) + ZIP_EXTENSION; //$NON-NLS-1$
		File filesFile = new File(filePath.concat(FILES_SUFFIX));
		File destination = new File(zipPath);
		// An older archive at the same path is removed so the new one starts empty.
		if (destination.exists()) {
			destination.delete();
		}
		ZipOutputStream out = null;
		boolean zipped = false;
		zipError = false;
		try {
			destination.createNewFile();
			out = new ZipOutputStream(new FileOutputStream(destination));
			// Entry names are relative to the report's parent folder, giving "job.html" and
			// "job.html_files/..." inside the archive.
			zipFile(file, out, file.getParent());
			zipDir(filesFile, out, file.getParent());
			zipped = true;
		} catch (IOException ex) {
			LOG.error(ex.getLocalizedMessage(), ex);
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					zipped = false;
					LOG.error(e.getLocalizedMessage(), e);
				}
			}
		}
		if (zipped && !zipError) {
			// delete old report
			file.delete();
			// The report and its folder are deleted only when zipping succeeded, so afterwards
			// the returned zip is the only copy.
			deleteDirectory(filesFile);
		}
		return destination;
	}

	/**
	 * Deletes a directory and all files and directories in that.
	 * 
	 * @param directory
	 *            the directory to delete
	 * @return true if the directory was deleted successfully
	 */
	protected boolean deleteDirectory(File directory) {
		// Children go first, depth-first, because File.delete removes only empty directories. A
		// directory that does not exist yields false.
		if (directory.exists()) {
			File[] files = directory.listFiles();
			for (int i = 0; i < files.length; i++) {
				if (files[i].isDirectory()) {
					deleteDirectory(files[i]);
				} else {
					files[i].delete();
				}
			}
		}
		return (directory.delete());
	}

	/**
	 * Utility method to zip up a single file. Take an input File, adds
	 * everything in it to the zip output stream that is also passed in
	 * 
	 * @param file
	 *            The file to add to the zip output stream
	 * @param zos
	 *            the zip output stream to add the file to
	 */
	private void zipFile(File file, ZipOutputStream zos, String pathPrefix) {
		FileInputStream fis = null;
		try {
			int bytesIn = 0;
			byte[] readBuffer = new byte[2156];
			fis = new FileInputStream(file);
			// The entry name is the path after pathPrefix with any leading separator dropped.
			// Errors are logged and this file is skipped, so the rest of the archive is still
			// written.
			String relPath = file.getAbsolutePath().substring(
					pathPrefix.length());
			if (relPath.startsWith(File.separator)) {
				relPath = relPath.substring(File.separator.length());
			}
			ZipEntry anEntry = new ZipEntry(relPath);
			zos.putNextEntry(anEntry);
			while ((bytesIn = fis.read(readBuffer)) != -1) {
				zos.write(readBuffer, 0, bytesIn);
			}
		} catch (Exception e) {
			zipError = true;
			LOG.error(e.getLocalizedMessage(), e);
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					//ignored
				}
			}
		}
	}

	/**
	 * Utility method to recursively zip up directories and files in directories
	 * Adds everything in it to the zip output stream that is also passed in
	 * calls zipFile().
	 * 
	 * @param zipDir
	 *            The zip file directory to add to the zip output stream
	 * @param zos
	 *            the zip output stream to add the zip file directory to
	 */
	protected void zipDir(File zipDir, ZipOutputStream zos, String pathPrefix) {
		try {
			// Only files become entries, so empty directories leave no trace in the archive. An
			// error ends the walk of this directory and is only logged.
			String[] dirList = zipDir.list();
			// loop through dirList, and zip the files
			for (int i = 0; i < dirList.length; i++) {
				File f = new File(zipDir, dirList[i]);
				if (f.isDirectory()) {
					// if the File object is a directory, call this method
					// again, adding the sub directory are added to
					// the zip output stream as well
					zipDir(f, zos, pathPrefix);
				} else {
					zipFile(f, zos, pathPrefix);
				}
			}
		} catch (Exception e) {
			LOG.error(e.getLocalizedMessage(), e);
		}
	}

}
