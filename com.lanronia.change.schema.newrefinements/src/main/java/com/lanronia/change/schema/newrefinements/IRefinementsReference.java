/*
 * Exposes the refinement manager that an implementing object works with.
 */
package com.lanronia.change.schema.newrefinements;

import com.lanronia.change.schema.newrefinements.model.IRefinementManager;

public interface IRefinementsReference
{
    public IRefinementManager getRefinementManager();
}
