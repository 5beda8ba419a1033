package com.lanronia.change.data.comparison.util;
public class AtomDataSetProvider {}
