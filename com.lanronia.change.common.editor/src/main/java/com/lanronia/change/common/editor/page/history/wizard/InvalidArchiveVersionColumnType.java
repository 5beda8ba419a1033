/*
 * Gives each kind of column a fixed width. Each constant overrides the abstract getter to return
 * one of the shared width constants below, and the wizard page passes that value to
 * TableColumn.setWidth.
 */
package com.lanronia.change.common.editor.page.history.wizard;

public enum InvalidArchiveVersionColumnType {
	NUMERIC() {

		public int getColumnWidth() {
			return InvalidArchiveVersionColumnType.TYPE_NUMERIC_WIDTH;
		}
	},
	STRING() {
		public int getColumnWidth() {
			return InvalidArchiveVersionColumnType.TYPE_STRING_WIDTH;
		}
	},
	DATE() {
		public int getColumnWidth() {
			return InvalidArchiveVersionColumnType.TYPE_DATE_WIDTH;
		}
	};

	/**
	 * These widths apply only to columns built by the wizard page's createControl.
	 */
	public final static int TYPE_NUMERIC_WIDTH = 30;
	public final static int TYPE_STRING_WIDTH = 200;
	public final static int TYPE_DATE_WIDTH = 150;

	public abstract int getColumnWidth();

}
