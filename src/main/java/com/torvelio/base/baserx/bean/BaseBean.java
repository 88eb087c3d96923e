package com.torvelio.base.baserx.bean;

/**
 * Envelope of every backend answer: {"code": 200, "msg": "text", "data": ...}; code 200 is success.
 */
public class BaseBean<T> {
    public int code;
    public String msg;
    public T data;
}
