/*
 * Editor input for a file store and editor name that always passes true to
 * NonExistingFileEditorInput.
 */
package com.lanronia.change.common.ui.actions;

import com.lanronia.talon.ui.support.NonExistingFileEditorInput;

import org.eclipse.core.filesystem.IFileStore;

public class AutoStoreFileEditorInput extends NonExistingFileEditorInput {

    public AutoStoreFileEditorInput(IFileStore fileStore, String editorName) {
        super(fileStore, editorName, true);
    }

}
