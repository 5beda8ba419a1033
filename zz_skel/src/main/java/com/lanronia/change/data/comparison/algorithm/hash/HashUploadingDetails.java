package com.lanronia.change.data.comparison.algorithm.hash;
public class HashUploadingDetails {}
