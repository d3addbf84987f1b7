/*
 * await enqueues a SessionUpdateEvent on the session store, carrying the fixed update id and the
 * completer, then returns a label naming that id.
 */
package easy.launcher;

public final class SessionUpdateWaiter implements CompleterCallback {

    public final SessionStore session;

    public final long updateId;


    public SessionUpdateWaiter(SessionStore store, long updateId) {

        this.session = store;

        this.updateId = updateId;
    }


    @Override
    public final Object await(androidx.concurrent.futures.b completer) {

        SessionStore store = session;

        long updateId = this.updateId;

        store.enqueue(new SessionUpdateEvent(updateId, completer));


        // For an updateId of 7 this returns "waitForSessionUpdateId:7".
        return "waitForSessionUpdateId:" + updateId;
    }
}
