/* Stand-in for the KTable library (de.kupzog.ktable), a third-party SWT table widget that no
 * Maven repository serves: a cell selection listener that does nothing, for subclasses that
 * answer one of the two events. */
package de.kupzog.ktable;

public class KTableCellSelectionAdapter implements KTableCellSelectionListener {

    public void cellSelected(int col, int row, int statemask) {
        // nothing by default
    }

    public void fixedCellSelected(int col, int row, int statemask) {
        // nothing by default
    }
}
