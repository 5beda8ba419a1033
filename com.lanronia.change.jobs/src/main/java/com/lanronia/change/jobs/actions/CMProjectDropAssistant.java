package com.lanronia.change.jobs.actions;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.ui.navigator.CommonDropAdapter;
import org.eclipse.ui.navigator.CommonDropAdapterAssistant;

/**
 * Drop assistant for CM Project nodes. Every drop handled by this assistant is
 * cancelled.
 */
public class CMProjectDropAssistant extends CommonDropAdapterAssistant {

	public IStatus handleDrop(CommonDropAdapter dropAdapter,
			DropTargetEvent dropTargetEvent, Object target) {
		// Every drop is refused here.
		return Status.CANCEL_STATUS;
	}

	public IStatus validateDrop(Object target, int operation,
			TransferData transferType) {
		// Any target is accepted, so the drop always reaches handleDrop, which then cancels it.
		return Status.OK_STATUS;
	}
}
