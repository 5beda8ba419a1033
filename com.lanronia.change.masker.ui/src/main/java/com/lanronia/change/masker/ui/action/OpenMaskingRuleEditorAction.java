/*
 * Creates an unsaved masking rule with a generated default name and opens it in the masking rule
 * editor of the active workbench page. The constructor labels the action with the same
 * default-name label that run passes to the name generator. run then sets the generated name as
 * both the rule's name and its display name before wrapping the rule in an editor input.
 */
package com.lanronia.change.masker.ui.action;

import com.lanronia.change.common.jobs.util.ChangeJobNameUtil;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerFactory;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskingRule;
import com.lanronia.change.masker.ui.MaskerUIImageRegistry;
import com.lanronia.change.masker.ui.rules.MaskingRuleEditor;
import com.lanronia.change.masker.ui.rules.MaskingRuleEditorInput;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Opens a new masking rule, with a default name, in the masking rule editor.
 */
public class OpenMaskingRuleEditorAction extends Action {

	private static final Logger LOG = Logger.getLogger(OpenMaskingRuleEditorAction.class);

	public OpenMaskingRuleEditorAction() {
		super();
		setText(Messages.OpenNewMaskingRuleAction_DefaltRuleNameLabel);
		setImageDescriptor(MaskerUIImageRegistry.getImageDescriptor(MaskerUIImageRegistry.ICON_RULE));
	}

	@Override
	public void run() {
		MaskingRule rule = MaskerFactory.eINSTANCE.createMaskingRule();
		String name = ChangeJobNameUtil.generateDefaultNameWithDigits(Messages.OpenNewMaskingRuleAction_DefaltRuleNameLabel);
		rule.setName(name);
		rule.setDisplayName(name);
		// If the editor cannot be opened, the failure is only logged and the new rule, held only
		// in this local variable, is dropped.
		try {
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
					.openEditor(new MaskingRuleEditorInput(rule), MaskingRuleEditor.EDITOR_ID);
		} catch (PartInitException e) {
			LOG.error(e.getLocalizedMessage(), e);
		}
	}
}
