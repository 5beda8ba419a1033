package com.lanronia.change.report.components;

import com.lanronia.change.report.components.table.CMReportTableDatasource;
import com.lanronia.change.report.components.table.CMReportTableLayoutManager;
import com.lanronia.change.report.components.table.ICMReportTableModel;
import com.lanronia.change.report.preferences.util.PreferencesUtil;
import com.lanronia.change.report.text.EReportTextStyle;

import java.awt.Color;
import java.awt.Rectangle;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.design.JRDesignBand;
import net.sf.jasperreports.engine.design.JRDesignConditionalStyle;
import net.sf.jasperreports.engine.design.JRDesignExpression;
import net.sf.jasperreports.engine.design.JRDesignGroup;
import net.sf.jasperreports.engine.design.JRDesignSection;
import net.sf.jasperreports.engine.design.JRDesignSubreport;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.type.HorizontalAlignEnum;
import net.sf.jasperreports.engine.type.WhenNoDataTypeEnum;

/**
 * This is our custom table implementation. It uses a sub report to display the actual data.
 */
public abstract class AbstractRowGroups extends JRDesignGroup {

	/**
	 * These suffixes follow reportName, so style names differ per table.
	 */
	private static final String ALTERNATE_COLOR_STYLE = "ALTERNATE_COLOR_STYLE";
	private static final String STYLE_FIELD = "STYLE_FIELD_";

	private static final long serialVersionUID = -8100877696525875716L;
	/**
	 * Outer report parameter names are prefix plus reportName; their values go into the shared
	 * params map.
	 */
	private static final String P_REPORT_PARAM_PREFIX = "P_REPORT_";
	private static final String P_REPORT_DATASOURCE_PARAM_PREFIX = "P_REPORT_DATASOURCE_";
	/**
	 * Created in createReport; the table datasource built in init needs it.
	 */
	protected CMReportTableLayoutManager layout;
	protected final ICMReportTableModel tableModel;
	protected final int bookmarkLevel;
	protected final EReportTextStyle cellStyle;
	protected final boolean showRowDividers;
	protected final Color accentColor;
	protected final Map<String, Object> params;
	/**
	 * Starts as the outer report design. createReport replaces it with the subreport design, so
	 * after init it no longer refers to the outer report.
	 */
	protected JasperDesign design;
	protected final String tableHeading;
	private String reportName;

	/**
	 * Inner subreport table.
	 * 
	 * @param design
	 *            The design.
	 * @param params
	 *            The report params.
	 * @param tableModel
	 *            The table model.
	 * @param tableHeading
	 *            The heading to display for the table.
	 * @param bookmarkLevel
	 *            The bookmark level for the table.
	 * @param cellStyle
	 *            General body text style for cell contents.
	 * @param showRowDividers
	 *            Whether or not to display a row divider between rows.
	 * @param accentColor
	 *            The accent color.
	 */
	public AbstractRowGroups(JasperDesign design, final Map<String, Object> params, final ICMReportTableModel tableModel, final String tableHeading, final int bookmarkLevel, final EReportTextStyle cellStyle, final boolean showRowDividers, final Color accentColor) {
		// Nothing is built here. A subclass calls init() itself, after its own state is set, since
		// init calls getRowResetFieldIndex and getGroupHeaderTitle.
		this.design = design;
		this.params = params;
		this.tableModel = tableModel;
		this.tableHeading = tableHeading;
		this.bookmarkLevel = bookmarkLevel;
		this.cellStyle = cellStyle;
		this.showRowDividers = showRowDividers;
		this.accentColor = accentColor;
	}

	/**
	 * Initialize the AbstractRowGroup & fills in the necessary values.
	 * 
	 * @throws JRException
	 */
	protected void init() throws JRException {
		// Set the unique report name
		reportName = "R" + System.identityHashCode(tableModel);
		// Names come from the model's identity hash, so two groups on the same model instance get
		// the same parameter and group names.
		String reportParamName = P_REPORT_PARAM_PREFIX + reportName;
		String reportDatasourceParamName = P_REPORT_DATASOURCE_PARAM_PREFIX + reportName;

		JRDesignSubreport subreport = new JRDesignSubreport(design);

		JRDesignExpression expression = new JRDesignExpression();
		expression.setValueClass(JasperReport.class);
		expression.setText("$P{" + reportParamName + "}");
		subreport.setExpression(expression);

		JRDesignExpression dsExpression = new JRDesignExpression();
		dsExpression.setValueClass(JRDataSource.class);
		dsExpression.setText("$P{" + reportDatasourceParamName + "}");
		subreport.setDataSourceExpression(dsExpression);

		// Declared on the outer design so the subreport and datasource expressions resolve at fill
		// time.
		CMReportUtil.addParameter(design, reportParamName, JasperReport.class);
		CMReportUtil.addParameter(design, reportDatasourceParamName, JRDataSource.class);

		JRDesignBand subReportBand = new JRDesignBand();
		subReportBand.addElement(subreport);

		// Add subReportBand to the AbstractRowGroups & create the report.
		setName(reportName);
		((JRDesignSection) getGroupHeaderSection()).addBand(subReportBand);

		try {
			// The outer page geometry is read in the arguments before createReport replaces
			// design. Moving these reads after the call would give the subreport's values.
			params.put(reportParamName, createReport(design.getPageWidth(), design.getPageHeight(), design.getLeftMargin(), design.getTopMargin(), design.getRightMargin(), design.getBottomMargin()));
		} catch (IOException e) {
			throw new JRException(e);
		}
		// Must follow createReport, which creates layout.
		params.put(reportDatasourceParamName, new CMReportTableDatasource(tableModel, layout));
	}

	/**
	 * Create the report.
	 * 
	 * @param pageWidth
	 * @param pageHeight
	 * @throws JRException
	 * @throws IOException
	 */
	private JasperReport createReport(int pageWidth, int pageHeight, int left, int top, int right, int bottom) throws JRException, IOException {

		// The subreport has zero margins and a column as wide as the outer column, e.g. page 842
		// with margins 20 and 20 gives 802.
		design = new JasperDesign();
		design.setName("CM Report");
		design.setPageWidth(pageWidth);
		design.setPageHeight(pageHeight);
		design.setLeftMargin(0);
		design.setRightMargin(0);
		design.setTopMargin(0);
		design.setBottomMargin(0);
		design.setColumnCount(1);
		design.setColumnWidth(pageWidth - left - right);

		layout = new CMReportTableLayoutManager(tableModel, pageWidth - left - right, EReportTextStyle.TABLE_HEADER, cellStyle);

		// Create the groups
		addGroups();

		// Add a report detail band
		addDetail();

		JasperReport report = JasperCompileManager.compileReport(design);

		return report;
	}

	/**
	 * Add a row.
	 * 
	 * @throws JRException
	 * @throws IOException
	 */
	private void addDetail() throws JRException, IOException {
		JRDesignBand detail = new JRDesignBand();

		int fieldHeight = cellStyle.getHeight();
		// Row height is cell height + 3 + 2, e.g. 12 gives 17. The divider sits at fieldHeight + 4
		// = 16, inside the band.
		int bandHeight = fieldHeight + 3 + 2;
		// PRINT_ROW must be declared as a field of the model; this method declares only column and
		// link fields.
		if (tableModel.usePrintWhenExpression() == true) {

			String print = "new Boolean($F{PRINT_ROW}.booleanValue())";
			detail.setPrintWhenExpression(CMReportUtil.getJRDesignExpressionFor(print));
		}

		// Set a rectangle with an alternate color (only print on odd rows)
		if (alternateRowColor() == true) {
			String styleName = reportName + ALTERNATE_COLOR_STYLE;
			Color alternateColor = getAlternateColor();
			JRDesignExpression alternateExpression = getAlternateExpression();
			Rectangle bounds = new Rectangle(0, 0, design.getColumnWidth(), bandHeight);
			// Added before the cells so the colored rectangle lies behind the row text.
			CMReportUtil.addRectangle(design, detail, bounds, styleName, alternateColor, alternateExpression, alternateRowColor());
		}

		// Add each column field, its cell element and, for link columns, its link field
		for (int i = 0; i < tableModel.getColumnCount(); i++) {
			Rectangle bounds = new Rectangle(layout.getColumnLeft(i), 0, layout.getColumnWidth(i), fieldHeight);
			String fieldName = tableModel.getColumnFieldName(i);
			List<JRDesignConditionalStyle> fieldConditionalStyles = getFieldConditionalStyles(i);
			String styleName = reportName + STYLE_FIELD + i;
			boolean useConditionalStyles = fieldConditionalStyles != null;

			if (tableModel.getColumnType(i) == ICMReportTableModel.EColumnType.BOOLEAN) {
				// BOOLEAN columns get a fixed 14x14 image at y = 1 instead of text.
				CMReportUtil.addFieldImage(design, detail, params, fieldName, PreferencesUtil.getSelectedLogoURL(), new Rectangle(layout.getColumnLeft(i), 1, 14, 14));
			} else if (tableModel.getColumnType(i) == ICMReportTableModel.EColumnType.STRING) {
				// Alignment 1 is left and 3 is right; numeric columns are right aligned. A type
				// not handled here gets no cell but its field is still declared.
				CMReportUtil.addFieldText(design, detail, fieldName, cellStyle, Color.BLACK, bounds, HorizontalAlignEnum.LEFT, String.class, tableModel.isLinkColumn(i), fieldConditionalStyles, styleName, useConditionalStyles);
			} else if (tableModel.getColumnType(i) == ICMReportTableModel.EColumnType.DOUBLE) {
				CMReportUtil.addFieldText(design, detail, fieldName, cellStyle, Color.BLACK, bounds, HorizontalAlignEnum.RIGHT, Double.class, tableModel.isLinkColumn(i), fieldConditionalStyles, styleName, useConditionalStyles);
			} else if (tableModel.getColumnType(i) == ICMReportTableModel.EColumnType.INTEGER) {
				CMReportUtil.addFieldText(design, detail, fieldName, cellStyle, Color.BLACK, bounds, HorizontalAlignEnum.RIGHT, Integer.class, tableModel.isLinkColumn(i), fieldConditionalStyles, styleName, useConditionalStyles);
			}

			// A BOOLEAN field holds the icon stream the datasource returns for it, which the image shows.
			CMReportUtil.addField(design, fieldName, tableModel.getColumnType(i) == ICMReportTableModel.EColumnType.BOOLEAN ? InputStream.class : tableModel.getColumnType(i).getTypeClass());
			if (tableModel.isLinkColumn(i) == true)
				CMReportUtil.addField(design, fieldName + "_LINK_TO", String.class);
		}

		// Where we show a divider
		if (showRowDividers == true)
			CMReportUtil.addLine(design, detail, getRowDividerColor(), 0, fieldHeight + 3 + 1);

		detail.setHeight(bandHeight);
		((JRDesignSection) design.getDetailSection()).addBand(detail);

		// Print all sections except the detail when there is no data
		design.setWhenNoDataType(WhenNoDataTypeEnum.ALL_SECTIONS_NO_DETAIL);
	}

	/**
	 * The row divider color (a light gray by default).
	 * 
	 * @return
	 */
	protected Color getRowDividerColor() {
		return Color.LIGHT_GRAY;
	}

	/**
	 * Get the field conditional styles for the given column. Always return null for default case.
	 * 
	 * @param columnIndex
	 * @return
	 */
	protected List<JRDesignConditionalStyle> getFieldConditionalStyles(int columnIndex) {
		// null turns conditional styles off for the column.
		return null;
	}

	/**
	 * Set to true to alternate the row color (every odd row).
	 * 
	 * @return
	 */
	protected boolean alternateRowColor() {
		// Overriding to return true puts a colored rectangle behind odd rows.
		return false;
	}

	/**
	 * The alternate row color (a light gray by default).
	 * 
	 * @return
	 */
	protected Color getAlternateColor() {
		return Color.LIGHT_GRAY;
	}

	/**
	 * Condition to alternate the color: If the REPORT_COUNT is odd.
	 * 
	 * @return
	 */
	private JRDesignExpression getAlternateExpression() {
		JRDesignExpression alternateExpression = new JRDesignExpression();
		alternateExpression.setValueClass(Boolean.class);
		// REPORT_COUNT starts at 1, so the first, third and further odd rows get the alternate
		// color.
		alternateExpression.setText("new Boolean($V{REPORT_COUNT}.intValue() % 2 == 1)");

		return alternateExpression;
	}

	/**
	 * Adds the additional fields and a group that resets on the row reset field.
	 * 
	 * @throws JRException
	 */
	private void addGroups() throws JRException {

		// This indexes the additional fields, not the columns, and must be below
		// getAdditionalFieldCount.
		int rowResetFieldIndex = getRowResetFieldIndex();

		// Add all additional fields
		for (int i = 0; i < tableModel.getAdditionalFieldCount(); i++)
			CMReportUtil.addField(design, tableModel.getAdditionalFieldName(i), tableModel.getAdditionalFieldType(i).getTypeClass());

		// Add the row reset group
		String rowResetFieldName = tableModel.getAdditionalFieldName(rowResetFieldIndex);
		ICMReportTableModel.EColumnType rowResetFieldType = tableModel.getAdditionalFieldType(rowResetFieldIndex);

		// The group breaks whenever the reset field changes, which repeats the heading and column
		// titles.
		JRDesignGroup rowResetGroup = new JRDesignGroup();
		rowResetGroup.setName(rowResetFieldName);

		JRDesignExpression rowResetExpression = new JRDesignExpression();
		rowResetExpression.setValueClass(rowResetFieldType.getTypeClass());
		rowResetExpression.setText("$F{" + rowResetFieldName + "}");
		rowResetGroup.setExpression(rowResetExpression);

		JRDesignBand header = new JRDesignBand();
		int y = createGroupHeader(header);
		// The +3 keeps the line drawn at y + 2 inside the header.
		header.setHeight(y + 3);
		((JRDesignSection) rowResetGroup.getGroupHeaderSection()).addBand(header);

		design.addGroup(rowResetGroup);
	}

	/**
	 * Returns the y just below the column titles; the accent line is drawn 2 below that.
	 */
	protected int createGroupHeader(JRDesignBand header) throws JRException {
		// Create bookmark and group heading
		String bookmarkExpression = getGroupHeaderTitle();
		int y = CMReportUtil.addExpressionSectionHeading(design, header, bookmarkExpression, bookmarkExpression, accentColor, bookmarkLevel);

		// Add all columns
		for (int i = 0; i < tableModel.getColumnCount(); i++) {
			Rectangle bounds = new Rectangle(layout.getColumnLeft(i), y, layout.getColumnWidth(i), EReportTextStyle.TABLE_HEADER.getHeight());
			addGroupColumn(design, header, i, bounds);
		}
		y += EReportTextStyle.TABLE_HEADER.getHeight();

		CMReportUtil.addLine(design, header, CMReportUtil.brighten(accentColor), y + 2);

		return y;
	}

	/**
	 * Adds a column to the header section.
	 * 
	 * @param design
	 * @param header
	 * @param columnIndex
	 * @param bounds
	 * @throws JRException
	 */
	protected void addGroupColumn(final JasperDesign design, final JRDesignBand header, final int columnIndex, final Rectangle bounds) throws JRException {
		// 1 = left aligned, 3 = right aligned
		HorizontalAlignEnum alignment = HorizontalAlignEnum.LEFT;
		// Numeric headers are right aligned to match their cells.
		if ((tableModel.getColumnType(columnIndex) == ICMReportTableModel.EColumnType.DOUBLE) || (tableModel.getColumnType(columnIndex) == ICMReportTableModel.EColumnType.INTEGER))
			alignment = HorizontalAlignEnum.RIGHT;

		CMReportUtil.addText(design, header, tableModel.getColumnName(columnIndex), EReportTextStyle.TABLE_HEADER, Color.BLACK, bounds, alignment);
	}

	/**
	 * The group header title for those row groups. The returned title is used for the group heading as well as for bookmarks.
	 * 
	 * @return
	 */
	protected abstract String getGroupHeaderTitle();

	/**
	 * Tells us what is our reset field index.
	 * 
	 * @return
	 */
	protected abstract int getRowResetFieldIndex();
}
