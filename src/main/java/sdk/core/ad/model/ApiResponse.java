/*
 * Generic over the payload, so each call picks its own data type.
 */
package sdk.core.ad.model;

/**
 * The content server's answer: code 0 is success, msg its message, data the content.
 */
public class ApiResponse<T> {
    public int code;
    public String msg;
    public T data;
}
