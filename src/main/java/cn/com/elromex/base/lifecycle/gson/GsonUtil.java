package cn.com.elromex.base.lifecycle.gson;

import com.google.gson.Gson;

/**
 * The one Gson of the app, built by GsonFactory with its null-to-default adapters.
 */
public class GsonUtil {

    private static final Gson GSON = GsonFactory.create();

    public static Gson GSON() {
        return GSON;
    }
}
