/*
 * Tests saving jobs through ChangeJobSaveService. storedJob first writes a job file, and each test
 * then reads the file back from disk through ChangeEMFUtil.getResource and checks what it holds.
 * The cases are: a full round trip of a job's values into the shared editing domain; a save that
 * merges results another run wrote into the file meanwhile while leaving out results deleted in
 * memory; notification properties given as a map; a saveChildren failure that leaves the stored
 * file readable; and a failing object data save that reaches the caller as an ETRuntimeException.
 */
package com.lanronia.change.common.jobs.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lanronia.change.common.jobs.TestJobs;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.ChangeJobResultDetail;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.model.NotifierData;
import com.lanronia.change.common.jobs.model.RunType;
import com.lanronia.change.common.jobs.model.impl.GenerateDDLOptionImpl;
import com.lanronia.change.common.jobs.model.options.EnumAutomaticPurge;
import com.lanronia.change.common.jobs.purge.PurgeOptionUtil;
import com.lanronia.change.projects.IResourceType;
import com.lanronia.change.tests.TestRegistry;
import com.lanronia.dbconnection.utils.ETRuntimeException;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Date;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ChangeJobSaveServiceTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** The save service of a job type, as each job part writes one. */
	private static class JobSaveService extends ChangeJobSaveService<ChangeJob> {
		/**
		 * A resource type whose single method yields "scj", given as a lambda.
		 */
		@Override
		public IResourceType getResourceType() {
			return () -> "scj"; //$NON-NLS-1$
		}

		@Override
		public String getNewFileName(String attemptedName) {
			// Names a new file by appending the extension to the attempted name.
			return attemptedName + ".scj"; //$NON-NLS-1$
		}
	}

	@BeforeClass
	public static void registry() {
		// Run once before the tests, ahead of any resource being created or read.
		TestRegistry.get();
		// what the EMF XMI plug-in contributes in the running platform: the editing domain's
		// resource set makes any other file an XMI resource
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().putIfAbsent(
				Resource.Factory.Registry.DEFAULT_EXTENSION, new XMIResourceFactoryImpl());
	}

	@Test
	public void savedJobIsReadBackWithItsValues() throws Exception {
		// The file name matches the job name that storedJob sets, which is what is read back.
		File file = new File(folder.getRoot(), "Nightly.scj");
		ChangeJob job = storedJob(file);
		job.setDescription("prod against test");
		job.setOptionsModel(TestJobs.options(true, EnumAutomaticPurge.VERSIONS, "3"));
		NotifierData email = ChangeJobFactory.eINSTANCE.createNotifierData();
		email.setEnabled(true);
		email.setNotificationProperty("recipients", "dba@example.org");
		job.setNotifierData("email", email);
		job.getResults().add(result(new Date(5000), RunType.COMMANDLINE));
		ChangeJobDatasourceItem target = ChangeJobFactory.eINSTANCE.createChangeJobDatasourceItem();
		target.setUniqueIdentifier("uid-target");
		job.getTargetItems().add(target);

		new JobSaveService().save(job, null, false, false);

		// Read straight from disk with a new load, so only what the save wrote is checked.
		ChangeJob read = (ChangeJob) ChangeEMFUtil.getResource(file.getPath(), true).getContents().get(0);
		assertEquals("Nightly", read.getName());
		assertEquals("prod against test", read.getDescription());
		assertEquals(EnumJobType.SCHEMA_COMPARE_LITERAL, read.getJobType());
		// storedJob never sets a modified date, so a non-null one must come from the save.
		assertTrue(read.getModifiedDate() != null);
		assertTrue(ChangeEMFUtil.isOptionEnabled(read, GenerateDDLOptionImpl.OPTION_NAME));
		// The purge count stored as the string "3" reads back as the Integer 3.
		assertEquals(Integer.valueOf(3), PurgeOptionUtil.getVersionCountForPurge(read.getOptionsModel()));
		assertTrue(read.getNotifierData("email").isEnabled());
		assertEquals("dba@example.org", read.getNotifierData("email").getNotificationProperties().get("recipients"));
		assertEquals(1, read.getResults().size());
		assertEquals(RunType.COMMANDLINE, read.getResults().get(0).getRunType());
		assertEquals(new Date(5000), read.getResults().get(0).getRunDate());
		assertEquals("uid-target", ((ChangeJobDatasourceItem) read.getTargetItems().get(0)).getUniqueIdentifier());
		// the shared editing domain now holds a copy of the saved job
		ChangeJob inDomain = (ChangeJob) ChangeEMFUtil.loadObject(job, ChangeJob.class);
		// The domain holds another instance carrying the saved values, not the job that was saved.
		assertNotSame(job, inDomain);
		assertEquals("prod against test", inDomain.getDescription());
		// After a successful save no file with a trailing "~" is left beside the job file.
		assertFalse(new File(file.getPath() + "~").exists());
	}

	@Test
	public void saveKeepsResultsWrittenMeanwhileButNotThoseDeleted() throws Exception {
		File file = new File(folder.getRoot(), "Weekly.scj");
		ChangeJob stored = storedJob(file);
		stored.getResults().add(result(new Date(1000), RunType.WORKBENCH));
		stored.getResults().add(result(new Date(2000), RunType.WORKBENCH));
		// The file now holds results dated 1000 and 2000.
		stored.eResource().save(Collections.EMPTY_MAP);

		// A second in-memory copy, loaded from the file; stored and job now change independently.
		ChangeJob job = (ChangeJob) ChangeEMFUtil.getResource(file.getPath(), true).getContents().get(0);
		job.setProject("Sales");
		ChangeJobResult<?> deleted = job.getResults().get(1);
		job.getResults().remove(deleted);
		// The result dated 2000 leaves this copy, and its identity is recorded so the save can
		// tell it from a result another run added.
		job.getDeletedResultsIdentities().add(job.generateDeletedResultIdentity(deleted));
		// another run writes its version into the file meanwhile
		stored.getResults().add(result(new Date(3000), RunType.COMMANDLINE));
		// The file now holds 1000, 2000 and 3000, none of which the loaded copy knows about in
		// full.
		stored.eResource().save(Collections.EMPTY_MAP);

		new JobSaveService().save(job, null, false, false);

		ChangeJob read = (ChangeJob) ChangeEMFUtil.getResource(file.getPath(), true).getContents().get(0);
		// Merged result: 1000 kept, 2000 left out because its identity was deleted, 3000 kept
		// because another run wrote it.
		assertEquals(2, read.getResults().size());
		assertEquals(new Date(1000), read.getResults().get(0).getRunDate());
		assertEquals(new Date(3000), read.getResults().get(1).getRunDate());
		// The deleted identities are emptied once the save has applied them.
		assertTrue(job.getDeletedResultsIdentities().isEmpty());
	}

	@Test
	public void notificationPropertiesSetAsAMapAreSavedWithTheJob() throws Exception {
		File file = new File(folder.getRoot(), "Nightly.scj");
		ChangeJob job = storedJob(file);
		NotifierData email = ChangeJobFactory.eINSTANCE.createNotifierData();
		// The first property comes from an immutable singleton map and the second is added
		// afterwards; both must reach the file.
		email.setNotificationProperties(Collections.singletonMap("recipients", "dba@example.org"));
		email.setNotificationProperty("subject", "Nightly run");
		job.setNotifierData("email", email);

		new JobSaveService().save(job, null, false, false);

		ChangeJob read = (ChangeJob) ChangeEMFUtil.getResource(file.getPath(), true).getContents().get(0);
		assertEquals("dba@example.org", read.getNotifierData("email").getNotificationProperties().get("recipients"));
		assertEquals("Nightly run", read.getNotifierData("email").getNotificationProperties().get("subject"));
	}

	@Test
	public void failedSaveOfTheResultsKeepsTheStoredJob() throws Exception {
		File file = new File(folder.getRoot(), "Nightly.scj");
		storedJob(file);
		ChangeJob job = (ChangeJob) ChangeEMFUtil.getResource(file.getPath(), true).getContents().get(0);
		// A change that must not reach the file, since the save below fails.
		job.setProject("Sales");
		try {
			// A save service whose saveChildren always throws.
			new JobSaveService() {
				@Override
				public void saveChildren(Resource resource, ChangeJob changeJob, IProgressMonitor monitor,
						boolean doingSaveAsOperation) throws ChangeJobSaveException {
					throw new ChangeJobSaveException("the result could not be written");
				}
			}.save(job, null, false, true);
			// Reached only if save swallows the failure.
			fail();
		} catch (ChangeJobSaveException expected) {
			// the job file is as it was stored
		}

		ChangeJob read = (ChangeJob) ChangeEMFUtil.getResource(file.getPath(), true).getContents().get(0);
		// The file still loads and still holds the job as storedJob wrote it.
		assertEquals("Nightly", read.getName());
	}

	@Test
	public void failedSaveOfObjectDataReachesTheCaller() throws Exception {
		// the file's place is taken by a folder, so the data cannot be written
		File taken = folder.newFolder("Nightly.scr");
		// An IFile proxy that answers getLocation with the folder's path and null for every other
		// method, so any method with a primitive return type would fail on unboxing.
		IFile file = (IFile) Proxy.newProxyInstance(IFile.class.getClassLoader(), new Class<?>[] { IFile.class },
				(proxy, method, args) -> "getLocation".equals(method.getName()) ? new Path(taken.getPath()) : null);
		try {
			// Writing to a path occupied by a folder fails, and the failure must surface as an
			// ETRuntimeException.
			ChangeEMFUtil.saveObjectData(result(new Date(5000), RunType.WORKBENCH), file);
			fail();
		} catch (ETRuntimeException expected) {
			// the caller learns that the data was not saved
		}
	}

	private static ChangeJob storedJob(File file) throws Exception {
		// Writes name, project and type to the file and returns the in-memory job that is still
		// attached to that resource, so its eResource() saves back to the same file.
		ChangeJob job = ChangeJobFactory.eINSTANCE.createChangeJob();
		job.setName("Nightly");
		job.setProject("Sales");
		job.setJobType(EnumJobType.SCHEMA_COMPARE_LITERAL);
		Resource resource = ChangeEMFUtil.createResource(file.getPath());
		resource.getContents().add(job);
		resource.save(Collections.EMPTY_MAP);
		return job;
	}

	private static ChangeJobResult<ChangeJobResultDetail> result(Date runDate, RunType runType) {
		// Results are built in memory only; they carry just a run date and a run type.
		ChangeJobResult<ChangeJobResultDetail> result = ChangeJobFactory.eINSTANCE.createChangeJobResult();
		result.setRunDate(runDate);
		result.setRunType(runType);
		return result;
	}
}
