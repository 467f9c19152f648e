package com.selvetor.union.config;

/**
 * Unity 传给 setUnityCallBackJava 的回调类型。
 */
public interface IUnityCallBackJava {
}
