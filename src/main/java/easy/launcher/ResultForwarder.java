/*
 * Forwards a value according to type. Code 0 passes it straight to a wrapped consumer. Code 1
 * hands a typeface load result to a receiver. Any other code delivers the result to every consumer
 * queued in FontRequestRegistry under target's string key.
 */
package easy.launcher;

import java.util.ArrayList;

public final class ResultForwarder implements Consumer2 {
    public final int type;
    /**
     * Not final, unlike type; the no-argument constructor leaves it null with type 0.
     */
    public Object target;

    public ResultForwarder() {
        this.type = 0;
    }

    public ResultForwarder(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // easy.launcher.Consumer2
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                ((Consumer2) this.target).accept(obj);
                return;
            case 1: {
                TypefaceLoadResult result = (TypefaceLoadResult) obj;
                // A missing result is passed on as a result with code -3.
                TypefaceLoadResult delivered = result == null ? new TypefaceLoadResult(-3) : result;
                ((TypefaceResultReceiver) this.target).onTypefaceResult(delivered);
                return;
            }
            default: {
                TypefaceLoadResult result = (TypefaceLoadResult) obj;
                Object lock;
                lock = FontRequestRegistry.lock;
                ArrayList list;
                int i;
                // The queue is taken out of the registry under the lock but run outside it, so
                // callbacks run without holding the lock and each queued consumer receives this
                // result once. If no queue exists for the key, nothing is delivered.
                synchronized (lock) {
                    PendingReplyMap pendingReplies = FontRequestRegistry.pendingReplies;
                    list = (ArrayList) pendingReplies.get((String) this.target);
                    if (list == null) {
                        return;
                    }
                    pendingReplies.remove((String) this.target);
                    i = 0;
                }
                for (; i < list.size(); i++) {
                    ((Consumer2) list.get(i)).accept(result);
                }
                return;
            }
        }
    }
}
