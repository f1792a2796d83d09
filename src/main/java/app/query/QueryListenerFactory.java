/*
 * Extends g_2, and its c method builds a b7.q_2 whose g field refers back to the new object.
 * ForwardingListener has no state of its own and passes each of its six callbacks unchanged to the
 * enclosing instance's c field.
 */
package app.query;

import o3.wa_2;

import app.rpc.c1_2;

public class QueryListenerFactory extends g_2 {

  public b7.n0_2 a(g_2.a_2 args) {
    return null;
  }

  public b7.n0_2 b(g_2.a_2 args) {
    return null;
  }

  public b7.u_2 c(g_2.a_2 args) {
    b7.q_2 synchronizedState = new b7.q_2();
    // g can only be set after construction, because the object it is built from is the one just
    // created.
    synchronizedState.g = new androidx.fragment.app.j0_2(synchronizedState);
    return synchronizedState;
  }

  /**
   * Each call reads the outer c at call time, so a later change to that field changes where calls
   * go.
   */
  public class ForwardingListener implements f7.y_2.c_2 {

    public ForwardingListener() {}

    @Override
    public void a(wa_2 document) {
      QueryListenerFactory.this.c.a(document);
    }

    @Override
    public void b(wa_2 document) {
      QueryListenerFactory.this.c.b(document);
    }

    @Override
    public r6.e_2<c7.f_2> c(int page) {
      return QueryListenerFactory.this.c.c(page);
    }

    @Override
    public void d(int position, c1_2 itemKey) {
      QueryListenerFactory.this.c.d(position, itemKey);
    }

    @Override
    public void e(int position, c1_2 itemKey) {
      QueryListenerFactory.this.c.e(position, itemKey);
    }

    @Override
    public void f(a0_2 series) {
      QueryListenerFactory.this.c.f(series);
    }
  }
}
