package com.lanronia.change.common.ui.dialogs;

import com.lanronia.change.projects.ProjectsManager;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.IInputValidator;

/**
 * Implements an <code>IInputValidator</code> to validate name of the file for
 * save as operation.
 * Basic requirement are unique name in the specified project/type generally
 * applied by {@code NameInputValidator}.
 * We also check that the given project does not have resource with the given
 * name as the save as operation basically needs a new file to be created.
 * 
 */
public final class SaveAsNameInputValidator implements IInputValidator {

    /**
     * Shared instance. SaveAsDialog sets its type, project and extension before use.
     */
    public static final SaveAsNameInputValidator INSTANCE = new SaveAsNameInputValidator();

    private String type;

    private String project;

    private String extension;

    private SaveAsNameInputValidator() {
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    @Override
    public String isValid(String newText) {
        String isValid = NameInputValidator.isValid(newText, this.type,
                this.project);
        // The file check runs only when an extension is set and the name passed the index checks.
        // An empty-string message is treated as valid.
        if (extension == null || (isValid != null && isValid.length() > 0)) {
            return isValid;
        }
        ProjectsManager pManager = new ProjectsManager(project);
        // create file name with extension
        IFile file = pManager.getFile(extension, getNewFileName(newText));
        if (file.exists()) {
            isValid = Messages.SaveAsNameInputValidator_DuplicateFileName;
        }
        return isValid;
    }

    private String getNewFileName(String fileName) {
        // The name is trimmed before the extension is added, e.g. " report " with extension xml
        // becomes report.xml.
        IPath path = Path.fromOSString(fileName.trim());
        path = path.addFileExtension(extension);
        return path.toOSString();
    }
}
