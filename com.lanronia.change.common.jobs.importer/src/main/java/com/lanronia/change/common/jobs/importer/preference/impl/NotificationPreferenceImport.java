package com.lanronia.change.common.jobs.importer.preference.impl;

import com.lanronia.change.common.jobs.importer.model.ApplicationVersion;
import com.lanronia.change.common.jobs.importer.preference.PreferenceType;
import com.lanronia.change.notifications.email.api.IEmailContact;
import com.lanronia.change.notifications.email.api.IEmailSetting;
import com.lanronia.change.notifications.email.api.IEmailTemplate;
import com.lanronia.change.notifications.email.manager.EmailContactManager;
import com.lanronia.change.notifications.email.manager.EmailSettingManager;
import com.lanronia.change.notifications.email.manager.EmailTemplateManager;

import java.io.File;

/**
 * Imports old email notifier preferences from a Change Modeler workspace.
 * 
 * The file the preferences are stored are in different files than just preferences. That means new space needs to be allocated
 * for the email notifier settings files.
 */
public class NotificationPreferenceImport extends DefaultPreferenceImport {
	
	/**
	 * Constructs a new email notifier preference importer.
	 * @param version The version to import data from.
	 */
	public NotificationPreferenceImport(ApplicationVersion version) {
		super(version, PreferenceType.NOTIFICATION);
	}
	
	@Override
	public void performAdditionalImports() {
	  // Contacts, templates and settings are imported in that order, each only if its old file
	  // exists.
	  assert (workspaceDir != null);
		// Importing contacts.
		importEmailContacts();
		
		// Importing templates.
		importEmailTemplates();
    
    // Importing settings
    importEmailSettings();
	}
	
	/**
	 * Imports the email contacts from an old ChangeModeler workspace.
	 */
	private void importEmailContacts() {
		EmailContactManager manager = EmailContactManager.getInstance();
		File settingsDir = getEmailNotifierSettingsDir();
		File oldFile = new File(settingsDir, ".contacts" + File.separatorChar  + "email.con");
		if (oldFile.exists() && oldFile.isFile()) {
			// Every loaded contact is handed to the manager. No duplicate check is made here.
			for (IEmailContact c : manager.loadContacts(oldFile)) {
				manager.addContact(c);
			}
			return;
		}		
	}
	
	/**
	 * Imports the notification templates from an old ChangeModeler workspace.
	 */
	private void importEmailTemplates() {
		EmailTemplateManager manager = EmailTemplateManager.getInstance();
		File settingsDir = getEmailNotifierSettingsDir();
		File oldFile = new File(settingsDir, ".notification" + File.separatorChar  + "email.tmp");
		if (oldFile.exists() && oldFile.isFile()) {
			// Every loaded template is added through the manager. No duplicate check is made here.
			for (IEmailTemplate t : manager.loadTemplates(oldFile)) {
				manager.addTemplate(t);
			}
			return;
		}
	}
  
  /**
   * Resets the email settings to their defaults and imports the email settings from an old ChangeModeler workspace.
   */
  private void importEmailSettings() {
    EmailSettingManager manager = EmailSettingManager.getInstance();
    // Settings are reset before loading, so without an old file the defaults remain. With one, the
    // old settings are added on top of the defaults.
    manager.setDefaultSettings();
    // Unlike contacts and templates, the settings file sits in a ".settings" subfolder.
    File settingsDir = new File(getEmailNotifierSettingsDir(), ".settings");
    File oldFile = new File(settingsDir, "email.set");
    if (oldFile.exists() && oldFile.isFile()) {
      for (IEmailSetting s : manager.loadSettings(oldFile)) {
        manager.addSetting(s);
      }
      return;
    }
  }
	
	/**
	 * Gets the ChangeModeler directory that contains the plugins settings.
	 * @return The settings directory for this plugin.
	 */
	private File getEmailNotifierSettingsDir() {
		// The path is relative to workspaceDir:
		// .metadata/.plugins/com.lanronia.change.notifications.email.
		StringBuilder sb = new StringBuilder();
		sb.append(".metadata");
		sb.append(File.separatorChar);
		sb.append(".plugins");
		sb.append(File.separatorChar);
		sb.append("com.lanronia.change.notifications.email");
		return new File(workspaceDir, sb.toString());
	}
}
