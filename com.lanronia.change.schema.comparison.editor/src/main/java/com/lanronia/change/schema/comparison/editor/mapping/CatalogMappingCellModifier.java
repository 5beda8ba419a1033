/*
 * Decides which cells of a catalog mapping table may be edited, given the comparison's source
 * server, its target servers and the shared MappingCompositeModel. canModify looks up the target
 * whose unique identifier matches the model's selected target root. When the source and that
 * target form a catalog-to-schema job, it refuses edits on nodes that have children; every other
 * cell stays editable.
 */
package com.lanronia.change.schema.comparison.editor.mapping;

import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.mapping.model.IMappingNode;
import com.lanronia.change.common.mapping.ui.component.IndependentMappingCellModifier;
import com.lanronia.change.common.mapping.ui.component.MappingCompositeModel;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.List;

public class CatalogMappingCellModifier extends IndependentMappingCellModifier
{
    private ServerIdentifier source;
    private List<ServerIdentifier> targets;
    private MappingCompositeModel model;

    public CatalogMappingCellModifier(ServerIdentifier source, List<ServerIdentifier> targets, MappingCompositeModel model)
    {
        super(model);
        this.source = source;
        this.targets = targets;
        this.model = model;
    }

    public boolean canModify(Object element, String property)
    {
        String targetId = model.getSelectedTargetRootId();
        // Looked up again on every call, so a change of the selected target in the model takes
        // effect at once.
        ServerIdentifier target = getCurrentTarget(targetId);

        // In catalog-to-schema jobs, nodes that have children are not editable.
        if (ChangeEMFUtil.isCatalogToSchemaJob(source, target))
        {
            IMappingNode<?> item = (IMappingNode<?>) element;
            if (item.getAllChildren().size() > 0)
            {
                return false;
            }
        }
        return true;
    }

    private ServerIdentifier getCurrentTarget(String uniqueIdentifier)
    {
        // Linear scan that returns the first target whose identifier equals the given one; if none
        // matches, or the given identifier is null, the result is null.
        for (ServerIdentifier target : targets)
        {
            if (target.getUniqueIdentifier().equals(uniqueIdentifier))
            {
                return target;
            }
        }
        return null;
    }
}
