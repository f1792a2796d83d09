/*
 * A Function and tab-configuration callback whose apply picks a branch by kind, which is fixed at
 * construction; each CASE_n constant is one shared instance per kind. Kinds 17 and 18 decode event
 * and sheet lists. 19 turns a Boolean into 1 or 0. 20 indexes a discipline among the skeet
 * variants. 21 checks an email address. 23 pulls scores from a round. 24 tests a date for
 * presence. Every other kind parses user JSON into a subscription plan.
 */
package app.callbacks;

import android.util.Patterns;

import kotlinx.serialization.json.Json;
import androidx.arch.core.util.Function;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pellavan.android.data.model.discipline.Discipline;
import com.pellavan.android.data.model.event.EventRepository;
import com.pellavan.android.data.model.round.Round;
import com.pellavan.android.data.model.sheet.SheetRepository;
import com.pellavan.android.data.model.user.User;
import com.pellavan.android.ui.account.upgrade.UpgradeFragment;
import com.pellavan.android.util.BillingManager;

import java.util.Date;
import java.util.List;

import kotlinx.serialization.KSerializer;

/**
 * Shared callback whose behaviour is selected by {@link #kind}.
 */
public final class RowMapper implements Function,
		TabLayoutMediator.TabConfigurationStrategy {

	@Override
	public void onConfigureTab(final TabLayout.Tab _tab, final int _position) {
		final int initialTab = UpgradeFragment.INITIAL_TAB;
	}

	@Override
	public Object apply(Object _row) {
		switch (kind) {
		case 17:
			return EventRepository.decodeEvents((List) _row);
		case 18:
			return SheetRepository.decodeSheets((List) _row);
		case 19: {
			final Boolean flag = (Boolean) _row;
			// For example, Boolean.TRUE gives 1 and Boolean.FALSE gives 0. The input must not be
			// null, since unboxing it would throw.
			return flag.booleanValue() ? 1 : 0;
		}
		case 20: {
			final Discipline discipline = (Discipline) _row;
			// A null discipline gives null rather than an index. A discipline that is not among
			// the skeet variants gives -1 from indexOf.
			return discipline != null
					? Integer.valueOf(Discipline.Companion.variants(Discipline.Category.SKEET)
					.indexOf(discipline)) : null;
		}
		case 21: {
			final String email = (String) _row;
			// An empty string is rejected before the pattern runs. The input must be non-null
			// because length() is called on it.
			return email.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(email).matches();
		}
		case 23: {
			final Round round = (Round) _row;
			return round != null ? round.getScores() : null;
		}
		case 24:
			// The cast only narrows the type, so the result is true exactly when a date is
			// present.
			return (Date) _row != null;
		default: {
			final String json = (String) _row;
			Object plan = null;
			// Any exception raised while decoding the JSON or looking up the plan leaves plan as
			// null.
			try {
				Json codec = Json.Default;
				KSerializer<User> serializer = User.Companion.serializer();
				User user = codec.decodeFromString(serializer, json);
				// The plan is chosen from the premium product id stored on the decoded user.
				plan = BillingManager.SubscriptionSku.Companion.fromSkuId(user.getPremiumProductId());
			} catch (Exception e) {
				// unreadable user data yields no plan
			}
			return plan;
		}
		}
	}

	public static final RowMapper CASE_0 = new RowMapper(0);
	public static final RowMapper CASE_1 = new RowMapper(1);
	public static final RowMapper CASE_2 = new RowMapper(2);
	/**
	 * Selects the branch that apply takes and does not change after construction.
	 */
	public final int kind;
	public static final RowMapper CASE_3 = new RowMapper(3);
	public static final RowMapper CASE_4 = new RowMapper(4);
	public static final RowMapper CASE_5 = new RowMapper(5);
	public static final RowMapper CASE_6 = new RowMapper(6);
	public static final RowMapper CASE_7 = new RowMapper(7);
	public static final RowMapper CASE_8 = new RowMapper(8);
	public static final RowMapper CASE_9 = new RowMapper(9);
	public static final RowMapper CASE_10 = new RowMapper(10);
	public static final RowMapper CASE_11 = new RowMapper(11);
	public static final RowMapper CASE_12 = new RowMapper(12);
	public static final RowMapper CASE_13 = new RowMapper(13);
	public static final RowMapper CASE_14 = new RowMapper(14);
	public static final RowMapper CASE_15 = new RowMapper(15);
	public static final RowMapper CASE_16 = new RowMapper(16);
	public static final RowMapper CASE_17 = new RowMapper(17);
	public static final RowMapper CASE_18 = new RowMapper(18);
	public static final RowMapper CASE_19 = new RowMapper(19);
	public static final RowMapper CASE_20 = new RowMapper(20);
	public static final RowMapper CASE_21 = new RowMapper(21);
	public static final RowMapper CASE_22 = new RowMapper(22);
	public static final RowMapper CASE_23 = new RowMapper(23);
	public static final RowMapper CASE_24 = new RowMapper(24);
	public static final RowMapper CASE_25 = new RowMapper(25);
	public RowMapper(int i) {
		this.kind = i;
	}
}
