// Stand-in for okhttputils (com.zhy.http.okhttp): builds a multipart/form-data POST of text parameters and files.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormBuilder {
    private String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<String[]> fileParts = new ArrayList<>();
    private final List<File> files = new ArrayList<>();

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostFormBuilder addParams(String key, String val) {
        params.put(key, val);
        return this;
    }

    /** One part per map entry, all named {@code key}; each part's file name is the entry's key. */
    public PostFormBuilder files(String key, Map<String, File> files) {
        for (Map.Entry<String, File> entry : files.entrySet()) {
            fileParts.add(new String[]{key, entry.getKey()});
            this.files.add(entry.getValue());
        }
        return this;
    }

    public RequestCall build() {
        // The body is always multipart here, even when no files were added, unlike okhttputils,
        // which sends a URL-encoded form in that case.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.addFormDataPart(entry.getKey(), entry.getValue() != null ? entry.getValue() : "");
        }
        for (int i = 0; i < files.size(); i++) {
            String fileName = fileParts.get(i)[1];
            String type = URLConnection.guessContentTypeFromName(fileName);
            MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
            body.addFormDataPart(fileParts.get(i)[0], fileName, RequestBody.create(mediaType, files.get(i)));
        }
        return new RequestCall(new Request.Builder().url(url).post(body.build()).build());
    }
}
