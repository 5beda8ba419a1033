package com.lanronia.change.notifications.email.importers;

import com.lanronia.change.notifications.email.Activator;
import com.lanronia.change.notifications.email.impl.EmailContact;
import com.lanronia.change.notifications.email.manager.EmailContactManager;

import org.eclipse.jface.preference.IPreferenceStore;

public class EMailSettingsImporter {

	private IEmailSettingsLoader source;
	private IPreferenceStore preferenceStore;

	private static final String SETTINGS_IMPORTED = "SETTINGS_IMPORTED"; //$NON-NLS-1$
	private static final String IMPORTED = "IMPORTED"; //$NON-NLS-1$
	
	
	public EMailSettingsImporter(IEmailSettingsLoader source){
		this.source = source;
		this.preferenceStore = Activator.getDefault().getPreferenceStore();
	}

	/**
	 * Import is offered only on Windows, and only while the SETTINGS_IMPORTED key is empty. Once
	 * importSettings has run, it is never offered again.
	 */
	public boolean shouldImport() {
		String osname = System.getProperty("os.name"); //$NON-NLS-1$
		if (!osname.toLowerCase().contains("windows")) {  //$NON-NLS-1$
			return false;
		}
		
		if(preferenceStore.getString(SETTINGS_IMPORTED).length() == 0){
			return true;
		}
		return false;
	}
	
	public void importSettings() {
		// The marker is set before the source is read, so shouldImport returns false from here on
		// even if a later step throws.
		preferenceStore.setValue(SETTINGS_IMPORTED, IMPORTED);
		preferenceStore.setValue("host.name", this.source.getEmailServer()); //$NON-NLS-1$
		Integer port = this.source.getPort();
		preferenceStore.setValue("host.port", (port == null ? "" : port + "")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		preferenceStore.setValue("address.from", this.source.getUserAddress()); //$NON-NLS-1$
		preferenceStore.setValue("username", this.source.getLogin()); //$NON-NLS-1$
		
		// Each ";"-separated entry is trimmed and, if not empty, becomes a contact whose address and alias are
		// the same. "a; b" gives "a" and "b". An empty value yields no contact.
		String[] addressList = this.source.getAlertEmail().split(";"); //$NON-NLS-1$		
		preferenceStore.setValue("address.to", this.source.getAlertEmail()); //$NON-NLS-1$

		for (String currentAddress : addressList) {
			if (currentAddress.trim().length() > 0) {
				EmailContactManager.getInstance().addContacts(new EmailContact(currentAddress.trim(), currentAddress.trim()));
			}
		}
		Activator.getDefault().savePluginPreferences();
	}

}
