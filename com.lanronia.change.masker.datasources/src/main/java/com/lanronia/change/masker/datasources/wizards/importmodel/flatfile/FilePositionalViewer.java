package com.lanronia.change.masker.datasources.wizards.importmodel.flatfile;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * Shows the first rows of a fixed width file in a fixed-pitch font, with a vertical marker at each
 * column boundary. A click in the text sets or removes the marker at that character position. The
 * boundaries are kept as field lengths ("10,5,20") in a hidden text whose modify listeners learn
 * of every change the user makes here.
 */
public class FilePositionalViewer extends Composite {

	private final StyledText text;

	private final Text fieldSeparatorValue;

	/** Character positions (from the start of a row) of the column boundaries. */
	private final TreeSet<Integer> markers = new TreeSet<Integer>();

	public FilePositionalViewer(Composite parent, int style) {
		super(parent, style);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		setLayout(layout);

		text = new StyledText(this, SWT.READ_ONLY | SWT.MULTI);
		text.setFont(new Font(getDisplay(), "Courier New", 10, SWT.NORMAL)); //$NON-NLS-1$
		text.setLayoutData(new GridData(GridData.FILL_BOTH));
		text.addDisposeListener(e -> text.getFont().dispose());

		fieldSeparatorValue = new Text(this, SWT.NONE);
		GridData hidden = new GridData();
		hidden.exclude = true;
		fieldSeparatorValue.setLayoutData(hidden);
		fieldSeparatorValue.setVisible(false);

		text.addPaintListener(new PaintListener() {
			public void paintControl(PaintEvent e) {
				drawMarkers(e.gc);
			}
		});
		text.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				if (!isEnabled()) {
					return;
				}
				int position = Math.round((float) (e.x + text.getHorizontalPixel()) / getCharWidth());
				if (position <= 0) {
					return;
				}
				if (!markers.remove(position)) {
					markers.add(position);
				}
				text.redraw();
				fieldSeparatorValue.setText(getLengths());
			}
		});
	}

	/** @return the widget showing the file's rows */
	public StyledText getText() {
		return text;
	}

	public void setText(String content) {
		text.setText(content == null ? "" : content); //$NON-NLS-1$
	}

	/** @return the hidden text that holds the field lengths the markers give */
	public Text getFieldSeparatorValue() {
		return fieldSeparatorValue;
	}

	/** @return the width of one character of the viewer's font, in pixels */
	public int getCharWidth() {
		GC gc = new GC(text);
		try {
			gc.setFont(text.getFont());
			return Math.max(1, (int) gc.getFontMetrics().getAverageCharacterWidth());
		} finally {
			gc.dispose();
		}
	}

	/**
	 * Sets the markers from field lengths: "10,5" sets them at 10 and 15.
	 * @param lengths comma-separated field lengths
	 * @param updateValue whether the hidden field length text is set to them too
	 */
	public void setSeparatorValue(String lengths, boolean updateValue) {
		markers.clear();
		int position = 0;
		for (String length : lengths.split(",")) { //$NON-NLS-1$
			try {
				position += Integer.parseInt(length.trim());
				markers.add(position);
			} catch (NumberFormatException e) {
				// "*" (the rest of the row) or an incomplete entry sets no marker
			}
		}
		text.redraw();
		if (updateValue && !fieldSeparatorValue.getText().equals(getLengths())) {
			fieldSeparatorValue.setText(getLengths());
		}
	}

	/** Removes every marker; the field length text stays as it is. */
	public void cleanAllMarkers() {
		markers.clear();
		text.redraw();
	}

	private String getLengths() {
		List<String> lengths = new ArrayList<String>();
		int previous = 0;
		for (int marker : markers) {
			lengths.add(String.valueOf(marker - previous));
			previous = marker;
		}
		return String.join(",", lengths); //$NON-NLS-1$
	}

	private void drawMarkers(GC gc) {
		int charWidth = getCharWidth();
		gc.setForeground(getDisplay().getSystemColor(isEnabled() ? SWT.COLOR_RED : SWT.COLOR_GRAY));
		int height = text.getClientArea().height;
		for (int marker : markers) {
			int x = marker * charWidth - text.getHorizontalPixel();
			gc.drawLine(x, 0, x, height);
		}
	}
}
