package com.lanronia.change.data.comparison.editor.mapping;

import com.lanronia.change.data.mapping.specification.api.AssociableAtomContainer;
import com.lanronia.change.data.mapping.specification.api.Database;
import com.lanronia.change.data.mapping.specification.api.OwnerSlice;

/**
 * Simple utilities that help reduce repeat implementations of trivial visitors.
 * Each visitor object returned will be unique to reduce state issues associated
 * with singletons.
 * 
 */
public final class VisitorActions {
    /**
     * The 'associated' tag
     */
    public static final String ASSOCIATED_TAG = "*"; //$NON-NLS-1$

    private VisitorActions() {
        // Ensure that this is never initialized.
    }

    /**
     * Gives the database name alone for a database, or "database.owner" for an owner slice, e.g.
     * "SALES.HR".
     */
    private static class ContainerName implements AssociableAtomContainer.Visitor<String> {
        @Override
        public String visitDatabase(Database database) {
            return database.getName();
        }

        @Override
        public String visitOwnerSlice(OwnerSlice ownerSlice) {
            // String.valueOf turns a null database name into "null" instead of throwing.
            return new StringBuilder(String.valueOf(ownerSlice.getDatabase().getName())).append(".") //$NON-NLS-1$
                    .append(ownerSlice.getOwnerName()).toString();
        }
    }

    private static class ObtainDatabase implements AssociableAtomContainer.Visitor<Database> {
        @Override
        public Database visitDatabase(Database database) {
            return database;
        }

        @Override
        public Database visitOwnerSlice(OwnerSlice ownerSlice) {
            return ownerSlice.getDatabase();
        }
    }

    /**
     * A database has no owner slice, so this visitor yields null for it.
     */
    private static class ObtainOwnerSlice implements AssociableAtomContainer.Visitor<OwnerSlice> {
        @Override
        public OwnerSlice visitDatabase(Database database) {
            return null;
        }

        @Override
        public OwnerSlice visitOwnerSlice(OwnerSlice ownerSlice) {
            return ownerSlice;
        }
    }

    /**
     * Uses the same naming as ContainerName, prefixed with ASSOCIATED_TAG when the container is
     * associated, e.g. "*SALES" or "*SALES.HR".
     */
    private static class TaggedContainerName implements AssociableAtomContainer.Visitor<String> {
        @Override
        public String visitDatabase(Database database) {
            String name = database.getName();
            if (database.isAssociated()) {
                return new StringBuilder(ASSOCIATED_TAG).append(name).toString();
            }
            return name;
        }

        @Override
        public String visitOwnerSlice(OwnerSlice ownerSlice) {
            String name = new StringBuilder(String.valueOf(ownerSlice.getDatabase().getName())).append(".") //$NON-NLS-1$
                    .append(ownerSlice.getOwnerName()).toString();
            if (ownerSlice.isAssociated()) {
                return new StringBuilder(ASSOCIATED_TAG).append(name).toString();
            }
            return name;
        }
    }

    /**
     * Obtain the fully scoped name of the provided container.
     * 
     * @param container
     *            the container whose name is needed
     * @return the name
     */
    public static String getName(AssociableAtomContainer container) {
        // A new visitor is created per call, so no state is shared between callers.
        return container.accept(new ContainerName());
    }

    /**
     * Obtain the tagged name. The name will include the ASSOCIATED_TAG if the container is marked
     * as associated.
     * 
     * @param container
     *            the container whose name is needed
     * @return the name
     */

    public static String getTaggedName(AssociableAtomContainer container) {
        return container.accept(new TaggedContainerName());
    }

    /**
     * Obtain the database containing the provided container. If the container is a database, its
     * database is the container.
     * 
     * @param container
     *            the container whose containing database is needed
     * @return the database
     */
    public static Database getDatabase(AssociableAtomContainer container) {
        return container.accept(new ObtainDatabase());
    }

    /**
     * Obtain the owner slice of the provided container. If the container is a database, the
     * owner slice is null.
     * 
     * @param container
     *            the container whose owner slice is needed
     * @return the owner slice
     */
    public static OwnerSlice getOwnerSlice(AssociableAtomContainer container) {
        // Returns null when the container is a database.
        return container.accept(new ObtainOwnerSlice());
    }
}
