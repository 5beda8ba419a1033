package com.lanronia.change.data.comparison.editor.view;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

/**
 * The database combo of the data comparison editor's overview: a click on its arrow tells the
 * expand listeners, which load the databases when the list is first opened.
 */
public class CustomComboBoxTest {

	@Test
	public void clickOnTheArrowTellsTheExpandListeners() throws ReflectiveOperationException {
		Shell shell = new Shell(Display.getDefault());
		try {
			CustomComboBox combo = new CustomComboBox(shell, SWT.READ_ONLY);
			List<Integer> told = new ArrayList<Integer>();
			combo.addExpandListener(event -> told.add(event.type));
			Field arrow = CCombo.class.getDeclaredField("arrow");
			arrow.setAccessible(true);
			((Control) arrow.get(combo)).notifyListeners(SWT.MouseDown, new Event());
			assertEquals(List.of(SWT.Expand), told);
		} finally {
			shell.dispose();
		}
	}
}
