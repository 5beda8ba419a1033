/*
 * Type tree controller contract: once initialised with a refinement manager, it reports the
 * currently selected object types.
 */
package com.lanronia.change.schema.newrefinements;

import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.dbobject.generic.EnumObjectType;

import java.util.Set;

public interface ITypeTreeController
{
    public void init(IRefinementManager refinementManager);

    public Set<EnumObjectType> getSelectedTypes();

}
