/*
 * Lists the report formats a job can produce. Each constant returns its display name from the
 * localized Messages fields, so the shown name comes from the bundle and not from the constant.
 */
package com.lanronia.change.common.ui.scripts.model;

/**
 * Report formats supported by PD.
 */
public enum ReportType {
	
	CSV {
		public String getName() {
			return Messages.ReportType_REPORT_TYPE_CSV_NAME;
		}
	},
	XML {
		public String getName() {
			return Messages.ReportType_REPORT_TYPE_XML_NAME;
		}
	},
	HTML {
		public String getName() {
			return Messages.ReportType_REPORT_TYPE_HTML_NAME;
		}
	},
	PDF {
		public String getName() {
			return Messages.ReportType_REPORT_TYPE_PDF_NAME;
		}
	},
	RTF {
		public String getName() {
			return Messages.ReportType_REPORT_TYPE_RTF_NAME;
		}
	};
	
	public abstract String getName();
}
