/*
 * Declares two view operations: accepting a DataLoader and destroying the loader.
 */
package com.lorrodex.loader;

import com.lorrodex.lib.loader.base.DataLoader;

/**
 * ILoaderView 需要有的功能
 */
public interface ILoaderView {

    void setDataLoader(DataLoader dataLoader);

    void destroyLoader();
}
