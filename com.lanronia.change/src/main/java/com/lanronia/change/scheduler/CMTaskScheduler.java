package com.lanronia.change.scheduler;

public class CMTaskScheduler {

	static {
		// Loaded once when the class initialises; a missing library throws UnsatisfiedLinkError.
		// The name carries no folder: the JDK refuses a directory separator in a library name on
		// this platform; the bundle's native code (Bundle-NativeCode) says where the library lies.
		System.loadLibrary("CMTaskScheduler"); //$NON-NLS-1$
	}
	
	public native boolean scheduleJob(String taskName, String trigger, String script);
	
	public native boolean openDialog(String filePath);
	
}
