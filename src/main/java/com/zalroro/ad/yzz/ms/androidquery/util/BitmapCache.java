/*
 * Stores Bitmaps by key in a LinkedHashMap kept in access order, so each read moves an entry to
 * the tail and the head entry is the least recently used one. Every method besides the constructor
 * forwards its arguments, with this and a negative int constant, to a static call on
 * A0e441261900a35f199a5577b926bef834f80ec68 and casts the result to its declared return type. The
 * typed put and removeBitmap overloads sit beside the Map overrides put and remove, so which body
 * runs depends on the static types at each call site.
 */
package com.zalroro.ad.yzz.ms.androidquery.util;

import android.graphics.Bitmap;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * LinkedHashMap based memory cache kept in access order.
 * Method bodies are executed by the protection runtime.
 */
public class BitmapCache extends LinkedHashMap {

    /**
     * LinkedHashMap is Serializable; a fixed id stops deserialization from failing on a mismatch
     * with a computed id.
     */
    private static final long serialVersionUID = 1L;

    private int maxCount;
    private int maxPixels;
    private int maxTotalPixels;
    
    private int pixels;
    
    public BitmapCache(int maxCount, int maxPixels, int maxTotalPixels){
        // Initial capacity 8, load factor 0.75, accessOrder true. get is not overridden, so reads
        // go straight to LinkedHashMap and move the read entry to the tail, which leaves the least
        // recently used entry at the head as the eldest one.
        super(8, 0.75f, true);
        
        this.maxCount = maxCount;
        this.maxPixels = maxPixels;
        this.maxTotalPixels = maxTotalPixels;
        
    }

    /**
     * LinkedHashMap consults this after its own insertion of a new mapping and removes the eldest
     * entry only when it returns true; false leaves the map unchanged.
     */
    @Override
    public boolean removeEldestEntry(Map.Entry eldest) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-11605, this, eldest);
    }
    
    public final int getBitmapSize(Bitmap bm){
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-11616, this, bm);
    }
    
    /**
     * Chosen over put(Object, Object) only when the arguments are statically a String and a
     * Bitmap; a call through a Map reference goes to the override below instead. The cast throws
     * ClassCastException if the forwarded call returns anything but a Bitmap or null.
     */
    public Bitmap put(String key, Bitmap bm){
        return (Bitmap) A0e441261900a35f199a5577b926bef834f80ec68.l(-11609, this, key, bm);
    }
    
    /**
     * Named removeBitmap, so it never clashes with the remove(Object) override and is picked only
     * when called by this name.
     */
    public Bitmap removeBitmap(Object key){
        return (Bitmap) A0e441261900a35f199a5577b926bef834f80ec68.l(-11611, this, key);
    }
    
    public final void trimToSize(){
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11615, this, null);
    }
    
    @Override
    public Object put(Object key, Object value) {
        return A0e441261900a35f199a5577b926bef834f80ec68.l(-11612, this, key, value);
    }
    
    @Override
    public Object remove(Object key) {
        return A0e441261900a35f199a5577b926bef834f80ec68.l(-11606, this, key);
    }
    
    @Override
    public void clear() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11610, this, null);
    }
    
}
