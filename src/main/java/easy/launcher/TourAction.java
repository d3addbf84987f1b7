package easy.launcher;

/** What runs once the home screen's spotlight tour is over (or was shown before). */
public interface TourAction {
    void invoke();
}
