/*
 * Holds the localized text for the export wizard pages. When the class loads, the static block
 * fills each public String field from the properties bundle whose base name is BUNDLE_NAME,
 * matching fields to keys by name.
 */
package com.lanronia.change.schema.archive.editor.export;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.schema.archive.editor.export.messages"; //$NON-NLS-1$

	public static String SchemaArchiveTreeViewer_ViewReportWizardDescription;

	public static String SchemaArchiveViewReportWizardPage_ViewReport;

	public static String SchemaArchiveViewReportWizardPage_WizardDescription;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
		// do nothing
	}

}
