package com.lanronia.change.data.comparison.algorithm.hash;
public interface IHashProvider {}
