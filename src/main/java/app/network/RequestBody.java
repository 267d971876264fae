package app.network;

/**
 * A request body for the game server, as RequestBodies makes it.
 */
public abstract class RequestBody extends okhttp3.RequestBody {
}
