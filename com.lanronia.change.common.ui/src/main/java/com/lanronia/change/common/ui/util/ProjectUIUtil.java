/*
 * Builds a reusable project row for forms: a three-column composite holding a caption label, the
 * project name in bold, and a details button. Long names are shortened for display, and the button
 * works only when a selection listener is supplied.
 */
package com.lanronia.change.common.ui.util;

import com.lanronia.change.common.ui.CommonFontRegistry;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;

public final class ProjectUIUtil {
	public final static Integer MAX_CHARACTERS_DISPLAY = 25;
	public final static String NAME_SUFFIX = "...";
	
	private ProjectUIUtil(){}
	
	public static void createProjectComposite(Composite parent, FormToolkit toolkit, Object layoutData, String project, SelectionListener listener) {
		Composite cmpProject = toolkit.createComposite(parent);
		cmpProject.setLayoutData(layoutData);
		GridLayout layout = new GridLayout(3, false);
		layout.marginHeight = 0;
		cmpProject.setLayout(layout);
		
		toolkit.createLabel(cmpProject, Messages.ProjectUIUtil_ProjectName);
		String truncatedName = project;
		// Names over 25 characters keep their first 25 and gain the suffix, so a 30-character name
		// shows as 28 characters; a null name passes through unchanged.
		if(project != null && project.length() > MAX_CHARACTERS_DISPLAY){
			truncatedName = project.substring(0, MAX_CHARACTERS_DISPLAY) + NAME_SUFFIX;
		}
		Label lblProject = toolkit.createLabel( cmpProject, truncatedName );		
		lblProject.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true));
		lblProject.setFont(CommonFontRegistry.getBoldFont(lblProject.getFont()));
		
		Button btnInfo = toolkit.createButton(cmpProject, Messages.ProjectUIUtil_DetailsName, SWT.PUSH);
		btnInfo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, true));
		// Without a listener the button stays visible but disabled, so the row keeps its three
		// columns.
		if ( listener != null ){
			btnInfo.addSelectionListener(listener);
		} else {
			btnInfo.setEnabled(false);
		}
	}
}
