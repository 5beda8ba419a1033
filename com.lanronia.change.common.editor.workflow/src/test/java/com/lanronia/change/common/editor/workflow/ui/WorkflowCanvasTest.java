/*
 * Drives a real SWT display to check that a WorkflowCanvas 120 pixels wide, given three long page
 * titles, ends in its SMALL mode. When no plugin instance exists, the test constructs one and
 * fills its image registry from local icon files. It then opens a shell, hands the canvas its
 * pages and pumps events for two seconds, so the buttons can paint and report their widths before
 * the mode is read.
 */
package com.lanronia.change.common.editor.workflow.ui;

import static org.junit.Assert.assertEquals;

import com.lanronia.change.common.editor.workflow.WorkflowEditorPlugin;
import com.lanronia.change.common.editor.workflow.WorkflowFormEditor;
import com.lanronia.change.common.editor.workflow.command.IWorkflowCommand;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.editor.IFormPage;
import org.junit.Test;

/**
 * The workflow bar shows a button per page while they fit, and a combo once they do not.
 */
public class WorkflowCanvasTest {

    /**
     * Stubs every abstract member so an editor instance can be handed to the canvas;
     * getWorkflowCommands returns null.
     */
    private static class Editor extends WorkflowFormEditor {
        @Override
        public List<IWorkflowCommand> getWorkflowCommands() {
            return null;
        }

        @Override
        protected void addPages() {
        }

        @Override
        public void doSave(IProgressMonitor monitor) {
        }

        @Override
        public void doSaveAs() {
        }

        @Override
        public boolean isSaveAsAllowed() {
            return false;
        }
    }

    @Test
    public void barTooNarrowForTheButtonsShowsTheCombo() throws Exception {
        Display display = Display.getDefault();
        // Without a running activator the singleton is null, so the test constructs one; the
        // constructor sets it.
        if (WorkflowEditorPlugin.getDefault() == null) {
            new WorkflowEditorPlugin();
            for (WorkflowEditorImageRegistry image : WorkflowEditorImageRegistry.values()) {
                // Constants whose names start with ARROW get the arrow icon and all others the
                // gray background. Both files are resolved from the icons folder relative to the
                // working directory.
                String file = image.name().startsWith("ARROW") ? "arrow_orange.png" : "bg_gray_1px.png";
                WorkflowEditorPlugin.getDefault().getImageRegistry().put(image.toString(),
                        ImageDescriptor.createFromURL(new File("icons/" + file).toURI().toURL()));
            }
        }
        Shell shell = new Shell(display);
        shell.setSize(400, 100);
        Editor editor = new Editor();
        WorkflowCanvas bar = new WorkflowCanvas(shell, editor);
        // 120 pixels is too narrow for three buttons with these titles.
        bar.setBounds(0, 0, 120, 34);
        List<IFormPage> pages = new ArrayList<IFormPage>();
        for (String title : new String[] { "Source and targets", "Schema mapping", "Comparison options" }) {
            pages.add(new FormPage(editor, title, title));
        }
        shell.open();
        try {
            bar.setPages(pages);
            // the buttons report their widths as they paint
            long end = System.currentTimeMillis() + 2000;
            // A fixed two-second loop rather than a wait on a condition. readAndDispatch returns
            // false when the event queue is empty, and the loop then sleeps 10 ms.
            while (System.currentTimeMillis() < end) {
                if (!display.readAndDispatch()) {
                    Thread.sleep(10);
                }
            }
            // String.valueOf compares the mode by its text, whatever the mode's type.
            assertEquals("SMALL", String.valueOf(bar.getMode()));
        } finally {
            // Disposing the shell also disposes the canvas, its child.
            shell.dispose();
        }
    }
}
