package com.lanronia.change.report.paper;

public enum Unit {
	CENTIMETERS("CENTIMETERS", "centimeters") { //$NON-NLS-1$ //$NON-NLS-2$
		@Override
		protected double getPixelsPerUnit() { return SCALE_CENTIMETERS; }
	},
	
	MILLIMETERS("MILLIMETERS", "millimeters"){ //$NON-NLS-1$ //$NON-NLS-2$
		@Override
		protected double getPixelsPerUnit() { return SCALE_MILLIMETERS; }
	},
	
	INCHES("INCHES", "inches"){ //$NON-NLS-1$ //$NON-NLS-2$
		@Override
		protected double getPixelsPerUnit() { return SCALE_INCHES; }
	},
	
	PIXELS("PIXELS", "pixels"){ //$NON-NLS-1$ //$NON-NLS-2$
		@Override
		protected double getPixelsPerUnit() { return SCALE_PIXEL; }
	};	
	
	/**
	 * Pixels per unit, so every conversion passes through pixels. The centimetre factor is exactly
	 * ten times the millimetre factor.
	 */
	private static final double SCALE_PIXEL = 1.0;
	private static final double SCALE_INCHES = 72.0;
	private static final double SCALE_CENTIMETERS = 28.367794187708434;
	private static final double SCALE_MILLIMETERS = 2.8367794187708433;
	
	private String literal;
	private String name;

	/**
	 * Returns a factor which represents the number of pixels
	 * which are in the unit.
	 * 
	 * @return The number of pixels which make up this unit. e.g. 
	 * If 72 is returned then 72 pixels make up one of this unit.
	 */
	protected abstract double getPixelsPerUnit();
	
	Unit(String literal, String name) {
		this.literal = literal;
		this.name = name;
	}
	
	/**
	 * A nice string representation of the unit. e.g. centimeters
	 * instead of CENTIMETERS
	 * @return A readable name for the unit.
	 */
	public String getName() {
		return this.name;
	}
	
	public String getLiteral() {
		return this.literal;
	}
	
	/**
	 * Will convert the provided amount of the source to the provided destination
	 * @param amount
	 * @param source
	 * @param dest
	 * @return the amount expressed in the destination unit
	 */
	public static double convert(double amount, Unit source, Unit dest) {
		// Null units are rejected with an unchecked exception, never a default.
		if(source == null || dest == null) {
			throw new RuntimeException("Unit class cannot convert with null units: " + source + " to " + dest); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		// Identical units return the amount untouched, avoiding the rounding of a multiply and
		// divide.
		if(source.equals(dest)) {
			return amount;
		}
		
		// Multiplies into pixels, then divides into the target unit. Example: 2 inches gives 2 ×
		// 72 = 144 pixels, and 144 / 28.3678 ≈ 5.08 centimetres.
		double retVal = amount * source.getPixelsPerUnit();
		retVal = retVal / dest.getPixelsPerUnit();
		return retVal;
	}
}
