package com.lanronia.change.common.editor.action;

import org.eclipse.jface.action.Action;

/**
 * Base class of the change editor actions. An editor registers its run action under
 * "com.lanronia.change.editor.action.compare"; the cancel actions and the editor itself stop the
 * work it started through {@link #cancel()}. An action that creates a job file works in the
 * current project, or asks the user for one.
 */
public abstract class AbstractChangeAction extends Action {

        /**
         * The project chosen before the action runs, or null when the user is to be asked.
         */
        protected String currentProject = null;

        /**
         * Constructs an AbstractChangeAction.
         */
        public AbstractChangeAction() {

                super();
        }

        /**
         * Sets the project the action works in, so that running it asks for none.
         *
         * @param project
         *            project name, or null to ask the user
         */
        public void setCurrentProject(String project) {

                this.currentProject = project;
        }

        /**
         * The current project when one is set, otherwise the project the user picks; null when
         * there is none or the choice was cancelled.
         *
         * @return project name or null
         */
        protected String getProject() {

                if (currentProject != null) {
                        return currentProject;
                }
                return ProjectHelper.getProject();
        }

        /**
         * Stops the work this action started, if it is still running.
         */
        public abstract void cancel();
}
