/*
 * Runnable that passes its stored completer and result to the owner's complete method when run.
 * Both switch branches make the same call, so the variant number stored at construction does not
 * change what run does.
 */
package easy.launcher;

public final class CompleterRunnable implements Runnable {
    public final int variant;
    public final TaskOwner owner;
    public final androidx.concurrent.futures.b completer;
    public final ResultValue result;

    public CompleterRunnable(TaskOwner taskOwner, androidx.concurrent.futures.b completer, ResultValue resultValue, int i) {
        this.variant = i;
        this.owner = taskOwner;
        this.completer = completer;
        this.result = resultValue;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                this.owner.complete(this.completer, this.result);
                return;
            default:
                this.owner.complete(this.completer, this.result);
                return;
        }
    }
}
