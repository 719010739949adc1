// Stand-in for the HTTP cache's internal owner of a cached stream, which AbortingSource keeps a
// reference to (no served library provides it under this name).
package unnamed;

public class StreamHolder {
}
