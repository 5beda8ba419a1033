/*
 * Lays out one row of hyperlinks followed by buttons, built from a ReportCompositeDescriptor, and
 * stays hidden unless the edition allows the reporting feature. Callers set the descriptor and
 * then call build. setEnabled also removes the link underlines so that disabled links look
 * inactive. The composite starts hidden, and every later request to show it goes through the
 * feature check.
 */
package com.lanronia.change.common.ui.export;

import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.ImageHyperlink;

public class ReportComposite extends Composite {

    private IManagedForm managedForm;
    /**
     * Starts as an empty descriptor, so build works without one being set and simply creates no
     * controls.
     */
    private ReportCompositeDescriptor descriptor = new ReportCompositeDescriptor();
    /**
     * Only the links are kept, because setEnabled needs them; buttons are not tracked.
     */
    private List<ImageHyperlink> hyperlinks = new ArrayList<ImageHyperlink>();

    public ReportComposite(Composite parent, IManagedForm managedForm, int style) {
        super(parent, style);
        this.managedForm = managedForm;
        setVisible(false);
    }

    /**
     * Replacing the descriptor after build does not change the controls that were already created.
     */
    public void setReportCompositeDescriptor(ReportCompositeDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    /**
     * Creates the links and buttons of the current descriptor
     */
    public void build() {
        List<ButtonDescriptor> controlDescriptors = descriptor.getButtonDescriptors();
        List<LinkDescriptor> linkDescriptors = descriptor.getLinkDescriptors();

        // One column per control puts every control in a single row; for example, two links and
        // one button give three columns.
        GridLayout layout = new GridLayout(linkDescriptors.size() + controlDescriptors.size(), false);
        layout.marginHeight = 0;
        layout.marginWidth = 0;
        layout.horizontalSpacing = 20;

        setLayout(layout);
        // Places the composite at the end of its parent's grid cell and lets it take extra
        // horizontal space.
        setLayoutData(new GridData(SWT.END, SWT.CENTER, true, false));
        
        for (LinkDescriptor linkdDescriptor : linkDescriptors) {
            ImageHyperlink hyperlink = managedForm.getToolkit().createImageHyperlink(this, SWT.NONE);
            hyperlink.setText(linkdDescriptor.getTitle());
            hyperlink.setImage(linkdDescriptor.getImage());
            hyperlink.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
            hyperlink.addHyperlinkListener(linkdDescriptor.getListener());
            hyperlinks.add(hyperlink);
        }
        
        for (ButtonDescriptor control : controlDescriptors) {
            Button button = managedForm.getToolkit().createButton(this, control.getText(), control.getStyle());
            ListenerDescriptor listenerDescriptor = control.getListener();
            // A button whose descriptor has no listener is still created, just without a listener.
            if (listenerDescriptor != null) {
                button.addListener(listenerDescriptor.getType(), listenerDescriptor.getListener());
            }
        }
    }

    /* (non-Javadoc)
     * @see org.eclipse.swt.widgets.Control#setEnabled(boolean)
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        
        for (ImageHyperlink hyperlink : hyperlinks) {
            // The underline serves as the visual cue that a link is enabled.
            hyperlink.setUnderlined(enabled);
        }
    }
  
    /* (non-Javadoc)
     * @see org.eclipse.swt.widgets.Control#setVisible(boolean)
     */
    @Override
    public void setVisible(boolean visible) {
        // When the edition does not allow reporting, any request to show is turned into a hide.
        if (!EditionManager.isAllowed(EFeature.REPORTING)) {
            visible = false;
        }
        
        super.setVisible(visible);
    }
}
