package com.lanronia.change.schema.comparison.editor.action;

import com.lanronia.change.common.ui.actions.OpenSQLEditorAction;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.schema.common.project.SQLSchemaResourceType;

@SuppressWarnings("restriction")
public class OpenSchemaCompareSQLEditorAction extends OpenSQLEditorAction 
{
    /**
     * Constructor
     * @param serverUniqueIdentifier
     * @param editorName
     * @param editorText
     * @param editorPath
     * @param stopOnError
     * @param project
     */
    public OpenSchemaCompareSQLEditorAction(String serverUniqueIdentifier, String editorName, 
            String editorText, String editorPath, boolean stopOnError, String project) 
    {
        super(serverUniqueIdentifier, editorName, editorText, editorPath, stopOnError, project);
    }

    /**
     * Returns the location of the schema SQL folder for the editor path.
     */
    @Override
    protected String getSQLScriptFolder() 
    {
        ProjectsManager manager = new ProjectsManager(project);
        return manager.getFolder(SQLSchemaResourceType.INSTANCE, editorPath).getLocation().toString();
    }

}
