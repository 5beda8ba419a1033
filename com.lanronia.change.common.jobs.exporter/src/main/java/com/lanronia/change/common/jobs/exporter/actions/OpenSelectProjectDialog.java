/*
 * Asks ProjectHelper for a project name once, when the dialog is constructed, passing
 * allowCreateNew through, and keeps that name for getSelectedProjectName.
 */
package com.lanronia.change.common.jobs.exporter.actions;

import com.lanronia.change.common.editor.action.ProjectHelper;

public class OpenSelectProjectDialog {

    private String selectedProjectName;

    public OpenSelectProjectDialog(boolean allowCreateNew) {
        selectedProjectName = ProjectHelper.getProject(true, allowCreateNew, null);
    }

    public String getSelectedProjectName() {
        return selectedProjectName;
    }

}
