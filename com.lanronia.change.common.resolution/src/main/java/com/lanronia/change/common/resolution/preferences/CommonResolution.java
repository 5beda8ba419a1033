package com.lanronia.change.common.resolution.preferences;

import com.lanronia.change.common.resolution.CommonResolutionPlugin;

import org.eclipse.jface.preference.IPreferenceStore;

/**
 * This class centrally manages the preference store for the
 * com.lanronia.change.common.resolution plug-in. 
 */
public final class CommonResolution {
	
	/**
	 * There should never be an instance of this class.
	 */
        private CommonResolution() {            
        }
	
	/**
	 * Returns the preference store instance for the 
	 * com.lanronia.change.common.resolution plugin.
	 * 
	 * @return the preference store for the com.lanronia.change.common.resolution plugin.
	 */
	public static IPreferenceStore getPreferenceStore() {
		// Goes through the plug-in activator, so it only works once the plug-in is started; the
		// preference page reads the same store.
		return CommonResolutionPlugin.getDefault().getPreferenceStore();
	}

}
