package com.lanronia.change.schema.export.report.jobinfo.results.archive;

/**
 * An interface that defines the structure each schema archive object to have.
 * 
 */
public interface ISchemaObjectArchiveResult
{
  /**
   * Returns the name of the archived object.
   * @return the name of the archived object.
   */
  String getObjectName();

  /**
   * Returns the type of the archived object.
   * @return the type of the archived object.
   */
  String getObjectType();

  /**
   * Returns the creation DDL of the object.
   * @return the creation DDL of the object.
   */
  String getDDL();
}
