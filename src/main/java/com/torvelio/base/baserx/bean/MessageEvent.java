package com.torvelio.base.baserx.bean;

/**
 * Has no fields, so an instance carries meaning only through its type.
 */
public class MessageEvent {
}
