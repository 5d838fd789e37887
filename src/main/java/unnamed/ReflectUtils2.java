/*
 * Reads one field by reflection; getDeclaredField finds only fields the given class itself
 * declares, not inherited ones, and setAccessible lifts the private check.
 */
package unnamed;

import java.lang.reflect.Field;

/**
 * Reads a field, private ones included, as declared by a given class.
 */
public final class ReflectUtils2 {
    private ReflectUtils2() {
    }

    public static Object getFieldValue(Object target, Class<?> declaringClass, String name) throws Exception {
        Field field = declaringClass.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
