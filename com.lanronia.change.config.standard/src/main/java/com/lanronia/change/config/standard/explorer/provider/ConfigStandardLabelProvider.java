/*
 * Gives the configuration standards tree its labels and icons. Group nodes read "Configuration
 * Standards", standard nodes show their own name, and both get the standard icon. Elements typed
 * as change-jobs explorer nodes go to overridable hook methods, which return no image here.
 */
package com.lanronia.change.config.standard.explorer.provider;

import com.lanronia.change.config.comparison.editor.ConfigEditorImageRegistry;
import com.lanronia.change.config.standard.explorer.ConfigStandardExplorerGroupNode;
import com.lanronia.change.config.standard.explorer.ConfigStandardExplorerNode;
import com.lanronia.change.jobs.explorer.model.IChangeJobsExplorerNode;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class ConfigStandardLabelProvider extends LabelProvider {

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.LabelProvider#getImage(java.lang.Object)
	 */
	@Override
	public Image getImage(Object element) {
		Image img = null;

		
		if (element instanceof IChangeJobsExplorerNode) {
			
			// Each hook gets the element and returns null in this class, so a subclass can supply
			// icons per node type.
			switch (((IChangeJobsExplorerNode) element).getType()) {
			case ROOT_NODE:
				img = this.getRootNodeImage(element); 
				break;

			case CHANGE_JOBS_NODE:
				img = this.getJobNodeImage(element);
				break;

			case CHANGE_JOBS_RESULT_NODE:
				img = this.getJobResultNodeImage(element);
				break;

			default:
				break;
			}
		}
		
		// This check runs after the switch, so a group or standard node always gets the standard
		// icon, whatever the switch chose.
		if (element instanceof ConfigStandardExplorerGroupNode) {
			img = ConfigEditorImageRegistry.getImage(ConfigEditorImageRegistry.ICON_STANDARD);
		} else if (element instanceof ConfigStandardExplorerNode) { 
			img = ConfigEditorImageRegistry.getImage(ConfigEditorImageRegistry.ICON_STANDARD);
		
		}
		
		return img;
	}

	/**
	 * Gets the image to decorate the root node of a user/project branch
	 */
	protected Image getRootNodeImage(Object element) {
		// A null image shows no icon. Subclasses can override this to give one.
		Image rootImage = null;

		return rootImage;
	}

	/**
	 * Gets the image to decorate a change job node
	 */
	protected Image getJobNodeImage(Object element) {
		Image jobImage = null;

		return jobImage;
	}

	/**
	 * Gets the image to decorate a change job's result node
	 */
	protected Image getJobResultNodeImage(Object element) {
		Image jobResultImage = null;

		return jobResultImage;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
	 */
	@Override
	public String getText(Object element) {
		if (element instanceof ConfigStandardExplorerGroupNode) {
			String text = "Configuration Standards";
			return text;
		} else if (element instanceof ConfigStandardExplorerNode) {
			return ((ConfigStandardExplorerNode) element).getName();
		}

		// Returning null means this provider gives no text for any other element.
		return null;
	}
	
}
