package easy.launcher;

/** Source of elapsed time readings. */
public abstract class ElapsedTimeSource {

  /** Default {@link ElapsedTimeSource}. */
  public static final SystemElapsedTimeSource NOW_SOURCE = new SystemElapsedTimeSource();

  /** Returns the elapsed time. */
  public abstract long elapsedNanos();
}
