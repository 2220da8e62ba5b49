/*
 * Reads and writes Double with null mapped to zero in both directions: JSON null reads as 0.0 and
 * a null value is written as 0.
 */
package cn.com.elromex.base.lifecycle.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class DoubleAdapter extends TypeAdapter<Double> {
    @Override
    public void write(JsonWriter out, Double value) throws IOException {
        if (value == null){
            // The int literal 0 goes through JsonWriter.value(long), so the output is 0, not 0.0.
            out.value(0);
        } else {
            out.value(value);
        }
    }

    @Override
    public Double read(JsonReader in) throws IOException {
        if (in.peek()== JsonToken.NULL){
            in.nextNull();
            return 0d;
        } else {
            return  in.nextDouble();
        }
    }
}
