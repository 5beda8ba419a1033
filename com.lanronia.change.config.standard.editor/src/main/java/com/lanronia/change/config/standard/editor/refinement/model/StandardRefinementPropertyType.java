/*
 * Defines the four columns of the standard refinement table, each with a localized heading from
 * Messages and a default width. DefaultStandardRefinementModel lists them in declaration order.
 */
package com.lanronia.change.config.standard.editor.refinement.model;

import com.lanronia.change.config.propertysource.api.IConfigurationProperty;
import com.lanronia.change.config.propertysource.ui.refinements.model.IRefinementPropertyType;

public enum StandardRefinementPropertyType implements
		IRefinementPropertyType {
	
	/**
	 * The constant names matter, because StandardPropertyTableRow.getValue(String) matches a
	 * column name against name() ignoring case.
	 */
	NAME {
		@Override
		public String getName() {
			return Messages.DefaultStandardRefinementModel_NAME_PROPERTY_LABEL;
		}
		
		@Override
		public String getValue(IConfigurationProperty property) {
			// Null for every property, since rows build cell text themselves by switching on these
			// constants.
			return null;
		}
		
		@Override
		public int getDefaultSize() {
			// Default widths are 200 for NAME and SOURCE, 100 for OPERATOR and 300 for VALUE.
			return 200;
		}
	},
	
	SOURCE {
		@Override
		public String getName() {
			return Messages.DefaultStandardRefinementModel_SOURCE_PROPERTY_LABEL;
		}
		
		@Override
		public String getValue(IConfigurationProperty property) {
			return null;
		}
		
		@Override
		public int getDefaultSize() {
			return 200;
		}
	},
	
	OPERATOR {
		@Override
		public String getName() {
			return Messages.DefaultStandardRefinementModel_OPERATOR_PROPERTY_LABEL;
		}
		
		@Override
		public String getValue(IConfigurationProperty property) {
			return null;
		}
		
		@Override
		public int getDefaultSize() {
			return 100;
		}
	},
	
	VALUE {
		@Override
		public String getName() {
			return Messages.DefaultStandardRefinementModel_VALUE_PROPERTY_LABEL;
		}
		
		@Override
		public String getValue(IConfigurationProperty property) {
			return null;
		}
		
		@Override
		public int getDefaultSize() {
			return 300;
		}
	};

}
