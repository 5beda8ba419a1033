package com.lanronia.change.common.jobs.estimator;

import java.util.List;

/**
 * <p>
 * Utility class that calculates the weight of a row and a block of rows. The weight
 * is an arbitrary unit number that is used to estimate the time that takes to
 * migrate a data type.
 * 
 */
public final class DatatypeWeightEstimator {

  /**
   * Hide default constructor.
   */
  private DatatypeWeightEstimator() {
    //Nothing to do.
  }
  
    /**
   * Get the weight of a block of rows. The weight is a arbitrary number that
   * represents the effort to move those rows.
   * 
   * @param jdbcDataTypes
   *          JDBC data types of the columns of a row.
   * @param rowsCount
   *          Number of rows.
   * @return Estimated weight.
   */
  public static double getEstimatedRowsWeight(final List<Integer> jdbcDataTypes,
      final long rowsCount) {
    // Weight scales linearly with rows. For example, [INTEGER, VARCHAR] weighs 1 + 10 = 11 per
    // row, so 1000 rows weigh 11000. An empty type list gives 0 for any row count.
    return rowsCount * getEstimatedRowWeight(jdbcDataTypes);
  }

  /**
   * Gets the estimated weight from the JDBC data types of a row.
   * 
   * @param jdbcDataTypes
   *          JDBC data types of the columns of a row.
   * @return Estimated weight.
   */
  private static double getEstimatedRowWeight(final List<Integer> jdbcDataTypes) {
    double estimatedValue = 0;

    for (Integer jdbcDataType : jdbcDataTypes) {
      // Types with no matching constant, and null entries, each add the fallback weight of 1.
      estimatedValue += EnumDatatypeWeight.getWeight(jdbcDataType);
    }

    return estimatedValue;
  }
}
