package com.lanronia.change.data.mapping.validation.impl;

import com.lanronia.change.data.result.Activator;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Keeps the severity chosen for a sub-validator in the preferences, under the sub-validator's
 * identifier. Without the plug-in (outside the platform) the severities are kept for the session.
 */
public class PreferenceSeverityManager implements ISeverityManager {

	private static final Map<String, SeverityLevel> DEFAULTS = new HashMap<String, SeverityLevel>();
	private static final Map<String, SeverityLevel> SESSION = new HashMap<String, SeverityLevel>();

	private final String identifier;

	/**
	 * @param identifier the unique identifier of the sub-validator
	 */
	public PreferenceSeverityManager(String identifier) {
		this.identifier = identifier;
	}

	/**
	 * Makes the severity the default of the sub-validator of that identifier.
	 */
	static synchronized void setDefault(String identifier, SeverityLevel severity) {
		DEFAULTS.put(identifier, severity);
		IPreferenceStore store = getStore();
		if (store != null) {
			store.setDefault(identifier, severity.name());
		}
	}

	/**
	 * @return the chosen severity, the default when none was chosen
	 */
	@Override
	public SeverityLevel getSeverity() {
		IPreferenceStore store = getStore();
		SeverityLevel severity;
		synchronized (PreferenceSeverityManager.class) {
			severity = store != null ? SeverityLevel.getSeverity(store.getString(identifier)) : SESSION.get(identifier);
			if (severity == null) {
				severity = DEFAULTS.get(identifier);
			}
		}
		return severity == null ? SeverityLevel.ERROR : severity;
	}

	@Override
	public void setSeverity(SeverityLevel severity) {
		IPreferenceStore store = getStore();
		synchronized (PreferenceSeverityManager.class) {
			if (store != null) {
				store.setValue(identifier, severity.name());
			} else {
				SESSION.put(identifier, severity);
			}
		}
	}

	private static IPreferenceStore getStore() {
		return Activator.getDefault() == null ? null : Activator.getDefault().getPreferenceStore();
	}
}
