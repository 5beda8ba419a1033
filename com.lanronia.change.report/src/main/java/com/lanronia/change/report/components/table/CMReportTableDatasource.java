/*
 * Feeds the rows of a table model to a JasperReports fill. next moves a row cursor forward, and
 * getFieldValue resolves the requested field name against the current row. It tries each column's
 * field name, then that name plus LINK_TO_SUFFIX, then the model's additional fields. Boolean
 * columns are returned as image streams rather than values.
 */
package com.lanronia.change.report.components.table;

import com.lanronia.change.report.Activator;
import com.lanronia.change.report.components.Messages;

import java.io.IOException;
import java.net.URL;
import java.text.MessageFormat;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

public class CMReportTableDatasource implements JRDataSource {
	
	private static final URL IMG_TRUE_URL = Activator.getDefault().getBundle().getEntry("/icons/true.png");
	private static final URL IMG_FALSE_URL = Activator.getDefault().getBundle().getEntry("/icons/false.png");
	private static final URL IMG_ALERT_URL = Activator.getDefault().getBundle().getEntry("/icons/alert.gif");
	
	public static final String LINK_TO_SUFFIX = "_LINK_TO";

	private ICMReportTableModel model;

	private CMReportTableLayoutManager layout;
	
	/**
	 * The cursor starts at -1 so that the first call to next moves it onto row 0.
	 */
	private int rowIndex = -1;

	public CMReportTableDatasource(ICMReportTableModel model, CMReportTableLayoutManager layout) {
	
		this.model = model;
		this.layout = layout;
	}

	@Override
	public Object getFieldValue(JRField jrField) throws JRException {
		
		for (int c = 0; c < model.getColumnCount(); c++) {
			if (jrField.getName().equals(model.getColumnFieldName(c))) {
				Object value = model.getValueAt(rowIndex, c);
				
				// A null value maps to the alert icon and true or false to its own icon. Each call
				// opens a new stream, which matches the InputStream field that CMReportTableGroup
				// declares for boolean columns.
				if (model.getColumnType(c) == ICMReportTableModel.EColumnType.BOOLEAN) {
					try {
						if (value == null)
							return IMG_ALERT_URL.openStream();
						else if ((Boolean)value)
							return IMG_TRUE_URL.openStream();
						else
							return IMG_FALSE_URL.openStream();	
					}
					catch (IOException ioe) {
						throw new JRException(ioe);
					}
				}
				else {
				
					return value;
				}
			}
			else if (jrField.getName().equals(model.getColumnFieldName(c) + LINK_TO_SUFFIX)) {
				
				// This returns the link target for a link column; the field is only declared when
				// isLinkColumn is true.
				return model.getLinkToSection(rowIndex, c);
			}
		}
		
		// Additional fields are checked only after every column, so a column whose name is the
		// same wins.
		for (int c = 0; c < model.getAdditionalFieldCount(); c++) {
			if (jrField.getName().equals(model.getAdditionalFieldName(c))) {
				Object value = model.getAdditionalFieldValueAt(rowIndex, c);
				return value;
			}
		}
		
		// No match raises an error that carries the field name and the current row index.
		throw new JRException(MessageFormat.format(Messages.CMReportTableDatasource_JRExcetion, jrField.getName(), rowIndex));
	}

	@Override
	public boolean next() throws JRException {
		
		rowIndex++;
		
		// With 3 rows, next returns true for rows 0, 1 and 2 and false once the cursor reaches 3.
		if (rowIndex < model.getRowCount())
			return true;
		else 
			return false;
	}

}
