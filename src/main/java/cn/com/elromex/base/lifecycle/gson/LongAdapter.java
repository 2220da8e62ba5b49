/*
 * Reads and writes Long with null mapped to 0 in both directions: JSON null reads as 0L and a null
 * Long is written as 0.
 */
package cn.com.elromex.base.lifecycle.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class LongAdapter extends TypeAdapter<Long> {
    @Override
    public void write(JsonWriter out, Long value) throws IOException {
        if (value == null){
            out.value(0L);
        } else {
            out.value(value);
        }
    }

    @Override
    public Long read(JsonReader in) throws IOException {
        if (in.peek()== JsonToken.NULL){
            in.nextNull();
            return 0L;
        } else {
            // nextLong accepts quoted numbers too, and throws NumberFormatException on a fraction
            // such as 2.5.
            return  in.nextLong();
        }
    }
}
