package com.lanronia.change.common.ui.export;

import java.util.Locale;
import java.util.ResourceBundle;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JRSaveContributor;
import net.sf.jasperreports.view.JRViewer;

/**
 * JasperReports viewer whose save menu holds only PDF, RTF and this package's HTML contributor.
 */
public class CMJRViewer extends JRViewer
{
    private static final long serialVersionUID = -7221087028871820776L;
    
    /**
     * Creates a new CMJRViewer instance
     * @param jrPrint
     */
    public CMJRViewer(JasperPrint jrPrint)
    {
        super(jrPrint);
    }
    
    /* (non-Javadoc)
     * @see net.sf.jasperreports.view.JRViewer#initSaveContributors()
     */
    @Override
    protected void initSaveContributors()
    {
        // Contributors are added to the save menu in this order.
        String[] contributors = {
                "net.sf.jasperreports.view.save.JRPdfSaveContributor",
                "net.sf.jasperreports.view.save.JRRtfSaveContributor",
                "com.lanronia.change.common.ui.export.CMJRHtmlSaveContributor"
        };
        
        for(int i = 0; i < contributors.length; i++)
        {
            // Each contributor is tried on its own, so any exception leaves only that one out of
            // the menu.
            try
            {
                // Classes are loaded by name through the context class loader, and each one has to
                // have a constructor taking the locale and the viewer's resource bundle.
                ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
                Class clazz = Class.forName(contributors[i], true, classLoader);
                JRSaveContributor saveContrib =  (JRSaveContributor)clazz.getConstructor(Locale.class, ResourceBundle.class)
                        .newInstance(getLocale(), ResourceBundle.getBundle("net/sf/jasperreports/view/viewer", getLocale()));
                addSaveContributor(saveContrib);
            }
            catch(Exception e)
            {
                // EMPTY                
            }
        }
    }
}
