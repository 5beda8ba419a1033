package com.lanronia.change.util;

/**
 * An interface for representing procedures. The basic method is
 * {@link #invokeOn(Object)}, which carries out the procedure on a
 * distinguished element.
 *
 */
public interface Procedure<T> {

	/**
	 * Invoke the procedure on the given element
	 *
	 * @param theInputElement
	 *            the distinguished element on which the procedure is to be invoked
	 */
	void invokeOn(T theInputElement);

}
