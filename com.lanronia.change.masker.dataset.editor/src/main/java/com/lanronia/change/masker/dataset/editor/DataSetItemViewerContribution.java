/*
 * Shows a label and a read-only combo for one side, source or target, of a data-set job inside the
 * editor's item viewer. setChangeJobData stores the job, side and descriptor, takes the editor
 * from the descriptor's first page, and refreshes the label through jobItemChanged.
 * createFormContent must run first, because that refresh touches the combo. Property-change and
 * mapping-change events mostly clear or reset the combo, each run on the UI thread through
 * syncExec. Busy-queue events are handed back to the editor's DataSetEditorManager.
 */
package com.lanronia.change.masker.dataset.editor;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.IChangeEditorContentDescriptor;
import com.lanronia.change.common.editor.page.item.EnumItemType;
import com.lanronia.change.common.editor.page.item.IEditorItemViewerContribution;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.masker.emf.job.model.dataset.DataSetJob;
import com.lanronia.change.masker.ui.utils.CustomComboBox;

import java.text.MessageFormat;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.forms.editor.IFormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.progress.UIJob;

public class DataSetItemViewerContribution implements IEditorItemViewerContribution, IPropertyChangeListener, IMappingChangeListener {

    protected DataSetJob model = null;
    /**
     * The side this contribution shows; refreshes and selections compare incoming item types
     * against it.
     */
    private EnumItemType type = null;
    
    private CustomComboBox dbCombo = null;
    private Label dbLabel = null;
    
    private ChangeEditor editor = null;
    private IChangeEditorContentDescriptor descriptor = null;

    @Override
    public void createFormContent(Composite parent, FormToolkit toolkit) {
        
        dbLabel = toolkit.createLabel(parent, null);
        dbLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1));

        dbCombo = new CustomComboBox(parent, SWT.DROP_DOWN | SWT.FLAT | SWT.READ_ONLY | SWT.BORDER | SWT.MULTI);
        dbCombo.setLayout(new GridLayout());
        GridData comboData = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
        comboData.widthHint = 200;
        dbCombo.setLayoutData(comboData);

        addListeners();
    }
 
    @Override
    public void dispose() {
        dbCombo = null;
        dbLabel = null;
        type = null;
        model = null;
        
        editor = null;
        descriptor = null;
    }

    @Override
    public void setChangeJobData(EnumItemType type, ChangeJob model, IChangeEditorContentDescriptor descriptor) {
        Assert.isNotNull(type);
        Assert.isNotNull(model);

        this.type = type;
        this.model = (DataSetJob) model;
        this.descriptor = descriptor;
        
        List<IFormPage> editorPages = descriptor.getEditorPages();
        // With no pages the editor field keeps its previous value, which propertyChange checks
        // before looking up the mapping page.
        if (editorPages.size() > 0)
            editor = (ChangeEditor) editorPages.get(0).getEditor();
        
        // Passing the stored type makes addInitialItems take its matching branch, so the label is
        // refreshed from the new model.
        jobItemChanged(type);
    }
    
    private void addListeners() {
        Assert.isNotNull(dbCombo);

        dbCombo.addExpandListener(new Listener() {
            @Override
            public void handleEvent(final Event event) {
            }
        });
      
        dbCombo.addSelectionListener(new SelectionListener() {

            @Override
            public void widgetSelected(final SelectionEvent e) {
            }

            @Override
            public void widgetDefaultSelected(final SelectionEvent e) {
            }

        });
    }

    /**
     * syncExec runs the refresh on the UI thread and blocks the caller until it finishes, so the
     * combo is already updated when this returns.
     */
    public void jobItemChanged(final EnumItemType itemType) {
        Display.getDefault().syncExec(new Runnable() {
            @Override
            public void run() {
                addInitialItems(itemType);
            }
        });
    }
    
    private void addInitialItems(final EnumItemType itemType) {
        if (dbCombo.isDisposed())
            return;

        // this means we are changing from source to target
        if (itemType != type) {
            // When the item type differs from this contribution's side, the combo is emptied and
            // stays enabled only if this contribution shows the source; the label keeps its text.
            dbCombo.removeAll();
            dbCombo.setEnabled(type == EnumItemType.SOURCE);
        } else {
            // Example: for SOURCE with a source item whose type is set, the label becomes
            // "Databases:" and the combo is cleared and enabled; with no source item getServerType
            // returns null and nothing changes.
            String serverType = getServerType(itemType);

            if (serverType != null) {
                dbLabel.setText(serverType + ":");
                dbCombo.removeAll();

                dbCombo.setEnabled(type == EnumItemType.SOURCE);
            }
        }
    }
    
    /**
     * The source side reads the source item's type and the target side reads the first target
     * item's type. Any non-null type maps to the fixed text "Databases", so the result only tells
     * whether an item with a type exists.
     */
    private String getServerType(EnumItemType itemType) {
        String serverType = null;
        if (itemType == EnumItemType.SOURCE) {
            serverType = model.getSourceItem() != null ? model.getSourceItem().getType() : null;
        } else {
            serverType = model.getTargetItems() != null && !model.getTargetItems().isEmpty()
                            ? ((ChangeJobItem)model.getTargetItems().get(0)).getType()
                            : null;
        }
        if (serverType == null) {
            return null;
        } else {
            return "Databases";
        }
    }

    /**
     * Finds the page with the overview id, the last match winning if several share it, and passes
     * it as both page arguments to the flow validator. Only the first error is shown, and the
     * result is true only when the list is empty.
     */
    private boolean validateInput() {
        
        IFormPage overviewPage = null;
        List<IFormPage> editorPages = descriptor.getEditorPages();
        for (IFormPage page : editorPages) {
            if ("com.lanronia.change.common.editor.OverviewPage".equals(page.getId()))
                overviewPage = page;
        }
        
        List<String> errors = descriptor.getFlowValidator().validate(editor, overviewPage, overviewPage);
                
        if (errors.size() > 0)
            showMessageDialog(MessageFormat.format(com.lanronia.change.common.editor.Messages.ChangeEditor_Name, 
                    descriptor.getEditorTitle()), errors.iterator().next());
        
        if(errors.size() == 0)
            return true;
        
        return false;
    }
    

    /**
     * A short-priority system UIJob opens the dialog, so the caller returns before the user sees
     * it; the active shell is looked up only when the job runs on the UI thread.
     */
    private static void showMessageDialog(final String title, final String msg) {
        UIJob uiJob = new UIJob(title) {

            @Override
            public IStatus runInUIThread(IProgressMonitor monitor) {
                MessageDialog.openInformation(Display.getCurrent().getActiveShell(), title, msg);
                return Status.OK_STATUS;
            }  
        };

        uiJob.setPriority(Job.SHORT);
        uiJob.setSystem(true);
        uiJob.schedule();
    }

    /**
     * Refreshes the display.
     */
    void refreshDisplay() {
        populateComboBox();
    }

    /**
     * Acts only when itemType matches this contribution's side. A null item selects the first
     * entry and enables the combo only for the source side; a named item is set as the combo text
     * and always enables it.
     */
    void cmbSelect(final EnumItemType itemType, final String item) {
        Display.getDefault().syncExec(new Runnable() {
            @Override
            public void run() {
                if (type == itemType) {
                    if (item == null) {
                        dbCombo.select(0);
                        dbCombo.setEnabled(type == EnumItemType.SOURCE);
                    } else {
                        dbCombo.setText(item);
                        dbCombo.setEnabled(true);
                    }
                }
            }
        });
    }

    void populateComboBox() {
        Display.getDefault().syncExec(new Runnable() {
            @Override
            public void run() {
            }
        });
    }
    
    /**
     * When an editor is known, the mapping page, found by its id, receives every event first. A
     * "result" event whose new value is true or false clears the combo, and any other value leaves
     * it alone. A "busy_queue_property" event carries a Long id that is removed from the editor
     * manager's busy queue, which needs the editor to be set.
     */
    @Override
    public void propertyChange(final PropertyChangeEvent event) {
        
        DatasetMappingPage page = (editor != null) ? (DatasetMappingPage)editor.findPage("com.lanronia.change.masker.dataset.editor.DatasetMappingPage") : null;
        if (page != null) {
            page.propertyChange(event);
        }
        
        if ("result".equals(event.getProperty()) && Boolean.FALSE.equals(event.getNewValue())) {
            Display.getDefault().syncExec(new Runnable() {    
                @Override
                public void run() {
                    dbCombo.removeAll();
                }
            });
        }
        if ("result".equals(event.getProperty()) && Boolean.TRUE.equals(event.getNewValue())) {
            Display.getDefault().syncExec(new Runnable() {
                
                @Override
                public void run() {
                    dbCombo.removeAll();
                }
            });           
        }
        if ("busy_queue_property".equals(event.getProperty())) {
            DataSetEditorManager editorManager = getDataEditorManager();
            // remove thread task from busy queue
            editorManager.getBusyQueue().removeBusyId((Long)event.getNewValue());    
        }
    }

    /**
     * Casts the manager held by the editor's content descriptor, so that descriptor must carry a
     * DataSetEditorManager.
     */
    private DataSetEditorManager getDataEditorManager() {
        return (DataSetEditorManager)editor.getContentDesciptor().getEditorManager();
    }
    
    // event types 0 to 3 as delivered by MappingChangeEvent
    @Override
    public void mappingChanged(MappingChangeEvent event) {
        // Type 0 selects the first entry, on the source side only. Types 1 and 3 clear the combo.
        // Type 2 calls populateComboBox, whose own syncExec runs at once because it is already on
        // the UI thread. Any other type is ignored.
        if (event.getType() == 0) {
            Display.getDefault().syncExec(new Runnable() {
                @Override
                public void run() {
                    if (type == EnumItemType.SOURCE) {
                        dbCombo.select(0);
                    }
                }
            });
        }
        
        if (event.getType() == 1) {
            Display.getDefault().syncExec(new Runnable() {
                @Override
                public void run() {
                
                    dbCombo.removeAll();
                }
            });
        }
        
        if (event.getType() == 2) {
            Display.getDefault().syncExec(new Runnable() {
                @Override
                public void run() {
                    populateComboBox();
                }
            });
        }
        
        if (event.getType() == 3) {
            Display.getDefault().syncExec(new Runnable() {
                @Override
                public void run() {
                
                    dbCombo.removeAll();
                }
            });           
        }
    }

}
