/*
 * Lists A0–A6 and the US letter, legal and ledger sizes, each with a pixel dimension and a
 * preferred display unit. The dimensions are written in their native unit and converted to pixels
 * once, through Unit.convert, when the enum's static fields are initialized. Each constant reads
 * its dimension through an overridden method, because a constant's constructor arguments cannot
 * refer to the enum's own static fields, which are only initialized after all constants exist.
 */
package com.lanronia.change.report.paper;

public enum PaperSize {

	A0("A0") { //$NON-NLS-1$
		@Override
		public PaperPixelDimension getPixelSize() { return A0_SIZE; }
		@Override
		public Unit getPreferredUnit() { return Unit.MILLIMETERS; }
	},
	
	A1("A1") { //$NON-NLS-1$
		@Override
		public PaperPixelDimension getPixelSize() { return A1_SIZE; }
		@Override
		public Unit getPreferredUnit() { return Unit.MILLIMETERS; }
	},
	
	A2("A2") { //$NON-NLS-1$
		@Override
		public PaperPixelDimension getPixelSize() { return A2_SIZE; }
		@Override
		public Unit getPreferredUnit() { return Unit.MILLIMETERS; }
	},
	
	A3("A3") { //$NON-NLS-1$
		@Override
		public PaperPixelDimension getPixelSize() { return A3_SIZE; }
		@Override
		public Unit getPreferredUnit() { return Unit.MILLIMETERS; }
	},
	
	A4("A4") { //$NON-NLS-1$
		@Override
		public PaperPixelDimension getPixelSize() { return A4_SIZE; }
		@Override
		public Unit getPreferredUnit() { return Unit.MILLIMETERS; }
	},
	
	A5("A5") { //$NON-NLS-1$
		@Override
		public PaperPixelDimension getPixelSize() { return A5_SIZE; }
		@Override
		public Unit getPreferredUnit() { return Unit.MILLIMETERS; }
	},
	
	A6("A6") { //$NON-NLS-1$
		@Override
		public PaperPixelDimension getPixelSize() { return A6_SIZE; }
		@Override
		public Unit getPreferredUnit() { return Unit.MILLIMETERS; }
	},
	
	LETTER("LETTER") { //$NON-NLS-1$
		@Override
		public PaperPixelDimension getPixelSize() { return LETTER_SIZE; }
		@Override
		public Unit getPreferredUnit() { return Unit.INCHES; }
	},
	
	LEGAL("LEGAL"){ //$NON-NLS-1$
		@Override
		public PaperPixelDimension getPixelSize() { return LEGAL_SIZE; }
		@Override
		public Unit getPreferredUnit() { return Unit.INCHES; }
	},
	
	LEDGER("LEDGER") //$NON-NLS-1$
	{
		@Override
		public PaperPixelDimension getPixelSize() { return LEDGER_SIZE; }
		@Override
		public Unit getPreferredUnit() { return Unit.INCHES; }
	};
	
	/**
	 * Width is always the shorter side, so every size is in portrait orientation.
	 */
	private static final PaperPixelDimension A0_SIZE = new PaperPixelDimension(841, 1189, Unit.MILLIMETERS);
	private static final PaperPixelDimension A1_SIZE = new PaperPixelDimension(594, 841, Unit.MILLIMETERS);
	private static final PaperPixelDimension A2_SIZE = new PaperPixelDimension(420, 594, Unit.MILLIMETERS);
	private static final PaperPixelDimension A3_SIZE = new PaperPixelDimension(297, 420, Unit.MILLIMETERS);
	private static final PaperPixelDimension A4_SIZE = new PaperPixelDimension(210, 297, Unit.MILLIMETERS);
	private static final PaperPixelDimension A5_SIZE = new PaperPixelDimension(148, 210, Unit.MILLIMETERS);
	private static final PaperPixelDimension A6_SIZE = new PaperPixelDimension(105, 148, Unit.MILLIMETERS);
	private static final PaperPixelDimension A7_SIZE = new PaperPixelDimension(74, 105, Unit.MILLIMETERS);
	private static final PaperPixelDimension A8_SIZE = new PaperPixelDimension(52, 74, Unit.MILLIMETERS);
	private static final PaperPixelDimension A9_SIZE = new PaperPixelDimension(37, 52, Unit.MILLIMETERS);
	private static final PaperPixelDimension A10_SIZE = new PaperPixelDimension(26, 37, Unit.MILLIMETERS);
	
	/**
	 * In inches at 72 pixels per inch, LETTER becomes 612 by 792 pixels and LEDGER becomes 792 by
	 * 1224.
	 */
	private static final PaperPixelDimension LETTER_SIZE = new PaperPixelDimension(8.5, 11, Unit.INCHES);
	private static final PaperPixelDimension LEGAL_SIZE = new PaperPixelDimension(8.5, 14, Unit.INCHES);
	private static final PaperPixelDimension LEDGER_SIZE = new PaperPixelDimension(11, 17, Unit.INCHES);
	
	/**
	 * Only PaperSize can build instances, because the constructor is private to this nested class.
	 */
	public static final class PaperPixelDimension {
		private int width;
		private int height;
		
		/**
		 * Converts the provided width &amp; height (measured in source)
		 * into Pixel
		 * @param width
		 * @param height
		 * @param source
		 */
		private PaperPixelDimension(double width, double height, Unit source){
			// The cast truncates: for A4, 210 mm times 2.8367794187708433 is about 595.72, stored
			// as 595, and 297 mm gives about 842.52, stored as 842.
			this.width = (int)Unit.convert(width, source, Unit.PIXELS);
			this.height = (int)Unit.convert(height, source, Unit.PIXELS);
		}
		
		public int getWidth() {
			return width;
		}
		
		public int getHeight() {
			return height;
		}
	}
	
	/**
	 * Display string passed to each constant; here it matches the constant's name.
	 */
	private String literal;
	
	PaperSize(String literal) {
		this.literal = literal;
	}
	
	/**
	 * Every constant overrides both methods, since the enum declares them abstract.
	 */
	public abstract PaperPixelDimension getPixelSize();
	public abstract Unit getPreferredUnit();
	
	public String getLiteral() {
		return this.literal;
	}
}
