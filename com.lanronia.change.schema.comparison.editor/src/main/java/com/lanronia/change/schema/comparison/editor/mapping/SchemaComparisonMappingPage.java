/*
 * Mapping page of the schema comparison editor that plugs comparison-specific pieces into
 * SchemaMappingPage. It takes the mapping manager from the editor manager, which must implement
 * IMappingReference. It builds a CatalogMappingCellModifier from the change job's source item and
 * target items, each adapted to a ServerIdentifier, and reads its instruction text from the
 * package's Messages bundle.
 */
package com.lanronia.change.schema.comparison.editor.mapping;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.mapping.IMappingReference;
import com.lanronia.change.common.mapping.model.IMappingManager;
import com.lanronia.change.common.mapping.ui.component.MappingCompositeModel;
import com.lanronia.change.common.mapping.ui.component.MappingTableCellModifier;
import com.lanronia.change.schema.mapping.ui.editor.SchemaMappingPage;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.LinkedList;
import java.util.List;

public class SchemaComparisonMappingPage extends SchemaMappingPage
{

    /**
     * Get the mapping manager.
     * @return the mapping manager of the editor
     */
    protected IMappingManager<?> getMappingManager()
    {
        // The cast throws ClassCastException if the editor manager does not implement
        // IMappingReference.
        return ((IMappingReference) getEditorManager()).getMappingManager();
    }

    protected MappingTableCellModifier getMappingCellModifier(MappingCompositeModel model)
    {
        // A new modifier is built on each call, reading the source and targets from the change job
        // at that moment.
        ServerIdentifier source = getServerIdentifier(getChangeJob().getSourceItem());
        List<ServerIdentifier> targets = getServerIdentifiers(getChangeJob().getTargetItems());

        return new CatalogMappingCellModifier(source, targets, model);
    }

    private ServerIdentifier getServerIdentifier(ChangeJobItem<?> item)
    {
        // The object returned by adapt is cast to ServerIdentifier.
        return (ServerIdentifier) item.adapt(ServerIdentifier.class);
    }

    private List<ServerIdentifier> getServerIdentifiers(List<ChangeJobItem<?>> items)
    {
        // One entry per job item, kept in the same order as the items.
        List<ServerIdentifier> servers = new LinkedList<ServerIdentifier>();
        for (ChangeJobItem<?> item : items)
        {
            servers.add(getServerIdentifier(item));
        }
        return servers;
    }

    public String getInstructionMessage()
    {
        return Messages.SchemaComparisonMappingPage_InstructionMessage;
    }
}
