package com.lanronia.change.util;

import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.options.OptionSet;
import com.lanronia.dbobject.facilities.migration.DDLExtraction;
import com.lanronia.dbobject.facilities.migration.FactoryDDLExtraction;

/**
 * A utility class for creating {@link DDLExtraction} instances with default
 * option settings.
 *
 */
public final class ExtractDDLUtils {

	/**
	 * Utilities are not instantiable by default
	 */
	private ExtractDDLUtils() {
		super();
	}

	/**
	 * Create a {@link DDLExtraction} instance for a specified
	 * {@link ServerIdentifier}.
	 *
	 * @param serverId
	 *            the server identifier for the server from which DDL is exracted
	 * @return the DDLExtraction
	 */
	public static DDLExtraction getDefaultExtractionFor(final ServerIdentifier serverId) {
		// The defaults below are set on the extraction's own option set, so callers receive them
		// already applied and may change them afterwards.
		final DDLExtraction theExtraction = FactoryDDLExtraction.create(serverId);
		final OptionSet theOptionSet = theExtraction.getOptionSet();
		theOptionSet.setOption("ScriptObjectPrivileges", Boolean.TRUE); //$NON-NLS-1$
		theOptionSet.setOption("ScriptSystemPrivileges", Boolean.TRUE); //$NON-NLS-1$
		// Drop and use statements are left out of the script, while object privileges, system
		// privileges and system DDL are included.
		theOptionSet.setOption("ScriptDrop", Boolean.FALSE); //$NON-NLS-1$
		theOptionSet.setOption("ScriptUse", Boolean.FALSE); //$NON-NLS-1$
		theOptionSet.setOption("LoginUserRole", Boolean.FALSE); //$NON-NLS-1$
		theOptionSet.setOption("ScriptSystemDDL", Boolean.TRUE); //$NON-NLS-1$
		return theExtraction;
	}

}
