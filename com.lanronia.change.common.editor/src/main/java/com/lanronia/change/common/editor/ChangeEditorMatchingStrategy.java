/*
 * Decides whether an open editor should be reused for an input by comparing the workspace files
 * both inputs adapt to; editors whose input has no file never match.
 */
package com.lanronia.change.common.editor;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorMatchingStrategy;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PartInitException;

public class ChangeEditorMatchingStrategy implements IEditorMatchingStrategy
{

    private static final Logger LOG = Logger.getLogger(ChangeEditorMatchingStrategy.class);

    @Override
    public boolean matches(IEditorReference editorRef, IEditorInput input)
    {
        try
        {
            // getEditorInput declares PartInitException; when it is thrown, the error is logged
            // and the editor counts as no match.
            IEditorInput ed = editorRef.getEditorInput();
            IFile edFile = ed.getAdapter(IFile.class);
            if (edFile == null)
            {
                return false;
            }

            IFile file = input.getAdapter(IFile.class);

            // A new input with no file adapts to null here, and equals then returns false.
            return edFile.equals(file);

        }
        catch (PartInitException e)
        {
            LOG.error(e.getLocalizedMessage(), e);
            return false;
        }
    }

}
