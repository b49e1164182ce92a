/*
 * Reflects over R's nested classes and checks that each class's ids share one upper-16-bit prefix
 * beginning with 0x7f, and that prefixes and ids never repeat.
 */
package com.belrevo.ptlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsShareTheirTypeBitsWithinAClassAndNeverRepeat() throws Exception {
        Set<Integer> types = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Field[] fields = type.getDeclaredFields();
            // The first field sets the prefix, so every nested class needs at least one static int
            // field; for example, 0x7f040001 gives top 0x7f04.
            int top = fields[0].getInt(null) >>> 16;
            assertEquals(type.getSimpleName(), 0x7f, top >>> 8);
            assertTrue(type.getSimpleName(), types.add(top));
            for (Field field : fields) {
                int id = field.getInt(null);
                assertEquals(field.getName(), top, id >>> 16);
                assertTrue(field.getName(), ids.add(id));
            }
        }
        // Expects exactly seven distinct prefixes, one for each nested class.
        assertEquals(7, types.size());
    }
}
