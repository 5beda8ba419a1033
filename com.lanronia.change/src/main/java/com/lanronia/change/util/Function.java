package com.lanronia.change.util;

/**
 * An interface for representing functions from the DomainElement set to the
 * CodomainElement set. All implementors must provide implementations of
 * {@link #evaluateOn(Object)} which may in turn throw an
 * {@link ArgumentOutsideDomainException} if the function is undefined at the
 * argument element.
 * 
 * @param <DomainElement>
 *            some arbitrary element
 *            
 * @param <CodomainElement>
 *            some arbitrary element
 */
public interface Function<DomainElement, CodomainElement> {

	/**
	 * Apply a particular input to a function. Throw an
	 * {@link ArgumentOutsideDomainException} if the function is undefined at the
	 * argument.
	 * 
	 * @param theInputElement
	 *            the distinguished element on which the function is to be evaluated
	 * 
	 * @return the result of applying the function
	 * 
	 * @throws ArgumentOutsideDomainException
	 *             if the function is undefined at the argument element
	 */
	CodomainElement evaluateOn(DomainElement theInputElement) throws ArgumentOutsideDomainException;

}
