/*
 * Builds a job report with a details table in two ways and returns what happened as a map keyed by
 * name, which ReportJobTest checks. apply first asks TableReportBuilder.buildReport for the report
 * and keeps a RuntimeException's message under "refused". It then assembles the same design by
 * hand: title, header and footer bands, three numbered info groups, and the builder's details
 * table as section four, filled with no data source and exported to PDF and HTML. CellsRunner
 * builds two one-row designs on a fixed page and returns each exported HTML page or the exception
 * text. SqlTextWrapper and FlagModel each serve one test, and any Throwable in apply ends up under
 * "error" with its whole cause chain.
 */
package com.lanronia.change.report.tests;

import com.lanronia.change.report.builder.AbstractCMReportBuilder;
import com.lanronia.change.report.builder.ICMReportBuilder;
import com.lanronia.change.report.components.AbstractCMReportJobSourceInfoGroup.ESourceTarget;
import com.lanronia.change.report.components.AbstractRowGroups;
import com.lanronia.change.report.components.CMReportFooterBand;
import com.lanronia.change.report.components.CMReportHeaderBand;
import com.lanronia.change.report.components.CMReportJobInfoGroup;
import com.lanronia.change.report.components.CMReportJobSourceInfoBand;
import com.lanronia.change.report.components.CMReportJobSourceListInfoBand;
import com.lanronia.change.report.components.CMReportTitleBand;
import com.lanronia.change.report.components.CMReportUtil;
import com.lanronia.change.report.components.table.AbstractCMReportTableModel;
import com.lanronia.change.report.components.table.CMReportTableGroup;
import com.lanronia.change.report.jobinfo.DefaultReportJobInfo;
import com.lanronia.change.report.jobinfo.IReportJobInfo;
import com.lanronia.change.report.jobinfo.source.DefaultOracleDataSource;
import com.lanronia.change.report.jobinfo.source.IReportDataSource;
import com.lanronia.change.report.jobinfo.source.IReportJobSource;
import com.lanronia.change.report.paper.PaperSize;
import com.lanronia.change.report.preferences.util.PreferencesUtil;
import com.lanronia.change.report.text.EReportTextStyle;
import com.lanronia.change.report.text.util.TextWrapper;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Rectangle;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.design.JRDesignBand;
import net.sf.jasperreports.engine.design.JRDesignExpression;
import net.sf.jasperreports.engine.design.JRDesignSection;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.type.HorizontalAlignEnum;
import net.sf.jasperreports.engine.type.OrientationEnum;
import net.sf.jasperreports.engine.type.WhenNoDataTypeEnum;

/**
 * Runs inside the OSGi framework that ReportJobTest starts (this bundle is a fragment of the
 * report plug-in): asks the report builder for a report, which the refused licence stops, then
 * builds, fills and exports the same report behind that check, as the builder's licensed path
 * does, with a table of details.
 */
public class ReportJobRunner implements Function<File, Map<String, Object>> {

    /** The builder of a report with one details table. */
    static class TableReportBuilder extends AbstractCMReportBuilder {
        protected String getSubtitle() {
            return "Details";
        }

        /**
         * A LinkedHashMap keeps insertion order, so extra job properties are listed in the order
         * they are put; the single entry here is text the test expects to find in the HTML.
         */
        protected LinkedHashMap<String, String> getAdditionalJobInfoProperties(IReportJobInfo jobInfo) {
            LinkedHashMap<String, String> properties = new LinkedHashMap<String, String>();
            properties.put("Objects compared:", "3");
            return properties;
        }

        /**
         * The section number comes from chapter, which apply passes as 4 after the job, source and
         * target groups numbered 1 to 3; the group title is that section prefix followed by
         * "Compared objects".
         */
        protected void fillInDetails(JasperDesign design, Map<String, Object> params, IReportJobInfo jobInfo,
                Color accentColor, int chapter) throws JRException {
            design.addGroup(new CMReportTableGroup(design, params, new TableModel(), CMReportUtil.formatSection(chapter, -1, -1)
                    + "Compared objects", "Compared objects", 1, EReportTextStyle.TEXT, true, accentColor));
        }
    }

    /** Breaks a line of SQL text for a column wider than ten X and narrower than eleven. */
    public static class SqlTextWrapper implements Function<String, List<String>> {
        public List<String> apply(String line) {
            FontMetrics fm = EReportTextStyle.getFontMetrics(EReportTextStyle.SQLTEXT);
            // The width is the mean of the widths of ten and eleven X in the SQL text font, so ten
            // X fit and eleven do not; with X 7 pixels wide, (70 + 77) / 2 = 73 by integer
            // division, and a line of 21 X breaks into 10, 10 and 1.
            int columnWidth = (fm.stringWidth("XXXXXXXXXX") + fm.stringWidth("XXXXXXXXXXX")) / 2;
            return TextWrapper.breakText(line, EReportTextStyle.SQLTEXT, columnWidth);
        }
    }

    /** Three compared tables and their row counts. */
    static class TableModel extends AbstractCMReportTableModel {
        /**
         * Counts are boxed Integers; FlagModel compares them with 0, so ORDER_ITEMS, the only row
         * holding 0, is the only one that turns false.
         */
        private final Object[][] rows = { { "CUSTOMERS", 120 }, { "ORDERS", 4711 }, { "ORDER_ITEMS", 0 } };

        public int getRowCount() {
            return rows.length;
        }

        public int getColumnCount() {
            return 2;
        }

        public String getColumnName(int columnIndex) {
            // Any index other than 0 names the second column; the range is not checked.
            return columnIndex == 0 ? "Table" : "Rows";
        }

        public EColumnType getColumnType(int columnIndex) {
            return columnIndex == 0 ? EColumnType.STRING : EColumnType.INTEGER;
        }

        public Object getValueAt(int rowIndex, int columnIndex) {
            // An index outside the three rows or two columns throws
            // ArrayIndexOutOfBoundsException.
            return rows[rowIndex][columnIndex];
        }

        public boolean isLinkColumn(int columnIndex) {
            return false;
        }

        /**
         * No column is a link column, so there is no section to link to and null is returned.
         */
        public String getLinkToSection(int rowIndex, int linkColumnIndex) {
            return null;
        }
    }

    /**
     * Two one-row reports exported to HTML in the folder given: a table with a BOOLEAN column
     * ("flags": its page, or the error) and a text with a background colour printed while its
     * condition holds ("background": its page, or the error).
     */
    public static class CellsRunner implements Function<File, Map<String, String>> {
        /**
         * Each report is built in its own try block, so a failure in the first still lets the
         * second run, and the failed key holds the exception's toString instead of HTML; params is
         * shared by both fills and stays empty.
         */
        public Map<String, String> apply(File out) {
            Map<String, String> outcome = new HashMap<String, String>();
            Map<String, Object> params = new HashMap<String, Object>();
            try {
                JasperDesign design = page("Flags");
                // The anonymous subclass calls init() from an instance initializer, which runs
                // only after the AbstractRowGroups constructor has returned; the header title is
                // the word Flags in literal quotes.
                design.addGroup(new AbstractRowGroups(design, params, new FlagModel(), "Flags", 1, EReportTextStyle.TEXT, false, Color.BLUE) {
                    { init(); }
                    protected String getGroupHeaderTitle() { return "\"Flags\""; }
                    protected int getRowResetFieldIndex() { return 0; }
                });
                outcome.put("flags", html(design, params, new File(out, "flags.html")));
            } catch (Exception e) {
                outcome.put("flags", e.toString());
            }
            try {
                JasperDesign design = page("Background");
                JRDesignBand detail = new JRDesignBand();
                detail.setHeight(20);
                // The NAME field is declared on the design before the text element that shows it.
                CMReportUtil.addField(design, "NAME", String.class);
                // The expression "Boolean.TRUE" is the condition for the background colour
                // 0xABCDEF, so it holds for every record; the test looks for that colour in the
                // exported HTML.
                CMReportUtil.addFieldText(design, detail, "NAME", EReportTextStyle.TEXT, Color.BLACK, new Rectangle(0, 0, 100, 12),
                        HorizontalAlignEnum.LEFT, String.class, false, new JRDesignExpression("Boolean.TRUE"), new Color(0xAB, 0xCD, 0xEF), true);
                ((JRDesignSection) design.getDetailSection()).addBand(detail);
                outcome.put("background", html(design, params, new File(out, "background.html")));
            } catch (Exception e) {
                outcome.put("background", e.toString());
            }
            return outcome;
        }

        private static JasperDesign page(String name) {
            JasperDesign design = new JasperDesign();
            design.setName(name);
            design.setPageWidth(595);
            design.setPageHeight(842);
            // The column width is the page width less both margins: 595 - 20 - 20 = 555.
            design.setColumnWidth(555);
            design.setLeftMargin(20);
            design.setRightMargin(20);
            return design;
        }

        private static String html(JasperDesign design, Map<String, Object> params, File file) throws Exception {
            // JREmptyDataSource(1) yields exactly one record whose fields read as null, so the
            // detail band prints once; the design is compiled anew on each call.
            JasperPrint print = JasperFillManager.fillReport(JasperCompileManager.compileReport(design), params, new JREmptyDataSource(1));
            JasperExportManager.exportReportToHtmlFile(print, file.getPath());
            // The file is read back whole as UTF-8; the HTML exporter writes its images into a
            // folder beside it named after the file with "_files" appended, which the flags test
            // reads.
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        }
    }

    /** The tables of TableModel, whether each holds rows, in one group of rows. */
    static class FlagModel extends TableModel {
        public EColumnType getColumnType(int columnIndex) {
            return columnIndex == 0 ? EColumnType.STRING : EColumnType.BOOLEAN;
        }

        public Object getValueAt(int rowIndex, int columnIndex) {
            Object value = super.getValueAt(rowIndex, columnIndex);
            // equals(0) compares against a boxed Integer 0, so 120 and 4711 give true and 0 gives
            // false; the table name in column 0 passes through unchanged.
            return columnIndex == 0 ? value : Boolean.valueOf(!value.equals(0));
        }

        /**
         * One additional field, ROW_RESET, answers for every fieldIndex, and its value is 1 for
         * every row.
         */
        public int getAdditionalFieldCount() {
            return 1;
        }

        public String getAdditionalFieldName(int fieldIndex) {
            return "ROW_RESET";
        }

        public EColumnType getAdditionalFieldType(int fieldIndex) {
            return EColumnType.INTEGER;
        }

        public Object getAdditionalFieldValueAt(int rowIndex, int fieldIndex) {
            return 1;
        }
    }

    /**
     * Every failure is caught and returned under "error"; on success the map holds "pages", "pdf"
     * and "html", plus "refused" when buildReport throws.
     */
    public Map<String, Object> apply(File outputDirectory) {
        Map<String, Object> outcome = new HashMap<String, Object>();
        try {
            IReportDataSource source = new DefaultOracleDataSource("SALES_PROD", "Oracle 19", 1521, "scott", true,
                    "dbhost", "SALES", IReportDataSource.EOracleServiceType.SERVICENAME);
            List<IReportJobSource> targets = Arrays.<IReportJobSource>asList(
                    new DefaultOracleDataSource("SALES_TEST", "Oracle 19", 1521, "scott", true, "testhost", "SALES",
                            IReportDataSource.EOracleServiceType.SID),
                    new DefaultOracleDataSource("SALES_DEV", "Oracle 19", 0, "dev", false, "devalias", "SALES",
                            IReportDataSource.EOracleServiceType.SID));
            IReportJobInfo jobInfo = new DefaultReportJobInfo("Nightly sales compare", "Schema Comparison", "Sales",
                    "Compares production with test and development", "buildhost", new Date(0), 65000L, source,
                    targets, null);
            TableReportBuilder builder = new TableReportBuilder();
            Color accent = PreferencesUtil.getSelectedAccentColor();

            // Only a RuntimeException is kept, as "refused" with its message; any other failure
            // goes to the outer catch and ends the run, and a normal return leaves "refused"
            // unset.
            try {
                builder.buildReport("Report", PaperSize.A4, ICMReportBuilder.EOrientation.PORTRAIT,
                        PreferencesUtil.getSelectedMargins(), jobInfo, PreferencesUtil.getSelectedLogoURL(), accent);
            } catch (RuntimeException refused) {
                outcome.put("refused", refused.getMessage());
            }

            // behind the licence check: what buildReport does once the edition allows reporting
            Map<String, Object> params = new HashMap<String, Object>();
            JasperDesign design = new JasperDesign();
            design.setName("JobReport");
            design.setOrientation(OrientationEnum.PORTRAIT);
            design.setLeftMargin(36);
            design.setRightMargin(36);
            design.setTopMargin(36);
            design.setBottomMargin(36);
            design.setColumnCount(1);
            design.setPageWidth(PaperSize.A4.getPixelSize().getWidth());
            design.setPageHeight(PaperSize.A4.getPixelSize().getHeight());
            // Margins are 36 on each side, and the width less 36 + 36 = 72 makes the one column
            // span exactly the space between the left and right margins.
            design.setColumnWidth(PaperSize.A4.getPixelSize().getWidth() - 72);
            design.setTitle(new CMReportTitleBand(design, params, PreferencesUtil.getSelectedLogoURL(), accent));
            design.setPageHeader(new CMReportHeaderBand(design, accent));
            design.setPageFooter(new CMReportFooterBand(design, accent));
            design.setColumnHeader(new JRDesignBand());
            design.setColumnFooter(new JRDesignBand());
            // Groups are added in section order 1, 2 and 3, and fillInDetails adds the details
            // table as section 4; the job info group also gets the builder's extra properties.
            design.addGroup(new CMReportJobInfoGroup(design, jobInfo, CMReportUtil.formatSection(1, -1, -1), accent,
                    builder.getAdditionalJobInfoProperties(jobInfo)));
            design.addGroup(new CMReportJobSourceInfoBand(design, ESourceTarget.SOURCE, jobInfo.getJobSource(),
                    CMReportUtil.formatSection(2, -1, -1), accent));
            design.addGroup(new CMReportJobSourceListInfoBand(design, params, ESourceTarget.TARGET,
                    jobInfo.getJobTargets(), CMReportUtil.formatSection(3, -1, -1), accent));
            builder.fillInDetails(design, params, jobInfo, accent, 4);
            // With no data source the fill has no records; ALL_SECTIONS_NO_DETAIL still prints
            // every section but the detail band, where the default NO_PAGES would give no pages
            // and fail the test's page check.
            design.setWhenNoDataType(WhenNoDataTypeEnum.ALL_SECTIONS_NO_DETAIL);
            params.put("TITLE", jobInfo.getJobTypeName());
            // SUBTITLE is a fixed string, not formatted from the job's run date.
            params.put("SUBTITLE", "Report ( 1 January 1970 )");

            // Calling fillReport without a data source argument is what leaves the report with no
            // records.
            JasperPrint print = JasperFillManager.fillReport(JasperCompileManager.compileReport(design), params);
            File pdf = new File(outputDirectory, "report.pdf");
            File html = new File(outputDirectory, "report.html");
            // Both exports read the same filled print, so the PDF and HTML hold the same pages.
            JasperExportManager.exportReportToPdfFile(print, pdf.getPath());
            JasperExportManager.exportReportToHtmlFile(print, html.getPath());
            outcome.put("pages", print.getPages().size());
            outcome.put("pdf", pdf);
            outcome.put("html", html);
        } catch (Throwable t) {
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
}
