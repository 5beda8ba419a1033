/*
 * An editor input that carries a MaskingRule, its workspace file, or both, and hands them out
 * through getAdapter, which is how the editor and the matching strategy read them. The name and
 * tooltip are the rule's name, or an empty string when no rule is held.
 */
package com.lanronia.change.masker.ui.rules;

import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskingRule;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * The masking rule editor input
 *
 */
public class MaskingRuleEditorInput implements IEditorInput {
	private MaskingRule rule = null;
	/**
	 * Stays null when only the rule was supplied, so getAdapter then returns null for IFile.
	 */
	private IFile sourceFile = null;

	/**
	 * @param maskRule
	 */
	public MaskingRuleEditorInput(MaskingRule maskRule) {
		this.rule = maskRule;
	}

	/**
	 * @param file
	 */
	public MaskingRuleEditorInput(IFile file) {
		super();
		this.sourceFile = file;
	}

	/**
	 * @param maskRule
	 * @param file
	 */
	public MaskingRuleEditorInput(MaskingRule maskRule, IFile file) {
		this.rule = maskRule;
		this.sourceFile = file;
	}

	/*
	 * @see org.eclipse.ui.IEditorInput#exists()
	 */
	public boolean exists() {
		return false;
	}

	/*
	 * @see org.eclipse.ui.IEditorInput#getImageDescriptor()
	 */
	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	/*
	 * @see org.eclipse.ui.IEditorInput#getName()
	 */
	public String getName() {
		// With no rule the name is an empty string rather than null.
		return (rule == null) ? "" : rule.getName(); //$NON-NLS-1$
	}

	/*
	 * @see org.eclipse.ui.IEditorInput#getPersistable()
	 */
	public IPersistableElement getPersistable() {
		// Returning null means the workbench cannot store this input to restore the editor in a
		// later session.
		return null;
	}

	/*
	 * @see org.eclipse.ui.IEditorInput#getToolTipText()
	 */
	public String getToolTipText() {
		return (rule == null) ? "" : rule.getName(); //$NON-NLS-1$
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorInput#getAdapter(java.lang.Class)
	 */
	@SuppressWarnings("unchecked")
	public Object getAdapter(Class adapter) {
		// The Class objects are compared by identity, so only these exact two classes are
		// answered.
		if (adapter == MaskingRule.class) {
			return rule;
		}

		if (adapter == IFile.class) {
			return sourceFile;
		}

		// Any other adapter request gets null, with no fallback to the platform adapter manager.
		return null;
	}
}
