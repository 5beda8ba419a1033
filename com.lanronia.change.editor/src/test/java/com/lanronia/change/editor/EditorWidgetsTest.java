/*
 * Draws table cells into an offscreen image and inspects the pixels, then lays out real composites
 * in a shell. Each test gets a fresh shell, disposed afterwards. Drawing goes through draw, which
 * renders one 200 by 20 cell, and textColumns, which finds where the red text landed; the layout
 * tests check child bounds and section expansion.
 */
package com.lanronia.change.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.editor.composites.SplitSectionComposite;
import com.lanronia.change.editor.composites.ktable.renderers.TextCellRenderer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTError;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.ManagedForm;
import org.eclipse.ui.forms.widgets.Section;
import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

/**
 * The editor's widgets on a real display (run under xvfb-run where there is no screen): the text
 * cell renderer of its tables, the indenting layout and the two-section composite.
 */
public class EditorWidgetsTest {

    private Display display;
    private Shell shell;

    @Before
    public void setUp() {
        try {
            // Without a usable display this throws, and the assumption marks the test skipped
            // instead of failed.
            display = Display.getDefault();
        } catch (SWTError | UnsatisfiedLinkError e) {
            Assume.assumeNoException("no display", e);
        }
        shell = new Shell(display);
    }

    @After
    public void tearDown() {
        // The shell is null when setUp was cut short by a skipped assumption.
        if (shell != null) {
            shell.dispose();
        }
    }

    /** First and last column holding a (possibly smoothed) pixel of the red text. */
    private static int[] textColumns(ImageData data) {
        // Both entries stay -1 when no red pixel is found.
        int[] span = { -1, -1 };
        for (int x = 0; x < data.width; x++) {
            for (int y = 0; y < data.height; y++) {
                RGB p = data.palette.getRGB(data.getPixel(x, y));
                // A loose red threshold also counts smoothed edge pixels of the red text.
                if (p.red > 200 && p.green < 160 && p.blue < 160) {
                    span[0] = span[0] < 0 ? x : span[0];
                    span[1] = x;
                }
            }
        }
        return span;
    }

    private ImageData draw(TextCellRenderer renderer, boolean focus) {
        // The cell rectangle is one pixel narrower and shorter than the image, so column 199 lies
        // just outside it.
        Image image = new Image(display, 200, 20);
        GC gc = new GC(image);
        try {
            renderer.drawCell(gc, new Rectangle(0, 0, 199, 19), 1, 1, "WWWW", focus, false, false, null);
        } finally {
            gc.dispose();
        }
        // The image data is read before the image is disposed.
        ImageData data = image.getImageData();
        image.dispose();
        return data;
    }

    @Test
    public void textCellsAreDrawnAlignedInTheirColours() {
        Color red = new Color(display, 255, 0, 0);
        Color white = new Color(display, 255, 255, 255);
        ImageData left = draw(new TextCellRenderer(0, TextCellRenderer.ALIGN_LEFT, false, false, false, red, white),
                false);
        // Left aligned text starts at or past the 3-pixel inset and ends before the middle at 100.
        int[] textLeft = textColumns(left);
        assertTrue(textLeft[0] >= 3 && textLeft[1] < 100);
        // a hidden grid line is drawn in the cell background
        assertEquals(white.getRGB(), left.palette.getRGB(left.getPixel(199, 5)));

        ImageData right = draw(new TextCellRenderer(0, TextCellRenderer.ALIGN_RIGHT, false, false, false, red, white),
                false);
        int[] textRight = textColumns(right);
        assertTrue(textRight[0] > 100 && textRight[1] < 199);
        // Both spans have the same width because the same text is drawn, only shifted.
        assertEquals(textLeft[1] - textLeft[0], textRight[1] - textRight[0]);

        // the focus cell takes the focus background when selection is shown
        ImageData focused = draw(new TextCellRenderer(0, TextCellRenderer.ALIGN_LEFT, true, true, true, red, white),
                true);
        // Style 0 names no focus indication, so the renderer adds cell focus; with focus and
        // selection shown, the area right of the text takes the focus background, not white.
        assertFalse(white.getRGB().equals(focused.palette.getRGB(focused.getPixel(150, 10))));
    }

    @Test
    public void indentingLayoutInsetsTheChildLeftAndRight() {
        shell.setLayout(new FillLayout());
        Composite parent = new Composite(shell, SWT.NONE);
        Composite child = new Composite(parent, SWT.NONE);
        parent.setLayout(new IgnoreChildrenLayout(child, 10));
        shell.setSize(300, 200);
        shell.layout(true, true);
        Rectangle area = parent.getClientArea();
        Rectangle bounds = child.getBounds();
        // The layout insets the child by 10 pixels on each side, so the width shrinks by 20 while
        // the height fills the area.
        assertEquals(area.x + 10, bounds.x);
        assertEquals(area.width - 20, bounds.width);
        assertEquals(area.height, bounds.height);
    }

    @Test
    public void withCollapseOneTheOtherSectionOpensWhenBothWouldBeClosed() {
        shell.setLayout(new FillLayout());
        ManagedForm form = new ManagedForm(shell);
        form.getForm().getBody().setLayout(new FillLayout());
        SplitSectionComposite split = new SplitSectionComposite(form.getForm().getBody(), form, 50,
                SplitSectionComposite.COLLAPSE_TOP | SplitSectionComposite.COLLAPSE_BOTTOM
                        | SplitSectionComposite.COLLAPSE_ONE);
        // Each composite sits directly in its Section, so its parent gives the section.
        Section top = (Section) split.getTopComposite().getParent();
        Section bottom = (Section) split.getBottomComposite().getParent();

        bottom.setExpanded(false);
        // Both sections would be closed here; with COLLAPSE_ONE the top one must end up expanded,
        // and the second round checks the same for the bottom.
        split.toggleSection(false);
        assertTrue(top.isExpanded());

        top.setExpanded(false);
        split.toggleSection(true);
        assertTrue(bottom.isExpanded());
        form.dispose();
    }
}
