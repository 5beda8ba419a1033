package com.lanronia.change.data.comparison.util;
public class ColumnValueLoadException extends Exception {}
