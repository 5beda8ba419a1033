package com.lanronia.change.notifications.email.impl;

import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.change.notifications.api.AbstractNotifier;
import com.lanronia.change.notifications.api.INotificationInfo;
import com.lanronia.change.notifications.api.INotifierData;
import com.lanronia.change.notifications.api.NotificationPropertyEnum;
import com.lanronia.change.notifications.email.Activator;
import com.lanronia.change.notifications.email.Messages;
import com.lanronia.change.notifications.email.api.IEmailSetting;
import com.lanronia.change.notifications.email.api.IEmailTemplate;
import com.lanronia.change.notifications.email.manager.EmailSettingManager;
import com.lanronia.change.notifications.email.manager.EmailTemplateManager;
import com.lanronia.change.notifications.email.utils.EmailMessageUtil;
import com.lanronia.change.notifications.email.utils.EncryptingService;
import com.lanronia.change.notifications.util.FormatUtil;
import com.lanronia.change.util.CommonUtils;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.MimeMessage;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Performs Java mail activity for notifying based on specified server, user name and password.
 */
public class EMailNotifier extends AbstractNotifier {
	
	private static final Logger LOG = org.apache.log4j.Logger.getLogger(EMailNotifier.class);
	
	protected IPreferenceStore getPreferenceStore() {
		IPreferenceStore ret = Activator.getDefault().getPreferenceStore();
		return ret;
	}
	
	protected IEmailTemplate getTemplate(String emailTemplateId) {
		return EmailTemplateManager.getInstance().getTemplate(emailTemplateId);
	}
	
	/**
	 * Sends a notification email, unless licensing doesn't permit email notification
	 */
	public void sendNotification(INotifierData notifierData, Map<String,String> jobMetaData, INotificationInfo info) {
		
		// Notifier data as a map
		Map<String,String> notifierDataMap = notifierData!=null?notifierData.getNotificationProperties():null;

		// Licensing check
		if (! EditionManager.isAllowed(EFeature.EMAIL_NOTIFICATION)) {
			return; // exit
		}

		// Retrieve preferences
		IPreferenceStore ps = getPreferenceStore();
		String hostName = ps.getString("host.name");
		String hostPort = ps.getString("host.port");
		String fromAddress = ps.getString("address.from");
		String userName = ps.getString("username");
		// The password is stored encrypted in the preference store and decrypted only here, just
		// before sending.
		String password = EncryptingService.decrypt(ps.getString("password"));
		String webServerDirectory = ps.getString("web.server.dir");

		// Job name
		String jobName = jobMetaData.get( NotificationPropertyEnum.JOB_NAME.getTag() );

		// User preferences
		String toAddress = notifierDataMap.get("address.to");
		// Falls back to the default template for an unknown id. The template can still be null,
		// which errorFound then logs as missing.
		IEmailTemplate template = getTemplate(notifierDataMap.get("template.id"));
		if (template == null) {
			template = EmailTemplateManager.getInstance().getDefaultTemplate();
		}

		// Data only available at run time
		String messageSubject = null;
		String messageBody = null;

		// Rewrites the elapsed-time entry in the caller's map into formatted text before the
		// templates read it.
		for (String s : jobMetaData.keySet()) {
			if ( NotificationPropertyEnum.ELAPSED_TIME.getTag().equals(s) ) {
				String elapsedTImeAsString = jobMetaData.get(s);
				jobMetaData.put( s , FormatUtil.formatMilliseconds( elapsedTImeAsString ) );
			}
		}
		
		// Every check runs even after one fails, so all missing values are logged together. The
		// web server directory is checked only when publishing.
		if (errorFound(hostName, fromAddress, toAddress, template, notifierData.isPublishReports(), webServerDirectory)) {
			return; //exit
		}

		//Get report if it is to be attached or published.
		File report = null;
		if ( notifierData.isAttachReports() || notifierData.isPublishReports() ) {
			report = info.getReport();
		}

		if ( notifierData.isPublishReports() ) {
			publishReport(info, webServerDirectory, jobName);
		}
		
		// available only if we have a template to use
		if (template != null) {
			messageSubject = template.getSubject(jobMetaData);
			messageBody = template.getBody(jobMetaData);

			if (report != null && notifierData.isPublishReports()){
				String reportName = report.getName();
				// For zipped reports, the link name is the job name followed by
				// CommonUtils.getZipEntry for the archive. This matches the folder named after the
				// job that publishReport unzips into.
				if (info.isReportZipped() && jobName != null) {
					reportName = jobName + CommonUtils.getZipEntry(report.getAbsolutePath());
				}
				StringBuilder linkBuilder = new StringBuilder(messageBody);
				linkBuilder.append(generateReportLink(reportName));
				messageBody = linkBuilder.toString();
			}

			//fix escape characters
			messageBody = messageBody.replaceAll("\\\\r", "\r");
			messageBody = messageBody.replaceAll("\\\\n","\n");
		}

		// Send email
		try {
			// The script is always attached. The report is attached only when attaching is
			// enabled, and the log only when it exists.
			List<File> attachements = new LinkedList<File>();
			if ( notifierData.isAttachReports() ) {
				attachements.add(report);
			}
			attachements.add( info.getScript() ); //add script
			if (info.getLog() != null){
				attachements.add( info.getLog() ); //add log file
			}
			
			// Messaging failures are logged and not passed on to the caller.
			sendEmail(hostName, hostPort, fromAddress, toAddress, userName, password, 
					messageSubject, messageBody, attachements.toArray( new File[0] ) );
		} catch (MessagingException ex) {
			LOG.error( ex.getLocalizedMessage(), ex);
		}
	}
	
	/**
	 * Returns "" when no web URL prefix is set, leaving the body unchanged. Backslashes become
	 * '/', so "sub\r.html" is linked as "sub/r.html". A '/' is added only if the prefix lacks one.
	 */
	private String generateReportLink(String reportName){
		String link = "";
		IPreferenceStore ps = getPreferenceStore();
		String webURLPrefix = ps.getString("web.url");
		if (!StringUtils.isBlank(webURLPrefix)){
			//always convert OS specific paths to url format
			reportName = reportName.replaceAll("\\\\", "/"); 
			StringBuilder builder = new StringBuilder (
					"\r\n\r\n" + Messages.EMailNotifier_LinkReports);
			String separator = "";
			if(!webURLPrefix.endsWith("/")){
				separator ="/";
			}
			builder.append(webURLPrefix).append(separator).append(reportName).append(".");
			link = builder.toString();
		}
		return link;
	}
	
	
	/**
	 * Validity check for string parameters
	 * In case of error, write log and return true
	 * @param value Value of the parameter
	 * @param nameToDisplay Name of the parameter
	 * @return
	 */
	private boolean isInvalid(String value, String nameToDisplay){
		String error = Messages.EMailNotifier_IsRequiredMessage;
		if (value == null || value.length() == 0) {
			LOG.error( Messages.bind(error, nameToDisplay ));
			return true;			
		}
		return false;
	}
	
	/**
	 * Validity check for templates
	 * In case of error, write log and return true
	 * @param value Value of the parameter
	 * @param nameToDisplay Name of the parameter
	 * @return
	 */
	private boolean isInvalid(IEmailTemplate value, String nameToDisplay){
		String error = Messages.EMailNotifier_IsRequiredMessage;
		if (value == null) {
			LOG.error( Messages.bind(error, nameToDisplay ));
			return true;			
		}
		return false;
	}
	
	/**
	 * A null path is logged as required. Otherwise the path must name an existing directory, and
	 * its absence is logged with a different message.
	 */
	private boolean isInvalidDirectory(String value, String nameToDisplay){
		if (value == null) {
			LOG.error( Messages.bind(Messages.EMailNotifier_IsRequiredMessage, nameToDisplay ));
			return true;			
		}			
		File dir = new File (value);
		if (!dir.isDirectory()){
			LOG.error( Messages.bind(Messages.EMailNotifier_CannotBeFound, nameToDisplay ));
			return true;	
		}
		return false;
	}
	
	
	/**
	 * Checks the validity of the common parameters.
	 * Writes related errors to the log.
	 *  
	 * @param hostName
	 * @param fromAddress
	 * @param toAddress
	 * @param template
	 * @param isPublish
	 * @param webServerDirectory
	 * @return
	 */
	private boolean errorFound(String hostName, String fromAddress,
			String toAddress, IEmailTemplate template, boolean isPublish,
			String webServerDirectory) {
		boolean errorFound = false;

		// Uses |= rather than || so later checks still run and log their own errors.
		errorFound |= isInvalid(hostName,Messages.EMailNotifier_HostName);
		errorFound |= isInvalid(fromAddress, Messages.EMailNotifier_FromAddress);
		errorFound |= isInvalid(toAddress, Messages.EMailNotifier_ToAddress);
		errorFound |= isInvalid(template, Messages.EMailNotifier_NotifierRequired);
		errorFound |= isPublish && 
				isInvalidDirectory(webServerDirectory, 
						Messages.EMailNotifier_WebServerReportDirectory);

		return errorFound;
	}
	
	
	protected void sendEmail(String hostName, String hostPort, String fromAddress, String toAddress, String userName,
			String password, String messageSubject, String messageBody, File... attachments)
			throws MessagingException {

		// Authenticates only when both user name and password contain non-blank text.
		// mail.smtp.auth and the authenticator below both follow this flag.
		boolean doAuth = (password != null) && (password.trim().length() > 0) && (userName != null)
				&& (userName.trim().length() > 0);

		// properties passed to mail server
		Properties props = new Properties();
		props.put("mail.smtp.host", hostName); //$NON-NLS-1$
		props.put("mail.smtp.auth", Boolean.toString(doAuth)); //$NON-NLS-1$
		props.put("mail.debug", "false"); //$NON-NLS-1$ //$NON-NLS-2$

		// override default port
		if (hostPort != null && hostPort.length() > 0) {
			props.put("mail.smtp.port", hostPort); //$NON-NLS-1$
			// The socket factory gets the same port, so a factory enabled through user settings
			// connects to the configured port.
			props.put("mail.smtp.socketFactory.port", hostPort); //$NON-NLS-1$
		}
		
		//Set user defined properties from Settings Tab
		for (IEmailSetting s: EmailSettingManager.getInstance().getSettings()){
			// Enabled user settings are applied after the built-in properties, so they can
			// override host, port or auth.
			if (s.isEnabled()){
				props.put(s.getName(), s.getValue());
			}
		}

		// create mail session
		SMTPAuthenticator authenticator = null;
		if (doAuth) {
			authenticator = new SMTPAuthenticator(userName, password);
		}
		// The authenticator is null when no credentials are given.
		Session session = Session.getInstance(props, authenticator);
		session.setDebug(false); // use true for debugging
		Message msg = new MimeMessage(session);
		EmailMessageUtil.populateMessage(msg, fromAddress, toAddress, messageSubject, messageBody, attachments);
		Transport.send(msg);
	}
	
	
	/*
	 * Helper class for providing authentication data if required by the mail server
	 */
	private class SMTPAuthenticator extends Authenticator {

		private String userName;
		private String password;
		
		public SMTPAuthenticator(String userName, String password) {
			this.userName = userName;
			this.password = password;
		}
		
		@Override
		protected PasswordAuthentication getPasswordAuthentication() {
			return new PasswordAuthentication( userName,password );
		}
	}

	public boolean isReportSupported() {
		return true;
	}
	

	private void publishReport(INotificationInfo info, String webServerDirectory, String jobName) {

		File reportFile = info.getReport();
		// Nothing is published when the notification has no report.
		if (reportFile != null) {

			if (info.isReportZipped()) {
				// A zipped report is unzipped into a folder named after the job under the web
				// server directory. Any other report is copied directly under that directory.
				String toPath = formatPathFragments(webServerDirectory, jobName);
				File toDirectory = new File(toPath);
				if (!toDirectory.isDirectory()) {
					toDirectory.mkdir();
				}
				CommonUtils.unzipFile(reportFile.getAbsolutePath(), toPath);
			} else {
				String toPath = formatPathFragments(webServerDirectory, reportFile.getName());
				CommonUtils.copyFile(reportFile, new File(toPath));
			}
		}
	}

	/**
	 * Skips null fragments and puts File.separator between fragments where the text so far does
	 * not already end with it. On Unix, ("a", "b") gives "a/b".
	 */
	private String formatPathFragments(String... pathFragments) {
		StringBuffer buffer = new StringBuffer();
		for (String pathFragment : pathFragments) {
			if (pathFragment != null) {
				if (buffer.length() > 0 && !buffer.toString().endsWith(File.separator)) {
					buffer.append(File.separator);
				}
				buffer.append(pathFragment);
			}
		}
		return buffer.toString();
	}
}
