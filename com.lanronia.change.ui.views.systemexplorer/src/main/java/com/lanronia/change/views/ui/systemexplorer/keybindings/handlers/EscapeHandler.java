/*
 * Command handler that empties the CUT entries of the shared explorer node cache, then refreshes
 * the system explorer view so that it redraws without them. It reports itself always enabled and
 * always handled.
 */
package com.lanronia.change.views.ui.systemexplorer.keybindings.handlers;

import com.lanronia.change.ui.views.systemexplorer.ExplorerCacheEnum;
import com.lanronia.change.ui.views.systemexplorer.SystemExplorerNodeCache;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonNavigator;

public class EscapeHandler extends AbstractHandler {

	public static final String VIEW_ID = "com.lanronia.change.ui.views.systemexplorer";
	
	public EscapeHandler()
	{
		super();
	}

	
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		SystemExplorerNodeCache.getInstance().clearContainerObjects(ExplorerCacheEnum.CUT);
		// The view is found in the active page by VIEW_ID and cast to CommonNavigator;
		// refresh(true) also updates the labels of existing elements.
		IViewPart part = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView(VIEW_ID);
		CommonNavigator cn=(CommonNavigator) part;
		cn.getCommonViewer().refresh(true);
		return null;
	}

	@Override
	public boolean isEnabled() {
		return true;
	}
	
	@Override
	public boolean isHandled() {
		return true;
	}
	
}
