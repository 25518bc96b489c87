/*
 * Stored search queries, with a suspending clear plus blocking prefix search, insert and delete.
 */
package dao;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The texts searched before.
 */
public interface SearchHistoryDao {
    /**
     * In suspending form, the continuation is resumed with Unit once every kept query is gone.
     */
    Object clearHistory(Continuation<? super Unit> continuation);

    /** The kept queries that start with the prefix, newest first. Blocks: run it off the main thread, like the two below. */
    List<String> search(String prefix);

    /** Keeps a query; one already kept moves to the top, still once. */
    void insert(String query);

    void delete(String query);
}
