// Stand-in for the image loader's internal stats handler, whose callback StatsMessageTask holds
// (no served library provides it under this name).
package unnamed;

public class StatsHandler {
    public interface StatsCallback {
    }
}
