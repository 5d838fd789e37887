/*
 * A fastjson property pre-filter that decides, name by name, which properties of targetClass
 * instances are serialized. The constructor collects the names given in @JSONField on the class's
 * own declared fields, so inherited fields are not scanned. apply then denies names in
 * excludedNames and, when any annotated names exist, names outside them, while null objects and
 * objects of other classes pass untouched. Each method times itself and prints only when the
 * elapsed milliseconds exceed a fixed threshold.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.talratra.guang.base.net.BaseModel;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class JsonFieldFilter implements PropertyPreFilter {
    private final Class<?> targetClass;
    private final Set<String> annotatedNames = new HashSet<>();
    /**
     * Filled only by callers, through the live set returned by getExcludedNames; apply reads it on
     * each call.
     */
    private final Set<String> excludedNames = new HashSet<>();

    public JsonFieldFilter(Class<? extends BaseModel> targetClass) {
        this.targetClass = targetClass;

        // Collect annotated field names from the target class
        for (Field field : targetClass.getDeclaredFields()) {
            JSONField annotation = field.getAnnotation(JSONField.class);
            if (annotation != null) {
                annotatedNames.add(annotation.name());
            }
        }
    }

    /**
     * Returns the live set, not a copy, so changes made by callers affect later apply calls.
     */
    public Set<String> getAnnotatedNames() {
        // Elapsed-time check around the getter
        long startTime = System.currentTimeMillis();
        Set<String> names = annotatedNames;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587289L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return names;
    }

    public Set<String> getExcludedNames() {
        long startTime = System.currentTimeMillis();
        Set<String> names = excludedNames;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587289L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return names;
    }

    @Override
    public boolean apply(JSONSerializer serializer, Object object, String name) {
        long startTime = System.currentTimeMillis();
        // Check if the object being serialized is null
        if (object == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587289L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // If the target class is specified and the object is not an instance of that class, allow everything
        Class<?> targetClass = this.targetClass;
        // A null targetClass skips this check, so the rules below then apply to every object.
        if (targetClass != null && !targetClass.isInstance(object)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587289L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // Exclude fields that are in the excluded names
        if (excludedNames.contains(name)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587289L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // If annotated names are defined, allow only fields that are annotated
        if (annotatedNames.size() != 0 && !annotatedNames.contains(name)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587289L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // Reached only when the name is not excluded and either no annotated names exist or the
        // name is one of them; e.g. with annotated names {"id"}, "id" passes and "secret" was
        // dropped above.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587289L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public Class<?> getTargetClass() {
        long startTime = System.currentTimeMillis();
        Class<?> targetClass = this.targetClass;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587289L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return targetClass;
    }
}
