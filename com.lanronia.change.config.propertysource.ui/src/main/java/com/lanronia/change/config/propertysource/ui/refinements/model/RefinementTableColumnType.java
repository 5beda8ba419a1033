/*
 * Defines the three default refinement columns, each giving a header label, its cell text for a
 * property and a default width in pixels. The table model lists the constants in declaration
 * order, and rows match a column name against the constant's name(), so reordering or renaming a
 * constant changes the column order or the lookup keys.
 */
package com.lanronia.change.config.propertysource.ui.refinements.model;

import com.lanronia.change.config.propertysource.api.IConfigurationProperty;

/** The default property columns that can be displayed in the refinements table.
 */
public enum RefinementTableColumnType implements IRefinementPropertyType {
	NAME {

		@Override
		public String getName() {
			return Messages.RefinementTableColumnType_PROPERTY_DISPLAY_NAME;
		}

		@Override
		public String getValue(final IConfigurationProperty property) {
			return property.getDisplayName();
		}

		@Override
		public int getDefaultSize() {
			return 250;
		}
	},
	TYPE {

		@Override
		public String getName() {
			return Messages.RefinementTableColumnType_TYPE_DISPLAY_NAME;
		}

		@Override
		public String getValue(final IConfigurationProperty property) {
			return property.getPropertyType().getDisplayName();
		}

		@Override
		public int getDefaultSize() {
			return 75;
		}
	},
	DESCRIPTION {
		@Override
		public String getName() {
			return Messages.RefinementTableColumnType_DESCRIPTION_DISPLAY_NAME;
		}

		@Override
		public String getValue(final IConfigurationProperty property) {
			final String description = property.getDescription();
			// A null or empty description shows the no-description label instead of a blank cell.
			return description != null && !description.equals("") ? description : Messages.RefinementTableColumnType_NO_DESCRIPTION_LABEL; //$NON-NLS-1$
		}

		@Override
		public int getDefaultSize() {
			return 450;
		}
	}
	;

    public abstract String getName();
    public abstract int getDefaultSize();
}
