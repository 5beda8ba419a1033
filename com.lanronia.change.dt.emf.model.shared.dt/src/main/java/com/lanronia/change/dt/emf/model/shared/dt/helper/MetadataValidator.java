package com.lanronia.change.dt.emf.model.shared.dt.helper;

import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.task.ComponentInfo;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * This helper class can be used for validation of Metadata's available with
 * {@link com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo} objects.
 * 
 */
public class MetadataValidator {
	/**
	 * This class could be used to fine tune the search for
	 * {@link com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo}
	 * attributes, that can be set via the flags defined within this class.
	 * By default, the column name and the data type are compared.
	 *
	 */
	public static class MetadataSearchFilter {
		/**
		 * Package-private, so only code in this package can change the flags.
		 */
		boolean ignoreColumnNameCase = false;
		boolean matchColumnName = true;
		boolean matchColumnType = true;
		boolean matchColumnSize = false;
		boolean matchColumnScale = false;
		boolean matchOrdinalPosition = false;
		
		boolean matches (ColumnInfo source, ColumnInfo check) {
			boolean flag = true;
			
			// If name matching is off, the flags that are on are ANDed from true.
			if (matchColumnName) {
				flag = compareColumnNames(source.getName(), check.getName());
			}
			
			if (matchColumnType) {
				flag = flag && (source.getDataType() == check.getDataType());
			}
			
			if (matchColumnSize) {
				flag = flag && (source.getSize() == check.getSize());
			}
			
			if (matchColumnScale) {
				flag = flag && (source.getScale() == check.getScale());
			}
			
			if (matchOrdinalPosition) {
				flag = flag && (source.getOrdinalPosition() == check.getOrdinalPosition());
			}
			
			return flag;
		}

		boolean matches (ColumnInfo source, String check) {
			return compareColumnNames(source.getName(), check);
		}

		private boolean compareColumnNames(String columnName1, String columnName2) {
			// A null name on the source column throws NullPointerException.
			return (ignoreColumnNameCase) ? 
					columnName1.equalsIgnoreCase(columnName2) :
						columnName1.equals(columnName2); 
		}
	}
	
	/**
	 * Checks whether the {@link ColumnInfo} data sources are similar, 
	 * based on the following {@link ColumnInfo} attributes:
	 * <ul>
	 * <li> columnName 
	 * <li> type
	 * </ul> 
	 * @param colInfo1
	 * @param colInfo2
	 * @return true if similar, otherwise false.
	 */
	public static boolean isMetadataSimilar (EList<ColumnInfo> colInfo1, EList<ColumnInfo> colInfo2) {
		return isMetadataSimilar(colInfo1, colInfo2, null);
	}

	/**
	 * Checks whether the {@link ColumnInfo} data sources are similar, based on
	 * the values of MetadataSearchFilter attributes.
	 * 
	 * @param colInfo1
	 * @param colInfo2
	 * @param filter can be used to customize the column info attributes to
	 * 		be compared for similarity.
	 * @return true if similar, otherwise false.
	 */
	public static boolean isMetadataSimilar (EList<ColumnInfo> colInfo1, EList<ColumnInfo> colInfo2, MetadataSearchFilter filter) {
		// A null list never counts as similar, even when both are null.
		if ((colInfo1 == null) || (colInfo2 == null) || 
				(colInfo1.size() != colInfo2.size())) {
			return false;
		}
		
		if (filter == null) {
			filter = new MetadataSearchFilter();
		}
		
		// Each column of colInfo2 needs some match in colInfo1, not a one-to-one pairing. [a,b]
		// against [a,a] passes, but [a,a] against [a,b] fails.
		for (int i = 0; i < colInfo2.size(); i++) {
			if (!containsColumn(colInfo1, colInfo2.get(i), filter)) {
				return false;
			}
		}

		return true;
	}
		
	/**
	 * This method will search for the column in the specified list of {@link ColumnInfo}'s,
	 * using the default filter.  i.e. The column names and types will be compared for
	 * equality. 
	 * 
	 * @param colInfos
	 * @param searchColumn
	 * @return true if it contains a matching column, otherwise false.
	 */
	public static boolean containsColumn (EList<ColumnInfo> colInfos, ColumnInfo searchColumn) {
		return containsColumn(colInfos, searchColumn, null);
	}

	/**
	 * This method will search for the column in the specified list of 
	 * {@link ColumnInfo}'s, using the search filter.  If a filter is not specified, 
	 * then it defaults to the filter that compares the column names and types. 
	 * 
	 * @param colInfos
	 * @param searchColumn
	 * @return true, if the search column was found, otherwise false.
	 */
	public static boolean containsColumn (EList<ColumnInfo> colInfos, ColumnInfo searchColumn, MetadataSearchFilter filter) {
		// Unlike isMetadataSimilar, null input throws here instead of returning false.
		if ((colInfos == null) || (searchColumn == null)) {
			throw new IllegalArgumentException();
		}
		
		if (filter == null) {
			filter = new MetadataSearchFilter();
		}
		
		for (int i = 0; i < colInfos.size(); i++) {
			if (filter.matches(colInfos.get(i), searchColumn)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * This method will search for the column in the specified list of {@link ColumnInfo}'s,
	 * using the default filter.  i.e. The column name's will be compared
	 * <b>case sensitive</b>. 
	 * 
	 * @param colInfos
	 * @param searchColumn
	 * @return true if it contains a column with the same name, otherwise false.
	 */
	public static boolean containsColumn (ColumnInfo [] colInfos, String searchColumn) {
		if ((colInfos == null) || (searchColumn == null)) {
			throw new IllegalArgumentException();
		}
		
		MetadataSearchFilter filter = new MetadataSearchFilter();
		filter.ignoreColumnNameCase = false;		
		for (int i = 0; i < colInfos.length; i++) {
			if (filter.matches(colInfos[i], searchColumn)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * This method will search for the column in the specified list of {@link ColumnInfo}'s,
	 * using the default filter.  i.e. The column names will be compared
	 * <b>case sensitive</b>. 
	 * 
	 * @param colInfos
	 * @param searchColumn
	 * @return true if it contains a column with the same name, otherwise false.
	 */
	public static boolean containsColumn (List<ColumnInfo> colInfos, String searchColumn) {
		// A null list fails on toArray before the array overload's null check.
		return containsColumn(colInfos.toArray(new ColumnInfo[]{}), searchColumn);
	}

	/**
	 * Validates the consistency between one {@link ComponentInfo},
	 * named targetComp, and another component, named checkComponent.
	 * 
	 * For the validation, the output {@link ColumnInfo} metadata that each
	 * previous component of targetComp provides to targetComp is compared
	 * against the output metadata of the checkComponent.  If any of them
	 * is not similar, then this method returns false, otherwise
	 * true is returned.
	 * 
	 * @param targetComp
	 * @param checkComponent
	 * @return false, if the metadata of any previous component is not similar,
	 * otherwise true (also if either targetComp or checkComponent is null). 
	 */
	public static boolean validateMetadata(ComponentInfo targetComp, ComponentInfo checkComponent) {
		// A missing component is treated as consistent.
		if ((targetComp == null) || (checkComponent == null)) {
			return true;
		}
		
		EList<ComponentInfo> prevComps = targetComp.getPreviousComponents();
		// A null output list makes every comparison below fail. If there are no previous
		// components, the result is still true.
		EList<ColumnInfo> newColumnInfo = checkComponent.getColumnInfo("OUT");

		if (prevComps != null) {
			for (int i = 0; i < prevComps.size(); i++) {
				// Each previous component supplies the "OUT" columns it sends to targetComp by
				// component name.
				EList<ColumnInfo> outputColumns = 
					prevComps.get(i).getColumnInfo("OUT", targetComp.getCompData().getComponentName());

				if (!isMetadataSimilar (newColumnInfo, outputColumns)) {
					return false;
				}
			}
		}
		
		return true;
	}
}
