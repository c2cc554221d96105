// Stand-in for okhttputils (com.zhy.http.okhttp): the request callback; parseNetworkResponse runs on the OkHttp thread, onError/onResponse on the main thread.
package com.zhy.http.okhttp.callback;

public abstract class Callback<T> {
    public abstract T parseNetworkResponse(okhttp3.Response response, int id) throws Exception;

    public abstract void onError(okhttp3.Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
