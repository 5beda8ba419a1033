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
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * This mouse listener can be used to detect a user clicking on an image in a
 * column of a tree. Its purpose is to only call the end users mouse listener
 * when the image in columns in the arrays received in the constructor is
 * clicked on.
 */
public class TreeCheckColumnClickListener
{
    private Tree tree;
    private ImageClickListener imageListener;
    private MouseListener endUserListener;
    private int imageWidth;
    private int[] columns;
    private HashMap<Integer, IHyperlinkValidator> hyperlinkValidators;
    /**
     * When true, any point inside a listed cell counts as a hit; otherwise only the first
     * imageWidth pixels from the cell's left edge do.
     */
    private boolean wholeCellClickable = false;

    /**
     * The constructor
     * 
     * @param tree
     *            the tree the listener will be added to.
     * @param listener
     *            the end users listener.
     * @param imageWidth
     *            if a user clicks anywhere between the left side of the image
     *            and the imageWidth, then the event is forwarded to the users
     *            listener.
     * @param columns
     *            an array of columns to listen to to for when a user clicks on
     *            the image.
     */
    public TreeCheckColumnClickListener(Tree tree, MouseListener listener,
            int imageWidth, int... columns)
    {
        this.tree = tree;
        this.endUserListener = listener;
        this.imageWidth = imageWidth;
        this.columns = columns;
        // Created before validParams runs, because that check also requires a non-null image
        // listener.
        imageListener = new ImageClickListener();
        hyperlinkValidators = new HashMap<Integer, IHyperlinkValidator>();
        // With a null or disposed tree, a null listener or columns, an imageWidth of zero or less,
        // or no columns, nothing is registered and this object never reacts to the mouse.
        if (validParams())
        {
            tree.addMouseListener(imageListener);
            tree.addMouseTrackListener(imageListener);
            tree.addMouseMoveListener(imageListener);
        }
    }

    /**
     * Set the hyperlink validator. This validator will be used to determine if
     * the objects in the specified column should be treated as hyperlinks. If
     * no validator is set for a column, then the clickable cell will function
     * as a hyperlink.
     * 
     * @param column
     *            the column the validator is used for.
     * @param validator
     *            the validator.
     */
    public void setHyperlinkValidator(int column, IHyperlinkValidator validator)
    {
        // A column without an entry counts as always clickable; putting a second validator for the
        // same column replaces the first.
        hyperlinkValidators.put(column, validator);
    }

    /**
     * Whether or not the whole cell should represent a clickable hyperlink. By
     * default, the tree item image represents the checkbox and this listener
     * will respond to any mouse button 1 clicks to that image. In some cases,
     * you may want the whole cell to be a clickable hyperlink. In order words,
     * when you click anywhere in that cell, you want to react to it as if you
     * clicked the hyperlink.
     * 
     * @param wholeCellClickable
     *            true if mouse button clicks anywhere in that cell should be
     *            reacted to.
     */
    public void setWholeCellClickable(boolean wholeCellClickable)
    {
        this.wholeCellClickable = wholeCellClickable;
    }

    /**
     * The dispose method, call this only if the listener has not been disposed
     * of.
     */
    public void dispose()
    {
        // dispose the image listener.
        if (!tree.isDisposed())
        {
            // Removal is skipped on a disposed tree, since calls on a disposed widget throw.
            tree.removeMouseListener(imageListener);
            tree.removeMouseMoveListener(imageListener);
            tree.removeMouseTrackListener(imageListener);
        }
        // The fields are nulled afterwards, so a second call fails on imageListener; call this
        // once.
        imageListener.dispose();
        imageListener = null;
        endUserListener = null;
        columns = null;
    }

    /**
     * Check the parameters.
     * 
     * @return true if all the parameter checks are passed.
     */
    private boolean validParams()
    {
        if (tree != null && !tree.isDisposed() && imageListener != null &&
                endUserListener != null && columns != null &&
                imageWidth > 0 && columns.length > 0)
        {
            return true;
        }
        return false;
    }

    /**
     * This class extends MouseListener, MouseTrackListener, MouseMoveListener
     * and when it detects a user clicking on an image in the specified columns,
     * it dispatches the event to the users listener, if it is not null.
     */
    class ImageClickListener implements MouseListener, MouseTrackListener, MouseMoveListener
    {

        /**
         * Only button 1 is forwarded, and the forwarded event carries the hit column in x and the
         * row index in y instead of pixel coordinates; end-user listeners must read them that way.
         */
        public void mouseDoubleClick(MouseEvent e)
        {
            // only care for left button clicks
            if (e.button == 1)
            {
                // see if this was over an image
                int[] pos = overImage(e);
                if (pos.length > 0)
                {
                    e.x = pos[0];
                    e.y = pos[1];
                    endUserListener.mouseDoubleClick(e);
                }
            }
        }

        /**
         * Same contract as mouseDoubleClick: button 1 only, column in x, row index in y.
         */
        public void mouseDown(MouseEvent e)
        {
            if (e.button == 1)
            {
                int[] pos = overImage(e);
                if (pos.length > 0)
                {
                    e.x = pos[0];
                    e.y = pos[1];
                    endUserListener.mouseDown(e);
                }
            }
        }

        /**
         * Same contract as mouseDoubleClick: button 1 only, column in x, row index in y.
         */
        public void mouseUp(MouseEvent e)
        {
            if (e.button == 1)
            {
                int[] pos = overImage(e);
                if (pos.length > 0)
                {
                    e.x = pos[0];
                    e.y = pos[1];
                    endUserListener.mouseUp(e);
                }
            }
        }

        /**
         * Check if the mouse click happened over the image.
         * 
         * @param event
         *            the mouse event.
         * @return array of length 2 containing the item's column number AND
         *         index in the tree if the mouse clicked over the image OR an
         *         empty array if the mouse click was not over the image.
         */
        private int[] overImage(MouseEvent event)
        {
            // check if the mouse event was a left mouse button click on the
            // image
            Point pt = new Point(event.x, event.y);
            // No item under the point, such as the empty area below the last row, means no hit.
            TreeItem item = tree.getItem(pt);
            if (item == null)
            {
                return new int[0];
            }

            for (int i = 0; i < tree.getColumnCount(); ++i)
            {
                // since this is called on mouse click and move events, you need
                // to get the x coordinate of the cell. This is why you need to
                // the bounds and add the cell x coordinate and the imageWidth
                // to see if the coordinate of the mouse click is within the
                // bounds of the image.
                Rectangle rect = item.getBounds(i);
                // A hit needs both a listed column and a point inside that cell; bounds are read
                // per event, so the test follows the current column widths and scroll position.
                if (contains(columns, i) && rect.contains(pt))
                {
                    if (hyperlinkValidators.containsKey(i))
                    {
                        IHyperlinkValidator validator = hyperlinkValidators.get(i);
                        Object cellData = item.getData();
                        // Row data that is an Object[] is treated as one value per column; any
                        // other data is passed to the validator whole.
                        if (cellData instanceof Object[])
                        {
                            cellData = ((Object[]) item.getData())[i];
                        }
                        // Both the cell value and the row index, boxed to Integer, must be
                        // accepted; a rejection ends the search with no hit, and later columns are
                        // not tried.
                        if (!validator.isValidHyperlink(cellData) ||
                                !validator.isValidHyperlink(tree.indexOf(item)))
                        {
                            break;
                        }
                    }
                    // Example: a cell starting at x 40 with imageWidth 16 accepts x from 40 to 56
                    // inclusive.
                    if (wholeCellClickable ||
                            (pt.x <= (imageWidth + rect.x)))
                    {
                        // indexOf searches the tree's top-level items and yields -1 for any other
                        // item.
                        int index = tree.indexOf(item);
                        return new int[] { i, index };
                    }
                }
            }
            return new int[0];
        }

        /**
         * Check if the specified column is in the array of columns that should
         * be tested when a mouse event occurs.
         * 
         * @param columns
         *            the array of columns to test for when a mouse event
         *            occurs.
         * @param target
         *            the target column.
         * @return true if that column should be tested.
         */
        private boolean contains(int[] columns, int target)
        {
            // Linear scan; duplicate column numbers in the array are harmless.
            for (int col : columns)
            {
                if (col == target)
                {
                    return true;
                }
            }
            return false;
        }

        public void mouseEnter(MouseEvent e)
        {
            // Only switches to the hand; resetting to the arrow is left to mouseExit, mouseMove
            // and mouseHover.
            if (overImage(e).length > 0)
            {
                // change the cursor to a hand
                Tree sourceTree = (Tree) e.getSource();
                // The source is the Tree this listener was added to in the constructor, the only
                // place it is registered.
                sourceTree.setCursor(Display.getDefault().
                        getSystemCursor(SWT.CURSOR_HAND));
            }
        }

        public void mouseExit(MouseEvent e)
        {
            // change the cursor to an arrow
            Tree sourceTree = (Tree) e.getSource();
            sourceTree.setCursor(Display.getDefault().
                    getSystemCursor(SWT.CURSOR_ARROW));
        }

        public void mouseHover(MouseEvent e)
        {
            // change the cursor to a hand if the hover was over an image
            int[] pos = overImage(e);
            Tree sourceTree = (Tree) e.getSource();
            if (pos.length > 0)
            {
                sourceTree.setCursor(Display.getDefault().
                        getSystemCursor(SWT.CURSOR_HAND));
            }
            else
            {
                // change the cursor to an arrow
                sourceTree.setCursor(Display.getDefault().
                        getSystemCursor(SWT.CURSOR_ARROW));
            }
        }

        /**
         * Cursors come from Display.getSystemCursor and belong to the display, so there is nothing
         * here to release.
         */
        public void dispose()
        {
            // not implemented
        }

        /**
         * Runs for each move event, so overImage, which loops over all columns, runs each time
         * too.
         */
        public void mouseMove(MouseEvent e)
        {
            // change the cursor to a hand if the move was over an image
            int[] pos = overImage(e);
            Tree sourceTree = (Tree) e.getSource();
            if (pos.length > 0)
            {
                sourceTree.setCursor(Display.getDefault().
                        getSystemCursor(SWT.CURSOR_HAND));
            }
            else
            {
                // change the cursor to an arrow
                sourceTree.setCursor(Display.getDefault().
                        getSystemCursor(SWT.CURSOR_ARROW));
            }
        }
    }
}
