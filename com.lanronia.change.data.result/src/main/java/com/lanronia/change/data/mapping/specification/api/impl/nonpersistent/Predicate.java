package com.lanronia.change.data.mapping.specification.api.impl.nonpersistent;

/**
 * A condition on the objects of a mapping.
 *
 * @param <T> the type of the objects the condition is evaluated on
 */
public interface Predicate<T> {

	/**
	 * @return whether the subject satisfies the condition
	 */
	boolean evaluateOn(T subject);
}
