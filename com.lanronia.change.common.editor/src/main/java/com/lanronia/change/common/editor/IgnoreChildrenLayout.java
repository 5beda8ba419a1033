package com.lanronia.change.common.editor;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Layout;

/**
 * Layout which will have no help computing the children size, nor layout them in children composite. In essence, it just
 * resizes the child to be as big as the parent composite, with some horizontal indent.
 * 
 */
public class IgnoreChildrenLayout extends Layout {

    private Composite child;
    private int verticalIndentSize;

    public IgnoreChildrenLayout(Composite child) {
        // Defaults to an indent of 12 pixels on each side.
        this(child, 12);
    }

    /**
     * 
     * @param child
     *            The child composite on which to apply the layout.
     * @param verticalIndent
     *            Horizontal indentation to apply to "child", positive indent is toward left, negative indent is toward
     *            right.
     */
    public IgnoreChildrenLayout(Composite child, int verticalIndent) {
        super();
        this.child = child;
        this.verticalIndentSize = verticalIndent;
    }

    @Override
    protected Point computeSize(Composite composite, int wHint, int hHint, boolean flushCache) {
        // Reports no preferred size (-1 is SWT.DEFAULT), so the composite's size must be decided
        // by its own parent.
        return new Point(-1, -1);
    }

    @Override
    protected void layout(Composite composite, boolean flushCache) {
        Rectangle carea = composite.getClientArea();
        // Only the given child is placed, indented on both sides. With a client area at x 0 and
        // 300 wide, the child goes at x 12 and is 276 wide.
        child.setBounds(carea.x + verticalIndentSize, carea.y, carea.width - (2 * verticalIndentSize), carea.height);
    }
}
