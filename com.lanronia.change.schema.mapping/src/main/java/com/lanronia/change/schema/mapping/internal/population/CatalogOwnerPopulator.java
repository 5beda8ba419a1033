/*
 * Lists the databases on the server and gathers the owners of each database that is neither
 * offline nor marked for load. populate fetches the databases with a translator limited to the two
 * flags that the skip test reads, then calls populateUsers for each one and joins the results in
 * database order. For each database, populateUsers sets the catalog on the server identifier
 * adapted from the item before running an identifier-only owner query. Subclasses change what is
 * collected through getOwnerType and getOwnerFilters. A failure on one database is logged, and
 * that database contributes no owners; the others are still populated.
 */
package com.lanronia.change.schema.mapping.internal.population;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.schema.newrefinements.population.util.PopulationUtils;
import com.lanronia.dbconnection.ConnectionRuntimeException;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.generic.Database;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.EnumPopulationType;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;
import com.lanronia.dbobject.translator.FactoryTranslator;
import com.lanronia.dbobject.translator.Translator;
import com.lanronia.dbobject.translator.properties.EnumDatabaseProperties;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.log4j.Logger;
import org.eclipse.osgi.util.NLS;

/**
 * A populator for the owners in a multi-catalog DBMS
 */
public class CatalogOwnerPopulator extends AbstractObjectRootPopulator {
    private static final Logger LOG = Logger.getLogger(CatalogOwnerPopulator.class);

    /**
     * Constructor.
     * 
     * @param changeJobItem the item
     */
    public CatalogOwnerPopulator(ChangeJobItem<?> changeJobItem) {
        super(changeJobItem);
    }

    @Override
    public Collection<ObjectRoot> populate() {

        ServerIdentifier serverId = (ServerIdentifier) this.changeJobItem.adapt(ServerIdentifier.class);

        //get the databases
        final Translator translator = FactoryTranslator.create(serverId, EnumObjectType.DATABASE);
        // Only ForLoad and IsOffline are requested, because those are the only database properties
        // populateUsers checks.
        translator.clearAllRequestedProperties();
        translator.setRequestedProperty(EnumDatabaseProperties.ForLoad);
        translator.setRequestedProperty(EnumDatabaseProperties.IsOffline);

        ObjectIdentifier id = GenericFactory.eINSTANCE.createObjectIdentifier();
        // No name is set, only the DATABASE type, so the query covers every database on the
        // server.
        id.setType_(EnumObjectType.DATABASE);

        // Attributes are requested here, unlike the owner query, so that the two flags requested
        // above are available for the skip test.
        Collection<ObjectRoot> databases = PopulationUtils.populate(changeJobItem, id,
                EnumPopulationType.ATTRIBUTES, translator, null, false);

        Collection<ObjectRoot> allUsers = new ArrayList<>();
        for (ObjectRoot root : databases) {
            // The cast relies on a DATABASE-typed query returning Database objects.
            Database database = (Database) root;
            allUsers.addAll(populateUsers(serverId, database));
        }
        return allUsers;
    }

    /**
     * Get the owner type.
     * If the owner type should be schemas and not users then override this method and return EnumObjectType.SCHEMA.
     * 
     * @return the owner type
     */
    protected EnumObjectType getOwnerType() {
        // Default owner kind for this populator; SQLServerOwnerPopulator overrides it to SCHEMA.
        return EnumObjectType.USER;
    }

    /**
     * Get any additional filters that may apply to the owner population.
     * 
     * @return the owner filters
     */
    protected Collection<Filter> getOwnerFilters() {
        // No extra filters by default; a fresh list is returned on each call.
        return new ArrayList<>();
    }

    /**
     * Populate the users in the current database.
     * 
     * @param serverId the server identifier
     * @param database the current database
     * @return the users
     */
    private Collection<ObjectRoot> populateUsers(ServerIdentifier serverId, Database database) {
        Collection<ObjectRoot> users = new ArrayList<>();
        // An offline database, or one marked for load, is skipped without any query and
        // contributes an empty list.
        if (database.isOffline() || database.isForLoad()) {
            return users;
        }
        try {
            // The catalog must be set before the owner query so that the owners come from this
            // database rather than the previous one.
            serverId.setCatalog(database.getName());
            ObjectIdentifier id = GenericFactory.eINSTANCE.createObjectIdentifier();
            id.setType_(getOwnerType());

            // Only identifiers are fetched, filtered by getOwnerFilters, with no translator and no
            // table filter.
            Collection<ObjectRoot> currentUsers = PopulationUtils.populate( changeJobItem, 
                                                                            id,
                                                                            EnumPopulationType.IDENTIFIERS,
                                                                            null/*Translator*/,
                                                                            getOwnerFilters(),
                                                                            null/*TableFilter*/,
                                                                            false/*dropUndefinedProperties*/);

            for (ObjectRoot user : currentUsers) {
                if (user.getObjectIdentifier() != null) {
                    // Each owner is linked to its database, so owners from different catalogs
                    // carry their own parent.
                    user.getObjectIdentifier().setParent(database.getObjectIdentifier());
                }
            }
            
            // Owners are added only after linking succeeds, so an exception leaves this database's
            // list empty.
            users.addAll(currentUsers);
        } catch (ConnectionRuntimeException e) {
            // Connection errors are logged with their own message; the remaining databases still
            // run.
            LOG.error(e.getMessage(), e);
        } catch (RuntimeException e) {
            // Any other runtime error is logged with the database name bound into the localized
            // message.
            LOG.error(NLS.bind(Messages.CatalogOwnerPopulator_ErrorPopulatingUsers, database.getName()), e);
        }
        return users;
    }
}
