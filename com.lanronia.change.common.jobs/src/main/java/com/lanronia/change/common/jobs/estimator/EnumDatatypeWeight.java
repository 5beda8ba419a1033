/*
 * Assigns each supported SQL type code from SqlTypes a relative weight for the effort of moving
 * one value of that type. getWeight resolves a type code by testing it against each constant's
 * code in declaration order and returns the first match's weight, falling back to 1 for codes it
 * does not know. DatatypeWeightEstimator adds these weights over the columns of a row and
 * multiplies the sum by the row count, so only the ratios between weights shape an estimate.
 */
package com.lanronia.change.common.jobs.estimator;

import com.lanronia.dbconnection.datatypes.SqlTypes;

/**
 * Contains all the data types that this tool supports. Each data type
 * contains its estimated move effort. The weight is a arbitrary number that represents
 * the effort to move that data type.
 */
public enum EnumDatatypeWeight {

  /**
   * Weights are relative: BFILE, BLOB, CLOB, LONGVARBINARY, LONGVARCHAR, STRUCT and VARCHAR sit at
   * 10, while BIT at 0.06 is the cheapest; for example a row of VARCHAR, INTEGER and DATE columns
   * weighs 10 + 1 + 0.62 = 11.62, and 1000 such rows weigh 11620.
   */
  BFILE(SqlTypes.BFILE, 10),
  BLOB(SqlTypes.BLOB, 10),
  BIGINT(SqlTypes.BIGINT, 1),
  BINARY(SqlTypes.BINARY, 3),
  BIT(SqlTypes.BIT, 0.06),
  BOOLEAN(SqlTypes.BOOLEAN, 0.12),
  CHAR(SqlTypes.CHAR, 2),
  CLOB(SqlTypes.CLOB, 10),
  DATE(SqlTypes.DATE, 0.62),
  DECFLOAT(SqlTypes.DECFLOAT, 2.12),
  DECIMAL(SqlTypes.DECIMAL, 3),
  DOUBLE(SqlTypes.DOUBLE, 1.25),
  FLOAT(SqlTypes.FLOAT, 0.75),
  INTEGER(SqlTypes.INTEGER, 1),
  INTERVALDS(SqlTypes.INTERVALDS, 1.37),
  INTERVALYM(SqlTypes.INTERVALYM, 0.62),
  JAVA_OBJECT(SqlTypes.JAVA_OBJECT, 1.75),
  LONGVARBINARY(SqlTypes.LONGVARBINARY, 10),
  LONGVARCHAR(SqlTypes.LONGVARCHAR, 10),
  /**
   * NULL carries the same weight, 1, as the fallback that getWeight returns for unlisted codes, so
   * removing this constant would not change any result.
   */
  NULL(SqlTypes.NULL, 1),
  NUMERIC(SqlTypes.NUMERIC, 1.5),
  REAL(SqlTypes.REAL, 1.43),
  SMALLINT(SqlTypes.SMALLINT, 0.25),
  STRUCT(SqlTypes.STRUCT, 10),
  TIME(SqlTypes.TIME, 1),
  TIMESTAMP(SqlTypes.TIMESTAMP, 1.25),
  TIMESTAMPNS(SqlTypes.TIMESTAMPNS, 1.25),
  TIMESTAMPTZ(SqlTypes.TIMESTAMPTZ, 1.25),
  TIMESTAMPLTZ(SqlTypes.TIMESTAMPLTZ, 1.25),
  TINYINT(SqlTypes.TINYINT, 0.12),
  VARBINARY(SqlTypes.VARBINARY, 5),
  VARCHAR(SqlTypes.VARCHAR, 10);

  /**
   * Data type as defined in java.sql.Types.
   */
  private final Integer sqlType;
  
  /**
   * Weight is a arbitrary number that represents the effort to move the data type.
   */
  private final double weight;

  /**
   * Associates a data type as defined in java.sql.Types with an estimated efforts.
   * 
   * @param sqlType SQL type ID.
   * @param weight Estimated effort.
   */
  private EnumDatatypeWeight(final Integer sqlType, final double weight) {
    // The code is kept as a boxed Integer and getWeight compares it with equals, so whether two
    // boxes are the same object never affects a match.
    this.sqlType = sqlType;
    this.weight = weight;
  }
  
  /**
   * Gets the weight of a data type.
   * 
   * @param sqlType SQL type ID.
   * @return Weight associated with the data type
   */
  public static double getWeight(final Integer sqlType) {
      
    // Each branch calls equals on the constant's code with the argument as parameter, so a null
    // argument matches no branch and ends at the default; the first matching constant wins, so if
    // two constants shared a code only the earlier one's weight would come back. A constant added
    // to the enum also needs its own branch here, because the chain names constants one by one
    // instead of iterating over them, and without that branch its code falls through to 1.
    if (BFILE.sqlType.equals(sqlType)) {
      return BFILE.weight;
    } else if (BLOB.sqlType.equals(sqlType)) {
        return BLOB.weight;
      } else if (BIGINT.sqlType.equals(sqlType)) {
          return BIGINT.weight;
        } else if (BINARY.sqlType.equals(sqlType)) {
            return BINARY.weight;
          } else if (BIT.sqlType.equals(sqlType)) {
              return BIT.weight;
            } else if (BOOLEAN.sqlType.equals(sqlType)) {
                return BOOLEAN.weight;
              } else if (CHAR.sqlType.equals(sqlType)) {
            	  return CHAR.weight;
              } else if (CLOB.sqlType.equals(sqlType)) {
                  return CLOB.weight;
                } else if (DATE.sqlType.equals(sqlType)) {
                    return DATE.weight;
                  } else if (DECFLOAT.sqlType.equals(sqlType)) {
                      return DECFLOAT.weight;
                    } else if (DECIMAL.sqlType.equals(sqlType)) {
                      return DECIMAL.weight;
                    } else if (DOUBLE.sqlType.equals(sqlType)) {
                        return DOUBLE.weight;
                      } else if (FLOAT.sqlType.equals(sqlType)) {
                          return FLOAT.weight;
                        } else if (INTEGER.sqlType.equals(sqlType)) {
                            return INTEGER.weight;
                          } else if (INTERVALDS.sqlType.equals(sqlType)) {
                              return INTERVALDS.weight;
                            } else if (INTERVALYM.sqlType.equals(sqlType)) {
                                return INTERVALYM.weight;
                              } else if (JAVA_OBJECT.sqlType.equals(sqlType)) {
                                  return JAVA_OBJECT.weight;
                                } else if (LONGVARBINARY.sqlType.equals(sqlType)) {
                                    return LONGVARBINARY.weight;
                                  } else if (LONGVARCHAR.sqlType.equals(sqlType)) {
                                      return LONGVARCHAR.weight;
                                    } else if (NULL.sqlType.equals(sqlType)) {
                                        return NULL.weight;
                                      } else if (NUMERIC.sqlType.equals(sqlType)) {
                                          return NUMERIC.weight;
                                        } else if (REAL.sqlType.equals(sqlType)) {
                                            return REAL.weight;
                                          } else if (SMALLINT.sqlType.equals(sqlType)) {
                                              return SMALLINT.weight;
                                            } else if (STRUCT.sqlType.equals(sqlType)) {
                                                return STRUCT.weight;
                                              } else if (TIME.sqlType.equals(sqlType)) {
                                                  return TIME.weight;
                                                } else if (TIMESTAMP.sqlType.equals(sqlType)) {
                                                  return TIMESTAMP.weight;
                                                } else if (TIMESTAMPNS.sqlType.equals(sqlType)) {
                                                    return TIMESTAMPNS.weight;
                                                  } else if (TIMESTAMPTZ.sqlType.equals(sqlType)) {
                                                      return TIMESTAMPTZ.weight;
                                                    }  else if (TIMESTAMPLTZ.sqlType.equals(sqlType)) {
                                                        return TIMESTAMPLTZ.weight;
                                                      }                                               
                                                else if (TINYINT.sqlType.equals(sqlType)) {
                                                    return TINYINT.weight;
                                                  } else if (VARBINARY.sqlType.equals(sqlType)) {
                                                    return VARBINARY.weight;
                                                } else if (VARCHAR.sqlType.equals(sqlType)) {
                                                      return VARCHAR.weight;
                                                  }

    // Any code not matched above, including null, is weighted like one INTEGER column; a row of
    // two such columns weighs 2 per row.
    return  1;
  }
}
