package com.lanronia.change.schema.mapping.internal.population;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.ETRuntimeException;

import java.text.MessageFormat;

/**
 * A factory for the populators used.
 */
public final class FactoryPopulation {

    /**
     * Static factory only.
     */
    private FactoryPopulation() {
        //Do not instantiate
    }
    
    /**
     * Get the owner populator.
     * 
     * @param changeJobItem the change job item
     * @param populateUsers true if the populator should return users, false for schemas
     * @return the owner populator for the item
     */
    public static IObjectRootPopulator getOwnerPopulator(ChangeJobItem<?> changeJobItem, boolean populateUsers) {
        // Archived (static) versions always use the archive populator, and populateUsers is
        // ignored for them.
        if (SchemaArchiveUtils.isStaticVersion(changeJobItem)) {
            return getArchivePopulator(changeJobItem);
        } else {
            return getLivePopulator(changeJobItem, populateUsers);
        }
    }

    /**
     * Get a live owner populator.
     * 
     * @param changeJobItem the change job item
     * @param populateUsers true if the populator should return users, false for schemas
     * @return the live owner populator for the item
     */
    private static IObjectRootPopulator getLivePopulator(ChangeJobItem<?> changeJobItem, boolean populateUsers) {
        ServerIdentifier serverIdentifier = (ServerIdentifier) changeJobItem.adapt(ServerIdentifier.class);
        // server type codes
        switch (serverIdentifier.getServerType().getType()) {
        case 1:
        case 3:
            return new NoncatalogOwnerPopulator(changeJobItem);

        case 2:
            if (populateUsers) {
                return new NoncatalogUserPopulator(changeJobItem);
            } else {
                return new NoncatalogOwnerPopulator(changeJobItem);
            }

        case 4:
            return new SQLServerOwnerPopulator(changeJobItem);

        case 5:
            return new CatalogOwnerPopulator(changeJobItem);

        case 11:
        case 13:
            return new NoncatalogUserPopulator(changeJobItem);

        default:
            throw new ETRuntimeException(MessageFormat.format(Messages.FactoryPopulation_UnsupportedDBMS,
                    serverIdentifier.getServerType().getLiteral()));
        }
    }

    /**
     * Get an archive owner populator.
     * 
     * @param changeJobItem the change job item
     * @return the archive populator for the item
     */
    private static IObjectRootPopulator getArchivePopulator(ChangeJobItem<?> changeJobItem) {
        ServerIdentifier serverIdentifier = (ServerIdentifier) changeJobItem.adapt(ServerIdentifier.class);
        // server type codes
        switch (serverIdentifier.getServerType().getType()) {
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 11:
        case 13:
            return new ArchiveOwnerPopulator(changeJobItem);

        default:
            throw new ETRuntimeException(MessageFormat.format(Messages.FactoryPopulation_UnsupportedDBMS,
                    serverIdentifier.getServerType().getLiteral()));
        }
    }
}
