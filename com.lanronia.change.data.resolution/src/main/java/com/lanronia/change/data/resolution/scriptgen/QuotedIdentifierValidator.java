/*
 * Decides whether generated scripts must switch quoted identifiers on, by reading the current
 * setting and answering true only when it is off. Depending on the server type value, the setting
 * comes either from the catalog's database options or from the connection's session options.
 * Database options are fetched once per catalog through object population and then cached. A
 * preference turns the whole check off.
 */
package com.lanronia.change.data.resolution.scriptgen;

import com.lanronia.change.data.resolution.DataResolution;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.options.Option;
import com.lanronia.dbobject.core.ExecutableCollection;
import com.lanronia.dbobject.facilities.objectpopulation.DBPopulation;
import com.lanronia.dbobject.facilities.objectpopulation.PopulationManager;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.FilterFactory;
import com.lanronia.dbobject.generic.Database;
import com.lanronia.dbobject.generic.DatabaseOption;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.EnumPopulationType;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;
import com.lanronia.dbobject.translator.FactoryTranslator;
import com.lanronia.dbobject.translator.Translator;
import com.lanronia.dbobject.translator.properties.EnumDatabaseProperties;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * This class validates if quoted Identifier is enabled.
 * 
 */
public final class QuotedIdentifierValidator
{
  private static final String QUOTED_IDENTIFIER = "quoted identifier";
  private static final String OPTION_NAME = "quoted_identifier";
  private static final String CATEGORY = "Miscellaneous";
  
  /**
   * Maps a catalog name to its quoted identifier state. Only catalogs whose database reports the
   * option are stored, so the others are queried again on each call.
   */
  private Map<String, Boolean> cache = new HashMap<String, Boolean>();
  private ServerIdentifier serverId;

  public QuotedIdentifierValidator(ServerIdentifier serverId)
  {
    this.serverId = serverId;
  }

  
  /**
   * to be called only when necessary, the default is false.
   * 
   * @return true if the quoted identifier will have to be set on.
   */
  public boolean shouldSetQuotedIdentifier(String catalog)
  {
    // Returns false when the preference is off, when there is no server, and for server type
    // values other than 4 and 5. Type 4 checks the catalog, and type 5 checks only the session
    // options.
    if(!DataResolution.getPreferenceStore().getBoolean("scriptgeneration.quotedidentifier") || serverId == null)
    {
      return false;
    }
    
    switch(serverId.getServerType().getValue())
    {
      case 4:
        return !getQuotedIdentifier(catalog);
      
      case 5:
        return !getQuotedIdentifier();
      default:
        return false;
    }
  }

  /**
   * Falls back to the session option for a null catalog, for a catalog with no database found, or
   * when the database lacks the option.
   */
  private boolean getQuotedIdentifier(String catalog)
  {
    if(catalog == null)
    {
      return getQuotedIdentifier();
    }
    
    if(cache.containsKey(catalog))
    {
      return Boolean.TRUE.equals(cache.get(catalog));
    }

    DBPopulation population = PopulationManager.getDBPopulation(serverId, EnumObjectType.DATABASE);

    ObjectIdentifier objectIdentifier = GenericFactory.eINSTANCE.createObjectIdentifier();
    objectIdentifier.setName(catalog);
    objectIdentifier.setType_(EnumObjectType.DATABASE);
    Collection<Filter> filters = new LinkedList<Filter>();
    filters.add(FilterFactory.create(objectIdentifier));
    // The translator is limited to the Options property, so population fetches only the database
    // options.
    Translator translator = FactoryTranslator.create(serverId, EnumObjectType.DATABASE);
    translator.clearAllRequestedProperties();
    translator.setRequestedProperty(EnumDatabaseProperties.Options);
    population.setTranslator(translator);

    ExecutableCollection executableCollection = population.populate(filters, EnumPopulationType.ATTRIBUTES);
    Collection<ObjectRoot> objectRoots = executableCollection.executeCollection();
    Database database = null;
    if(objectRoots != null)
    {
      // Only the first returned object is used, and it is cast to Database.
      for(ObjectRoot objectRoot : objectRoots)
      {
        database = (Database)objectRoot;
        addToCache(catalog, database);
        break;
      }
    }
    if(database == null)
    {
      return getQuotedIdentifier();
    }
    for(DatabaseOption option : database.getOptions())
    {
      // The option name is matched ignoring case, while cache keys use the catalog name exactly as
      // given.
      if(option.getName().equalsIgnoreCase(QUOTED_IDENTIFIER))
      {
        return option.isEnabled();
      }
    }
    
    return getQuotedIdentifier();
  }

  private void addToCache(String resolvedCatalog, Database database)
  {
    for(DatabaseOption option : database.getOptions())
    {
      if(option.getName().equalsIgnoreCase(QUOTED_IDENTIFIER))
      {
        cache.put(resolvedCatalog, option.isEnabled());
        break;
      }
    }
  }

  /**
   * Reads quoted_identifier from the Miscellaneous session option category. A missing option
   * counts as on, so nothing gets set, while any value other than Boolean TRUE counts as off.
   */
  private boolean getQuotedIdentifier()
  {
    Option option = serverId.getConnectionDef().getSessionOptions(false).getOption(CATEGORY, OPTION_NAME);
    if(option != null)
    {
      return Boolean.TRUE.equals(option.getValue());
    }
    return true;
  }
}
