package com.lanronia.change.schema.mapping.internal.population;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.dbobject.generic.EnumObjectType;

/**
 * A populator for the users in a non-multi catalog DBMS.
 */
public class NoncatalogUserPopulator extends NoncatalogOwnerPopulator {

    /**
     * Constructor.
     * 
     * @param changeJobItem the item
     */
    public NoncatalogUserPopulator(ChangeJobItem<?> changeJobItem) {
        super(changeJobItem);
    }

    /**
     * Keeps the non-catalog population unchanged but fetches users instead of schemas.
     */
    @Override
    protected EnumObjectType getOwnerType() {
        return EnumObjectType.USER;
    }
}
