/*
 * Hosts a TreeComboBox as a JFace cell editor whose value is a collection of checked elements.
 * createControl builds the combo and wires key, traversal and focus listeners to it. doSetValue
 * pushes a collection into the combo as checked items. Escape cancels the edit. Tab, Return or
 * loss of focus reads the checked items back into checkedElements, validates them, fires the apply
 * event and deactivates. The control must exist before doSetValue or setInput is called.
 */
package com.lanronia.change.common.mapping.ui.component;

import java.text.MessageFormat;
import java.util.Collection;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Cell Editor presenting a TreeComboBox widget.
 *
 */
public final class TreeComboBoxCellEditor extends CellEditor {
    /**
     * Set by doSetValue or read back from the combo on apply; doGetValue hands out this same
     * collection.
     */
    private Collection<Object> checkedElements;
    private TreeComboBox treeComboBox;
    private static final int DEFAULT_STYLE = SWT.NONE;

    /**
     * Creates a new tree combo box cell editor with no control.
     */
    public TreeComboBoxCellEditor() {
        // Only the style is recorded here; no combo exists until createControl runs on a parent.
        setStyle(DEFAULT_STYLE);
    }

    /**
     * Creates a new tree combo box cell editor.
     *
     * @param parent Parent widget
     */
    public TreeComboBoxCellEditor(final Composite parent) {
        super(parent, DEFAULT_STYLE);
    }

    @Override
    protected Control createControl(final Composite parent) {
        // The combo takes the parent's font, so getLayoutData measures with the same metrics.
        treeComboBox = new TreeComboBox(parent, getStyle());
        treeComboBox.setFont(parent.getFont());

        treeComboBox.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(final KeyEvent e) {
                // Key presses go to keyReleaseOccured, which cancels on Escape and commits on Tab
                // or Return.
                keyReleaseOccured(e);
            }
        });

        // Escape and return are handled by the key listener, not by traversal
        treeComboBox.addTraverseListener(new TraverseListener() {
            @Override
            public void keyTraversed(final TraverseEvent e) {
                // Vetoing these traversals keeps SWT from acting on Escape and Return itself, so
                // only the key listener handles them.
                if (e.detail == SWT.TRAVERSE_ESCAPE || e.detail == SWT.TRAVERSE_RETURN) {
                    e.doit = false;
                }
            }
        });

        treeComboBox.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(final FocusEvent e) {
                // Losing focus commits the edit through focusLost, which does nothing once the
                // editor is inactive.
                TreeComboBoxCellEditor.this.focusLost();
            }
        });
        return treeComboBox;
    }

    @Override
    protected Object doGetValue() {
        return checkedElements;
    }

    @Override
    protected void doSetFocus() {
        treeComboBox.setFocus();
    }

    @Override
    public LayoutData getLayoutData() {
        final LayoutData layoutData = super.getLayoutData();
        if (treeComboBox != null && !treeComboBox.isDisposed()) {
            final GC gc = new GC(treeComboBox);
            // The minimum width is ten average characters plus ten pixels, e.g. a 7-pixel average
            // width gives 80. The GC is disposed at once because it holds a native resource.
            layoutData.minimumWidth = gc.getFontMetrics().getAverageCharWidth() * 10 + 10;
            gc.dispose();
        } else {
            // With no live combo there are no font metrics, so a fixed 60-pixel minimum is used.
            layoutData.minimumWidth = 60;
        }

        return layoutData;
    }

    @Override
    protected void doSetValue(final Object value) {
        Assert.isTrue(treeComboBox != null);

        try {
            // A value that is not a Collection throws here and is ignored, leaving both the field
            // and the combo's checked items unchanged.
            checkedElements = (Collection) value;
        } catch (final ClassCastException ignore) {
            // other object types are ignored
            return;
        }

        treeComboBox.checkItems(checkedElements);
    }

    private void applyEditorValueAndDeactivate() {
        // The checked items are read back before validation so isCorrect sees the edited value.
        checkedElements = treeComboBox.getCheckedItems();
        final Object newValue = doGetValue();
        markDirty();
        final boolean isValid = isCorrect(newValue);
        setValueValid(isValid);

        if (!isValid) {
            if (checkedElements != null && checkedElements.size() > 0) {
                // The error message is used as a MessageFormat pattern; its argument is the
                // checked collection or, when nothing is checked, the combo's text.
                setErrorMessage(MessageFormat.format(getErrorMessage(), checkedElements));
            } else {
                setErrorMessage(MessageFormat.format(getErrorMessage(), treeComboBox.getText()));
            }
        }

        // Listeners are told to apply even when the value is invalid, with the validity flag
        // already set.
        fireApplyEditorValue();
        deactivate();
    }

    @Override
    protected void focusLost() {
        // After Tab or Return has deactivated the editor, a later focus loss does not apply a
        // second time.
        if (isActivated()) {
            applyEditorValueAndDeactivate();
        }
    }

    protected void keyReleaseOccured(final KeyEvent keyEvent) {
        // Escape cancels without reading the combo; other keys are ignored.
        if (keyEvent.character == '\u001b') { // Escape character
            fireCancelEditor();
        } else if (keyEvent.character == '\t' || keyEvent.character == '\r') { // Return
            // or Tab
            // character
            applyEditorValueAndDeactivate();
        }
    }

    public void setInput(final Object input) {
        // The combo must already exist.
        treeComboBox.setInput(input);
    }

}
