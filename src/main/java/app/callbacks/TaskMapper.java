/*
 * A Function whose apply picks a branch by kind, which is fixed per instance; each CASE_n constant
 * is one shared instance per kind, and there are none for kinds 1 and 4. Kinds 23 and 24 decode
 * course and people lists. 25 and 26 index a discipline among the trap or sporting-clays variants.
 * 27 tests a Firebase user for presence. 28 formats a date. Every other kind tests a string for
 * being non-empty.
 */
package app.callbacks;

import com.google.firebase.auth.FirebaseUser;
import androidx.arch.core.util.Function;

import com.pellavan.android.data.model.course.CourseRepository;
import com.pellavan.android.data.model.discipline.Discipline;
import com.pellavan.android.data.model.person.PersonRepository;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Shared callback whose behaviour is selected by {@link #kind}.
 */
public final class TaskMapper implements Function {

	public static final TaskMapper CASE_0 = new TaskMapper(0);
	/**
	 * Selects the branch that apply takes and does not change after construction.
	 */
	public final int kind;
	public static final TaskMapper CASE_2 = new TaskMapper(2);
	public static final TaskMapper CASE_3 = new TaskMapper(3);
	public static final TaskMapper CASE_5 = new TaskMapper(5);
	public static final TaskMapper CASE_6 = new TaskMapper(6);
	public static final TaskMapper CASE_7 = new TaskMapper(7);
	public static final TaskMapper CASE_8 = new TaskMapper(8);
	public static final TaskMapper CASE_9 = new TaskMapper(9);
	public static final TaskMapper CASE_10 = new TaskMapper(10);
	public static final TaskMapper CASE_11 = new TaskMapper(11);
	public static final TaskMapper CASE_12 = new TaskMapper(12);
	public static final TaskMapper CASE_13 = new TaskMapper(13);
	public static final TaskMapper CASE_14 = new TaskMapper(14);
	public static final TaskMapper CASE_15 = new TaskMapper(15);
	public static final TaskMapper CASE_16 = new TaskMapper(16);
	public static final TaskMapper CASE_17 = new TaskMapper(17);
	public static final TaskMapper CASE_18 = new TaskMapper(18);
	public static final TaskMapper CASE_19 = new TaskMapper(19);
	public static final TaskMapper CASE_20 = new TaskMapper(20);
	public static final TaskMapper CASE_21 = new TaskMapper(21);
	public static final TaskMapper CASE_22 = new TaskMapper(22);
	public static final TaskMapper CASE_23 = new TaskMapper(23);
	public static final TaskMapper CASE_24 = new TaskMapper(24);
	public static final TaskMapper CASE_25 = new TaskMapper(25);
	public static final TaskMapper CASE_26 = new TaskMapper(26);
	public static final TaskMapper CASE_27 = new TaskMapper(27);
	public static final TaskMapper CASE_28 = new TaskMapper(28);
	public static final TaskMapper CASE_29 = new TaskMapper(29);
	public TaskMapper(int i) {
		this.kind = i;
	}
	@Override
	public Object apply(Object _arg) {
		switch (kind) {
		case 23:
			return CourseRepository.decodeCourses((List) _arg);
		case 24:
			return PersonRepository.decodeDbPeople((List) _arg);
		case 25: {
			Discipline discipline = (Discipline) _arg;
			// A null discipline gives null. A discipline that is not among the trap variants gives
			// -1 from indexOf.
			return discipline != null
				? Integer.valueOf(Discipline.Companion.variants(Discipline.Category.TRAP)
				.indexOf(discipline)) : null;
		}
		case 26: {
			Discipline discipline = (Discipline) _arg;
			// As with trap: null gives null, and a discipline outside the sporting-clays variants
			// gives -1.
			return discipline != null
				? Integer.valueOf(Discipline.Companion.variants(Discipline.Category.SPORTING_CLAYS)
				.indexOf(discipline)) : null;
		}
		case 27: {
			final FirebaseUser user = (FirebaseUser) _arg;
			// True exactly when a user object was passed in.
			return user != null;
		}
		case 28: {
			final Date date0 = (Date) _arg;
			// Uses the LONG date style of the default locale, with a new formatter built on each
			// call.
			return SimpleDateFormat.getDateInstance(DateFormat.LONG).format(date0);
		}
		default: {
			String input = (String) _arg;
			// Both null and "" give false. A string of only spaces gives true because nothing is
			// trimmed.
			return input != null && input.length() > 0;
		}
		}
	}

}
