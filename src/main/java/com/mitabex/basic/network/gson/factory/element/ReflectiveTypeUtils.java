/*
 * Binds individual reflected fields to Gson type adapters so a reflective adapter can read and
 * write them one at a time. createBoundField picks each field's adapter once through
 * getFieldAdapter. That method prefers a @JsonAdapter annotation, which
 * createAdapterFromAnnotation handles, and otherwise asks Gson. Writes then pass through
 * TypeAdapterRuntimeTypeWrapper so the value's runtime class can choose a more specific adapter.
 * getFieldNames supplies the JSON names a field answers to, and isSimpleType tests a class against
 * a fixed list.
 */
package com.mitabex.basic.network.gson.factory.element;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Primitives;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

/**
 * 泛型工具
 * * 类 com.mitabex.basic.network.gson.factory.element.ReflectiveTypeUtils
 */
public class ReflectiveTypeUtils {
    /**
     * Matched with ArrayList.contains, which uses equals on Class, so only these exact classes
     * count. Subclasses and primitive classes such as int.class are not matched, which is why
     * java.sql.Date is listed apart from java.util.Date.
     */
    private static final ArrayList<Class<?>> simpleTypes = new ArrayList<>();

    static {
        simpleTypes.add(String.class);
        simpleTypes.add(Integer.class);
        simpleTypes.add(Boolean.class);
        simpleTypes.add(Byte.class);
        simpleTypes.add(Short.class);
        simpleTypes.add(Long.class);
        simpleTypes.add(Double.class);
        simpleTypes.add(Float.class);
        simpleTypes.add(Number.class);
        simpleTypes.add(AtomicInteger.class);
        simpleTypes.add(AtomicBoolean.class);
        simpleTypes.add(AtomicLong.class);
        simpleTypes.add(AtomicLongArray.class);
        simpleTypes.add(AtomicIntegerArray.class);
        simpleTypes.add(Character.class);
        simpleTypes.add(StringBuilder.class);
        simpleTypes.add(StringBuffer.class);
        simpleTypes.add(BigDecimal.class);
        simpleTypes.add(BigInteger.class);
        simpleTypes.add(URL.class);
        simpleTypes.add(URI.class);
        simpleTypes.add(UUID.class);
        simpleTypes.add(Currency.class);
        simpleTypes.add(Locale.class);
        simpleTypes.add(InetAddress.class);
        simpleTypes.add(BitSet.class);
        simpleTypes.add(Date.class);
        simpleTypes.add(GregorianCalendar.class);
        simpleTypes.add(Calendar.class);
        simpleTypes.add(Time.class);
        simpleTypes.add(java.sql.Date.class);
        simpleTypes.add(Timestamp.class);
        simpleTypes.add(Class.class);
    }

    public static boolean isSimpleType(Class<?> clazz) {
       return simpleTypes.contains(clazz);
    }

    public static ReflectiveFieldBound createBoundField(
            final Gson context, final ConstructorConstructor constructorConstructor, final Field field,
            final String name, final TypeToken<?> fieldType, boolean serialize, boolean deserialize
    ) {
        final Class<?> fieldRawType = fieldType.getRawType();
        // Computed once per bound field and reused by readField to decide whether a null read may
        // be stored.
        final boolean isPrimitive = Primitives.aa(fieldRawType);

        return new ReflectiveFieldBound(name, serialize, deserialize) {
            // Resolved once when the bound field is created, so every read and write of this field
            // uses the same adapter instance.
            final TypeAdapter<?> typeAdapter =
                    getFieldAdapter(context, constructorConstructor, field, fieldType, name);

            @SuppressWarnings({"unchecked", "rawtypes"}) // the type adapter and field type always agree
            @Override
            public void readField(JsonReader reader, Object target) throws IOException, IllegalAccessException {
                Object fieldValue = typeAdapter.read(reader);
                // A null result is stored into reference fields but skipped for primitive ones,
                // because Field.set with null on a primitive field throws
                // IllegalArgumentException; the field then keeps the value it already had.
                if (fieldValue != null || !isPrimitive) {
                    field.set(target, fieldValue);
                }
            }

            @SuppressWarnings({"unchecked", "rawtypes"}) // the type adapter and field type always agree
            @Override
            public void writeField(JsonWriter writer, Object source)
                    throws IOException, IllegalAccessException {
                Object fieldValue = field.get(source);
                // A new wrapper per write lets the runtime class of this particular value choose
                // the adapter, e.g. a field declared as Object that holds a String is written by
                // Gson's String adapter.
                TypeAdapterRuntimeTypeWrapper runtimeTypeWrapper =
                        new TypeAdapterRuntimeTypeWrapper(context, this.typeAdapter, fieldType.getType());
                runtimeTypeWrapper.write(writer, fieldValue);
            }

            @Override
            public boolean isFieldChanged(Object source) throws IOException, IllegalAccessException {
                if(this.isSerialized()) {
                    return field.get(source) != source;
                }
                return false;
            }
        };
    }

    public static TypeAdapter<?> getFieldAdapter(Gson gson, ConstructorConstructor constructorConstructor,
                                          Field f, TypeToken<?> fieldType, String fieldName) {
        // The annotation adapter is tried first, then Gson's adapter for the declared type; a
        // factory named in @JsonAdapter that returns null for this type also falls through to
        // Gson.
        JsonAdapter annotation = f.getAnnotation(JsonAdapter.class);
        TypeAdapter<?> adapter = null;
        if (annotation != null) {
            adapter = createAdapterFromAnnotation(constructorConstructor, gson, fieldType, annotation);
        }
        if (adapter == null) {  // 如果没有注解信息 则根据filedType去获取对应的adapter
            adapter = gson.getAdapter(fieldType);
        }

        // Collection and reflective adapters are given the declaring class and the field name
        // before being returned.
        if (adapter instanceof CollectionTypeAdapter) {
            ((CollectionTypeAdapter)adapter).setFieldInfo(TypeToken.get(f.getDeclaringClass()), fieldName);
        }

        if(adapter instanceof ReflectiveTypeAdapter) {
            ((ReflectiveTypeAdapter)adapter).setFieldInfo(TypeToken.get(f.getDeclaringClass()), fieldName);
        }

        return adapter;
    }

    public static List<String> getFieldNames(FieldNamingStrategy fieldNamingPolicy, Field f) {
        SerializedName annotation = f.getAnnotation(SerializedName.class);
        List names = new LinkedList<String>();
        if (annotation == null) {
            String name = fieldNamingPolicy.translateName(f);
            names.add(name);
        } else {
            String name = annotation.value();
            names.add(name);
            for(String name_ : annotation.alternate()) {
                names.add(name_);
            }
        }
        return names;
    }

    public static TypeAdapter<?> createAdapterFromAnnotation(ConstructorConstructor constructorConstructor, Gson gson,
                                                              TypeToken<?> fieldType, JsonAdapter annotation) {
        Class<?> value = annotation.value();
        TypeAdapter<?> typeAdapter;
        // The annotation's class is instantiated through ConstructorConstructor, so it must be a
        // TypeAdapter or TypeAdapterFactory that Gson can construct; any other class is rejected
        // with IllegalArgumentException.
        if (TypeAdapter.class.isAssignableFrom(value)) {
            Class<TypeAdapter<?>> adapterClass = (Class<TypeAdapter<?>>) value;
            typeAdapter = constructorConstructor.get(TypeToken.get(adapterClass)).construct();
        } else if (TypeAdapterFactory.class.isAssignableFrom(value)) {
            Class<TypeAdapterFactory> factoryClass = (Class<TypeAdapterFactory>) value;
            TypeAdapterFactory factory = constructorConstructor.get(TypeToken.get(factoryClass)).construct();
            typeAdapter = factory.create(gson, fieldType);
        } else {
            throw new IllegalArgumentException("@JsonAdapter value must be TypeAdapter or TypeAdapterFactory reference.");
        }
        // A non-null adapter is wrapped with nullSafe, so JSON null reads as null and a null value
        // writes JSON null without reaching the annotated adapter; a null from a factory is passed
        // back unchanged.
        return typeAdapter != null ? typeAdapter.nullSafe() : typeAdapter;
    }
}
