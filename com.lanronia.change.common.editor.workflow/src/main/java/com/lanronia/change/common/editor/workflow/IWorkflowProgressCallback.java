/*
 * Navigation callback to step to the next or previous page or to finish; the workflow editor
 * implements it by moving the active page.
 */
package com.lanronia.change.common.editor.workflow;

public interface IWorkflowProgressCallback {

    public void next();

    public void previous();

    public void finish();

}
