package com.lanronia.change.schema.emf.jobs.model.comparison.results.cache;

import java.io.Serializable;

/**
 * A key of the comparison statistics: the value counted for, an {@link com.lanronia.dbobject.facilities.comparison.AlterType}
 * or the synchronization failure marker. Keys holding equal values are equal, so a count is found
 * again by a key built anew; they are kept in the results cache with their counts.
 *
 * @param <T> the type of the value counted for
 */
public class StatisticType<T extends Serializable> implements Serializable {

	private static final long serialVersionUID = 1L;

	private final T value;

	public StatisticType(T value) {
		this.value = value;
	}

	/**
	 * @return the value counted for
	 */
	public T getValue() {
		return value;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof StatisticType)) {
			return false;
		}
		Object other = ((StatisticType<?>) obj).value;
		return value == null ? other == null : value.equals(other);
	}

	@Override
	public int hashCode() {
		return value == null ? 0 : value.hashCode();
	}
}
