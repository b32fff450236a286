package se.dravavia.android.network.outgoing.payload;

/**
 * A request body that is posted to a server, with how long to wait for the answer and how often to
 * try again.
 */
public abstract class Post {

    public abstract int getTimeout();

    public abstract int maxRetry();
}
