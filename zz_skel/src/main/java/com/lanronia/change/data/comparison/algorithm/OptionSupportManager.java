package com.lanronia.change.data.comparison.algorithm;
public class OptionSupportManager {}
