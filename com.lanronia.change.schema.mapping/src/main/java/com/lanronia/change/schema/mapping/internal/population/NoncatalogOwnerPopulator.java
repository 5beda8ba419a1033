package com.lanronia.change.schema.mapping.internal.population;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.schema.newrefinements.population.util.PopulationUtils;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.EnumPopulationType;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;

import java.util.Collection;

/**
 * A populator for owners in non-multi catalog DBMS.
 */
public class NoncatalogOwnerPopulator extends AbstractObjectRootPopulator {

    /**
     * Constructor.
     * 
     * @param changeJobItem the item
     */
    public NoncatalogOwnerPopulator(ChangeJobItem<?> changeJobItem) {
        super(changeJobItem);
    }

    @Override
    public Collection<ObjectRoot> populate() {
        ObjectIdentifier id = GenericFactory.eINSTANCE.createObjectIdentifier();
        id.setType_(getOwnerType());

        Collection<ObjectRoot> users = PopulationUtils.populate(changeJobItem, 
                                                                id, 
                                                                EnumPopulationType.IDENTIFIERS, 
                                                                null/*Translator*/,
                                                                null/*Filters*/,
                                                                false/*dropUndefinedProperties*/);
        return users;
    }

    /**
     * Get the owner type.
     * If the owner type should be users and not schemas then override this method and return EnumObjectType.USER.
     * 
     * @return the owner type
     */
    protected EnumObjectType getOwnerType() {
        return EnumObjectType.SCHEMA;
    }
}
