/*
 * Replaces the viewer's HTML save option so that the saved file always ends in .htm or .html, the
 * user is asked before an existing file is overwritten, and the export measures sizes in points.
 * CMJRViewer creates it by class name through the constructor that takes a locale and a resource
 * bundle, so that constructor signature has to stay.
 */
package com.lanronia.change.common.ui.export;

import java.io.File;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRHtmlExporter;
import net.sf.jasperreports.engine.export.JRHtmlExporterParameter;
import net.sf.jasperreports.view.save.JRHtmlSaveContributor;

public class CMJRHtmlSaveContributor extends JRHtmlSaveContributor
{
    /**
     * HTM extension
     */
    private static final String HTM_EXT = ".htm";
    
    /**
     * HTML extension
     */
    private static final String HTML_EXT = ".html";

    /**
     * Creates a new CMJRHtmlSaveContributor instance
     * @param locale
     * @param resBundle
     */
    public CMJRHtmlSaveContributor(Locale locale, ResourceBundle resBundle)
    {
        super(locale, resBundle);
    }

    /* (non-Javadoc)
     * @see net.sf.jasperreports.view.save.JRHtmlSaveContributor#save(net.sf.jasperreports.engine.JasperPrint, java.io.File)
     */
    @Override
    public void save(JasperPrint jasperPrint, File file) throws JRException 
    {
        // Make sure that the file has the .htm or .html extension
        if (!file.getName().endsWith(HTM_EXT) && !file.getName().endsWith(HTML_EXT))
        {
            // For example, report.txt becomes report.txt.html, while report.htm is kept unchanged;
            // endsWith is case-sensitive, so report.HTML also gets .html appended.
            file = new File(file.getAbsolutePath() + HTML_EXT);
        }
        
        // The dialog appears only when the file already exists, and pressing cancel or closing the
        // dialog skips the export without a message. Both strings come from the JasperReports
        // viewer bundle in the default locale.
        if (!file.exists() || 
                JOptionPane.showConfirmDialog(null, 
                                              MessageFormat.format(ResourceBundle.getBundle("net/sf/jasperreports/view/viewer").getString("file.exists"), 
                                              new Object[]{file.getName()}),
                                              ResourceBundle.getBundle("net/sf/jasperreports/view/viewer").getString("save"),
                                              JOptionPane.OK_CANCEL_OPTION
                                             ) == JOptionPane.OK_OPTION)
        {
            JRHtmlExporter exporter = new JRHtmlExporter();
            exporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
            exporter.setParameter(JRExporterParameter.OUTPUT_FILE, file);
            // Element sizes in the generated HTML are written in points.
            exporter.setParameter(JRHtmlExporterParameter.SIZE_UNIT, "pt");
            exporter.exportReport();
        }
    }

}
