package net.velridex.accounting.http;

/**
 * Result of one HttpClient request: the parsed reply, or the error that ended it.
 */
public interface HttpCallback<T> {

    void onSuccess(T t);

    void onFail(Exception e);
}
