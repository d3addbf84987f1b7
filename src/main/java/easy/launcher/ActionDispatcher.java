package easy.launcher;

/**
 * The slide-complete actions, chosen by kind. Kind 12 is the emergency slider's: it hands the
 * completed slide to the host view's callback, if one is set.
 */
public final class ActionDispatcher implements SlideToUnlockView.OnSlideCompleteListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onSlideComplete(SlideToUnlockView view) {
        if (kind == 12) {
            EmergencySlideView host = (EmergencySlideView) second;
            SlideCallback callback = host.slideCallback;
            if (callback != null) {
                callback.onSlide(host);
            }
        }
    }
}
