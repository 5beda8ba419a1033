/* Stand-in for the maker's data source library (com.lanronia.common): hands the data source
 * explorer's decorator preferences the plug-in whose preference store holds them. */
package com.lanronia.common.datasource.explorer.ui.views.decorator.api;

import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * The plug-in of the decorator preferences.
 */
public interface IDSDecoratorPrferenceActivatorProvider {

	AbstractUIPlugin getDefaultActivatorInstance();
}
