package com.lanronia.change.schema.export.report.jobinfo.results.archive;

import com.lanronia.change.report.jobinfo.IReportJobResult;

import java.util.List;

/**
 * An interface that defines the structure for the schema archive data to have.
 * 
 */
public interface ISchemaArchiveResults extends IReportJobResult
{

  /**
   * Retrieves the archived object types for the given catalog.
   * @param catalog the catalog to return archived types for.
   * @return the archived object types for the given catalog.
   */
  List<String> getArchivedTypes( String catalog );

  /**
   * Returns the archived objects for the given catalog and type.
   * @param catalog the catalog to return objects for.
   * @param type the type to return objects for.
   * @return the archived objects for the given catalog and type.
   */
  List<ISchemaObjectArchiveResult> getArchivedObjects( String catalog, String type );

  /**
   * Returns the total number of archived objects for the given catalog and type.
   * @param catalog the catalog of the objects to be returned.
   * @param type the type of the objects to be returned.
   * @return the total number of archived objects for the given catalog and type.
   */
  int getArchivedObjectCount( String catalog, String type );

  /**
   * Returns the name of the archived catalogs.
   * @return the name of the archived catalogs.
   */
  List<String> getCatalogNames();
}
