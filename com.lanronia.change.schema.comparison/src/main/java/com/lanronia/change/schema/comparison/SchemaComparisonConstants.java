/*
 * Index sentinels: -1 for no object and 100 for all objects.
 */
package com.lanronia.change.schema.comparison;

public final class SchemaComparisonConstants
{
    public static final int NO_OBJECT_INDEX = -1;
    public static final int ALL_OBJECTS_INDEX = 100;
    
    private SchemaComparisonConstants()
    {
    }
}
