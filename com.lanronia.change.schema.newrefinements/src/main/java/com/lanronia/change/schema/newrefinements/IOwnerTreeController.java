/*
 * Owner tree controller contract: once initialised with a refinement manager, it reports the
 * currently selected owners.
 */
package com.lanronia.change.schema.newrefinements;

import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.util.Set;

public interface IOwnerTreeController
{
    public void init(IRefinementManager refinementManager);

    public Set<ObjectIdentifier> getSelectedOwners();

}
