/*
 * Shows a filled report in a 950 by 750 pixel Swing window centered on the screen, using
 * CMJRViewer so that its save menu offers the customised formats. Closing the window clears the
 * viewer, empties the frame and disposes it. The title is kept in a static field, so viewReport
 * uses the title passed to the most recent constructor, which is empty until one has run.
 */
package com.lanronia.change.common.ui.export;

import com.lanronia.change.common.ui.CommonImageRegistry;
import com.lanronia.change.common.ui.util.AWTImage;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;

import org.eclipse.swt.graphics.Image;

public class ReportViewer extends JFrame
{
    private static final long serialVersionUID = -2276457682007513699L;
    
    private CMJRViewer jv = null;

    private JPanel jPanel; 
    
    private static String title = "";
 
    /**
     * Creates a new ReportViewer instance
     * @param jasperPrint
     * @param title
     * @throws JRException
     */
    public ReportViewer(JasperPrint jasperPrint, String title) throws JRException
    {
        super();
        
        ReportViewer.title = title;
        
        jPanel = new JPanel();
        jv = new CMJRViewer(jasperPrint);
        
        // The SWT application icon is converted to an AWT image because a JFrame needs an AWT
        // icon.
        Image img = CommonImageRegistry.getImage(CommonImageRegistry.IMG_CM);
        setIconImage(AWTImage.convertToAWT(img.getImageData()));
        
        setTitle(title);
        
        addWindowListener(new WindowAdapter()
        {
            @Override
            public void windowClosing(WindowEvent evt)
            {
                // The frame is hidden first, then the viewer is cleared and its reference dropped
                // before the frame is disposed.
                setVisible(false);
                jv.clear();
                jv = null;
                getContentPane().removeAll();
                dispose();
            }
        });

        jPanel.setLayout(new BorderLayout());
        jPanel.setDropTarget(null);
        
        getContentPane().add(jPanel, BorderLayout.CENTER);

        pack();
        
        final Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        
        setSize (new Dimension (950, 750));
        // Centers the window by offset; on a 1920 by 1080 screen the top-left corner lands at
        // (485, 165).
        setLocation((screenSize.width-950)/2,(screenSize.height-750)/2);
        
        jv.setVisible(true);
        jPanel.add(jv, BorderLayout.CENTER);

        jPanel.add(jv, BorderLayout.CENTER);
    }
    
    /**
     * Static method used to view the report
     * @param jasperPrint
     * @throws JRException
     */
    public static void viewReport(JasperPrint jasperPrint) throws JRException
    {
        final ReportViewer jasperViewer = new ReportViewer(jasperPrint, title);
        jasperViewer.show();
    }
}
