package com.lanronia.change.export;

/**
 * The formats a result can be exported to. The name is the display text of the format and, in
 * lower case, the suffix of the files written in it.
 */
public enum OutputType {
	CSV("CSV"), //$NON-NLS-1$
	PDF("PDF"), //$NON-NLS-1$
	HTML("HTML"), //$NON-NLS-1$
	RTF("RTF"), //$NON-NLS-1$
	XML("XML"); //$NON-NLS-1$

	private final String name;

	private OutputType(String name) {
		this.name = name;
	}

	/**
	 * @return the display name of the format, e.g. "PDF"
	 */
	public String getName() {
		return name;
	}
}
