/*
 * Preference page with one checkbox that controls whether job labels are decorated with their
 * project, stored under KEY_JOB_PROJECT in the jobs plugin's preference store. It also shows a
 * sentence with a link that opens the workbench Decorators preference page. createContents builds
 * the link row and then the checkbox group. performOk stores the checkbox value, saves the plugin
 * preferences and refreshes the data source explorer so labels are redrawn, and performDefaults
 * puts the default value back into the checkbox.
 */
package com.lanronia.change.jobs.decorators;

import com.lanronia.change.jobs.JobsPlugin;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PreferencesUtil;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.navigator.CommonNavigator;

/**
 * The preference page for the change management label decorations.
 */
public class LabelDecoratorPreferencePage extends PreferencePage implements IWorkbenchPreferencePage {
   
   /**
    * Page ID of the workbench label decorations preference page that the link opens.
    */
   private static final String ECLIPSE_DECORATIONS_PAGE_ID = "org.eclipse.ui.preferencePages.Decorators";
   
   /**
    * Set in createContents, so it is null until the page controls exist.
    */
   private IPreferenceStore preferenceStore;
   /**
    * Null until createJobGroup runs. performOk and performDefaults check it, so they do nothing if
    * the page was never shown.
    */
   private BooleanFieldEditor jobProject; 
   private Hyperlink preferenceLink;

    @Override
    protected Control createContents(Composite parent) {
        this.preferenceStore = JobsPlugin.getDefault().getPreferenceStore();
        final GridLayout layout = new GridLayout();
        // Zero margins keep the body flush with the page area.
        layout.marginWidth = 0;
        layout.marginHeight = 0;

        Composite body = new Composite(parent, SWT.NONE);
        body.setLayout(layout);

        // Group for the link to additional preferences.
        createLink(body);

        // Group for the job decorations.
        createJobGroup(body);

        return body;
    }

    private void createLink(Composite parent) {
        Composite comp = new Composite(parent, SWT.NONE);
        // Three columns hold the text before the link, the link itself and the text after it.
        comp.setLayout(new GridLayout(3, false));
        comp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

        // Link
        String message = Messages.LabelDecoratorPreferencePage_LinkDescriptionText;
        // The message may hold a {0} placeholder that marks where the link goes. "See {0} for
        // more" splits into "See " and " for more", giving a label, the link and a second label.
        // split drops trailing empty strings, so "See {0}" yields one token.
        String[] tokens = message.split("\\{0}");
        assert (tokens.length == 1 || tokens.length == 2);
        (new Label(comp, SWT.NONE)).setText(tokens[0].trim());

        // One toolkit is made per page and disposed together with the link widget, so its
        // resources are released when the page is.
        final FormToolkit toolkit = new FormToolkit(parent.getDisplay());
        preferenceLink = toolkit.createHyperlink(
           comp,
           Messages.LabelDecoratorPreferencePage_LabelDecPrefPageLink,
           SWT.NONE
        );
        preferenceLink.addDisposeListener(new DisposeListener() {
            @Override
            public void widgetDisposed(DisposeEvent e) {
                toolkit.dispose();
            }
        });

        // Gives the link the same background as the row around it.
        preferenceLink.setBackground(comp.getBackground());
        preferenceLink.addHyperlinkListener(new HyperlinkAdapter() {
            @Override
            public void linkActivated(HyperlinkEvent e) {
                openEclipseDecorationsPreferencePage();
            }
        });

        // A trailing label is added only when text follows the placeholder.
        if (tokens.length == 2) {
            (new Label(comp, SWT.NONE)).setText(tokens[1].trim());
        }
    }

    private void openEclipseDecorationsPreferencePage() {
        // The dialog opens on the active shell with no page filter and no data, and it is opened
        // only when creation returned a dialog.
        PreferenceDialog pref = PreferencesUtil.createPreferenceDialogOn(Display.getDefault().getActiveShell(),
                ECLIPSE_DECORATIONS_PAGE_ID, null, null);

        if (pref != null) {
            pref.open();
        }
    }

    private void createJobGroup(Composite parent) {
        Group group = new Group(parent, SWT.NONE);
        group.setText(Messages.LabelDecoratorPreferencePage_JobDecorationText);
        group.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
        group.setLayout(new GridLayout());

        Composite jobGroupComp = new Composite(group, SWT.NONE);
        jobGroupComp.setLayout(new GridLayout());
        jobGroupComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
                false));

        // This key is the one ChangeJobLabelDecorator reads to decide whether to append a job's
        // project to its label.
        this.jobProject = new BooleanFieldEditor(LabelDecoratorConstants.KEY_JOB_PROJECT, 
           Messages.LabelDecoratorPreferencePage_Project,
           jobGroupComp
        );
        this.jobProject.setPreferenceStore(this.preferenceStore);
        // The store must be set before load(), which copies the stored value into the checkbox.
        this.jobProject.load();
    }

    @Override
    public boolean performOk() {
        if (this.jobProject != null) {
            this.jobProject.store();
            // The value written by store() is persisted right away rather than left in memory.
            JobsPlugin.getDefault().savePluginPreferences();
            // The data source explorer is refreshed with label updates only if it is open in the
            // active page, so the decorator runs again with the new setting. The found view is
            // cast to CommonNavigator.
            IViewPart part = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView("com.lanronia.common.datasource.explorer.dataSourceExplorer");

            if (part != null) {
                CommonNavigator cn = (CommonNavigator) part;
                cn.getCommonViewer().refresh(true);
            }
        }

        // Always accepts, so the dialog can close.
        return true;
    }

   @Override
   protected void performDefaults() {
      if(this.jobProject != null) {
         // Only the checkbox shows the default here; the store changes on the next performOk.
         this.jobProject.loadDefault();
      }
   }

   @Override
   public void init(IWorkbench workbench) {
      // Do nothing here.
   }
   
}
