package com.lanronia.change.report.text;

import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRStyle;
import net.sf.jasperreports.engine.design.JRDesignStyle;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.type.ModeEnum;

import org.apache.commons.lang.StringUtils;

/**
 * Lazily created singleton. It holds one JRStyle per EReportTextStyle and rebuilds them when the
 * selected font path or encoding changes.
 */
public final class FontStyleFactory {

	private static FontStyleFactory singleton;
	private Map<EReportTextStyle, JRStyle> map = new HashMap<EReportTextStyle, JRStyle>();
	private FontInfo lastFontInfo;
	
	
	public static synchronized FontStyleFactory getInstance() {
		if (singleton == null) {
			singleton = new FontStyleFactory();
		}
		return singleton;
	}

	private FontStyleFactory() {
		refreshJRStyles();
	}

	private void refreshJRStyles() {
		for (EReportTextStyle style : EReportTextStyle.values()) {
			JRDesignStyle jrStyle = createJrStyle(style);
			map.put(style, jrStyle);
		}
		// Recorded after the rebuild so getStyle compares against the font these styles were built
		// with.
		lastFontInfo = FontUtils.getInstance().getSelectedFontInfo();
	}

	private JRDesignStyle createJrStyle(EReportTextStyle style) {
		JRDesignStyle jrStyle = new JRDesignStyle();
		jrStyle.setName(style.name());
		jrStyle.setFontName(style.getFontName());
		jrStyle.setFontSize(style.getFontSize());
		jrStyle.setBold(style.isBold());
		jrStyle.setItalic(false);
		jrStyle.setUnderline(style.isUnderline());
		FontInfo selectedFont = FontUtils.getInstance().getSelectedFontInfo();
		jrStyle.setPdfFontName(selectedFont.getFontPath());
		String fontEncoding = selectedFont.getFontEncoding(); 
		// The encoding is set only when it is non-empty. Otherwise the JasperReports default
		// applies.
		if (fontEncoding != null && !StringUtils.isEmpty(fontEncoding)) {
			jrStyle.setPdfEncoding(fontEncoding);
		}
		// Embeds the font in generated PDFs so they do not depend on fonts installed on the
		// reader's system.
		jrStyle.setPdfEmbedded(true);		
		// transparent mode
		jrStyle.setMode(ModeEnum.TRANSPARENT);
		return jrStyle;
	}


	/**
	 *  Gets an existing style for the design.  
	 *  @param design the JasperDesign
	 *  @param style the style to find
	 *  @return the JRStyle.
	 *  @throws JRException
	 */
	public JRStyle getStyle(JasperDesign design, EReportTextStyle style) throws JRException {
		
		FontInfo curreFontInfo =  FontUtils.getInstance().getSelectedFontInfo();
		if (!lastFontInfo.getFontPath().equals(curreFontInfo.getFontPath()) ||
				!StringUtils.equals(lastFontInfo.getFontEncoding(), curreFontInfo.getFontEncoding())) {
			refreshJRStyles();
		}
		
		JRStyle jrStyle = map.get(style);
		// The same style object is shared across designs and added to each design only once.
		if (!design.getStylesList().contains(jrStyle)) {
			design.addStyle(jrStyle);
		}
		return jrStyle;
	}
	
	/**
	 *  Creates a new JRDesignStyle with the given style and name  
	 *  @param design the JasperDesign
	 *  @param style the style to reference for defaults.
	 *  @param styleName name of the newStyle.
	 *  @return the created JRStyle.
	 *  @throws JRException
	 */
	public JRStyle createNewStyle(JasperDesign design, EReportTextStyle style, String styleName) 
			throws JRException {
		JRDesignStyle jrStyle = createJrStyle(style);
		jrStyle.setName(styleName);
		
		// If the design already has a style with this name, the new style is returned but not
		// added.
		if (!design.getStylesMap().containsKey(jrStyle.getName())) {
			design.addStyle(jrStyle);
		}
		return jrStyle;
	}

}
