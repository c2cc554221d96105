// Stand-in for okhttputils (com.zhy.http.okhttp): builds a POST with a string body.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostStringBuilder {
    private String url;
    private MediaType mediaType;
    private String content;

    public PostStringBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public RequestCall build() {
        MediaType type = mediaType != null ? mediaType : MediaType.parse("text/plain;charset=utf-8");
        // A null content is sent as an empty body in this stub, unlike okhttputils, which throws
        // IllegalArgumentException.
        RequestBody body = RequestBody.create(type, content != null ? content : "");
        return new RequestCall(new Request.Builder().url(url).post(body).build());
    }
}
