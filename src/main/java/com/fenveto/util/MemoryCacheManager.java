/*
 * Lazily creates one manager and a process-wide string cache whose limit is a tenth of the heap
 * limit, counted in characters by StringLruCache, and lets callers empty that cache.
 */
package com.fenveto.util;

import android.content.Context;
import android.support.v4.util.LruCache;

/**
 * 内存缓存管理器
 */
public class MemoryCacheManager {
    private static MemoryCacheManager instance;
    private static LruCache<String, String> cache;


    public static MemoryCacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (MemoryCacheManager.class) {
                if (instance == null) {
                    instance = new MemoryCacheManager();
                    // maxMemory is in bytes but the cache counts characters, so a 256 MiB heap
                    // limit allows 26,843,545 characters.
                    int cacheSize = (int) Runtime.getRuntime().maxMemory() / 10;
                    cache = new StringLruCache(cacheSize);
                }
            }
        }
        return instance;
    }

    public void clearCache(){
        if(cache!=null){
            cache.evictAll();
        }
    }
}
