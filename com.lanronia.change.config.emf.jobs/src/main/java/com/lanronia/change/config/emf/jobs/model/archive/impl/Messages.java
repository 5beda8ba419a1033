/*
 * Localized message strings: the static block has NLS fill each public static String field from
 * the bundle entry of the same name, and ConfigurationArchiveJobVersionImpl.toString binds the
 * version number into one.
 */
package com.lanronia.change.config.emf.jobs.model.archive.impl;

import org.eclipse.osgi.util.NLS;

public class Messages
		extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.config.emf.jobs.model.archive.impl.messages"; //$NON-NLS-1$

	public static String ChangeJobArchiveItemImpl_ArchiveJobVersionPattern;

	public static String ChangeJobArchiveItemImpl_UnknownVersionLabel;

	public static String ConfigurationArchiveJobVersionImpl_Version;
	static {
		NLS.initializeMessages(Messages.BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
