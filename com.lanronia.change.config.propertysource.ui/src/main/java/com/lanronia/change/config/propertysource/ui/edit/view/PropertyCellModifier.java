/*
 * Connects JFace cell editing to refinement table rows. The descriptor decides, for each column,
 * whether editing is off, free text or a choice, and the row supplies and stores the values. The
 * viewer calls canModify, then getValue to fill the editor, then modify with the edited result.
 * For choice columns the value passed both ways is an index into the row's valid values.
 */
package com.lanronia.change.config.propertysource.ui.edit.view;

import com.lanronia.change.config.propertysource.ui.refinements.model.IRefinementTableRow;

import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TreeItem;

public class PropertyCellModifier implements ICellModifier {

  private IEditablePropertyViewerDescriptor descriptor = null;

  /**
   * @param descriptor
   */
  public PropertyCellModifier(IEditablePropertyViewerDescriptor descriptor) {
    // The descriptor is consulted on every call, so a null one is rejected at construction.
    Assert.isNotNull(descriptor);
    this.descriptor = descriptor;
  }

  public boolean canModify(Object element, String property) {
    if (descriptor.getType(property) == EditableColumnType.NONE) {
      return false;
    } else if (element instanceof IRefinementTableRow) {
      IRefinementTableRow row = (IRefinementTableRow) element;
      return row.isEditable(property);
    }
    return false;
  }

  @Override
  public Object getValue(Object element, String property) {
    Assert.isTrue(descriptor.getType(property) != EditableColumnType.NONE);
    if (element instanceof IRefinementTableRow) {
      IRefinementTableRow row = (IRefinementTableRow) element;
      if (descriptor.getType(property) == EditableColumnType.INPUT) {
        String value = row.getValue(property);
        // A null row value shows as an empty string so the text editor always receives a string.
        return value != null ? value : "";
      } else if (descriptor.getType(property) == EditableColumnType.SELECTON) {
        List<String> values = row.getValidPropertyValues(property);
        // Example: with valid values [a, b, c] and current value b this gives 1; a current value
        // not in the list gives -1.
        return Integer.valueOf(values.indexOf(row.getValue(property))); // for
                                                                        // list
                                                                        // types,
                                                                        // cell
                                                                        // value
                                                                        // is
                                                                        // an
                                                                        // index
      }
    }
    return null;
  }

  @Override
  public void modify(Object element, String property, Object value) {
    Assert.isTrue(descriptor.getType(property) != EditableColumnType.NONE);
    /*
     * While the value parameter represents the cell's value / content, the array representing the row of this cell needs to be retrieved 
     * via the getData() method in order to access this cell / column
     */
    if (element instanceof TreeItem
        && ((TreeItem) element).getData() instanceof IRefinementTableRow) {
      // modify receives the viewer's TreeItem rather than the row, so the row comes from its data.
      IRefinementTableRow row = (IRefinementTableRow) ((TreeItem) element)
          .getData();
      if (descriptor.getType(property) == EditableColumnType.INPUT) {
        setValidatedPropertyValue(row, property, (String) value);
      } else if (descriptor.getType(property) == EditableColumnType.SELECTON) {
        List<String> values = row.getValidPropertyValues(property);
        // An index of -1 means nothing in the list is chosen, and the row is left unchanged.
        if (!value.equals(Integer.valueOf(-1))) {
          String valueStr = values.get(((Integer) value).intValue());
          setValidatedPropertyValue(row, property, valueStr);
        }
      }
    }
  }

  /**
   * @param row
   * @param property
   * @param value
   */
  private void setValidatedPropertyValue(IRefinementTableRow row,
      String property, String value) {
    IColumnValueValidator validator = descriptor.getValidator(property);
    // A rejected value is not stored; the row goes to the validator's resolve instead. An accepted
    // value is stored only if it differs from the current one, so re-entering the same value does
    // nothing.
    if (validator != null && !validator.validate(value, row)) {
      validator.resolve(row);
    } else if (!row.isEqualToCurrent(property, value)) {
      row.setValue(property, value);
    }
  }

}
