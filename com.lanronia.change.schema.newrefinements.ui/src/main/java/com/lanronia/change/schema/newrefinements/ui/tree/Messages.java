/*
 * Holds the tree's translated strings, including the pattern for instance node labels, filled from
 * the tree messages bundle when the class loads.
 */
package com.lanronia.change.schema.newrefinements.ui.tree;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.lanronia.change.schema.newrefinements.ui.tree.messages"; //$NON-NLS-1$

	public static String PopulatingTreeNode;

	public static String TreeLabelProvider_InstanceTreeNodeText;

	public static String TreeLabelProvider_InstanceTreeNode3ElementsText;

	static {
		// initialize resource bundles
		initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}

}
