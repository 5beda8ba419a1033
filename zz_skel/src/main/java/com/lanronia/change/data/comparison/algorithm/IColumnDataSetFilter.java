package com.lanronia.change.data.comparison.algorithm;
public interface IColumnDataSetFilter {}
