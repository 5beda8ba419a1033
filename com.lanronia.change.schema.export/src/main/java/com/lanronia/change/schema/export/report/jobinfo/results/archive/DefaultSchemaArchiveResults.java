/*
 * Holds archived schema objects grouped by catalog and then by object type, and answers lookups by
 * catalog and type. The constructor keeps the given map and precomputes each catalog's type names
 * in sorted order. getArchivedTypes therefore returns a stable order, while getArchivedObjects and
 * the count read the map directly.
 */
package com.lanronia.change.schema.export.report.jobinfo.results.archive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Default implementation for the ISchemaArchiveResults interface.
 * 
 */
public class DefaultSchemaArchiveResults implements ISchemaArchiveResults
{
  /**
   * Maps catalog name to type name to archived objects; the caller's map is stored as given, not
   * copied.
   */
  private Map<String, Map<String, List<ISchemaObjectArchiveResult>>> typesOnCatalog;
  /**
   * Maps catalog name to that catalog's type names, sorted ascending in natural String order.
   */
  private Map<String, List<String>> objectsOnType;

  /**
   * Initializes the data model, keeping the sorted archived types of each catalog.
   * @param archivedObject the source map containing the archived objects.
   */
  public DefaultSchemaArchiveResults( Map<String, Map<String, List<ISchemaObjectArchiveResult>>> archivedObject )
  {
    this.typesOnCatalog = archivedObject;
    objectsOnType = new HashMap<String, List<String>>();
    for( String name : archivedObject.keySet() )
    {
      Map<String, List<ISchemaObjectArchiveResult>> defaultSchemaObjects = archivedObject.get( name );
      Set<String> keySet = defaultSchemaObjects.keySet();
      List<String> types = new ArrayList<String>( keySet );
      Collections.sort( types );
      objectsOnType.put( name, types );
    }
  }

  /**
   * {@inheritDoc}
   */
  public int getArchivedObjectCount( String catalog, String type )
  {
    // Both catalog and type must be present; a missing one makes a get return null and the next
    // call throw NullPointerException.
    return typesOnCatalog.get( catalog ).get( type ).size();
  }

  /**
   * {@inheritDoc}
   */
  public List<ISchemaObjectArchiveResult> getArchivedObjects( String catalog, String type )
  {
    return typesOnCatalog.get( catalog ).get( type );
  }

  /**
   * {@inheritDoc}
   */
  public List<String> getArchivedTypes( String catalog )
  {
    // Returns null for a catalog not seen in the constructor.
    return objectsOnType.get( catalog );
  }

  /**
   * {@inheritDoc}
   */
  public List<String> getCatalogNames()
  {
    // Returns a fresh list on each call, in the key set's iteration order, which is not sorted
    // here.
    return new ArrayList<String>( typesOnCatalog.keySet() );
  }

}
