/*
 * Shows a modal dialog for creating or editing one email template with a name, subject and body.
 * The constructor picks create mode when no template is passed and then works on a blank
 * EmailTemplate. createDialogArea builds a header and the three fields, and every edit re-runs
 * validateFields, which enables OK and shows the duplicate-name error. Focus listeners remember
 * the last focused subject or body field, so the insert image can open a template menu for it.
 * okPressed escapes line breaks in the body, then adds a new template to EmailTemplateManager or
 * updates the existing one and calls save, and getResultName returns the saved name.
 */
package com.lanronia.change.notifications.email.dialog;

import com.lanronia.change.common.editor.page.item.TemplateMenuService;
import com.lanronia.change.common.editor.page.notify.TemplateMenu;
import com.lanronia.change.notifications.email.Messages;
import com.lanronia.change.notifications.email.NotificationsImageRegistry;
import com.lanronia.change.notifications.email.api.IEmailTemplate;
import com.lanronia.change.notifications.email.impl.EmailTemplate;
import com.lanronia.change.notifications.email.manager.EmailTemplateManager;

import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * The dialog for creating/editing Email templates.
 */
public class EMailTemplateDialog extends Dialog {

	/**
	 * Name of the saved template. It starts as the old name, which is null when creating, and
	 * okPressed sets it to the trimmed name field.
	 */
	private String resultingName;
	/**
	 * ID of the edited template, or null in create mode. validateFields skips the uniqueness check
	 * when the typed name equals it, ignoring case.
	 */
	private String oldName;
	/**
	 * Either the caller's template or, in create mode, a blank placeholder. okPressed replaces the
	 * placeholder with the newly built template.
	 */
	private IEmailTemplate template;
	private boolean createNew = false;
	private String title;
	
	private Label nameErrorLabel;
	private Text nameField;
	private Text subjectField;
	private Text bodyField;
	private Label insertLabel;
	/**
	 * Last focused field that accepts template keys (subject or body), or null after the name
	 * field gains focus. The insert image acts on this field.
	 */
	private Text textFocus;
	
	public EMailTemplateDialog(Shell parentShell, String title, final IEmailTemplate template) {
        super(parentShell);
        this.title = title;
        // A null template means create mode, and oldName stays null.
        this.createNew = template == null;
        this.oldName = this.createNew ? null : template.getID();
    	this.resultingName = this.oldName;
      
        // A blank template lets createDialogArea read ID, subject and body without null checks.
        // Its empty ID also leaves the name field enabled.
        this.template = this.createNew ? new EmailTemplate("", "", "") : template; //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	protected Control createDialogArea(Composite parent){
		Composite composite = (Composite)super.createDialogArea(parent);
		
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true); 
		// Size hint in pixels for the body composite. It fills and grabs both ways, so it can grow
		// with the shell.
		data.widthHint = 512; data.heightHint = 252;
		
		createHeader(composite);
		
		Composite body = createBasicComposite(composite, 1, data);
		
		// Create composite for the name and subject input
		Composite compLabels = createBasicComposite(body,2,null);
		
		// Name
		nameField = createTextField(compLabels, Messages.EMailTemplateDialog_NameLabel, this.template.getID(), true, 50); 
		// The name is editable only when the ID is empty, as in create mode. When editing,
		// okPressed reads back the unchanged ID from the disabled field.
		nameField.setEnabled(this.template.getID().length() == 0);
		nameField.addFocusListener(new TextFocusListener());
		
		// Filler cell so the error label lines up under the name text in the two-column grid.
		new Label(compLabels, SWT.NONE); // just to use up the lower left corner
		nameErrorLabel = new Label(compLabels, SWT.NONE);
		nameErrorLabel.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_RED));
		nameErrorLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		nameErrorLabel.setText(Messages.EMailTemplateDialog_NameUniqueError);
		nameErrorLabel.setVisible(false);
		
		Label seperator = new Label(compLabels, SWT.HORIZONTAL | SWT.SEPARATOR);
		data = new GridData(SWT.FILL, SWT.FILL, true, false);
		data.horizontalSpan = 2;
		seperator.setLayoutData(data);
		
		// Subject
		this.subjectField = createTextField(compLabels, Messages.EMailTemplateDialog_SubjectLabel,
												this.template.getSubject(),true, 200); 
		subjectField.addKeyListener(new TemplateMenu(subjectField));
		subjectField.addFocusListener(new TextFocusListener());

		// Body
		String bodyText = this.template.getBody();
		// The stored body holds a backslash followed by r or n in place of real line breaks. For
		// example, the stored text Hi, backslash, n, Bye shows as Hi and Bye on two lines.
		// okPressed reverses this.
		bodyText = bodyText.replaceAll("\\\\r", "\r");
		bodyText = bodyText.replaceAll("\\\\n", "\n");
		bodyField = createTextField(body, Messages.EMailTemplateDialog_BodyLabel,
				bodyText,true, -1);
		bodyField.addKeyListener(new TemplateMenu(bodyField));
		bodyField.addFocusListener(new TextFocusListener());
		
		insertLabel = new Label(body, SWT.NONE);
		insertLabel.setImage(NotificationsImageRegistry.getImage(NotificationsImageRegistry.TEMPLATE_EXIT));
		insertLabel.setToolTipText(Messages.Insert_Template_Key);
		insertLabel.addMouseTrackListener(new InsertTrackListener());
		insertLabel.addMouseListener(new InsertLabelListener());
		
		// Every createTextField call asks for focus, so the name field is focused last to end up
		// with the cursor.
		this.nameField.forceFocus();
		// Called before the button bar exists, so here it returns at its null-button guard.
		// createButtonBar sets the starting OK state.
		validateFields();
		
		return composite;
	}
	
	private void createHeader(Composite parent) {
		GridLayout layout = new GridLayout(2, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		Composite header = new Composite(parent, SWT.BORDER);
		header.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		header.setLayout(layout);
		header.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WHITE));
		
		
		Composite titleComp = new Composite(header, SWT.NONE);
		titleComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		titleComp.setLayout(new GridLayout());
		titleComp.setBackground(header.getBackground());
		
		Label title = new Label(titleComp, SWT.NONE);
		title.setBackground(header.getBackground());
		title.setText(Messages.EMailTemplateDialog_TemplateTitle);
		Font titleFont = null;
		FontData[] fdata = title.getFont().getFontData();
		if (fdata.length > 0) {
			FontData fd = fdata[0];
			fd.setStyle(SWT.BOLD);
			// The bold font is built from the first FontData of the label's current font. An empty
			// FontData array leaves the label in its normal font and skips the dispose listener.
			titleFont = new Font(Display.getDefault(), fd);
			title.setFont(titleFont);
		}
		title = new Label(titleComp, SWT.NONE);
		title.setBackground(header.getBackground());
		title.setText(Messages.EMailTemplateDialog_TemplateDescription);
		
		Label image = new Label(header, SWT.NONE);
		image.setImage(NotificationsImageRegistry.getImage(NotificationsImageRegistry.IMG_EMAIL_TEMPLATE_TITLE));
		image.setBackground(header.getBackground());
		
		if (titleFont != null) {
			// The bold font is still in use by the title label; release it with the header.
			final Font fontToDispose = titleFont;
			header.addDisposeListener(new DisposeListener() {
				@Override
				public void widgetDisposed(DisposeEvent e) {
					fontToDispose.dispose();
				}
			});
		}
	}
	
	private Composite createBasicComposite(Composite parent, int columns, GridData data){
		// Columns are equal width only in the single-column case. The two-column name and subject
		// grid sizes each column to its content.
		GridLayout layout = new GridLayout(columns,columns == 1); layout.marginWidth = 0; layout.marginHeight = 0;
		Composite comp = new Composite(parent,SWT.NONE);
		// A null layout data gives a composite that fills horizontally but does not grab vertical
		// space.
		comp.setLayoutData(data != null ? data : new GridData(SWT.FILL,SWT.FILL,true,false));
		comp.setLayout(layout);
		return comp;
	}

	@Override
	protected void okPressed() {
		// Every value is trimmed first, so leading or trailing blank lines in the body are dropped
		// before escaping.
		String name = this.nameField.getText().trim();
		String subject = this.subjectField.getText().trim();
		String body = this.bodyField.getText().trim();
		// These replacements turn each CR and LF character into a backslash followed by r or n.
		// This reverses the decoding in createDialogArea.
		body = body.replaceAll("\r", "\\\\r");
		body = body.replaceAll("\n", "\\\\n");
		
		EmailTemplateManager manager = EmailTemplateManager.getInstance();
		// In create mode a new template goes to the manager. In edit mode the shared template
		// object is changed in place and the manager is told to save; its name is never changed.
		if (this.createNew) {
			this.template = new EmailTemplate(name,subject,body);
			manager.addTemplate(this.template);
		} else {
			this.template.setSubject(subject);
			this.template.setBody(body);
			manager.save();
		}
		
		this.resultingName = name;
		
		super.okPressed();
	}
	
	public String getResultName() {
		return this.resultingName;
	}
	
	/**
	 * A negative limit makes a multi-line, wrapping, scrolling field that grabs vertical space. A
	 * zero or positive limit makes a single-line field with that many characters at most, such as
	 * 50 for the name and 200 for the subject.
	 */
	protected Text createTextField(Composite parent, String labelStr, String initStr, boolean focus, int limit) {
		Label label = new Label(parent, SWT.NONE);
		label.setText(labelStr);
		// Use message box style if multiline.
		int style = limit < 0 ? SWT.MULTI | SWT.WRAP | SWT.V_SCROLL : SWT.SINGLE;
		Text text = new Text(parent, style | SWT.BORDER);
		if (limit < 0) {
			text.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		} else {
			text.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
			text.setTextLimit(limit);
		}
		
		label.setSize(label.getSize().x, text.getSize().y);
		if (initStr != null)
			text.setText(initStr);
		// The listener is added after the initial text is set, so filling the field does not
		// trigger validation.
		text.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				EMailTemplateDialog.this.validateFields();
			}
		});
		
		if (focus) {
			text.setFocus();
		}
		
		return text;
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		if (this.title != null) {
			newShell.setText(this.title);
		}
	}	

	/**
	 * Validate contents of the fields and set the enablement of the OK button.
	 * Checks for empty contents and for uniqueness of the name.
	 */
	protected void validateFields() {
		// Edits can fire before the button bar exists; without this guard, getButton would return
		// null.
		if (getButton(IDialogConstants.OK_ID) == null) {
			return;
		}
		
		// A blank field in any of the three disables OK. The duplicate-name error is hidden then,
		// because only emptiness is the problem.
		if (this.nameField.getText().trim().length() == 0
				|| this.subjectField.getText().trim().length() == 0
				|| this.bodyField.getText().trim().length() == 0) {
			getButton(IDialogConstants.OK_ID).setEnabled(false);
			
			this.nameErrorLabel.setVisible(false);
			return;
		}
		
		String name = this.nameField.getText().trim();
		// With a null oldName (create mode) this comparison is always false, so every new name is
		// checked. Example: if a template named Alert exists, typing alert disables OK and shows
		// the error.
		if (!name.equalsIgnoreCase(this.oldName)) {
			// check for uniqueness if the name has changed
			List<IEmailTemplate> existing = EmailTemplateManager.getInstance().getTemplates();
			for (IEmailTemplate t : existing) {
				if (t.getID().equalsIgnoreCase(name)) {
					getButton(IDialogConstants.OK_ID).setEnabled(false);
					this.nameErrorLabel.setVisible(true);
					return;
				}
			}
		}

		this.nameErrorLabel.setVisible(false);
		getButton(IDialogConstants.OK_ID).setEnabled(true);
	}
	
	/**
	 * Overrode to disable the OK button at startup.
	 */
	@Override
	protected Control createButtonBar(Composite parent) {
		Control value = super.createButtonBar(parent);
		
		// Starts with OK disabled. It becomes enabled only when an edit passes validateFields.
		getButton(IDialogConstants.OK_ID).setEnabled(false);
		
		return value;
	}	

	class InsertLabelListener implements MouseListener {

		@Override
		public void mouseDoubleClick(MouseEvent e) {
			
		}

		@Override
		public void mouseDown(MouseEvent e) {
			// Nothing happens if no subject or body field has had focus since the name field.
			if(textFocus != null){
				TemplateMenuService service = new TemplateMenuService(textFocus);
				// Positions the template menu next to the insert image.
				service.setControlToAlign(insertLabel);
				service.showMenuAddition();
			}
		}

		@Override
		public void mouseUp(MouseEvent e) {}
	}
	
	class InsertTrackListener implements MouseTrackListener {

		@Override
		public void mouseEnter(MouseEvent e) {
			// Swaps the insert image for its hover version while the pointer is over it.
			insertLabel.setImage(NotificationsImageRegistry.getImage(NotificationsImageRegistry.TEMPLATE_OVER));
		}

		@Override
		public void mouseExit(MouseEvent e) {
			insertLabel.setImage(NotificationsImageRegistry.getImage(NotificationsImageRegistry.TEMPLATE_EXIT));
		}

		@Override
		public void mouseHover(MouseEvent e) {}
	}
	
	class TextFocusListener implements FocusListener{

		@Override
		public void focusGained(FocusEvent e) {
			Object source = e.getSource();
			// Only the subject and body accept template keys. Focusing the name field clears
			// textFocus and greys out the insert image.
			if(suportTemplate(source)){
				textFocus = (Text)source;
				insertLabel.setEnabled(true);
			}else{
				textFocus = null;
				insertLabel.setEnabled(false);
			}
		}

		@Override
		public void focusLost(FocusEvent e) {
			
		}
		
	}

	/**
	 * Uses equals on the widgets, so only these two Text instances count.
	 */
	private boolean suportTemplate(Object source) {
		if(source.equals(subjectField) || source.equals(bodyField))
			return true;
		else
			return false;
	}
	
}
