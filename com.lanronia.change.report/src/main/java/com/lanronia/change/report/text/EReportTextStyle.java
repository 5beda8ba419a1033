package com.lanronia.change.report.text;

import java.awt.Font;
import java.awt.FontMetrics;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.JPanel;

/**
 * Each style fixes boldness, underline and point size. The font itself always comes from the
 * current preference.
 */
public enum EReportTextStyle {
	
	HEADER (true, false, 12),
	SUBHEADER (true, false, 10),
	SECTION_HEADER (true, false, 10),
	TEXT (false, false, 10),
	LINK (false, true, 10),
	SQLTEXT (false, false, 10),
	
	LABEL (true, false, 10),
	TABLE_HEADER (true, false, 10),
	
	FOOTER (false, false, 9);

	
	private boolean isBold;
	private boolean isUnderline;
	private int fontSize;
	/**
	 * Holds the line height per style. The first value computed for a style is kept for the life
	 * of the class.
	 */
	private static Map<EReportTextStyle, Integer> textStyleHeightMap = new Hashtable<EReportTextStyle, Integer>();
	/**
	 * This panel is used only to obtain FontMetrics and is never shown.
	 */
	private final static JPanel PANEL = new JPanel();

	private EReportTextStyle(boolean isBold, boolean isUnderline, int fontSize) {
		this.isBold = isBold;
		this.isUnderline = isUnderline;
		this.fontSize = fontSize;
	}
	
    /**
     * @return the isBold
     */
    public final boolean isBold() {
        return isBold;
    }

    /**
     * @return the isUnderline
     */
    public final boolean isUnderline() {
        return isUnderline;
    }

    /**
     * @return the fontName
     */
    public final String getFontName() {
        // This returns the selected font file path, not a family name.
        return FontUtils.getInstance().getSelectedFontInfo().getFontPath();
    }
    
    /**
     * @return the fontSize
     */
    public final int getFontSize() {
        return fontSize;
    }
    

    /**
     *  Gets the height of the font used in the text style.
     *  @return the height.
     */
    public int getHeight() {
    	return getHeight(this);
    }

    /**
     *  Gets the height of the font used in the text style.
     *  @return the height.
     */
    private static int getHeight(EReportTextStyle textStyle) {
    	if (!textStyleHeightMap.containsKey(textStyle)) {
    		FontMetrics fm = getFontMetrics(textStyle);
    		textStyleHeightMap.put(textStyle, Integer.valueOf(fm.getHeight()));
    		
    	} 
    	return textStyleHeightMap.get(textStyle).intValue();
    }
    
    /**
     *  Gets the metrics of the font used in the text style.
     *  @return the font metrics.
     */
    public static FontMetrics getFontMetrics(EReportTextStyle textStyle) {
    	return PANEL.getFontMetrics(getFont(textStyle));
    }
    
    /**
     *  Constructs a java Font object for the text style.
     *  @return the java Font.
     */
    public static Font getFont(EReportTextStyle textStyle) {
    	// Italic is never applied. The font path is passed where AWT expects a font name.
    	return new Font(textStyle.getFontName(), textStyle.isBold() ? Font.BOLD : Font.PLAIN , textStyle.getFontSize());
    }

}
