package com.lanronia.change.schema.newrefinements;

/** constants supporting features of the new refinements mechanism */
public final class RefinementPreferencesConstants
{
    /**
     * preference key indicating objects that are new in the target should be included among
     * the refinements.
     */
    public static final String      INCLUDE_NEW_OBJECTS_OPTION     = "INCLUDE_NEW_OBJECTS"; //$NON-NLS-1$

    /** the default value for the INCLUDE_NEW_OBJECTS_OPTION key */
    public static final boolean     INCLUDE_NEW_OBJECTS_DEFAULT    = true;

    /**
     * Private Constructor to force used of static methods.
     */
    private RefinementPreferencesConstants()
    {
        // prevent instantiation
    }
}
