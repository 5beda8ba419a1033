/*
 * Stands in for the workspace root as a persistable element that acts as its own element factory.
 * Its workbench adapters are borrowed from the live root, and restoring it recreates a new
 * instance without any saved state.
 */
package com.lanronia.change.rcp;

import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.IElementFactory;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IPersistableElement;
import org.eclipse.ui.model.IWorkbenchAdapter;
import org.eclipse.ui.model.IWorkbenchAdapter2;

public class RootElement extends WorkspaceRootProxy implements IAdaptable, IPersistableElement, IElementFactory {
	
	@SuppressWarnings({ "rawtypes", "null" })
	@Override
	public Object getAdapter(Class adapter) {
		if (adapter == IPersistableElement.class || adapter == IElementFactory.class) {
			return this;
		} else if (adapter == IWorkbenchAdapter.class || adapter == IWorkbenchAdapter2.class) {
			IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
			return Platform.getAdapterManager().getAdapter(root, adapter);
		}
		// Any other adapter type yields null, so the root delegation inherited from the proxy is
		// never reached here.
		return null;
	}

	@Override
	public String getFactoryId() {
        return getClass().getCanonicalName( );
	}

	@Override
	public void saveState(IMemento memento) {
	}

	@Override
	public IAdaptable createElement(IMemento memento) {
		// The memento is ignored because saveState writes nothing, so each restore yields a fresh
		// stateless instance.
		return new RootElement( );
	}

	@Override
	public String toString() {
		return "";
	}
	
}
