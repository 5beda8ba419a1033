package com.lanronia.change.masker.datasources.wizards.importmodel.flatfile;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;

/**
 * A ruler over the positional viewer: a tick at every character position, a longer one every
 * five and the position's number every ten.
 */
public class GraphicRule extends Canvas {

	private static final int HEIGHT = 20;

	private FilePositionalViewer positionalViewer;

	public GraphicRule(Composite parent, int style) {
		super(parent, style);
		addPaintListener(new PaintListener() {
			public void paintControl(PaintEvent e) {
				paint(e);
			}
		});
	}

	/** The ruler measures in the viewer's character width. */
	public void setPositionalViewer(FilePositionalViewer viewer) {
		this.positionalViewer = viewer;
		redraw();
	}

	@Override
	public Point computeSize(int wHint, int hHint, boolean changed) {
		return new Point(wHint == SWT.DEFAULT ? 10000 : wHint, HEIGHT);
	}

	private void paint(PaintEvent e) {
		if (positionalViewer == null) {
			return;
		}
		int charWidth = positionalViewer.getCharWidth();
		e.gc.setForeground(getDisplay().getSystemColor(isEnabled() ? SWT.COLOR_BLACK : SWT.COLOR_GRAY));
		int width = getSize().x;
		for (int position = 0; position * charWidth < width; position++) {
			int x = position * charWidth;
			int tick = position % 10 == 0 ? 8 : position % 5 == 0 ? 5 : 2;
			e.gc.drawLine(x, HEIGHT - 1, x, HEIGHT - 1 - tick);
			if (position % 10 == 0 && position > 0) {
				e.gc.drawString(String.valueOf(position), x + 1, 0, true);
			}
		}
	}
}
