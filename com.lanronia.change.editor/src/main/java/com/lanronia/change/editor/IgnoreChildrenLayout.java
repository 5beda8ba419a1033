package com.lanronia.change.editor;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Layout;

/**
 * Layout that implements nothing but indentation of a single child from the
 * left and right side of the composite.
 */
public class IgnoreChildrenLayout extends Layout {
	
	/** The child to size */
	private Composite child;

	/** The N pixel indent from each side */
	private int verticalIndentSize;

	/**
	 * Constructor to indent the child 12px from each side
	 * 
	 * @param child the child to size
	 */
	public IgnoreChildrenLayout(Composite child) {
		// By default the child is inset 12 pixels on the left and on the right.
		this(child, 12);
	}

	/**
	 * Constructor
	 * 
	 * @param child the child to size
	 * @param verticalIndentSize the numbers of pixels to indent the child from
	 *            each side
	 */
	public IgnoreChildrenLayout(Composite child, int verticalIndentSize) {
		this.child = child;
		this.verticalIndentSize = verticalIndentSize;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.swt.widgets.Layout#computeSize(org.eclipse.swt.widgets.Composite
	 * , int, int, boolean)
	 */
	@Override
	protected Point computeSize(Composite composite, int wHint, int hHint, boolean flushCache) {
		// Both hints are ignored, and this composite reports no preferred size of its own. Its
		// size must therefore come from its parent's layout.
		return new Point(SWT.DEFAULT, SWT.DEFAULT);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.swt.widgets.Layout#layout(org.eclipse.swt.widgets.Composite,
	 * boolean)
	 */
	@Override
	protected void layout(Composite composite, boolean flushCache) {
		Rectangle carea = composite.getClientArea();
		// Only the given child is positioned; any other children keep their bounds. The indent is
		// applied to the left and right only, and the height fills the client area. For example, a
		// client area 300 wide with indent 12 gives x + 12 and width 276. An area narrower than
		// twice the indent gives a negative width.
		child.setBounds(carea.x + verticalIndentSize, carea.y, carea.width - 2 * verticalIndentSize,
				carea.height);
	}
}
