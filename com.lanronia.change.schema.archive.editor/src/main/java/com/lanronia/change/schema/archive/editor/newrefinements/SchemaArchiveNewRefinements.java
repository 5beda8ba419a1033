/*
 * Archive editor refinements page that reuses the shared schema refinements page and only supplies
 * its own localized instruction text.
 */
package com.lanronia.change.schema.archive.editor.newrefinements;

import com.lanronia.change.schema.newrefinements.ui.page.SchemaNewRefinementsPage;

/**
 * Archive editor refinement page
 */
public class SchemaArchiveNewRefinements extends SchemaNewRefinementsPage {

  @Override
  public String getInstructionMessage() {
    return Messages.SchemaArchiveNewRefinements_InstructionMessage;
  }
}
