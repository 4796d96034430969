package app.net;

/** Keeps the given value; the source argument is not stored. */
public final class SingleValueSource<T> extends BaseSingle<T> {
  public final T value;

  /**
   * original is ignored. value is stored as given, including null.
   */
  public SingleValueSource(BaseSource<? extends T> original, T value) {
    this.value = value;
  }
}
