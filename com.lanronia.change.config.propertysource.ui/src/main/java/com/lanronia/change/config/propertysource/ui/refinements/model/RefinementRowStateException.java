package com.lanronia.change.config.propertysource.ui.refinements.model;

/** An specific exception that should be produced if there is an error in the expected state to
 * be reported.
 */
public class RefinementRowStateException extends Exception {
	private static final long serialVersionUID = -6108313989284775173L;

	/** The state that was incorrect. */
	private RefinementRowChildState state = null;
	
	/**
	 * Every constructor records the row state that was found, so the catcher can tell which state
	 * caused the failure.
	 */
	public RefinementRowStateException(RefinementRowChildState state) {
		super();
		this.state = state;
	}

	public RefinementRowStateException(String message, RefinementRowChildState state) {
		super(message);
		this.state = state;
	}

	public RefinementRowStateException(Throwable cause, RefinementRowChildState state) {
		super(cause);
		this.state = state;
	}

	public RefinementRowStateException(String message, Throwable cause, RefinementRowChildState state) {
		super(message, cause);
		this.state = state;
	}
	
	/** The state that was incorrect. */
	public RefinementRowChildState getState() {
		// Returns whatever state the thrower passed in, which may be null.
		return this.state;
	}
}
