package com.lanronia.change.common.editor.page;

/**
 * Enumeration of UI elements on Change Job page.
 *
 */
enum ChangeJobPageUIElements {

	/** Change job name */
	EDITOR_NAME_TEXT("overviewpage.text.name") //$NON-NLS-1$
	,
	/** Run button */
	RUN_JOB("overviewpage.button.runjob") //$NON-NLS-1$
	,
	/** Stop button */
	STOP_JOB("overviewpage.button.canceljob") //$NON-NLS-1$
	;
	
	/** The name of the UI element */
	private String name;
	
	/**
	 * The names are fixed identifiers, not display text. That is why they are marked
	 * non-translatable.
	 */
	private ChangeJobPageUIElements(String aName) {
		name = aName;
	}
	
	/**
	 * @return the name of the UI element
	 */
	String getName() {
		return name;
	}
}
