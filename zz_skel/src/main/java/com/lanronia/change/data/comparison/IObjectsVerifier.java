package com.lanronia.change.data.comparison;
public interface IObjectsVerifier {}
