/*
 * A combo box whose read-only text shows the checked items and whose arrow opens a drop-down shell
 * holding a ChangeCheckedTreeViewer. The shell and viewer are created on the first opening.
 * Providers, listeners and input are kept in fields, so each setter applies to a viewer that
 * already exists and createDropDown applies them to a new one. Closing the drop-down, by Escape or
 * Enter, by a second click, or by focus moving elsewhere, rewrites the text from the viewer's
 * checked elements through the label provider. Focus checks run asynchronously, so they see where
 * focus has settled.
 */
package com.lanronia.change.common.mapping.ui.component;

import com.lanronia.change.common.ui.viewers.ChangeCheckedTreeViewer;
import com.lanronia.change.common.ui.viewers.ICheckstateProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * A combo box whose drop-down is a checkbox tree. The text shows the checked items through the
 * label provider; in the drop-down the user checks and unchecks items, whose check and gray states
 * come from the check state provider. Key and traverse events of the text reach the listeners of
 * the combo box, and the combo box loses focus only when neither its text nor its drop-down has
 * it.
 */
public class TreeComboBox extends Composite {

    /**
     * Height of the drop-down in pixels; its width is the combo box's width, but at least 200.
     */
    private static final int DROP_DOWN_HEIGHT = 200;

    private final Text text;
    private final Button arrow;
    /**
     * Null until the drop-down is first shown; createDropDown makes the shell and viewer together.
     */
    private Shell dropDown;
    private ChangeCheckedTreeViewer viewer;

    /**
     * Kept so that a drop-down created later receives the providers, listeners and input set
     * before it existed.
     */
    private IContentProvider contentProvider;
    private ILabelProvider labelProvider;
    private ICheckstateProvider checkStateProvider;
    private final List<ICheckStateListener> checkStateListeners = new ArrayList<ICheckStateListener>();
    private Object input;
    /**
     * The items last given to checkItems; getCheckedItems returns them only while no viewer
     * exists.
     */
    private Collection<Object> items;

    public TreeComboBox(final Composite parent, final int style) {
        super(parent, style);
        final GridLayout layout = new GridLayout(2, false);
        layout.marginWidth = 0;
        layout.marginHeight = 0;
        layout.horizontalSpacing = 0;
        setLayout(layout);

        // Read-only, so items are chosen only through the drop-down.
        text = new Text(this, SWT.READ_ONLY | SWT.SINGLE);
        text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true));
        arrow = new Button(this, SWT.ARROW | SWT.DOWN);
        arrow.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, true));

        text.addListener(SWT.KeyDown, new Listener() {
            @Override
            public void handleEvent(final Event event) {
                // Down arrow and F4 open the drop-down instead of being forwarded.
                if (event.keyCode == SWT.ARROW_DOWN || event.keyCode == SWT.F4) {
                    showDropDown(true);
                } else {
                    // A fresh copy is sent, so the combo box's listeners receive an event from the
                    // combo box while the text's own event is left as it was.
                    notifyListeners(SWT.KeyDown, copy(event));
                }
            }
        });
        text.addListener(SWT.Traverse, new Listener() {
            @Override
            public void handleEvent(final Event event) {
                final Event forwarded = copy(event);
                notifyListeners(SWT.Traverse, forwarded);
                // The copy's doit is written back, so a listener on the combo box can allow or
                // cancel the text's traversal.
                event.doit = forwarded.doit;
            }
        });
        text.addListener(SWT.MouseDown, new Listener() {
            @Override
            public void handleEvent(final Event event) {
                // A click on the text toggles the drop-down, as the arrow does.
                showDropDown(!isDropped());
            }
        });
        arrow.addListener(SWT.Selection, new Listener() {
            @Override
            public void handleEvent(final Event event) {
                showDropDown(!isDropped());
            }
        });
        final Listener focusOut = new Listener() {
            @Override
            public void handleEvent(final Event event) {
                focusMayHaveLeft();
            }
        };
        text.addListener(SWT.FocusOut, focusOut);
        // Focus leaving the text or the arrow triggers the same deferred check.
        arrow.addListener(SWT.FocusOut, focusOut);
        addListener(SWT.Dispose, new Listener() {
            @Override
            public void handleEvent(final Event event) {
                // The drop-down's parent is the top-level shell, not this composite, so it would
                // outlive the combo box unless disposed here.
                if (dropDown != null && !dropDown.isDisposed()) {
                    dropDown.dispose();
                }
            }
        });
    }

    /**
     * Applied to the viewer at once if it exists; otherwise createDropDown applies it.
     */
    public void setContentProvider(final IContentProvider contentProvider) {
        this.contentProvider = contentProvider;
        if (viewer != null) {
            viewer.setContentProvider(contentProvider);
        }
    }

    /**
     * @param labelProvider labels the tree's items; the text shows its label of the list of
     *            checked items
     */
    public void setLabelProvider(final ILabelProvider labelProvider) {
        this.labelProvider = labelProvider;
        if (viewer != null) {
            viewer.setLabelProvider(labelProvider);
        }
    }

    public void setCheckStateProvider(final ICheckstateProvider checkStateProvider) {
        this.checkStateProvider = checkStateProvider;
        if (viewer != null) {
            viewer.setCheckstateProvider(checkStateProvider);
        }
    }

    /**
     * @param listener told of each check or uncheck in the drop-down; the event's source is the
     *            drop-down's {@link ChangeCheckedTreeViewer}
     */
    public void addCheckStateListener(final ICheckStateListener listener) {
        // Kept for a drop-down created later and added to the current viewer too.
        checkStateListeners.add(listener);
        if (viewer != null) {
            viewer.addCheckStateListener(listener);
        }
    }

    public void setInput(final Object input) {
        this.input = input;
        // A JFace viewer requires a content provider before it accepts input, so input is only
        // stored until one is set.
        if (viewer != null && contentProvider != null) {
            viewer.setInput(input);
        }
    }

    /**
     * Shows the given items as the checked ones. The drop-down's check states are read again from
     * the check state provider.
     *
     * @param items the checked items; null for none
     */
    public void checkItems(final Collection<Object> items) {
        // Stored for getCheckedItems while there is no viewer, and shown in the text straight
        // away.
        this.items = items;
        showItems(items);
        if (viewer != null) {
            // The refresh makes the tree read its check states again from the check state
            // provider.
            viewer.refresh();
            viewer.expandAll();
        }
    }

    /**
     * @return the items checked in the drop-down (grayed ones too), or the items last given to
     *         {@link #checkItems(Collection)} while the drop-down was never shown
     */
    public Collection<Object> getCheckedItems() {
        if (viewer == null) {
            return items;
        }
        // A new list on each call, so callers may change it without touching the viewer.
        return new LinkedList<Object>(Arrays.asList(viewer.getCheckedElements()));
    }

    public String getText() {
        // Throws if the widget is disposed or called off its UI thread.
        checkWidget();
        return text.getText();
    }

    @Override
    public boolean setFocus() {
        checkWidget();
        // Focus goes to the text, the control whose keys are forwarded.
        return text.setFocus();
    }

    @Override
    public void setVisible(final boolean visible) {
        super.setVisible(visible);
        // Hiding the combo box also hides an open drop-down, which is a separate shell and would
        // otherwise stay on screen.
        if (!visible && isDropped()) {
            dropDown.setVisible(false);
        }
    }

    @Override
    public void setFont(final Font font) {
        super.setFont(font);
        // Only the text takes the font; the tree keeps its own.
        text.setFont(font);
    }

    private boolean isDropped() {
        // Open means the shell exists, is not disposed and is visible.
        return dropDown != null && !dropDown.isDisposed() && dropDown.isVisible();
    }

    private void showDropDown(final boolean show) {
        if (!show) {
            if (isDropped()) {
                dropDown.setVisible(false);
                // Closing writes the labels of what is now checked into the text, so checks made
                // in the drop-down show once it closes.
                showItems(getCheckedItems());
                // The combo box may already be disposed by the time a close runs, and its text
                // then cannot take focus.
                if (!isDisposed()) {
                    text.setFocus();
                }
            }
            return;
        }
        // The shell is created once and reused; a new one is made only if the old one was
        // disposed.
        if (dropDown == null || dropDown.isDisposed()) {
            createDropDown();
        }
        // Each opening refreshes and expands the tree, so it reflects the providers' current
        // state.
        viewer.refresh();
        viewer.expandAll();
        // Maps the combo box's bounds from parent to display coordinates. For example, bounds of
        // (10, 20, 150, 25) in a parent at (300, 400) on the display give a drop-down at (310,
        // 445), 200 wide and 200 high.
        final Rectangle bounds = getDisplay().map(getParent(), null, getBounds());
        dropDown.setBounds(bounds.x, bounds.y + bounds.height, Math.max(bounds.width, 200), DROP_DOWN_HEIGHT);
        dropDown.setVisible(true);
        // Focus goes to the tree, so Escape and Enter reach its key listener.
        viewer.getTree().setFocus();
    }

    private void createDropDown() {
        // A child of the top-level shell, without trim and on top, so it floats below the combo
        // box.
        dropDown = new Shell(getShell(), SWT.NO_TRIM | SWT.ON_TOP);
        dropDown.setLayout(new FillLayout());
        viewer = new ChangeCheckedTreeViewer(dropDown, SWT.BORDER);
        viewer.setCheckstateProvider(checkStateProvider);
        if (contentProvider != null) {
            viewer.setContentProvider(contentProvider);
        }
        if (labelProvider != null) {
            viewer.setLabelProvider(labelProvider);
        }
        for (final ICheckStateListener listener : checkStateListeners) {
            viewer.addCheckStateListener(listener);
        }
        // Input is set only with a content provider, as in setInput.
        if (contentProvider != null) {
            viewer.setInput(input);
        }
        viewer.getTree().addListener(SWT.KeyDown, new Listener() {
            @Override
            public void handleEvent(final Event event) {
                // Escape and Enter both close the drop-down and keep the checks made in it.
                if (event.character == SWT.ESC || event.character == SWT.CR) {
                    showDropDown(false);
                }
            }
        });
        // Either the tree losing focus or the shell being deactivated triggers the deferred focus
        // check.
        viewer.getTree().addListener(SWT.FocusOut, new Listener() {
            @Override
            public void handleEvent(final Event event) {
                focusMayHaveLeft();
            }
        });
        dropDown.addListener(SWT.Deactivate, new Listener() {
            @Override
            public void handleEvent(final Event event) {
                focusMayHaveLeft();
            }
        });
    }

    /*
     * Checked once the focus has settled: when it is outside the text, the arrow and the drop-down,
     * the drop-down closes and the combo box's focus listeners hear that it lost the focus.
     */
    private void focusMayHaveLeft() {
        // Deferred until the current event is done, so the display's focus control is the one that
        // actually received focus.
        getDisplay().asyncExec(new Runnable() {
            @Override
            public void run() {
                // The combo box may have been disposed before the runnable runs.
                if (isDisposed()) {
                    return;
                }
                final Control focus = getDisplay().getFocusControl();
                // Focus still on the text, on the arrow, or on any control in the drop-down shell
                // counts as staying inside the combo box.
                if (focus == text || focus == arrow || (focus != null && focus.getShell() == dropDown)) {
                    return;
                }
                if (isDropped()) {
                    dropDown.setVisible(false);
                    showItems(getCheckedItems());
                }
                // An empty event is sent, so the combo box's own focus-out listeners run when
                // focus has left both parts.
                notifyListeners(SWT.FocusOut, new Event());
            }
        });
    }

    private void showItems(final Collection<Object> shown) {
        // Without a label provider the text keeps whatever it showed.
        if (labelProvider == null) {
            return;
        }
        // The provider always gets a new list; null items become an empty list, and a null label
        // shows as empty text.
        final String label = labelProvider.getText(shown == null ? new ArrayList<Object>() : new ArrayList<Object>(shown));
        text.setText(label == null ? "" : label); //$NON-NLS-1$
    }

    private static Event copy(final Event event) {
        // Only the key, state, doit and time fields are copied; the widget, the position and the
        // data are left unset.
        final Event copy = new Event();
        copy.character = event.character;
        copy.keyCode = event.keyCode;
        copy.keyLocation = event.keyLocation;
        copy.stateMask = event.stateMask;
        copy.detail = event.detail;
        copy.doit = event.doit;
        copy.time = event.time;
        return copy;
    }
}
