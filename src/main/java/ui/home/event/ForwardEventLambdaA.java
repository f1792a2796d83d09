/*
 * A no-argument callback that, when invoked, posts its captured event to the owning
 * EventViewModel's open-event LiveData with postValue and returns Unit.
 */
package ui.home.event;

import com.pellavan.android.data.model.event.Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ForwardEventLambdaA extends Lambda implements Function0 {
	public final EventViewModel this$0;
	public final Event $event;

	@Override
	public Object invoke() {
		this.this$0.getOpenEvent().postValue(this.$event);
		return Unit.INSTANCE;
	}

	public ForwardEventLambdaA(EventViewModel owner, Event event) {
		super(0);
		this.this$0 = owner;
		this.$event = event;
	}
}
