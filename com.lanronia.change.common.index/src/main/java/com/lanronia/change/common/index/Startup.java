/*
 * Early-startup hook for the workbench; its method does no work.
 */
package com.lanronia.change.common.index;

import org.eclipse.ui.IStartup;

public class Startup implements IStartup {

	@Override
	public void earlyStartup() {
	}

}
