/*
 * Lists the fixed columns of the comparison result table in declaration order; each constant
 * supplies its header label and column width.
 */
package com.lanronia.change.config.comparison.editor.results;

public enum ComparisonResultColumnType {
    PROPERTY {
        public String getName() {
            return Messages.ComparisonResultColumnType_PROPERTY_LABEL;
        }
        @Override
        public int getColumnWidth() {
            return 243;
        }
    },
    SOURCE {
        public String getName() {
            return Messages.ComparisonResultColumnType_SOURCE_LABEL;
        }
    },
    OPERATION {
        public String getName() {
            return Messages.ComparisonResultColumnType_OPERATATION_LABEL;
        }
        @Override
        public int getColumnWidth() {
            return 50;
        }
    },
    /**
     * TARGET keeps both defaults, a null name and width 120; the comparator maps every column
     * index past the first three onto it.
     */
    TARGET;

    public String getName() {
        return null;
    }
    
    public int getColumnWidth() {
        return 120;
    }
}
