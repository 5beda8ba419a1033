/*
 * Shows a tray popup when a job ends and, in the desktop application, offers links that open the
 * job's editor, its report or its log. sendNotification first builds a ProgressInfo holding two
 * jobs, not yet scheduled, that copy the report and the log to temp files, and then shows the
 * popup on the UI thread. A link handler schedules a copy job only when no copy exists yet, waits
 * for it, and opens the copy in the system's external editor. ProgressInfo is the shared state:
 * its lock and its volatile finished flag let a command-line run block until the popup's listener
 * reports that the popup has closed.
 */
package com.lanronia.change.notifications.systemtray.impl;

import com.lanronia.change.common.application.ApplicationUtils;
import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.change.common.ui.systemtray.SystemTrayManager;
import com.lanronia.change.common.ui.systemtray.notification.ILinkEvent;
import com.lanronia.change.common.ui.systemtray.notification.INotificationListener;
import com.lanronia.change.common.ui.systemtray.notification.impl.NotificationManager;
import com.lanronia.change.notifications.api.AbstractNotifier;
import com.lanronia.change.notifications.api.INotificationInfo;
import com.lanronia.change.notifications.api.INotifierData;
import com.lanronia.change.notifications.api.NotificationPropertyEnum;
import com.lanronia.change.notifications.systemtray.SystemTrayPlugin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

public class SystemTrayNotification extends AbstractNotifier {
	private static Logger logger = Logger.getLogger(SystemTrayNotification.class);

	@Override
	public boolean isReportSupported() {
		return false;
	}

	@Override
	public void sendNotification(INotifierData notifierData, Map<String, String> jobMetaData,
			INotificationInfo notificationInfo) {
		// Left null until createProgressInfo returns, and the wait below runs only when it was
		// built.
		ProgressInfo info =null;
		try {
			info = createProgressInfo(notificationInfo);
			sendTrayNotification(jobMetaData, notificationInfo, info);
			
		} catch (Throwable t) {
			logger.error(t.getLocalizedMessage(), t);
			// Marks the notification finished so the command-line wait loop below ends at once
			// instead of waiting for a popup.
			info.setNotificationFinished(true);
		}
		// Only a command-line run blocks here. It checks the volatile flag and waits on the lock
		// for at most 200 ms per round, until the listener or the catch above sets the flag.
		if (info != null && ApplicationUtils.isCommandlineApplication()) {
			while (!info.isNotificationFinished()) {
				synchronized (info.getLock()) {
					try {
						info.getLock().wait(200);
					} catch (InterruptedException e) {
						logger.error(e.getLocalizedMessage(), e);
						// Restores the interrupt status and stops waiting, without closing the
						// popup.
						Thread.currentThread().interrupt();
						return;
					}
				}
			}
		}
	}

	private void sendTrayNotification(final Map<String, String> jobMetaData,
			final INotificationInfo notificationInfo, final ProgressInfo info) {
		// syncExec builds the popup on the UI thread and blocks the caller until that is done, so
		// the popup exists before the wait loop starts.
		Display.getDefault().syncExec(new Runnable() {
			@Override
			public void run() {
				IPreferenceStore preferenceStore = getPreferenceStore();
				// With show.only.minimized set, no popup is shown while the workbench windows are
				// visible.
				boolean showOnlyMinimized = preferenceStore.getBoolean("show.only.minimized");
				if (showOnlyMinimized && SystemTrayManager.getInstance().areWindowsVisible())
					return;
				info.setNotificationFinished(false);
				long waitTime = preferenceStore.getInt("system.tray.time");
				boolean playSound = preferenceStore.getBoolean("play.sound");
				boolean customSound = preferenceStore.getBoolean("custom.sound");
				String soundFilePath = null;
				// A sound file path is passed only when both sound and custom sound are on, and
				// null is passed otherwise.
				if (playSound && customSound) {
					soundFilePath = preferenceStore.getString("sound.file");
				}
				ArrayList<ILinkEvent> linkEvents = new ArrayList<ILinkEvent>();
				INotificationListener listener = null;
				// The desktop application gets links and no listener. The command line gets no
				// links, only a listener that flags the popup as finished.
				if (!ApplicationUtils.isCommandlineApplication()) {
					// The editor link matches open editors by this name, so it is offered only
					// when the metadata names the job.
					if (jobMetaData.get(NotificationPropertyEnum.JOB_NAME.getTag()) != null) {
						linkEvents.add(getOpenEditorLinkEvent(jobMetaData));
					}

					// Offered only when the edition allows reporting, the same check the report
					// copy job makes before copying.
					if (EditionManager.isAllowed(EFeature.REPORTING)) {
						linkEvents.add(getOpenReportLinkEvent(notificationInfo, info));
					}
					File logs = notificationInfo.getLog();
					if (logs != null) {
						linkEvents.add(getOpenLogsLinkEvent(info));
					}
				}else{
					//need a listener when running on command line so we can wait for the thread to finish
					listener = new INotificationListener() {
						
						@Override
						public void notificationFinished() {
							info.setNotificationFinished(true);
						}
					};
				}
					
				String jobOutcome = jobMetaData.get(NotificationPropertyEnum.JOB_OUTCOME.getTag());
				// The outcome is compared with the localized failure text, ignoring case, and any
				// other or missing outcome gives the info popup. The job name fills the body
				// pattern, so a pattern "Job {0} failed" with the name "Nightly" reads "Job
				// Nightly failed".
				if (StringUtils.equalsIgnoreCase(jobOutcome, Messages.SystemTrayNotification_JobFailure)) {
					NotificationManager.instance().alert(Messages.SystemTrayNotification_Title,
							MessageFormat.format(Messages.SystemTrayNotification_BodyFailure,
									jobMetaData.get(NotificationPropertyEnum.JOB_NAME.getTag())), linkEvents, waitTime,
							playSound, soundFilePath, listener);
				} else {
					NotificationManager.instance().info(Messages.SystemTrayNotification_Title,
							MessageFormat.format(Messages.SystemTrayNotification_BodySuccess,
									jobMetaData.get(NotificationPropertyEnum.JOB_NAME.getTag())), linkEvents, waitTime,
							playSound, soundFilePath, listener);
				}
			}
		});
	}

	/**
	 * Builds the shared ProgressInfo with a fresh lock and two jobs that are created but not
	 * scheduled. Each job runs only when a link handler schedules it, and it stores its temp copy
	 * back into the info.
	 */
	private ProgressInfo createProgressInfo(final INotificationInfo notificationInfo) {
		ProgressInfo info = new ProgressInfo();
		info.setLock(new Object());
		Job reportJob = new Job(Messages.SystemTrayNotification_0) {

			@Override
			protected IStatus run(IProgressMonitor monitor) {
				if (EditionManager.isAllowed(EFeature.REPORTING)) {
					File report = notificationInfo.getReport();
					if (report != null) {
						// copyFileTemp returns null on an I/O failure, which leaves reportFile
						// null so the link handler opens nothing.
						File tempRep = copyFileTemp(report);
						info.setReportFile(tempRep);
					}
				}
				return Status.OK_STATUS;
			}
		};

		Job logsJob = new Job(Messages.SystemTrayNotification_1) {

			@Override
			protected IStatus run(IProgressMonitor monitor) {
				File log = notificationInfo.getLog();
				if (log != null) {
					info.setLogFile(copyFileTemp(log));
				}
				return Status.OK_STATUS;
			}
		};
		// System jobs are kept out of the progress views.
		reportJob.setSystem(true);
		logsJob.setSystem(true);
		info.setReportJob(reportJob);
		info.setLogsJob(logsJob);
		return info;
	}

	/**
	 * Protected so that a subclass can supply another store, and the popup settings are read
	 * through it.
	 */
	protected IPreferenceStore getPreferenceStore() {
		return SystemTrayPlugin.getDefault().getPreferenceStore();
	}

	private ILinkEvent getOpenEditorLinkEvent(final Map<String, String> jobMetaData) {
		return new ILinkEvent() {
			@Override
			public boolean alwaysTrigger() {
				return true;
			}

			@Override
			public void fire() {
				// asyncExec runs the editor search later on the UI thread, so fire returns at
				// once.
				Display.getDefault().asyncExec(new Runnable() {
					@Override
					public void run() {
						for (IWorkbenchWindow window : PlatformUI.getWorkbench().getWorkbenchWindows()) {
							for (IWorkbenchPage page : window.getPages()) {
								for (IEditorReference reference : page.getEditorReferences()) {
									String jobName = jobMetaData.get(NotificationPropertyEnum.JOB_NAME.getTag());
									// Only an exact title match counts. The first match across all
									// windows and pages is brought to the front and the search
									// stops, and when nothing matches nothing happens.
									if (reference.getPartName().equals(jobName)) {
										// Shows hidden workbench windows first so that the focused
										// editor can be seen.
										if (!SystemTrayManager.getInstance().areWindowsVisible()) {
											SystemTrayManager.getInstance().setWindowVisible(true);
										}
										// getPart(true) restores the editor if it has not been
										// created yet.
										IWorkbenchPart part = reference.getPart(true);
										page.bringToTop(part);
										part.setFocus();
										return;
									}
								}
							}
						}
					}
				});
			}

			@Override
			public String getText() {
				return Messages.SystemTrayNotification_2;
			}
		};
	}

	private ILinkEvent getOpenReportLinkEvent(final INotificationInfo notificationInfo,
			final ProgressInfo info) {
		return new ILinkEvent() {
			@Override
			public boolean alwaysTrigger() {
				return true;
			}

			@Override
			public void fire() {
				// The copy and the wait run in a background job, so the click does not hold the UI
				// thread while the report is copied, and only the opening returns to the UI
				// thread.
				Job job = new Job("") { //$NON-NLS-1$

					@Override
					protected IStatus run(IProgressMonitor monitor) {
						// Only the first click runs the copy, and later clicks reuse the stored
						// temp file. join waits for the copy to end before the file is checked
						// again.
						if(info.getReportFile() == null){
							try {
								info.getReportJob().schedule();
								info.getReportJob().join();
							} catch (InterruptedException e1) {
								logger.error(e1.getLocalizedMessage(), e1);
							}
						}
						if (info.getReportFile() != null) {
							Display.getDefault().syncExec(new Runnable() {
								public void run() {
									try {
										// The system external editor opens the copy with the
										// program that the operating system associates with its
										// file type.
										IDE.openEditor(PlatformUI.getWorkbench().getActiveWorkbenchWindow()
												.getActivePage(), new DocFileEditorInput(info.getReportFile()),
												"org.eclipse.ui.systemExternalEditor"); //$NON-NLS-1$    
									} catch (PartInitException e) {
										logger.error(e.getLocalizedMessage(), e);
									}
								}
							});
						}
						return Status.OK_STATUS;
					}
				};
				job.setSystem(true);
				job.schedule();
			}
			@Override
			public String getText() {
				return Messages.SystemTrayNotification_3;
			}
		};
	}

	private ILinkEvent getOpenLogsLinkEvent(final ProgressInfo info) {
		return new ILinkEvent() {
			@Override
			public boolean alwaysTrigger() {
				return true;
			}

			@Override
			public void fire() {
				
				// Unlike the report link, this copy and its wait run directly on the thread that
				// calls fire.
				if(info.getLogFile() == null){
					try {
						info.getLogsJob().schedule();
						info.getLogsJob().join();
					} catch (InterruptedException e1) {
						logger.error(e1.getLocalizedMessage(), e1);
					}
				}
				if (info.getLogFile() != null) {
					// Editors must be opened on the UI thread, so the call goes through syncExec.
					Display.getDefault().syncExec(new Runnable() {
						public void run() {
							try {
								IDE.openEditor(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(), new DocFileEditorInput(info.getLogFile()), "org.eclipse.ui.systemExternalEditor"); //$NON-NLS-1$
							} catch (PartInitException e) {
								logger.error(e.getLocalizedMessage(), e);
							}
						}
					});
				}
			}

			@Override
			public String getText() {
				return Messages.SystemTrayNotification_4;
			}
		};
	}
	
	/**
	 * Copies the file to a temp file with the same base name and extension, for example "run.log"
	 * to "run<random>.log". A name without a dot gets no extension, and a base shorter than the
	 * three characters that File.createTempFile requires is padded.
	 */
	private File copyFileTemp(File file) {
		File tempFile = null;
		try {
			// For "run.log" the index is 3, which gives the base "run" and the extension ".log".
			// For "a" the index becomes the length 1, which gives the base padded to "a__" and an
			// empty extension. For ".bashrc" the index is 0, which gives the base "___".
			int lastIndexOf = file.getName().lastIndexOf("."); //$NON-NLS-1$
			if (lastIndexOf < 0) {
				lastIndexOf = file.getName().length();
			}
			String fileExt = file.getName().substring(lastIndexOf);
			String fileName = StringUtils.rightPad(file.getName().substring(0, lastIndexOf), 3, '_');
			tempFile = File.createTempFile(fileName, fileExt);
			
			InputStream in = new FileInputStream(file);
			try {
		    OutputStream out = new FileOutputStream(tempFile);
		    try {
		    
		    // Copies in 1024-byte chunks until read returns -1. The nested finally blocks close
		    // the output and then the input, even when a read or a write fails.
		    byte[] buf = new byte[1024];
		    int len;
		    while ((len = in.read(buf)) > 0){
		    	out.write(buf, 0, len);
		    }
		    } finally {
		    out.close();
		    }
			} finally {
		    in.close();
			}
		    // The copy is marked for deletion when the JVM exits normally.
		    tempFile.deleteOnExit();
		} catch (IOException e) {
			// After a failure the result is null and no partly written temp file is kept.
			logger.error(e.getLocalizedMessage(), e);
			if (tempFile != null) {
				tempFile.delete();
				tempFile = null;
			}
		}
		
		return tempFile;
	}

	/**
	 * Per-notification state shared by the popup's link handlers, the two copy jobs and the
	 * command-line wait loop in sendNotification.
	 */
	private class ProgressInfo {
		/**
		 * These stay null until the matching copy job succeeds, and the handlers test them to
		 * decide whether to run the copy.
		 */
		private File reportFile = null;
		private File logFile = null;
		private Job reportJob;
		private Job logsJob;
		private Object lock;
		/**
		 * Volatile so that a write from one thread is seen by the loop in sendNotification that
		 * polls the flag.
		 */
		private volatile boolean notificationFinished;

		public File getReportFile() {
			return reportFile;
		}

		public void setReportFile(File reportFile) {
			this.reportFile = reportFile;
		}

		public File getLogFile() {
			return logFile;
		}

		public void setLogFile(File logFile) {
			this.logFile = logFile;
		}

		public Job getReportJob() {
			return reportJob;
		}

		public void setReportJob(Job reportJob) {
			this.reportJob = reportJob;
		}

		public Job getLogsJob() {
			return logsJob;
		}

		public void setLogsJob(Job logsJob) {
			this.logsJob = logsJob;
		}

		public Object getLock() {
			return lock;
		}

		public void setLock(Object lock) {
			this.lock = lock;
		}

		public boolean isNotificationFinished() {
			return notificationFinished;
		}

		public void setNotificationFinished(boolean notificationFinished) {
			this.notificationFinished = notificationFinished;
		}

	}
}
