/*
 * Draws job rows and works out their heights. drawCell fills the background (focus colour, gray
 * when JobLocker reports the job's file locked, list colour otherwise), paints the type icon or a
 * busy icon, writes the name or the type depending on the name filter, then writes, for every job
 * source, one line for each enabled DBMS, last-run and project filter in LIVE_FILTER_LIST order. A
 * divider follows when any filter is on. getHeight estimates that layout from the number of
 * filters on and the number of TARGET sources without drawing anything.
 */
package com.lanronia.change.explorer.ktable;

import com.lanronia.change.common.jobs.util.JobLocker;
import com.lanronia.change.common.ui.jobs.ChangeJobDescriptorFactory;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.common.ui.jobs.IChangeJobSource;
import com.lanronia.change.explorer.ChangeExplorerImageRegistry;
import com.lanronia.dbobject.facilities.utils.change.Pair;

import de.kupzog.ktable.KTableModel;
import de.kupzog.ktable.SWTX;
import de.kupzog.ktable.renderers.DefaultCellRenderer;

import java.util.ArrayList;
import java.util.Date;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;

public class ItemRenderer extends DefaultCellRenderer {

	
	private static final int MARGIN = 5;

	public ItemRenderer() {
		super(0);

    }
    
	/**
	 * Draws a job item: its type icon, name or type, the information of the
	 * active filters for each job source, and a divider line.
	 */
	public void drawCell(GC gc, Rectangle rect, int col, int row, Object content, boolean focus, boolean fixed,
			boolean clicked, KTableModel model) {
		// The font is applied without being set here, unlike the group header renderer.
		applyFont(gc);

		IChangeJob item = (IChangeJob) content;
		// Rows without a job draw nothing, not even the background.
		if (item == null)
			return;

		boolean disabledBackground = false;
		// the disable colour is used for a job that is locked (i.e. currently running)
		disabledBackground = JobLocker.getInstance().isLocked(item.getJobFilePath());
		
		Color textColor;
		if (focus) {
			// Focus wins over the locked gray, though a locked job still gets the busy icon.
			gc.setBackground(SWTX.getColor("bgfocus")); //$NON-NLS-1$
			textColor = Display.getDefault().getSystemColor(SWT.COLOR_LIST_FOREGROUND);
		} else {
			gc.setBackground(Display.getDefault().getSystemColor(
					(disabledBackground ? SWT.COLOR_GRAY : SWT.COLOR_LIST_BACKGROUND)));
			textColor = Display.getDefault().getSystemColor(SWT.COLOR_LIST_FOREGROUND);

		}

		Color borderColor = m_Display.getSystemColor(SWT.COLOR_LIST_BACKGROUND);
		rect = drawDefaultSolidCellLine(gc, rect, borderColor, borderColor);
		gc.fillRectangle(rect);

		gc.setForeground(textColor);

		int x = rect.x + MARGIN;
		int y = rect.y + MARGIN;

		int imageWidth = paintTypeIcon(item, gc, x, y, disabledBackground);
		// With no icon the width is 0, so the text starts one margin after the left edge.
		x += imageWidth + MARGIN;
		int rightBound = rect.width - MARGIN;
		int mainWidth = rightBound - x;
		// Kept so the filter lines below align with the start of the name text.
		int leftX = x;
		
		// draw content
		if(ChangeExplorerFilter.getLiveFilter(ChangeExplorerFilter.NAMEFILTER).second()) {
			SWTX.drawTextImage(gc, item.getName(), getAlignment(), null, getAlignment(), x, y,
					mainWidth, getLineHeight(gc));
		} else {
			SWTX.drawTextImage(gc, item.getType(), getAlignment(), null, getAlignment(), x, y,
					mainWidth, getLineHeight(gc));
		}
		y+= getLineHeight(gc) + 2;
		for(IChangeJobSource target : item.getJobSources()) {
			// Computed per source, so the last-run and project lines, which come from the job,
			// repeat under every source.
			ArrayList<java.lang.String> filterInfo = getDisplayFilterInfo((IChangeJob)content, target);				
			for(java.lang.String info : filterInfo) {
				SWTX.drawTextImage(gc, info, getAlignment(), null, getAlignment(), 
						leftX, y, mainWidth, getLineHeight(gc));
				y = y + getLineHeight(gc);
			}
		}
		
		// Any one filter on, even the name filter alone, draws the divider.
		if(ChangeExplorerFilter.getNumberOfFiltersTurnedOn() >= 1)
			paintDivider(gc, MARGIN, y, rect.width-2*MARGIN);
		
		y+=2*getLineHeight(gc);	

	}
	
	private ArrayList<java.lang.String> getDisplayFilterInfo(IChangeJob content, IChangeJobSource target) {
		ArrayList<java.lang.String> filterInfo = new ArrayList<java.lang.String>();
		// Walks LIVE_FILTER_LIST directly; the getLiveFilter call in drawCell has already filled
		// it. The name filter adds no line.
		for (Pair<java.lang.String, Boolean> pair : ChangeExplorerFilter.LIVE_FILTER_LIST) {
			if (pair.second()) {
				//If filter is turned on, append the corresponding view to the result list.
				if (pair.first().equals(ChangeExplorerFilter.DBMSFILTER.first())) {
					// Example: DBMS and last run on for a job never run gives "sourceName:
					// sourceType" followed by the never-run message.
					filterInfo.add(new StringBuilder(java.lang.String.valueOf(target.getName())).append(": ").append( //$NON-NLS-1$
							target.getSourceTypeName()).toString());
				}
				if (pair.first().equals(ChangeExplorerFilter.LASTRUNFILTER.first())) {
					java.lang.String lastRun = Messages.ItemRenderer_NeverRun;
					Date lastRunDate = content.getLastRun();
					// The epoch date is treated the same as no date.
					if (lastRunDate != null && !lastRunDate.equals(new Date(0))) {
						lastRun = lastRunDate.toString();
					}
					filterInfo.add(lastRun);
				}
				if(pair.first().equals(ChangeExplorerFilter.PROJECT_FILTER.first())){
					filterInfo.add(content.getProject());
				}
			}
		}
		
		return filterInfo;
	}
	
	private void paintDivider(final GC a_gc, final int x, final int y, final int width) {
		// The previous foreground is restored so later drawing keeps the text colour.
		Color currentForeground = a_gc.getForeground();
		Color newForeground = Display.getCurrent().getSystemColor(SWT.COLOR_WIDGET_LIGHT_SHADOW);
		a_gc.setForeground(newForeground);
		a_gc.drawLine(x, y, x+width, y);
		a_gc.setForeground(currentForeground);
	}

	/**
	 * Returns the height in a GC font.
	 * 
	 * @param gc GC object.
	 * @return height.
	 */
	private static int getLineHeight(GC gc) {
		return gc.getFontMetrics().getHeight() + 5;
	}

	/**
	 * Returns the drawn icon's width so the caller can shift the text.
	 */
	private int paintTypeIcon(IChangeJob item, GC gc, int x, int y, boolean busy) {
		Image icon;
		if (busy) {
			icon = ChangeExplorerImageRegistry.getImage(ChangeExplorerImageRegistry.BUSY);
		} else {
			icon = ChangeJobDescriptorFactory.createChangeJobDescriptor().getIcon(item.getJobIdentifier());
		}

		// no icon painted, so it takes no width
		if (icon == null)
			return 0;

		gc.drawImage(icon, x, y);
		return icon.getBounds().width;
	}

	public static int getHeight(IChangeJob item) {
		int y = MARGIN;
		GC gc = new GC(Display.getDefault());

		int targetCount = 0;
		// Get count of targets.
		if (item != null) {
			for (IChangeJobSource source : item.getJobSources()) {
				// Only TARGET sources are counted, while drawCell writes lines for every source.
				targetCount = source.getSourceType() == IChangeJobSource.SourceType.TARGET ? targetCount + 1 : targetCount;
			}
		}
		
		// This path is taken when no filter is on, or when the only filter on is the name
		// filter.
		if((ChangeExplorerFilter.getNumberOfFiltersTurnedOn() <= 1 && ChangeExplorerFilter.getLiveFilter(ChangeExplorerFilter.NAMEFILTER).second() )
				|| (ChangeExplorerFilter.getNumberOfFiltersTurnedOn() < 1 && !ChangeExplorerFilter.getLiveFilter(ChangeExplorerFilter.NAMEFILTER).second())) { 
			// Compact case: 5 + (lineHeight - 5) + 15 gives lineHeight + 15.
			y+=getLineHeight(gc) - MARGIN;
		} else {
			// Example: name and DBMS on with 2 targets gives 5 + 4 * lineHeight + 2, then the
			// margin and 15 below bring it to 4 * lineHeight + 27.
			y+=(2 + targetCount) * getLineHeight(gc) + ChangeExplorerFilter.getNumberOfFiltersTurnedOn();
			y+=MARGIN;
		}

		y+=3*MARGIN;

		gc.dispose();
		return y;
	}

}
