/*
 * These tests bind a DefaultChangeEditorManager to a TestJob and check when it reports changes.
 * The dirty callback and the name listener both write to one events list, so a test can check how
 * many notifications came and in what order. The tests cover job edits, editability toggles,
 * direct markDirty calls, a refresh from a resource and two saves that fail. JUnit builds a new
 * instance for each test, so each test gets a new list, manager and job, and tearDown disposes the
 * manager.
 */
package com.lanronia.change.common.editor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.common.editor.internal.util.ChangeEditorContentDescriptorTest.TestJob;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.tests.TestRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.channels.FileLock;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The editor manager's dirty state and name events follow the changes of its job.
 */
public class DefaultChangeEditorManagerTest {

    /**
     * The dirty callback adds "dirty" and the name listener adds "old->new", so the list keeps the
     * order in which the two kinds of event arrived.
     */
    private final List<String> events = new ArrayList<String>();

    private DefaultChangeEditorManager manager;

    private ChangeJob job;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        // the shared editing domain the manager listens to is contributed by the jobs plug-in
        TestRegistry.get();
        // The runnable given to the constructor is the dirty callback.
        manager = new DefaultChangeEditorManager(() -> events.add("dirty")); //$NON-NLS-1$
        manager.addManagerListener((oldName, newName) -> events.add(oldName + "->" + newName)); //$NON-NLS-1$
        job = new TestJob();
        job.setName("Nightly"); //$NON-NLS-1$
        // The name is set before the job becomes the target, so "Nightly" is the starting name and
        // not an event; the list starts empty.
        manager.setTarget(job);
    }

    @After
    public void tearDown() {
        manager.dispose();
    }

    @Test
    public void firstChangeMarksDirtyOnceAndRenamesAreReported() {
        // The rename makes the editor dirty and is then reported; the description change that
        // follows adds nothing because the editor is already dirty.
        job.setName("Weekly"); //$NON-NLS-1$
        job.setDescription("runs on Sundays"); //$NON-NLS-1$

        assertTrue(manager.isDirty());
        assertEquals(List.of("dirty", "Nightly->Weekly"), events); //$NON-NLS-1$ //$NON-NLS-2$
    }

    @Test
    public void editabilityChangesLeaveTheEditorClean() {
        // Changing whether the job can be edited does not count as an edit, in either direction.
        job.setCanEdit(false);
        job.setCanEdit(true);

        assertFalse(manager.isDirty());
        assertTrue(events.isEmpty());
    }

    @Test
    public void markDirtyTellsListenersOnlyOfRealChanges() {
        // Trace: false on a clean editor adds nothing, true adds "dirty", the second true adds
        // nothing, and false adds "dirty" again, because going back to clean is also a change.
        manager.markDirty(false);
        manager.markDirty(true);
        manager.markDirty(true);
        manager.markDirty(false);

        assertEquals(List.of("dirty", "dirty"), events); //$NON-NLS-1$ //$NON-NLS-2$
    }

    @Test
    public void refreshTakesOverNewResultsAndKeepsTheDirtyState() {
        ChangeJob saved = new TestJob();
        saved.getResults().add(ChangeJobFactory.eINSTANCE.createChangeJobResult());
        // The resource is only built in memory around the saved job; refresh reads from it and
        // does not load the file.
        Resource resource = new XMIResourceImpl(URI.createFileURI("/tmp/job.tcmp")); //$NON-NLS-1$
        resource.getContents().add(saved);

        // The saved job's one result is copied into the manager's job, and the editor stays clean.
        manager.refresh(resource);

        assertEquals(1, job.getResults().size());
        assertFalse(manager.isDirty());
    }

    @Test
    public void aSaveThatCannotWriteLeavesTheEditorDirty() {
        job.setDescription("runs on Sundays"); //$NON-NLS-1$
        // The test never creates the "missing" subfolder.
        Resource resource = new XMIResourceImpl(URI.createFileURI(
                new File(folder.getRoot(), "missing/job.tcmp").getPath())); //$NON-NLS-1$

        try {
            manager.save(resource, new NullProgressMonitor(), false);
        } catch (IllegalStateException noWorkspace) {
            // the refresh after the write needs a workspace, which these tests do not start
        }

        // The editor must still be dirty whether save returned or threw.
        assertTrue(manager.isDirty());
    }

    @Test
    public void aSaveThatCannotTakeTheLockLeavesTheFileAsItWas() throws Exception {
        File file = folder.newFile("job.tcmp"); //$NON-NLS-1$
        Files.writeString(file.toPath(), "written by another editor"); //$NON-NLS-1$
        Resource resource = new XMIResourceImpl(URI.createFileURI(file.getPath()));

        // A second stream in append mode holds an exclusive lock on the file for the whole block.
        // save must throw while the lock is held. The lock is released first and the stream closed
        // after it, before the file is read.
        try (FileOutputStream other = new FileOutputStream(file, true); FileLock lock = other.getChannel().lock()) {
            assertThrows(RuntimeException.class, () -> manager.save(resource, new NullProgressMonitor(), false));
        }

        assertEquals("written by another editor", Files.readString(file.toPath())); //$NON-NLS-1$
    }
}
