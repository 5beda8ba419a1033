package com.lanronia.change.common.ui.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.common.ui.UITestSupport;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;
import java.util.ResourceBundle;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.base.JRBasePrintPage;
import net.sf.jasperreports.view.JRSaveContributor;

import org.junit.Test;

/**
 * The report viewer's save menu and its HTML contributor.
 */
public class ExportTest {

	private static JasperPrint onePage() {
		JasperPrint print = new JasperPrint();
		print.setName("report");
		print.setPageWidth(595);
		print.setPageHeight(842);
		print.addPage(new JRBasePrintPage());
		return print;
	}

	@Test
	public void htmlContributorWritesAnHtmlFile() throws Exception {
		File dir = Files.createTempDirectory("report").toFile();
		JasperPrint print = onePage();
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
		assertEquals(3, contributors.length);
		assertEquals(CMJRHtmlSaveContributor.class, contributors[2].getClass());
	}
}
