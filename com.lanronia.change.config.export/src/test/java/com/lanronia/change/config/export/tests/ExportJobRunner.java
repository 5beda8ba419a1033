/*
 * Builds an archive version and a comparison result in memory on Oracle data sources that it
 * registers, and exports each through the exporters handed out by ExportFactory. Type lists, file
 * names, file texts and refusal messages go into the returned map under keys that start with
 * archive or comparison. The licensed exports use anonymous exporter subclasses whose
 * getJasperPrint fills a report through behindTheCheck. apply also records how exporters fail on
 * an unwritable path and on a builder that throws, and which rows a ResultIterator yields for a
 * long comparison.
 */
package com.lanronia.change.config.export.tests;

import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigArchiveFactory;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersionDetail;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonFactory;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResultDetail;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigComparisonResultsFactory;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigurationPropertyDifference;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ResultType;
import com.lanronia.change.config.export.archive.ArchiveHtmlExporter;
import com.lanronia.change.config.export.archive.ArchivePDFExporter;
import com.lanronia.change.config.export.archive.ArchiveRtfExporter;
import com.lanronia.change.config.export.comparison.ComparisonPDFExporter;
import com.lanronia.change.config.export.comparison.ResultIterator;
import com.lanronia.change.config.export.report.builder.archive.ConfigurationArchiveReportBuilder;
import com.lanronia.change.config.export.report.builder.comparison.ConfigurationComparisonReportBuilder;
import com.lanronia.change.export.ExportFactory;
import com.lanronia.change.export.Exporter;
import com.lanronia.change.export.OutputType;
import com.lanronia.change.export.impl.CSVRow;
import com.lanronia.change.export.impl.JasperExporter;
import com.lanronia.change.report.builder.ICMReportBuilder;
import com.lanronia.change.report.components.CMReportFooterBand;
import com.lanronia.change.report.components.CMReportHeaderBand;
import com.lanronia.change.report.components.CMReportJobInfoGroup;
import com.lanronia.change.report.components.CMReportJobSourceInfoBand;
import com.lanronia.change.report.components.CMReportJobSourceListInfoBand;
import com.lanronia.change.report.components.CMReportTitleBand;
import com.lanronia.change.report.components.CMReportUtil;
import com.lanronia.change.report.components.AbstractCMReportJobSourceInfoGroup.ESourceTarget;
import com.lanronia.change.report.jobinfo.IReportJobInfo;
import com.lanronia.change.report.paper.Margins;
import com.lanronia.change.report.paper.PaperSize;
import com.lanronia.change.report.preferences.util.PreferencesUtil;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerOptionList;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.design.JRDesignBand;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.type.OrientationEnum;
import net.sf.jasperreports.engine.type.WhenNoDataTypeEnum;

/**
 * Runs inside the OSGi framework that ExportJobTest starts (this bundle is a fragment of the export
 * plug-in): exports a configuration archive version and a comparison result through the exporters
 * the plug-in contributes. The report exporters stop at the refused licence; behind that check the
 * same exporters write the report that the report builders lay out once reporting is allowed.
 */
public class ExportJobRunner implements Function<File, Map<String, Object>> {

    /** The report of the archive builder, built as buildReport does behind its licence check. */
    static class ArchiveReport extends ConfigurationArchiveReportBuilder {
        /**
         * Fills the archive report for the given job info with the subtitle, extra job properties
         * and detail sections that the builder supplies, laid out by behindTheCheck.
         */
        JasperPrint fill(IReportJobInfo jobInfo) throws JRException {
            return behindTheCheck(getSubtitle(), jobInfo, getAdditionalJobInfoProperties(jobInfo),
                    (design, params, chapter) -> fillInDetails(design, params, jobInfo, ACCENT, chapter));
        }
    }

    /** The report of the comparison builder, built as buildReport does behind its licence check. */
    static class ComparisonReport extends ConfigurationComparisonReportBuilder {
        ComparisonReport() {
            super(true);
        }

        /**
         * Works like the archive fill, using the comparison builder's subtitle, job properties and
         * details.
         */
        JasperPrint fill(IReportJobInfo jobInfo) throws JRException {
            return behindTheCheck(getSubtitle(), jobInfo, getAdditionalJobInfoProperties(jobInfo),
                    (design, params, chapter) -> fillInDetails(design, params, jobInfo, ACCENT, chapter));
        }
    }

    /**
     * Callback that adds a builder's detail sections to the design, given the shared parameter map
     * and the next free chapter number.
     */
    interface Details {
        void fill(JasperDesign design, Map<String, Object> params, int chapter) throws JRException;
    }

    /**
     * The accent colour passed to every band and to each builder's details, so all sections share
     * one colour.
     */
    private static final Color ACCENT = new Color(232, 186, 170);

    /**
     * Each step writes its own keys into outcome; if a step throws, the later steps are skipped
     * and the map holds what was recorded so far, plus error.
     */
    public Map<String, Object> apply(File outputDirectory) {
        Map<String, Object> outcome = new HashMap<String, Object>();
        try {
            // One version is the input of every archive export below.
            ConfigurationArchiveJobVersion version = archiveVersion();
            export("archive", version, new ArchivePDFExporter() {
                @Override
                public JasperPrint getJasperPrint() {
                    // print wraps the checked JRException, because this override declares no
                    // checked exceptions.
                    return print(() -> new ArchiveReport().fill(getJobInfo()));
                }
            }, outputDirectory, outcome);

            JasperExporter html = new ArchiveHtmlExporter() {
                @Override
                public JasperPrint getJasperPrint() {
                    return print(() -> new ArchiveReport().fill(getJobInfo()));
                }
            };
            // Records the HTML text, read back from the file that was written.
            outcome.put("archive.html", write(html, version, outputDirectory));
            JasperExporter rtf = new ArchiveRtfExporter() {
                @Override
                public JasperPrint getJasperPrint() {
                    return print(() -> new ArchiveReport().fill(getJobInfo()));
                }
            };
            outcome.put("archive.rtf", write(rtf, version, outputDirectory));
            // onto the folder itself, which cannot be written as a file
            for (JasperExporter exporter : new JasperExporter[] { html, rtf }) {
                try {
                    exporter.outputToFile(outputDirectory.getPath(), false);
                } catch (IOException unwritten) {
                    outcome.put("archive.unwritten." + exporter.getOutputType(), unwritten.getMessage());
                }
            }

            // a report that could not be built fails its export instead of leaving an empty file
            ArchiveHtmlExporter unbuilt = new ArchiveHtmlExporter() {
                @Override
                public ICMReportBuilder getReportBuilder() {
                    // A builder that always throws; the lambda takes the seven arguments of the
                    // builder's single method and ignores them.
                    return (title, paper, orientation, margins, jobInfo, logo, accent) -> {
                        throw new JRException("Errors were encountered when compiling report expressions");
                    };
                }
            };
            unbuilt.setInput(version);
            // The failure is expected as an unchecked exception from outputToFile, and its message
            // is stored under archive.unbuilt; if outputToFile returns normally, no key is
            // written.
            try {
                unbuilt.outputToFile(new File(outputDirectory, "unbuilt").getPath(), true);
            } catch (RuntimeException failed) {
                outcome.put("archive.unbuilt", failed.getMessage());
            }

            // A fresh comparison result; its source data source was already registered by
            // archiveVersion, so only new items are made for it.
            ComparisonResult result = comparisonResult();
            export("comparison", result, new ComparisonPDFExporter() {
                @Override
                public JasperPrint getJasperPrint() {
                    return print(() -> new ComparisonReport().fill(getJobInfo()));
                }
            }, outputDirectory, outcome);

            // a long run of matched properties, which the rows leave out, ahead of the rows that differ
            ComparisonResult longRun = comparisonResult();
            // Adds 100000 PASS differences with equal values and the distinct names p0 to p99999
            // to the only target, whose first three differences come from comparisonResult.
            for (int i = 0; i < 100000; i++) {
                longRun.getChangeJobResultDetail().getTargetResults().get(0).getDifferences()
                        .add(difference(property("p" + i, "1"), property("p" + i, "1"), ResultType.PASS));
            }
            // Stores either one line per row the iterator yields, or the text of a
            // StackOverflowError if iterating overflows the stack.
            outcome.put("comparison.longRun", rows(new ResultIterator(longRun, false)));
        } catch (Throwable t) {
            // Builds a readable trace of the throwable and of each cause in turn, with every stack
            // frame, because the map is all the caller gets back.
            StringBuilder trace = new StringBuilder(t.toString());
            for (Throwable cause = t; cause != null; cause = cause.getCause()) {
                trace.append("\n").append(cause);
                for (StackTraceElement element : cause.getStackTrace()) {
                    trace.append("\n  at ").append(element);
                }
            }
            outcome.put("error", trace.toString());
        }
        return outcome;
    }

    /** Exports the input to CSV, XML and PDF with the contributed exporters, and to PDF behind the licence check. */
    private static void export(String name, Object input, JasperExporter licensedPdf, File outputDirectory,
            Map<String, Object> outcome) throws Exception {
        // The output types the factory offers for this input, recorded as they are.
        outcome.put(name + ".types", ExportFactory.INSTANCE.getValidOutputTypes(input));
        Exporter<Object> csv = ExportFactory.INSTANCE.getExporter(OutputType.CSV, input);
        csv.setInput(input);
        // The CSV exporter writes into the directory and returns the file it chose; the file's
        // name and its UTF-8 text are both recorded.
        File csvFile = csv.outputToFile(outputDirectory.getPath(), true);
        outcome.put(name + ".csvFile", csvFile.getName());
        outcome.put(name + ".csv", new String(Files.readAllBytes(csvFile.toPath()), StandardCharsets.UTF_8));

        Exporter<Object> xml = ExportFactory.INSTANCE.getExporter(OutputType.XML, input);
        xml.setInput(input);
        // XML is taken as a string, with no file.
        outcome.put(name + ".xml", xml.outputToString());

        Exporter<Object> pdf = ExportFactory.INSTANCE.getExporter(OutputType.PDF, input);
        // Records the class the factory picks for PDF, so the caller can see which exporter
        // handled it.
        outcome.put(name + ".pdfExporter", pdf.getClass().getName());
        pdf.setInput(input);
        // This export is expected to be refused with an unchecked exception, whose message goes
        // under refused; a checked exception is not caught here and ends the run in apply.
        try {
            pdf.outputToFile(outputDirectory.getPath(), true);
        } catch (RuntimeException refused) {
            outcome.put(name + ".refused", refused.getMessage());
        }

        licensedPdf.setInput(input);
        // The licensed exporter writes the same input to a PDF file in the directory; the File
        // itself, not its text, goes into the map, and any failure here ends the run in apply.
        File pdfFile = licensedPdf.outputToFile(outputDirectory.getPath(), true);
        outcome.put(name + ".pdf", pdfFile);
    }

    /** @return the values of the rows, a row a line, or what stopped the iteration */
    private static String rows(Iterable<CSVRow> rows) {
        StringBuilder text = new StringBuilder();
        try {
            // Appends each row's values in their list text form, one row to a line.
            for (CSVRow row : rows) {
                text.append(row.getValues()).append('\n');
            }
        } catch (StackOverflowError overflow) {
            return overflow.toString();
        }
        return text.toString();
    }

    /** @return the text of the file the exporter writes behind the licence check */
    private static String write(JasperExporter exporter, Object input, File outputDirectory) throws Exception {
        // The input must be set before writing; the written file is then read back whole as UTF-8.
        exporter.setInput(input);
        return new String(Files.readAllBytes(exporter.outputToFile(outputDirectory.getPath(), true).toPath()),
                StandardCharsets.UTF_8);
    }

    /** The archive of two core properties of the data source ORDERS_PROD, as version 3 of its job. */
    private static ConfigurationArchiveJobVersion archiveVersion() {
        // A job with a project and an Oracle source item; version 3 carries a run date, an elapsed
        // time, a host and a detail with two archived properties, processes at 300 and
        // open_cursors at 1200.
        ConfigurationArchiveJob job = ConfigArchiveFactory.eINSTANCE.createConfigurationArchiveJob();
        job.setName("Nightly settings");
        job.setProject("Orders");
        job.setSourceItem(datasource("uid-orders-prod", "ORDERS_PROD", "prodhost"));
        ConfigurationArchiveJobVersion version = ConfigArchiveFactory.eINSTANCE.createConfigurationArchiveJobVersion();
        version.setVersionNumber(3);
        version.setConfigArchiveJob(job);
        version.setRunDate(new Date(86400000L));
        version.setRunElapsedTime(1500L);
        version.setHostName("buildhost");
        ConfigurationArchiveJobVersionDetail detail = ConfigArchiveFactory.eINSTANCE.createConfigurationArchiveJobVersionDetail();
        detail.setConfigurationPropertyArchive(ConfigArchiveFactory.eINSTANCE.createConfigurationPropertyArchive());
        detail.getConfigurationPropertyArchive().getArchiveProperties().add(property("processes", "300"));
        detail.getConfigurationPropertyArchive().getArchiveProperties().add(property("open_cursors", "1200"));
        version.setChangeJobResultDetail(detail);
        return version;
    }

    /** ORDERS_PROD compared with ORDERS_TEST: one property matches, one differs, one is missing on the target. */
    private static ComparisonResult comparisonResult() {
        // The job here only names the result: the result is not added to the job's results and
        // reaches the job only through its detail.
        ConfigComparisonJob job = ConfigComparisonFactory.eINSTANCE.createConfigComparisonJob();
        job.setName("Prod against test");
        job.setProject("Orders");
        ComparisonResultDetail detail = ConfigComparisonResultsFactory.eINSTANCE.createComparisonResultDetail();
        detail.setConfigComparisonJob(job);
        // Already registered if archiveVersion ran first, so only a new item is made.
        detail.setSource(datasource("uid-orders-prod", "ORDERS_PROD", "prodhost"));
        ComparisonTargetResult target = ConfigComparisonResultsFactory.eINSTANCE.createComparisonTargetResult();
        target.setTarget(datasource("uid-orders-test", "ORDERS_TEST", "testhost"));
        // Three differences: PASS with equal values, FAIL with 1200 against 300, and ERROR with no
        // target property.
        target.getDifferences().add(difference(property("processes", "300"), property("processes", "300"), ResultType.PASS));
        target.getDifferences().add(difference(property("open_cursors", "1200"), property("open_cursors", "300"), ResultType.FAIL));
        target.getDifferences().add(difference(property("sessions", "472"), null, ResultType.ERROR));
        // The counts are set by hand to match the three differences; nothing here derives them
        // from the list.
        target.setPassCount(1);
        target.setFailCount(1);
        target.setNotFoundCount(1);
        detail.getTargetResults().add(target);
        ComparisonResult result = ConfigComparisonResultsFactory.eINSTANCE.createComparisonResult();
        result.setChangeJobResultDetail(detail);
        result.setRunDate(new Date(86400000L));
        result.setRunElapsedTime(2500L);
        result.setHostName("buildhost");
        return result;
    }

    /**
     * Pairs two properties under the given result type; the target may be null, as for a property
     * missing on the target.
     */
    private static ConfigurationPropertyDifference difference(ArchiveConfigurationProperty source,
            ArchiveConfigurationProperty target, ResultType type) {
        ConfigurationPropertyDifference difference = ConfigComparisonResultsFactory.eINSTANCE.createConfigurationPropertyDifference();
        difference.setSourceProperty(source);
        difference.setTargetProperty(target);
        difference.setType(type);
        return difference;
    }

    /**
     * An archived core property whose name also serves as its identifier; no type or operator is
     * set.
     */
    private static ArchiveConfigurationProperty property(String name, String value) {
        ArchiveConfigurationProperty property = ConfigArchiveFactory.eINSTANCE.createArchiveConfigurationProperty();
        property.setSourceName("Core Properties");
        property.setSourceIdentifier("com.lanronia.change.config.coreproperties");
        property.setPropertyName(name);
        property.setPropertyIdentifier(name);
        property.setValue(value);
        return property;
    }

    /** @return an item on the Oracle data source of that id, registered with the data source manager */
    private static ChangeJobDatasourceItem datasource(String uniqueIdentifier, String alias, String host) {
        // Registers only an identifier that is not yet known; the options give the host, port,
        // user name and service of an Oracle connection.
        if (ETDatasourceManager.getInstance().getServerIdentifier(uniqueIdentifier) == null) {
            ServerOptionList options = new ServerOptionList();
            options.setCustomOption("HostName", host);
            options.setCustomOption("Port", 1521);
            options.setCustomOption("UserName", "scott");
            options.setCustomOption("Service", "ORDERS");
            try {
                ETDatasourceManager.getInstance().getServerManager()
                        .addServer(new ServerIdentifier(uniqueIdentifier, alias, EnumServerType.ORACLE, options), null);
            } catch (Exception e) {
                // Any failure to register is rethrown unchecked, so it reaches apply and is
                // recorded as error.
                throw new IllegalStateException(e);
            }
        }
        ChangeJobDatasourceItem item = ChangeJobFactory.eINSTANCE.createChangeJobDatasourceItem();
        item.setUniqueIdentifier(uniqueIdentifier);
        return item;
    }

    /**
     * A fill step that may throw the checked JRException, for use in lambdas.
     */
    interface Fill {
        JasperPrint fill() throws JRException;
    }

    /**
     * Runs the fill and rethrows a JRException wrapped in IllegalStateException, so getJasperPrint
     * overrides, which declare no checked exceptions, can call it.
     */
    private static JasperPrint print(Fill fill) {
        try {
            return fill.fill();
        } catch (JRException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What AbstractCMReportBuilder.buildReport does once the edition allows reporting. */
    private static JasperPrint behindTheCheck(String subtitle, IReportJobInfo jobInfo, LinkedHashMap<String, String> additional, Details details) throws JRException {
        // The title band, the target list band and the details may add to this map; it goes to
        // fillReport at the end, together with TITLE and SUBTITLE.
        Map<String, Object> params = new HashMap<String, Object>();
        PaperSize paper = PreferencesUtil.getSelectedPaperSize();
        Margins margins = PreferencesUtil.getSelectedMargins();
        JasperDesign design = new JasperDesign();
        design.setName("ConfigurationReport");
        design.setOrientation(OrientationEnum.PORTRAIT);
        design.setLeftMargin(margins.getLeft());
        design.setRightMargin(margins.getRight());
        design.setTopMargin(margins.getTop());
        design.setBottomMargin(margins.getBottom());
        design.setColumnCount(1);
        // The page size comes from the selected paper, in pixels.
        design.setPageWidth(paper.getPixelSize().getWidth());
        design.setPageHeight(paper.getPixelSize().getHeight());
        // The single column spans the page minus both side margins; for example, a page 595 wide
        // with margins of 20 on each side gives a column of 555.
        design.setColumnWidth(paper.getPixelSize().getWidth() - margins.getLeft() - margins.getRight());
        design.setTitle(new CMReportTitleBand(design, params, PreferencesUtil.getSelectedLogoURL(), ACCENT));
        design.setPageHeader(new CMReportHeaderBand(design, ACCENT));
        design.setPageFooter(new CMReportFooterBand(design, ACCENT));
        // Empty column header and footer bands.
        design.setColumnHeader(new JRDesignBand());
        design.setColumnFooter(new JRDesignBand());
        // Chapters are numbered in order and the counter is raised after each section, so the job
        // info is chapter 1 and the source chapter 2.
        int chapter = 1;
        design.addGroup(new CMReportJobInfoGroup(design, jobInfo, CMReportUtil.formatSection(chapter++, -1, -1), ACCENT, additional));
        design.addGroup(new CMReportJobSourceInfoBand(design, ESourceTarget.SOURCE, jobInfo.getJobSource(),
                CMReportUtil.formatSection(chapter++, -1, -1), ACCENT));
        // Exactly one target gets a single-target section and more than one get a list section,
        // either as chapter 3; with null or no targets no target section is added, and the details
        // start at chapter 3 instead of 4.
        if (jobInfo.getJobTargets() != null && jobInfo.getJobTargets().size() == 1) {
            design.addGroup(new CMReportJobSourceInfoBand(design, ESourceTarget.TARGET, jobInfo.getJobTargets().get(0),
                    CMReportUtil.formatSection(chapter++, -1, -1), ACCENT));
        } else if (jobInfo.getJobTargets() != null && jobInfo.getJobTargets().size() > 1) {
            design.addGroup(new CMReportJobSourceListInfoBand(design, params, ESourceTarget.TARGET, jobInfo.getJobTargets(),
                    CMReportUtil.formatSection(chapter++, -1, -1), ACCENT));
        }
        // The details follow the job sections, starting at the next free chapter.
        details.fill(design, params, chapter);
        // With no data rows, every section except the detail still prints.
        design.setWhenNoDataType(WhenNoDataTypeEnum.ALL_SECTIONS_NO_DETAIL);
        // The title is the job type name, and the subtitle is the one the builder gave.
        params.put("TITLE", jobInfo.getJobTypeName());
        params.put("SUBTITLE", subtitle);
        // Compiles the design and fills it with the params in one step; this call passes no data
        // source.
        return JasperFillManager.fillReport(JasperCompileManager.compileReport(design), params);
    }
}
