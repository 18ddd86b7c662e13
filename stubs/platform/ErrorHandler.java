package platform;

/**
 * Stand-in for the unknown platform SDK's ErrorHandler type, which dispatch.core only names as a return type.
 */
public interface ErrorHandler {
}
