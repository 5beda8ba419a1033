/*
 * Returns InstanceModelSync for instance trees and plain ModelSync otherwise. Each call builds a
 * new object, which reads the preference again.
 */
package com.lanronia.change.schema.newrefinements.model.sync;

import com.lanronia.change.schema.newrefinements.model.internal.RefinementManager;

public final class ModelSyncFactory
{
    private ModelSyncFactory()
    {
    }

    public static IModelSync getModelSync(RefinementManager refinementManager, boolean instanceTree)
    {
        if (instanceTree) {
            return new InstanceModelSync(refinementManager);
        }
        else {
            return new ModelSync(refinementManager);
        }
    }
}
