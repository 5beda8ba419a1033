package com.lanronia.change.commandline.core;

import com.lanronia.change.commandline.internal.job.ArchiveJob;
import com.lanronia.change.commandline.job.IArchiveJob;
import com.lanronia.change.commandline.job.IFileJob;
import com.lanronia.change.commandline.job.IJobObjectProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * The handlers that the test plugin.xml contributes; each records what it was asked to run.
 */
public final class TestHandlers {

    /** What the handlers ran, in order. */
    public static final List<String> RUNS = new ArrayList<String>();

    private TestHandlers() {
    }

    /** The job of the "testjob" option: two parts, the second failing when its name says so. */
    public static class OptionJob implements ICommandLineJob {
        private String name;

        public void setParameters(String[] params) throws JobParseException {
            name = params[0];
        }

        public ICommandLineJobResult execute() {
            RUNS.add(name);
            DefaultCommandLineJobResult result = new DefaultCommandLineJobResult();
            result.setJobName("Test job");
            result.setStatus(CommandLineJobStatus.SUCCESS);
            result.setResultObject(result);
            result.addNestedJobResult(part(name + " 1", "done", CommandLineJobStatus.SUCCESS));
            result.addNestedJobResult(part(name + " 2, \"quoted\"", null,
                    name.startsWith("bad") ? CommandLineJobStatus.FAILED : CommandLineJobStatus.SUCCESS));
            return result;
        }

        private static ICommandLineJobResult part(String name, String description, CommandLineJobStatus status) {
            DefaultCommandLineJobResult part = new DefaultCommandLineJobResult();
            part.setJobName(name);
            part.setResultDescription(description);
            part.setStatus(status);
            return part;
        }
    }

    /** The handler of the "tarchive" archive type. */
    public static class Archive implements IArchiveJob {
        public ICommandLineJobResult execute(Integer dbId, String outputDirectory, String[] archiveLabels) {
            RUNS.add("archive " + dbId);
            DefaultCommandLineJobResult result = new DefaultCommandLineJobResult();
            result.setStatus(CommandLineJobStatus.SUCCESS);
            return result;
        }
    }

    /** The archive jobs of the "tarchive" type: the one of id 7. */
    public static class ArchiveJobs implements IJobObjectProvider<ArchiveJob> {
        public Set<ArchiveJob> getAllJobs() {
            ArchiveJob job = new ArchiveJob();
            try {
                job.setParameters(new String[] { "tarchive", "7" });
            } catch (JobParseException e) {
                throw new IllegalStateException(e);
            }
            return Collections.singleton(job);
        }
    }

    /** The handler of ".tjob" files. */
    public static class JobFile implements IFileJob {
        public ICommandLineJobResult execute(String path) {
            RUNS.add(new File(path).getName());
            DefaultCommandLineJobResult result = new DefaultCommandLineJobResult();
            result.setStatus(CommandLineJobStatus.SUCCESS);
            return result;
        }
    }
}
