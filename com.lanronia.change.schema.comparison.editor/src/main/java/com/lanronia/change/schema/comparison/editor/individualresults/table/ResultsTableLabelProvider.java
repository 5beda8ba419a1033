/*
 * Supplies the text, icons, tooltips and custom painting for rows of the individual comparison
 * results table, where each element is a ComparisonResultNodeAdapter wrapping a ResultNode.
 * Columns 1 to 4 are filled through getColumnText and getColumnImage from the node's name, object
 * type, alter type and synchronized flag. Column 0 gets no text or image from them; instead
 * renderOnPaint draws a checked or unchecked icon there according to the node's scope. Tooltips
 * reuse the column text, and the measure hook keeps every row at least MIN_ROW_HEIGHT pixels tall.
 */
package com.lanronia.change.schema.comparison.editor.individualresults.table;

import com.lanronia.change.common.ui.swttable.ICellRendererItem;
import com.lanronia.change.common.ui.swttable.ITooltipProvider;
import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.schema.comparison.editor.SchemaCompareEditorImageRegistry;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.cache.ComparisonResultNodeAdapter;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.cache.ResultNode;
import com.lanronia.change.schema.ui.ObjectTypeImageEnum;
import com.lanronia.dbobject.facilities.comparison.AlterType;
import com.lanronia.dbobject.generic.EnumObjectType;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.TableItem;

public class ResultsTableLabelProvider extends LabelProvider implements ITableLabelProvider, ICellRendererItem<TableItem>, ITooltipProvider
{
    /**
     * Smallest row height in pixels that renderOnMeasure allows; rows measured taller are left
     * unchanged.
     */
    private static final int MIN_ROW_HEIGHT = 18;

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
     */
    public Image getColumnImage(Object element, int columnIndex)
    {
        // The element must be a ComparisonResultNodeAdapter, otherwise the cast throws
        // ClassCastException. Columns 0 and 3, and any index above 4, get no image.
        ComparisonResultNodeAdapter result = (ComparisonResultNodeAdapter) element;
        ResultNode node = result.getNode();
        switch (columnIndex)
        {
            case 1:
                return getTypeImage(node.getObjectType());
            case 2:
                return getStatusImage(node);
            case 4:
                return getAutosyncImage(node);
            default:
                return null;
        }
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
     */
    public String getColumnText(Object element, int columnIndex)
    {
        // Column 0 returns an empty string because its content is the painted selection icon, and
        // column 3 text comes from getAction on the node's alter type.
        ResultNode node = ((ComparisonResultNodeAdapter) element).getNode();
        switch (columnIndex)
        {
            case 1:
                return node.getName();
            case 2:
                return getStatus(node);
            case 3:
                return getAction(node.getAlterType());
            case 4:
                return getAutosync(node);
            default:
                return "";
        }
    }

    @Override
    public void renderOnMeasure(Event event, TableItem item, int columnIndex, int cellWidth)
    {
        // Enforce a minimum row height
        if (event.height < MIN_ROW_HEIGHT)
        {
            event.height = MIN_ROW_HEIGHT;
        }
    }

    @Override
    public void renderOnPaint(Event event, TableItem item, int columnIndex, int cellWidth)
    {
        // Only column 0 is painted here; the other columns keep the text and images from
        // getColumnText and getColumnImage.
        if (columnIndex == 0)
        {
            // Render the selection image in the first column of table

            // Get the selection image for this item
            ResultNode curRes = ((ComparisonResultNodeAdapter) item.getData()).getNode();
            // Checked when the node's scope is ALL, unchecked for any other scope.
            Image selectionImage = getSelectionImage(curRes);

            // Get rows rectangle and image rectangle
            if (selectionImage != null && cellWidth > 1)
            {
                // Bounds of the cell being painted, taken from the event's column index.
                Rectangle r = item.getBounds(event.index);
                final Rectangle imagesize = selectionImage.getBounds();

                // Center v/h
                r.width /= 2;
                // After these four steps width and height hold the offsets from the cell's corner
                // that center the image, with integer division truncating. Example: a 40x18 cell
                // and a 16x16 image give width 40/2-8=12 and height 18/2-8=1, so the image is
                // drawn at (r.x+12, r.y+1).
                r.width -= imagesize.width / 2;
                r.height /= 2;
                r.height -= imagesize.height / 2;

                // Adjust for centering algorithm
                int x = (r.width > 0) ? (r.x + r.width) : r.x;
                // A zero or negative offset means the image is at least as large as the cell in
                // that direction, for example cell width 10 and image width 16 gives 5-8=-3, so
                // the image is placed at the cell's edge rather than shifted left of or above the
                // cell.
                int y = (r.height > 0) ? (r.y + r.height) : r.y;

                // Paint the image
                event.gc.drawImage(selectionImage, x, y);
            }
        }
    }

    @Override
    public void renderOnSelect(Event event, TableItem item, int columnIndex, int cellWidth)
    {
    }

    /**
     * Because tooltips equal the visible cell text, column 0 and unrecognised columns give an
     * empty tooltip.
     */
    public String getColumnTooltipText(Object element, int columnIndex)
    {
        // Reuse the entry values visible in the table
        return getColumnText(element, columnIndex);
    }

    /**
     * Get the image to be used for the selection in the first column.
     * Either checked or unchecked
     * @param node
     * @return The image that represents unchecked or checked
     */
    private Image getSelectionImage(ResultNode node)
    {
        if (node.getScope() == EnumTreeNodeScope.ALL)
        {
            return SchemaCompareEditorImageRegistry.getImage(SchemaCompareEditorImageRegistry.ICON_CHECKED);
        }

        return SchemaCompareEditorImageRegistry.getImage(SchemaCompareEditorImageRegistry.ICON_UNCHECKED);
    }

    private Image getStatusImage(ResultNode node)
    {
        SchemaCompareEditorImageRegistry iconid = null;
        // Codes 1, 2 and 4 share the do-not-match icon and codes 3 and 9 share the match icon, the
        // same groups getStatus uses except that 9 has its own text there; any other code leaves
        // iconid null and the cell shows no image.
        switch (node.getAlterType().getType())
        {
            case 1:
                iconid = SchemaCompareEditorImageRegistry.ICON_SOURCE_TARGET_DO_NOT_MATCH;
                break;
            case 2:
                iconid = SchemaCompareEditorImageRegistry.ICON_SOURCE_TARGET_DO_NOT_MATCH;
                break;
            case 3:
            case 9:
                iconid = SchemaCompareEditorImageRegistry.ICON_SOURCE_TARGET_MATCH;
                break;
            case 4:
                iconid = SchemaCompareEditorImageRegistry.ICON_SOURCE_TARGET_DO_NOT_MATCH;
                break;
            case 5:
                iconid = SchemaCompareEditorImageRegistry.ICON_EXISTS_IN_SOURCE_ONLY;
                break;
            case 6:
                iconid = SchemaCompareEditorImageRegistry.ICON_EXISTS_IN_TARGET_ONLY;
                break;
            case 7:
                iconid = SchemaCompareEditorImageRegistry.ICON_INCOMPATIBLE_CREATE;
                break;
            case 8:
                iconid = SchemaCompareEditorImageRegistry.ICON_INCOMPATIBLE_ALTER;
                break;
            default:
                break;
        }

        // If no icon found, return null
        if (iconid == null)
        {
            return null;
        }

        return SchemaCompareEditorImageRegistry.getImage(iconid);
    }

    private Image getTypeImage(EnumObjectType type)
    {
        // Column 1's icon, shown next to the node name, is looked up by object type in
        // ObjectTypeImageEnum.
        return ObjectTypeImageEnum.findImageForType(type);
    }

    private Image getAutosyncImage(ResultNode node)
    {
        // Column 4 shows the success icon only for synchronized nodes and is blank otherwise, in
        // step with getAutosync's text.
        if (node.isSynchronized())
        {
            return SchemaCompareEditorImageRegistry.getImage(SchemaCompareEditorImageRegistry.ICON_SUCCESS);
        }
        return null;
    }

    private String getStatus(ResultNode node)
    {
        // Uses the same getType codes as getStatusImage, so the icon and text of column 2 agree;
        // unknown codes give an empty string.
        switch (node.getAlterType().getType())
        {
            case 1:
            case 2:
            case 4:
                return Messages.ResultsTable_SourceTargetDoNotMatch;
            case 3:
                return Messages.ResultsTable_SourceTargetMatch;
            case 5:
                return Messages.ResultsTable_SourceOnly;
            case 6:
                return Messages.ResultsTable_TargetOnly;
            case 7:
                return Messages.ResultsTable_SourceOnlyIncompatible;
            case 8:
                return Messages.ResultsTable_SourceTargetDoNotMatchIncompatible;
            case 9:
                return Messages.ResultsTable_SourceTargetMatchRecreateRequired;
            default:
                return "";
        }
    }

    private String getAction(AlterType alterType)
    {
        // Switches on getValue rather than the getType code used for the status column. Values 1
        // and 9 show extended alter, 2 shows alter, 7 and 8 show none, and any other value falls
        // back to the alter type's own name.
        switch (alterType.getValue())
        {
            case 1:
            case 9:
                return Messages.ResultsTable_ExtendedAlter;
            case 2:
                return Messages.ResultsTable_Alter;
            case 7:
            case 8:
                return Messages.ResultsTable_None;
            default:
                return alterType.getName();
        }
    }

    private String getAutosync(ResultNode node)
    {
        if (node.isSynchronized())
        {
            return Messages.ResultsTable_Success;
        }
        return "";
    }
}
