// Stand-in: Firebase Remote Config's value interface, read as a string.
package app.configapi;

public interface ConfigResult {
    String asString();
}
