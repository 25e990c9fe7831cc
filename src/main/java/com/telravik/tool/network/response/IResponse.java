package com.telravik.tool.network.response;

/**
 * The answer of a request of the app's network module ({@link unnamed.ApiRequest}): the reply parsed into T,
 * or the failure's code and message. Both are called on the main thread.
 */
public interface IResponse<T> {

    void onSuccess(T data);

    void onFailure(String code, String msg);
}
