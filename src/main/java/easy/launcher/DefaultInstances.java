/*
 * Creates shared placeholder messages once at class load, each marked -1; create returns the
 * shared EmptyMessage when the input's ind is below 1, else a new one built from the input.
 */
package easy.launcher;

/**
 * Contains the singleton default instances of EmptyMessage and DefaultMessage
 */
public abstract class DefaultInstances {
  public static final EmptyMessage DEFAULT_EM;
  public static final DefaultMessage DEFAULT_FM;

  static {
    DEFAULT_EM = new EmptyMessage();
    DEFAULT_EM.hashCode = -1;

    DEFAULT_FM = new DefaultMessage();
    DEFAULT_FM.ind = -1;
  }

  public static EmptyMessage create(RequestInput requestInput) {
    if (requestInput.ind < 1) {
      return DEFAULT_EM;
    } else {
      EmptyMessage em = new EmptyMessage(requestInput);
      em.hashCode = -1;
      return em;
    }
  }
}
