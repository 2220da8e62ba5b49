/*
 * Reads and writes Integer with null mapped to 0 in both directions: JSON null reads as 0 and a
 * null Integer is written as 0.
 */
package cn.com.elromex.base.lifecycle.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class IntegerAdapter extends TypeAdapter<Integer> {
    @Override
    public void write(JsonWriter out, Integer value) throws IOException {
        if (value == null){
            out.value(0);
        } else {
            out.value(value);
        }
    }

    @Override
    public Integer read(JsonReader in) throws IOException {
        if (in.peek()== JsonToken.NULL){
            in.nextNull();
            return 0;
        } else {
            // nextInt also parses a quoted number such as "7", but throws NumberFormatException on
            // 1.5 or on a value outside the int range.
            return  in.nextInt();
        }
    }
}
