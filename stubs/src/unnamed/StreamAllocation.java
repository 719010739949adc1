// Stand-in for the HTTP client's internal stream allocation that AbortingSource aborts (no served
// library provides it under this name).
package unnamed;

public class StreamAllocation {
    public boolean aborted;

    public void abort() {
        aborted = true;
    }
}
