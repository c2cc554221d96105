package net.velridex.accounting.http;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * Reads the reply body as JSON into the given class; Gson maps each key to the field of the same
 * name.
 */
public abstract class JsonCallback<T> extends Callback<T> {
    private final Class<T> clazz;

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        return new Gson().fromJson(response.body().string(), clazz);
    }
}
