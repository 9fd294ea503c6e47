/*
 * Converts Timestamp values to and from JSON strings of the form yyyy-MM-dd HH:mm:ss in the
 * default time zone. Milliseconds are lost on serializing, so a round trip truncates to the whole
 * second.
 */
package com.fenveto.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间类型适配器
 */
public class DateTimeAdapter implements JsonSerializer<Timestamp>, JsonDeserializer {
    private final SimpleDateFormat formatter;

    public DateTimeAdapter(){
        // HH is the 24-hour clock, so 3 pm is written as 15:00:00.
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    }


    public JsonElement serialize(Timestamp src, Type typeOfSrc, JsonSerializationContext context) {
        String result = formatter.format(new Date(src.getTime()));
        return new JsonPrimitive(result);
    }

    public Timestamp deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // JSON objects and arrays are rejected before any parsing is attempted.
        if (!(json instanceof JsonPrimitive)) {
            throw new JsonParseException("The date should be a string value");
        }
        try {
            // The pattern needs the time part, so a date-only string such as 2020-01-02 fails to
            // parse and is rethrown as JsonParseException.
            Date date = formatter.parse(json.getAsString());
            return new Timestamp(date.getTime());
        } catch (ParseException e) {
            throw new JsonParseException(e);
        }
    }

}
