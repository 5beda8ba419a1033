package com.lanronia.change.config.propertysource.ui.refinements.model;

import com.lanronia.change.config.propertysource.api.IConfigurationProperty;

/** The types of property values that can be displayed for a refinement property.
 */
public interface IRefinementPropertyType {

    /** The human-readable name of this column. */
    public String getName();
    
    /** The column value for a given configuration property. */
	public String getValue(IConfigurationProperty property);
    
    /** The default size of this column, in pixels. */
    public int getDefaultSize();
}
