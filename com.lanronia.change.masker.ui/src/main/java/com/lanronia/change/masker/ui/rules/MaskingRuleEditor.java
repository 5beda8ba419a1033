/*
 * A single-page form editor built around one MaskingRule. init takes the rule directly from a
 * MaskingRuleEditorInput, or loads it from the EMF resource of a workspace file and rewraps the
 * file input as a MaskingRuleEditorInput. RulePage edits the rule through getRuleModel, isDirty
 * reads the rule's own flag, and doSave writes the rule back. On the first save it creates an .mro
 * file, and after each save it refreshes the project. Save As is not offered.
 */
package com.lanronia.change.masker.ui.rules;

import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.MalformedXMLException;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskingRule;
import com.lanronia.change.masker.ui.utils.MaskerUtils;
import com.lanronia.change.projects.ProjectsManager;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.ISaveablePart2;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.part.FileEditorInput;

/**
 * The masking rule editor
 */
public class MaskingRuleEditor extends FormEditor implements ISaveablePart2 {
	/*
	 * The identifier for the masking rule editor.
	 */
	public static final String EDITOR_ID = "com.lanronia.change.masker.rules.editor"; //$NON-NLS-1$
	private static final Logger LOG = Logger.getLogger(MaskingRuleEditor.class);

	/**
	 * Stays null until init runs; doSave and isDirty do nothing or report clean while it is null.
	 */
	private MaskingRule rule = null;

	public MaskingRuleEditor() {
		super();
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	@Override
	protected void addPages() {
		try {
			// If the page cannot be created, the error is only logged and the editor opens without
			// that page.
			addPage(new RulePage(this));
		} catch (PartInitException e) {
			LOG.error(e);
		}
	}

	@Override
	public void init(IEditorSite site, IEditorInput input)
			throws PartInitException {
		super.init(site, input);

		// Only these two input kinds set the rule, and setPartName at the end reads it, so other
		// input kinds are not handled.
		if (input instanceof MaskingRuleEditorInput) {
			rule = (MaskingRule) ((MaskingRuleEditorInput) input)
					.getAdapter(MaskingRule.class);
		} else if (input instanceof FileEditorInput) {
			try {
				final IFile file = input.getAdapter(IFile.class);
				// The resource is loaded from the file's file-system location, not from its
				// workspace path.
				final Resource resource = ChangeEMFUtil.getResource(file.getLocation().toString(), true);
						
				// The rule is taken to be the first root object of the loaded resource.
				EObject obj = resource.getContents().get(0);
				assert(obj instanceof MaskingRule);
				rule = (MaskingRule) obj;
				final MaskingRuleEditorInput newInput = new MaskingRuleEditorInput(
						(MaskingRule) obj, file);
				// The new input holds both the loaded rule and its file, so getAdapter on the
				// editor input can return either one.
				setInput(newInput);
			} catch (MalformedXMLException e) {
				LOG.error(e);
				// Malformed content is rethrown as PartInitException, so the workbench refuses to
				// open the editor.
				throw new PartInitException(e.getLocalizedMessage(), e);
			}
		}
		// The editor tab shows the rule's name.
		setPartName(rule.getName());
	}

	public MaskingRule getRuleModel() {
		return rule;
	}

	/*
	 * @see org.eclipse.ui.part.EditorPart#doSave(org.eclipse.core.runtime.IProgressMonitor)
	 */
	public void doSave(IProgressMonitor monitor) {
		if (rule != null) {
			Resource res = rule.eResource();

			// this can occur if this is first save
			if (res == null) {
				// This extension is the one that MaskingRulesFolderProvider accepts for rule
				// files.
				String fileExtension = "mro"; //$NON-NLS-1$
				// The file name is the trimmed rule name plus the extension; for example, a rule
				// named " Zip codes " becomes "Zip codes.mro".
				String fileName = new StringBuilder(rule.getName().trim())
						.append(".").append(fileExtension) //$NON-NLS-1$
						.toString();
				final ProjectsManager manager = new ProjectsManager(
						"Change Management"); //$NON-NLS-1$
				// The extension is passed together with the name to locate the target file in the
				// project.
				IFile file = manager
						.getFile("mro", fileName); //$NON-NLS-1$
				// check for unique file name
				if (file.exists()) {
					// If a file with this name already exists, the save is aborted: nothing is
					// written and the rule stays dirty.
					MessageDialog
							.openError(Display.getDefault().getActiveShell(),
									"Error", "Duplicate file name found. Please change the job name.");
					return;
				}

				String filename = file.getLocation().toString();
				// A new resource is created at the file's file-system location to receive the
				// rule.
				res = ChangeEMFUtil.createResource(filename);

				MaskerUtils.commitResource(rule, res);
				// Rewrapping the input ties the newly created file to the editor, so the matching
				// strategy can find this editor by its file.
				setInput(new MaskingRuleEditorInput(rule, file));
			} else {
				MaskerUtils.commitResource(rule, res);
			}

			try {
				final ProjectsManager manager = new ProjectsManager(
						"Change Management"); //$NON-NLS-1$
				// The whole project tree is refreshed so the workspace picks up the written file;
				// a failure here is only logged and does not stop the save from completing.
				manager.getCurrentIProject().refreshLocal(IResource.DEPTH_INFINITE,
						monitor);
			} catch (CoreException e) {
				LOG.error(e.getLocalizedMessage(), e);
			}
			// This flag is what isDirty reports, so clearing it after writing marks the editor as
			// clean.
			rule.setDirty(false);
		}
	}

	/*
	 * @see org.eclipse.ui.part.EditorPart#doSaveAs()
	 */
	public void doSaveAs() {
	}

	/*
	 * @see org.eclipse.ui.part.EditorPart#isSaveAsAllowed()
	 */
	public boolean isSaveAsAllowed() {
		// Because Save As is refused here, the workbench does not offer it and the empty doSaveAs
		// is not reached through it.
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.ISaveablePart2#promptToSaveOnClose()
	 */
	public int promptToSaveOnClose() {
		// DEFAULT leaves the close prompt to the workbench's standard handling of dirty editors.
		return ISaveablePart2.DEFAULT;
	}

	/*
	 * Report the dirty state of the rule.
	 */
	public boolean isDirty() {
		// Dirty state is kept on the rule, not on the editor; with no rule loaded the editor is
		// reported as clean.
		if (rule != null) {
			return rule.isDirty();
		}
		return false;
	}

	/*
	 * @see org.eclipse.ui.part.EditorPart#setPartName(java.lang.String)
	 */
	@Override
	public void setPartName(String name) {
		super.setPartName(name);
	}
}
