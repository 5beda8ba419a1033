/*
 * Shows the welcome dialog either during workbench startup or on demand, acting as a startup hook,
 * a workbench window action delegate, a JFace action and a command handler at once. Every entry
 * point ends in doRun. The startup path passes false so the stored welcome preference decides,
 * while run(), run(IAction) and execute pass true to force the dialog open. Nothing happens unless
 * the running product's id equals PRODUCT_ID, and the dialog is opened later from a UI job rather
 * than inside the calling method.
 */
package com.lanronia.change.common.startdialog;

import com.lanronia.change.common.ui.util.UIUtil;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.commands.IHandlerListener;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.internal.Workbench;

/**
 * Used to show the welcome dialog during startup. 
 */
@SuppressWarnings("restriction")
public class OpenStartupDialogOnStartup extends Action implements IStartup, IWorkbenchWindowActionDelegate, IHandler
{
	/**
	 * Compared with the running product's id, so other products built from the same plugins never
	 * get the dialog.
	 */
	private final static String PRODUCT_ID = "com.lanronia.change.rcp.product";
	/**
	 * Used as both the action id and the action definition (command) id, which ties this action to
	 * the command of the same id.
	 */
	private static final String ID = "com.lanronia.change.common.startdialog.showWelcome";


	public OpenStartupDialogOnStartup()
	{
		setId(ID);
		setActionDefinitionId(ID);
	}


	public void earlyStartup()
	{
		doRun(false);
	}


	/**
	 * openAnyways true bypasses the show-on-startup preference; false leaves the choice to that
	 * preference.
	 */
	private void doRun(final boolean openAnyways)
	{
		if (PRODUCT_ID.equals(Platform.getProduct().getId()))
		{
			// Make sure this job runs on the UI thread.
			UIUtil.createUIJob(new Action()
			{
				public void run()
				{
					// The preference is read when the job runs, not when it is scheduled.
					if (WelcomePreferences.showOnStartup() || openAnyways)
					{
						WelcomeDialog dialog = new WelcomeDialog(Workbench.getInstance().getDisplay().getActiveShell());
						dialog.open();
					}
				};
			});
		}
	}


	public void run()
	{
		doRun(true);
	}


	public void dispose()
	{
	}


	/**
	 * Sets the icon and sets the same ids as the constructor again when the delegate is attached
	 * to a window.
	 */
	public void init(IWorkbenchWindow window)
	{
		setImageDescriptor(Activator.imageDescriptorFromPlugin("com.lanronia.change.common.startdialog", "icons/taskwindow.png"));
		setId(ID);
		setActionDefinitionId(ID);
	}


	public void run(IAction action)
	{
		doRun(true);
	}


	public void selectionChanged(IAction action, ISelection selection)
	{
	}


	public void addHandlerListener(IHandlerListener handlerListener)
	{
	}


	/**
	 * Opens the dialog unconditionally, and the command result is always null.
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException
	{
		doRun(true);

		return null;
	}


	public void removeHandlerListener(IHandlerListener handlerListener)
	{
	}
}
