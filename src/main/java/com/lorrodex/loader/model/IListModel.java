/*
 * Adds paging to the model: clearing, preparing and checking for a next page, mapping each result
 * to items, and counting new and shown items.
 */
package com.lorrodex.loader.model;

import java.util.List;

public interface IListModel<INFO, ITEM> extends IModel<INFO> {
    /**
     * 清空列表
     */
    void clear();

    /**
     * 预读取下一页数据
     */
    void preLoadNext();

    /**
     * 是否还有下一页
     */
    boolean hasNext();

    /**
     * 将请求的INFO转换成ITEM列表
     */
    List<ITEM> map(INFO info);

    /**
     * 获取新添加的数据条数
     */
    int getNewAddCount();

    /**
     * 获取已经显示的listView上的数据条数
     */
    int getOldCount();
}
