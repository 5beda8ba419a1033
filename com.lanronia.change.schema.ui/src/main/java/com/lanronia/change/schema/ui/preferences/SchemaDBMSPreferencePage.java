/*
 * Base for one DBMS tab of the comparison preferences. createTabItem adds a tab to a given folder
 * and fills it from createContents, which builds a scrolling area. That area holds the comparison
 * options for the subclass's server plus one checkbox for populating dependencies. The options
 * come from an alter options manager for that server and are translated into an options model.
 * They are shown and stored through an OptionsConfiguration keyed by getPreferenceConstant. Until
 * createTabItem has run, the null guards make performDefaults, performOk, performApply and dispose
 * do nothing.
 */
package com.lanronia.change.schema.ui.preferences;

import com.lanronia.change.common.jobs.model.options.OptionsModel;
import com.lanronia.change.common.jobs.util.OptionsModelTranslator;
import com.lanronia.change.schema.comparison.SchemaComparisonActivator;
import com.lanronia.change.schema.comparison.options.ChangeAlterOptionsManager;
import com.lanronia.change.schema.comparison.options.ComparisonOptionsModelTranslator;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.alter.AlterOptionsManager;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;

/**
 * Base class for comparison preferences for a specific DBMS
 */
public abstract class SchemaDBMSPreferencePage
{
    /**
     * Identifies the DBMS type and version whose alter options are offered, fixed by the subclass
     * constructor.
     */
    private final ServerIdentifier server;
    /**
     * Both this and dependenciesPref stay null until createContents runs, which is why every
     * lifecycle method checks them.
     */
    private OptionsConfiguration optionsConfiguration;
    private BooleanFieldEditor dependenciesPref;
    protected TabFolder parentTabFolder;
    protected TabItem tabItem;

    /**
     * Create a comparison preference page for a DBMS
     * 
     * @param server dbms
     */
    protected SchemaDBMSPreferencePage(ServerIdentifier server)
    {
        this.server = server;
    }

    public void init(IWorkbench workbench) {
    }

    public TabItem createTabItem(TabFolder parent, Image image) 
    {
        parentTabFolder = parent;
        
        tabItem = new TabItem(parent, SWT.NONE);
        tabItem.setImage(image);
        // Storing this page on the tab lets code holding only the TabItem reach the page that owns
        // it.
        tabItem.setData(this);
        // The contents are created with the TabFolder as parent, which SWT requires of a control
        // handed to a TabItem.
        tabItem.setControl(createContents(parent));
        return tabItem;
    }

    protected Control createContents(Composite parent)
    {
        final ScrolledComposite scrolledComposite = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);
        // With both expand flags set the content fills the visible area. The minimum size set in
        // updateScroll then decides when scroll bars appear.
        scrolledComposite.setExpandVertical(true);
        scrolledComposite.setExpandHorizontal(true);

        final Composite composite = new Composite(scrolledComposite, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.marginHeight = 0;
        layout.marginWidth = 0;
        composite.setLayout(layout);

        // Recomputing on every resize keeps the content width tied to the visible width. Text
        // therefore wraps, and only the vertical bar appears when the options are taller than the
        // area.
        scrolledComposite.addControlListener(new ControlAdapter() {
            @Override
            public void controlResized(ControlEvent e) {
                updateScroll(scrolledComposite, composite);
            }
        });
        scrolledComposite.setLayoutData(new GridData());
        scrolledComposite.setContent(composite);

        // The options manager is created first because the translator is given its current
        // options. The same manager is later wrapped by the display filter.
        AlterOptionsManager optionsManager = new ChangeAlterOptionsManager(server, null);
        OptionsModelTranslator translator = new ComparisonOptionsModelTranslator(server,
            optionsManager.getOptions(), null);
        OptionsModel optionsModel = translator.createOptionsModel(null);
        optionsConfiguration = new OptionsConfiguration(SchemaComparisonActivator.getDefault(),
            getPreferenceConstant(), optionsModel.getOptions());
        // Expanding or collapsing an options section changes the content height, so the scroll
        // minimum is recalculated the same way as on resize.
        optionsConfiguration.setExpansionAdaptor(new ExpansionAdapter() {
            @Override
            public void expansionStateChanged(ExpansionEvent e) {
                updateScroll(scrolledComposite, composite);
            }
        });
        optionsConfiguration.setDisplayFilter(new AlterDisplayFilter(optionsManager));
        optionsConfiguration.createContents(composite);

        createDependenciesPreference(composite);

        return scrolledComposite;
    }

    private void createDependenciesPreference(Composite composite)
    {
        // Key example for Sybase: "com.lanronia.change.schema.sybase.enableDependencies".
        dependenciesPref = new BooleanFieldEditor(getPreferenceConstant() + ".enableDependencies", //$NON-NLS-1$
            Messages.SchemaDBMSPreferencePage_PopulateDependencies, composite);
        // The checkbox reads from and writes to the activator's preference store. load fills it
        // with the currently stored value.
        dependenciesPref.setPreferenceStore(SchemaComparisonActivator.getDefault().getPreferenceStore());
        dependenciesPref.load();
    }

    private void updateScroll(ScrolledComposite scrolledComposite, Composite composite)
    {
         Rectangle r = scrolledComposite.getClientArea();
         // The client width and a SWT.DEFAULT height ask the composite for the height it needs at
         // that width. For example, a 400-pixel-wide area whose options need 900 pixels gets a
         // minimum of about 400 by 900, so only vertical scrolling is needed.
         scrolledComposite.setMinSize(composite.computeSize(r.width, SWT.DEFAULT));
    }

    /**
     * 
     * @return the preference constant for this DBMS preference page
     */
    protected abstract String getPreferenceConstant();
    
    protected void performDefaults()
    {
        if (optionsConfiguration != null) optionsConfiguration.performDefaults();
        if (dependenciesPref != null) dependenciesPref.loadDefault();
    }

    public boolean performOk()
    {
        // If the options reject the values, the dependency flag is not stored either and false is
        // returned.
        if ((optionsConfiguration != null) && !optionsConfiguration.performOk()) return false;
        if (dependenciesPref != null) dependenciesPref.store();
        return true;
    }

    public void performApply()
    {
        if (optionsConfiguration != null) optionsConfiguration.performApply();
        // Apply stores the dependency flag without checking any result from the options
        // configuration.
        if (dependenciesPref != null) dependenciesPref.store();
    }

    public void dispose()
    {
        if (optionsConfiguration != null) optionsConfiguration.dispose();
        if (dependenciesPref != null) dependenciesPref.dispose();
    }
}
