/*
 * Writes each Serializable value to its own file, named after the key's hash code, with an
 * absolute expiry time in milliseconds in front of the object. getAsObject reads the two back in
 * the same order. It returns the object while that time has not passed, and deletes the file once
 * it has or when reading fails.
 */
package com.torvelio.base.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Disk cache of serializable values, one file per key in the app's cache folder, each with an
 * expiry time.
 */
public class ACache {
    public File cacheDir;

    public ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        cacheDir.mkdirs();
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    public File fileOf(String key) {
        // Keys with equal hashCode share one file, so a later put under one key overwrites the
        // value of the other.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    /**
     * Keeps value for saveTime seconds.
     */
    public void put(String key, Serializable value, int saveTime) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(fileOf(key)))) {
            // saveTime 60 stores now plus 60000 ms. The 1000L makes the product a long, so large
            // values do not overflow int.
            out.writeLong(System.currentTimeMillis() + saveTime * 1000L);
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The value kept under key, or null when there is none or it has expired.
     */
    public Object getAsObject(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            if (System.currentTimeMillis() <= in.readLong()) {
                return in.readObject();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        file.delete();
        return null;
    }
}
