/*
 * Sets the default window layout for the perspective by splitting the space around the editor
 * area. A left folder holds the data source and change explorers. Below it, a second folder holds
 * the project explorer and the compliance view. A placeholder folder below the editor receives the
 * error, progress and diff views only when they are opened. Two toolbar action sets are also
 * added.
 */
package com.lanronia.change.rcp.intro;

import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;
import org.eclipse.ui.IPlaceholderFolderLayout;

/**
 * Change perspective
 * Defines the default layout of windows and actionSets.
 */
public class Perspective implements IPerspectiveFactory
{
    /* Views id's */
	private static final String DATA_SOURCE_EXPLORER_VIEW_ID =
	        "com.lanronia.common.datasource.explorer.dataSourceExplorer";
    private static final String CHANGE_EXPLORER_VIEW_ID = "com.lanronia.change.ui.views.ChangeExplorerView";
    private static final String COMPLIANCE_VIEW_ID = "com.lanronia.change.ui.views.compliance";
    private static final String PROJECT_VIEW_ID = "org.eclipse.ui.navigator.ProjectExplorer";

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.IPerspectiveFactory#createInitialLayout(org.eclipse.ui.IPageLayout)
	 */
	@Override
	public void createInitialLayout(IPageLayout layout)
	{
	    // Editor
	    String editorId = layout.getEditorArea();

        /* top left */
        IFolderLayout upperTopLeft = layout.createFolder("left", //$NON-NLS-1$
                IPageLayout.LEFT, 0.22f, editorId);
        // The ratio 0.22 with LEFT gives this folder the left 22% of the editor's current width.
        // Its id "left" is also the reference for the bottom-left folder, so the two strings must
        // stay in step.
        upperTopLeft.addView(DATA_SOURCE_EXPLORER_VIEW_ID);
        
        upperTopLeft.addView(CHANGE_EXPLORER_VIEW_ID);

        /* bottom left */
        IFolderLayout bottomLeft = layout.createFolder(
                "left_bottom", IPageLayout.BOTTOM, 0.70f, "left"); //$NON-NLS-1$ //$NON-NLS-2$
        // With BOTTOM at 0.70, the "left" folder keeps the top 70% of its height and this folder
        // takes the lower 30%.
        bottomLeft.addView(PROJECT_VIEW_ID);
        bottomLeft.addView(COMPLIANCE_VIEW_ID);

        // With BOTTOM at 0.75, the editor keeps the top three quarters. The placeholder folder
        // stays hidden until one of its listed views opens.
        IPlaceholderFolderLayout folder = layout.createPlaceholderFolder("bottom", IPageLayout.BOTTOM, 0.75f, editorId); //$NON-NLS-1$
    	folder.addPlaceholder("com.lanronia.talon.ui.views.sqlerror.SQLErrorView"); //$NON-NLS-1$
		folder.addPlaceholder("org.eclipse.ui.views.ProgressView"); //$NON-NLS-1$
		
		//DataDiffView
		folder.addPlaceholder(IChangeWorkbenchConstants.P_DIFF_VIEW); 
		
		/* Add actionSets to the toolbar */
		layout.addActionSet(IChangeWorkbenchConstants.T_DATASOURCE);
		layout.addActionSet(IChangeWorkbenchConstants.T_LAYOUT_PREFS);
	}

}
