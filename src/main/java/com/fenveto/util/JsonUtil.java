package com.fenveto.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.sql.Timestamp;

/**
 * JSON转换工具
 */
public class JsonUtil {

    /**
     * 注册DateTimeAdapter
     * @return Gson
     */
    private static Gson registeAdapter(){
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
        gsonBuilder.registerTypeAdapter(Timestamp.class, new DateTimeAdapter());
        return gsonBuilder.create();
    }

    /**
     * 从json转换成对象
     * @param value
     * @param typeOfT
     * @param <T>
     * @return
     */

    public static <T> T fromJson(String value, Type typeOfT) {
        return registeAdapter().fromJson(value, typeOfT);
    }

    /**
     * 从对象转换成json
     * @param src
     * @param typeOfSrc
     * @return
     */
    public static String toJson(Object src, Type typeOfSrc){
        return registeAdapter().toJson(src, typeOfSrc);
    }

}
