/*
 * Builds the workbench window's menu bar and cool bar in two passes driven by the ActionBarAdvisor
 * base class. First makeActions creates and registers every action once and keeps the window; then
 * fillMenuBar and fillCoolBar place those same action fields into menus and tool bars. Most
 * actions come from the workbench's ActionFactory, one from ChangeActionFactory, and two are
 * retarget actions that follow the active part. Named group markers and separators leave slots
 * that other plug-ins fill by menu and group id, so these ids and their order are part of the
 * contract with those plug-ins.
 */
package com.lanronia.change.rcp.intro;

import com.lanronia.change.common.ui.ChangeUIConstants;
import com.lanronia.change.rcp.actions.FileGroupMarker;
import com.lanronia.change.rcp.actions.PreferencesContributionItem;
import com.lanronia.change.rcp.actions.RecentHistoryContributionItem;

import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.ICoolBarManager;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.ToolBarContributionItem;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.actions.ActionFactory.IWorkbenchAction;
import org.eclipse.ui.actions.ContributionItemFactory;
import org.eclipse.ui.actions.RetargetAction;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;

/**
 * Builds the main window's menus and tool bars: the workbench's own actions and the groups
 * (IChangeWorkbenchConstants) where the plug-ins contribute their commands.
 */
public class ApplicationActionBarAdvisor extends ActionBarAdvisor
{
    /** Id of the Show View sub menu of the Window menu. */
    private static final String M_SHOW_VIEW = "showView"; //$NON-NLS-1$

    /**
     * Set at the start of makeActions, before createRetargetAction reads it, and read again when
     * the Window menu is built; it is null until makeActions has run.
     */
    private IWorkbenchWindow window;

    // File
    private IWorkbenchAction closeAction;
    private IWorkbenchAction closeAllAction;
    private IWorkbenchAction saveAction;
    private IWorkbenchAction saveAsAction;
    private IWorkbenchAction saveAllAction;
    private IWorkbenchAction importAction;
    private IWorkbenchAction exportAction;
    private IWorkbenchAction propertiesAction;
    private IWorkbenchAction quitAction;

    // Edit
    private IWorkbenchAction undoAction;
    private IWorkbenchAction redoAction;
    private IWorkbenchAction cutAction;
    private IWorkbenchAction copyAction;
    private IWorkbenchAction pasteAction;
    private IWorkbenchAction deleteAction;
    private IWorkbenchAction selectAllAction;
    private IWorkbenchAction findAction;

    // Compare
    private IWorkbenchAction runCompareAction;

    // Tools: answered by the job explorer and the job editors (ChangeUIConstants ids)
    private RetargetAction generateCommandlineAction;
    private RetargetAction scheduleJobAction;

    // Window and Help
    private IWorkbenchAction preferencesAction;
    private IWorkbenchAction resetPerspectiveAction;
    private IWorkbenchAction aboutAction;

    public ApplicationActionBarAdvisor(IActionBarConfigurer configurer)
    {
        super(configurer);
    }

    @Override
    protected void makeActions(IWorkbenchWindow window)
    {
        // Must come before the createRetargetAction calls below, which reach the part service
        // through this field.
        this.window = window;

        closeAction = register(ActionFactory.CLOSE.create(window));
        closeAllAction = register(ActionFactory.CLOSE_ALL.create(window));
        saveAction = register(ActionFactory.SAVE.create(window));
        saveAsAction = register(ActionFactory.SAVE_AS.create(window));
        // The workbench's Save As action is relabelled from this bundle's messages; the other
        // workbench actions keep their own texts.
        saveAsAction.setText(Messages.ApplicationActionBarAdvisor_SaveAsTitle);
        saveAsAction.setToolTipText(Messages.ApplicationActionBarAdvisor_SaveAsWindowTitle);
        saveAllAction = register(ActionFactory.SAVE_ALL.create(window));
        importAction = register(ActionFactory.IMPORT.create(window));
        exportAction = register(ActionFactory.EXPORT.create(window));
        propertiesAction = register(ActionFactory.PROPERTIES.create(window));
        quitAction = register(ActionFactory.QUIT.create(window));

        undoAction = register(ActionFactory.UNDO.create(window));
        redoAction = register(ActionFactory.REDO.create(window));
        cutAction = register(ActionFactory.CUT.create(window));
        copyAction = register(ActionFactory.COPY.create(window));
        pasteAction = register(ActionFactory.PASTE.create(window));
        deleteAction = register(ActionFactory.DELETE.create(window));
        selectAllAction = register(ActionFactory.SELECT_ALL.create(window));
        findAction = register(ActionFactory.FIND.create(window));

        // Comes from ChangeActionFactory instead of ActionFactory, but goes through the same
        // register call as the others.
        runCompareAction = register(ChangeActionFactory.RUN_COMPARE.create(window));

        // Each call registers the action and hooks it to the part service, so these Tools items
        // work only while the active part supplies a handler for the id.
        generateCommandlineAction = createRetargetAction(ChangeUIConstants.GENERATE_COMMANDLINE,
                Messages.ApplicationActionBarAdvisor_GENERATE_COMMANDLINE_ACTION_LABEL);
        scheduleJobAction = createRetargetAction(ChangeUIConstants.SCHEDULE_JOB,
                Messages.ApplicationActionBarAdvisor_SCHEDULE_JOB_ACTION_LABEL);

        preferencesAction = register(ActionFactory.PREFERENCES.create(window));
        resetPerspectiveAction = register(ActionFactory.RESET_PERSPECTIVE.create(window));
        aboutAction = register(ActionFactory.ABOUT.create(window));
    }

    /**
     * The action follows the active part, which supplies its handler under the same id.
     */
    private RetargetAction createRetargetAction(String id, String label)
    {
        // The id given here is the one the active part must use when it sets its global action
        // handler.
        RetargetAction action = new RetargetAction(id, label);
        // Part activation events are what let the action switch to the new part's handler; without
        // this listener it never gets a handler.
        window.getPartService().addPartListener(action);
        // Registering lets the base class bind its key bindings and dispose it with the window,
        // like the factory actions.
        register(action);
        return action;
    }

    /**
     * Wraps the base register so creation and registration fit in one assignment; the type
     * parameter hands back the exact action type, so each field keeps IWorkbenchAction or
     * RetargetAction without a cast.
     */
    private <T extends IWorkbenchAction> T register(T action)
    {
        super.register(action);
        return action;
    }

    @Override
    protected void fillMenuBar(IMenuManager menuBar)
    {
        // The menus appear on the bar in the order of these calls.
        menuBar.add(createFileMenu());
        menuBar.add(createEditMenu());
        menuBar.add(createNavigateMenu());
        menuBar.add(createCompareMenu());
        menuBar.add(createToolsMenu());
        // The standard additions marker sits between Tools and Window, so top-level menus added by
        // plug-ins appear there, before Window and Help.
        menuBar.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));
        menuBar.add(createWindowMenu());
        menuBar.add(createHelpMenu());
    }

    private MenuManager createFileMenu()
    {
        // M_FILE is the id contributions address; the FileGroupMarker comes first, so file
        // operations added by plug-ins appear above Close.
        MenuManager menu = new MenuManager(Messages.ApplicationActionBarAdvisor_0, IChangeWorkbenchConstants.M_FILE);
        menu.add(new FileGroupMarker(IChangeWorkbenchConstants.M_FILE_OPERATIONS));
        menu.add(new Separator());
        menu.add(closeAction);
        menu.add(closeAllAction);
        menu.add(new Separator());
        menu.add(saveAction);
        menu.add(saveAsAction);
        menu.add(saveAllAction);
        // This named separator marks the switch-workspace group, which holds nothing here and
        // fills only from contributions; Import and Export get their own group below it.
        menu.add(new Separator(IChangeWorkbenchConstants.M_SWITCH_WORKSPACE));
        menu.add(new Separator(IChangeWorkbenchConstants.M_IMPORT_EXPORT));
        menu.add(importAction);
        menu.add(exportAction);
        menu.add(new Separator(IChangeWorkbenchConstants.M_PROPERTIES));
        menu.add(propertiesAction);
        // Additions come above the last separator, so Quit stays the final entry.
        menu.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));
        menu.add(new Separator());
        menu.add(quitAction);
        return menu;
    }

    private MenuManager createEditMenu()
    {
        MenuManager menu = new MenuManager(Messages.ApplicationActionBarAdvisor_1, IChangeWorkbenchConstants.M_EDIT);
        // A GroupMarker draws no line, so the menu opens on Undo without a separator.
        menu.add(new GroupMarker(IChangeWorkbenchConstants.M_UNDO_REDO));
        menu.add(undoAction);
        menu.add(redoAction);
        menu.add(new Separator(IChangeWorkbenchConstants.M_EDIT_EXT));
        menu.add(cutAction);
        menu.add(copyAction);
        menu.add(pasteAction);
        menu.add(new Separator(IChangeWorkbenchConstants.M_DELETE_SELECT));
        menu.add(deleteAction);
        menu.add(selectAllAction);
        menu.add(new Separator());
        menu.add(findAction);
        menu.add(new Separator(IChangeWorkbenchConstants.M_REOPEN));
        menu.add(new RecentHistoryContributionItem());
        menu.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));
        return menu;
    }

    private MenuManager createNavigateMenu()
    {
        // Navigate has no actions of its own; its two groups and the additions marker fill only
        // from contributions.
        MenuManager menu = new MenuManager(Messages.ApplicationActionBarAdvisor_2, IChangeWorkbenchConstants.M_NAVIGATE);
        menu.add(new GroupMarker(IChangeWorkbenchConstants.M_COPY_DATASOURCE));
        menu.add(new GroupMarker(IChangeWorkbenchConstants.M_MOVE_DATASOURCE));
        menu.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));
        return menu;
    }

    private MenuManager createCompareMenu()
    {
        MenuManager menu = new MenuManager(Messages.ApplicationActionBarAdvisor_3, IChangeWorkbenchConstants.M_COMPARE);
        // The start and end markers bracket the menu so contributions can be placed at either end;
        // between them come the open groups, Run Compare behind a separator, the schedule and
        // calendar groups, then additions.
        menu.add(new GroupMarker(IChangeWorkbenchConstants.M_COMPARE_START));
        menu.add(new GroupMarker(IChangeWorkbenchConstants.M_OPEN_COMPARE));
        menu.add(new GroupMarker(IChangeWorkbenchConstants.M_OPEN_DATASOURCE));
        menu.add(new GroupMarker(IChangeWorkbenchConstants.M_OPEN));
        menu.add(new Separator(IChangeWorkbenchConstants.M_COMPARE_RUN));
        menu.add(runCompareAction);
        menu.add(new GroupMarker(IChangeWorkbenchConstants.M_COMPARE_SCHEDULE));
        menu.add(new GroupMarker(IChangeWorkbenchConstants.M_COMPARE_RUN_SCHEDULE));
        menu.add(new GroupMarker(IChangeWorkbenchConstants.M_COMPARE_CALENDAR));
        menu.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));
        menu.add(new GroupMarker(IChangeWorkbenchConstants.M_COMPARE_END));
        return menu;
    }

    private MenuManager createToolsMenu()
    {
        // The menu id comes from ChangeUIConstants, the same class that supplies the two retarget
        // ids.
        MenuManager menu = new MenuManager(Messages.ApplicationActionBarAdvisor_TOOLS_MENU_LABEL, ChangeUIConstants.M_TOOLS);
        menu.add(generateCommandlineAction);
        menu.add(scheduleJobAction);
        menu.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));
        return menu;
    }

    private MenuManager createWindowMenu()
    {
        MenuManager menu = new MenuManager(Messages.ApplicationActionBarAdvisor_5, IWorkbenchActionConstants.M_WINDOW);
        MenuManager perspectiveMenu = new MenuManager(Messages.ApplicationActionBarAdvisor_OpenPerspective);
        perspectiveMenu.add(ContributionItemFactory.PERSPECTIVES_SHORTLIST.create(window));
        menu.add(perspectiveMenu);
        // Show View carries the id M_SHOW_VIEW so plug-ins can add entries under it; its additions
        // slot is a Separator, so those entries appear below a line after the shortlist.
        MenuManager viewMenu = new MenuManager(Messages.ShowView, M_SHOW_VIEW);
        viewMenu.add(ContributionItemFactory.VIEWS_SHORTLIST.create(window));
        viewMenu.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
        menu.add(viewMenu);
        menu.add(resetPerspectiveAction);
        menu.add(new Separator());
        menu.add(preferencesAction);
        // PreferencesContributionItem follows the workbench's Preferences action in the same
        // group.
        menu.add(new PreferencesContributionItem());
        menu.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));
        return menu;
    }

    private MenuManager createHelpMenu()
    {
        MenuManager menu = new MenuManager(Messages.ApplicationActionBarAdvisor_10, IWorkbenchActionConstants.M_HELP);
        // Additions go above the separator, so About stays last.
        menu.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));
        menu.add(new Separator());
        menu.add(aboutAction);
        return menu;
    }

    @Override
    protected void fillCoolBar(ICoolBarManager coolBar)
    {
        // SWT.FLAT draws flat buttons and SWT.RIGHT puts a button's text to the right of its
        // image.
        IToolBarManager fileToolBar = new ToolBarManager(SWT.FLAT | SWT.RIGHT);
        // NEW_GROUP leads the bar, so new-item contributions come before Save and Save All.
        fileToolBar.add(new GroupMarker(IWorkbenchActionConstants.NEW_GROUP));
        fileToolBar.add(saveAction);
        fileToolBar.add(saveAllAction);
        fileToolBar.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));
        // The ToolBarContributionItem gives this bar the id T_FILE that contributors target.
        coolBar.add(new ToolBarContributionItem(fileToolBar, IChangeWorkbenchConstants.T_FILE));

        // This bar holds only an additions marker, so it stays empty until a plug-in contributes
        // to T_CHANGE_AUTOMATION.
        IToolBarManager automationToolBar = new ToolBarManager(SWT.FLAT | SWT.RIGHT);
        automationToolBar.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));
        coolBar.add(new ToolBarContributionItem(automationToolBar, IChangeWorkbenchConstants.T_CHANGE_AUTOMATION));
    }
}
