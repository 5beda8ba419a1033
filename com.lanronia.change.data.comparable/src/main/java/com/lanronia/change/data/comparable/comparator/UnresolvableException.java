/*
 * Checked exception that formatValue methods throw when a value cannot be turned into the target
 * type.
 */
package com.lanronia.change.data.comparable.comparator;

public class UnresolvableException extends Exception {
	
	private static final long serialVersionUID = 7723207327701747919L;
	
	public UnresolvableException() {
		
		super();
	}

	public UnresolvableException(Throwable cause) {
		
		super(cause);
	}
}
