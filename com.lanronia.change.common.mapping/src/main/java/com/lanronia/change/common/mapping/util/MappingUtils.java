package com.lanronia.change.common.mapping.util;

import com.lanronia.change.common.mapping.emf.model.MappingOption;
import com.lanronia.change.common.mapping.model.NameComparison;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;

import org.eclipse.emf.common.util.EMap;

/**
 * Utility methods for mapping.
 * 
 *
 */
public final class MappingUtils {

	private MappingUtils() {

	}
	
	/**
	 * Determines if this is a cross-platform (ie, non-identical server types) comparison.
	 * 
	 * @param s1
	 * @param s2
	 * @return
	 */
	public static boolean isCrossPlatform(String s1, String s2) {
		ServerIdentifier id1 = ETDatasourceManager.getInstance().getServerIdentifier(s1);
		ServerIdentifier id2 = ETDatasourceManager.getInstance().getServerIdentifier(s2);
		
		// An unresolved name on either side counts as not cross-platform, as do matching server
		// types.
		if (id1 != null && id2 != null) {
			if (id1.getServerType().equals(id2.getServerType())) {
				return false;
			}
			
			return true;
		}
		
		return false;
	}
	
	/**
	 * Determines if the server should be considered as a catalog/database server (SQL Server, Sybase).
	 * 
	 * @param id
	 * @return
	 */
	public static boolean isCatalogServer(ServerIdentifier id) {
		// id must be non-null; every other server type is treated as non-catalog.
		if (id.getServerType().equals(EnumServerType.SQLSERVER) || id.getServerType().equals(EnumServerType.SYBASE)) {
			return true;
		}
		
		return false;
	}

	/**
	 * Performs string equality check based on IGNORE_CASE, IGNORE_UNDERSCORE, IGNORE_SPACE options
	 * 
	 * @param rightLable
	 * @param leftLabel
	 * @param options
	 * @return 
	 */
	public static boolean stringEquals(String rightLable, String leftLabel, EMap<Integer, Boolean> options) {
		// With no options the check is exact and case-sensitive, and rightLable must not be null.
		if (options != null && !options.isEmpty()) {

			// A non-empty map must hold all three keys: a missing one unboxes null and throws
			// NullPointerException.
			boolean ignoreCase = options.get(MappingOption.IGNORE_CASE.getKey());
			boolean underscore = options.get(MappingOption.IGNORE_UNDERSCORE.getKey());
			boolean ignoreSpaces = options.get(MappingOption.IGNORE_SPACE.getKey());
			return NameComparison.compare(rightLable, leftLabel, ignoreCase, underscore, ignoreSpaces);
		} else {
			// simple string equal check
			return rightLable.equals(leftLabel);
		}
	}
}
