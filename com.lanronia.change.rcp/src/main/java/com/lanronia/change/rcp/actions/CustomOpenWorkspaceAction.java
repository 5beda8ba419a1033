package com.lanronia.change.rcp.actions;

import com.lanronia.change.common.jobs.importer.model.ApplicationVersion;
import com.lanronia.change.util.CommonUtils;

import java.io.File;
import java.net.MalformedURLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuCreator;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.internal.WorkbenchMessages;
import org.eclipse.ui.internal.WorkbenchPlugin;
import org.eclipse.ui.internal.ide.ChooseWorkspaceData;
import org.eclipse.ui.internal.ide.IDEWorkbenchMessages;

/**
 * The CustomOpenWorkspaceAction is similar to the standard "Open Workspace..." 
 * action.
 * 
 * It has the same GUI but internally it keeps a backup of the selected workspace
 * when that workspace belongs to an older version.
 */
public class CustomOpenWorkspaceAction extends Action implements ActionFactory.IWorkbenchAction{

	private static final String BACKUP_SUFFIX = "_backup";
	/**
	 * Backup folders are named after the workspace plus "_backup" and this 14-digit stamp.
	 */
	private static final String DATE_FORMAT = "yyyyMMddHHmmss";
	private static final String PROP_VM = "eclipse.vm"; //$NON-NLS-1$
	private static final String PROP_VMARGS = "eclipse.vmargs"; //$NON-NLS-1$
	private static final String PROP_COMMANDS = "eclipse.commands"; //$NON-NLS-1$
	private static final String PROP_EXIT_CODE = "eclipse.exitcode"; //$NON-NLS-1$
	private static final String PROP_EXIT_DATA = "eclipse.exitdata"; //$NON-NLS-1$
	private static final String CMD_DATA = "-data"; //$NON-NLS-1$
	private static final String CMD_CONFIGURATION = "-configuration"; //$NON-NLS-1$
	private static final String CONFIGURATION_FOLDER = "configuration"; //$NON-NLS-1$
	private static final String CMD_VMARGS = "-vmargs"; //$NON-NLS-1$
	private static final String NEW_LINE = "\n"; //$NON-NLS-1$
	private static final String DOT = ".";
	private static final String EQUALS = "=";
	private static final String CLEAN = "-clean";
	
	private static final Logger LOG = Logger.getLogger(CustomOpenWorkspaceAction.class);
	
	/**
	 * Holds the label of the last button clicked in the version dialog. It is never reset between
	 * runs, so a later prompt without a click reuses it. shouldBackupSelectedWorkspace compares it
	 * with the CM_5_0_X name.
	 */
	private String selectedWorkspaceVersion = 
		Messages.WorkspaceVersionSelectionDialog_NewerVersion;
	private IWorkbenchWindow window;
	
	/**
	 * This workspace has been selected. Create a backup of the workspace
	 * if needed and restart the application.
	 */
	private class WorkspaceMRUAction extends Action {
		private String location;
		private ChooseWorkspaceData data;

		/**
		 * @param path is the selected workspace
		 * @param data other workspaces
		 */
		WorkspaceMRUAction(String path, ChooseWorkspaceData data) {
			location = path;
			setText(path);
			setToolTipText(path);
			this.data = data;	
		}
		
		/**
		 * Backs up the selected workspace if needed and restarts the application.
		 * @see org.eclipse.jface.action.IAction#run()
		 */
		public void run() {			
			// The choice is recorded and persisted before restart, since restart ends the
			// workbench. Unlike run(), this path never cleans the engine repository.
			data.workspaceSelected(location);
			data.writePersistedData();
			String backupPath = null;
			// A backup is a rename. Afterwards nothing remains at location, and the relaunch
			// reaches the old contents only through the backup path.
			if(shouldBackupSelectedWorkspace(location)){
				backupPath = backupSelectedWorkspace(location);
			}
			// backupPath stays null when no backup was needed or the rename failed. The relaunch
			// then carries no backup argument.
			restart(location, backupPath);
		}
	}
	
	/**
	 * Only created when needed.
	 */
	private class OpenDialogAction extends Action {
		OpenDialogAction() {
			super(IDEWorkbenchMessages.OpenWorkspaceAction_other);
			setToolTipText(IDEWorkbenchMessages.OpenWorkspaceAction_toolTip);
		}
		public void run() {			
			CustomOpenWorkspaceAction.this.run();
		}
	}
	
	/**
	 * Constructor.
	 * @param window
	 */
	public CustomOpenWorkspaceAction(IWorkbenchWindow window) {
		// AS_DROP_DOWN_MENU makes the entry use the menu creator set below, which lists recent
		// workspaces.
		super(IDEWorkbenchMessages.OpenWorkspaceAction_text, IAction.AS_DROP_DOWN_MENU);
		// The window is needed later to open the prompt dialog and to restart the workbench.
		if (window == null) {
			throw new IllegalArgumentException();
		}
		this.window = window;
		setToolTipText(IDEWorkbenchMessages.OpenWorkspaceAction_toolTip);
		setActionDefinitionId("org.eclipse.ui.file.openWorkspace"); //$NON-NLS-1$
		
		// set up action menu
		setMenuCreator(new IMenuCreator() {
			private MenuManager dropDownMenuMgr;
			private void createDropDownMenuMgr() {
				// lazy init 
				if (dropDownMenuMgr == null) {
					dropDownMenuMgr = new MenuManager();					
					ChooseWorkspaceData data = new ChooseWorkspaceData(Platform.getInstanceLocation().getURL());

					String current = data.getInitialDefault();
					String[] workspaces = data.getRecentWorkspaces();
					for (int i = 0; i < workspaces.length; i++) {
						// Empty slots and the workspace already open are left out.
						if (workspaces[i] == null || workspaces[i].equals(current)) {
							continue;
						}
						dropDownMenuMgr.add(new WorkspaceMRUAction(workspaces[i], data));
					}
					// The separator appears only when at least one recent workspace was added. The
					// dialog entry is always last.
					if (!dropDownMenuMgr.isEmpty()) {
						dropDownMenuMgr.add(new Separator());
					}
					dropDownMenuMgr.add(new OpenDialogAction());
				}
			}
			public Menu getMenu(Control parent) {
				createDropDownMenuMgr();
				return dropDownMenuMgr.createContextMenu(parent);
			}
			public Menu getMenu(Menu parent) {
				createDropDownMenuMgr();
				Menu menu = new Menu(parent);
				IContributionItem[] items = dropDownMenuMgr.getItems();
				for (int i = 0; i < items.length; i++) {
					IContributionItem item = items[i];
					// Action items get a new ActionContributionItem for each menu, since an item
					// tracks the widget it filled. Other items, such as the separator, are reused
					// as they are.
					IContributionItem copy = item;
					if (item instanceof ActionContributionItem) {
						IAction a = ((ActionContributionItem) item).getAction();
						copy = new ActionContributionItem(a);
					}
					// Index -1 appends each item at the end of the new menu.
					copy.fill(menu, -1);
				}
				return menu;
			}
			// Clearing the manager lets the next getMenu call rebuild the list.
			public void dispose() {
				if (dropDownMenuMgr != null) {
					dropDownMenuMgr.dispose();
					dropDownMenuMgr = null;
				}
			}
		});
	}

	/**
	 * Restart of the workbench in the selected workspace.
	 * 
	 * @param path is the selected workspace
	 * @param backupPath is the location of the workspace's backup
	 */
	private void restart(String path, String backupPath) {
		// A null command line, returned when eclipse.vm is unset, cancels the restart. A backup
		// already made stays where it is.
		String commandLine = buildCommandLine(path, backupPath);
		if (commandLine == null) {
			return;
		}

		// exit code 24 asks the launcher to relaunch with the given command line
		System.setProperty(PROP_EXIT_CODE, Integer.toString(24));
		// The exit data carries one argument per line, in the layout built by buildCommandLine.
		System.setProperty(PROP_EXIT_DATA, commandLine);
		window.getWorkbench().restart();
	}

	/**
	 * Prompts the user to select a workspace.
	 * 
	 * @return the path to the workspace location or <code>null</code> if the user 
	 * cancelled the prompt.
	 */
	private String promptForWorkspace() {
		ChooseWorkspaceData data = new ChooseWorkspaceData(Platform.getInstanceLocation().getURL());
		
		WorkspaceVersionSelectionDialog dialog = 
			new WorkspaceVersionSelectionDialog(window.getShell(), data, true, false);
		dialog.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent event) {
				if(event.getSource() instanceof Button){
					Button button = (Button)event.getSource();
					selectedWorkspaceVersion = button.getText();
				}
			}
		});
		dialog.prompt(true);
		String selection = data.getSelection();
		if (selection == null) {
			return null;
		}
		data.writePersistedData();
		return selection;
	}

	/**
	 * Builds the command line to open the selected workspace.
	 * 
	 * @param workspace is the path to the workspace being opened
	 * @param backupPath is the path to the workspace's backup
	 */
	private String buildCommandLine(String workspace, String backupPath) {
		// the VM is read from the System property
		String property = System.getProperty(PROP_VM);
		if (property == null) {
			if (!Platform.inDevelopmentMode()) {
				WorkbenchPlugin.log(NLS.bind(WorkbenchMessages.Workbench_missingPropertyMessage, PROP_VM));
			}
			return null;
		}
		// The layout is: VM, vmargs, workspace arguments, -clean, then -vmargs and the vmargs
		// again, one entry per line. For example, VM java with vmargs "-Xmx512m\n" gives
		// "java\n-Xmx512m\n-data\n...-clean\n-vmargs\n-Xmx512m\n".
		StringBuffer result = new StringBuffer(512);
		result.append(property);
		result.append(NEW_LINE);

		// append the vmargs and command array
		String vmargs = buildVmargs(System.getProperty(PROP_VMARGS), backupPath);
		if (vmargs != null) {
			result.append(vmargs);
		}

		result.append(buildWorkspaceArgs(workspace));
		// -clean follows the workspace arguments directly, so they must end with a newline.
		result.append(CLEAN);
		result.append(NEW_LINE);
		
		if (vmargs != null) {
			result.append(CMD_VMARGS);
			result.append(NEW_LINE);
			result.append(vmargs);
		}
		return result.toString();
	}

	
	/**
	 * This creates a vm boot parameter with the location of
	 * the backup workspace for the workspace being opened. 
	 */
	private String buildVmargs(String vmargs, String backupPath) {
		// Without eclipse.vmargs the backup path is not passed on at all. A present value is
		// expected to end in a newline, since the argument is appended right after it.
		if(vmargs == null || backupPath == null){
			return vmargs;
		}
		
		StringBuffer vmargsBuffer = new StringBuffer(vmargs);
		vmargsBuffer.append("-Dbackup.workspace")
			                 					 .append(EQUALS)
			                 					 .append(backupPath)
			                 				     .append(NEW_LINE);
		
		return vmargsBuffer.toString();
	}

	/**
	 * Adjust the set of arguments used to boot Eclipse so that they
	 * point to the new workspace and not the old one. If the -data
	 * argument is missing then -data and -configuration are put at the
	 * beginning of the boot parameters.
	 */
	private String buildWorkspaceArgs(String workspace) {
		String property = System.getProperty(PROP_COMMANDS);
		StringBuffer workspaceArgs = new StringBuffer();
		if (property == null) {
			workspaceArgs.append(CMD_DATA)
			     .append(NEW_LINE)
			     .append(workspace)
			     .append(NEW_LINE)
			     .append(CMD_CONFIGURATION)
			     .append(NEW_LINE)
			     .append(getConfigurationPath(workspace))
			     .append(NEW_LINE);
		} else {
			// scan command line looking for -data location
			// and recreate line if found (it may be specified twice)
			int cmdDataPosition = property.lastIndexOf(CMD_DATA);
			if (cmdDataPosition != -1) {
				// The +1 skips the newline after -data. For "-os\nwin32\n-data\n/a/old\n", -data
				// sits at 10, giving 16 where /a/old starts; the text up to the newline at 22 is
				// replaced.
				cmdDataPosition = cmdDataPosition + CMD_DATA.length() + 1;

				workspaceArgs.append(property.substring(0, cmdDataPosition));
				workspaceArgs.append(workspace);
				// The old value must be followed by a newline; otherwise indexOf gives -1 and
				// substring throws.
				workspaceArgs.append(property.substring(property.indexOf('\n', cmdDataPosition)));

				// The -configuration value is searched in the rebuilt text and pointed next to the
				// new workspace. When it is absent, this branch adds none.
				int cmdConfigurationPosition = workspaceArgs.lastIndexOf(CMD_CONFIGURATION);
				if(cmdConfigurationPosition != -1){
					cmdConfigurationPosition = 
						cmdConfigurationPosition + CMD_CONFIGURATION.length() + 1;

					workspaceArgs.replace(cmdConfigurationPosition, 
							              workspaceArgs.indexOf(NEW_LINE, cmdConfigurationPosition),  
							              getConfigurationPath(workspace));
				}
			} else {
				// With no -data in the original commands, both arguments are put in front of them.
				workspaceArgs.append(CMD_DATA)
					         .append(NEW_LINE)
					         .append(workspace)
					         .append(NEW_LINE)
					         .append(CMD_CONFIGURATION)
					         .append(NEW_LINE)
					         .append(getConfigurationPath(workspace))
					         .append(NEW_LINE)
					         .append(property);
			}
		}
		return workspaceArgs.toString();
	}
	
	/**
	 * Return the path to the configuration folder
	 * next to a workspace.
	 * 
	 * @param workspace the path to a workspace
	 * @return the configuration folder in the workspace's parent folder,
	 * or an empty string if the workspace has no parent
	 */
	private String getConfigurationPath(String workspace){
		StringBuffer configurationBuffer = new StringBuffer();
		// For example, /home/u/ws gives /home/u/configuration. A path without a parent, such as
		// ws, gives an empty value.
		String parent = new File(workspace).getParent();
		if(parent != null){
			configurationBuffer.append(parent)
			                   .append(File.separator)
			                   .append(CONFIGURATION_FOLDER);
		}
		return configurationBuffer.toString();
	}

	/**
	 * Runs the action.
	 * @see org.eclipse.jface.action.IAction#run()
	 */
	public void run() {
		String path = promptForWorkspace();
		if (path == null) {
			return;
		}

		String backupPath = null;
		// This is decided before restart, which ends the workbench. A workspace that is not backed
		// up has its engine repository removed instead.
		if(shouldBackupSelectedWorkspace(path)){
			backupPath = backupSelectedWorkspace(path);
		}else{
			cleanDTEngineRepository(path);
		}
		restart(path, backupPath);
	}

	/**
	 * Removes the engine repository stored in the workspace metadata.
	 * @param path of the selected workspace
	 */
	private void cleanDTEngineRepository(String path) {
		File dtEngineRepo = new File(path + "/.metadata/.plugins/com.lanronia.dt.engine");
		if(dtEngineRepo.exists()){
			deleteDirectory(dtEngineRepo);
		}
	}

	/**
	 * Recursively delete a directory.
	 * @param path the directory to remove
	 * @return true if the everything has been removed
	 */
	private boolean deleteDirectory(File path) {
		
		if( path.exists() ) {
			File[] files = path.listFiles();
			for(int i = 0; i < files.length; i++) {
				if(files[i].isDirectory()) {
					deleteDirectory(files[i]);
				}
				else {
					files[i].delete();
				}
			}
		}
		// The result only reflects removing path itself, which fails if any child could not be
		// deleted. Results of the nested calls are ignored.
		return( path.delete() );
	}

	/**
	 * @param path of the selected workspace
	 * @return true if the selected workspace should be backed up.
	 */
	private boolean shouldBackupSelectedWorkspace(String path) {
		// A click on the CM_5_0_X button forces a backup whatever the stored versions say.
		if(ApplicationVersion.CM_5_0_X.getName().equals(selectedWorkspaceVersion)){
			return true;
		}
		
		String currentVersion = 
			CommonUtils.readWorkspaceVersion(
					Platform.getInstanceLocation().getURL(),
			        "version");

		// If the URL cannot be formed, version stays null and compareVersion treats the workspace
		// as older.
		String version = null;
		try {
			 version = CommonUtils.readWorkspaceVersion(
					                 new File(path).toURL(),
			                         "version");			
		} catch (MalformedURLException exception) {
			LOG.error(exception.getLocalizedMessage(), exception);
		}
		
		return compareVersion(currentVersion, version);		
	}

	/**
	 * @param currentVersion 
	 * @param version
	 * @return true if currentVersion > version
	 */
	private boolean compareVersion(String currentVersion, String version) {	
		// An unknown running version never triggers a backup. An unknown workspace version always
		// does, once the running version is known.
		if(currentVersion == null){
			return false;
		}
		if(version == null){
			return true;
		}
		
		// Segments compare as integers, so 5.10 is above 5.9, and a non-numeric segment throws
		// NumberFormatException. For example, 5.1 vs 5.0.3 is true, 5.0 vs 5.0.1 is false, and
		// 5.0.1 vs 5.0 is true.
		StringTokenizer currentVersionTokenizer = new StringTokenizer(currentVersion, DOT);
		StringTokenizer versionTokenizer = new StringTokenizer(version, DOT);
		while(currentVersionTokenizer.hasMoreTokens()){
			if(! versionTokenizer.hasMoreTokens()){
				return true;
			}
			int currentVersionToken = Integer.valueOf(currentVersionTokenizer.nextToken());
			int versionToken = Integer.valueOf(versionTokenizer.nextToken());
			if(currentVersionToken == versionToken){
				continue;
			}else if(currentVersionToken > versionToken){
				return true;
			}else{
				return false;
			}
		}
		return false;
	}

	/**
	 * Backs up the selected workspace. 
	 * 
	 * @param path the workspace that will be backed up
	 * @return the path to the backup workspace or <code>null</code> if some error occurred
	 */
	private String backupSelectedWorkspace(String path) {
		File selectedWorkspace = new File(path);
		SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
		Date dateTime = new Date();
		String currentDateTimeString = format.format(dateTime);
		File backupWorkspace = new File(path + BACKUP_SUFFIX + currentDateTimeString);
		// The workspace is moved, not copied. When renameTo returns false, null is returned and
		// the workspace stays where it was. Two backups within the same second target the same
		// name.
		boolean success = selectedWorkspace.renameTo(backupWorkspace);
		String backupPath = null;
		if(success){ 
			backupPath = backupWorkspace.getPath(); 
		}
		return backupPath;
	}

	/**
	 * @see org.eclipse.ui.actions.ActionFactory.IWorkbenchAction#dispose()
	 */
	@Override
	public void dispose() {
		// After dispose the action must not run again, because prompting and restarting
		// dereference window.
		window = null;
	}
}
