package ui.home.event;

import com.pellavan.android.data.model.event.Event;

import ea.r_2;

import handler.ActionHandler;

/**
 * Handler that passes its captured event to the view model's openEvent when run.
 */
public final class ForwardEventLambdaA extends oa.k_2 implements ActionHandler {
	public final EventViewModel this$0;
	public final Event $event;

	@Override
	public Object handle() {
		this.this$0.openEvent.j(this.$event);
		return r_2.a;
	}

	public ForwardEventLambdaA(EventViewModel owner, Event event) {
		super(0);
		this.this$0 = owner;
		this.$event = event;
	}
}
