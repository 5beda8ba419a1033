package com.lanronia.change.masker.datasources.helper;

import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.task.ComponentInfo;
import com.lanronia.change.dt.emf.model.shared.dt.task.LinkInfo;
import com.lanronia.change.masker.datasources.composites.common.FilePathText;
import com.lanronia.change.masker.datasources.utils.ParserUtil;
import com.lanronia.dt.shared.parser.PDDManager;
import com.lanronia.dt.shared.parser.Property;
import com.lanronia.dt.shared.parser.Restriction;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ColumnLayoutData;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

/**
 * A helper class that contains some common methods related to widget initializaiton & data validation
 */
public final class WidgetInitializationHelper {

	private static final String GREYED_COLOR_KEY = "greyedColor";//$NON-NLS-1$

	private static final String GREYED_FONT_KEY = "greyedFont";//$NON-NLS-1$

	private WidgetInitializationHelper() {
		// prevents instantiation
	}

	/**
	 * Returns null when the PDD has no entry for the transformer and property; callers then leave
	 * their widget unchanged.
	 */
	private static Restriction getRestriction(String transformerName, String property) {
		PDDManager manager = PDDManager.getInstance();
		Property p = manager.getProperty(transformerName, property);
		if (p != null) {
			return p.getRestriction();
		}
		return null;
	}
	
	/**
	 * Initializes a spinner widget (an integer input control with fixed boundary) with the appropriate values according to the
	 * type, default value, minimum and maximum values specified in the PDD for the specified transformer.
	 * 
	 * @param spinner
	 *            - Spinner widget to be initialized. <b>Note:</b> this widget should have a valid configuration in the GUI
	 *            layout, not necessarily containing default values.
	 * @param info
	 *            - The transformer's component information.
	 * @param property
	 *            - The transformer's property used to initialize the Spinner control.
	 */
	public static void initSpinner(Spinner spinner, ComponentInfo info, String property) {
		// A null info or spinner does nothing.
		if (info==null) return;
		if (spinner == null)
			return;

		initSpinner(spinner, info.getCompData().getProperties(), 
				info.getCompData().getComponentType(), property);
	}

	public static void initSpinner(Spinner spinner, EMap<String, String> props, 
			String transfName, String property) {
		String currentValue = props.get(property);
		Restriction restriction = getRestriction(transfName, property);
		if (spinner == null)
			return;

		if (restriction != null && restriction.getDataType() == Restriction.INTEGER) {
			int defaultValue = 0;
			String s = restriction.getDefaultValue();
			if (s != null) {
				try {
					defaultValue = Integer.parseInt(s.trim());
				} catch (NumberFormatException e) {
					// swallow
				}
			}

			// The stored value overrides the PDD default. A stored value that fails to parse keeps
			// the default, and a bad default keeps 0; for example default "5" with stored "abc"
			// gives 5.
			if (currentValue != null) {
				try {
					defaultValue = Integer.parseInt(currentValue.trim());
				} catch (NumberFormatException e) {
					// swallow
				}
			}

			// With both bounds in the PDD, setValues replaces the spinner's range with digits 0,
			// step 1 and page step 10. Otherwise only the selection is set and the range
			// configured in the layout stays.
			if (restriction.hasMinValue() && restriction.hasMaxValue()) {
				int minValue = (int) restriction.getMinValue();
				int maxValue = (int) restriction.getMaxValue();

				/*
				 * Spinner.setValues( intSelection, intMinimum, intMaximum,
				 * intDigits, intIncrement, intPageIncrement );
				 */
				spinner.setValues(defaultValue, minValue, maxValue, 0, 1, 10);
			} else {
				spinner.setSelection(defaultValue);
			}
		}

	}

	/**
	 * Initializes a combo widget which will contain the PDD's allowed values for a given transformer's property.
	 * 
	 * @param combo
	 *            - Combo widget to initialize.
	 * @param info
	 *            - Transformer's component information, where the property is to get the PDD's allowed values.
	 * @param property
	 *            - Transformer's property used to initialize the Combo widget.
	 */
	public static void initCombo(Combo combo, ComponentInfo info, String property) {
		// A null info or combo does nothing.
		if (info == null || combo == null)
			return;

		initCombo(combo, info.getCompData().getProperties(), info.getCompData().getComponentType(), property);
	}

	public static void initCombo(Combo combo, EMap<String, String> props, String transfName, String property) {
		Restriction restriction = getRestriction(transfName, property);
		if (combo == null)
			return;

		if (restriction != null) {
			List values = restriction.getAllowedValues();
			// An empty allowed-value list keeps whatever items the combo already had. The elements
			// must be Strings for the array copy to succeed.
			if (values.size() > 0) {
				combo.setItems((String[]) values.toArray(new String[0]));
			}
			String defaultValue = restriction.getDefaultValue();
			String currentValue = props.get(property);
			try {
				if (currentValue != null) {
					// indexOf returns -1 for a value not in the list, and Combo.select ignores
					// out-of-range indices, so an unknown stored value leaves the previous
					// selection in place instead of falling back to the default.
					combo.select(combo.indexOf(currentValue));
				} else {
					if (defaultValue != null)
						combo.select(combo.indexOf(defaultValue));
					else
						combo.select(0);
				}
			} catch (SWTException e) {
				// invalid value selected.
			}
		}

	}

	/**
	 * Initializes the provided Combo control using user defined values instead of PDD allowed values. <b>Note</b>
	 * that this method still use PDD's default values when initializing the Combo widget.
	 * 
	 * @param combo
	 *            - Combo control to initialize.
	 * @param info
	 *            - Transformer's component information, where the property is to get the PDD's allowed values.
	 * @param property
	 *            - Transformer's property used to initialize the Combo widget.
	 * @param optionValues
	 *            - An array of Strings used to initialize the Combo widget.
	 */
	public static void initCombo(Combo combo, ComponentInfo info, String property, String[] optionValues) {
		if (info == null)
			return;
		if (combo == null)
			return;
		initCombo(combo, info.getCompData().getProperties(), optionValues, 
				info.getCompData().getComponentType(), property);

	}

	public static void initCombo(Combo combo, EMap<String, String> props, String[] optionValues,
			String transfName, String property) {

		Restriction restriction = getRestriction(transfName, property);
		if (combo == null)
			return;

		if (restriction != null && optionValues != null && restriction.getDataType() == Restriction.CHOICE) {

			if (optionValues.length > 0) {
				combo.setItems(optionValues);
			}
			String defaultValue = restriction.getDefaultValue();
			String currentValue = props.get(property);
			try {
				if (currentValue != null) {
					// An unknown stored value gives index -1, which select ignores, so the
					// previous selection remains.
					combo.select(combo.indexOf(currentValue));
				} else {
					if (defaultValue != null) {
						combo.select(combo.indexOf(defaultValue));
					} else {
						combo.select(0);
					}
				}
			} catch (SWTException e) {
				// invalid value selected.
			}
		}

	}

	/**
	 * Initializes the provided Combo control using user defined values instead of PDD allowed values. <b>Note</b>
	 * that this method still use PDD's default values when initializing the Combo widget.
	 * 
	 * @param combo
	 *            - Combo control to initialize.
	 * @param info
	 *            - Transformer's component information, where the property is to get the PDD's allowed values.
	 * @param property
	 *            - Transformer's property used to initialize the Combo widget.
	 * @param optionValues
	 *            - An list of String objects used to initialize the Combo widget.
	 */
	public static void initCombo(Combo combo, ComponentInfo info, String property, List optionValues) {
		if (combo == null)
			return;

		// optionValues must not be null and must hold only Strings.
		initCombo(combo, info, property, (String[]) optionValues.toArray(new String[0]));
	}

	/**
	 * Initializes the given Text widget with the PDD associated default value for a particular transformer's
	 * property. If the transformer component information has an existent value for the property, this method will
	 * use this current context value to initialize the Text widget.
	 * 
	 * @param text
	 *            - Text widget to initialize.
	 * @param info
	 *            - Transformer's component information, where the property is to get the PDD's allowed values.
	 * @param property
	 *            - Transformer's property used to initialize the given Text widget.
	 */
	public static void initText(Text text, ComponentInfo info, String property) {
		if (text == null)
			return;

		initText(text, info.getCompData().getProperties(), 
				info.getCompData().getComponentType(), property);
	}

	public static void initText(Text text, EMap<String, String> props, String transfName, String property) {
		Restriction restriction = getRestriction(transfName, property);
		if (text == null)
			return;

		// Nothing is written when the PDD does not describe the property; otherwise the stored
		// value beats the PDD default, which beats the empty string.
		if (restriction != null) {
			String defaultValue = restriction.getDefaultValue();
			String currentValue = props.get(property);
			try {
				if (currentValue != null) {
					text.setText(currentValue);
				} else {
					if (defaultValue != null)
						text.setText(defaultValue);
					else
						text.setText("");//$NON-NLS-1$
				}
			} catch (SWTException e) {
				// invalid value selected.
			}
		}

	}

	/**
	 * Initializes the given Text widget with a user default value for a particular transformer's property. If the
	 * transformer component information has an existent value for the property, this method will use this current
	 * context value to initialize the Text widget.
	 * 
	 * @param text
	 *            - Text widget to initialize.
	 * @param info
	 *            - Transformer's component information, where the property is to get the PDD's allowed values.
	 * @param property
	 *            - Transformer's property used to initialize the given Text widget.
	 * @param userDefault
	 *            - User defined value that can be used if there's no PDD default value, and if no current context
	 *            value is present.
	 */
	public static void initText(Text text, ComponentInfo info, String property, String userDefault) {
		if (text == null)
			return;

		initText(text, info.getCompData().getProperties(), 
				info.getCompData().getComponentType(), property, userDefault);
	}

	public static void initText(Text text, EMap<String, String> props, String transfName,
			String property, String userDefault) {
		Restriction restriction = getRestriction(transfName, property);
		if (text == null)
			return;

		// Precedence is stored value, PDD default, userDefault, then the empty string. userDefault
		// is never used when the PDD has no restriction for the property, since the text is then
		// left untouched.
		if (restriction != null) {
			String defaultValue = restriction.getDefaultValue();
			String currentValue = props.get(property);
			try {
				if (currentValue != null) {
					text.setText(currentValue);
				} else {
					if (defaultValue != null)
						text.setText(defaultValue);
					else if (userDefault != null)
						text.setText(userDefault);
					else
						text.setText("");//$NON-NLS-1$
				}
			} catch (SWTException e) {
				// invalid value selected.
			}
		}
	}

	/**
	 * Initializes all Flags widgets present in the layout. This method uses a Button widget as a flag, so it is
	 * possible to retrieve the current flag state for data consistency reasons.
	 * 
	 * @param button
	 *            - A button that is used as a boolean (check box) or ternary (circular button) flag control.
	 * @param info
	 *            - The transformer's component information.
	 * @param property
	 *            - The property used to initialize the widget with the current context value (if present) or
	 *            default value (if present).
	 * @return <b>true</b> if the value initialization was successful and the button is checked. Otherwise it
	 *         returns <b>false</b>.
	 */
	public static boolean initOptionButton(Button button, ComponentInfo info, String property) {

		if (button == null)
			return false;

		return initOptionButton(button, info.getCompData().getProperties(), 
				info.getCompData().getComponentType(), property);
	}

	public static boolean initOptionButtonWithOnOff(Button button, ComponentInfo info, String property) {

		boolean value = false;
		if (button == null)
			return value;

		Restriction restriction = getRestriction(
				info.getCompData().getComponentType(), property);
		EMap<String, String> props = info.getCompData().getProperties();
		if (restriction != null && restriction.getDataType() == Restriction.CHOICE) {
			String defaultValue = restriction.getDefaultValue();
			String currentValue = props.get(property);
			try {
				if (currentValue != null) {
					value = currentValue.equalsIgnoreCase("ON");//$NON-NLS-1$
					button.setSelection(value);
				} else if (defaultValue != null) {
					value = defaultValue.equalsIgnoreCase("ON");//$NON-NLS-1$
					button.setSelection(value);
				}
			} catch (SWTException e) {
				// swallow
			}
		}
		return value;
	}

	public static boolean initOptionButton(Button button, EMap<String, String> props, String transfName,
			String property) {

		boolean value = false;
		if (button == null)
			return value;

		Restriction restriction = getRestriction(transfName, property);
		if (restriction != null && restriction.getDataType() == Restriction.BOOLEAN) {
			String defaultValue = restriction.getDefaultValue();
			String currentValue = props.get(property);
			try {
				if (currentValue != null) {
					// Boolean.parseBoolean accepts "true" in any case; every other string,
					// including "yes" or "1", reads as false.
					value = Boolean.parseBoolean(currentValue);
					button.setSelection(value);
				} else if (defaultValue != null) {
					value = Boolean.parseBoolean(defaultValue);
					button.setSelection(value);
				}
			} catch (SWTException e) {
				// swallow
			}
		}
		// The result is the value applied to the button, or false when nothing was applied.
		return value;

	}

	/**
	 * Assigns the Text widget current value to the specified transformer's property. <br>
	 * <br>
	 * If the Text is empty, no value is assigned and the property is removed.
	 * 
	 * @param text
	 *            - Text widget containing the property's new value.
	 * @param compProps
	 *            - Transformer's properties.
	 * @param property
	 *            - Transformer's property used in context by the Text widget.
	 */
	public static void updateProperty(Text text, EMap<String, String> compProps, String property) {
		if (text == null)
			return;

		// An empty text removes the key rather than storing "", so the next initText falls back to
		// the PDD default. Whitespace-only text has a length above zero and is stored.
		if (text.getText().length() > 0)
			compProps.put(property, text.getText());
		else
			compProps.remove(property);
	}

	/**
	 * Assigns the Text widget's value to the specified transformer's property, if text is not empty and dependency is
	 * true. Otherwise this method will remove the current property value from the
	 * transformer's current context, if present.
	 * 
	 * @param text
	 *            - Text widget containing the property's new value.
	 * @param compProps
	 *            - Transformer's properties.
	 * @param property
	 *            - Transformer's property used in context by the Text widget.
	 * @param dependency
	 *            - boolean flag indicating if the property depends on other value or UI control. If true, and if
	 *            text is not empty, this method will assign text as the property's new value. If the dependency is
	 *            false, this method will remove the property entry from the transformer's current context.
	 */
	public static void updateProperty(Text text, EMap<String, String> compProps, String property,
			boolean dependency) {
		if (text == null)
			return;
		// A false dependency always removes the property, whatever the text holds.
		if (dependency && text.getText().length() > 0)
			compProps.put(property, text.getText());
		else
			compProps.remove(property);
	}

	/**
	 * Assigns the Combo widget's value to the specified transformer's property if the current Combo text is not
	 * empty.
	 * <p>
	 * If the Combo text is empty, the property is removed from the transformer's current context.
	 * 
	 * @param combo
	 *            - Combo widget that contains the selection to be saved into the transformer property.
	 * @param compProps
	 *            - Transformer's properties.
	 * @param property
	 *            - Transformer's property that will be associated to the Combo's current selection.
	 */
	public static void updateProperty(Combo combo, EMap<String, String> compProps, String property) {
		if (combo == null)
			return;

		updateProperty(combo, compProps, property, true);
	}

	/**
	 * Assigns the Combo widget's value to the specified transformer's property if the current Combo text is not
	 * empty and the dependency is true. Otherwise this method will remove the current property
	 * value from the transformer's current context, if present.
	 * 
	 * @param combo
	 *            - Combo widget that contains the selection to be saved into the transformer property.
	 * @param compProps
	 *            - Transformer's properties.
	 * @param property
	 *            - Transformer's property that will be associated to the Combo's current selection.
	 * @param dependency
	 *            - boolean flag indicating if the property depends on other value or UI control. If true, and if
	 *            text is not empty, this method will assign text as the property's new value. If the dependency is
	 *            false, this method will remove the property entry from the transformer's current context.
	 */
	public static void updateProperty(Combo combo, EMap<String, String> compProps, String property,
			boolean dependency) {
		if (combo == null)
			return;

		// Whitespace-only combo text is stored, although isEmpty(Combo) treats it as empty.
		if (dependency && combo.getText().length() > 0)
			compProps.put(property, combo.getText());
		else
			compProps.remove(property);
	}

	/**
	 * Associates and assigns the current Spinner selected value to an specified transformer property.
	 * 
	 * @param spinner
	 *            - Spinner control holding the value to be associated with the given property.
	 * @param compProps
	 *            - Transformer properties.
	 * @param property
	 *            - Transformer's property associated to the provided Spinner control.
	 */
	public static void updateProperty(Spinner spinner, EMap<String, String> compProps, String property) {
		if (spinner == null)
			return;

		// Always writes the current selection, including 0; the property is never removed here.
		compProps.put(property, String.valueOf(spinner.getSelection()));
	}

	/**
	 * Associates and assigns the current Spinner selected value to an specified transformer property if the
	 * dependency property is true. If the dependency is false, this method will remove the current property value
	 * from the transformer's current context, if present.
	 * 
	 * @param spinner
	 *            - Spinner control holding the value to be associated with the given property.
	 * @param compProps
	 *            - Transformer properties.
	 * @param property
	 *            - Transformer's property associated to the provided Spinner control.
	 * @param dependency
	 *            - boolean flag indicating if the property depends on other value or UI control. If true, this
	 *            method will assign the current spinner value.
	 */
	public static void updateProperty(Spinner spinner, EMap<String, String> compProps, String property,
			boolean dependency) {
		if (spinner == null)
			return;

		if (dependency)
			compProps.put(property, String.valueOf(spinner.getSelection()));
		else
			compProps.remove(property);
	}

	/**
	 * Updates the property entry with current check button selection.
	 * 
	 * @param check
	 *            - Button control that represents a boolean property flag in the UI.
	 * @param compProps
	 *            - Transformer's current context.
	 * @param property
	 *            - Transformer's property to update with button selection.
	 */
	public static void updateProperty(Button check, EMap<String, String> compProps, String property) {
		if (check == null)
			return;

		// Always writes "true" or "false" and never removes the key, so an unchecked box is stored
		// explicitly.
		if (check.getSelection())
			compProps.put(property, Boolean.TRUE.toString());
		else
			compProps.put(property, Boolean.FALSE.toString());
	}

	/**
	 * Initializes Combo control with column names.
	 * 
	 * @param combo
	 *            - Combo widget holding the selection of column names present in the transformer's current context.
	 * @param colInfo
	 *            - Array of ColumnInfo objects.
	 */
	public static void initComboFromColumnInfo(Combo combo, ColumnInfo[] colInfo) {
		// Existing items are always cleared. An empty array leaves the combo empty with no
		// selection; otherwise the first column name is selected.
		if (combo == null || colInfo == null)
			return;
		combo.removeAll();
		if (colInfo.length > 0) {
			for (int i = 0; i < colInfo.length; i++) {
				combo.add(colInfo[i].getName());
			}
			combo.select(0);
		}
	}

	/**
	 * Initializes Combo control with column names and an overloaded index position to select.
	 * 
	 * @param combo
	 *            - Combo widget holding the selection of column names present in the transformer's current context.
	 * @param items
	 *            - An array of String objects.
	 * @param defaultSelection
	 *            - The index of the item to select, which is assumed to be zero-based.
	 */
	public static void initCombo(Combo combo, String[] items, int defaultSelection) {
		if (combo == null)
			return;

		// Items are cleared before the null or empty check, so a null or empty array leaves an
		// empty combo. An out-of-range defaultSelection is ignored by Combo.select, leaving
		// nothing selected.
		combo.removeAll();
		if (items == null || items.length <= 0)
			return;

		combo.setItems(items);
		combo.select(defaultSelection);
	}

	/**
	 * Initializes the provided combo with the given items, and sets the default selection to be the first item in
	 * the array.
	 * 
	 * @param combo
	 *            - The Combo control that contains the items present in the specified string array.
	 * @param items
	 *            - An array of String objects used to initialize the combo in the UI.
	 * @see #initCombo(Combo, String[], int)
	 */
	public static void initCombo(Combo combo, String[] items) {
		if (combo == null)
			return;

		initCombo(combo, items, 0);
	}

	/**
	 * Initializes the Combo control with column names and an overloaded index position to select.
	 * 
	 * @param combo
	 *            - Combo widget holding the selection of column names present in the transformer's current context.
	 * @param items
	 *            - A List of String objects.
	 * @param defaultSelection
	 *            - The index of the item to select, which is assumed to be zero-based.
	 */
	public static void initCombo(Combo combo, List<String> items, int defaultSelection) {
		if (combo == null)
			return;
		// Unlike the array overload, a null or empty list leaves the combo's current items in
		// place instead of clearing them.
		if (items != null && items.size() > 0) {
			// to use the other "initCombo" method.
			String[] newItems = items.toArray(new String[items.size()]);
			initCombo(combo, newItems, defaultSelection);
		}
	}

	/**
	 * Initializes the provided combo with the given items, and sets the default selection to be the first item in
	 * the array.
	 * 
	 * @param combo
	 *            - The Combo control that contains the items present in the specified List of String objects.
	 * @param items
	 *            - A List of String objects used to initialize the combo in the UI.
	 * @see #initCombo(Combo, List, int)
	 */
	public static void initCombo(Combo combo, List<String> items) {
		if (combo == null)
			return;
		initCombo(combo, items, 0);
	}

	/**
	 * Opens a file dialog window and writes the chosen file path into the given text widget.
	 * 
	 * @param text
	 *            - Text widget that will receive the absolute file location.
	 * @param dialogTitle
	 *            - Dialog title.
	 * @param filterExtension
	 *            - Accepted file extension to open or save.
	 */
	public static void openFileDialog(FilePathText text, String dialogTitle, String[] filterExtension) {

		if (text != null) {
			// Display.getCurrent() returns null off the UI thread, so this must be called from it.
			// A cancelled dialog returns null and the text keeps its value.
			FileDialog fDialog = new FileDialog(Display.getCurrent().getActiveShell());
			if (dialogTitle != null)
				fDialog.setText(dialogTitle);

			if (filterExtension != null) {
				fDialog.setFilterExtensions(filterExtension);
			}
			String path = fDialog.open();
			if (path != null)
				text.setText(path);
			return;
		}
	}

	/**
	 * Calculates the distance from the Display bounds until the middle of its location for a particular dialog.
	 * 
	 * @param dialogWidth
	 *            - Dialog width to get the middle of the Dialog.
	 * @param dialogHeight
	 *            - Dialog height to get the middle of the Dialog.
	 * @return the distance from left-top corner.
	 */
	public static Point getDialogLocation(int dialogWidth, int dialogHeight) {
		Point ptLoc = new Point(0, 0);
		Rectangle rectDisplay = Display.getCurrent().getBounds();
		// Integer division centres the dialog; a 1920x1080 display and a 400x300 dialog give (760,
		// 390). A dialog larger than the display gives negative coordinates.
		ptLoc.x = rectDisplay.width / 2 - dialogWidth / 2;
		ptLoc.y = rectDisplay.height / 2 - dialogHeight / 2;
		return ptLoc;
	}

	public static void showError(String title, String message) {
		MessageDialog.openError(Display.getCurrent().getActiveShell(), title, message);
	}

	/**
	 * Checks if the combo contains a valid user selection or not.
	 * 
	 * @param combo
	 *            - Combo widget to check.
	 * @return true if the combo is null, disabled or its text is blank, otherwise it returns false.
	 */
	public static boolean isEmpty(Combo combo) {
		// Disabled combos count as empty, and whitespace-only text counts as empty as well.
		if (combo == null || !combo.isEnabled() || combo.getText().trim().length() == 0)
			return true;
		return false;
	}

	/**
	 * Iterates through a list of Button option buttons, checking which button has its selection set to true. The
	 * selected option button will have it's value assigned to the transformer's property associated.
	 * 
	 * @param radio
	 *            - Option buttons (circular buttons that group related options).
	 * @param props
	 *            - Transformer's current context.
	 * @param property
	 *            - Transformer's property associated to the given option buttons.
	 * @param values
	 *            - Option values associated with the radio buttons.
	 */
	public static void updateProperty(Button[] radio, EMap<String, String> props, String property,
			String[] values) {

		// values[i] belongs to radio[i]. The first selected button wins, and when none is selected
		// the property is left as it was.
		if (radio.length != values.length) {
			throw new IllegalArgumentException("Unmatched array size for radio button and values.");
		}

		for (int i = 0; i < radio.length; i++) {
			if (radio[i].getSelection()) {
				props.put(property, values[i]);
				break;
			}
		}
	}

	/**
	 * Uses the Button's data attribute to update the transformer's current context property.
	 */
	public static void updateProperty(Button[] radio, EMap<String, String> props, String property) {

		// Reads the value stored as widget data by initOptionButton(Button[], ...), so that method
		// must run first. The first selected button wins; when none is selected the property keeps
		// its previous value rather than being removed.
		for (int i = 0; i < radio.length; i++) {
			if (radio[i].getSelection()) {
				props.put(property, (String) radio[i].getData());
				break;
			}
		}
	}

	/**
	 * Associates each radio button with the corresponding PDD allowed value and selects the button matching the
	 * current context value, or the PDD default value when there is no current context value. If neither value is
	 * available, the first button is selected.
	 * 
	 * @param radio
	 *            - an array of radio buttons that represent the possible option values.
	 * @param props
	 *            - the map of properties associated to the transformer's current context.
	 * @param transformerType
	 *            - the transformer type used to look up the PDD restriction.
	 * @param property
	 *            - the transformer's property associated to the group of radio buttons.
	 */
	public static void initOptionButton(Button[] radio, EMap<String, String> props, 
			String transformerType, String property) {

		// Allowed values from the PDD are stored on the buttons as widget data by position, so
		// their count must equal the number of buttons or an IllegalArgumentException is thrown.
		// With no restriction, only the first button is selected and the others keep their state.
		if (radio == null)
			return;
		Restriction restriction = getRestriction(transformerType, property);
		String useValue = null;
		if (restriction != null) {
			List values = restriction.getAllowedValues();
			if (values.size() != radio.length)
				throw new IllegalArgumentException("Unmatched number of radio buttons and options.");

			// maintain button/option value association
			for (int i = 0; i < radio.length; i++) {
				radio[i].setData((String) values.get(i));
			}

			String defaultValue = restriction.getDefaultValue();
			String currentValue = props.get(property);
			useValue = currentValue == null ? defaultValue : currentValue;

			for (int i = 0; i < radio.length; i++) {
				String data = (String) radio[i].getData();
				// Matching ignores case. If the value to use is not among the allowed values,
				// every button ends up deselected; only a null value falls through to selecting
				// the first button below.
				if (data.equalsIgnoreCase(useValue)) {
					radio[i].setSelection(true);
				} else {
					radio[i].setSelection(false);
				}
			}

		}
		if (useValue == null) {
			radio[0].setSelection(true);
		}
	}

	/**
	 * Associates each radio button with the corresponding PDD allowed value and selects the button matching the
	 * current context value, or the PDD default value when there is no current context value.
	 * 
	 * @param radio
	 *            - an array of radio buttons that represent the possible option values.
	 * @param info
	 *            - the transformer's component information.
	 * @param property
	 *            - the transformer's property associated to the group of radio buttons.
	 */
	public static void initOptionButton(Button[] radio, ComponentInfo info, String property) {

		initOptionButton(radio, info.getCompData().getProperties(), 
				info.getCompData().getComponentType(), property);
	}

	/**
	 * Add default functionality/characteristics to the control to behave as disable. Keep in mind it is not
	 * possible to block mouse events.
	 * 
	 * @param control
	 *            - Control to be disabled.
	 */
	public static void makeControlGreyed(Control control) {
		// Fixed gray (100, 100, 100) and 8-point italic in the control's current font family. The
		// control stays enabled and still receives mouse events.
		Color color = (Color) control.getData(GREYED_COLOR_KEY);
		Font font = (Font) control.getData(GREYED_FONT_KEY);
		if (color == null || font == null) {
			color = new Color(Display.getCurrent(), 100, 100, 100);
			String fontType = control.getFont().getFontData()[0].getName();
			if (fontType == null)
				fontType = "Tahoma";//$NON-NLS-1$
			font = new Font(Display.getCurrent(), fontType, 8, SWT.ITALIC);
			control.setData(GREYED_COLOR_KEY, color);
			control.setData(GREYED_FONT_KEY, font);
			final Color greyColor = color;
			final Font greyFont = font;
			control.addDisposeListener(new DisposeListener() {
				public void widgetDisposed(DisposeEvent e) {
					greyColor.dispose();
					greyFont.dispose();
				}
			});
		}
		control.setForeground(color);
		control.setFont(font);
	}

	/**
	 * Resets the control font and foreground color to null.
	 * 
	 * @param control
	 *            - Control to reset.
	 */
	public static void makeControlNormal(Control control) {
		// Passing null makes SWT restore the control's default colour and font.
		control.setForeground(null);
		control.setFont(null);
	}

	/**
	 * Sets the start index of each link: the link selected in the target combo gets "1", the other one "2".
	 * 
	 * @param info
	 *            - Transformer's component information.
	 * @param cmbSelect
	 *            - Combo widget that contains the target link component Id.
	 * @param cmbReject
	 *            - Combo widget that contains the rejected link component Id.
	 */
	public static void updateTargetAndRejectedStream(ComponentInfo info, Combo cmbSelect, Combo cmbReject) {
		EList<LinkInfo> links = info.getCompData().getLinkList();
		if (links != null && links.size() > 0) {
			if (links.size() == 2) {

				// The combo text is compared ignoring case with the first link's component id.
				// With two links the chosen one gets "1" and the other "2"; if the combo shows the
				// second link's id, the links get "2" and "1". With one link or more than two,
				// only the first link is set to "1".
				if (!(cmbSelect.getText()).equalsIgnoreCase(links.get(0).getComponentId())) {
					links.get(0).setStartIndex("2"); //$NON-NLS-1$
					links.get(1).setStartIndex("1"); //$NON-NLS-1$
				} else {
					links.get(0).setStartIndex("1"); //$NON-NLS-1$
					links.get(1).setStartIndex("2"); //$NON-NLS-1$
				}
			} else {
				links.get(0).setStartIndex("1"); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Initializes both Combo (target and rejected stream) from a transformer's current context.
	 * 
	 * @param info
	 *            - Transformer's component information.
	 * @param cmbSelect
	 *            - Combo widget that will select first the target stream.
	 * @param cmbReject
	 *            - Combo widget that will select second the rejected stream.
	 */
	public static void initializeTargetAndRejectedStream(ComponentInfo info, Combo cmbSelect, Combo cmbReject) {
		EList<LinkInfo> links = info.getCompData().getLinkList();
		if (links != null) {
			String[] components = new String[links.size()];
			int targetIndex = -1;
			int rejectedIndex = -1;
			for (int i = 0; i < links.size(); i++) {
				// A start index of 1 marks the target and 2 the rejected stream; if several links
				// share one, the last wins.
				int startIndex = ParserUtil.parseInt(links.get(i).getStartIndex().getIndex());

				components[i] = links.get(i).getComponentId();
				targetIndex = startIndex == 1 ? i : targetIndex;
				rejectedIndex = startIndex == 2 ? i : rejectedIndex;
			}
			cmbSelect.setItems(components);
			// With fewer than two links the rejected combo keeps its items, gains the N/A label
			// once, and selects the N/A entry.
			if (links.size() < 2) {
				// set rejected component to N/A
				if (cmbReject.indexOf(Messages.label_na) == -1) {
					cmbReject.add(Messages.label_na);
				}
				cmbReject.select(cmbReject.indexOf(Messages.label_na));
			} else {
				cmbReject.setItems(components);
				// only select when a rejected link was found
				if (rejectedIndex >= 0) {
					cmbReject.select(rejectedIndex);
				}
			}
			// With no link marked 1, targetIndex stays -1 and select ignores it, leaving nothing
			// selected.
			cmbSelect.select(targetIndex);
		}
	}

	/**
	 * Adds table columns to the specified TableViewer.
	 * 
	 * @param viewer
	 *            - Table viewer containing the table widget that will have the columns added to it.
	 * @param columnHeaders
	 *            - Header names.
	 * @param columnWidth
	 *            - Pixel column width.
	 */
	public static void initTableViewerColumns(TableViewer viewer, String[] columnHeaders, int[] columnWidth) {
		Table table = viewer.getTable();
		TableLayout layout = new TableLayout();
		table.setLayout(layout);
		table.setHeaderVisible(true);
		// columnWidth must have at least as many entries as columnHeaders. TableLayout applies the
		// widths as fixed pixel sizes.
		for (int i = 0; i < columnHeaders.length; i++) {
			TableColumn tc = new TableColumn(table, SWT.NONE, i);
			tc.setText(columnHeaders[i]);
			tc.setResizable(true);
			tc.setMoveable(false);
			ColumnLayoutData data = new ColumnPixelData(columnWidth[i]);

			layout.addColumnData(data);
		}
		// Column properties are the header texts, so cell modifiers identify columns by their
		// header.
		viewer.setColumnProperties(columnHeaders);
	}
}
