package com.lanronia.change.common.editor.workflow;

/**
 * Progress updates run only while every page added to WorkflowFormEditor implements this
 * interface. A single page without it turns them off for the whole editor.
 */
public interface IWorkflowProgressPage {

    /**
     * Return the suggested instruction message to be displayed on the progress page
     */
    public String getInstructionMessage();

    /**
     * Indicates whether or not the page is considered complete or not.
     */
    public boolean isPageComplete();

    /**
     * Returns whether or not the page supports reporting progress.
     */
    public boolean supportsProgress();

    /**
     * Returns whether or not this page supports the instruction message.
     */
    public boolean supportsInstruction();

    /**
     * Indicates whether or not the page supports showing the 'Finish' button as we are at the end of the workflow.
     */
    public boolean canFinish();

    /**
     * WorkflowFormEditor registers itself here when the page is added.
     */
    public void addListener(WorkflowProgressPageListener listener);

    public void removeListener(WorkflowProgressPageListener listener);

}
