package com.lanronia.change.common.editor.workflow.dialog;

import com.lanronia.change.common.editor.workflow.WorkflowFormEditor;
import com.lanronia.change.common.editor.workflow.command.IWorkflowCommand;
import com.lanronia.change.common.editor.workflow.util.WorkflowResourceDepot;
import com.lanronia.change.util.CommonUtils;

import java.util.Iterator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;
import org.eclipse.ui.forms.widgets.ImageHyperlink;

/**
 * <p>
 * The {@link ProgressFinishDialog} appears when an Editor has progressed to its
 * final state.
 */
public class ProgressFinishDialog implements FocusListener, IHyperlinkListener {

    /** A resource depot to resources */
    private static final WorkflowResourceDepot DEPOT = new WorkflowResourceDepot();

    /** The display width of the dialog */
    private static final int WIDTH = 300;

    /** The default display height of the dialog */
    private static final int DEFAULT_HEIGHT = 230;

    /** The Windows{@link #DEFAULT_HEIGHT} + 40 to accomodate schedule link */
    private static final int WITH_SCHEDULER_HEIGHT = DEFAULT_HEIGHT + 40;

    /** The shell which displays this dialog */
    private Shell shell;

    /** The content of the shell */
    private Composite body;

    /** The editor which is tied with this dialog */
    private WorkflowFormEditor editor;

    /** The run command */
    private IWorkflowCommand runCommand;

    /** The script command */
    private IWorkflowCommand scriptCommand;

    /** The schedule command */
    private IWorkflowCommand scheduleCommand;

    /** The hyperlink which displays the run command */
    private ImageHyperlink runHyperlink;

    /** The hyperlink which displays the script command */
    private ImageHyperlink scriptHyperlink;

    /** The hyperlink which displays the schedule command */
    private ImageHyperlink scheduleHyperlink;

    /** The sub text label for the script command */
    private Label scriptSubText;

    /** The sub text label for the schedule command */
    private Label scheduleSubText;

    /**
     * <p>
     * Creates a new instance of a {@link ProgressFinishDialog}. The dialog is
     * not displayed until the {@link #open(Point)} method is called.
     * 
     * @param editor
     *            the editor which houses this dialog
     */
    public ProgressFinishDialog(WorkflowFormEditor editor) {
        this.editor = editor;
        // Commands are looked up only here; open() shows the dialog only if this lookup found
        // every required command.
        initCommands();
    }

    /**
     * <p>
     * Read all the {@link IWorkflowCommand}s available for the associated
     * {@link #editor}. <b>WARNING: </b> This method assumes that only one
     * command of each {@link IWorkflowCommand.CommandType} will be available on
     * the editor; otherwise only the last command of particular type is
     * remembered.
     * <p>
     * This is necessary because right sometimes on startup, the commands are
     * not yet initialized so that all the buttons on the shell are visible.
     * Additionally, not all commands will be available in all situations; this
     * solution takes care to handle that situation.
     */
    private void initCommands() {
        // A null editor leaves all three commands null, so the dialog never opens.
        if (editor != null) {
            Iterator<IWorkflowCommand> iterator = editor.getWorkflowCommands().iterator();
           
            while (iterator.hasNext()) {
                IWorkflowCommand c = iterator.next();
                // A later command of the same type replaces an earlier one until the set is
                // complete.
                if (c.getCommandType() == IWorkflowCommand.CommandType.RUN) {
                    runCommand = c;
                } else if (c.getCommandType() == IWorkflowCommand.CommandType.SCRIPT) {
                    scriptCommand = c;
                } else if (c.getCommandType() == IWorkflowCommand.CommandType.SCHEDULE) {
                    scheduleCommand = c;
                }
                
                //Terminate the commands are initialized
                if (areCommandsInitialized()) {
                    // Once all required commands are found the rest of the list is skipped, so
                    // later duplicates are ignored.
                    break;
                }
            }
        }
    }

    /**
     * <p>
     * Determines whether all the commands have been initialized yet. Yes, this
     * could really easily be done within {@link #initCommands()} but for code
     * clarity sake, this has been broken out into a separate method
     * 
     * @return <code>true</code> if all the commands have been initialized;
     *         <code>false</code> otherwise
     */
    private boolean areCommandsInitialized() {
        // Run and script are always required; the schedule command is required everywhere except
        // on Linux.
        if (runCommand != null
                && scriptCommand != null
                && (scheduleCommand != null || CommonUtils.isLinuxOS())) {
            return true;
        }

        return false;
    }
    
    /**
     * <p>
     * Returns the width of the shell
     * 
     * @return the width of the content
     */
    public int getWidth() {
        return WIDTH;
    }

    /**
     * <p>
     * Displays the dialog with the top left corner of the dialog located at the
     * specified point. If the dialog has not yet been created, this method
     * takes care to do that.
     * <p>
     * <b>NOTE: </b> In the case that the commands have not been initialized
     * properly, the dialog <b>will not be displayed</b>
     * 
     * 
     * @param point
     *            the location the top left corner of the dialog should be
     */
    public void open(Point point) {
        if (!areCommandsInitialized()) {
            return;
        }
        // The shell is built once and reused across openings, since focusLost only hides it; it is
        // rebuilt only after disposal.
        if (shell == null || shell.isDisposed()) {
            // Create the shell
            shell = new Shell(Display.getDefault().getActiveShell(), SWT.ON_TOP
                    | SWT.BORDER);
            // Zero margins let the body fill the fixed-size shell: 300 wide, and 270 high on
            // Windows (230 plus 40 for the schedule section) or 230 elsewhere.
            GridLayout layout = new GridLayout();
            layout.marginHeight = 0;
            layout.marginWidth = 0;
            shell.setLayout(layout);

            // Set the appropriate size and background
            shell.setSize(WIDTH,
                    CommonUtils.isWindowsOS() ? WITH_SCHEDULER_HEIGHT : DEFAULT_HEIGHT);
            // Forces the white background onto every child, labels and hyperlinks included.
            shell.setBackgroundMode(SWT.INHERIT_FORCE);
            shell.setBackground(Display.getDefault().getSystemColor(
                    SWT.COLOR_WHITE));

            // Go create all the content
            buildContent();
        }

        // Only open the shell if we are able to initialize all the commands
        if (areCommandsInitialized()) {
            // Refresh the links for dynamic content
            updateRunLink();
            // The links are refreshed on every opening because the commands' enabled state may
            // change while the shell is hidden.
            updateScriptLink();
            // Does nothing where the schedule section was not built, since scheduleHyperlink stays
            // null.
            updateScheduleLink();
            
            // The point places the top-left corner, in display coordinates.
            shell.setLocation(point);
            // The body is given focus right after opening so that clicking anywhere else fires
            // focusLost and hides the dialog.
            shell.open();

            // We can ask the body to take the focus since we have an even to
            // take action of the focus lost...
            body.forceFocus();
        }
    }

    /**
     * <p>
     * Creates all the content of the dialog using the associated
     * {@link #DEPOT}. The dialog is just drawn in a normal square -- no
     * rounded corners or anything like that
     */
    private void buildContent() {
        // Create overal container
        body = new Composite(shell, SWT.NONE);
        body.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true,
                true));
        body.setLayout(new GridLayout());
        // Only the body listens for focus; losing it is what hides the dialog, as the shell has no
        // title bar or close button.
        body.addFocusListener(this);

        // Create the title
        Label title = new Label(body, SWT.NONE);
        title.setText(Messages.ProgressFinishDialog_DialogTitle);
        title.setFont(DEPOT.getDialogTitleFont());
        title.setForeground(DEPOT.getSelectedFontColor());

        // Create the run and script sections
        createRunComposite(body);
        createScriptComposite(body);

        // We only build the scheduler if we are on Windows...
        if (CommonUtils.isWindowsOS()) {
            // Elsewhere scheduleHyperlink and scheduleSubText stay null, which the update and
            // activation code relies on.
            createScheduleComposite(body);
        }
    }

    /**
     * <p>
     * Creates a {@link Composite} which is housed in the provided parent.
     * <p>
     * This {@link Composite} sets up the {@link #runHyperlink} and the
     * run sub text label.
     * 
     * @param parent
     *            the parent to house the {@link Composite}
     */
    private void createRunComposite(Composite parent) {
        Composite runComp = new Composite(parent, SWT.NONE);
        runComp.setLayoutData(new GridData(GridData.FILL,
                SWT.TOP, true, false));
        runComp.setLayout(new GridLayout());

        runHyperlink = new ImageHyperlink(runComp, SWT.LEFT);
        runHyperlink.setText(Messages.ProgressFinishDialog_RunTitle);
        runHyperlink.setFont(DEPOT.getDialogTitleFont());
        runHyperlink.addHyperlinkListener(this);

        GridData data = new GridData(GridData.FILL,
                SWT.TOP, true, false);
        // A wrapping label needs a width to wrap at; the hint is 300 - 70 = 230 pixels.
        data.widthHint = WIDTH - 70;
        Label subText = new Label(runComp, SWT.WRAP);
        subText.setLayoutData(data);
        subText.setText(Messages.ProgressFinishDialog_RunSubText);

        // Set the icon of the run hyperlink based on whether the command is
        // enabled
        updateRunLink();
    }

    /**
     * <p>
     * Creates a {@link Composite} which is housed in the provided parent.
     * <p>
     * This {@link Composite} sets up the {@link #scriptHyperlink} and the
     * {@link #scriptSubText}
     * 
     * @param parent
     *            the parent to house the {@link Composite}
     */
    private void createScriptComposite(Composite parent) {
        Composite scriptComp = new Composite(parent, SWT.NONE);
        scriptComp.setLayoutData(new GridData(GridData.FILL,
                SWT.TOP, true, false));
        scriptComp.setLayout(new GridLayout());

        scriptHyperlink = new ImageHyperlink(scriptComp, SWT.LEFT);
        scriptHyperlink.setText(Messages.ProgressFinishDialog_ScriptTitle);
        scriptHyperlink.setFont(DEPOT.getDialogTitleFont());
        scriptHyperlink.addHyperlinkListener(this);

        GridData data = new GridData(GridData.FILL,
                SWT.TOP, true, false);
        data.widthHint = WIDTH - 70;
        // Its text depends on whether the command is enabled, so updateScriptLink sets it rather
        // than this method.
        scriptSubText = new Label(scriptComp, SWT.WRAP);
        scriptSubText.setLayoutData(data);

        // Set the appropriate text and image of the script hyperlink based on
        // whether the command is enabled
        updateScriptLink();
    }

    /**
     * <p>
     * Creates a {@link Composite} which is housed in the provided parent.
     * <p>
     * This {@link Composite} sets up the {@link #scheduleHyperlink} and the
     * {@link #scheduleSubText}.
     * 
     * @param parent
     *            the parent to house the {@link Composite}
     */
    private void createScheduleComposite(Composite parent) {
        Composite scheduleComp = new Composite(parent, SWT.NONE);
        scheduleComp.setLayoutData(new GridData(GridData.FILL,
                SWT.TOP, true, false));
        scheduleComp.setLayout(new GridLayout());

        scheduleHyperlink = new ImageHyperlink(scheduleComp, SWT.LEFT);
        scheduleHyperlink.setText(Messages.ProgressFinishDialog_ScheduleTitle);
        scheduleHyperlink.setFont(DEPOT.getDialogTitleFont());
        scheduleHyperlink.addHyperlinkListener(this);

        GridData data = new GridData(GridData.FILL,
                SWT.TOP, true, false);
        data.widthHint = WIDTH - 70;
        scheduleSubText = new Label(scheduleComp, SWT.WRAP);
        scheduleSubText.setLayoutData(data);

        // Set the appropriate text and image of the schedule hyperlink based on
        // whether the command is enabled
        updateScheduleLink();
    }

    /**
     * <p>
     * Updates the state of the run hyperlink (both {@link Image} and
     * underline) to reflect the current state of the {@link #runCommand}. If
     * the {@link #runCommand} is enabled, then the hyper link is underlined and
     * is displayed in a normal image; if the {@link #runCommand} is
     * disabled, the this hyperlink is not underlined (and in fact is disabled)
     * and the image displayed is the disabled image.
     * 
     * @see IWorkflowCommand#getNormalImage()
     * @see IWorkflowCommand#getDisabledImage()
     */
    private void updateRunLink() {
        // The link is null before buildContent and disposed with the shell; either way there is
        // nothing to update. Once it exists, runCommand is expected to be set.
        if (runHyperlink != null && !runHyperlink.isDisposed()) {
            boolean enabled = runCommand.isEnabled();
            // Underline, enabled state and image all follow the command, so a disabled link looks
            // and behaves inert.
            runHyperlink.setUnderlined(enabled);
            runHyperlink.setEnabled(enabled);
            runHyperlink.setImage(enabled ? runCommand.getNormalImage()
                    : runCommand.getDisabledImage());
        }
    }

    /**
     * <p>
     * Updates the state of the script hyperlink (both {@link Image} and
     * underline) to reflect the current state of the {@link #scriptCommand}. If
     * the {@link #scriptCommand} is enabled, then the hyper link is underlined
     * and is displayed in a normal image; if the {@link #scriptCommand} is
     * disabled, the this hyperlink is not underlined (and in fact is disabled)
     * and the image displayed in a disabled image.
     * 
     * @see IWorkflowCommand#getNormalImage()
     * @see IWorkflowCommand#getDisabledImage()
     */
    private void updateScriptLink() {
        if (scriptHyperlink != null && !scriptHyperlink.isDisposed()) {
            boolean enabled = scriptCommand.isEnabled();
            scriptHyperlink.setUnderlined(enabled);
            scriptHyperlink.setEnabled(enabled);
            scriptHyperlink.setImage(enabled ? scriptCommand.getNormalImage()
                    : scriptCommand.getDisabledImage());
            // This sub text changes with the enabled state, unlike the run sub text, which is
            // fixed.
            scriptSubText
                    .setText(enabled ? Messages.ProgressFinishDialog_ScriptSubTextEnabled
                            : Messages.ProgressFinishDialog_ScriptSubTextDisabled);
        }
    }

    /**
     * <p>
     * Updates the state of the schedule hyperlink (both {@link Image} and
     * underline) to reflect the current state of the {@link #scheduleCommand}.
     * If the {@link #scheduleCommand} is enabled, then the hyper link is
     * underlined and is displayed in a normal image; if the
     * {@link #scheduleCommand} is disabled, the this hyperlink is not
     * underlined (and in fact is disabled) and the image displayed is the
     * disabled image.
     * 
     * @see IWorkflowCommand#getNormalImage()
     * @see IWorkflowCommand#getDisabledImage()
     */
    private void updateScheduleLink() {
        // Null on platforms other than Windows, where the section is never built.
        if (scheduleHyperlink != null
                && !scheduleHyperlink.isDisposed()) {
            // Expects scheduleCommand to be set whenever the schedule link exists.
            boolean enabled = scheduleCommand.isEnabled();
            scheduleHyperlink.setUnderlined(enabled);
            scheduleHyperlink.setEnabled(enabled);
            scheduleHyperlink
                    .setImage(enabled ? scheduleCommand.getNormalImage()
                            : scheduleCommand.getDisabledImage());
            scheduleSubText
                    .setText(enabled ? Messages.ProgressFinishDialog_ScheduleSubTextEnabled
                            : Messages.ProgressFinishDialog_ScheduleSubTextDisabled);
        }
    }

    /***************************************************************************
     * FocusListener Methods
     */

    /**
     * <p>
     * Noop - unused
     * 
     * @see org.eclipse.swt.events.FocusListener#focusGained(org.eclipse.swt.events.FocusEvent)
     */
    public void focusGained(FocusEvent e) {
        // Do nothing on focus gained
    }

    /**
     * <p>
     * Makes this dialog automatically hide out of view when the focus leaves
     * the dialog.
     * 
     * @see org.eclipse.swt.events.FocusListener#focusLost(org.eclipse.swt.events.FocusEvent)
     */
    public void focusLost(FocusEvent e) {
        // Guards against focus events arriving once the widgets are disposed.
        if (shell != null && !shell.isDisposed() && body != null && !body.isDisposed()) {
            // Hidden, not disposed, so the next open() reuses the same shell and widgets.
            shell.setVisible(false);
        }
    }

    /***************************************************************************
     * IHyperlinkListener Methods
     */

    /**
     * @see org.eclipse.ui.forms.events.IHyperlinkListener#linkEntered(org.eclipse.ui.forms.events.HyperlinkEvent)
     */
    public void linkEntered(HyperlinkEvent e) {
        // Do nothing on link entered
    }

    /**
     * @see org.eclipse.ui.forms.events.IHyperlinkListener#linkExited(org.eclipse.ui.forms.events.HyperlinkEvent)
     */
    public void linkExited(HyperlinkEvent e) {
        // Do nothing on link exited
    }

    /**
     * <p>
     * Determines which hyperlink was activated and runs the command tied to
     * that hyperlink, if there is one.
     * 
     * @see org.eclipse.ui.forms.events.IHyperlinkListener#linkActivated(org.eclipse.ui.forms.events.HyperlinkEvent)
     */
    public void linkActivated(HyperlinkEvent e) {
        Object source = e.getSource();
        // The source is matched by identity against each link; a link whose command was not found
        // does nothing.
        if (source == runHyperlink) {
            if (runCommand != null) {
                runCommand.run();
            }
        } else if (source == scriptHyperlink) {
            if (scriptCommand != null) {
                scriptCommand.run();
            }
        } else if (source == scheduleHyperlink) {
            if (scheduleCommand != null) {
                scheduleCommand.run();
            }
        }
    }
}
