/*
 * Carries three string arguments into call(), which readies the owner's service, checks that its
 * database is initialized and returns that database's query result for those arguments.
 */
package app.flow;

import java.util.concurrent.Callable;

public final class DatabaseQueryCallable implements Callable {
    public final ServiceClient owner;
    public final String firstArg;
    public final String secondArg;
    public final String thirdArg;

    public DatabaseQueryCallable(ServiceClient owner, String firstArg, String secondArg, String thirdArg) {
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final Object call() throws Exception {
        // The database field is read only after ensureReady, and checkInitialized guards it before
        // query runs.
        owner.service.ensureReady();
        DatabaseStore database = owner.service.database;
        Checks.checkInitialized(database);
        return database.query(firstArg, secondArg, thirdArg);
    }
}
