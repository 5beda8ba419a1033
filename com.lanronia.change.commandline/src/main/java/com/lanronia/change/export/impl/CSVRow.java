package com.lanronia.change.export.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of a CSV export: its values in column order.
 */
public class CSVRow {
	private final List<String> values = new ArrayList<String>();

	public void addValue(String value) {
		values.add(value);
	}

	public List<String> getValues() {
		return values;
	}
}
