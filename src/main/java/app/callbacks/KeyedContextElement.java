package app.callbacks;

import app.context.ExecutionContext;
import app.function.BinaryFunction;
import app.internal.ConstructorMarker;

/**
 * Element with no state of its own; every instance reports the same KEY.
 */
public final class KeyedContextElement implements ExecutionContext.Element {

	/**
	 * The Key constructor ignores its marker, so null is accepted.
	 */
	public static final KeyedContextElement.Key KEY = new KeyedContextElement.Key(null);

	/**
	 * fold, get, minusKey and plus all defer to the element defaults.
	 */
	@Override
	public <R> R fold(R initial, BinaryFunction<? super R, ? super ExecutionContext.Element, ? extends R> operation) {
		return ExecutionContext.Element.Defaults.fold(this, initial, operation);
	}

	@Override
	public <E extends ExecutionContext.Element> E get(ExecutionContext.Key<E> key) {
		return ExecutionContext.Element.Defaults.get(this, key);
	}

	@Override
	public ExecutionContext.Key<KeyedContextElement> getKey() {
		return KEY;
	}

	@Override
	public ExecutionContext minusKey(ExecutionContext.Key<?> key) {
		return ExecutionContext.Element.Defaults.minusKey(this, key);
	}

	@Override
	public ExecutionContext plus(ExecutionContext context) {
		return ExecutionContext.Element.Defaults.plus(this, context);
	}

	/**
	 * Key for {@link KeyedContextElement}.
	 */
	public static final class Key implements ExecutionContext.Key<KeyedContextElement> {

		public Key(ConstructorMarker marker) {
		}

	}
}
