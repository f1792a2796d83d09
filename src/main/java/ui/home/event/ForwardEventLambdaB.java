package ui.home.event;

import com.pellavan.android.data.model.event.Event;

import ea.r_2;

import handler.ActionHandler;

/**
 * Handler that passes its captured event to the view model's eventLiveData each time it runs.
 */
public final class ForwardEventLambdaB extends oa.k_2 implements ActionHandler {
	public final EventViewModel this$0;
	public final Event $event;

	@Override
	public Object handle() {
		this.this$0.eventLiveData.j(this.$event);
		return r_2.a;
	}

	public ForwardEventLambdaB(EventViewModel owner, Event event) {
		super(0);
		this.this$0 = owner;
		this.$event = event;
	}
}
