package com.lanronia.change.export.impl;

import com.lanronia.change.report.jobinfo.IReportJobInfo;

import java.util.Iterator;

/**
 * Hands out the job information of a large result in parts, one report for each part, so that no
 * report has to hold the whole result at once.
 */
public abstract class ReportJobInfoIterator implements Iterator<IReportJobInfo> {
}
