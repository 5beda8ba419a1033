/*
 * Supplies the rows of a JFace table from the source server of the current mapping model. The rows
 * are association containers. A database that allows owner-slice associations contributes each of
 * its owner slices, and any other database contributes itself. inputChanged caches the model and
 * writes the source and target schema names into the column headers whose indexes come from the
 * top-table descriptor. getElements then reads that cached model. Until a model arrives, and after
 * dispose clears it, the table has no rows.
 */
package com.lanronia.change.data.comparison.editor.mapping.providers;

import com.lanronia.change.data.comparison.editor.internal.mapping.table.AbstractTopTableDescriptor;
import com.lanronia.change.data.mapping.manager.IMappingModel;
import com.lanronia.change.data.mapping.server.schema.ServerSchema;
import com.lanronia.change.data.mapping.specification.api.AssociableAtomContainer;
import com.lanronia.change.data.mapping.specification.api.Database;
import com.lanronia.change.data.mapping.specification.api.Server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.TableColumn;

public class DBMappingContentProvider implements IStructuredContentProvider
{
    private IMappingModel model;

    private AbstractTopTableDescriptor topTableDescriptor;

    public DBMappingContentProvider(AbstractTopTableDescriptor topTableDescriptor)
    {
        super();
        this.topTableDescriptor = topTableDescriptor;
    }

    @Override
    public void dispose()
    {
        model = null;
    }

    /**
     * Runs whenever the viewer's input is replaced. The headers are always rewritten, so any input
     * that is not an IMappingModel, including null, resets both headers to empty strings. In that
     * case the previously cached model is kept.
     */
    @Override
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
    {
        String sText = ""; //$NON-NLS-1$
        String tText = ""; //$NON-NLS-1$

        if (newInput != null && newInput instanceof IMappingModel)
        {
            model = (IMappingModel) newInput;
            // A missing schema on either side leaves that header empty rather than failing.
            ServerSchema sourceSchema = model.getServerSchema(IMappingModel.MappingItemType.SOURCE);
            if (sourceSchema != null)
            {
                sText = sourceSchema.getName();
            }
            ServerSchema targetSchema = model.getServerSchema(IMappingModel.MappingItemType.TARGET);
            if (targetSchema != null)
            {
                tText = targetSchema.getName();
            }
            if (model != null && model.getMapping() != null)
            {
                Server server = model.getMapping().getSourceServer();
                List<AssociableAtomContainer> atoms = getAssociableContainers(server);
                int total = atoms.size();
                int included = 0;
                for (AssociableAtomContainer atom : atoms)
                {
                    if (!atom.isExcludedFromComparison())
                    {
                        included++;
                    }
                }
                new StringBuilder(String.valueOf(included)).append("/").append(total).toString(); //$NON-NLS-1$
            }
        }

        // Assumes the viewer is a TableViewer, and that the descriptor's source and target indexes
        // lie within its column array.
        TableColumn[] cols = ((TableViewer) viewer).getTable().getColumns();
        cols[topTableDescriptor.getSourceIndex()].setText(sText);
        cols[topTableDescriptor.getTargetIndex()].setText(tText);
    }

    @Override
    public Object[] getElements(Object inputElement)
    {
        // The list is rebuilt on every call from the source server, so it reflects the mapping's
        // current databases.
        if (model != null && model.getMapping() != null)
        {
            Server server = model.getMapping().getSourceServer();
            return getAssociableContainers(server).toArray();
        }
        return new Object[] {};
    }

    /**
     * Flattens databases into association units, keeping their order. For example, a database
     * allowing owner-slice associations with two slices yields two rows, while one that does not
     * yields a single row for the database itself.
     */
    private List<AssociableAtomContainer> getAssociableContainers(Server server)
    {
        Collection<? extends Database> databases = server.getComponentDatabases();
        ArrayList<AssociableAtomContainer> containers = new ArrayList<AssociableAtomContainer>();
        for (Database db : databases)
        {
            if (db.allowsOwnerSliceAssociations())
            {
                containers.addAll(db.getComponentOwnerSlices());
            }
            else
            {
                containers.add(db);
            }
        }
        return containers;
    }
}
