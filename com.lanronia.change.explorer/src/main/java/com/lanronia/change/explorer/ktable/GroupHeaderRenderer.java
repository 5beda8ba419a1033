/*
 * Draws group header rows: an expand or collapse icon matching the group's state, the group name
 * in the view's group font, and a two-pixel dark line underneath. The plus and minus images are
 * static and loaded by the constructor, so the static getHeight needs an instance to have been
 * created first; the table model creates one when it is built. getHeight adds twice the margin,
 * the taller of the minus icon and one text line, and the two-pixel line.
 */
package com.lanronia.change.explorer.ktable;

import com.lanronia.change.explorer.ChangeExplorerImageRegistry;
import com.lanronia.change.explorer.ChangeExplorerPlugin;
import com.lanronia.change.explorer.model.IChangeExplorerGroup;
import com.lanronia.change.explorer.views.ChangeExplorerView;

import de.kupzog.ktable.KTableModel;
import de.kupzog.ktable.SWTX;
import de.kupzog.ktable.renderers.DefaultCellRenderer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;

public class GroupHeaderRenderer extends DefaultCellRenderer {

	/**
	 * Shared by all instances; each constructor call reloads them from the image registry.
	 */
	private static Image plus = null;
	private static Image minus = null;
	
	private static final int MARGIN = 5;
	
	public GroupHeaderRenderer() {
		super(0);

		plus  = ChangeExplorerImageRegistry.getImage(ChangeExplorerImageRegistry.PLUS);
		minus = ChangeExplorerImageRegistry.getImage(ChangeExplorerImageRegistry.MINUS);
		
    }
    
    /**
     * Draws the group header: an expand/collapse icon, the group name
     * and a separator line below it.
     */
    public void drawCell(GC gc, Rectangle rect, int col, int row,
            Object content, boolean focus, boolean fixed, boolean clicked, KTableModel model) {
    	// The font is taken from the open view on every draw so a font change there shows on the
    	// next repaint.
    	setFont();
        applyFont(gc);
        
        
        IChangeExplorerGroup group = (IChangeExplorerGroup)content;
        
        // set the column background to the default.
        gc.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_LIST_BACKGROUND));
        Color textColor = Display.getDefault().getSystemColor(SWT.COLOR_LIST_FOREGROUND);

       	Color borderColor = m_Display.getSystemColor(SWT.COLOR_LIST_BACKGROUND);
        // Returns the rectangle shrunk by the border it draws, and that smaller area is filled.
        rect = drawDefaultSolidCellLine(gc, rect, borderColor, borderColor);
        gc.fillRectangle(rect);
        
		gc.setForeground(textColor);

        int x = rect.x+MARGIN;
        // The icon sits an extra 5 pixels lower than the text, which is raised back by the margin
        // below.
        int y = rect.y+MARGIN+5;

		if(group.isExpanded())
			gc.drawImage(minus, x, y);
		else
			gc.drawImage(plus, x, y);
		
		// The text is placed after the minus icon's width whichever icon was drawn.
		x += minus.getBounds().width;
		x += MARGIN*2;
		
		y-=MARGIN;
		// draw content
        if (content != null) {
            SWTX.drawTextImage(gc, group.getName(), getAlignment(),
            		null, getAlignment(), x, y, rect.width-x-MARGIN, getLineHeight(gc));
        }

        y+= getLineHeight(gc) + 2;
        gc.setBackground(gc.getDevice().getSystemColor(SWT.COLOR_WIDGET_DARK_SHADOW));
        // The line starts at x 0 and spans the cell width rather than starting at rect.x.
        gc.fillRectangle(0, y, rect.width, 2);

    }   
    
    public int getOptimalWidth(GC gc, int col, int row, Object content, boolean fixed, KTableModel model) {
    	// Returns 0 while the images are not loaded or there is no content.
    	if(minus == null) return 0;
        
    	if(content== null) return 0;
        return minus.getBounds().width + gc.stringExtent(content.toString()).x + MARGIN*3;
    }
    

	private static int getLineHeight(GC gc) {
		// Font height plus the margin, also used by getHeight so drawn and reserved line heights
		// match.
		return gc.getFontMetrics().getHeight()+MARGIN;
	}
	    
	public static int getHeight() {
		int height = MARGIN*2;
		// A temporary GC on the default display is used only to read font metrics and is disposed
		// before returning.
		GC gc = new GC(Display.getDefault());
        height += Math.max(minus.getBounds().height, getLineHeight(gc));
        height += 2;
        gc.dispose();
		return height;
	}
	
	private void setFont() {
		IWorkbench workbench = ChangeExplorerPlugin.getDefault().getWorkbench();
		IWorkbenchWindow window = workbench.getActiveWorkbenchWindow();
		IWorkbenchPage page = window.getActivePage();
		
		// Finds the Change Explorer view by its id in the active page of the active workbench
		// window.
		ChangeExplorerView view = (ChangeExplorerView)page.findView("com.lanronia.change.ui.views.ChangeExplorerView"); //$NON-NLS-1$
		setFont(view.getGroupFont());
	}	    
}
