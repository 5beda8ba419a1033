/*
 * Pairs a font file path with its PDF encoding; both are set once in the constructor and only read
 * afterwards.
 */
package com.lanronia.change.report.text;

public class FontInfo {
    
    private String fontPath;
    /**
     * Only applied to PDF styles when it is not null and not empty.
     */
    private String fontEncoding;
    
    public FontInfo(String fontPath, String fontEncoding) {
        super();
        this.fontPath = fontPath;
        this.fontEncoding = fontEncoding;
    }
    
    /**
     * @return the fontEncoding
     */
    public String getFontEncoding() {
        return fontEncoding;
    }
    
    /**
     * @return the fontPath
     */
    public String getFontPath() {
        return fontPath;
    }

}
