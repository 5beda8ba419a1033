/*
 * Builds the listeners that connect the standard overview page's widgets to an IStandardModel; the
 * factory itself keeps no state. The drop listener vetoes invalid drags on entry. On drop it
 * checks consistency, turns the dropped datasource, job, job result or standard into an
 * IStandardSource, and adds it only if model validation reports no errors. The modify listener
 * writes a Text's content into the name or the description. The hyperlink listener removes the
 * selected source after the user confirms. All edits go through the model.
 */
package com.lanronia.change.config.standard.editor;

import com.lanronia.change.common.jobs.util.IChangeJobConsistencyUtil;
import com.lanronia.change.common.systemmodel.model.IModeledObject;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.common.ui.jobs.IChangeJobResult;
import com.lanronia.change.config.emf.jobs.model.comparison.util.ConfigConsistencyUtil;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.standard.editor.model.IStandardModel;
import com.lanronia.change.config.standard.editor.model.IStandardSource;
import com.lanronia.change.config.standard.editor.model.StandardModelObjectFactory;
import com.lanronia.change.config.standard.editor.model.StandardModelValidationMessage;
import com.lanronia.common.datasource.core.ETDatasourceImpl;
import com.lanronia.common.datasource.core.model.tree.IETDatasourceNode;

import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.DropTargetListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;

/**
 * Listeners for the overview page.
 * 
 * 
 */
public final class OverviewPageListenerFactory {

    /**
     * Restrict instantiation.
     */
    private OverviewPageListenerFactory() {
        // No Op
    }

    /**
     * Returns a {@link DropTargetListener} instance.
     * 
     * @param model
     *            {@link IStandardModel} the standard model
     * 
     * @return the SourcDropListener
     */
    public static DropTargetListener createSourceDropListener(
            IStandardModel model) {
        return new SourceDropListener(model);
    }

    /**
     * Creates an {@link IHyperlinkListener} instance.
     * 
     * @param model
     *            {@link IStandardModel} The standard model
     * @param viewer
     *            {@link TableViewer} The table viewer holding the sources.
     * 
     * @return The new configured instance.
     */
    public static IHyperlinkListener createRemoveSourceListener(
            IStandardModel model, TableViewer viewer) {
        return new RemoveSourceActionListener(model, viewer);
    }

    /**
     * Creates a modify listener.
     * 
     * @param model
     *            {@link IStandardModel} The standard model
     * @param view
     *            the view of the action
     * @param isName
     *            true if the text holds the name, false for the description
     * 
     * @return the information listener
     */
    public static ModifyListener createInformationListener(
            IStandardModel model, Text view, boolean isName) {
        return new InformationListener(model, view, isName);
    }

    /**
     * Listens when a source is dropped on the standard overview page.
     */
    static class SourceDropListener extends DropTargetAdapter {

        /** The standard model. */
        private IStandardModel model = null;
        
        /**
         * Built once per listener for this model. Because the validator reads the model's standard
         * on each call, later changes to the standard are still respected.
         */
        private IStandardInputValidator validator = null;

        /**
         * Constructor.
         * 
         * @param model
         *            the standard's model
         */
        public SourceDropListener(IStandardModel model) {
            Assert.isNotNull(model);
            this.model = model;
            validator = new DefaultStandardInputValidator(model);
        }
        
        @Override
        public void dragEnter(DropTargetEvent event) {
            // The dragged data is read from LocalSelectionTransfer because SWT fills event.data
            // only at drop time.
            Object data = LocalSelectionTransfer.getTransfer().getSelection();

            // Setting DROP_NONE shows the no-drop cursor and stops the drop from happening for
            // this drag.
            if (!validator.isValidStandardItem(data)) {
                // mark the dragged data as invalid
                event.detail = DND.DROP_NONE;
            }
        }
 
		/**
		 * Returns the joined consistency errors for a modeled object, or null when the object is
		 * not modeled or has no errors. For a change job the wrapped job object is validated
		 * instead of the wrapper.
		 */
		private String validateConsistency(Object object) {
			IChangeJobConsistencyUtil util = new ConfigConsistencyUtil();
			if (object instanceof IModeledObject) {
				Object validatedObject = null;
				Object modelatedObject = ((IModeledObject) object)
						.getModelObject();
				if (modelatedObject instanceof IChangeJob) {

					IChangeJob defaultChangeJob = (IChangeJob) modelatedObject;
					if (defaultChangeJob.getJobObject() != null) {
						validatedObject = defaultChangeJob.getJobObject();
					}

				} else {
					validatedObject = modelatedObject;
				}
				List<Status> errors = util.validateConsistency(validatedObject);
				if (errors != null && !errors.isEmpty()) {
					return util.conctenateErrors(errors);
				}
			}
			return null;
		}

        @Override
        public void drop(DropTargetEvent event) {
            // Only the first element of the dropped selection is used, which matches the
            // validator's single-element rule.
            IStructuredSelection selection = (IStructuredSelection) event.data;
            Object value = selection.getFirstElement();
			// A consistency failure shows an error dialog and ends the drop before any source is
			// built or the model changes.
			String consistencyErrors = validateConsistency(value);
			if (consistencyErrors != null && consistencyErrors.length()!=0) {
				MessageDialog.openError(Display.getDefault().getActiveShell(),
						Messages.Invalid_Object_Title,
						Messages.Invalid_Object_Informations + "\n\n" //$NON-NLS-1$
								+ consistencyErrors + "\n"); //$NON-NLS-1$
				return;
			}
            
            IStandardSource source = null;

            // A datasource node is unwrapped twice: its data must be an ETDatasourceImpl, and that
            // object's own data is what the factory receives. Any other node data yields no
            // source.
            if (value instanceof IETDatasourceNode) {

                Object sourceObject = ((IETDatasourceNode) value).getData();

                if (sourceObject instanceof ETDatasourceImpl) {
                    Object data = ((ETDatasourceImpl) sourceObject).getData();
                    source = StandardModelObjectFactory.createStandardSource(
                            model.getStandardModelDescriptor(), null, data);
                }
            }
            
            // These checks are independent ifs rather than else-ifs, so a later matching branch
            // replaces a source set by an earlier one.
            if (value instanceof IModeledObject) {
                
                IModeledObject changeJobExplorerNode = (IModeledObject) value;
                
                // Jobs/sources
                Object modeledObject = changeJobExplorerNode.getModelObject();

                // ChangeJob
                if (modeledObject instanceof IChangeJob) {

                    IChangeJob defaultChangeJob = (IChangeJob) modeledObject;
                    // A job without a job object produces no source, so the drop silently ends
                    // below.
                    if (defaultChangeJob.getJobObject() != null) {
                        source = StandardModelObjectFactory.createStandardSource(model.getStandardModelDescriptor(),
                                null, defaultChangeJob.getJobObject());
                    }
                    
                }
                
                // ChangeJobResult
                if (modeledObject instanceof IChangeJobResult) {

                    IChangeJobResult defaultChangeJob = (IChangeJobResult) modeledObject;
                    if (defaultChangeJob.getChangeJobResultObject() != null) {
                        source = StandardModelObjectFactory.createStandardSource(model.getStandardModelDescriptor(), null, defaultChangeJob.getChangeJobResultObject());
                    }
                }

                // ConfigurationStandard
                if (modeledObject instanceof ConfigurationStandard) {
                    ConfigurationStandard standard = (ConfigurationStandard)modeledObject;
                    if (standard != null) {
                        source = StandardModelObjectFactory.createStandardSource(model.getStandardModelDescriptor(), null, standard);
                    }
                }
            }

            // Nothing recognised, so the drop ends without changing the model or telling the user.
            if (source == null)
                return;

            // Only ERROR messages block the drop, and warnings are ignored here. If there are,
            // say, two errors, only the first is shown and the source is not added.
            List<StandardModelValidationMessage> validationErrors = 
                StandardEditorValidationUtil.getMessages(model.validateSource(source), StandardModelValidationMessage.MessageType.ERROR);
            
            if (validationErrors.size() > 0)
                MessageDialog.openError(Display.getDefault().getActiveShell(), Messages.OverviewPageListenerFactory_ErrorLicenseSourceTitle, validationErrors.get(0).getMessage());
            else
                model.addStandardSource(source);
    
        }
    }

    /**
     * Display the drop error dialog.
     */
    protected static void displayLicensingErrorDialog() {
        // Shows a warning over the active workbench window, using the same title as the drop error
        // dialog.
        MessageDialog.openWarning(PlatformUI.getWorkbench()
                .getActiveWorkbenchWindow().getShell(),
                Messages.OverviewPageListenerFactory_ErrorLicenseSourceTitle,
                Messages.OverviewPageListenerFactory_ErrorLicenseSourceText);
    }

    /**
     * Listens when information is changed in the standard overview page.
     */
    static class InformationListener implements ModifyListener {

        /** The standard model. */
        private IStandardModel model      = null;

        /** The is writing boolean. */
        private boolean        isWriting  = false;

        /** The text view. */
        private Text           view       = null;

        /** The boolean type. */
        private boolean        isName     = false;

        /**
         * Constructor.
         * 
         * @param model
         *            the standard's model
         */
        public InformationListener(final IStandardModel model, Text view,
                boolean isName) {
            Assert.isNotNull(model);
            this.model = model;
            this.view = view;
            this.isName = isName;
        }

        /**
         * {@inheritDoc}
         */
        public void modifyText(ModifyEvent e) {
            // Guards against re-entry: if updating the model causes this Text to fire modifyText
            // again within the same call, the nested call is ignored. The finally block clears the
            // flag even if the model throws.
            if (!isWriting) {
                try {
                    isWriting = true;
                    // The constructor's isName flag fixes whether this listener edits the name or
                    // the description.
                    if (isName) {
                        model.setName(view.getText());
                    } else {
                        model.setDescription(view.getText());
                    }
                } finally {
                    isWriting = false;
                }
            }
        }

    }

    /**
     * Listens to a link activation in the standard overview page.
     */
    static class RemoveSourceActionListener implements IHyperlinkListener {

        /** The standard model. */
        private IStandardModel model  = null;

        /** The table viewer. */
        private TableViewer    viewer = null;

        /**
         * Constructor.
         * 
         * @param model
         *            the standard's model
         * @param viewer
         *            the sources table
         */
        public RemoveSourceActionListener(final IStandardModel model,
                TableViewer viewer) {
            Assert.isNotNull(model);
            Assert.isNotNull(viewer);
            this.model = model;
            this.viewer = viewer;
        }

        public void linkActivated(HyperlinkEvent e) {
            // Only the first selected source is removed per activation, even when several rows are
            // selected.
            StructuredSelection selection = (StructuredSelection) viewer
                    .getSelection();
            IStandardSource source = (IStandardSource) selection
                    .getFirstElement();
            // The source is removed only if the user answers yes; the question text includes the
            // source's name.
            boolean remove = MessageDialog.openQuestion(PlatformUI
                    .getWorkbench().getActiveWorkbenchWindow().getShell(),
                    Messages.OverviewPageListenerFactory_CONFIRM_REMOVAL_TITLE,
                    Messages
                            .bind(
                                    Messages.OverviewPageListenerFactory_CONFIRM_REMOVAL_MESSAGE,
                                    source.getName()));
            if (remove) {
                model.removeStandardSource(source);
            }
        }

        public void linkEntered(HyperlinkEvent e) {
            // No implementation required
        }

        public void linkExited(HyperlinkEvent e) {
            // No implementation required
        }

    }

}
