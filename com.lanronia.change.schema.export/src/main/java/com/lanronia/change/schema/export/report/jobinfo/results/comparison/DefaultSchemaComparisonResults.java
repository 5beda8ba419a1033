/*
 * Adapts a schema comparison result into per-type figures for the report. The constructor sorts
 * the compared type names once. Each count method reads the alter statistics for one type, a map
 * from statistic type to a long count, and sums the counts whose statistic value falls in a fixed
 * group of alter types. Status and compare index come straight from the wrapped result, and the
 * autosynchronize flag is kept as given.
 */
package com.lanronia.change.schema.export.report.jobinfo.results.comparison;

import com.lanronia.change.schema.emf.jobs.model.comparison.results.EnumSchemaComparisonStatus;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.cache.StatisticType;
import com.lanronia.dbobject.facilities.comparison.AlterType;
import com.lanronia.dbobject.generic.EnumObjectType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Default implementation for the ISchemaComparisonResults interface.
 * 
 */
public class DefaultSchemaComparisonResults implements ISchemaComparisonResults
{
  private SchemaComparisonResult result;
  /**
   * Maps each type name to its per-object comparison results; this map is also the source of the
   * compared type names.
   */
  private Map<String, List<ISchemaObjectComparisonResult>> comparedObjects;
  /**
   * Sorted snapshot of comparedObjects' keys taken in the constructor; keys added to the map later
   * do not appear here.
   */
  private List<String> comparedTypes;
  private boolean isAutosynchronize;

  /**
   * Initializes the results data model, keeping the compared types sorted.
   * @param result the schema comparison result data.
   * @param comparedObjects the map containing the comparison data.
   * @param isAutosynchronize a flag specifying whether this comparison has been made in the context of an autosynchronize
   * operation.
   */
  public DefaultSchemaComparisonResults( SchemaComparisonResult result,
      Map<String, List<ISchemaObjectComparisonResult>> comparedObjects, boolean isAutosynchronize )
  {
    this.result = result;
    this.comparedObjects = comparedObjects;
    this.isAutosynchronize = isAutosynchronize;
    comparedTypes = new ArrayList<String>();
    comparedTypes.addAll( comparedObjects.keySet() );
    // Sorting fixes the row order of the overview table, whose row index selects a type from this
    // list.
    Collections.sort( comparedTypes );
  }

  /**
   * {@inheritDoc}
   */
  public List<String> getComparedTypes()
  {
    // Returns the internal list itself, so a caller that changes it changes what every later call
    // sees.
    return comparedTypes;
  }

  /**
   * {@inheritDoc}
   */
  public List<ISchemaObjectComparisonResult> getComparedObjects( String type )
  {
    return comparedObjects.get( type );
  }

  /**
   * {@inheritDoc}
   */
  public int getOnlyInSourceCount( String type )
  {
    int count = 0;
    Map<StatisticType<?>, Long> typeSizeMap = getStatistics( type );
    for( StatisticType<?> statisticType : typeSizeMap.keySet() )
    {
      // Example: statistics CREATE 3, INCOMPATIBLE_CREATE 1 and NONE 7 give 4 here and 7 from
      // getMatchedCount; each += narrows the long sum back to int.
      if( statisticType.getValue().equals( AlterType.CREATE ) || statisticType.getValue().equals( AlterType.INCOMPATIBLE_CREATE ) )
        count += typeSizeMap.get( statisticType );
    }
    return count;
  }

  /**
   * {@inheritDoc}
   */
  public int getMatchedCount( String type )
  {
    int count = 0;
    Map<StatisticType<?>, Long> typeSizeMap = getStatistics( type );
    for( StatisticType<?> statisticType : typeSizeMap.keySet() )
    {
      // RECREATE is counted as matched, not as different.
      if( statisticType.getValue().equals( AlterType.NONE ) || statisticType.getValue().equals( AlterType.RECREATE ) )
        count += typeSizeMap.get( statisticType );
    }
    return count;
  }

  /**
   * {@inheritDoc}
   */
  public int getDidNotMatchCount( String type )
  {
    int count = 0;
    Map<StatisticType<?>, Long> typeSizeMap = getStatistics( type );
    for( StatisticType<?> statisticType : typeSizeMap.keySet() )
    {
      // A statistic whose value fits none of the groups in these methods is counted by none of
      // them.
      if( statisticType.getValue().equals( AlterType.SIMPLE ) || statisticType.getValue().equals( AlterType.EXTENDED ) ||
          statisticType.getValue().equals( AlterType.DEPENDENCIES ) ||
          statisticType.getValue().equals( AlterType.INCOMPATIBLE_ALTER ) )
        count += typeSizeMap.get( statisticType );
    }
    return count;
  }

  /**
   * {@inheritDoc}
   */
  public int getOnlyInTargetCount( String type )
  {
    int count = 0;
    Map<StatisticType<?>, Long> typeSizeMap = getStatistics( type );
    for( StatisticType<?> statisticType : typeSizeMap.keySet() )
    {
      // Only DROP counts as existing on the target only.
      if( statisticType.getValue().equals( AlterType.DROP ) )
        count += typeSizeMap.get( statisticType );
    }
    return count;
  }

  /**
   * {@inheritDoc}
   */
  public double getCompareIndex()
  {
    return result.getCompareIndex();
  }

  /**
   * {@inheritDoc}
   */
  public EnumSchemaComparisonStatus getComparisonStatus()
  {
    return result.getStatus();
  }

  /**
   * {@inheritDoc}
   */
  public boolean isAutosynchronize()
  {
    return isAutosynchronize;
  }

  /**
   * Counts the statistics whose value is -1, which marks a synchronization failure.
   */
  public int getSyncFailureCount( String type )
  {
    int count = 0;
    Map<StatisticType<?>, Long> typeSizeMap = getStatistics( type );
    for( StatisticType<?> statisticType : typeSizeMap.keySet() )
    {
      // The value is compared with equals against a Long, so a value of any other type never
      // matches.
      if( statisticType.getValue().equals( new Long( -1 ) ) )
      {
        count += typeSizeMap.get( statisticType );
      }
    }
    return count;
  }

  private Map<StatisticType<?>, Long> getStatistics( String type )
  {
    EnumObjectType objectType = EnumObjectType.getByName( type );
    // The type name must resolve through EnumObjectType.getByName to a key of the statistics map;
    // the raw cast drops the generic types of the stored map.
    return (Map) result.getAlterStatistics().getStatistics().get( objectType );
  }

}
