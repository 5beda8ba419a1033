/*
 * Holds localised message strings; the static initialiser has NLS fill each public static field
 * from the bundle named by BUNDLE_NAME, matching field names to keys, so fields and keys must stay
 * in step.
 */
package com.lanronia.change.schema.newrefinements.model.internal;

import org.eclipse.osgi.util.NLS;

/**
 * Messages
 */
public class Messages extends NLS
{
    private static final String BUNDLE_NAME = "com.lanronia.change.schema.newrefinements.model.internal.messages"; //$NON-NLS-1$

    public static String        RefinementManager_CannotConnect;
    public static String        RefinementManager_PopulationError;
    public static String        RefinementManager_InstancesError;
    public static String        RefinementManager_OwnersError;
    public static String        RefinementManager_TypesError;

    static
    {
        initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages()
    {
    }
}
