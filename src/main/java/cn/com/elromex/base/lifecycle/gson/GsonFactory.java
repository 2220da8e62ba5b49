/*
 * Builds a Gson whose String, Integer, Long, Double and Boolean handling swaps JSON null for an
 * empty string, zero or false, using the adapters in this package.
 */
package cn.com.elromex.base.lifecycle.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonFactory {

    /**
     * 创建Gson
     */
    public static Gson create(){
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(String.class, new StringAdapter());
        builder.registerTypeAdapter(Integer.class, new IntegerAdapter());
        // Gson matches adapters by exact type, so int fields need int.class as well as
        // Integer.class. The same holds for long, double and boolean below.
        builder.registerTypeAdapter(int.class, new IntegerAdapter());
        builder.registerTypeAdapter(Long.class, new LongAdapter());
        builder.registerTypeAdapter(long.class, new LongAdapter());
        builder.registerTypeAdapter(Double.class, new DoubleAdapter());
        builder.registerTypeAdapter(double.class, new DoubleAdapter());
        builder.registerTypeAdapter(Boolean.class, new BooleanAdapter());
        builder.registerTypeAdapter(boolean.class, new BooleanAdapter());
        return builder.create();
    }
}
