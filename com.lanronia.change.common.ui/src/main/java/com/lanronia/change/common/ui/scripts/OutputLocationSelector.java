/*
 * Lets the user choose the script output file through a save dialog whenever the linked browse
 * control is selected. The chosen path is written both to the location widget's text field and to
 * the generator model. The dialog filters on the platform's script extension and opens in the
 * saved output location, or in the user's home directory if none is set. The extension is appended
 * when the chosen name lacks it. A default selection, such as pressing Enter, opens the same
 * dialog as a click.
 */
package com.lanronia.change.common.ui.scripts;

import com.lanronia.change.common.ui.controls.LocationSelector;
import com.lanronia.change.common.ui.scripts.model.IScriptGenerator;

import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Sets the default output location and handles updating the model.
 */
public class OutputLocationSelector implements SelectionListener {

    /**
     * Model that supplies the platform's script extension and file name and the current output
     * location, and that receives the chosen path.
     */
    private IScriptGenerator generator;

    private LocationSelector lsOutputLocation;

    private Shell shell;

    /**
     * 
     * @param scriptGenerator
     *            the model being updated
     * @param outputLocation
     *            the location widget
     * @param shell
     *            the parent shell
     */
    public OutputLocationSelector(IScriptGenerator scriptGenerator, LocationSelector outputLocation, Shell shell) {

        // Fails fast at construction rather than with a null dereference on the first click.
        Assert.isNotNull(scriptGenerator);
        Assert.isNotNull(outputLocation);
        Assert.isNotNull(shell);

        generator = scriptGenerator;
        this.lsOutputLocation = outputLocation;
        this.shell = shell;
    }

    @Override
    public void widgetDefaultSelected(SelectionEvent e) {
        widgetSelected(e);
    }

    @Override
    public void widgetSelected(SelectionEvent e) {
        FileDialog fileDialog = new FileDialog(shell, SWT.SAVE | SWT.PRIMARY_MODAL);
        // The filter is the extension with a leading wildcard, so an extension such as .sh gives
        // *.sh.
        String[] filterExt = { "*" + generator.getScriptGeneratorPlatform().getScriptFileExtension() };
        fileDialog.setFilterExtensions(filterExt);
        String[] filterName = { generator.getScriptGeneratorPlatform().getScriptFileName() };
        fileDialog.setFilterNames(filterName);
        // Check if a saved directory already exists
        if ((generator.getOutputLocation() == null) || generator.getOutputLocation().equals("")) {
            // A null or empty saved location falls back to the user's home directory.
            fileDialog.setFilterPath(System.getProperty("user.home"));
        } else {
            // A saved location already exists
            fileDialog.setFilterPath(generator.getOutputLocation());
        }
        // open returns null when the dialog is cancelled, in which case neither the widget nor the
        // model changes.
        String file = fileDialog.open();

        if (file != null) {
            // For example, with extension .sh, a chosen path /tmp/run becomes /tmp/run.sh, while
            // /tmp/run.sh is kept as it is.
            if (!(file.length() >= 5) || !file.endsWith(generator.getScriptGeneratorPlatform().getScriptFileExtension())) {
                StringBuffer fileNameBuf = new StringBuffer(file);
                fileNameBuf.append(generator.getScriptGeneratorPlatform().getScriptFileExtension());
                file = fileNameBuf.toString();
            }
            // Updating both the text field and the model keeps the visible path in step with what
            // the generator will use.
            lsOutputLocation.getPath().setText(file);
            generator.setOutputLocation(file);
        }

    }

}
