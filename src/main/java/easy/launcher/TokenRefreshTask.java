/*
 * Runnable that forwards a FirebaseMessaging instance and a task completion source to one of three
 * static FirebaseMessaging methods. The method is chosen by kind: 0, 1, or any other value for the
 * default branch. run does no work itself beyond choosing the target by kind.
 */
package easy.launcher;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

public final class TokenRefreshTask implements Runnable {
    public final int kind;
    public final FirebaseMessaging messaging;
    public final TaskCompletionSource source;

    public TokenRefreshTask(FirebaseMessaging firebaseMessaging, TaskCompletionSource taskCompletionSource, int i) {
        this.kind = i;
        this.messaging = firebaseMessaging;
        this.source = taskCompletionSource;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TaskCompletionSource taskCompletionSource = this.source;
                FirebaseMessaging.o(this.messaging, taskCompletionSource);
                return;
            case 1:
                TaskCompletionSource taskCompletionSource2 = this.source;
                FirebaseMessaging.e(this.messaging, taskCompletionSource2);
                return;
            default:
                TaskCompletionSource taskCompletionSource3 = this.source;
                FirebaseMessaging.f(this.messaging, taskCompletionSource3);
                return;
        }
    }
}
