/*
 * Views take a data loader here and release it afterwards.
 */
package com.lorrodex.lib.loader.base;

public interface ILoaderView {
    /**
     * 数据加载器
     */
    void setDataLoader(DataLoader dataLoader);

    /**
     * 重置状态 (释放相关资源)
     */
    void destroyLoader();
}
