package com.lorrodex.lib.loader.base.model;

import java.util.List;

/**
 * 列表数据MODEL
 */
public interface IListModel<INFO, ITEM> extends IModel<INFO> {

    /**
     * 将INFO映射成LIST数据
     */
    List<ITEM> map(INFO info);

    /**
     * 判读是否有下一页
     */
    boolean hasNext();

    /**
     * 预加载下一页(仅预加载，不设置数据，用于估计hasNext判断)
     */
    void preLoadNext();

    /**
     * 确保有下一页(即如果还获取不到下页，重新获取下页)
     */
    boolean ensureHasNext(INFO info, List<ITEM> items);

    /**
     * 清除(清除数据，包括MODEL)
     */
    void clear();
}
