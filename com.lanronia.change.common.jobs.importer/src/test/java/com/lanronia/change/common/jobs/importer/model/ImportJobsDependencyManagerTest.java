package com.lanronia.change.common.jobs.importer.model;

import static org.junit.Assert.assertTrue;

import com.lanronia.change.common.jobs.importer.ui.wizard.WorkspaceImportModel;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.tests.TestRegistry;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

/**
 * What the wizard shows before importing jobs from a workspace: the dependencies of the selected
 * jobs, which only the job info manager of their type can tell (none is contributed here).
 */
public class ImportJobsDependencyManagerTest {

	@Test
	public void jobOfATypeWithoutManagerHasNoDependencies() {
		TestRegistry.get();
		EnumJobType type = EnumJobType.SCHEMA_COMPARE_LITERAL;
		IImportableJobInfo nightly = new BaseImportableJobInfo("Nightly", ApplicationVersion.CM_5_0_X,
				new BaseImportableJobInfoContainer(type.getLiteral(), type, null, null, null));
		Map<EnumJobType, Set<IImportableJobInfo>> selected = Collections.singletonMap(type, Collections.singleton(nightly));

		assertTrue(new ImportJobsDependencyManager("Sales", new WorkspaceImportModel()).getDependencies(selected).isEmpty());
	}
}
