/*
 * Reuses the generic new-refinements page and changes only its instruction text, which comes from
 * this package's message bundle.
 */
package com.lanronia.change.schema.comparison.editor.newrefinements;

import com.lanronia.change.schema.newrefinements.ui.page.SchemaNewRefinementsPage;

public class SchemaComparisonNewRefinements extends SchemaNewRefinementsPage {
	@Override
	public String getInstructionMessage() {
		return Messages.SchemaComparisonNewRefinements_InstructionMessage;
	}
}
