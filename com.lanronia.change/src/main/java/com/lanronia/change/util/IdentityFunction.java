package com.lanronia.change.util;

/**
 * An implementation of {@link com.lanronia.change.util.Function} in which
 * the result is the argument itself.
 */
public class IdentityFunction<T> implements Function<T, T> {

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.lanronia.change.util.Function#evaluateOn(java.lang.Object)
	 */
	@Override
	public T evaluateOn(final T theInputElement) throws ArgumentOutsideDomainException {
		// Never throws; every input, null included, maps to itself.
		return theInputElement;
	}

}
