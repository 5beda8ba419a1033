package com.lanronia.change.common.ui.swttable;

import java.util.HashMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * This mouse listener detects a user clicking on the image (the check box or link) in a column of
 * a table, and then calls the end user's mouse listener; the table counterpart of
 * {@link TreeCheckColumnClickListener}. The forwarded event carries the hit column in x and the row
 * index in y.
 */
public class CheckColumnClickListener
{
    private Table table;
    private ImageClickListener imageListener;
    private MouseListener endUserListener;
    private int imageWidth;
    private int[] columns;
    private HashMap<Integer, IHyperlinkValidator> hyperlinkValidators;
    private boolean wholeCellClickable = false;

    /**
     * The constructor
     * 
     * @param table
     *            the table the listener will be added to.
     * @param listener
     *            the end users listener.
     * @param imageWidth
     *            if a user clicks anywhere between the left side of the cell and the imageWidth,
     *            then the event is forwarded to the users listener.
     * @param columns
     *            the columns to listen to for when a user clicks on the image.
     */
    public CheckColumnClickListener(Table table, MouseListener listener,
            int imageWidth, int... columns)
    {
        this.table = table;
        this.endUserListener = listener;
        this.imageWidth = imageWidth;
        this.columns = columns;
        imageListener = new ImageClickListener();
        hyperlinkValidators = new HashMap<Integer, IHyperlinkValidator>();
        if (validParams())
        {
            table.addMouseListener(imageListener);
            table.addMouseTrackListener(imageListener);
            table.addMouseMoveListener(imageListener);
        }
    }

    /**
     * Sets the validator that decides whether the cells of the column act as hyperlinks. A column
     * without a validator is always clickable.
     */
    public void setHyperlinkValidator(int column, IHyperlinkValidator validator)
    {
        hyperlinkValidators.put(column, validator);
    }

    /**
     * Whether a click anywhere in a listed cell counts, instead of only on its image.
     */
    public void setWholeCellClickable(boolean wholeCellClickable)
    {
        this.wholeCellClickable = wholeCellClickable;
    }

    /**
     * Removes the listener from the table; call it once.
     */
    public void dispose()
    {
        if (!table.isDisposed())
        {
            table.removeMouseListener(imageListener);
            table.removeMouseMoveListener(imageListener);
            table.removeMouseTrackListener(imageListener);
        }
        imageListener = null;
        endUserListener = null;
        columns = null;
    }

    private boolean validParams()
    {
        return table != null && !table.isDisposed() && endUserListener != null && columns != null
                && imageWidth > 0 && columns.length > 0;
    }

    /**
     * Check if the point is over the image of a listed cell.
     * 
     * @param pt
     *            the point in the table's coordinates
     * @return the column and the row index of the cell hit; an empty array for no hit
     */
    int[] overImage(Point pt)
    {
        TableItem item = table.getItem(pt);
        if (item == null)
        {
            return new int[0];
        }
        for (int i = 0; i < table.getColumnCount(); ++i)
        {
            Rectangle rect = item.getBounds(i);
            if (contains(columns, i) && rect.contains(pt))
            {
                if (hyperlinkValidators.containsKey(i))
                {
                    IHyperlinkValidator validator = hyperlinkValidators.get(i);
                    Object cellData = item.getData();
                    if (cellData instanceof Object[])
                    {
                        cellData = ((Object[]) cellData)[i];
                    }
                    if (!validator.isValidHyperlink(cellData) ||
                            !validator.isValidHyperlink(table.indexOf(item)))
                    {
                        break;
                    }
                }
                if (wholeCellClickable || (pt.x <= (imageWidth + rect.x)))
                {
                    return new int[] { i, table.indexOf(item) };
                }
            }
        }
        return new int[0];
    }

    private static boolean contains(int[] columns, int target)
    {
        for (int col : columns)
        {
            if (col == target)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Forwards button 1 clicks over an image to the end user's listener and shows a hand cursor
     * over the images.
     */
    class ImageClickListener implements MouseListener, MouseTrackListener, MouseMoveListener
    {
        public void mouseDoubleClick(MouseEvent e)
        {
            if (e.button == 1 && forward(e))
            {
                endUserListener.mouseDoubleClick(e);
            }
        }

        public void mouseDown(MouseEvent e)
        {
            if (e.button == 1 && forward(e))
            {
                endUserListener.mouseDown(e);
            }
        }

        public void mouseUp(MouseEvent e)
        {
            if (e.button == 1 && forward(e))
            {
                endUserListener.mouseUp(e);
            }
        }

        /**
         * Puts the column and row index into the event when it is over an image.
         */
        private boolean forward(MouseEvent e)
        {
            int[] pos = overImage(new Point(e.x, e.y));
            if (pos.length > 0)
            {
                e.x = pos[0];
                e.y = pos[1];
                return true;
            }
            return false;
        }

        public void mouseEnter(MouseEvent e)
        {
            updateCursor(e);
        }

        public void mouseExit(MouseEvent e)
        {
            ((Table) e.getSource()).setCursor(Display.getDefault().getSystemCursor(SWT.CURSOR_ARROW));
        }

        public void mouseHover(MouseEvent e)
        {
            updateCursor(e);
        }

        public void mouseMove(MouseEvent e)
        {
            updateCursor(e);
        }

        private void updateCursor(MouseEvent e)
        {
            int cursor = overImage(new Point(e.x, e.y)).length > 0 ? SWT.CURSOR_HAND : SWT.CURSOR_ARROW;
            ((Table) e.getSource()).setCursor(Display.getDefault().getSystemCursor(cursor));
        }
    }
}
