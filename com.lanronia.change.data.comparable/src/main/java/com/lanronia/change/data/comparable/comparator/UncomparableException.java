/*
 * Checked exception that compare methods throw when canBeCompared reports a pair as not
 * comparable.
 */
package com.lanronia.change.data.comparable.comparator;

public class UncomparableException extends Exception {
	
	private static final long serialVersionUID = -631706877787562966L;
	
	public UncomparableException() {
		
		super();
	}

	public UncomparableException(Throwable cause) {
		
		super(cause);
	}
}
