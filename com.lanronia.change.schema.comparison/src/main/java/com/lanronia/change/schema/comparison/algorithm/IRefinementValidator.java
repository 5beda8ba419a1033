/*
 * Decides whether an owner or object type passes refinement checks within a given catalog.
 */
package com.lanronia.change.schema.comparison.algorithm;

import com.lanronia.dbobject.generic.EnumObjectType;

public interface IRefinementValidator
{
    public boolean isValidOwner(String owner, String catalog);
    
    public boolean isValidType(EnumObjectType type, String catalog);
}
