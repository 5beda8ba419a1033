/*
 * Keeps a list of job items and a target file path, turns them into a launch script through a
 * platform-specific generator, validates the settings and writes the result to disk. Each mutator
 * that changes the job list, a job's selections, the output path or the platform notifies
 * registered listeners through fireScriptChangedEvent. The platform generator must be set before
 * getGeneratedScript or commit is called, since both dereference it. With exactly one job the
 * script runs that job's arguments directly; otherwise it calls a batch file at getBatchPath, and
 * getBatchScript supplies one argument line per job for that file.
 */
package com.lanronia.change.common.ui.scripts.model.impl;

import com.lanronia.change.common.ui.scripts.IJobListItem;
import com.lanronia.change.common.ui.scripts.JobsUtil;
import com.lanronia.change.common.ui.scripts.model.IScriptGenerator;
import com.lanronia.change.common.ui.scripts.model.IScriptGeneratorListener;
import com.lanronia.change.common.ui.scripts.model.ReportType;
import com.lanronia.change.common.ui.scripts.model.ScriptGeneratorException;
import com.lanronia.change.common.ui.scripts.model.generators.CommandLineArgument;
import com.lanronia.change.common.ui.scripts.model.generators.IPlatformScriptGenerator;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.event.EventListenerList;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.Platform;

/**
 * Default implementation of Change's Script Generator.
 */
public class DefaultChangeScriptGenerator implements IScriptGenerator {

    /**
     * Read once; getBatchScript joins lines with it and trims the trailing one.
     */
    private static final String NEWLINE = System.getProperty("line.separator"); //$NON-NLS-1$

    /**
     * Created in the constructor and holds only IScriptGeneratorListener registrations.
     */
    private EventListenerList listeners = null;
    /**
     * Empty until set; validate reports an empty location as an error.
     */
    private String outputLocation = ""; //$NON-NLS-1$
    /**
     * The caller's list is stored without copying, so additions and removals made here also change
     * the caller's list.
     */
    private List<IJobListItem> jobs;

    /**
     * Null until setScriptGeneratorPlatform is called.
     */
    private IPlatformScriptGenerator scriptGeneratorPlatform;

    public DefaultChangeScriptGenerator(List<IJobListItem> jobs) {
        Assert.isNotNull(jobs);
        this.listeners = new EventListenerList();
        this.jobs = jobs;
    }

    @Override
    public List<IJobListItem> getJobs() {
        return this.jobs;
    }

    @Override
    public void addJob(IJobListItem job) {
        // Null jobs and jobs already present by equals are ignored, and no event fires for them.
        if (job != null && !this.jobs.contains(job)) {
            this.jobs.add(job);
            fireScriptChangedEvent();
        }
    }

    @Override
    public void removeJobs(int[] jobIndexes) {
        if (jobIndexes != null && jobIndexes.length > 0) {
            // Sorting and then removing from the highest index down keeps the lower indexes valid.
            // For example, removing {3, 1} from five jobs removes index 3 and then index 1;
            // removing index 1 first would shift the old index 3 to 2. The sort reorders the
            // caller's array.
            Arrays.sort(jobIndexes);
            for (int index = jobIndexes.length - 1; index >= 0; index--) {
                getJobs().remove(jobIndexes[index]);
            }
            fireScriptChangedEvent();
        }
    }

    @Override
    public void setIsSelected(IJobListItem job, ReportType type, boolean selected) {
        // Types the job does not support are ignored silently, with no event.
        if (job.isSupportedType(type)) {
            job.setIsSelected(type, selected);
            fireScriptChangedEvent();
        }
    }

    @Override
    public void setStoreResults(IJobListItem job, boolean selected) {

        job.setStoreResults(selected);
        fireScriptChangedEvent();
    }

    @Override
    public void setReportDirectory(String reportDirectory, List<IJobListItem> jobs) {
        // A null directory changes nothing. Otherwise an event fires only if at least one of the
        // given jobs is reporting.
        if (reportDirectory != null) {
            for (IJobListItem job : jobs) {
                job.setReportDirectory(reportDirectory);
            }

            if (isReporting(jobs)) {
                fireScriptChangedEvent();
            }
        }
    }

    @Override
    public String getOutputLocation() {
        return this.outputLocation;
    }

    @Override
    public void setOutputLocation(String location) {
        // A null or unchanged location fires no event.
        if (location != null && !location.equals(this.outputLocation)) {
            this.outputLocation = location;
            fireScriptChangedEvent();
        }
    }

    /**
     * @return <code>True</code> if at least one of the job list items is reporting. Note that
     * this check does not verify that the reporting job is valid, i.e. has a directory selected.
     */
    @Override
    public boolean isReporting() {
        return this.isReporting(this.jobs);
    }

    /**
     * @param jobs the jobs to check for reporting options
     * @return <code>True</code> if at least one of the job list items is reporting. Note that
     * this check does not verify that the reporting job is valid, i.e. has a directory selected.
     */
    private boolean isReporting(List<IJobListItem> jobs) {
        for (IJobListItem job : jobs) {
            if (job.isReporting()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getBatchScript() {
        StringBuffer sb = new StringBuffer();
        // With zero or one job the batch text is empty; commit writes a batch file only when there
        // are several jobs.
        if (this.jobs.size() > 1) {
            for (IJobListItem job : this.jobs) {
                sb.append(CommandLineArgument.getDefaultRepresentation(job.getExtractionArguments()));
                sb.append(NEWLINE);
            }
        }
        String result = sb.toString();
        // Only the final separator is dropped, so "a\nb\n" becomes "a\nb".
        if (result.endsWith(NEWLINE)) {
            result = result.substring(0, result.lastIndexOf(NEWLINE));
        }
        return result;
    }

    @Override
    public String getGeneratedScript() {
        StringBuffer script = new StringBuffer();
        // Every line from the platform gets a separator, including the last.
        if (this.jobs.size() == 1) {
            String[] result = this.scriptGeneratorPlatform.getScriptFromBaseScript(this.jobs.get(0)
                    .getExtractionArguments());
            for (String current : result) {
                script.append(current);
                script.append(System.getProperty("line.separator"));
            }
        } else {
            // Also reached with zero jobs. The script then calls the batch tag with the batch file
            // path as its single string option.
            CommandLineArgument[] batchCommandLine = new CommandLineArgument[1];
            batchCommandLine[0] = new CommandLineArgument(Messages.DefaultChangeScriptGenerator_BatchTag);
            batchCommandLine[0].addOption(new CommandLineArgument.Option(getBatchPath(),
                    CommandLineArgument.OptionType.STRING));
            String[] result = this.scriptGeneratorPlatform.getScriptFromBaseScript(batchCommandLine);
            for (String current : result) {
                script.append(current);
                script.append(System.getProperty("line.separator"));
            }
        }

        return script.toString();
    }

    private String getBatchPath() {
        StringBuffer sb = new StringBuffer();

        // The location is lower-cased before the search, so the platform's script extension must
        // be lower case to match. For example, "/tmp/run.sh" with ".sh" gives pos 8 and "/tmp/run"
        // plus the batch extension. When the extension is absent (-1) or at position 0, the result
        // is empty.
        int pos = this.outputLocation.toLowerCase().lastIndexOf(this.scriptGeneratorPlatform.getScriptFileExtension());
        if (pos > 0) {
            sb.append(this.outputLocation.substring(0, pos));
            sb.append(this.scriptGeneratorPlatform.getBatchFileExtension());
        }

        return sb.toString();
    }

    @Override
    public List<String> validate() {

        List<String> validation = new ArrayList<String>();

        // Checks run in order and only the first failing branch reports; the last branch can add
        // several messages.
        if (getJobs().size() == 0) {
            // no job models to report
            validation.add(Messages.DefaultChangeScriptGenerator_ErrorOneJobMinimum);

        } else if (!isValidReportDirecories()) {
            validation.add(Messages.DefaultChangeScriptGenerator_ErrorRequireReportDirs);
        } else if (this.outputLocation == null || this.outputLocation.equals("")) { //$NON-NLS-1$
            validation.add(Messages.bind(Messages.DefaultChangeScriptGenerator_EMPTY_LOCATION_ERROR_LABEL,
                    this.scriptGeneratorPlatform.getScriptFileName()));
        } else {
            checkURLValidity(validation);
        }

        return validation;
    }

    private boolean isValidReportDirecories() {
        for (IJobListItem job : getJobs()) {
            // Only reporting jobs need a directory, and one of only whitespace counts as missing.
            if (job.isReporting() && (job.getReportDirectory() == null || "".equals(job.getReportDirectory().trim()))) { //$NON-NLS-1$
                return false;
            }
        }
        return true;
    }

    private void checkURLValidity(List<String> validation) {
        // Rejects locations shorter than five characters or ending without the script extension.
        // The general path checks from JobsUtil are appended either way.
        if (this.outputLocation == null || this.outputLocation.length() < 5
                || !this.outputLocation.endsWith(this.scriptGeneratorPlatform.getScriptFileExtension())) {
            validation.add(Messages.bind(Messages.DefaultChangeScriptGenerator_INVALID_LOCATION_ERROR_LABEL,
                    this.scriptGeneratorPlatform.getScriptFileName()));
        }
        validation.addAll(JobsUtil.isValidPath(this.outputLocation));
    }

    @Override
    public void commit() throws ScriptGeneratorException {
        // The main script is written first. On Linux, chmod 775 then runs as a separate process,
        // and exec returns without waiting for it to finish.
        writeToFile(getGeneratedScript(), this.outputLocation);
        if ("linux".equals(Platform.getOS())) { //$NON-NLS-1$
            try {
                Runtime.getRuntime().exec(new String[] { "chmod", "775", this.outputLocation }); //$NON-NLS-1$//$NON-NLS-2$
            } catch (IOException e) {
                throw new ScriptGeneratorException(Messages.bind(
                        Messages.DefaultChangeScriptGenerator_EXECUTION_PERMISSION_ERROR, getOutputLocation()), e);
            }
        }

        // The batch file goes beside the script, at the path derived from the output location.
        if (this.jobs.size() > 1) {
            writeToFile(getBatchScript(), getBatchPath());
        }
    }

    private void writeToFile(String text, String filePath) throws ScriptGeneratorException {
        Writer writer = null;
        try {
            FileOutputStream file = new FileOutputStream(filePath);
            // A null encoding falls back to the platform's default charset.
            String enc = this.scriptGeneratorPlatform.getCharacterEncoding();
            if (enc != null) {
                writer = new OutputStreamWriter(file, enc);
            } else {
                writer = new OutputStreamWriter(file);
            }

            writer.write(text);
            writer.flush();
            writer.close();
        } catch (IOException e) {
            // Any I/O failure, including one while opening the file, is wrapped with the output
            // location in the message.
            throw new ScriptGeneratorException(Messages.bind(
                    Messages.DefaultChangeScriptGenerator_RFAILED_SAVE_ATTEMPT_ERROR_LABEL, getOutputLocation()), e);
        } finally {
            // This second close covers failures after the writer was created; closing an already
            // closed OutputStreamWriter has no effect.
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }

    /**
     * Fire an event that the script has been changed.
     */
    protected void fireScriptChangedEvent() {
        // The array returned is a copy, so listeners may register or unregister while being
        // notified.
        IScriptGeneratorListener[] listeners = this.listeners.getListeners(IScriptGeneratorListener.class);
        if (listeners != null) {
            for (IScriptGeneratorListener listener : listeners) {
                listener.scriptChanged(this);
            }
        }
    }

    /**
     * Fire an event that the batch generator options have been changed.
     */
    protected void fireGeneratorOptionsChanged() {
        // This works like fireScriptChangedEvent but calls generatorOptionsChanged.
        IScriptGeneratorListener[] listeners = this.listeners.getListeners(IScriptGeneratorListener.class);
        if (listeners != null) {
            for (IScriptGeneratorListener listener : listeners) {
                listener.generatorOptionsChanged(this);
            }
        }
    }

    /*
     * Registered listeners are notified of every change in the model.
     * @see com.lanronia.change.common.ui.scripts.model.IScriptGenerator#addScriptGeneratorListener(com.lanronia.change.common.ui.scripts.model.IScriptGeneratorListener)
     */
    @Override
    public void addScriptGeneratorListener(IScriptGeneratorListener listener) {
        this.listeners.add(IScriptGeneratorListener.class, listener);
    }

    @Override
    public void removeScriptGeneratorListener(IScriptGeneratorListener listener) {
        this.listeners.remove(IScriptGeneratorListener.class, listener);
    }

    @Override
    public IPlatformScriptGenerator getScriptGeneratorPlatform() {
        return this.scriptGeneratorPlatform;
    }

    @Override
    public void setScriptGeneratorPlatform(IPlatformScriptGenerator scriptGeneratorPlatform) {
        // The event fires even when the platform is null or unchanged.
        this.scriptGeneratorPlatform = scriptGeneratorPlatform;
        fireScriptChangedEvent();
    }

}
