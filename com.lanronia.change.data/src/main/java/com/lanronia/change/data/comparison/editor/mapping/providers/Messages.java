/*
 * Exposes localized UI strings for the mapping providers as static fields that Eclipse NLS fills
 * from the properties bundle named by BUNDLE_NAME when the class is first loaded. Callers read the
 * fields directly or pass pattern fields to Messages.bind, which substitutes the arguments into
 * the placeholders.
 */
package com.lanronia.change.data.comparison.editor.mapping.providers;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

  /**
   * NLS resolves this base name on the classpath, so it must match the package and name of the
   * messages properties files.
   */
  private static final String BUNDLE_NAME = "com.lanronia.change.data.comparison.editor.mapping.providers.messages"; //$NON-NLS-1$

  /**
   * Each field name must equal a key in the bundle; NLS assigns them by reflection, which is why
   * they are public, static and not final.
   */
  public static String AbstractTableMappingLabelProvider_ErrorsFoundLabel;
  public static String AbstractTableMappingLabelProvider_IndentedMessageLabel;
  public static String AbstractTableMappingLabelProvider_WarningsFoundLabel;
  public static String BottomTableCellModifier_0;
  public static String BottomTableCellModifier_DependencyErrorExplainationLabel;
  public static String BottomTableCellModifier_ErrorResolutionLabel;
  public static String BottomTableCellModifier_SelectDependenciesErrorTitle;
  public static String CompareTableMappingLabelProvider_SourceOnlyFilterLabel;
  public static String CompareTableMappingLabelProvider_SourceTargetFilterLabel;
  public static String CompareTableMappingLabelProvider_SpacedFilterLabel;
  public static String CompareTableMappingLabelProvider_TargetOnlyFilterLabel;
  public static String DBMappingTableLabelProvider_AllMapped;
  public static String DBMappingTableLabelProvider_EverythingMapped;
  public static String DBMappingTableLabelProvider_NoneMapped;
  public static String DBMappingTableLabelProvider_NothingMapped;
  public static String DBMappingTableLabelProvider_SomeMapped;
  public static String DBMappingTableLabelProvider_ValueToValue;
  /**
   * Bound with two arguments, the text built so far and the next column name, so
   * getComparisonKeyInfo folds a column list pairwise.
   */
  public static String TableMappingLabelProvider_CommaListPattern;
  public static String TableMappingLabelProvider_DashSeperator;
  public static String TableMappingLabelProvider_Edit;
  /**
   * Bound with the percentage, the mapped column count and the total column count, in that order.
   */
  public static String TableMappingLabelProvider_Mapped;
  public static String TableMappingLabelProvider_PKs;
  public static String DBMappingTableLabelProvider_1;
  public static String DBMappingTableLabelProvider_InspectLink;
  public static String TableMappingLabelProvider_AllColumns;
  public static String TableMappingLabelProvider_NoColumns;
  public static String MappingPageTopTableCellModifier_MappingNull;
  public static String TableMappingContentProvider_PopulateTables;
  public static String Target_Filtered;
  public static String LabelProvider_Unmapped;
  public static String Nothing_Filter;
  public static String Nothing_Masked;
  public static String Percentage_Filter;
  public static String Percentage_Masked;
  public static String Source_Filtered;

  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

  private Messages() {}
}
