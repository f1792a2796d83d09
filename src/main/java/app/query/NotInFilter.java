/*
 * Builds a NOT_IN field filter whose value must pass the c7.n_2.g check at construction time.
 */
package app.query;

import h5.k_2;

public class NotInFilter extends l_2 {

  public NotInFilter(c7.h_2 field, u7.x_2 value) {
    super(field, m_2.a_2.NOT_IN, value);
    k_2.l(c7.n_2.g(value), "NotInFilter expects an ArrayValue");
  }

  @Override
  public boolean b(c7.d_2 doc) {
    // When c7.n_2.e holds for b.O() and c7.n_2.b, no document matches.
    if (c7.n_2.e(b.O(), c7.n_2.b)) {
      return false;
    }
    u7.x_2 fieldValue = doc.f(c);
    // A document without the field never matches; one with it matches only when c7.n_2.e is false
    // for the value.
    if (fieldValue != null && !c7.n_2.e(b.O(), fieldValue)) {
      return true;
    }
    return false;
  }
}
