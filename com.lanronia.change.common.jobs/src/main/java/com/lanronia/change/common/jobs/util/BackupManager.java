/*
 * Keeps one copy of a file at the same path with "~" appended, and copies it back when asked.
 * createBackup copies the file to that path, restoreBackup copies it back only if the copy exists,
 * and deleteBackup removes it. All three build the path through getBackupFileNameLocation and copy
 * through copyFile.
 */
package com.lanronia.change.common.jobs.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class BackupManager {
	
	/**
	 * Path of the file being protected; the backup path is derived from it on each call.
	 */
	protected String filePath;
	
	public BackupManager(String fileName) {
		filePath = fileName;
	}

	
	public void createBackup() throws IOException {
		File backup = new File(getBackupFileNameLocation());
		File source = new File(filePath);
		copyFile(source, backup);
	}
	
	public boolean isBackupAvailable(){
		File file = new File (getBackupFileNameLocation());
		return file.exists();
	}
	
	public void deleteBackup(){
		File file = new File(getBackupFileNameLocation());
		if (file.exists()){
			file.delete();
		}
	}
	
	public boolean restoreBackup() throws IOException{
		if (isBackupAvailable()){
			File backupFile = new File(getBackupFileNameLocation());
			File originalFile = new File(filePath);
			if (! originalFile.exists()){
				originalFile.createNewFile();
			}
			copyFile(backupFile, originalFile);
			return true;
		}
		// False means no backup file existed and nothing was copied.
		return false;
	}
	
	public String getBackupFileNameLocation(){
		// Appending a char to a String adds it to the end, so "jobs/a.dcj" gives "jobs/a.dcj~".
		return filePath+'~';
	}
	
	protected void copyFile(File in, File out) throws IOException{
	    FileChannel inChannel = new FileInputStream(in).getChannel();
	    FileChannel outChannel = null;
	    try {
	        outChannel = new FileOutputStream(out).getChannel();
	        // FileOutputStream opened without append empties the target first, so the copy starts
	        // at position 0 and requests the whole source size.
	        inChannel.transferTo(0, inChannel.size(), outChannel);
	    }
	    catch (IOException e) {
	        throw e;
	    }
	    finally {
	        // Both channels are closed whether or not the copy fails; outChannel stays null if the
	        // target could not be opened.
	        if (inChannel != null)
	            inChannel.close();
	        if (outChannel != null)
	            outChannel.close();
	    }
	}
}
