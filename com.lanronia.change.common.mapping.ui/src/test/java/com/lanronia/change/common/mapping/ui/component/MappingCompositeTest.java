/*
 * Drives the real MappingComposite in an SWT shell the way a user would. It builds the composite
 * inside a form section and sets a mapping model. It then opens the target cell editor of an
 * unmapped source object, checks a target node in the drop-down tree and presses Return. Finally
 * it checks the model's associate, the label text and that a model listener fired. A new shell is
 * opened before each test and disposed after it. The static tree and node helpers are shared with
 * other tests, and find, item and all search widget trees by type or data.
 */
package com.lanronia.change.common.mapping.ui.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.common.mapping.model.IMappingNode;
import com.lanronia.change.common.mapping.model.IMappingNodeFactory;
import com.lanronia.change.common.mapping.model.IMappingStrategy;
import com.lanronia.change.common.mapping.model.IndependentNodesMappingStrategy;
import com.lanronia.change.common.mapping.model.MappableData;
import com.lanronia.change.common.mapping.model.MappingModel;
import com.lanronia.change.common.mapping.ui.Activator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.ManagedForm;
import org.eclipse.ui.forms.widgets.Section;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The mapping UI's job: it shows how the source's objects map to a target's, and the user maps an
 * object to a differently named one by checking it in the drop-down of the target cell.
 */
public class MappingCompositeTest {

    private Display display;
    private Shell shell;

    @Before
    public void openShell() {
        display = Display.getDefault();
        shell = new Shell(display);
        // the plug-in, as the platform creates it: its image registry serves the toolbar's icons
        new Activator();
    }

    @After
    public void closeShell() {
        shell.dispose();
    }

    @Test
    public void userMapsAnObjectToADifferentlyNamedTargetInTheTargetCell() {
        MappableData<String> data = new MappableData<String>();
        data.setSource(tree("Source", "Orders", "CUST_DATA"));
        data.addTarget(tree("Target", "ORDERS", "Customers"));
        // The empty strategy map leaves matching to the defaults: Orders pairs with ORDERS by
        // name, while CUST_DATA has no equally named target.
        MappingModel<String> mapping = new MappingModel<String>(data, Collections.<String, IMappingStrategy<String>> emptyMap());
        IMappingNode<String> custData = data.getSource().getChild("CUST_DATA");
        IMappingNode<String> customers = data.getTarget("Target").getChild("Customers");

        ManagedForm form = new ManagedForm(shell);
        Section section = form.getToolkit().createSection(form.getForm().getBody(), Section.TITLE_BAR);
        section.setClient(form.getToolkit().createComposite(section));
        MappingComposite composite = new MappingComposite(section, form, SWT.NONE);
        composite.buildComposite();
        composite.setModel(mapping);
        // A one-element array lets the lambda set a flag that the test reads afterwards, since
        // captured locals must be effectively final.
        final boolean[] dirty = { false };
        mapping.addMappingModelListener(() -> dirty[0] = true);

        // Column 1 is the target column, and an object without an associate shows "<Unmapped>"
        // there.
        ITableLabelProvider labels = (ITableLabelProvider) composite.getMappingCompositeDescriptor().getMappingTableLabelProvider();
        assertEquals("ORDERS", labels.getColumnText(data.getSource().getChild("Orders"), 1));
        assertEquals("<Unmapped>", labels.getColumnText(custData, 1));

        // the user opens the target cell of CUST_DATA and checks Customers in its drop-down
        TreeViewer viewer = composite.getTableComposite().getViewer();
        viewer.editElement(custData, 1);
        // Opening the cell editor of column 1 for CUST_DATA makes its control the TreeComboBox.
        TreeComboBox comboBox = (TreeComboBox) viewer.getCellEditors()[1].getControl();
        find(comboBox, Button.class).notifyListeners(SWT.Selection, new Event());
        // After the combo's first button is pressed, the drop-down is found among the child shells
        // of the combo's shell, as the first visible one holding a Tree.
        Tree dropDown = find(find(comboBox.getShell().getShells(), Tree.class), Tree.class);
        TreeItem item = item(dropDown, customers);
        item.setChecked(true);
        // A Selection event that carries the item and detail CHECK mirrors what SWT sends when a
        // check box is clicked; setChecked alone fires no event.
        Event check = new Event();
        check.item = item;
        check.detail = SWT.CHECK;
        dropDown.notifyListeners(SWT.Selection, check);

        // Return applies the choice; the user confirms the change
        display.asyncExec(() -> {
            for (Shell dialog : display.getShells()) {
                for (Control control : all(dialog)) {
                    // The button is matched by its text "&Yes", the label in its mnemonic form.
                    if (control instanceof Button && "&Yes".equals(((Button) control).getText())) {
                        control.notifyListeners(SWT.Selection, new Event());
                    }
                }
            }
        });
        Event enter = new Event();
        enter.character = SWT.CR;
        // Return in the combo's text field applies the checked choice and brings up the
        // confirmation.
        find(comboBox, Text.class).notifyListeners(SWT.KeyDown, enter);

        // assertSame requires the associate to be the very node that was checked.
        assertSame(customers, custData.getTargetAssociates("Target").iterator().next());
        assertEquals("Customers", labels.getColumnText(custData, 1));
        assertTrue(dirty[0]);
    }

    static IMappingNode<String> tree(String root, String... children) {
        IMappingNode<String> rootNode = node(root);
        for (String child : children) {
            rootNode.addNode(node(child));
        }
        return rootNode;
    }

    static IMappingNode<String> node(String name) {
        IMappingNode<String> node = IMappingNodeFactory.INSTANCE.createMappingNode(name, Comparator.<String> naturalOrder(),
                new IndependentNodesMappingStrategy<String>());
        node.setId(name);
        node.setName(name);
        return node;
    }

    private static TreeItem item(Tree tree, Object data) {
        for (TreeItem item : tree.getItems()) {
            // Matches by identity on the item's data and searches only top-level items; null comes
            // back when nothing matches.
            if (item.getData() == data) {
                return item;
            }
        }
        return null;
    }

    /**
     * Returns the first visible shell that has a Tree anywhere below it, or null.
     */
    private static Composite find(Shell[] shells, Class<Tree> type) {
        for (Shell shell : shells) {
            if (shell.isVisible() && find(shell, type) != null) {
                return shell;
            }
        }
        return null;
    }

    private static <T> T find(Composite parent, Class<T> type) {
        for (Control control : all(parent)) {
            if (type.isInstance(control)) {
                return type.cast(control);
            }
        }
        return null;
    }

    /**
     * Collects depth-first, each parent before its children, so find returns the first match in
     * that order.
     */
    private static List<Control> all(Composite parent) {
        List<Control> controls = new ArrayList<Control>();
        for (Control child : parent.getChildren()) {
            controls.add(child);
            if (child instanceof Composite) {
                controls.addAll(all((Composite) child));
            }
        }
        return controls;
    }
}
