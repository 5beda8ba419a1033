/*
 * Builds a single workbench preference page with one tab for each of six database systems and
 * forwards the page lifecycle to them. The database systems are DB2, Oracle, Sybase, SQL Server,
 * InterBase and Firebird. createContents creates every per-DBMS page object and its tab. It must
 * therefore run before performApply, performDefaults, performOk or dispose, which use those fields
 * directly. Each lifecycle method calls all six tabs first and the superclass last, so the tabs
 * have stored or reset their own values before the dialog's own handling runs.
 */
package com.lanronia.change.schema.ui.preferences;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * General preferences for the schema comparison.
 */
public class SchemaComparisonPreferencePage extends PreferencePage implements IWorkbenchPreferencePage
{
    private TabFolder mTabFolder;
    /**
     * One page object per DBMS, assigned only in createContents. Each owns its own options widgets
     * and dependency checkbox, and each receives every lifecycle call made on this page.
     */
    private SchemaDBMSPreferencePage db2PrefPage;
    private SchemaDBMSPreferencePage oraclePrefPage;
    private SchemaDBMSPreferencePage sybasePrefPage;
    private SchemaDBMSPreferencePage sqlPreferencePage;
    private SchemaDBMSPreferencePage interBasePreferencePage;
    private SchemaDBMSPreferencePage firebirdPreferencePage;
    
    @Override
    protected Control createContents(Composite parent)
    {
        // Create a container for the entire contents of this tab
        
        Composite container = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        container.setLayout(layout);
        
        // Create the label and note
        
        Label description =
            new Label(container, SWT.WRAP);
        
        String text = Messages.SchemaComparisonPreferencePage_PageDescription;
        description.setText(text);
        
        mTabFolder = new TabFolder(container, SWT.NONE);
        // FILL_BOTH lets the tab folder take all remaining space in the container, so each tab's
        // scrolled contents grow and shrink with the dialog.
        GridData gd = new GridData(GridData.FILL_BOTH);
        mTabFolder.setLayoutData(gd);
        mTabFolder.setFont(parent.getFont());
        
        db2PrefPage = new DB2PreferencePage();
        // createTabItem builds the tab and its scrolled options contents in one call, and the null
        // image leaves the tab without an icon. The text and tooltip are set afterwards on the
        // returned item, which is reused for each following tab.
        TabItem tabItem = db2PrefPage.createTabItem(
            mTabFolder, null);     
        tabItem.setText(Messages.SchemaComparisonPreferencePage_DB2Tab);
        tabItem.setToolTipText(Messages.DB2PreferencesDescription);
        
        oraclePrefPage = new OraclePreferencePage();
        tabItem = oraclePrefPage.createTabItem(
            mTabFolder, null);
        tabItem.setText(Messages.SchemaComparisonPreferencePage_OracleTab);
        tabItem.setToolTipText(Messages.OraclePreferencesDescription);
        
        sybasePrefPage = new SybasePreferencePage();
        tabItem = sybasePrefPage.createTabItem(
            mTabFolder, null);
        tabItem.setText(Messages.SchemaComparisonPreferencePage_SybaseTab);
        tabItem.setToolTipText(Messages.SybasePreferencesDescription);

        sqlPreferencePage = new SQLServerPreferencePage();
        tabItem = sqlPreferencePage.createTabItem(
            mTabFolder, null);
        tabItem.setText(Messages.SchemaComparisonPreferencePage_SQLServerTab);
        tabItem.setToolTipText(Messages.SQLServerPreferencesDescription);

        interBasePreferencePage = new InterBasePreferencePage();
        tabItem = interBasePreferencePage.createTabItem(
            mTabFolder, null);
        tabItem.setText(Messages.SchemaComparisonPreferencePage_InterBaseTab);
        tabItem.setToolTipText(Messages.InterBasePreferencesDescription);
        
        firebirdPreferencePage = new FirebirdPreferencePage();
        tabItem = firebirdPreferencePage.createTabItem(
            mTabFolder, null);
        tabItem.setText(Messages.SchemaComparisonPreferencePage_FirebirdTab);
        tabItem.setToolTipText(Messages.FirebirdPreferencesDescription);
        
        return container;
    }
    
    @Override
    public void init(IWorkbench workbench)
    {
    }

    @Override
    protected void performApply()
    {
        // Each tab stores its options and its dependency flag before the superclass apply runs.
        db2PrefPage.performApply();
        oraclePrefPage.performApply();
        sqlPreferencePage.performApply();
        sybasePrefPage.performApply();
        interBasePreferencePage.performApply();
        firebirdPreferencePage.performApply();

        super.performApply();
    }

    @Override
    protected void performDefaults()
    {
        // Resets the option widgets and dependency checkbox of every tab, including tabs never
        // opened, because all six were built in createContents.
        db2PrefPage.performDefaults();
        oraclePrefPage.performDefaults();
        sqlPreferencePage.performDefaults();
        sybasePrefPage.performDefaults();
        interBasePreferencePage.performDefaults();
        firebirdPreferencePage.performDefaults();

        super.performDefaults();
    }

    @Override
    public boolean performOk()
    {
        // The boolean each tab returns is not used here. A tab whose options reject performOk only
        // skips storing its dependency flag, and the value returned comes from the superclass
        // alone.
        db2PrefPage.performOk();
        oraclePrefPage.performOk();
        sqlPreferencePage.performOk();
        sybasePrefPage.performOk();
        interBasePreferencePage.performOk();
        firebirdPreferencePage.performOk();
        
        return super.performOk();
    }

    @Override
    public void dispose()
    {
        // Releases each tab's options configuration and checkbox editor before the page itself is
        // disposed.
        db2PrefPage.dispose();
        oraclePrefPage.dispose();
        sqlPreferencePage.dispose();
        sybasePrefPage.dispose();
        interBasePreferencePage.dispose();
        firebirdPreferencePage.dispose();

        super.dispose();
    }
}
