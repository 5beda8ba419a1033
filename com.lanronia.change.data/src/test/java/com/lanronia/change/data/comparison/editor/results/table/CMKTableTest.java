/*
 * Tests two behaviours of the results table: disposing the shell that holds a CMKTable also
 * disposes both cursors the table keeps in private fields, and a TextCellRenderer draws a cell
 * whose content is null without throwing.
 */
package com.lanronia.change.data.comparison.editor.results.table;

import static org.junit.Assert.assertTrue;

import com.lanronia.change.data.comparison.editor.composites.ktable.renderers.TextCellRenderer;

import java.lang.reflect.Field;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

/**
 * The results table of the data comparison editor owns its resize cursors, and its text cells
 * paint a cell without content empty.
 */
public class CMKTableTest {

	@Test
	public void closingTheShellFreesTheResizeCursors() throws ReflectiveOperationException {
		Shell shell = new Shell(Display.getDefault());
		CMKTable table = new CMKTable(shell, SWT.NONE);
		Cursor[] cursors = new Cursor[2];
		for (int i = 0; i < cursors.length; i++) {
			// The fields are read by reflection, so renaming either one makes this test fail with
			// NoSuchFieldException instead of a failed assertion.
			Field field = CMKTable.class.getDeclaredField(i == 0 ? "cursorForColumn" : "cursorForRow");
			field.setAccessible(true);
			cursors[i] = (Cursor) field.get(table);
		}

		shell.dispose();

		assertTrue(cursors[0].isDisposed() && cursors[1].isDisposed());
	}

	@Test
	public void aCellWithoutContentIsPaintedEmpty() {
		Image image = new Image(Display.getDefault(), 60, 20);
		GC gc = new GC(image);
		try {
			// The null content and the null last argument are the case under test. The test passes
			// as long as drawCell returns normally, because nothing is asserted afterwards.
			new TextCellRenderer(0, TextCellRenderer.ALIGN_LEFT).drawCell(gc, new Rectangle(0, 0, 50, 16), 1, 1, null,
					false, false, false, null);
		} finally {
			gc.dispose();
			image.dispose();
		}
	}
}
