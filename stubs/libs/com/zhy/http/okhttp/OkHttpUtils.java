// Stand-in for okhttputils (com.zhy.http.okhttp): holds the shared OkHttpClient and starts the request builders.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static OkHttpClient sClient;

    public static void initClient(OkHttpClient okHttpClient) {
        sClient = okHttpClient;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }

    /** A POST whose body is one string (e.g. JSON) of the given media type. */
    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    /** A multipart/form-data POST of parameters and files. */
    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
