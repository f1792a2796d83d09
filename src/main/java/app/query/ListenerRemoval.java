/*
 * Gives a removable handle for a query listener. remove sets the callback's c flag first, then
 * posts an o_2 task built from the owner and document, wrapped in f7.s_2, onto the owner's queue
 * c, so the removal itself runs later on that queue.
 */
package app.query;

import y6.n_2;

public class ListenerRemoval implements n_2 {

  public final q_2 owner;

  public final d0_2 document;

  public final e_2<n0_2> callback;

  public ListenerRemoval(q_2 owner, d0_2 doc, e_2<n0_2> callback) {
    this.owner = owner;
    this.document = doc;
    this.callback = callback;
  }

  @Override
  public void remove() {
    // The flag is set before anything is queued, so it is already true when the queued task runs.
    callback.c = true;
    q_2 queryOwner = owner;
    d0_2 doc = document;
    // Takes the queue's lock once before the removal is enqueued
    synchronized (queryOwner.c.a) {
    }
    g7.a_2 asyncQueue = queryOwner.c;
    o_2 removalTask = new o_2(queryOwner, doc, 1);
    asyncQueue.a(new f7.s_2(removalTask));
  }
}
