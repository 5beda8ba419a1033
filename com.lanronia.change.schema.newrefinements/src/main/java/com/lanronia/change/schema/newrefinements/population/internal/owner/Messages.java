/*
 * Holds the localized log and error texts for the owner populators. When the class loads, NLS
 * fills each public static field from the bundle entry of the same name.
 */
package com.lanronia.change.schema.newrefinements.population.internal.owner;

import org.eclipse.osgi.util.NLS;

/**
 * 
 * Holder for messages.
 * 
 */
public class Messages
   extends NLS
{
   private static final String BUNDLE_NAME = "com.lanronia.change.schema.newrefinements.population.internal.owner.messages"; //$NON-NLS-1$

   public static String CatalogOwnerPopulator_FinishPopulateDatabases;

   public static String CatalogOwnerPopulator_FinishPopulateUsersForDatabase;

   public static String OwnerPopulator_FinishPopulateUsers;

   public static String CatalogOwnerPopulator_PopulateUsersError;

   /**
    * Bound with the server type literal, or with null when there is no server identifier.
    */
   public static String FactoryPopulation_DBMSNotSupported;

   public static String CatalogOwnerPopulator_StartPopulateDatabases;

   public static String CatalogOwnerPopulator_StartPopulateUsersForDatabase;

   public static String OwnerPopulator_StartPopulateUsers;

   /**
    * Runs once on class load, before any field can be read.
    */
   static
   {
      // initialize resource bundle
      NLS.initializeMessages(BUNDLE_NAME, Messages.class);
   }

   private Messages ()
   {
   }
}
