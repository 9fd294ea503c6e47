/*
 * Parses JSON into objects with dates read as day-only strings, using a Gson built with the
 * yyyy-MM-dd pattern for Date fields and DateOnlyAdapter for Timestamp fields.
 */
package com.fenveto.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.sql.Timestamp;

/**
 * JSON转换工具
 */
public class DateJsonUtil {

    /**
     * 注册DateOnlyAdapter
     * @return Gson
     */
    private static Gson registeAdapter(){
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("yyyy-MM-dd");
        gsonBuilder.registerTypeAdapter(Timestamp.class, new DateOnlyAdapter());
        return gsonBuilder.create();
    }

    /**
     * 从json转换成对象
     * @param value
     * @param typeOfT
     * @param <T>
     * @return
     */

    public static <T> T fromJsonDate(String value, Type typeOfT) {
        // A new Gson and a new adapter are built on every call, so no formatter is shared between
        // calls.
        return registeAdapter().fromJson(value, typeOfT);
    }

}
