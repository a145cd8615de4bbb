/*
 * Wraps a field's declared-type adapter and, when writing, may swap it for the adapter of the
 * value's runtime class; reading always uses the declared adapter because no value exists yet to
 * inspect.
 */
package com.mitabex.basic.network.gson.factory.element;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * 当前环境的运行时类型进一步匹配
 * 类 com.mitabex.basic.network.gson.factory.element.TypeAdapterRuntimeTypeWrapper
 */
public class TypeAdapterRuntimeTypeWrapper<T> extends TypeAdapter<T> {
    private final Gson gson;
    private final TypeAdapter<T> delegate;
    private final Type type;

    public TypeAdapterRuntimeTypeWrapper(Gson context, TypeAdapter<T> delegate, Type type) {
        this.gson = context;
        this.delegate = delegate;
        this.type = type;
    }

    /**
     * Keeps the declared type for null values and for types that are not Object, a type variable
     * or a Class, such as a parameterized List<String>. Otherwise it returns value.getClass(), so
     * a field declared Number holding 5 resolves to Integer.
     */
    private Type getRuntimeTypeIfMoreSpecific(Type type, Object value) {
        return value == null || type != Object.class && !(type instanceof TypeVariable) &&
                !(type instanceof Class) ? type : value.getClass();
    }

    @Override
    public T read(JsonReader in) throws IOException {
        return this.delegate.read(in);
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        TypeAdapter chosen = this.delegate;
        Type runtimeType = this.getRuntimeTypeIfMoreSpecific(this.type, value);
        if(runtimeType != this.type) {
            TypeAdapter runtimeTypeAdapter = this.gson.getAdapter(TypeToken.get(runtimeType));
            // A plain reflective adapter for the runtime class would bypass a custom adapter given
            // for the declared type, so the delegate is kept in that case; otherwise the runtime
            // adapter wins.
            if(runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter
                    && !(this.delegate instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                chosen = this.delegate;
            } else {
                chosen = runtimeTypeAdapter;
            }
        }

        chosen.write(out, value);
    }
}
