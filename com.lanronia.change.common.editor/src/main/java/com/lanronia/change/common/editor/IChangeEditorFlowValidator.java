package com.lanronia.change.common.editor;

import java.util.List;

import org.eclipse.ui.forms.editor.IFormPage;

/**
 * Interface to be implemented by all Flow Validators of a Change Editor. A flow validator is capable of checking certain
 * constraints for instances of FormPage
 */
public interface IChangeEditorFlowValidator {

    /**
     * Validates a flow of two pages. Checks the given source page and the given target page.
     *
     * @param changeEditor
     *            the editor with the editor pages
     * @param sourcePageId
     *            the source page of the checked flow link
     * @param targetPageId
     *            the target page of the checked flow link
     *
     * @return List contains Error Messages if some constrains were found invalid between the given pages. If there are
     *         no problems then the list must be empty, but should never be null.
     */
    public List<String> validate(ChangeEditor changeEditor, IFormPage sourcePageId, IFormPage targetPageId);

}
