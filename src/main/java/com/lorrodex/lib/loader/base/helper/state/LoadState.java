package com.lorrodex.lib.loader.base.helper.state;

/**
 * 页面加载状态类型
 */

public enum LoadState {
    //内容
    CONTENT,
    //加载中
    LOADING,
    //空视图
    EMPTY,
    //错误或失败视图
    ERROR,
}
