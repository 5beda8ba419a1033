package com.lanronia.change.schema.newrefinements.population.internal.type;

import com.lanronia.change.schema.emf.jobs.model.archive.ChangeJobSchemaArchiveItem;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersionDetail;
import com.lanronia.change.schema.emf.jobs.model.archive.results.cache.ResultNode;
import com.lanronia.change.schema.emf.jobs.model.results.EnumResultNodeType;
import com.lanronia.change.schema.newrefinements.model.internal.RefinementManager;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectTypeElement;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

//******************************************************************************
/**
 * Type populator for a schema archive version; only offers the object types
 * present in the archived results.
 */
public class ArchiveTypePopulator extends LiveTypePopulator{

    //==========================================================================
    /**
     * Constructor.
     * @param refinementManager the refinement manager.
     */
    public ArchiveTypePopulator( RefinementManager refinementManager ){
        super(refinementManager);
    }
    
    
    //==========================================================================
    /**
     * Returns the object types available in schema version archive.
     * @param parent the parent result node.
     * @return Set<EnumObjectType>.
     */
    private Set<EnumObjectType> getTypeNodes( ResultNode parent ){
        // Walks the result tree depth first and stops at TYPE nodes, so nodes below a TYPE node
        // are never visited. An empty tree yields an empty set.
        Set<EnumObjectType> types = new HashSet<EnumObjectType>();
        if( parent.getNodeType() == EnumResultNodeType.TYPE ){
            types.add(parent.getObjectType());
            return types;
        }

        for( ResultNode child : parent.getChildren() ){
            types.addAll(getTypeNodes(child));
        }

        return types;
    }
    
    //==========================================================================
    /**
     * {@inheritDoc}
     */
    protected List<ObjectTypeElement> populateTypes(){
        // get the object types found in result
        ChangeJobSchemaArchiveItem archiveItem = (ChangeJobSchemaArchiveItem) getSource();
        // The cast holds only for archive sources; TypePopulationFactory creates this class only
        // for static versions.
        SchemaArchiveVersionDetail detail = archiveItem.getSchemaArchiveVersion().getChangeJobResultDetail();
        ResultNode resultNode = detail.getResultNodeRepository().getResultNodeTree();
        Set<EnumObjectType> typeNodes = getTypeNodes(resultNode);
        
        // get all supported object types to loaded results
        List<ObjectTypeElement> types = super.populateTypes();
        // Keeps the live list's order and drops types absent from the archive. For example, live
        // Tables, Views and Indexes with an archive holding only TABLE and INDEX leave Tables and
        // Indexes. Removal goes through the iterator, and super returns an ArrayList, so remove is
        // supported.
        for( Iterator<ObjectTypeElement> it = types.iterator();it.hasNext(); ){
            ObjectTypeElement type = it.next();
            if( !typeNodes.contains(type.getObjectType()) ){
                it.remove();
            }
        }
        return types;
    }
}
