/*
 * Maps each shared row field to its column index and gives the number of columns in a layout.
 */
package com.lanronia.change.data.comparison.editor.results.rows;

public interface IDatabaseRowDescriptor 
{
	public Integer getColumnResultIndex();
	public Integer getColumnStatusIndex();
	public Integer getColumnSourceIndex();
	public Integer getColumnTargetIndex();
	public Integer getColumnProgressIndex();
	public Integer getColumnCount();
}
