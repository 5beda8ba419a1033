package com.lanronia.change.data.comparison.util;
public interface IColumnValueLoader {}
