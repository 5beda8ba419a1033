/* Stand-in for the maker's framework library (com.lanronia.talon): the texts of its actions on
 * database objects. */
package com.lanronia.talon.ui.actions.thunderbolt.generic;

public final class ETMessages {

	/** The name of the job extracting the DDL of an object. */
	public static final String ETExtractAction_0 = "Extracting DDL"; //$NON-NLS-1$

	private ETMessages() {
	}
}
