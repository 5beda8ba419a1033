package com.lanronia.change.schema.mapping.internal.population;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersionDetail;
import com.lanronia.change.schema.emf.jobs.model.archive.results.cache.ResultNode;
import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;
import com.lanronia.change.schema.emf.jobs.model.results.EnumGenericResultNode;
import com.lanronia.change.schema.emf.jobs.model.results.EnumResultNodeType;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.FactoryObjectRoot;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A populator for the owners in an archive.
 */
public class ArchiveOwnerPopulator extends AbstractObjectRootPopulator {

    /**
     * Constructor.
     * 
     * @param changeJobItem the change job item
     */
    public ArchiveOwnerPopulator(ChangeJobItem<?> changeJobItem) {
        super(changeJobItem);
    }

    @Override
    public Collection<ObjectRoot> populate() {
        // Archive populators read the stored archive version from disk rather than a live server.
        SchemaArchiveVersion version = SchemaArchiveUtils.getStaticVersionFromDisk(this.changeJobItem);
        // Assumes the archive detail is a SchemaArchiveVersionDetail; any other detail type fails
        // the cast.
        SchemaArchiveVersionDetail detail = version.getChangeJobResultDetail();
        return populate(detail.getResultNodeRepository().getResultNodeTree());
    }

    /**
     * Walks the result tree recursively. OWNER nodes yield a schema id and the DATABASE_OBJECTS
     * node yields a database id, and neither is descended into. CATALOG nodes and other GENERIC
     * nodes are searched through their children. Any other node type contributes nothing.
     */
    private Collection<ObjectRoot> populate(ResultNode node) {
        Collection<ObjectRoot> objectRoots = new ArrayList<>();

        // populate the current owner or
        // check if they are inside the database node
        if (node.getNodeType() == EnumResultNodeType.OWNER) {
            objectRoots.add(FactoryObjectRoot.create(createOwnerId(node)));
        } else if (node.getNodeType() == EnumResultNodeType.GENERIC && node.getName()
                .equals(EnumGenericResultNode.DATABASE_OBJECTS.getName())) {
            objectRoots.add(FactoryObjectRoot.create(createDatabaseId(node)));
        } //find more owners
        else if (isParentOwnerNode(node)) {
            for (ResultNode child : node.getChildren()) {
                objectRoots.addAll(populate(child));
            }
            return objectRoots;
        }

        return objectRoots;
    }

    /**
     * Create the owner id
     * 
     * @param node the result node
     * @return the owner object identifier.
     */
    private ObjectIdentifier createOwnerId(ResultNode node) {
        ObjectIdentifier objectId = GenericFactory.eINSTANCE.createObjectIdentifier();

        objectId.setType(EnumObjectType.SCHEMA);
        objectId.setName(node.getName());

        // owners directly under a catalog get that catalog's database as parent
        ResultNode parent = node.getParent();
        // Only owners whose parent is a CATALOG node get a catalog and parent. Other owners keep
        // just their name.
        if (parent.getNodeType() == EnumResultNodeType.CATALOG) {
            // createDatabaseId names the database after this owner's parent, so catalog and parent
            // here both carry the catalog node's name.
            ObjectIdentifier parentId = createDatabaseId(node);
            objectId.setCatalog(parentId.getName());
            objectId.setParent(parentId);
        }
        return objectId;
    }

    /**
     * Create the database id
     * 
     * @param node the result node
     * @return the database object identifier.
     */
    private ObjectIdentifier createDatabaseId(ResultNode node) {
        ObjectIdentifier objectId = GenericFactory.eINSTANCE.createObjectIdentifier();
        objectId.setType(EnumObjectType.DATABASE);
        // The database is named after the parent of the given node, not the node itself.
        objectId.setName(node.getParent().getName());
        
        return objectId;
    }

    /**
     * Check to see if the node is the catalog node or is in the tree where owners may live.
     * 
     * @param node the result node
     * @return returns true if the node is either the catalog node or a generic node other than the database objects node.
     */
    private boolean isParentOwnerNode(ResultNode node) {
        // The DATABASE_OBJECTS node is excluded so its children are never searched for owners.
        if (node.getNodeType() == EnumResultNodeType.CATALOG || (node.getNodeType() == EnumResultNodeType.GENERIC && !node
                .getName().equals(EnumGenericResultNode.DATABASE_OBJECTS.getName()))) {
            return true;
        }
        return false;
    }
}
