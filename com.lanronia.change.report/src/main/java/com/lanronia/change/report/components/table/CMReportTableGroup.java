/*
 * Adds a report group whose header band holds a subreport that renders one table model. The
 * constructor names two parameters after the model, declares them on the master design and stores
 * their values in params. Those values are a compiled table report from getTableReport and a
 * CMReportTableDatasource. getTableReport sets the layout field that the data source is then built
 * with, so the report must be put first. The table report is a margin-less design with a section
 * heading, a column header row and one detail row whose elements depend on each column type.
 */
package com.lanronia.change.report.components.table;

import com.lanronia.change.report.components.CMReportUtil;
import com.lanronia.change.report.components.Messages;
import com.lanronia.change.report.preferences.util.PreferencesUtil;
import com.lanronia.change.report.text.EReportTextStyle;

import java.awt.Color;
import java.awt.Rectangle;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRTextElement;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.design.JRDesignBand;
import net.sf.jasperreports.engine.design.JRDesignExpression;
import net.sf.jasperreports.engine.design.JRDesignField;
import net.sf.jasperreports.engine.design.JRDesignGroup;
import net.sf.jasperreports.engine.design.JRDesignParameter;
import net.sf.jasperreports.engine.design.JRDesignSection;
import net.sf.jasperreports.engine.design.JRDesignSubreport;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.type.HorizontalAlignEnum;
import net.sf.jasperreports.engine.type.WhenNoDataTypeEnum;

public class CMReportTableGroup extends JRDesignGroup {

	private static final long serialVersionUID = -8100877696525875716L;
	private static final String P_REPORT_PARAM_PREFIX = "P_REPORT_";
	private static final String P_REPORT_DATASOURCE_PARAM_PREFIX = "P_REPORT_DATASOURCE_";

	private CMReportTableLayoutManager layout;

	public CMReportTableGroup(JasperDesign design,
							  Map<String, Object> params,
							  final ICMReportTableModel tableModel,
							  String tableHeading,
							  String shortTitle,
							  final int bookmarkLevel,
							  final EReportTextStyle cellStyle,
							  boolean showRowDividers,
							  final Color accentColor) throws JRException {

		// identityHashCode gives each model instance its own names, so several tables in one
		// master report get separate parameters. For example, hash 12345 gives R12345,
		// P_REPORT_R12345 and P_REPORT_DATASOURCE_R12345.
		final String reportName = "R" + System.identityHashCode(tableModel);
		final String reportParamName = P_REPORT_PARAM_PREFIX + reportName;
		final String reportDatasourceParamName = P_REPORT_DATASOURCE_PARAM_PREFIX + reportName;

		// create subreport
		JRDesignSubreport subreport = new JRDesignSubreport(design);
		JRDesignExpression expression = new JRDesignExpression();
		expression.setValueClass(JasperReport.class);
		// The subreport and its data source are read from params when the master report is filled,
		// not when it is designed.
		expression.setText("$P{" + reportParamName + "}");
		subreport.setExpression(expression);

		JRDesignExpression dsExpression = new JRDesignExpression();
		dsExpression.setValueClass(JRDataSource.class);
		dsExpression.setText("$P{" + reportDatasourceParamName + "}");
		subreport.setDataSourceExpression(dsExpression);

		// The parameters are declared on the master design so that the $P references above resolve
		// when that design is compiled.
		addParameter(design, reportParamName, JasperReport.class);
		addParameter(design, reportDatasourceParamName, JRDataSource.class);

		// add subreport to band
		JRDesignBand subReportBand = new JRDesignBand();
		subReportBand.addElement(subreport);

		// The group takes the same name as the subreport, so the group name is also tied to the
		// model instance.
		setName(reportName);
		((JRDesignSection) getGroupHeaderSection()).addBand(subReportBand);

		try {
			// This call assigns layout, which the data source created just below depends on.
			params.put(reportParamName,
					getTableReport(params,
								   design.getPageWidth(),
								   design.getPageHeight(),
								   design.getLeftMargin(),
								   design.getTopMargin(),
								   design.getRightMargin(),
								   design.getBottomMargin(),
								   tableModel,
								   tableHeading,
								   shortTitle,
								   bookmarkLevel,
								   cellStyle,
								   showRowDividers,
								   accentColor));
		} catch (IOException e) {
			throw new JRException(e);
		}
		params.put(reportDatasourceParamName, new CMReportTableDatasource(tableModel,
																		  layout));
	}

	/**
	 * JasperDesign rejects a parameter name that is already present with a JRException, so adding
	 * the same model twice fails here.
	 */
	private static void addParameter(JasperDesign design, String name, Class valueClass) throws JRException {

		JRDesignParameter variable = new JRDesignParameter();
		variable.setName(name);
		variable.setValueClass(valueClass);
		design.addParameter(variable);
	}

	private JasperReport getTableReport(Map<String, Object> params,
									  int pageWidth,
									  int pageHeight,
									  int left,
									  int top,
									  int right,
									  int bottom,
									  final ICMReportTableModel tableModel,
									  String tableHeading,
									  String shortTitle,
									  final int bookmarkLevel,
									  final EReportTextStyle cellStyle,
									  boolean showRowDividers,
									  final Color accentColor) throws JRException, IOException {

		JasperDesign design = new JasperDesign();
		design.setName(Messages.CM_REPORT);
		design.setPageWidth(pageWidth);
		design.setPageHeight(pageHeight);
		// The margins are zero because the subreport already sits inside the master's content
		// area. Its column width is the page width minus the master margins; for example, 595 - 20
		// - 20 gives 555.
		design.setLeftMargin(0);
		design.setRightMargin(0);
		design.setTopMargin(0);
		design.setBottomMargin(0);
		design.setColumnCount(1);
		design.setColumnWidth(pageWidth - left - right);

		// layout manager
		layout = new CMReportTableLayoutManager(tableModel,
												design.getPageWidth() - left - right,
												EReportTextStyle.TABLE_HEADER,
												cellStyle);

		// section heading
		JRDesignBand title = new JRDesignBand();
		// addSectionHeading returns the height it used, and the title band is sized to that
		// height.
		int height = CMReportUtil.addSectionHeading(design, title, tableHeading, shortTitle, accentColor, bookmarkLevel);
		title.setHeight(height);
		design.setTitle(title);

		// header
		JRDesignBand header = new JRDesignBand();

		// Every header cell is placed at y = 0 in one row; y moves down past that row only after
		// the loop.
		int y = 0;
		for (int i = 0; i < tableModel.getColumnCount(); i++) {

			HorizontalAlignEnum alignment = HorizontalAlignEnum.LEFT;
			
			// Numeric columns are right-aligned both here and in the detail row, so headers line
			// up with their values.
			if (tableModel.getColumnType(i) == ICMReportTableModel.EColumnType.DOUBLE || tableModel.getColumnType(i) == ICMReportTableModel.EColumnType.INTEGER)
				alignment = HorizontalAlignEnum.RIGHT;

			Rectangle bounds = new Rectangle(layout.getColumnLeft(i),
											 y,
											 layout.getColumnWidth(i),
											 EReportTextStyle.TABLE_HEADER.getHeight());
			CMReportUtil.addText(design, header, tableModel.getColumnName(i), EReportTextStyle.TABLE_HEADER, Color.BLACK, bounds, alignment);
		}
		y += EReportTextStyle.TABLE_HEADER.getHeight();
		// A brightened accent line is drawn under the header row, and the 3 extra points of band
		// height leave room for it.
		CMReportUtil.addLine(design, header, CMReportUtil.brighten(accentColor), y);

		header.setHeight(y + 3);
		design.setColumnHeader(header);

		// details
		JRDesignBand detail = new JRDesignBand();

		// Every detail row is given the height of the tallest cell in the table. For example, a
		// cell style height of 12 with a longest cell of 3 lines gives 36.
		int fieldHeight = cellStyle.getHeight() * layout.getMaxLineCount();
		for (int i = 0; i < tableModel.getColumnCount(); i++) {

			Rectangle bounds = new Rectangle(layout.getColumnLeft(i), 0, layout.getColumnWidth(i), fieldHeight);

			String fieldName = tableModel.getColumnFieldName(i);
	
			if (tableModel.getColumnType(i) == ICMReportTableModel.EColumnType.BOOLEAN) {
				// Boolean columns get a fixed 14 by 14 image at the column's left edge, and the
				// field is typed InputStream to match the icon streams the data source returns.
				CMReportUtil.addFieldImage(design, detail, params, fieldName, PreferencesUtil.getSelectedLogoURL(),
						   new Rectangle(layout.getColumnLeft(i), 1, 14, 14));
				addField(design, fieldName, InputStream.class);
			}
			else if (tableModel.getColumnType(i) == ICMReportTableModel.EColumnType.STRING) {
				CMReportUtil.addFieldText(design, detail, fieldName, cellStyle, Color.BLACK, bounds, 
						HorizontalAlignEnum.LEFT, String.class, tableModel.isLinkColumn(i));
				addField(design, fieldName, String.class);
			}
			else if (tableModel.getColumnType(i) == ICMReportTableModel.EColumnType.DOUBLE) {
				CMReportUtil.addFieldText(design, detail, fieldName, cellStyle, Color.BLACK, bounds, 
						HorizontalAlignEnum.RIGHT, Double.class, tableModel.isLinkColumn(i));
				addField(design, fieldName, Double.class);
			}
			else if (tableModel.getColumnType(i) == ICMReportTableModel.EColumnType.INTEGER) {
				CMReportUtil.addFieldText(design, detail, fieldName, cellStyle, Color.BLACK, bounds, 
						HorizontalAlignEnum.RIGHT, Integer.class, tableModel.isLinkColumn(i));
				addField(design, fieldName, Integer.class);
			}
			
			// Link columns also get a String field named with LINK_TO_SUFFIX, which is the name
			// the data source answers for link targets.
			if (tableModel.isLinkColumn(i))
				addField(design, fieldName + CMReportTableDatasource.LINK_TO_SUFFIX, String.class);				
		}

		if (showRowDividers) {
			// The divider sits at fieldHeight + 3, and the detail band is fieldHeight + 5 tall,
			// which leaves 2 points below the line.
			CMReportUtil.addLine(design, detail, getRowDividerColor(), 0, fieldHeight + 2 + 1);
		}
		detail.setHeight(fieldHeight + 3 + 2);
		((JRDesignSection) design.getDetailSection()).addBand(detail);

		// With an empty model, the heading and the column header still print and only the detail
		// rows are left out.
		design.setWhenNoDataType(WhenNoDataTypeEnum.ALL_SECTIONS_NO_DETAIL);

		JasperReport report = JasperCompileManager.compileReport(design);
		return report;
	}

	/**
	 * Subclasses can override this to change the row divider colour.
	 */
	protected Color getRowDividerColor() {
		return Color.LIGHT_GRAY;
	}

	/**
	 * Each field name must be unique within the table design, because JasperDesign rejects
	 * duplicates.
	 */
	private void addField(JasperDesign design, String name, Class valueClass) throws JRException {

		JRDesignField field = new JRDesignField();
		field.setName(name);
		field.setValueClass(valueClass);
		design.addField(field);
	}
}
