package com.lanronia.change.schema.export.report.jobinfo.results.comparison;

import com.lanronia.change.report.jobinfo.IReportJobResult;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.EnumSchemaComparisonStatus;

import java.util.List;

/**
 * An interface which describes the transformed data of a comparison result.
 * 
 */
public interface ISchemaComparisonResults extends IReportJobResult
{
  /**
   * Checks if the results are from an autosynchronize situation.
   * @return True if the context used is of an autosynchronize job, false otherwise.
   */
  boolean isAutosynchronize();

  /**
   * Returns a list of all the types of objects compared.
   * @return a list of all the types of objects compared.
   */
  List<String> getComparedTypes();

  /**
   * Returns the Compared objects of a given type.
   * @param type the type of objects returned.
   * @return the Compared objects of a given type.
   */
  List<ISchemaObjectComparisonResult> getComparedObjects( String type );

  /**
   * Returns the Total number of objects that are only in the source of a given type.
   * @param type the type of the objects to be returned.
   * @return the Total number of objects that are only in the source of a given type.
   */
  int getOnlyInSourceCount( String type );

  /**
   * Returns the Total number of matched objects of a given type.
   * @param type the type of objects to be returned.
   * @return the Total number of matched objects of a given type.
   */
  int getMatchedCount( String type );

  /**
   * Returns the Total number of objects that didn't match of a given type.
   * @param type the type of objects to be returned.
   * @return the Total number of objects that didn't match of a given type.
   */
  int getDidNotMatchCount( String type );

  /**
   * Returns the Total number of objects only on the target of a given type.
   * @param type the type of objects to be returned.
   * @return the Total number of objects only on the target of a given type.
   */
  int getOnlyInTargetCount( String type );

  /**
   * Returns the total number of objects that have synchronization failures.
   * @param type the type of objects to be returned.
   * @return the Total number of objects that have synchronization failures for the given type.
   */
  int getSyncFailureCount( String type );

  /**
   * Returns the CompareIndex of the comparison.
   * @return the CompareIndex of the comparison.
   */
  double getCompareIndex();

  /**
   * Returns the overall status of the comparison.
   * @return The overall status of the comparison.
   */
  EnumSchemaComparisonStatus getComparisonStatus();
}
