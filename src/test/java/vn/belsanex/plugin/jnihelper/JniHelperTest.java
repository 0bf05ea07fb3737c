/*
 * Checks JniHelper's reflective calls by class or object and method name: the result comes back as
 * an Object, and any failure gives null instead of an exception.
 */
package vn.belsanex.plugin.jnihelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JniHelperTest {
    @Test
    public void staticCallByNameGivesTheResultOrNull() {
        assertEquals(42, JniHelper.CallStaticObjectFunction("java.lang.Integer", "valueOf", new Object[] {"42"}));
        // A null argument still reaches String.valueOf, which gives the text "null".
        assertEquals("null", JniHelper.CallStaticObjectFunction("java.lang.String", "valueOf", new Object[] {null}));
        // An unknown class, an unknown method and a NumberFormatException from the target all end
        // in null.
        assertNull(JniHelper.CallStaticObjectFunction("no.such.Class", "valueOf", new Object[] {"42"}));
        assertNull(JniHelper.CallStaticObjectFunction("java.lang.Integer", "noSuchMethod", new Object[] {"42"}));
        assertNull(JniHelper.CallStaticObjectFunction("java.lang.Integer", "valueOf", new Object[] {"forty"}));
    }

    @Test
    public void instanceCallByNameGivesTheResultOrNull() {
        assertEquals("abcdef", JniHelper.CallObjectFunction("abc", "concat", new Object[] {"def"}));
        assertNull(JniHelper.CallObjectFunction("abc", "noSuchMethod", new Object[] {"def"}));
    }
}
