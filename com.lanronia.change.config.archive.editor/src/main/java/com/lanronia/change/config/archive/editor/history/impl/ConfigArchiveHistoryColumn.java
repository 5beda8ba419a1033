/*
 * Defines the archive history table's columns. Each constant gives a title, a raw value read from
 * a ConfigurationArchiveJobVersion, a display string and a column type. By default getString is
 * the value's toString, or empty for null, and the type is STRING unless a constant overrides it.
 * The descriptor turns these constants into positions and titles, and the label provider reaches
 * them through that descriptor.
 */
package com.lanronia.change.config.archive.editor.history.impl;

import com.lanronia.change.common.editor.page.history.ChangeHistoryColumnType;
import com.lanronia.change.common.editor.page.history.IChangeHistoryColumn;
import com.lanronia.change.common.jobs.model.RunType;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;

import java.text.DateFormat;

/**
 * The columns of the archive history: one row per archived version of the job.
 */
public enum ConfigArchiveHistoryColumn implements IChangeHistoryColumn {

    /**
     * Each constant's position is its column index. STATUS has no text: its cell is the icon the
     * label provider gives a version whose file is missing.
     */
    STATUS() {
        public String getName() {
            return Messages.ConfigArchiveHistoryColumn_STATUS_COLUMN;
        }

        // Empty text, so the cell shows nothing but the icon the ICON type stands for.
        public String getValue(Object o) {
            return ""; //$NON-NLS-1$
        }

        @Override
        public ChangeHistoryColumnType getType() {
            return ChangeHistoryColumnType.ICON;
        }
    },

    VERSION() {
        public String getName() {
            return Messages.ConfigArchiveHistoryColumn_VERSION_COLUMN;
        }

        public Integer getValue(Object o) {
            // The value stays an Integer so that the column compares numbers: 9 comes before 10,
            // whereas as text "10" would come before "9".
            return ((ConfigurationArchiveJobVersion) o).getVersionNumber();
        }

        @Override
        public String getString(Object o) {
            return String.valueOf(getValue(o));
        }

        @Override
        public ChangeHistoryColumnType getType() {
            return ChangeHistoryColumnType.NUMERIC;
        }
    },

    DATE() {
        public String getName() {
            return Messages.ConfigArchiveHistoryColumn_RUN_COLUMN;
        }

        // The raw Date is used for sorting; getString formats it for display.
        public Object getValue(Object o) {
            return ((ConfigurationArchiveJobVersion) o).getRunDate();
        }

        @Override
        public String getString(Object o) {
            // Formatted in the default locale's date-time style, so the text depends on the locale
            // while getValue keeps the Date itself.
            return DateFormat.getDateTimeInstance().format(((ConfigurationArchiveJobVersion) o).getRunDate());
        }

        @Override
        public ChangeHistoryColumnType getType() {
            return ChangeHistoryColumnType.DATE;
        }
    },

    RUN_BY() {
        public String getName() {
            return Messages.ConfigArchiveHistoryColumn_RUN_BY_COLUMN;
        }

        public String getValue(Object o) {
            // Only WORKBENCH, or no run type at all, reads as a workbench run; any other run type
            // shows as a command-line run.
            RunType runType = ((ConfigurationArchiveJobVersion) o).getRunType();
            // A missing run type counts as a workbench run.
            if (runType == null || runType.equals(RunType.WORKBENCH)) {
                return Messages.ConfigArchiveHistoryColumn_WORKBENCH_VALUE;
            }
            return Messages.ConfigArchiveHistoryColumn_COMMANDLINE_VALUE;
        }
    },

    FILE() {
        public String getName() {
            return Messages.ConfigArchiveHistoryColumn_FILE_COLUMN;
        }

        public String getValue(Object o) {
            String fileName = null;
            // Any exception while getting the name, including a failed cast, is treated like a
            // missing name and shows the not-available text.
            try {
                fileName = ChangeEMFUtil.getFileName(((ConfigurationArchiveJobVersion) o).getChangeJobResultDetail());
            } catch (Exception e) {
                fileName = null;
            }
            return fileName == null ? Messages.ConfigArchiveHistoryColumn_FILE_NOT_AVAILABLE_VALUE : fileName;
        }
    },

    HOSTNAME() {
        public String getName() {
            return Messages.ConfigArchiveHistoryColumn_HOSTNAME_COLUMN;
        }

        public String getValue(Object o) {
            // A null host name is shown as empty text by the inherited getString.
            return ((ConfigurationArchiveJobVersion) o).getHostName();
        }
    };

    /**
     * Applies to RUN_BY, FILE and HOSTNAME; the other three constants override it.
     */
    public ChangeHistoryColumnType getType() {
        return ChangeHistoryColumnType.STRING;
    }

    /**
     * VERSION and DATE override this method; for the rest a null value becomes empty text instead
     * of throwing.
     */
    public String getString(Object o) {
        Object value = getValue(o);
        return value == null ? "" : value.toString(); //$NON-NLS-1$
    }

    /**
     * Names must be distinct: the descriptor finds columns by name.
     */
    public abstract String getName();
}
