/* Stand-in for the KTable library (de.kupzog.ktable), a third-party SWT table widget that no
 * Maven repository serves: the model a table reads its cells from. Renderers are handed the model
 * of the cell they draw. */
package de.kupzog.ktable;

public interface KTableModel {
}
