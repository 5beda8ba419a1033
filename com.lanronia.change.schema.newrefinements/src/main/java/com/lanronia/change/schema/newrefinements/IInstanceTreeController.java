/*
 * Instance tree controller contract: init binds it to a refinement manager, and it is then told
 * which owners and types are checked.
 */
package com.lanronia.change.schema.newrefinements;

import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.util.Set;

public interface IInstanceTreeController
{
    public void init(IRefinementManager refinementManager);

    public void notifyOwnerTypeTreeCheckStateChanged(Set<ObjectIdentifier> selectedOwners, Set<EnumObjectType> selectedTypes);
}
