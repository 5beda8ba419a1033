/*
 * Caches one bold variant of each font, keyed by the original font. The first request builds the
 * bold font on the default display, and later requests return the cached instance.
 */
package com.lanronia.change.common.ui;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.widgets.Display;

public final class CommonFontRegistry {

	private CommonFontRegistry() {
		// private constructor
	}
	
	private static Map<Font, Font> boldFonts = new HashMap<Font, Font>();
	
	public static Font getBoldFont(Font initialFont){
		Font boldFont = boldFonts.get(initialFont);
		if(boldFont == null){
			//create the bold font
			FontData[] fontData = initialFont.getFontData();
			// A font with no font data gets nothing built or cached, so the method returns null
			// and tries again on the next call.
			if(fontData.length > 0){
				for(FontData fd:fontData){
					fd.setStyle(SWT.BOLD);
				}
				boldFont = new Font(Display.getDefault(), fontData);
				boldFonts.put(initialFont, boldFont);
			}
		}
		return boldFont;
	}
}
