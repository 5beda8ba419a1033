package com.lanronia.change.report.paper;

/**
 * The page margins of a report, in pixels (72 to the inch): left, top, right and bottom.
 */
public class Margins {

	/** One inch, the margin on every side unless given otherwise. */
	private static final int DEFAULT_MARGIN = 72;

	private int left;
	private int top;
	private int right;
	private int bottom;

	/**
	 * Margins of one inch on every side.
	 */
	public Margins() {
		this(DEFAULT_MARGIN, DEFAULT_MARGIN, DEFAULT_MARGIN, DEFAULT_MARGIN);
	}

	public Margins(int left, int top, int right, int bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	public int getLeft() {
		return left;
	}

	public int getTop() {
		return top;
	}

	public int getRight() {
		return right;
	}

	public int getBottom() {
		return bottom;
	}

	public void setLeft(int left) {
		this.left = left;
	}

	public void setTop(int top) {
		this.top = top;
	}

	public void setRight(int right) {
		this.right = right;
	}

	public void setBottom(int bottom) {
		this.bottom = bottom;
	}
}
