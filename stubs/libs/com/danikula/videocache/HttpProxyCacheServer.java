// Stand-in for AndroidVideoCache (com.danikula.videocache): hands out a cached copy's file URI when the video is already in the cache dir, else the original URL.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HttpProxyCacheServer {
    private final File cacheRoot;

    public HttpProxyCacheServer(Context context) {
        cacheRoot = new File(context.getCacheDir(), "video-cache");
    }

    public String getProxyUrl(String url) {
        if (url == null) {
            return null;
        }
        File cached = new File(cacheRoot, cacheName(url));
        return cached.isFile() ? Uri.fromFile(cached).toString() : url;
    }

    /** The cached copy's file name: the MD5 of the URL, keeping the URL's file extension. */
    private static String cacheName(String url) {
        String path = Uri.parse(url).getLastPathSegment();
        int dot = path != null ? path.lastIndexOf('.') : -1;
        String extension = dot >= 0 ? path.substring(dot) : "";
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest)) + extension;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
