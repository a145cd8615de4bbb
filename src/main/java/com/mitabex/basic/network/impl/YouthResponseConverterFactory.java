/*
 * Retrofit converter factory that parses every response body with Gson into the requested type.
 * responseBodyConverter never declines a type, so this factory converts every response it is
 * offered, reading the whole body through one JsonReader.
 */
package com.mitabex.basic.network.impl;

import com.mitabex.basic.bean.user.BasicResultV5;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class YouthResponseConverterFactory extends Converter.Factory {

    private final Gson gson;

    public YouthResponseConverterFactory(Gson gson) {
        this.gson = gson;
    }

    private Object convertBody(Type type, ResponseBody body) throws IOException{
        JsonReader jsonReader = gson.newJsonReader(body.charStream());
        Object object =  gson.getAdapter(TypeToken.get(type)).read(jsonReader);
        try {
            // Checks that nothing follows the parsed value; trailing content raises
            // JsonIOException, which the catch below only prints, so the parsed object is still
            // returned to the caller.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            } else if(object instanceof BasicResultV5) {
                return object;
            }
        } catch ( Exception e){
            e.printStackTrace(System.err);
        }
        return object;
    }
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(@NotNull Type type, @NotNull Annotation[] annotations, @NotNull Retrofit retrofit) {
        return body -> convertBody(type, body);
    }
}
