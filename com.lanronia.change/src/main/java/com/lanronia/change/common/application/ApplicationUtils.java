/*
 * Static helpers: one records one-shot tokens in the plugin's preferences, and two read and write
 * a system property that tells command-line mode from workbench mode.
 */
package com.lanronia.change.common.application;

import com.lanronia.change.CommonPlugin;

import org.eclipse.core.runtime.Preferences;

public final class ApplicationUtils {
    private static final String COMMAND_LINE = "commandLine";
    private static final String WORKBEANCH = "workbeanch";
    private static final String CURRENTMODEKEY = "currentmode";

    private ApplicationUtils() { }

    public static boolean isFirstTimeCalled(String token) {
        String tokenPrefix = "HAS_METHOD_BEEN_CALLED";
        boolean ret = false;
        
        Preferences preferenceStore = CommonPlugin.getDefault().getPluginPreferences();
        // The boolean preference under the prefixed key reads false until set, so the first call
        // sees false, stores true and returns true; later calls return false while the stored
        // value persists.
        token = tokenPrefix + token;
        if (!preferenceStore.getBoolean(token)) {
            preferenceStore.setValue(token, true);
            ret = true;
        } else {
            ret = false;
        }
        
        return ret;
    }
    
	public static boolean isCommandlineApplication() {
		boolean ret = false;
				
		// An unset property counts as workbench mode, as does any value other than the
		// command-line one.
		if (System.getProperty(CURRENTMODEKEY) != null) {
			if (System.getProperty(CURRENTMODEKEY).equals(COMMAND_LINE)) {
				ret = true;
			}
		}
		
		return ret;
	}
    
	public static void setCommandlineApplication(boolean isCommandlineApplication)
	{
		if (isCommandlineApplication == true)
		{
			System.setProperty(CURRENTMODEKEY, COMMAND_LINE);
		}
		else
		{
			System.setProperty(CURRENTMODEKEY, WORKBEANCH);
		}
	}
}
