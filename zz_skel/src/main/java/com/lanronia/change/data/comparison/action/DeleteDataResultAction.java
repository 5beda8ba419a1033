package com.lanronia.change.data.comparison.action;
public class DeleteDataResultAction {}
