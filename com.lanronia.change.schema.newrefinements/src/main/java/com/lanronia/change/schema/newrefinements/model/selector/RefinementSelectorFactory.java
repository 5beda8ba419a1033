/*
 * Static factory that builds the IRefinementSelector suited to its input: an ObjectRoot, an
 * OldRefinementsImporter or an array of selected tree nodes. The importer overload picks its class
 * from the server type of the manager's source.
 */
package com.lanronia.change.schema.newrefinements.model.selector;

import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.schema.emf.jobs.model.refinements.util.OldRefinementsImporter;
import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;

public final class RefinementSelectorFactory
{
    /**
     * Private so that the class is used only through its static methods.
     */
    private RefinementSelectorFactory()
    {
    }

    /**
     * Create an ObjectRefinementSelector for selecting an ObjectRoot present in refinement manager
     * @param refinementManager
     * @param objectRoot
     * @return IRefinementSelector
     */
    public static IRefinementSelector getRefinementSelector(
            IRefinementManager refinementManager,
            ObjectRoot objectRoot)
    {
        return new ObjectRefinementSelector(refinementManager, objectRoot);
    }
    
    /**
     * Returns null once the importer reports that it has imported, so callers must check for null.
     * Otherwise the server type value of the manager's source picks the selector, and a missing
     * server id or an unlisted value falls back to ObjectsRefinementSelector.
     */
    public static IRefinementSelector getRefinementSelector(
            IRefinementManager refinementManager,
            OldRefinementsImporter refinementsImporter)
    {
        if (refinementsImporter.isImported()) {
            return null;
        }
        final ServerIdentifier serverId = ChangeEMFUtil.getServerId(refinementManager.getSource());
        if (serverId != null) {
            // Values 4 and 5 share one selector class, while 11 and 13 each get their own; all of
            // them take the same two arguments.
            switch(serverId.getServerType().getValue()) {
            case 4:
            case 5:
                return new CatalogObjectsRefinementSelector(
                        refinementManager, refinementsImporter);
            case 11:
                return new InterBaseObjectsRefinementSelector(
                        refinementManager, refinementsImporter);
            case 13:
                return new FirebirdObjectsRefinementSelector(
                        refinementManager, refinementsImporter);
            default:
                break;
            }
        }
        return new ObjectsRefinementSelector(
                refinementManager, refinementsImporter);
    }

    /**
     * Create TreePathRefinementSelector for selecting segments present in refinementManager
     * @param refinementManager
     * @param paths an array of selected tree nodes; only {@link org.eclipse.jface.viewers.TreeNode} objects are used
     * @return IRefinementSelector
     */
    public static IRefinementSelector getRefinementSelector(
            IRefinementManager refinementManager, Object[] paths)
    {
        return new TreePathRefinementSelector(refinementManager, paths);
    }

}
