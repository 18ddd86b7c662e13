// Stand-in for the unknown platform SDK's Settings type, which dispatch.core only names as a return
// type.
package platform;

public interface Settings {
}
