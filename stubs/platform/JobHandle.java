// Stand-in for the unknown platform SDK's JobHandle type, which dispatch.core only names as a
// return type.
package platform;

public interface JobHandle {
}
