package com.lanronia.change.config.standard.editor;

import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * This is the editor input for configuration standard
 * 
 * 
 */
public class ConfigurationStandardEditorInput implements IEditorInput {

    /**
     * Either field may stay null, depending on the constructor used. Callers of
     * getConfigurationStandard and getAdapter must allow for a null result.
     */
    private ConfigurationStandard standard = null;      ///< The standard object if initialized
    private IFile                 file     = null;      ///< The file

    /**
     * Constructor when a standard object already exists
     * 
     */
    public ConfigurationStandardEditorInput(ConfigurationStandard standard) {
        assert(standard != null);
        this.standard = standard;
    }

    /**
     * Constructor when an IFile is given
     * 
     * @param file
     */
    public ConfigurationStandardEditorInput(IFile file) {
        assert(file.exists());
        this.file = file;
    }
    
    /**
     * Constructor when an IFile and standard is given.
     * 
     * @param standard
     * @param file
     */
    public ConfigurationStandardEditorInput(ConfigurationStandard standard, IFile file) {
        assert(standard != null && file != null);
        this.standard = standard;
        this.file = file;
    }

    /**
     * An input built only from a standard never exists, because it has no backing file.
     */
    public boolean exists() {
        if ( file != null && file.exists()) {
            return true;
        } else {
            return false;
        }
    }

    public ImageDescriptor getImageDescriptor() {
        return null;
    }

    /**
     * Without a file, the name and tool tip are empty strings, never null.
     */
    public String getName() {
        return file == null ? "" : file.getName(); //$NON-NLS-1$
    }

    /**
     * @return the standard
     */
    public ConfigurationStandard getConfigurationStandard() {
        return standard;
    }

    public IPersistableElement getPersistable() {
        return null;
    }

    public String getToolTipText() {
        return file == null ? "" : file.getName(); //$NON-NLS-1$
    }

    /**
     * Only the IFile and ConfigurationStandard adapters are answered, and either may be null.
     * Every other adapter type gets null.
     */
    @SuppressWarnings("unchecked")
    public Object getAdapter(Class adapter) {
        if (adapter == IFile.class) {
            return file;
        } else if (adapter == ConfigurationStandard.class) {
            return standard;
        }
        return null;
    }
    
}
