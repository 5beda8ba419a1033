/*
 * Tests the command-line script generator and the two wizard pages built on it. The checks cover
 * the line written for each job, when the jobs page is complete and which error it shows, how the
 * script location is validated for a shell script, the script format taken from the preferences,
 * and clicks and selections in the jobs table. A fresh generator with an empty job list is made
 * before each test. item builds a list entry from a job as the index gives it, with a bare command
 * extractor.
 */
package com.lanronia.change.common.ui.scripts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.common.ui.Activator;
import com.lanronia.change.common.ui.UITestSupport;
import com.lanronia.change.common.ui.actions.schedule.AbstractJobCommandExtractor;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.common.ui.scripts.model.ReportType;
import com.lanronia.change.common.ui.scripts.model.generators.LinuxShScriptGenerator;
import com.lanronia.change.common.ui.scripts.model.generators.ScriptTypes;
import com.lanronia.change.common.ui.scripts.model.impl.DefaultChangeScriptGenerator;
import com.lanronia.change.tests.TestRegistry;

import java.util.ArrayList;
import java.util.Arrays;

import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.junit.Before;
import org.junit.Test;

/**
 * The command-line script wizard: its pages' completion rules and the command lines it writes for
 * the command-line application.
 */
public class CommandlineScriptTest {

	private DefaultChangeScriptGenerator generator;

	@Before
	public void generator() {
		generator = new DefaultChangeScriptGenerator(new ArrayList<IJobListItem>());
	}

	private static JobListItem item(String name) {
		IChangeJob job = UITestSupport.job(name, "/tmp/jobs/" + name + ".xml");
		// An empty anonymous subclass is enough to get the extractor's inherited command text for
		// the job.
		AbstractJobCommandExtractor extractor = new AbstractJobCommandExtractor() {
		};
		extractor.setChangeJob(job);
		return new JobListItem(job, extractor);
	}

	@Test
	public void batchFileRunsEachJobWithItsReportsAndStoreChoice() {
		JobListItem first = item("orders");
		JobListItem second = item("stock");
		generator.addJob(first);
		generator.addJob(second);
		generator.setIsSelected(first, ReportType.PDF, true);
		generator.setReportDirectory("/tmp/reports", Arrays.<IJobListItem>asList(first));
		generator.setStoreResults(second, false);

		// Splitting on an optional carriage return keeps the check independent of the platform's
		// line ending.
		String[] lines = generator.getBatchScript().split("\r?\n");
		// CSV comes first although only PDF was selected here, so the job starts with CSV
		// selected; the report directory follows the format list in quotes.
		assertEquals("-job \"/tmp/jobs/orders.xml\" -output CSV,PDF \"/tmp/reports\"", lines[0]);
		// The second job has no report directory, and its line has no -output part at all; turning
		// storing off adds -dontstore.
		assertEquals("-job \"/tmp/jobs/stock.xml\" -dontstore", lines[1]);
	}

	@Test
	public void jobsPageIsCompleteWithJobsAndTheirReportDirectories() {
		CommandlineJobsWizardPage page = new CommandlineJobsWizardPage(generator);
		JobListItem job = item("orders");
		generator.addJob(job);
		// A job that writes reports but has no report directory keeps the page incomplete, with
		// the report directory message as its error.
		assertFalse(page.isPageComplete());
		assertEquals(Messages.CommandlineJobsWizardPage_SpecifyReportDir, page.getErrorMessage());

		generator.setReportDirectory("/tmp/reports", Arrays.<IJobListItem>asList(job));
		assertTrue(page.isPageComplete());
		assertNull(page.getErrorMessage());

		// A pipe character in the directory makes the page incomplete again.
		generator.setReportDirectory("/tmp/rep|orts", Arrays.<IJobListItem>asList(job));
		assertFalse(page.isPageComplete());
		// Removing the only job by its index changes the error to the request to select a job.
		generator.removeJobs(new int[] { 0 });
		assertEquals(Messages.CommandlineJobsWizardPage_SelectAJob, page.getErrorMessage());
	}

	@Test
	public void scriptMustBeAShellScriptAtAValidPlace() {
		generator.setScriptGeneratorPlatform(new LinuxShScriptGenerator());
		generator.addJob(item("orders"));
		generator.setStoreResults(generator.getJobs().get(0), true);
		generator.getJobs().get(0).setIsSelected(ReportType.CSV, false);
		// With no output location yet, validate returns one problem. The next two locations each
		// still leave one, and only the plain .sh path clears the list.
		assertEquals(1, generator.validate().size());

		// A .bat name does not suit the Linux shell generator, and a question mark in the name is
		// rejected as well.
		generator.setOutputLocation("/tmp/run.bat");
		assertEquals(1, generator.validate().size());
		generator.setOutputLocation("/tmp/run?.sh");
		assertEquals(1, generator.validate().size());
		generator.setOutputLocation("/tmp/run.sh");
		assertTrue(generator.validate().isEmpty());
	}

	@Test
	public void scriptPageStartsWithTheFormatChosenInThePreferences() throws Exception {
		// The preference is set before the dialog is created, and the check comes after create,
		// where the page builds its controls.
		UITestSupport.activator().getPreferenceStore().setValue("script format default",
				ScriptTypes.LINUX_SH.getScriptTypeId());
		final CommandlineScriptWizardPage page = new CommandlineScriptWizardPage(generator);
		WizardDialog dialog = new WizardDialog(new Shell(UITestSupport.display()), new Wizard() {
			@Override
			public void addPages() {
				addPage(page);
			}

			@Override
			public boolean performFinish() {
				return true;
			}
		});
		try {
			dialog.create();
			assertTrue(generator.getScriptGeneratorPlatform() instanceof LinuxShScriptGenerator);
		} finally {
			dialog.close();
		}
	}

	@Test
	public void clickOnAReportCellOfTheSelectedJobTogglesThatReport() throws Exception {
		TestRegistry.get();
		UITestSupport.activator();
		JobListItem job = item("orders");
		generator.addJob(job);
		Shell shell = new Shell(UITestSupport.display());
		try {
			shell.setLayout(new FillLayout());
			new CommandlineJobsWizardPage(generator).createControl(shell);
			shell.setSize(1000, 400);
			shell.open();
			// Dispatches queued events until none remain, so the shown table has laid out its row
			// and the cell bounds used by clickCell are real.
			while (shell.getDisplay().readAndDispatch()) {
				// let the table lay its rows out
			}
			Table table = UITestSupport.find(shell, Table.class, SWT.NONE);
			// Report columns are addressed as NAME_INDEX plus one plus the report's ordinal; for
			// example, with NAME_INDEX 0 a report of ordinal 2 would sit in column 3.
			clickCell(table, JobsTableDescriptor.NAME_INDEX + 1 + ReportType.PDF.ordinal());
			clickCell(table, JobsTableDescriptor.NAME_INDEX + 1 + ReportType.XML.ordinal());
			clickCell(table, JobsTableDescriptor.STORE_RESULTS_INDEX);
			// One click per cell must flip each value, so PDF ends on, while XML and storing,
			// which started on, end off.
			assertTrue(job.isSelected(ReportType.PDF));
			assertFalse(job.isSelected(ReportType.XML));
			assertFalse(job.isStoreResultsSelected());
		} finally {
			shell.dispose();
		}
	}

	@Test
	public void selectingJobsOfOneDirectoryAfterOneWithoutKeepsTheirDirectory() throws Exception {
		TestRegistry.get();
		UITestSupport.activator();
		JobListItem first = item("orders");
		JobListItem second = item("stock");
		generator.addJob(first);
		generator.addJob(second);
		generator.setReportDirectory("/tmp/reports", Arrays.<IJobListItem>asList(second));
		Shell shell = new Shell(UITestSupport.display());
		try {
			new CommandlineJobsWizardPage(generator).createControl(shell);
			Table table = UITestSupport.find(shell, Table.class, SWT.NONE);
			table.selectAll();
			// selectAll raises no event by itself, so the Selection event is sent by hand to reach
			// the page's listener.
			table.notifyListeners(SWT.Selection, new Event());
			assertEquals("/tmp/reports", second.getReportDirectory());
		} finally {
			shell.dispose();
		}
	}

	/**
	 * Sends a left-button MouseDown at the centre of the first row's cell in the given column, the
	 * way a click would reach the table's listeners.
	 */
	private static void clickCell(Table table, int column) {
		Rectangle cell = table.getItem(0).getBounds(column);
		Event event = new Event();
		event.button = 1;
		// The centre of the cell, for example x = 100 + 60 / 2 = 130 for a cell at x 100 that is
		// 60 wide.
		event.x = cell.x + cell.width / 2;
		event.y = cell.y + cell.height / 2;
		table.notifyListeners(SWT.MouseDown, event);
	}
}
