/*
 * Fallback that switches the given Change editor back to its overview page.
 */
package com.lanronia.change.common.editor.action;

import com.lanronia.change.common.editor.ChangeEditor;

public class OverviewEditorFallback implements EditorFallback {

        private ChangeEditor editor;

        public OverviewEditorFallback(ChangeEditor editor) {

                this.editor = editor;
        }

        @SuppressWarnings("deprecation")
        @Override
        public void fallback() {

                // Selects the page by its string id, so that id must match the page registered in
                // the editor.
                editor.setActivePage("com.lanronia.change.common.editor.OverviewPage");
        }

}
