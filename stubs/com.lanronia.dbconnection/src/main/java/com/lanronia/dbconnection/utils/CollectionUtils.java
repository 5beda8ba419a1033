/* Stand-in for the maker's connection library (com.lanronia.dbconnection): small helpers for
 * collections. */
package com.lanronia.dbconnection.utils;

import java.util.LinkedList;

public final class CollectionUtils {

	private CollectionUtils() {
	}

	/** @return a new linked list holding the one element given */
	public static <T> LinkedList<T> createLinkedList(T element) {
		LinkedList<T> list = new LinkedList<T>();
		list.add(element);
		return list;
	}
}
