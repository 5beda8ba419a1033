/*
 * Decides, for each notifier set up on a change job, whether to send a notification, then sends it
 * on the calling thread or in a scheduled Eclipse Job. sendNotification walks the job's notifier
 * ids and resolves each through a descriptor. It skips a notifier that fails
 * NotificationUtil.checkNotificator or shouldSendNotification, optionally attaches a zipped log,
 * and hands off to doSendNotification. Both send paths build the same metadata map and then mark
 * the info's log and script files for deletion at JVM exit.
 */
package com.lanronia.change.common.jobs.util;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.NotifierData;
import com.lanronia.change.notifications.api.INotificationInfo;
import com.lanronia.change.notifications.api.INotifier;
import com.lanronia.change.notifications.api.NotificationPropertyEnum;
import com.lanronia.change.notifications.api.NotificationRunForEnum;
import com.lanronia.change.notifications.api.internal.INotifierDescriptor;
import com.lanronia.change.notifications.impl.NotifierDescriptorFactory;
import com.lanronia.change.util.ChangeLogZipFileService;
import com.lanronia.change.util.CommonUtils;
import com.lanronia.change.util.IChangeLogZipFileService;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.util.EList;

/**
 * Service for notification settings definitions and Job used to send a
 * notifications inside a different thread.
 * 
 */
public class ChangeJobNotificationService implements INotificationService {
	
	private static Logger logger = Logger.getLogger(ChangeJobNotificationService.class);

	/**
	 * Filters in three stages: the run-for setting must match runFrom (BOTH matches any caller),
	 * then the pass/fail policy applies, then the compliance threshold. For example, runFor
	 * WORKBENCH called with runFrom COMMANDLINE returns false whatever passed is. A null or
	 * disabled data also returns false.
	 */
	public boolean shouldSendNotification(NotifierData data, Map<String,String> additionalProperties, boolean passed,  NotificationRunForEnum runFrom) {
		
		boolean doNotification = false;
		if (data != null && data.isEnabled()){
			if (data.getRunFor() == NotificationRunForEnum.BOTH){
				doNotification = true;
			}
			if ((data.getRunFor() == NotificationRunForEnum.COMMANDLINE && runFrom  == NotificationRunForEnum.COMMANDLINE)){
				doNotification = true;
			}
			if ((data.getRunFor() == NotificationRunForEnum.WORKBENCH && runFrom == NotificationRunForEnum.WORKBENCH)){
				doNotification = true;
			}
				
			if(doNotification){
				switch (data.getNotificationOn()) {
					case ON_SUCCESS:
						doNotification = passed;
						break;
	
					case ON_FAILURE:
						doNotification = !passed;
						break;
	
					case ALWAYS:
						doNotification = true;
						break;
						
					default:
						break;
				}
			}
			
			if(doNotification){
				//Check if notification apply if there is a threshold and the job has a complianceLevel
				EList<String> thresholdInfo = data.getNotificationThresholds();
				// Thresholds only apply when the list is non-empty and the caller supplied a
				// compliance level. In that case additionalProperties is read, so it must not be
				// null. With thresholds ["High","Medium"], a level of "high" sends, "Low"
				// suppresses, and "N/A" always sends.
				if ((thresholdInfo.size() != 0) && (additionalProperties.keySet().contains(NotificationPropertyEnum.COMPLIANCE_LEVEL.getTag()))){
					String complianceValue = additionalProperties.get(NotificationPropertyEnum.COMPLIANCE_LEVEL.getTag());
					//If the Job has N/A do the notification always
					if ( !"N/A".equals(complianceValue)){
						//We compare the threshold values vs the complianceValue from the current Job
						boolean find = false;
						for (String s :  thresholdInfo) {
							//Ignore the case when comparing
							if (s.compareToIgnoreCase(complianceValue) == 0){
								find = true;
								break;
							}
						}
						doNotification = find;
					}
				}
			}
		}	
		return doNotification;
		
	}
	
	public void sendNotification(ChangeJob job,  Map<String,String> additionalProps, File ddlOutputFile, INotificationInfoFactory infoFactory, boolean passed, boolean asyncMode, NotificationRunForEnum runFrom) {
		// Uses the string form of the job's own type as the job type label in the metadata.
		sendNotification(job,job.getJobType().toString(), additionalProps, ddlOutputFile,  infoFactory,  passed, asyncMode, runFrom);
	}

	
	public void sendNotification(ChangeJob job, String jobType, Map<String,String> additionalProps, File ddlOutputFile,
			INotificationInfoFactory infoFactory, boolean passed, boolean asyncMode, NotificationRunForEnum runFrom) {
		Set<String> notificationIds = job.getNotificationDataMap().keySet();
		INotifierDescriptor descriptor = NotifierDescriptorFactory.createNotifierDescriptor();
		for (String notificationId : notificationIds) {
			INotifier notifier = descriptor.getNotifier(notificationId);
			if (NotificationUtil.checkNotificator(notifier)) {
				NotifierData data = job.getNotifierData(notificationId);
				
				boolean doNotification = shouldSendNotification(data, additionalProps, passed, runFrom);
				if (!doNotification) {
					continue;
				}
				
				// The log file is null when logs are excluded or zipping failed; the notification
				// is still built and sent.
				File logFile = getLogZipFile(passed, data, job, new ChangeLogZipFileService());
				INotificationInfo info = infoFactory.createNotificationInfo(data.getReportType(), ddlOutputFile, logFile);
				
				doSendNotification(asyncMode, jobType, notifier, info, job, notificationId,  additionalProps, passed);
				
			}
		}
	}
	
	/**
	 * An IOException from the zip service is logged and swallowed, so a missing log never stops a
	 * notification. The zip is named from the escaped job name plus "_logs" and looked up by the
	 * job's run date.
	 */
	protected File getLogZipFile(boolean passed, NotifierData data, ChangeJob job, IChangeLogZipFileService logService){
		File logFile = null;
		
		if(doIncludeLogs(passed, data)){
			try {
				logFile = logService.getZipLogFile(job.getRunDate(), CommonUtils.escapeString(job.getName()) + "_logs");
			} catch (IOException e) {
				logger.error(e.getLocalizedMessage(), e);
			}
		}
		return logFile;
	}
	
	/**
	 * Logs are always included for a failed run. For a passed run they are included only if the
	 * notifier data asks for them: passed=true with includeLogs=false gives false, while
	 * passed=false with includeLogs=false gives true.
	 */
	protected boolean doIncludeLogs(boolean passed, NotifierData data){
		if (passed && !data.isIncludeLogs()) {
			return false;
		}
		return true;
	}



	protected void doSendNotification(boolean asyncMode, String jobType,
			INotifier notifier, INotificationInfo info, ChangeJob job, String notificationId, Map<String,String> additionalProps, boolean passed) {

		// In both branches the info's files are disposed only after sending; in async mode that
		// happens inside the scheduled job's run.
		if (asyncMode) {
			SendChangeNotificationJob notificationJob = new SendChangeNotificationJob(
				MessageFormat.format(Messages.ChangeJobNotificationService_SendingNotifications, notifier.getName()),
				jobType,
				notifier,
				job,
				notificationId,
				additionalProps,
				info);
					
			notificationJob.schedule();
		} else {
			notifier.sendNotification(job.getNotifierData(notificationId), getChangeJobMetadata(job, jobType, additionalProps), info);
			disposeNotificationInfo(info);
		}
	
	}
	
	/**
	 * additionalProperties are copied last, so any key that equals a standard tag replaces the
	 * job-derived value.
	 */
	private Map<String, String> getChangeJobMetadata(ChangeJob job, String jobType, Map<String,String> additionalProperties) {
		Map<String, String> metadata = new HashMap<String, String>();

		metadata.put(NotificationPropertyEnum.JOB_NAME.getTag(), job.getName());
		metadata.put(NotificationPropertyEnum.JOB_SOURCES.getTag(), job.getSourceItem().getName());
		metadata.put(NotificationPropertyEnum.JOB_TARGETS.getTag(), getItemsNames(job.getTargetItems()));
		metadata.put(NotificationPropertyEnum.JOB_NOTES.getTag(), job.getDescription());
		metadata.put(NotificationPropertyEnum.JOB_TYPE.getTag(), jobType);
		metadata.put(NotificationPropertyEnum.JOB_HOST.getTag(), CommonUtils.getLocalHostName());
				
		
		metadata.putAll(additionalProperties);

		return metadata;
	}
	
	/**
	 * Joins names with bare commas: items A, B, C give "A,B,C", a single item gives "A", an empty
	 * list gives "".
	 */
	private String getItemsNames(EList<ChangeJobItem<?>> items){
		String comma = ",";
		String names = "";
		
		if (items.size() > 0) {
			for (Integer i = 0 ; i < items.size() -1 ; i++) {
				names += items.get(i).getName() + comma;
			}
			names += items.get(items.size()-1).getName();
			return names;
		}
		
		return names;
	}
	/**
	 * Files are only marked with deleteOnExit, so they stay on disk until the JVM exits.
	 */
	private void disposeNotificationInfo(INotificationInfo info) {
		if (info.getLog() != null) {
			info.getLog().deleteOnExit();
		}
		if (info.getScript() != null) {
			info.getScript().deleteOnExit();
		}
	}
	
	/**
	 * Non-static inner job, so its run reuses the outer service's metadata building and disposal.
	 */
	private class SendChangeNotificationJob extends Job {

		private INotifier notifier = null;
		private ChangeJob job = null;
		private String notificationId = null;
		private String jobType = null;
		private Map<String,String> additionalProperties = null;
		private INotificationInfo notificationInfo;
		
		public SendChangeNotificationJob(String name, String jobType, INotifier notifier, ChangeJob job, String notificationId, Map<String,String> additionalProperties, INotificationInfo reportGenerator) {
			super(name);		
			this.notifier= notifier;
			this.job= job;
			this.jobType = jobType;
			this.notificationId =  notificationId;
			this.additionalProperties = additionalProperties;
			notificationInfo = reportGenerator;
		}

		@Override
		protected IStatus run(IProgressMonitor monitor) {
			// Notifier data and metadata are read when the job runs, not when it is scheduled, so
			// they reflect the job's state at that moment. OK status is returned whenever
			// sendNotification returns normally.
			notifier.sendNotification(job.getNotifierData(notificationId), getChangeJobMetadata(job, jobType, additionalProperties), notificationInfo);
			disposeNotificationInfo(notificationInfo);
			return Status.OK_STATUS;
		}

	}
}
