/*
 * Keeps the two system tray options, showing the tray icon and using the tray when minimized,
 * keyed by id, and syncs them with a JFace preference store. The single instance loads stored
 * values from the plugin preference store when it is first requested. saveOptions writes every
 * value back and then notifies the registered listeners, and storeDefaults registers each option's
 * default value.
 */
package com.lanronia.change.common.ui.systemtray.options;

import com.lanronia.change.common.ui.systemtray.Activator;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.preference.IPreferenceStore;

public final class SystemTrayOptionsManager {

	private static SystemTrayOptionsManager instance;

	private Set<String> optionsIds;
	private Hashtable<String, STOption> options;
	private List<ISystemTrayListener> listeners;

	public static final String SHOW_SYS_TRAY = "SHOW_SYS_TRAY"; //$NON-NLS-1$
	public static final String MIN_SYS_TRAY = "MIN_SYS_TRAY"; //$NON-NLS-1$
	
	/**
	 * Creates the instance lazily on the first call. The constructor reads the plugin preference
	 * store, so Activator.getDefault() must already return the plugin by then.
	 */
	public static SystemTrayOptionsManager getInstance() {
		if (instance == null)
			instance = new SystemTrayOptionsManager();
		return instance;
	}

	private SystemTrayOptionsManager() {
		options = new Hashtable<String, STOption>();
		// The option fields are assigned by their initializers before this constructor body runs,
		// so they are non-null here even though they are declared at the end of the class.
		options.put(showSysTray.getId(), showSysTray);
		options.put(showWhenMin.getId(), showWhenMin);
		
		// This is a live view of the table's keys, not a copy.
		optionsIds = options.keySet();
		
		// Set values from an existing store
		IPreferenceStore pstore = Activator.getDefault().getPreferenceStore();
		loadOptions(pstore);

		listeners = new ArrayList<ISystemTrayListener>();
	}

	/**
	 * Add system tray listener
	 * @param listener the listener
	 */
	public void addSystemTrayListener(ISystemTrayListener listener) {
		// Duplicates are ignored, so a listener registered twice is still notified once per save.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}
	
	/**
	 * Dispatch options save event
	 */
	private void dispatchOptionsSave() {
		for (ISystemTrayListener listener : listeners) {
			listener.optionsChanged();
		}
	}

	/**
	 * Remove system tray listener
	 * @param listener the listener
	 */
	public void removeSystemTrayListener(ISystemTrayListener listener) {
		listeners.remove(listener);
	}

	public Set<String> getOptionsIds() {
		return optionsIds;
	}

	public STOption getOption(String id) {
		return options.get(id);
	}

	public void storeDefaults(IPreferenceStore store) {
		for (STOption option : options.values()) {
			store.setDefault(option.getId(), option.getDefaultValue());
		}
	}

	public void saveOptions(IPreferenceStore store) {
		for (STOption option : options.values()) {
			store.setValue(option.getId(), option.getValue());
		}

		dispatchOptionsSave();
	}

	public void loadOptions(IPreferenceStore store) {
		for (STOption option : options.values()) {
			Boolean value = store.getBoolean(option.getId());
			if (value != null)
				option.setValue(value);
		}
	}

	private STOption showSysTray = new STOption(SHOW_SYS_TRAY,
			Messages.SystemTrayOptionsManager_ShowTrayOptionName, 
			Messages.SystemTrayOptionsManager_ShowTrayOptionDescription, true, true);
    private STOption showWhenMin = new STOption(MIN_SYS_TRAY,
            Messages.SystemTrayOptionsManager_MinimizeTrayOptionName, 
            Messages.SystemTrayOptionsManager_MinimizeTrayOptionDescription, true, false);
}
