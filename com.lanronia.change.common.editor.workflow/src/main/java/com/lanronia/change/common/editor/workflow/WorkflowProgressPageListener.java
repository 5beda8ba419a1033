/*
 * Notified by progress pages when their state changes; the workflow editor refreshes its progress
 * canvas.
 */
package com.lanronia.change.common.editor.workflow;

public interface WorkflowProgressPageListener {

    void notifyProgressPageUpdate();

}
