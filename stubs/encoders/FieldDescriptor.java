// Stand-in for firebase-encoders' FieldDescriptor as the protobuf encoder copy builds and reads it:
// a field name with its properties (annotation type to annotation).
package encoders;

import java.util.Map;

public final class FieldDescriptor {
    public final Map<? extends Class<?>, ?> properties;
    public final String name;

    public FieldDescriptor(Map<? extends Class<?>, ?> properties, String name) {
        this.properties = properties;
        this.name = name;
    }
}
