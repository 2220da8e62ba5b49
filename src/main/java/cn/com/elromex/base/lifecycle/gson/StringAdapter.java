/*
 * Reads and writes String with null mapped to the empty string in both directions, so read never
 * returns null and write never emits JSON null.
 */
package cn.com.elromex.base.lifecycle.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class StringAdapter extends TypeAdapter<String> {

    @Override
    public void write(JsonWriter out, String value) throws IOException {
        if (value == null){
            out.value("");
        } else {
            out.value(value);
        }
    }

    @Override
    public String read(JsonReader in) throws IOException {
        if (in.peek()== JsonToken.NULL){
            in.nextNull();
            return "";
        } else {
            // nextString also returns numbers as text, so 42 reads as "42"; booleans, arrays and
            // objects still throw.
            return  in.nextString();
        }
    }
}
