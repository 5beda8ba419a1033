/*
 * Instance-tree variant of ModelSync. Each added node is made visible if it is an INSTANCE node,
 * and otherwise only when the include-new-elements preference is on. The node is then attached as
 * in ModelSync.
 */
package com.lanronia.change.schema.newrefinements.model.sync;

import com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.newrefinements.model.internal.RefinementManager;

/**
 * implementation of IModelSync for Instance based models
 *
 */
class InstanceModelSync extends ModelSync
{
    protected InstanceModelSync(RefinementManager refinementManager)
    {
        super(refinementManager);
    }

    @Override
    protected void addElement(RefinementNode parentNode, RefinementNode node)
    {
        node.setVisible(computeVisible(node.getType()));
        super.addElement(parentNode, node);
    }

    private boolean computeVisible(EnumRefinementNodeType type)
    {
        return type == EnumRefinementNodeType.INSTANCE ? true : includeNewElements;
    }
}
