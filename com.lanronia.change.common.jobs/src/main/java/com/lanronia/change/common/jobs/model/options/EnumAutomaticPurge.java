package com.lanronia.change.common.jobs.model.options;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Automatic Purge</b></em>'.
 * <!-- end-user-doc -->
 * <!-- begin-model-doc -->
 * The rules by which old job versions are purged: by age in days, by the number of versions
 * kept, or by their total size in MB. Each literal names one choice of the automatic purge
 * option.
 * <!-- end-model-doc -->
 *
 * @see com.lanronia.change.common.jobs.model.options.OptionsPackage#getEnumAutomaticPurge()
 * @model
 * @generated
 */
public enum EnumAutomaticPurge implements Enumerator {
  DAYS(0, "DAYS", "DAYS"), //$NON-NLS-1$ //$NON-NLS-2$
  VERSIONS(1, "VERSIONS", "VERSIONS"), //$NON-NLS-1$ //$NON-NLS-2$
  MB(2, "MB", "MB"); //$NON-NLS-1$ //$NON-NLS-2$

  public static final int DAYS_VALUE = 0;

  public static final int VERSIONS_VALUE = 1;

  public static final int MB_VALUE = 2;

  private static final EnumAutomaticPurge[] VALUES_ARRAY =
    new EnumAutomaticPurge[]
    {
      DAYS,
      VERSIONS,
      MB,
    };

  public static final List<EnumAutomaticPurge> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  public static EnumAutomaticPurge get(String literal) {
    for (int i = 0; i < VALUES_ARRAY.length; ++i) {
      EnumAutomaticPurge result = VALUES_ARRAY[i];
      if (result.toString().equals(literal)) {
        return result;
      }
    }
    return null;
  }

  public static EnumAutomaticPurge getByName(String name) {
    for (int i = 0; i < VALUES_ARRAY.length; ++i) {
      EnumAutomaticPurge result = VALUES_ARRAY[i];
      if (result.getName().equals(name)) {
        return result;
      }
    }
    return null;
  }

  public static EnumAutomaticPurge get(int value) {
    switch (value) {
      case DAYS_VALUE: return DAYS;
      case VERSIONS_VALUE: return VERSIONS;
      case MB_VALUE: return MB;
    }
    return null;
  }

  private EnumAutomaticPurge(int value, String name, String literal) {
    this.value = value;
    this.name = name;
    this.literal = literal;
  }

  private final int value;

  private final String name;

  private final String literal;

  public int getValue() {
    return value;
  }

  public String getName() {
    return name;
  }

  public String getLiteral() {
    return literal;
  }

  @Override
  public String toString() {
    return literal;
  }

} //EnumAutomaticPurge
