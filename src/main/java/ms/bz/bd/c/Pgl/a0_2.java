/*
 * Implements v by calling a static no-argument method found by reflection, which yields an array
 * of names, and testing each name against 19 keyword strings obtained from pgla.a. The result is
 * the set of matched keywords as text. The id, key and arg parameters are not read.
 */
package ms.bz.bd.c.Pgl;

import java.lang.reflect.Method;
import java.util.HashSet;

final class a0_2 extends pbls.pgla {

    // Collects which of the keywords occur in the names returned by a reflectively looked-up method.
    @Override
    public final Object v(long id, String key, Object arg)
            throws Throwable {

        // Every entry comes from a separate pgla.a call. The loop below indexes exactly 19
        // entries, so this array must keep at least that many.
        String[] keywords = new String[]{(String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "", new byte[]{}), (String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "", new byte[]{}), (String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "", new byte[]{}), (String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "", new byte[]{}), (String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "", new byte[]{}), (String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "", new byte[]{}), (String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "", new byte[]{}), (String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "", new byte[]{}), (String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "", new byte[]{}), (String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "", new byte[]{}), (String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "", new byte[]{}), (String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "", new byte[]{}), (String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "", new byte[]{}), (String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "", new byte[]{}), (String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "", new byte[]{}), (String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "", new byte[]{}), (String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "", new byte[]{}), (String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "", new byte[]{}), (String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "", new byte[]{})};
        // A set keeps each matched keyword once, however many names contain it.
        HashSet<String> found = new HashSet<String>();
        try {
            // Both the class name and the method name are looked up strings. getDeclaredMethod
            // also finds non-public methods, but only ones declared on that class itself.
            Method method = Class.forName((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "",
                                                              new byte[]{}))
                    .getDeclaredMethod(
                            (String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "", new byte[]{}),
                            new Class[0]);

            // Needed so invoke does not fail when the method is not public.
            method.setAccessible(true);
            // A null receiver means the method must be static. A result that is not a String[]
            // fails the cast and lands in the catch below.
            String[] names = (String[]) method.invoke(null, new Object[0]);
            if (names != null) {
                for (String name : names) {
                    for (int i = 0; i < 19; i++) {
                        String keyword = keywords[i];
                        // Only the name is lowercased before the substring test; the keyword is
                        // compared exactly as stored.
                        if (name.toLowerCase().contains(keyword)) {
                            found.add(keyword);
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }

        // HashSet.toString gives the form [k1, k2], or [] when empty, and the element order is not
        // defined.
        return found.toString();
    }

}
