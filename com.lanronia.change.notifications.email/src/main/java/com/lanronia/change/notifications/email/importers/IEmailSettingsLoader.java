/*
 * Supplies mail-server, account and alert-address settings for EMailSettingsImporter to copy into
 * the preference store.
 */
package com.lanronia.change.notifications.email.importers;

public interface IEmailSettingsLoader {
	
	public String getUserName();
	public String getUserAddress();
	public Integer getPort();
	public String getEmailServer();
	public String getLogin();
	public String getPassword();
	public String getAlertEmail();
	
}
