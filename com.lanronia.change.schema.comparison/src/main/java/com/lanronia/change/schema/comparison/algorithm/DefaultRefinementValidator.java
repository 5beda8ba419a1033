package com.lanronia.change.schema.comparison.algorithm;

import com.lanronia.dbobject.generic.EnumObjectType;

/**
 * Default refinement validator which returns true for all objects.
 */
public class DefaultRefinementValidator implements IRefinementValidator
{
    /**
     * Accepts any owner, type and catalog, including null values.
     */
    public boolean isValidOwner(String owner, String catalog)
    {
        return true;
    }
    
    public boolean isValidType(EnumObjectType type, String catalog)
    {
        return true;
    }

}
