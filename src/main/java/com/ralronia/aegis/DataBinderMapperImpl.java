/*
 * A BinderMapper subclass with no members beyond a static initializer.
 */
package com.ralronia.aegis;

import android.util.SparseIntArray;

import binders.BinderMapper;

public class DataBinderMapperImpl extends BinderMapper {

    static {
        new SparseIntArray(0);
    }

}
