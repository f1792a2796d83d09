package app.functions;

/**
 * Wraps one value of any type, possibly null, and never changes it.
 */
public class ResultHolder {
  public final Object value;

  public ResultHolder(Object value) {
    this.value = value;
  }
}
