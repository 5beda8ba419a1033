/*
 * Draws an error icon followed by the underlined ResultsTable_ShowErrors message in one table
 * column, but only on rows whose result has autosync errors. The errors map, keyed by object type,
 * is given at construction. Each row's data is treated as a ComparisonResultNodeAdapter. A row
 * qualifies when one of the errors listed for its object type carries the node's result id.
 * Measuring raises the row height so the icon fits, and selecting draws nothing.
 */
package com.lanronia.change.schema.comparison.editor.individualresults.table;

import com.lanronia.change.common.ui.swttable.ICellRendererItem;
import com.lanronia.change.schema.comparison.editor.SchemaCompareEditorImageRegistry;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.cache.ComparisonResultNodeAdapter;
import com.lanronia.change.schema.emf.jobs.model.errors.Error;
import com.lanronia.dbobject.generic.EnumObjectType;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.TableItem;

public class ErrorNodeImageRenderer implements ICellRendererItem<TableItem> {

    private EMap<EnumObjectType, EList<Error>> errors;
    private int column;
    private Image image;

    public ErrorNodeImageRenderer(int column, EMap<EnumObjectType, EList<Error>> errors) {
        this.column = column;
        this.errors = errors;
        // Loaded once here and reused by both measure and paint, so every row draws the same icon.
        image = SchemaCompareEditorImageRegistry.getImage(SchemaCompareEditorImageRegistry.ICON_ERROR);
    }


    @Override
    public void renderOnMeasure(Event event, TableItem tableItem, int columnIndex, int columnWidth) {

        // Runs for every column, not only the one given at construction. For example, with a 16 px
        // icon the minimum is 18, so a row measured at 15 grows to 18 and one at 20 stays 20.
        int minHeight = image.getImageData().height + 2; // padding space
        if (event.height < minHeight) {
            event.height = minHeight;
        }
    }

    @Override
    public void renderOnSelect(Event event, TableItem tableItem, int columnIndex, int columnWidth) {}


    @Override
    public void renderOnPaint(Event event, TableItem tableItem, int columnIndex, int columnWidth) {
        if (columnIndex != column) {
            return;
        }
        // Any row data that is not a ComparisonResultNodeAdapter fails this cast.
        ComparisonResultNodeAdapter resultNodeAdapter = (ComparisonResultNodeAdapter) tableItem.getData();
        // show icon only for nodes with autosync errors
        if (!hasAutosyncErrors(resultNodeAdapter)) {
            return;
        }
        GC gc = event.gc;
        int x = event.x + 2;
        // Centres the icon vertically: a 20 px row with a 16 px icon gives an offset of 2. The max
        // keeps the offset at zero when the icon is taller than the row.
        int y = Math.max(0, (event.height - image.getBounds().height) / 2);
        gc.drawImage(image, x, event.y + y);
        x += image.getBounds().width;

        // draw text
        Point size = gc.textExtent(Messages.ResultsTable_ShowErrors);
        y = Math.max(0, (event.height - size.y) / 2);
        // Leaves a 6 px gap between the icon's right edge and the text.
        x += 6;
        gc.drawText(Messages.ResultsTable_ShowErrors, x, event.y + y, true);

        // draw underline for text
        int lineY = event.y + event.height - 2;
        gc.drawLine(x, lineY, x + size.x, lineY);
    }

    private boolean hasAutosyncErrors(ComparisonResultNodeAdapter resultNodeAdapter) {
        // A null list means no errors were recorded for this object type. The node's boxed result
        // id is unboxed with longValue so it can be compared with each error's id.
        EList<Error> autosyncErrors = errors.get(resultNodeAdapter.getObjectType());
        if (autosyncErrors == null){
            return false;
        }
        for (Error err : autosyncErrors) {
            if(err.getResultId() == resultNodeAdapter.getNode().getResultID().longValue()) {
                return true;
            }
        }
        return false;
    }

}
