package unnamed;

import java.lang.reflect.Field;

/** A field found by reflection, with the object it is read from (null for a static field). */
public class FieldReference<T> {
    public final Field field;
    public final Object target;

    public FieldReference(Field field, Object target) {
        this.field = field;
        this.target = target;
        field.setAccessible(true);
    }
}
