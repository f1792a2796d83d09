/*
 * A coroutine context element with no data, used only so that it can be found by its key. fold,
 * get, minusKey and plus defer to the interface's default implementations, so it acts like any
 * single-element context. getKey returns the shared KEY, so adding a second instance to a context
 * replaces the first.
 */
package app.callbacks;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class KeyedContextElement implements CoroutineContext.Element {

	/**
	 * The single key instance; its constructor ignores the marker, so null is passed.
	 */
	public static final KeyedContextElement.Key KEY = new KeyedContextElement.Key(null);

	@Override
	public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
		return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
	}

	@Override
	public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
		return CoroutineContext.Element.DefaultImpls.get(this, key);
	}

	@Override
	public CoroutineContext.Key<KeyedContextElement> getKey() {
		return KEY;
	}

	@Override
	public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
		return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
	}

	@Override
	public CoroutineContext plus(CoroutineContext context) {
		return CoroutineContext.Element.DefaultImpls.plus(this, context);
	}

	/**
	 * Key for {@link KeyedContextElement}.
	 */
	public static final class Key implements CoroutineContext.Key<KeyedContextElement> {

		public Key(DefaultConstructorMarker marker) {
		}

	}
}
