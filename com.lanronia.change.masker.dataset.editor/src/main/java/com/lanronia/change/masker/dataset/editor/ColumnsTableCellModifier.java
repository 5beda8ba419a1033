package com.lanronia.change.masker.dataset.editor;

import com.lanronia.change.common.ui.table.AbstractCellModifier;
import com.lanronia.change.common.ui.util.UIUtil;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.ColumnMapping;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.TableMapping;

import java.util.List;

import org.eclipse.swt.widgets.TableItem;

/**
 * Class represents cell modifier for Columns Mapping tab in Data Set editor.
 *
 */
public class ColumnsTableCellModifier extends AbstractCellModifier {

    public static final String ID = "ColumnsTableCellModifier";

    private TableMapping model;
    private DatasetMappingPage mappingPage = null;

    /**
     * Set while modify() runs, so canModify() refuses new edits during a write-back.
     */
    private boolean modifying = false;

    public ColumnsTableCellModifier(TableMapping model, DatasetMappingPage mappingPage) {
        super(ID);
        this.model = model;
        this.mappingPage = mappingPage;
    }

    public boolean canModify(Object element, String property) {

        // only the target column can be changed, and only if the target table has been set
        // up
        if (UIUtil.CellEditorType.COMBO_BOX.toString().equals(property) && model.getTargetTableName() != null
                && !((ColumnMapping) element).isMustNotBeMapped()) {
            // Besides the conditions above, edits are also refused while a modify() call is in
            // progress.
            if (!modifying)
                return true;
        }

        return false;
    }

    // gets value for combo
    public Object getValue(Object element, String property) {

        // The combo value is an index into getTargetColumns(model). For example, target name "B"
        // in [A, B, C] gives 1. Unknown elements, a null name, a null list or a name not in the
        // list all give 0.
        if (model.getColumnMappings() != null) {
            final int index = model.getColumnMappings().indexOf(element);
            if (index >= 0) {
                if (UIUtil.CellEditorType.COMBO_BOX.toString().equals(property)) {
                    String retVal = ((ColumnMapping) element).getTargetColumnName();

                    if (retVal == null)
                        return 0;

                    List<String> cols = mappingPage.getTargetColumns(model);

                    if (cols == null)
                        return 0;

                    int itemIndex = cols.indexOf(retVal);
                    if (itemIndex >= 0)
                        return itemIndex;
                }
            }
        }

        return 0;
    }

    // called when the user has chosen a value for combo
    public void modify(Object element, String property, Object value) {

        if (element == null)
            return;

        modifying = true;

        try {
            Integer selInd = null;
            // Here the element is the table row, not the mapping. The ColumnMapping is read from
            // its data.
            TableItem tableItem = (TableItem) element;

            // react to selection change on the target column combo
            if (UIUtil.CellEditorType.COMBO_BOX.toString().equals(property)) {

                // get the ColumnMapping we are changing
                selInd = (Integer) (value);

                Object obj = tableItem.getData();

                final int index = model.getColumnMappings().indexOf(obj);

                if (index >= 0) {

                    List<String> cols = mappingPage.getTargetColumns(model);

                    if (cols != null) {

                        // No selection (-1) or an index at or past the end of the list leaves
                        // the mapping unchanged.
                        if (selInd >= 0 && cols.size() > selInd) {
                            String str = cols.get(selInd);

                            ((ColumnMapping) obj).setTargetColumnName(str);

                            // Writes the new name into cell 3 of the row as well as into the
                            // model.
                            tableItem.setText(3, str);

                        }
                    }
                }

                // Fired for every combo edit, including ones where nothing was changed above.
                fireCellModified(true, UIUtil.CellEditorType.COMBO_BOX);
            }

        } finally {
            // Reset in finally so an exception cannot leave every cell permanently uneditable.
            modifying = false;
        }
    }
}
