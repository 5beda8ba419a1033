package com.lanronia.change.report.components;

public final class CMReportParameters {
    /** The title of the document */
    public static final String P_TITLE = "TITLE";

    /** The subtitle of the document */
    public static final String P_SUBTITLE = "SUBTITLE";

    /** The logo of the report */
    public static final String P_LOGO = "LOGO";

    /**
     * This is an expression for the built-in PAGE_NUMBER variable, not a parameter name. It is
     * meant to be spliced into expression text.
     */
    public static final String P_PAGE_NUMBER = "$V{PAGE_NUMBER}";
    
	private CMReportParameters() {    	
    }
}
