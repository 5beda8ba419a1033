/*
 * Declares one no-argument dispose callback for implementers to receive.
 */
package com.lanronia.change.comparison;

public interface IDisposeListener {
	void dispose();
}
