package com.lanronia.change.data.comparison;
public class ComparisonOptions {}
