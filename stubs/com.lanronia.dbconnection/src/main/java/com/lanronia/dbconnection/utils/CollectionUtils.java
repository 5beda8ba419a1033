/* Stand-in for the maker's connection library (com.lanronia.dbconnection): collection helpers. */
package com.lanronia.dbconnection.utils;

import java.util.Arrays;
import java.util.LinkedList;

/**
 * Collection helpers.
 */
public final class CollectionUtils {

	private CollectionUtils() {
	}

	/**
	 * @return a new linked list holding the elements in the given order
	 */
	@SafeVarargs
	public static <T> LinkedList<T> createLinkedList(T... elements) {
		return new LinkedList<T>(Arrays.asList(elements));
	}
}
