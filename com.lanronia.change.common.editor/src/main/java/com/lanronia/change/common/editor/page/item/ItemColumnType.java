package com.lanronia.change.common.editor.page.item;

/**
 * The ItemColumnType enum represents the available columns for the panels in the change activity
 * editor that display information about source or target items.
 *
 */
public enum ItemColumnType {
	/**
	 * Declaration order is the table column index, since label providers look columns up by their
	 * position in values().
	 */
	ICON {
		@Override
		public String getDisplayName() {
			return "";
		}

		@Override
		public int getColumnWidth() {
			return 21;
		}
	},
	NAME {
		@Override
		public String getDisplayName() {
			return "Name";
		}
	},
	SOURCE {
		@Override
		public String getDisplayName() {
			return "Source";
		}
	};

	public abstract String getDisplayName();

	/**
	 * Default width for NAME and SOURCE; ICON overrides it with 21.
	 */
	public int getColumnWidth() {
		return 125;
	}
}
