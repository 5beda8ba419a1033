/*
 * Registers default values in the plugin's preference store for report page layout, logo, accent
 * color and font, and for the include options and object limit that reports read. setDefault only
 * supplies fallbacks, so values the user has stored still take precedence.
 */
package com.lanronia.change.report.preferences.util;

import com.lanronia.change.report.Activator;
import com.lanronia.change.report.paper.PaperSize;
import com.lanronia.change.report.paper.Unit;
import com.lanronia.change.report.text.FontInfo;
import com.lanronia.change.report.text.FontUtils;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Class used to initialize default preference values.
 */
public class PreferencesInitializer extends AbstractPreferenceInitializer 
{

	public void initializeDefaultPreferences() {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		
		// 0 is read back as portrait; 1 would mean landscape, and any other number is also treated
		// as portrait.
		store.setDefault("reportsPaperOrientation", 0);
		
		// An empty path makes logo lookups fall back to images bundled with the plugin.
		store.setDefault("reportsImageLogoPath", "");
		
		store.setDefault("reportsAccentColor", PreferencesUtil.REPORTS_ACCENT_COLOR);
		
		// Four comma-separated integers in the order left, top, right, bottom.
		store.setDefault("reportsPaperMargins", "72,72,72,72");
		
		store.setDefault("reportsPaperUnit", Unit.INCHES.getLiteral());
		
		store.setDefault("reportsPaperSize", PaperSize.A4.getLiteral());

		// The first call creates the FontUtils singleton, which may copy the bundled font into the
		// workspace.
		FontInfo defaultFontInfo = FontUtils.getInstance().getDefaultFontInfo();
		store.setDefault("reportsFont", defaultFontInfo.getFontPath());
		store.setDefault("reportsFontEncoding", defaultFontInfo.getFontEncoding());
		
		store.setDefault("include.sync.ddl", true);
		
		store.setDefault("include.matching.schema.objects", true);
		
		store.setDefault("number.of.objects.for.report", 1000);
		
		store.setDefault("include.matching.data.fields.database.level", true);

		store.setDefault("include.matching.data.fields.table.level", true);
		
		store.setDefault("include.detail.data.reports.in.notifier", true);
		
		store.setDefault("include.matching.configuration.parameters", true);
		
	}

}
