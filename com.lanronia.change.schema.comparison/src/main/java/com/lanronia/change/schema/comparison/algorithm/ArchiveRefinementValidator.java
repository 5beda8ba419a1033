/*
 * Decides whether an owner or object type appears in an archived schema snapshot, so refinements
 * can be checked against what the archive holds. The constructor walks the archive's result node
 * tree once, recording owner names per catalog and the set of object types found. The validation
 * methods only read those collections afterwards. Whether the tree is read as having catalogs
 * depends on the server type of the refinement manager's source.
 */
package com.lanronia.change.schema.comparison.algorithm;

import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.results.cache.ResultNode;
import com.lanronia.change.schema.emf.jobs.model.results.EnumResultNodeType;
import com.lanronia.change.schema.emf.jobs.model.results.IResultNodeRepository;
import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ArchiveRefinementValidator implements IRefinementValidator
{
    
    /**
     * Maps each catalog name to its owner names. On servers without catalogs it holds a single
     * entry under the null key.
     */
    private Map<String, List<String>> validSchemaMap;
    /**
     * Object types found anywhere in the archive tree. It is empty when the archive has no result
     * detail.
     */
    private Set<EnumObjectType> validTypes;
    
    public ArchiveRefinementValidator(IRefinementManager manager, SchemaArchiveVersion archive)
    {
        init(manager, archive);
    }

    /**
     * Recursive collection: a TYPE node contributes its own object type and its children are not
     * visited. Any other node merges its children's results, and a non-TYPE leaf yields an empty
     * set.
     */
    private Set<EnumObjectType> getTypeNodes(ResultNode parent)
    {
        Set<EnumObjectType> types = new HashSet<EnumObjectType>();
        if (parent.getNodeType() == EnumResultNodeType.TYPE)
        {
            types.add(parent.getObjectType());
            return types;
        }
        else
        {
            for (ResultNode child : parent.getChildren())
            {
                types.addAll(getTypeNodes(child));
            }
        }
        return types;
    }
    
    private void init(IRefinementManager manager, SchemaArchiveVersion archive)
    {
        validSchemaMap = new HashMap<String, List<String>>();
        validTypes = new HashSet<EnumObjectType>();
        // Without result detail both collections stay empty. Any named catalog is then rejected,
        // every type check fails, and only a null owner with a null catalog passes.
        if (archive.getChangeJobResultDetail() != null)
        {
            @SuppressWarnings("unchecked")
            IResultNodeRepository<ObjectIdentifier, ResultNode> resultRepository = archive
                    .getChangeJobResultDetail().getResultNodeRepository();
            
            ResultNode archiveRoot = resultRepository.getResultNodeTree();
            ServerIdentifier serverId = (ServerIdentifier) manager.getSource().adapt(ServerIdentifier.class);
            // For SQL Server and Sybase the code expects root, then CATALOG nodes, then OWNER
            // nodes. For every other server, OWNER nodes are read directly under the root.
            if (hasCatalogs(serverId))
            {
                Iterator<ResultNode> topNodeIter = archiveRoot.getChildren().iterator();
                while (topNodeIter.hasNext())
                {
                    ResultNode topNode = topNodeIter.next();
                    if (topNode.getNodeType() == EnumResultNodeType.CATALOG)
                    {
                        Iterator<ResultNode> schemaNodeIter = topNode.getChildren().iterator();
                        List<String> owners = new ArrayList<String>();
                        while (schemaNodeIter.hasNext())
                        {
                            ResultNode child = schemaNodeIter.next();
                            if (child.getNodeType() == EnumResultNodeType.OWNER)
                            {
                                owners.add(child.getName());
                            }
                        }
                        // Each catalog node gets its own list, possibly empty. A repeated catalog
                        // name replaces the earlier list.
                        validSchemaMap.put(topNode.getName(), owners);
                    }
                }
            }
            else
            {
                // Put single null catalog
                List<String> owners = new ArrayList<String>();
                Iterator<ResultNode> topNodeIter = archiveRoot.getChildren().iterator();
                while (topNodeIter.hasNext())
                {
                    ResultNode topNode = topNodeIter.next();
                    if (topNode.getNodeType() == EnumResultNodeType.OWNER)
                    {
                        owners.add(topNode.getName());
                    }
                }
                // All owners of a catalog-less server are stored under the null key, which HashMap
                // allows.
                validSchemaMap.put(null, owners);
            }
            
            // Replaces the empty set created above with the types found in the whole tree.
            validTypes = getTypeNodes(archiveRoot);
        }
    }
    
    /**
     * A null catalog always passes. A named catalog passes only if it was recorded from the
     * archive.
     */
    private boolean isValidCatalog(String catalog)
    {
        if (validSchemaMap != null)
        {
            if (catalog != null && !validSchemaMap.keySet().contains(catalog))
            {
                return false;
            }
            return true;
        }
        else
        {
            return true;
        }
    }
    
    /**
     * Example: with catalog "sales" holding owners [dbo], (dbo, sales) is valid and (guest, sales)
     * is not. (null, sales) is valid because a null owner skips the list check.
     */
    public boolean isValidOwner(String owner, String catalog)
    {
        if (isValidCatalog(catalog))
        {
            List<String> owners = validSchemaMap.get(catalog);
            if (owner != null)
            {
                // The list is null for a null catalog on a catalog-based server, so there any
                // named owner is rejected.
                if (owners == null || !owners.contains(owner))
                {
                    return false;
                }
            }
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Types are not tracked per catalog, so the catalog only has to be known and the type may
     * appear anywhere in the archive.
     */
    public boolean isValidType(EnumObjectType type, String catalog)
    {
        if (isValidCatalog(catalog) && validTypes.contains(type))
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    
    /**
     * Only SQL Server and Sybase are treated as having catalogs. Every other server type is read
     * as catalog-less.
     */
    private boolean hasCatalogs(ServerIdentifier id)
    {
        if (id.getServerType() == EnumServerType.SQLSERVER ||
                id.getServerType() == EnumServerType.SYBASE)
        {
            return true;
        }
        return false;
    }

}
