/*
 * Drives the custom options export and import pages on real SWT widgets inside a shell.
 * FolderManager, the only manager ManagerProvider returns here, offers a fixed tree for export and
 * writes each chosen option to "<name>.opt" in the chosen folder. For import it builds a single
 * "Found" container from the .opt files in that folder, so what the export test writes is what its
 * import half reads. setUp skips the tests when there is no display and installs, once per JVM, a
 * preference store that shows the filter field. The press, click and fieldAfter helpers find
 * controls by their text and fire the events a user's action would.
 */
package com.lanronia.change.common.options.ui.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.common.options.ui.OptionsActivator;
import com.lanronia.change.common.options.ui.importer.manager.IImportableCustomOptionInfoManager;
import com.lanronia.change.common.options.ui.importer.manager.ManagerProvider;
import com.lanronia.change.common.options.ui.importer.model.BaseImportableCustomOptionInfo;
import com.lanronia.change.common.options.ui.importer.model.BaseImportableCustomOptionInfoContainer;
import com.lanronia.change.common.options.ui.importer.model.IImportableCustomOptionInfo;
import com.lanronia.change.common.options.ui.importer.model.IImportableCustomOptionInfoContainer;
import com.lanronia.change.tests.TestRegistry;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTError;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IWorkbenchPreferenceConstants;
import org.eclipse.ui.dialogs.FilteredTree;
import org.eclipse.ui.internal.util.PrefUtil;
import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Custom options are picked in the export wizard, written to a folder by their manager (found
 * through the importableCustomOptionInfoManager extension point, see the test plugin.xml), and
 * offered again by the import wizard that reads that folder.
 */
public class CustomOptionsWizardTest {

    /** Custom options kept as one file per option in a folder. */
    public static class FolderManager implements IImportableCustomOptionInfoManager {

        /**
         * The root itself has no options. Each add call contributes one child container: Filters
         * holds Alpha and Beta, and Rules holds Gamma.
         */
        public IImportableCustomOptionInfoContainer getRoot() {
            IImportableCustomOptionInfoContainer root = new BaseImportableCustomOptionInfoContainer("root", null, null); //$NON-NLS-1$
            add(root, "Filters", "Alpha", "Beta"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            add(root, "Rules", "Gamma"); //$NON-NLS-1$ //$NON-NLS-2$
            return root;
        }

        public IImportableCustomOptionInfoContainer getRoot(String filePath) {
            // Only names ending in ".opt" are listed. A folder that is missing (list returns null)
            // or has no such files yields null rather than an empty root.
            String[] names = new File(filePath).list((dir, name) -> name.endsWith(".opt")); //$NON-NLS-1$
            if (names == null || names.length == 0) {
                return null;
            }
            IImportableCustomOptionInfoContainer root = new BaseImportableCustomOptionInfoContainer("root", null, null); //$NON-NLS-1$
            for (int i = 0; i < names.length; i++) {
                // Drops the four characters of ".opt"; for example, "Alpha.opt" becomes "Alpha".
                names[i] = names[i].substring(0, names[i].length() - 4);
            }
            // Every found option goes into the one container "Found", whatever container it was
            // exported from, so only the option names survive the round trip.
            add(root, "Found", names); //$NON-NLS-1$
            return root;
        }

        /**
         * Writes one file per option, named after the option and holding its name, and reports one
         * unit of work for each. Files.writeString replaces any existing file, and append is not
         * read. IOException is wrapped because this method declares no checked exception.
         */
        public void exportCustomOptions(Set<IImportableCustomOptionInfo> options, String filePath,
                IProgressMonitor progressMonitor, boolean append) {
            for (IImportableCustomOptionInfo option : options) {
                try {
                    Files.writeString(new File(filePath, option.getName() + ".opt").toPath(), option.getName()); //$NON-NLS-1$
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                progressMonitor.worked(1);
            }
        }

        public void importCustomOptions(Set<IImportableCustomOptionInfo> selectedOptions, String fileName,
                IProgressMonitor progressMonitor) {
        }

        public String getCustomOptionTypeTitle(boolean pluralize) {
            return pluralize ? "Filters" : "Filter"; //$NON-NLS-1$ //$NON-NLS-2$
        }

        private static void add(IImportableCustomOptionInfoContainer root, String name, String... options) {
            IImportableCustomOptionInfoContainer container = new BaseImportableCustomOptionInfoContainer(name, root, null);
            for (String option : options) {
                container.getImportableCustomOptions().add(new BaseImportableCustomOptionInfo(option, container));
            }
            root.getImportableCustomOptionsContainers().add(container);
        }
    }

    /**
     * Each test gets a new empty folder, removed afterwards, which serves as both the export
     * destination and the import source.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Static because PrefUtil.setUICallback sets process-wide state; installing the callback once
     * is enough for every test in the JVM.
     */
    private static boolean uiPreferences;

    private Shell shell;

    @Before
    @SuppressWarnings("restriction")
    public void setUp() {
        TestRegistry.get();
        try {
            // Without a display, creating the shell throws SWTError or UnsatisfiedLinkError.
            // assumeNoException then marks the test skipped instead of failed.
            shell = new Shell(Display.getDefault());
        } catch (SWTError | UnsatisfiedLinkError e) {
            Assume.assumeNoException("needs a display: run the tests under xvfb-run -a", e); //$NON-NLS-1$
        }
        // the plug-in instance the platform creates on activation (its images stay empty here)
        if (OptionsActivator.getDefault() == null) {
            // The constructor itself stores the instance as the default, so getDefault returns it
            // from here on and later tests reuse it.
            new OptionsActivator();
        }
        // the workbench's preference store, which the filtered tree reads (filter field shown)
        if (!uiPreferences) {
            final PreferenceStore store = new PreferenceStore();
            // Defaults the filtered-texts preference to true so the filtered tree creates its
            // filter field.
            store.setDefault(IWorkbenchPreferenceConstants.SHOW_FILTERED_TEXTS, true);
            PrefUtil.setUICallback(new PrefUtil.ICallback() {
                public IPreferenceStore getPreferenceStore() {
                    return store;
                }

                public void savePreferences() {
                }
            });
            uiPreferences = true;
        }
    }

    @After
    public void tearDown() {
        // When setUp was skipped for lack of a display, shell stays null, but @After still runs.
        if (shell != null) {
            shell.dispose();
        }
    }

    @Test
    public void exportedOptionsAreOfferedForImportFromTheirFolder() throws IOException {
        // the manager that cannot be created is left out
        List<IImportableCustomOptionInfoManager> managers = ManagerProvider.getManagers();
        // Exactly one manager comes back, and it is FolderManager.
        assertEquals(1, managers.size());
        assertTrue(managers.get(0) instanceof FolderManager);

        CustomOptionsExportWizard exportWizard = new CustomOptionsExportWizard();
        exportWizard.addPages();
        CustomOptionsExportPage exportPage = (CustomOptionsExportPage) exportWizard.getPages()[0];
        // Each page is built in its own composite, so press and fieldAfter search only that page's
        // controls.
        Composite exportArea = new Composite(shell, SWT.NONE);
        exportPage.createControl(exportArea);
        press(exportArea, Messages.CustomOptionsTree_SelectAll);
        // Select All checks every option of the export tree: Alpha, Beta and Gamma.
        assertEquals(names("Alpha", "Beta", "Gamma"), names(exportPage.getSelectedCustomOptions())); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        // Assigning the field directly fires nothing, so updatePageCompletion is called to
        // recompute completeness. The page is complete only with options chosen and an existing
        // folder.
        exportPage.location = folder.getRoot().getPath();
        exportPage.updatePageCompletion();
        assertTrue(exportPage.isPageComplete());
        // Writes Alpha.opt, Beta.opt and Gamma.opt into the temporary folder.
        exportPage.finish(new NullProgressMonitor());

        CustomOptionsImportWizard importWizard = new CustomOptionsImportWizard();
        importWizard.addPages();
        CustomOptionsImportPage importPage = (CustomOptionsImportPage) importWizard.getPages()[0];
        Composite importArea = new Composite(shell, SWT.NONE);
        importPage.createControl(importArea);
        Text location = fieldAfter(importArea, Messages.CustomOptionsImportPage_Location);
        location.setText(folder.getRoot().getPath());
        // Fires FocusOut after typing, as leaving the field would.
        location.notifyListeners(SWT.FocusOut, new Event());
        // Nothing is checked yet on the import page, so it is not complete.
        assertFalse(importPage.isPageComplete());
        press(importArea, Messages.CustomOptionsTree_SelectAll);

        // The import offers the same three names, now all under "Found".
        assertEquals(names("Alpha", "Beta", "Gamma"), names(importPage.getSelectedCustomOptions())); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        assertTrue(importPage.isPageComplete());
    }

    @Test
    public void checkingOptionsGraysTheirPartlyChosenContainer() {
        CustomOptionsExportPage page = new CustomOptionsExportPage(new FolderManager());
        page.createControl(shell);
        CheckboxTreeViewer viewer = page.customOptionsTree.getViewer();
        // Tree items for children exist only once their parents have been expanded, and click
        // needs them to find the items.
        viewer.expandAll();
        // The first top-level item is Filters; options[0] is Alpha, as the next assertion
        // confirms.
        IImportableCustomOptionInfoContainer filters = (IImportableCustomOptionInfoContainer) viewer.getTree().getItem(0).getData();
        IImportableCustomOptionInfo[] options = filters.getImportableCustomOptions().toArray(new IImportableCustomOptionInfo[0]);

        click(viewer, options[0], true);
        // With one of its two options checked, Filters is checked and grayed, which marks it as
        // partly chosen.
        assertTrue(viewer.getChecked(filters) && viewer.getGrayed(filters));
        assertEquals(names("Alpha"), names(page.getSelectedCustomOptions())); //$NON-NLS-1$
        // no existing folder chosen yet
        assertFalse(page.isPageComplete());
        page.location = new File(folder.getRoot(), "missing").getPath(); //$NON-NLS-1$
        page.updatePageCompletion();
        // A path to a folder that does not exist keeps the page incomplete even with an option
        // selected.
        assertFalse(page.isPageComplete());

        click(viewer, options[1], true);
        // With both options checked, Filters is checked and no longer grayed.
        assertTrue(viewer.getChecked(filters) && !viewer.getGrayed(filters));

        click(viewer, options[0], false);
        click(viewer, options[1], false);
        // Unchecking both options unchecks the container and empties the selection.
        assertFalse(viewer.getChecked(filters));
        assertTrue(page.getSelectedCustomOptions().isEmpty());
    }

    @Test
    public void selectAllOrAFilterBeforeALocationIsChosenSelectsNothing() {
        CustomOptionsImportPage page = new CustomOptionsImportPage(new FolderManager());
        page.createControl(shell);

        // the tree has no input yet
        press(shell, Messages.CustomOptionsTree_SelectAll);
        ((FilteredTree) page.customOptionsTree.getViewer().getTree().getParent().getParent()).getFilterControl().setText("Al"); //$NON-NLS-1$
        assertTrue(page.getSelectedCustomOptions().isEmpty());
        assertFalse(page.isPageComplete());
    }

    /** Checks or unchecks an element as a click on its box does. */
    private static void click(CheckboxTreeViewer viewer, Object element, boolean checked) {
        // The element's item must already exist, so callers expand the tree first. Setting the
        // check alone notifies nobody; the Selection event with detail CHECK is what
        // CheckboxTreeViewer listens to, so its check and gray logic run.
        TreeItem item = (TreeItem) viewer.testFindItem(element);
        item.setChecked(checked);
        Event event = new Event();
        event.detail = SWT.CHECK;
        event.item = item;
        viewer.getTree().notifyListeners(SWT.Selection, event);
    }

    private static void press(Composite parent, String text) {
        // Searches depth first and presses every button with that text, not just the first one
        // found.
        for (Control child : parent.getChildren()) {
            if (child instanceof Button && text.equals(((Button) child).getText())) {
                child.notifyListeners(SWT.Selection, new Event());
            } else if (child instanceof Composite) {
                press((Composite) child, text);
            }
        }
    }

    /** The field right after the label with that text. */
    private static Text fieldAfter(Composite parent, String label) {
        // Expects the control right after the label to be a Text. It returns null when no control
        // anywhere under parent has that label.
        Control[] children = parent.getChildren();
        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof Label && label.equals(((Label) children[i]).getText())) {
                return (Text) children[i + 1];
            }
            if (children[i] instanceof Composite) {
                Text text = fieldAfter((Composite) children[i], label);
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    private static Set<String> names(String... names) {
        // A TreeSet, so comparisons ignore both order and duplicates.
        return new TreeSet<String>(List.of(names));
    }

    private static Set<String> names(Set<IImportableCustomOptionInfo> options) {
        Set<String> names = new TreeSet<String>();
        for (IImportableCustomOptionInfo option : options) {
            names.add(option.getName());
        }
        return names;
    }
}
