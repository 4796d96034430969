package com.nortanex.imclient;

/**
 * Data binding mapper of a module that has no layouts of its own.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
