package com.lanronia.change.common.jobs.importer.model;

import static org.junit.Assert.assertEquals;

import com.lanronia.change.common.jobs.model.EnumJobType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

/**
 * The importable jobs show by name, ignoring case, and a set ordered by the comparator keeps one
 * job per name and job type, as the job info managers and dependency resolvers rely on.
 */
public class ImportableJobsComparatorTest {

	private static IImportableJobInfo job(String name, EnumJobType type) {
		IImportableJobInfoContainer container = new BaseImportableJobInfoContainer(type.getLiteral(), type, null, null, null);
		return new BaseImportableJobInfo(name, ApplicationVersion.CM_5_0_X, container);
	}

	private static List<String> names(Set<IImportableJobInfo> jobs) {
		List<String> names = new ArrayList<String>();
		for (IImportableJobInfo job : jobs) {
			names.add(job.getName() + "/" + job.getContainer().getJobType().getLiteral());
		}
		return names;
	}

	@Test
	public void orderAndDuplicates() {
		Set<IImportableJobInfo> jobs = new TreeSet<IImportableJobInfo>(ImportableJobsComparator.INSTANCE);
		jobs.add(job("weekly", EnumJobType.SCHEMA_COMPARE_LITERAL));
		jobs.add(job("Nightly", EnumJobType.SCHEMA_COMPARE_LITERAL));
		jobs.add(job("nightly", EnumJobType.SCHEMA_COMPARE_LITERAL));
		jobs.add(job("Nightly", EnumJobType.DATA_COMPARE_LITERAL));
		// the same job again (same name and type) is kept once
		jobs.add(job("Nightly", EnumJobType.SCHEMA_COMPARE_LITERAL));

		// by name ignoring case; names differing in case in their natural order; one name of two
		// job types in the order of the job types
		assertEquals("[Nightly/DATA_COMPARE, Nightly/SCHEMA_COMPARE, nightly/SCHEMA_COMPARE, weekly/SCHEMA_COMPARE]",
				names(jobs).toString());
	}
}
