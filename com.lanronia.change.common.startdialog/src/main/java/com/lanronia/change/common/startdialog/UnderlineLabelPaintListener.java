package com.lanronia.change.common.startdialog;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * Paint a custom line underneath the supplied Labels. 
 */
public class UnderlineLabelPaintListener implements PaintListener
{
	private List<Label> labelsToUnderline = null;
	
	/**
	 * Variable length 'labels to underline' list 
	 * @param labelsToUnderline
	 */
	public UnderlineLabelPaintListener(Label... labelsToUnderline)
	{
		this.labelsToUnderline = new ArrayList<Label>();
		
		for (Label l : labelsToUnderline)
		{
			this.labelsToUnderline.add(l);
		}
	}
	
	/**
	 * @param labelsToUnderline
	 */
	public UnderlineLabelPaintListener(List<Label> labelsToUnderline)
	{
		// The list is kept by reference, so labels the caller adds to it later are underlined too.
		this.labelsToUnderline = labelsToUnderline;
	}
	
	@Override
	public void paintControl(PaintEvent e)
	{
		Control control = (Control) e.getSource();

		Color originalColour = e.gc.getForeground();
		// A new colour is made for each paint and disposed at the end; the original foreground is
		// restored so later painting is unaffected.
		Color newColour = new Color(control.getDisplay(), 233, 187, 171);
		e.gc.setForeground(newColour);

		for (Label l : labelsToUnderline)
		{
			// TODO - Should actually change the underlining to extend to the 
			// length of the label text 
			e.gc.drawLine(l.getLocation().x, l.getLocation().y + l.getSize().y + 1, control.getSize().x - l.getLocation().x, 
					l.getLocation().y + l.getSize().y + 1);
		}
		
		e.gc.setForeground(originalColour);

		//Dispose the new Color 
		newColour.dispose();
	}

}
