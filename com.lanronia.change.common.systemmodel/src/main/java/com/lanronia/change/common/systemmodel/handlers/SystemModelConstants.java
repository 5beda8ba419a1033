package com.lanronia.change.common.systemmodel.handlers;

/**
 * The System Model Action constants.
 *
 */
public final class SystemModelConstants {
    /**
     * The rename handler extension point
     */
	public static final String EXT_RENAME_HANDLER = "com.lanronia.change.common.systemmodel.renameHandler"; //$NON-NLS-1$
	
	/**
	 * The attribute name for a element class
	 */
	public static final String ATTR_CLASS = "class"; //$NON-NLS-1$

}
