/*
 * Feeds WelcomeJobListBuilder twelve fake jobs through a fake descriptor installed as
 * ChangeJobDescriptorFactory's default, then checks that both recent lists are cut to ten and
 * ordered newest first. Every fake is a dynamic proxy that answers a method by looking its name up
 * in a map.
 */
package com.lanronia.change.common.startdialog.jobs;

import static org.junit.Assert.assertEquals;

import com.lanronia.change.common.ui.jobs.ChangeJobDescriptorFactory;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.common.ui.jobs.IChangeJobDescriptor;
import com.lanronia.change.common.ui.jobs.IChangeJobPopulator;
import com.lanronia.change.common.ui.jobs.IChangeJobResult;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

/**
 * The Recently Edited and Recently Run tabs list the newest ten jobs, newest first.
 */
public class WelcomeJobListBuilderTest {

	/**
	 * Each method returns the map's value for the method's name, whatever the arguments; a name
	 * missing from the map yields null, which throws for a method with a primitive return type.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, Map<String, Object> answers) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				(p, m, args) -> answers.get(m.getName()));
	}

	/**
	 * Sets the default descriptor back to null after each test so the fake does not reach other
	 * tests that read the factory.
	 */
	@After
	public void reset() {
		ChangeJobDescriptorFactory.setDefaultChangeJobDescriptor(null);
	}

	@Test
	public void newestTenJobsComeFirst() {
		final List<IChangeJob> jobs = new ArrayList<IChangeJob>();
		// Job N is modified and last run N days after the epoch, so job12 is newest and job1
		// oldest in both orders.
		for (int day = 1; day <= 12; day++) {
			Map<String, Object> job = new HashMap<String, Object>();
			job.put("getName", "job" + day);
			job.put("getLastModifiedDate", new Date(day * 86400000L));
			job.put("getLastRun", new Date(day * 86400000L));
			// Each job holds one result proxy with no answers, so any method called on it returns
			// null.
			job.put("getChangeJobResults", Collections.singletonList(proxy(IChangeJobResult.class,
					new HashMap<String, Object>())));
			jobs.add(proxy(IChangeJob.class, job));
		}
		Map<String, Object> populator = new HashMap<String, Object>();
		populator.put("getChangeJobs", jobs);
		Map<String, Object> descriptor = new HashMap<String, Object>();
		descriptor.put("getChangeJobPopulators",
				Collections.singletonList(proxy(IChangeJobPopulator.class, populator)));
		ChangeJobDescriptorFactory.setDefaultChangeJobDescriptor(proxy(IChangeJobDescriptor.class, descriptor));

		List<WelcomeJob> edited = WelcomeJobListBuilder.getRecentlyEditedJobs();
		List<WelcomeJob> run = WelcomeJobListBuilder.getRecentlyRunJobs();
		// Of twelve jobs the two oldest, job1 and job2, fall out: index 0 is job12 and index 9 is
		// job3.
		assertEquals(10, edited.size());
		assertEquals("job12", edited.get(0).getJobName());
		assertEquals("job3", edited.get(9).getJobName());
		assertEquals(10, run.size());
		assertEquals("job12", run.get(0).getJobName());
		assertEquals("job3", run.get(9).getJobName());
	}
}
