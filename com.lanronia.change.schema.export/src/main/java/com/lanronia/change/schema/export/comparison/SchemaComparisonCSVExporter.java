/*
 * Exports a schema comparison as CSV: setInput stores the job info and the two include
 * preferences, each row request builds a new SchemaCompareIterator over them, and the file name
 * embeds the run's execution time.
 */
package com.lanronia.change.schema.export.comparison;

import com.lanronia.change.export.impl.CSVExporter;
import com.lanronia.change.export.impl.CSVRow;
import com.lanronia.change.report.preferences.util.PreferencesUtil;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;

public class SchemaComparisonCSVExporter extends CSVExporter {

    private SchemaCompareJobInfo jobInfo = null;
    private boolean includeMatchingOption;
    private boolean includeSyncddl;

    /**
     * Builds a fresh iterator on each call because each iterator supports only one pass; setInput
     * must already have stored a job info, since the iterator reads its targets at once.
     */
    @Override
    protected Iterable<CSVRow> getRowIterator() {
        return new SchemaCompareIterator(jobInfo, includeMatchingOption, includeSyncddl);
    }

    @Override
    protected String generateFileName() {
        SimpleDateFormat formatter = new SimpleDateFormat(Messages.SchemaCompareExporter_DateFormat);
        return MessageFormat.format(Messages.SchemaComparisonCSVExporter_FileName, formatter.format(jobInfo.getExecutionTime()));
    }

    /**
     * Preferences are read on every call; input of any other type leaves the earlier job info,
     * initially null, in place.
     */
    public void setInput(Object input) {
        this.includeMatchingOption = PreferencesUtil.getIncludeOption("include.matching.schema.objects");
        this.includeSyncddl = PreferencesUtil.getIncludeOption("include.sync.ddl");
        if (input instanceof SchemaCompareJobInfo) {
            jobInfo = (SchemaCompareJobInfo) input;
        }
    }
}
