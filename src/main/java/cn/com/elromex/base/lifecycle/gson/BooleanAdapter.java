/*
 * Reads and writes Boolean with null mapped to false in both directions, so JSON null reads as
 * false and a null value is written as false.
 */
package cn.com.elromex.base.lifecycle.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BooleanAdapter extends TypeAdapter<Boolean> {
    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        if (value == null){
            out.value(false);
        } else {
            out.value(value);
        }
    }

    @Override
    public Boolean read(JsonReader in) throws IOException {
        if (in.peek()== JsonToken.NULL){
            // The null token must be consumed; without nextNull the next read would still see the
            // same NULL token.
            in.nextNull();
            return false;
        } else {
            return  in.nextBoolean();
        }
    }
}
