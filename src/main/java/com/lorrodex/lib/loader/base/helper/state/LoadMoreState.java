package com.lorrodex.lib.loader.base.helper.state;

/**
 * 加载更多状态类型
 */

public enum LoadMoreState {
    //正在加载
    LOADING,
    //空闲
    IDLE,
    //完成
    NO_MORE,
    //异常
    ERROR,

}
