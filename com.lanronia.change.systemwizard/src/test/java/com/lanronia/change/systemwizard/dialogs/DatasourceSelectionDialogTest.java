/*
 * Registers three data sources once for the class on a shared shell: two with database types and
 * one JDBC, all with ids starting dialog-. The first test records what the dialog passes to
 * setElements, then checks the offered names and the preselected node. The second test makes the
 * validator reject everything and checks what open returns.
 */
package com.lanronia.change.systemwizard.dialogs;

import static org.junit.Assert.assertEquals;

import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerOptionList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeSet;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The data source selection dialog offers the registered data sources a job can use (no JDBC
 * ones, only those the validator accepts), with the job's current one preselected.
 */
public class DatasourceSelectionDialogTest {

    private static Shell shell;
    private static ServerIdentifier sales;
    private static ServerIdentifier ledger;

    @BeforeClass
    public static void registerDatasources() throws Exception {
        shell = new Shell(Display.getDefault());
        // All ids share the dialog- prefix that the validator below matches, so data sources
        // registered elsewhere in the same run stay out of the results.
        sales = register("dialog-sales", "Sales", EnumServerType.SQLSERVER);
        ledger = register("dialog-ledger", "Ledger", EnumServerType.ORACLE);
        // This one passes the prefix check but is still expected to be left out, so the dialog
        // itself must drop JDBC data sources.
        register("dialog-generic", "Generic", EnumServerType.JDBC);
    }

    @AfterClass
    public static void disposeShell() {
        shell.dispose();
    }

    @Test
    public void offersUsableDatasourcesWithTheCurrentOnePreselected() {
        final List<DatasourceNode> offered = new ArrayList<DatasourceNode>();
        // The anonymous subclass copies each collection passed to setElements before passing it
        // on, so the test can read what was offered after the dialog closes.
        DatasourceSelectionDialog dialog = new DatasourceSelectionDialog(shell, new DatasourceSelectionLabelProvider(), ledger) {
            @Override
            public void setElements(Collection<DatasourceNode> elements) {
                offered.addAll(elements);
                super.setElements(elements);
            }
        };
        dialog.setItemValidator((server, isSource) -> server.getUniqueIdentifier().startsWith("dialog-"));
        // With blocking off, open returns at once instead of waiting for the user.
        dialog.setBlockOnOpen(false);

        assertEquals(Window.OK, dialog.open());
        dialog.close();
        TreeSet<String> names = new TreeSet<String>();
        TreeSet<String> preselected = new TreeSet<String>();
        for (DatasourceNode node : offered) {
            names.add(new DatasourceSelectionLabelProvider().getText(node));
            if (node.isSelected()) {
                preselected.add(node.getName());
            }
        }
        assertEquals("[Ledger, Sales]", names.toString());
        assertEquals("[Ledger]", preselected.toString());
    }

    @Test
    public void noUsableDatasourceEndsWithoutTheDialog() {
        DatasourceSelectionDialog dialog = new DatasourceSelectionDialog(shell, new DatasourceSelectionLabelProvider(), sales);
        dialog.setItemValidator((server, isSource) -> false);
        // Blocking stays on here, so open can only return NO_ELEMENTS if it never shows the
        // dialog.
        assertEquals(DatasourceSelectionDialog.NO_ELEMENTS, dialog.open());
    }

    private static ServerIdentifier register(String id, String alias, EnumServerType type) throws Exception {
        ServerIdentifier known = ETDatasourceManager.getInstance().getServerIdentifier(id);
        // Reusing the known identifier stops a second registration of the same id when the class
        // runs again in the same JVM.
        if (known != null) {
            return known;
        }
        ServerIdentifier server = new ServerIdentifier(id, alias, type, new ServerOptionList());
        ETDatasourceManager.getInstance().getServerManager().addServer(server, null);
        return server;
    }
}
