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

	/**
	 * @return the file dialog's filter names for files of this format, e.g. "PDF (*.pdf)"
	 */
	public String[] getFilterNames() {
		return new String[] { name + " (*." + name.toLowerCase() + ")" }; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @return the file dialog's filter extensions for files of this format, e.g. "*.pdf"
	 */
	public String[] getFilterExtensions() {
		return new String[] { "*." + name.toLowerCase() }; //$NON-NLS-1$
	}
}
