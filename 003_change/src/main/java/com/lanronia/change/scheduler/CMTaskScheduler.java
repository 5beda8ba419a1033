package com.lanronia.change.scheduler;

public class CMTaskScheduler {

	static {
		// Loaded once when the class initialises; a missing library throws UnsatisfiedLinkError.
		System.loadLibrary("cmTaskScheduler/CMTaskScheduler"); //$NON-NLS-1$
	}
	
	public native boolean scheduleJob(String taskName, String trigger, String script);
	
	public native boolean openDialog(String filePath);
	
}
