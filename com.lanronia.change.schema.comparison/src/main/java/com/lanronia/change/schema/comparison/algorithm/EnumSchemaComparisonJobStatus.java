/*
 * Lifecycle states of a schema comparison job, each pairing a numeric code from 0 to 4 with a
 * display name. Only the name has a getter.
 */
package com.lanronia.change.schema.comparison.algorithm;

public enum EnumSchemaComparisonJobStatus 
{

    NOT_STARTED(0, "Not started"),  //$NON-NLS-1$
    IN_PROGRESS(1, "In progress"),  //$NON-NLS-1$
    CANCELED(2, "Canceled"),        //$NON-NLS-1$
    FAILED(3, "Failed"),            //$NON-NLS-1$
    DONE(4, "Done");                //$NON-NLS-1$

    private final int   value;
    private final String  name;

    EnumSchemaComparisonJobStatus(int value, String name)
    {
        this.value = value;
        this.name = name;
    }

    /**
     * Gets the name.
     * @return the name
     */
    public String getName()
    {
        return name;
    }
}
