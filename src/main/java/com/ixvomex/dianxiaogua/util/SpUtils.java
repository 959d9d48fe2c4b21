/*
 * Reads and writes typed values in the private "share_data" preferences file. The typed getter or
 * setter is chosen from the runtime class of the default or value. Lists are stored as a Gson JSON
 * array string and read back element by element into the requested class. Writes go through
 * SpEditorCompat, which uses apply when the Editor has it and commit otherwise, while putCommit
 * always commits synchronously.
 */
package com.ixvomex.dianxiaogua.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SpUtils {
    public static final String shareDataName = "share_data";


    public static void clear(Context context) {
        SharedPreferences sp = context.getSharedPreferences(shareDataName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        SpEditorCompat.apply(editor);
    }

    public static boolean contains(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(shareDataName, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * The default's class picks the getter, so it also fixes the stored type being asked for. A
     * null default, or a type other than String, Integer, Boolean, Float or Long, returns null. A
     * stored value of a different type makes the SharedPreferences getter throw
     * ClassCastException.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(shareDataName, Context.MODE_PRIVATE);

        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else {
            return null;
        }
    }

    public static Map<String, ?> getAll(Context context) {
        SharedPreferences sp = context.getSharedPreferences(shareDataName, Context.MODE_PRIVATE);
        return sp.getAll();
    }

    // 获取指定key=value的List
    public static <T> List<T> getList(Context context, String key, Class<T> clazz) {
        // A missing or empty value gives an empty list. Otherwise the text must be a JSON array,
        // or parsing throws, and each element is mapped to clazz by Gson.
        List<T> beanList = new ArrayList<>();
        JsonParser parser = new JsonParser();
        String jsonStr = (String) get(context, key, "");
        if (TextUtils.isEmpty(jsonStr)) {
            return beanList;
        }
        JsonArray jsonArray = parser.parse(jsonStr).getAsJsonArray();
        Gson gson = new Gson();
        for (JsonElement jsonElement : jsonArray) {
            T bean = gson.fromJson(jsonElement, clazz);
            beanList.add(bean);
        }
        return beanList;
    }


    /**
     * Values outside the five typed cases are stored through toString, so reading them back needs
     * a String default. A null object reaches that branch and throws NullPointerException.
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences(shareDataName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }

        SpEditorCompat.apply(editor);
    }

    /**
     * Same type dispatch as put, but commit writes synchronously before returning, and its boolean
     * result is ignored.
     */
    public static void putCommit(Context context, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences(shareDataName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }

        editor.commit();
    }

    /**
     * A null or empty list stores an empty string, which getList reads back as an empty list.
     */
    public static <T> void putList(Context context, String key, List<T> datas) {
        if (datas != null && datas.size() > 0) {
            Gson gson = new Gson();
            String jsonStr = gson.toJson(datas);
            put(context, key, jsonStr);
        } else {
            put(context, key, "");
        }
    }

    public static void remove(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(shareDataName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        SpEditorCompat.apply(editor);
    }


    /**
     * Editor.apply is looked up by reflection once, when the class loads. If the lookup fails, or
     * invoking apply throws one of the caught reflection exceptions, the write falls back to
     * commit.
     */
    private static class SpEditorCompat {

        private static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class<SharedPreferences.Editor> clazz = SharedPreferences.Editor.class;
                return clazz.getMethod("apply");
            } catch (NoSuchMethodException ex) {
                // fallthrough
            }
            return null;
        }

        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
                // fallthrough
            } catch (IllegalAccessException e) {
                // fallthrough
            } catch (InvocationTargetException e) {
                // fallthrough
            }
            editor.commit();
        }

    }
}
