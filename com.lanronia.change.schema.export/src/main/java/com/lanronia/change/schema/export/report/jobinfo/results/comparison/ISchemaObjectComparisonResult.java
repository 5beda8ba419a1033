package com.lanronia.change.schema.export.report.jobinfo.results.comparison;

/**
 * An interface which describes the transformed data of a comparison result item.
 * 
 * A model object representing a row in the report table.
 * 
 */
public interface ISchemaObjectComparisonResult
{
  /**
   * Returns the Object type of an object.
   * @return the Object type of an object.
   */
  String getObjectType();

  /**
   * Returns the Object catalog of an object.
   * @return the Object catalog of an object.
   */
  String getCatalog();

  /**
   * Returns the Object name of an object.
   * @return the Object name of an object.
   */
  String getObjectName();

  /**
   * Returns the Object's synchronization Action.
   * @return the Object's synchronization action.
   */
  ESyncAction getSyncAction();

  /**
   * Returns the Object existence.
   * @return the Object existence.
   * @see EExistence
   */
  EExistence getExistence();

  /**
   * Returns the Object's SyncSQL script.
   * @return the Object's SyncSQL script.
   */
  String getSyncSQL();

  /**
   * Returns the Object's Source DDL script.
   * @return the Object's DDL script.
   */
  String getSourceDDL();

  /**
   * Returns the Object's Target DDL script.
   * @return the Object's DDL script.
   */
  String getTargetDDL();

  /**
   * Returns the autosync outcome
   * @return true if the sync was successful, false otherwise
   */
  boolean getSynchronizationOutcome();

  /**
   * In autosync mode, returns the total number of rows moved
   * @return a long indicating the number of rows moved
   */
  long getSynchronizationAffectedRows();

  /**
   * @return the errors string.
   */
  String getSynchronizationErrorText();
}
