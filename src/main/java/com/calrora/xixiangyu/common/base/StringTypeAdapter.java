/*
 * Gson adapter for String fields; writing hands the value to the writer unchanged, and only
 * reading maps tokens.
 */
package com.calrora.xixiangyu.common.base;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads the server's strings: null becomes "", and numbers and booleans are read as their text.
 */
public class StringTypeAdapter extends TypeAdapter<String> {
    @Override
    public void write(JsonWriter out, String value) throws IOException {
        out.value(value);
    }

    @Override
    public String read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            // The null token has to be consumed, or the reader would stay on it.
            in.nextNull();
            return "";
        }
        if (in.peek() == JsonToken.BOOLEAN) {
            return String.valueOf(in.nextBoolean());
        }
        // Numbers come back as their text here, e.g. 12.5 reads as "12.5"; an object or array
        // makes nextString throw.
        return in.nextString();
    }
}
