/*
 * Pairs a field name with a map of properties keyed by class, and compares by value on both parts
 * with a matching hash, so equal descriptors act as one key in hash collections; of makes one with
 * no properties.
 */
package app.encoding;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
public final String name;
public final Map<Class<?>, Object> properties;
 public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
this.name = name;
this.properties = properties;
}
 public static FieldDescriptor of(String name) {
return new FieldDescriptor(name, Collections.emptyMap());
}
@Override
public boolean equals(Object o) {
if (this == o) {
return true;
}
if (!(o instanceof FieldDescriptor)) {
return false;
}
FieldDescriptor that = (FieldDescriptor) o;
return name.equals(that.name) && properties.equals(that.properties);
}
@Override
public int hashCode() {
return name.hashCode() * 31 + properties.hashCode();
}
@Override
public String toString() {
// Shows only the property values, not their class keys.
return "FieldDescriptor{"
+ "name="
+ name
+ ", properties="
+ properties.values()
+ "}";
}
}
