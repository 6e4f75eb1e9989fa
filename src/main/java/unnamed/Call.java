package unnamed;

/**
 * A request to the ad-settings server; its callback arrives on the main thread.
 */
public interface Call {
    void enqueue(Callback callback);
}
