/*
 * Pins down the reading and writing rules of the Gson that GsonFactory.create builds, by parsing
 * small JSON texts into one class of fields and writing nulls.
 */
package cn.com.elromex.base.lifecycle.gson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.Gson;
import org.junit.Test;

/** The defaults that responses rest on: a server's null fields read as "", 0 or false. */
public class GsonFactoryTest {

    /**
     * Boxed and primitive fields of each kind, so that a null is checked both as an object and as
     * a primitive.
     */
    static class Fields {
        String name;
        Integer count;
        int total;
        Long size;
        double amount;
        Boolean flag;
    }

    private final Gson gson = GsonFactory.create();

    @Test
    public void nullFieldsReadAsDefaults() {
        Fields f = gson.fromJson("{\"name\":null,\"count\":null,\"total\":null,\"size\":null,"
                + "\"amount\":null,\"flag\":null}", Fields.class);
        assertEquals("", f.name);
        assertEquals(Integer.valueOf(0), f.count);
        assertEquals(0, f.total);
        assertEquals(Long.valueOf(0), f.size);
        assertEquals(0d, f.amount, 0d);
        assertFalse(f.flag);
    }

    @Test
    public void quotedNumbersAndNumericTextAreAccepted() {
        // A JSON number read into a String field becomes its text, and numeric text is parsed into
        // number fields.
        Fields f = gson.fromJson("{\"name\":12,\"count\":\"7\",\"amount\":\"2.5\"}", Fields.class);
        assertEquals("12", f.name);
        assertEquals(Integer.valueOf(7), f.count);
        assertEquals(2.5d, f.amount, 0d);
    }

    /**
     * Numeric leniency stops at a fraction for an integer field, which throws rather than
     * truncating.
     */
    @Test(expected = NumberFormatException.class)
    public void fractionForAnIntegerFails() {
        gson.fromJson("{\"count\":1.5}", Fields.class);
    }

    @Test
    public void nullValuesAreWrittenAsDefaults() {
        // Null values are written as the same defaults they are read as.
        assertEquals("\"\"", gson.toJson(null, String.class));
        assertEquals("0", gson.toJson(null, Integer.class));
        assertEquals("false", gson.toJson(null, Boolean.class));
    }
}
