package com.lanronia.change.data.emf.jobs;
public class DataJobsPlugin {}
