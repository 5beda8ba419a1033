/*
 * Tests the report viewer's save options and the export wizard. The HTML save contributor must
 * write an HTML file, and the viewer must offer three save contributors with the HTML one last.
 * The wizard must refuse to finish when a location is typed but no format applies. The viewer must
 * also be constructible inside an OSGi framework. onePage builds the minimal print used by the
 * first two tests.
 */
package com.lanronia.change.common.ui.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.common.ui.UITestSupport;
import com.lanronia.change.common.ui.dialogs.export.ExportWizard;
import com.lanronia.change.tests.TestRegistry;
import com.lanronia.change.tests.OsgiFramework;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;
import java.util.ResourceBundle;

import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.base.JRBasePrintPage;
import net.sf.jasperreports.view.JRSaveContributor;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.Bundle;

/**
 * The report viewer: its save menu, its HTML contributor, and the viewer as the platform loads it.
 */
public class ExportTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static JasperPrint onePage() {
		JasperPrint print = new JasperPrint();
		print.setName("report");
		// 595 by 842 points is the A4 page size at 72 points per inch.
		print.setPageWidth(595);
		print.setPageHeight(842);
		print.addPage(new JRBasePrintPage());
		return print;
	}

	@Test
	public void htmlContributorWritesAnHtmlFile() throws Exception {
		File dir = Files.createTempDirectory("report").toFile();
		JasperPrint print = onePage();
		// The contributor is given a file name without an extension, and the test expects
		// report.html beside it.
		new CMJRHtmlSaveContributor(Locale.ENGLISH, ResourceBundle.getBundle("net/sf/jasperreports/view/viewer"))
				.save(print, new File(dir, "report"));
		File html = new File(dir, "report.html");
		assertTrue(html.exists());
		assertTrue(new String(Files.readAllBytes(html.toPath()), "UTF-8").contains("<html"));
	}

	@Test
	public void viewerSavesAsPdfRtfAndHtml() {
		UITestSupport.display();
		JRSaveContributor[] contributors = new CMJRViewer(onePage()).getSaveContributors();
		// Only the number of contributors and the class of the third are checked.
		assertEquals(3, contributors.length);
		assertEquals(CMJRHtmlSaveContributor.class, contributors[2].getClass());
	}

	/** With no format to export to, typing a location leaves the wizard unfinished without failing. */
	@Test
	public void locationWithoutAFormatCannotFinish() {
		// Loads the test extension registry before the wizard is built; a plain Object is the
		// input, so no export format applies to it.
		TestRegistry.get();
		ExportWizard wizard = new ExportWizard(new Object());
		WizardDialog dialog = new WizardDialog(new Shell(UITestSupport.display()), wizard);
		try {
			dialog.create();
			// The first Text control with no particular style bits is taken as the location field.
			UITestSupport.find(dialog.getShell(), Text.class, SWT.NONE).setText("/tmp/report.pdf");
			assertFalse(wizard.canFinish());
		} finally {
			dialog.close();
		}
	}

	/** In the platform, the viewer finds its toolbar images through the bundle that loads it. */
	@Test
	public void viewerOpensInThePlatform() throws Exception {
		OsgiFramework osgi = new OsgiFramework(tmp.newFolder("osgi"));
		try {
			Bundle jasper = osgi.bundle("com.lanronia.change.report");
			// Every class is loaded through the report bundle and every call is made by
			// reflection, because the JasperPrint on this test's class path is a different class
			// from the bundle's copy and would not fit the viewer's constructor.
			Class<?> print = jasper.loadClass(JasperPrint.class.getName());
			Object report = print.getDeclaredConstructor().newInstance();
			print.getMethod("setPageWidth", int.class).invoke(report, 595);
			print.getMethod("setPageHeight", int.class).invoke(report, 842);
			print.getMethod("addPage", jasper.loadClass(JRPrintPage.class.getName())).invoke(report,
					jasper.loadClass(JRBasePrintPage.class.getName()).getDeclaredConstructor().newInstance());
			// The test passes if this constructor returns without throwing.
			osgi.bundle("com.lanronia.change.common.ui").loadClass(CMJRViewer.class.getName()).getConstructor(print).newInstance(report);
		} finally {
			// The framework is stopped even when loading or construction fails.
			osgi.stop();
		}
	}
}
