package com.lanronia.change.common.ui.export;

import com.lanronia.change.common.ui.actions.OpenExportWizardAction;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;

/**
 * Hyperlink listener that opens the export wizard on the subclass's input, or shows an
 * informational dialog when shouldNotExport returns true.
 */
public abstract class ExportReportListener extends HyperlinkAdapter 
{
    public ExportReportListener() 
    {
        // EMPTY
    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.forms.events.HyperlinkAdapter#linkActivated(org.eclipse.ui.forms.events.HyperlinkEvent)
     */
    @Override
    public void linkActivated(HyperlinkEvent e) 
    {
        if (!shouldNotExport()) 
        {
            // Subclasses can override getActionToRun to supply a different action.
            OpenExportWizardAction action = getActionToRun();
            action.run();
        }
        else 
        {
            MessageDialog.openInformation(Display.getCurrent().getActiveShell(), 
                                          Messages.EmptyReportTitle, 
                                          Messages.EmptyReportMessage
                                         );
        }
    }
    
    /**
     * Returns the Action to run
     * @return OpenExportWizardAction
     */
    protected OpenExportWizardAction getActionToRun() 
    {
        // A new action is built on each click, so the input is read at the moment of the click.
        return new OpenExportWizardAction(getInput());
    }
    
    /**
     * Returns the Input
     * @return Object
     */
    public abstract Object getInput();
    
    /**
     * Should the report be generated. Override this method
     * to determine whether the report should be generated.
     * By default this method will return false.
     * @return boolean
     */
    public boolean shouldNotExport() 
    {
        // This default lets every click open the wizard.
        return false;
    }

}
