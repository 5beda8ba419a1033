/*
 * Holds localized labels for the generic type, owner and instance tree nodes. When the class first
 * loads, NLS fills each public static field from the bundle entry of the same name.
 */
package com.lanronia.change.schema.newrefinements.population;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.schema.newrefinements.population.messages"; //$NON-NLS-1$

	public static String EnumGenericInstanceNode_ServerObjects;
	public static String EnumGenericOwnerNode_AllOwners;
	public static String EnumGenericOwnerNode_DatabaseObjects;
	public static String EnumGenericTypeNode_AllTypes;
	public static String EnumGenericTypeNode_ServerTypes;
	public static String EnumGenericTypeNode_DatabaseTypes;
	public static String EnumGenericTypeNode_SchemaTypes;
	public static String EnumGenericTypeNode_DependenciesTypes;

	static {
		// initialize resource bundle
		initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
