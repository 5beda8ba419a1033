/*
 * Backs the import and export of custom option (.sco) files. getRoot builds a tree with a single
 * library container under an unnamed root, filled either from a given directory or, with no path,
 * from the "Change Management" project, keeping each file that parses, in comparator order. Export
 * copies each selected option's source file into a destination directory and may ask before
 * overwriting, while import copies into the target project's sco folder under a name that is not
 * yet taken. Both loops stop early on cancel and report one unit of work per option.
 */
package com.lanronia.change.schema.comparison.customoptions.ui.manager;

import com.lanronia.change.common.options.ui.importer.manager.IImportableCustomOptionInfoManager;
import com.lanronia.change.common.options.ui.importer.model.BaseImportableCustomOptionInfo;
import com.lanronia.change.common.options.ui.importer.model.BaseImportableCustomOptionInfoContainer;
import com.lanronia.change.common.options.ui.importer.model.IImportableCustomOptionInfo;
import com.lanronia.change.common.options.ui.importer.model.IImportableCustomOptionInfoContainer;
import com.lanronia.change.common.options.ui.importer.model.ImportableCustomOptionInfoComparator;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.schema.comparison.customoptions.model.CustomOption;
import com.lanronia.change.schema.comparison.customoptions.ui.CustomOptionImageRegistry;
import com.lanronia.change.schema.comparison.customoptions.ui.util.CustomOptionUtil;
import com.lanronia.change.util.CommonUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Handles the logic associated to the infrastructure needed to import or export custom options.
 */
public class ImportableCustomOptionInfoManager implements IImportableCustomOptionInfoManager {
    /**
     * Separates the base name from the extension when names are split and rebuilt.
     */
    private static final String DOT = "."; //$NON-NLS-1$
    /**
     * Suffix used to pick option files when listing a plain directory.
     */
    private static final String FILE_FILTER_EXTENSION = ".sco"; //$NON-NLS-1$

    /**
     * @see IImportableCustomOptionInfoManager
     */
    @Override
    public IImportableCustomOptionInfoContainer getRoot() {
        // With no path, options come from the project workspace rather than a directory.
        return getRoot(null);
    }

    /**
     * @see IImportableCustomOptionInfoManager
     */
    @Override
    public IImportableCustomOptionInfoContainer getRoot(String path) {
        // The root has no name, parent or image and only holds the library container.
        IImportableCustomOptionInfoContainer root = new BaseImportableCustomOptionInfoContainer(null, null, null);
        IImportableCustomOptionInfoContainer libraryContainer =
                new BaseImportableCustomOptionInfoContainer(Messages.ImportableCustomOptionInfoManager_SchemaComparison, root, null);
        libraryContainer.setImage(CustomOptionImageRegistry.getImage(CustomOptionImageRegistry.ICON_CUSTOM_OPTION));
        // Options are attached before the container joins the root.
        libraryContainer.setImportableCustomOptions(getCustomOptions(libraryContainer, path));
        root.getImportableCustomOptionsContainers().add(libraryContainer);

        return root;
    }

    /**
     * @see IImportableCustomOptionInfoManager
     */
    @Override
    public void exportCustomOptions(Set<IImportableCustomOptionInfo> customOptions, String destination, IProgressMonitor monitor,
            boolean overrideWithoutWarning) {
        // Returns at the first cancel check, so files copied so far stay copied.
        monitor.subTask(Messages.ImportableCustomOptionInfoManager_ExportProgress);
        for (IImportableCustomOptionInfo importableCustomOption : customOptions) {

            if (monitor.isCanceled()) {
                return;
            }

            CustomOption customOption = (CustomOption) importableCustomOption.getCustomOption();

            // The source is the file the option was loaded from, found through its EMF resource
            // URI.
            String path = customOption.eResource().getURI().toFileString();
            File srcFile = new File(path);

            // The destination keeps the source file name, so an existing file with that name is a
            // clash.
            File destFile = getFileUsingPath(destination, srcFile.getName());

            boolean copyFile = true;
            // With overrideWithoutWarning set the copy always happens; otherwise an existing
            // destination prompts the user, and answering no skips just that file.
            if (!overrideWithoutWarning && destFile.exists()) {
                copyFile =
                        MessageDialog.openQuestion(Display.getDefault().getActiveShell(),
                        Messages.ImportableCustomOptionInfoManager_OverrideTitle, MessageFormat.format(
                                Messages.ImportableCustomOptionInfoManager_OverrideQuestion, destFile.getAbsolutePath()));
            }
            if (copyFile) {
                CommonUtils.copyFile(srcFile, destFile);
            }

            // One unit per option, whether it was copied or skipped.
            monitor.worked(1);
        }
    }

    /**
     * @see IImportableCustomOptionInfoManager
     */
    @Override
    public void importCustomOptions(Set<IImportableCustomOptionInfo> customOptions, String projectName, IProgressMonitor monitor) {
        monitor.subTask(Messages.ImportableCustomOptionInfoManager_ImportProgress);
        for (IImportableCustomOptionInfo importableCustomOption : customOptions) {

            if (monitor.isCanceled()) {
                return;
            }

            CustomOption customOption = (CustomOption) importableCustomOption.getCustomOption();

            String path = customOption.eResource().getURI().toFileString();
            File srcFile = new File(path);
            // Unlike export, import never prompts: getFileUsingProject picks a name that is not
            // yet used.
            File destFile = getFileUsingProject(projectName, srcFile.getName());
            CommonUtils.copyFile(srcFile, destFile);

            monitor.worked(1);
        }
    }

    /**
     * @see IImportableCustomOptionInfoManager
     */
    @Override
    public String getCustomOptionTypeTitle(boolean isImport) {
        if (isImport) {
            return Messages.ImportableCustomOptionInfoManager_ImportPageTitle;
        }
        return Messages.ImportableCustomOptionInfoManager_ExportPageTitle;
    }

    /**
     * A null directory switches to the project scan; otherwise only the directory's own .sco files
     * are read, without descending into subfolders.
     */
    private Set<IImportableCustomOptionInfo> getCustomOptions(IImportableCustomOptionInfoContainer parent, String directory) {
        if (directory == null) {
            return getCustomOptions(parent);
        } else {
            ImportableCustomOptionInfoComparator comparator = ImportableCustomOptionInfoComparator.instance();
            // The TreeSet orders entries by the shared comparator and drops any it judges equal.
            Set<IImportableCustomOptionInfo> result = new TreeSet<IImportableCustomOptionInfo>(comparator);
            for (File file : getCustomOptionFiles(directory)) {
                IImportableCustomOptionInfo importableCustomOption = getCustomOptionInfo(parent, file.getAbsolutePath());
                if (importableCustomOption != null) {
                    result.add(importableCustomOption);
                }
            }
            return result;
        }
    }

    private Set<IImportableCustomOptionInfo> getCustomOptions(IImportableCustomOptionInfoContainer parent) {
        ImportableCustomOptionInfoComparator comparator = ImportableCustomOptionInfoComparator.instance();
        Set<IImportableCustomOptionInfo> result = new TreeSet<IImportableCustomOptionInfo>(comparator);
        // Without a directory the fixed "Change Management" project is the source.
        ProjectsManager projectsManager = new ProjectsManager("Change Management"); //$NON-NLS-1$
        Collection<IFile> files = projectsManager.getAllFiles("sco"); //$NON-NLS-1$
        for(IFile file : files){
            IImportableCustomOptionInfo importableCustomOption = getCustomOptionInfo(parent, file.getLocation().toOSString());
            if (importableCustomOption != null) {
                result.add(importableCustomOption);
            }
        }
        return result;
    }

    /**
     * Files that fail to parse give null and are left out by the callers.
     */
    private IImportableCustomOptionInfo getCustomOptionInfo(IImportableCustomOptionInfoContainer parent, String absoluteFileName) {
        CustomOption customOption = CustomOptionUtil.getCustomOption(absoluteFileName);
        if (customOption != null) {
            IImportableCustomOptionInfo customOptionInfo = new BaseImportableCustomOptionInfo(customOption.getName(), parent);
            customOptionInfo.setCustomOption(customOption);
            customOptionInfo.setImage(CustomOptionImageRegistry.getImage(CustomOptionImageRegistry.ICON_CUSTOM_OPTION));
            return customOptionInfo;
        }
        return null;
    }

    /**
     * The destination path is normalised through Path before the separator and file name are
     * appended.
     */
    private File getFileUsingPath(String path, String fileName) {
        StringBuffer filePath = new StringBuffer();
        filePath.append(Path.fromOSString(path).toOSString()).append(File.separatorChar).append(fileName);
        return new File(filePath.toString());
    }

    private File getFileUsingProject(String projectName, String fileName) {
        ProjectsManager projectsManager = new ProjectsManager(projectName);
        // Imports land in the folder ProjectsManager returns for "sco" in the target project.
        IContainer customOptionsFolder = projectsManager.getFolder("sco"); //$NON-NLS-1$

        StringBuffer filePath = new StringBuffer();
        filePath.append(customOptionsFolder.getLocation().toOSString()).append(File.separator);

        // The extension is cut at the last dot, so "opts.v2.sco" becomes base name "opts.v2" and
        // gets ".sco" back when the file is built.
        return getFile(filePath.toString(), fileName.substring(0, fileName.lastIndexOf(DOT)), 0);
    }

    /**
     * Finds a free file name by trying the base name and then base_1, base_2 and so on, until no
     * such .sco file exists in the folder.
     */
    private File getFile(String filePath, String fileName, int postFix) {
        // Keep the name at most 128 characters
        StringBuffer buffer = new StringBuffer(fileName);
        // Postfix 0 means the plain name; for "opts", an existing opts.sco leads to trying
        // opts_1.sco, then opts_2.sco.
        if (postFix > 0) {
            buffer.append('_').append(postFix);
        }
        String newName = buffer.toString();
        // Overlong names lose characters from the front and numbering starts again at 0; a
        // 130-character base loses its first 2 characters.
        int length = newName.length() - 128;
        if (length > 0) {
            return getFile(filePath, fileName.substring(length), 0);
        }
        File result = getCustomOptionFile(filePath, newName);
        if (result.exists()) {
            // Each existing file moves to the next number on the untrimmed base name.
            return getFile(filePath, fileName, ++postFix);
        }
        return result;
    }

    private File getCustomOptionFile(String schemaObjectsFolderLocation, String name) {
        StringBuffer filePath = new StringBuffer();
        // The folder location must already end with a separator, as getFileUsingProject makes
        // sure.
        filePath.append(schemaObjectsFolderLocation).append(name).append(DOT).append("sco"); //$NON-NLS-1$
        return new File(filePath.toString());
    }

    /**
     * Returns an array of custom option (.sco) files in the given location or an empty array if the directory does not exist.
     * 
     * @param directory the directory location
     * @return File [] array of the files in the directory
     */
    private File[] getCustomOptionFiles(String directory) {
        // A missing path or a plain file gives an empty array rather than null.
        File file = new File(directory);
        if (file.exists() && file.isDirectory()) {
            return file.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    // Matching is by the name's suffix and is case-sensitive.
                    return name.endsWith(FILE_FILTER_EXTENSION);
                }

            });
        }
        return new File[0];
    }

}
