/* Stand-in for the KTable library (de.kupzog.ktable), a third-party SWT table widget that no
 * Maven repository serves: told when a click selects a cell. */
package de.kupzog.ktable;

public interface KTableCellSelectionListener {

    /** A normal cell was selected; statemask holds the keyboard modifiers of the click. */
    void cellSelected(int col, int row, int statemask);

    /** A fixed (header) cell was clicked. */
    void fixedCellSelected(int col, int row, int statemask);
}
