/*
 * Builds the comment header and a default file name for a generated SQL sync script. The
 * three-argument generateHeader gets a file name from generateFileName, using the same date and
 * target, and passes it to the four-argument overload. That overload emits the header only when
 * the plug-in's include-header preference is true. Otherwise it returns an empty string.
 */
package com.lanronia.change.common.resolution.utils;

import com.lanronia.change.common.resolution.preferences.CommonResolution;
import com.lanronia.change.util.CommonUtils;

import java.text.DateFormat;
import java.util.Date;

public final class ResolutionUtil {

	// Prevent any instantiation
	private ResolutionUtil() {
	}

	public static String generateHeader(Date date, String source, String target) {
		String fileName = generateFileName(date, target);
		return generateHeader(date, source, target, fileName);
	}

	public static String generateHeader(Date date, String source, String target, String fileName) {
		String script = new String();
		// Read the include-header preference for this plug-in.
		boolean isIncludeHeader = CommonResolution.getPreferenceStore().getBoolean("scriptexecution.includeheader"); //$NON-NLS-1$
		if (isIncludeHeader) {
			try {
				DateFormat df = DateFormat.getDateTimeInstance();
				String formattedTime = df.format(date);
				script += "--------------------------------------------------------------------------------\n"; //$NON-NLS-1$
				script += Messages.ResolutionUtil_SyncScriptHeader;
				script += Messages.bind(Messages.ResolutionUtil_SyncScriptFileLabel, fileName);
				script += Messages.bind(Messages.ResolutionUtil_SyncScriptDateLabel, formattedTime);
				script += "-- \n"; //$NON-NLS-1$
				script += Messages.bind(Messages.ResolutionUtil_SyncScriptSourceLabel, source);
				// A null target skips the target line, so the header still works for a script that
				// has no target.
				if (target != null) {
					script += Messages.bind(Messages.ResolutionUtil_SyncScriptTargetLabel, target);
				}
				script += "--------------------------------------------------------------------------------\n"; //$NON-NLS-1$
			} catch (Exception e) {
				// Any failure while formatting or binding is rethrown unchecked, with the original
				// exception kept as its cause.
				throw new RuntimeException(e);
			}
		}
		return script;
	}

	public static String generateFileName(Date date, String target) {
		String fileName = null;

		DateFormat df = DateFormat.getDateTimeInstance();
		String formattedTime = df.format(date);
		fileName = "Sync."+ target + " " + formattedTime + ".sql"; //$NON-NLS-1$
		// The locale's date-time format can add characters that are unsuitable for file names, so
		// the raw name goes through CommonUtils before it is returned.
		fileName = CommonUtils.getValidFileNameWithUnderspace(fileName);
		
		return fileName;
	}

}
