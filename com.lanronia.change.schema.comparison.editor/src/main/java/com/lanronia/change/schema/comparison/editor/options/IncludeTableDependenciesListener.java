package com.lanronia.change.schema.comparison.editor.options;

import com.lanronia.change.schema.comparison.options.manager.SchemaComparisonOptionsManager;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;

/**
 * Defines a selection listener that sets the applicability of all options.
 */
public class IncludeTableDependenciesListener extends SelectionAdapter {
	
	private SchemaComparisonOptionsManager optionsManager;

	/**
	 * Creates a selection listener for check options.
	 * 
	 * @param optionsManager The options manager.
	 */
	public IncludeTableDependenciesListener(SchemaComparisonOptionsManager optionsManager) {
		this.optionsManager = optionsManager;
	}

	/**
	 * Notifies of selection of composite's button.
	 * 
	 * @param event The event that notified of selection.
	 */
	@Override
	public void widgetSelected(SelectionEvent event) {
		// Selections whose doit flag is false are ignored.
		if (event.doit) {
			Button button = (Button) event.getSource();
			// Assumes the event source is a Button. Checked makes all options applicable;
			// unchecked makes them not applicable.
			optionsManager.allOptionsApplicable(Boolean.TRUE.equals(button.getSelection()));
		}
	}
}
