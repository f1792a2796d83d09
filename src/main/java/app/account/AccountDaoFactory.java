/*
 * Hands out the app's data access object from the database singleton, under three method names
 * that all lead to createAccountDao.
 */
package app.account;

import android.app.Application;

import app.dao.SyncDao;

import com.pellavan.android.data.AppDatabase;

public final class AccountDaoFactory {
    public static SyncDao createAccountDao(Application checkedApplication, String checkMessage,
            AppDatabase.Companion companion, Application application) {
        // The first two parameters are not read; only the companion and the application decide
        // which database instance supplies the dao.
        return companion.getInstance(application).dao();
    }

    /** The same dao under the names other screens call. */
    public static SyncDao create(Application checkedApplication, String checkMessage,
            AppDatabase.Companion companion, Application application) {
        return createAccountDao(checkedApplication, checkMessage, companion, application);
    }

    public static SyncDao getDatabase(Application checkedApplication, String checkMessage,
            AppDatabase.Companion companion, Application application) {
        return createAccountDao(checkedApplication, checkMessage, companion, application);
    }
}
