package com.ixrevex.hx.http;

/**
 * The backend's answer: code 0 carries data, any other code a refusal with its message.
 */
public class HttpResult<T> {
    public int code;
    public String msg;
    public T data;
}
